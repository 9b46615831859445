/*
 * Shows OA applications in a BaseQuickAdapter list, one item_technology_purchase row per ApplyOA.
 * Each row shows the number, the reason after a label, the start time, and a state badge. The
 * badge's text and background are chosen from the item's state code.
 */
package com.zenvevel.projectmanager.activitys.purchase.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;

import java.util.List;

public class OAPurchaseAdapter extends BaseQuickAdapter<ApplyOA, BaseViewHolder> {


    public OAPurchaseAdapter(@Nullable List<ApplyOA> data) {
        super(R.layout.item_technology_purchase, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyOA item) {
        helper.setText(R.id.tv_name, item.getNumber());
        helper.setText(R.id.tv_reason, "申请事由：" + item.getReason());
        helper.setText(R.id.tv_time, item.getStart());
        String state;
        switch (item.getState()) {
            // default falls through into case 1, so any unlisted code (for example 0 or 7) renders
            // as a pending badge.
            default:
            case 1:
                state = "待审批";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_wait);
                break;
            case 2:
                state = "审批中";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_stateing);
                break;
            case 3:
                state = "审批拒绝";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_deny);
                break;
            case 4:
                state = "审批完成";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_pass);
                break;
        }
        // The text is set once after the switch, so each branch only has to choose the label and
        // background.
        helper.setText(R.id.tv_state, state);
    }
}
