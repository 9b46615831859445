/*
 * Shows purchase requests as item_material_apply rows in a BaseQuickAdapter list. Each row shows
 * the material, the formatted total price, the object name and the application time, and always
 * hides the person field. The state badge follows the item's state code. For state 1 and for
 * unlisted codes, the caller-supplied stype decides whether state_c separates "waiting" from "in
 * progress".
 */
package com.zenvevel.projectmanager.activitys.purchase.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseEntity;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.List;

public class PurchaseAdapter extends BaseQuickAdapter<PurchaseEntity, BaseViewHolder> {

    /**
     * Fixed at construction. Only the value 1 makes the badge consult getState_c.
     */
    private int stype;

    public PurchaseAdapter(@Nullable List<PurchaseEntity> data, int stype) {
        super(R.layout.item_material_apply, data);
        this.stype = stype;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseEntity item) {

        helper.setText(R.id.tv_name, item.getMaterial());
        // The total arrives as a string. Double.parseDouble throws on null or non-numeric text,
        // which stops binding of that row.
        helper.setText(R.id.tv_reason, "总价：" + StringUtils.getFormatValue(Double.parseDouble(item.getTotal())) + "元");
        helper.setText(R.id.tv_area, item.getObjectName());
        helper.setText(R.id.tv_date, "申请时间：" + item.getAddTime());
        helper.setGone(R.id.tv_person, false);

        String state;
        switch (item.getState()) {
            // With stype 1, a state_c of 1 gives the waiting badge and anything else gives
            // in-progress. With any other stype, state 1 always shows in-progress.
            case 1:
                if (stype == 1) {
                    if (item.getState_c() == 1) {
                        state = "待审批";
                        helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_wait);
                    } else {
                        helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_stateing);
                        state = "审批中";
                    }
                } else {
                    state = "审批中";
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_stateing);
                }

                break;
            case 2:
                state = "审批完成";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_pass);
                break;
            case 3:
                state = "审批拒绝";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_deny);
                break;
            case 4:
                state = "线下采购";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_color_state5_r5);
                break;
            case 5:
                state = "已作废";
                helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_color7_r5);
                break;
            // Differs from case 1 only when stype is not 1. For example, state 0 with stype 2
            // shows the waiting badge, while state 1 with stype 2 shows in-progress.
            default:
                if (stype == 1) {
                    if (item.getState_c() == 1) {
                        state = "待审批";
                        helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_wait);
                    } else {
                        helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_stateing);
                        state = "审批中";
                    }
                } else {
                    state = "待审批";
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_wait);
                }
                break;
        }
        helper.setText(R.id.tv_state, state);
    }
}
