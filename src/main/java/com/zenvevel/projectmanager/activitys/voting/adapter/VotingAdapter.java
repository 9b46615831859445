/*
 * Renders voting summaries through BaseQuickAdapter: project name, theme, sponsor, and a time
 * range joined as "start 至 end". When isShow is true, a status badge is shown and styled by the
 * entry's state; otherwise the badge is removed.
 */
package com.zenvevel.projectmanager.activitys.voting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingEntity;

import java.util.List;

public class VotingAdapter extends BaseQuickAdapter<VotingEntity, BaseViewHolder> {

    private boolean isShow = true;

    public VotingAdapter(@Nullable List<VotingEntity> data, boolean isShow) {
        super(R.layout.item_voting, data);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, VotingEntity item) {
        helper.setText(R.id.tv_project_name, item.getObjectName());
        helper.setText(R.id.tv_title, item.getTheme());
        helper.setText(R.id.tv_sponsor, item.getUName());
        helper.setText(R.id.tv_time, item.getAddTime() + " 至 " + item.getEndTime());
        // setGone shows the view when given true and sets it GONE when given false, so isShow
        // alone controls the badge.
        helper.setGone(R.id.tv_status, isShow);
        if (isShow) {
            // State 0 gets shape_yellow1_r4 with the voting text; every other value is shown as
            // completed.
            if (item.getState() == 0) {
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_yellow1_r4);
                helper.setText(R.id.tv_status, R.string.voting);
            }else{
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_color8_r4);
                helper.setText(R.id.tv_status, R.string.completed);
            }
        }
    }
}
