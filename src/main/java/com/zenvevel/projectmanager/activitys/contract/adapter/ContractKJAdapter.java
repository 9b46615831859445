/*
 * Binds each ApplyOA to an item_contract_kj row, showing its number, its reason after a prefix
 * label, and its start text, each passed through StringUtils.formateStr. The numeric state picks a
 * status label and badge drawable: 0 (not submitted) and 1 (pending) share the waiting drawable, 2
 * is under review, 3 denied and 4 approved.
 */
package com.zenvevel.projectmanager.activitys.contract.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.List;

public class ContractKJAdapter extends BaseQuickAdapter<ApplyOA, BaseViewHolder> {

    public ContractKJAdapter(@Nullable List<ApplyOA> data) {
        super(R.layout.item_contract_kj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyOA item) {
        helper.setText(R.id.tv_name, StringUtils.formateStr(item.getNumber()));
        helper.setText(R.id.tv_type, "申请事由：" + StringUtils.formateStr(item.getReason()));
        helper.setText(R.id.tv_time, StringUtils.formateStr(item.getStart()));
        String state = "";
        // Each case sets the badge background; the label is written once after the switch. A value
        // outside 0 to 4 matches no case and leaves the label as an empty string.
        switch (item.getState()) {
            case 4:
                state = "审核通过";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_pass);
                break;
            case 3:
                state = "审核拒绝";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_deny);
                break;
            case 2:
                state = "审核中";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_stateing);
                break;
            case 1:
                state = "待审核";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_wait);
                break;
            case 0:
                state = "待提交";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_wait);
                break;
        }
        helper.setText(R.id.tv_state, state);

    }
}
