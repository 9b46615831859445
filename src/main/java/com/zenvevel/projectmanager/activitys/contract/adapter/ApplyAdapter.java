/*
 * Binds each ApplyEntity to an item_stamp_apply row: a title made from the contract type and
 * number, the name and object text, the apply time, an applicant line and a status badge. The
 * badge comes from getRealState, which combines the raw state with state_c into one displayed
 * status. convert then picks the label and background drawable for that status.
 */
package com.zenvevel.projectmanager.activitys.contract.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyEntity;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.List;

public class ApplyAdapter extends BaseQuickAdapter<ApplyEntity, BaseViewHolder> {

    public ApplyAdapter(@Nullable List<ApplyEntity> data) {
        super(R.layout.item_stamp_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyEntity item) {
        String title = "";
        // Only atype_c 1 and 2 have their own labels; any other value, 0 included, falls to the
        // materials-contract label.
        switch (item.getAtype_c()) {
            case 1:
                title = "劳务合同";
                break;
            case 2:
                title = "框架协议";
                break;
            default:
                title = "物资合同";
                break;
        }
        helper.setText(R.id.tv_name, title + "-" + item.getNum());
        helper.setText(R.id.tv_reason, StringUtils.formateStr(item.getCName()));
        helper.setText(R.id.tv_area, StringUtils.formateStr(item.getObjectName()));
        helper.setText(R.id.tv_date, "申请时间：" + item.getAddTime());
        // A state_c of -1 hides the applicant line. setGone with true makes the line visible
        // again, which matters on recycled rows that were hidden before.
        if (item.getState_c() != -1) {
            helper.setText(R.id.tv_person, "申请人：" + item.getUName());
            helper.setGone(R.id.tv_person, true);
        } else {
            helper.setGone(R.id.tv_person, false);
        }
        String stateText = "";
        int state = getRealState(item.getState(), item.getState_c());
        switch (state) {
            case 1:
                stateText = "审批中";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_stateing);
                break;
            case 2:
                stateText = "审批通过";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_pass);
                break;
            case 3:
                stateText = "审批拒绝";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_deny);
                break;
            // Reached for a real state of 0 and for any value other than 1, 2 or 3.
            default:
                stateText = "待审批";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_wait);
                break;
        }
        helper.setText(R.id.tv_state, stateText);

    }

    /**
     * When state_c is 0, raw states 0 and 1 become 1 (in approval); when state_c is 1, they become
     * 0 (waiting). States 2 and 3 pass through in both cases. A state_c of -1 keeps the raw state,
     * and any other state_c yields 0. Example: state 1 with state_c 1 gives 0, which convert shows
     * as waiting.
     */
    private int getRealState(int state, int state_c) {
        int realState = 0;
        switch (state_c) {
            case 0:
                realState = state == 0 || state == 1 ? 1 : state;
                break;
            case 1:
                realState = state == 0 || state == 1 ? 0 : state;
                break;
            case -1:
                realState = state;
                break;
        }

        return realState;
    }
}
