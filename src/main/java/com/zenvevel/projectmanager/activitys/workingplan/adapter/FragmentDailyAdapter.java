/*
 * Binds each daily-report entry to one row of the item_fragment_day_oa layout in a list. Each row
 * shows a formatted date, the day's summary and the plan.
 */
package com.zenvevel.projectmanager.activitys.workingplan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADailyEntity;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;

import java.util.List;

public class FragmentDailyAdapter extends BaseQuickAdapter<OADailyEntity,BaseViewHolder> {

    public FragmentDailyAdapter(@Nullable List<OADailyEntity> data) {
        super(R.layout.item_fragment_day_oa, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OADailyEntity item) {
        // The raw date from the entry is formatted by DateTimeUtils.getMatriDate before it is
        // shown, while the summary and plan strings are set as they are.
        helper.setText(R.id.tv_date, DateTimeUtils.getMatriDate(item.getDate()));
        helper.setText(R.id.tv_summary, item.getDaily_sum());
        helper.setText(R.id.tv_plan, item.getPlan());
    }

}
