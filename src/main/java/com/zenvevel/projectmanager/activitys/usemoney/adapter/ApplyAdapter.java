/*
 * Renders each ApplyEntity into an item_stamp_apply row. It writes the type label, reason, area
 * and date, shows an applicant line unless the state_c field is -1, and sets a status badge.
 * getRealState combines the state, state_c and payState fields into one display code. convert then
 * maps that code to the badge text and background, plus an optional payment label.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.usemoney.entity.ApplyEntity;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.List;

public class ApplyAdapter extends BaseQuickAdapter<ApplyEntity, BaseViewHolder> {

    public ApplyAdapter(@Nullable List<ApplyEntity> data) {
        super(R.layout.item_stamp_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyEntity item) {
        // Type 0 and type 1 have their own labels; any other value gets the third label.
        helper.setText(R.id.tv_name, item.getType_1() == 0 ? "付款申请" : item.getType_1() == 1 ? "资金共享" : "资金计划");

        helper.setText(R.id.tv_reason, StringUtils.formateStr(item.getCause()));
        helper.setText(R.id.tv_area, StringUtils.formateStr(item.getObjectName()));
        helper.setText(R.id.tv_date, "申请时间：" + item.getAddTime());

        // The applicant line is hidden only when state_c is -1.
        if (item.getState_c() != -1) {
            helper.setText(R.id.tv_person, "申请人：" + item.getUName());
            helper.setGone(R.id.tv_person, true);
        } else {
            helper.setGone(R.id.tv_person, false);
        }

        // Example: state 2, state_c 1, payState 1 gives code 5, which shows the passed badge with
        // the paid label.
        int state = getRealState(item.getState(), item.getState_c(), item.getPayState());
        String stateStr;
        // The payment label is hidden first because rows are recycled; only codes 4 and 5 show it
        // again.
        helper.setGone(R.id.tv_pay_state, false);
        switch (state) {
            case 1:
                stateStr = "审批中";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_stateing);
                break;
            case 3:
                stateStr = "审批拒绝";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_deny);
                break;
            case 4:
                stateStr = "审批通过";
                helper.setGone(R.id.tv_pay_state, true);
                helper.setText(R.id.tv_pay_state, "未付款");
                helper.setTextColor(R.id.tv_pay_state, 0xfff78570);
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_pass);
                break;
            case 5:
                stateStr = "审批通过";
                helper.setGone(R.id.tv_pay_state, true);
                helper.setText(R.id.tv_pay_state, "已付款");
                helper.setTextColor(R.id.tv_pay_state, 0xff0e93f7);
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_pass);
                break;
            // Covers code 0, a passed-through state 2 whose payState is neither 0 nor 1, and any
            // other unlisted code.
            default:
                stateStr = "待审批";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_wait);
                break;
        }
        helper.setText(R.id.tv_state, stateStr);
    }

    /**
     * For state_c 0, 1 or -1, state 2 becomes 4 or 5 for payState 0 or 1. State 0 or 1 becomes 1
     * under state_c 0, becomes 0 under state_c 1, and passes through under -1. Any other state
     * passes through unchanged, and any other state_c yields 0.
     */
    private int getRealState(int state, int stateC, int payState) {
        switch (stateC) {
            case 0:
                if (state == 2 && payState == 0) {
                    return 4;
                } else if (state == 2 && payState == 1) {
                    return 5;
                } else if (state == 1 || state == 0) {
                    return 1;
                } else {
                    return state;
                }
            case 1:
                if (state == 2 && payState == 0) {
                    return 4;
                } else if (state == 2 && payState == 1) {
                    return 5;
                } else if (state == 1 || state == 0) {
                    return 0;
                } else {
                    return state;
                }
            case -1:
                if (state == 2 && payState == 0) {
                    return 4;
                } else if (state == 2 && payState == 1) {
                    return 5;
                } else {
                    return state;
                }
            default:
                return 0;
        }
    }

}
