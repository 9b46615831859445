/*
 * Fills each row of an invoice list from an InvoiceListEntity.ListBean. The ViewHolder binds its
 * TextViews in its constructor, convert writes the labelled fields, and setValue turns the numeric
 * state into a status text while also setting the status background. The stype given at
 * construction changes how states 0 and 1 are shown.
 */
package com.zenvevel.projectmanager.activitys.invoice.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceListEntity;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.List;

public class FragInvoiceAdapter extends BaseQuickAdapter<InvoiceListEntity.ListBean, FragInvoiceAdapter.ViewHolder> {
    private int stype;

    /**
     * Rows use the item_apply_invoice layout; stype is kept for setValue.
     */
    public FragInvoiceAdapter(@Nullable List<InvoiceListEntity.ListBean> data, int stype) {
        super(R.layout.item_apply_invoice, data);
        this.stype = stype;
    }

    @Override
    protected void convert(ViewHolder holder, InvoiceListEntity.ListBean item) {
        holder.tvName.setText(item.getInvoiceUnit());
        // setValue also sets tvState's background for states 0 to 4, replacing whatever a reused
        // row showed before.
        holder.tvState.setText(setValue(holder,item.getState(),item.getState_c()));
        holder.tvTime.setText("开票日期："+item.getInvoiceTime());
        // Double.parseDouble throws on a null or non-numeric amount, so the amount string must
        // hold a number.
        holder.tvMoney.setText("发票金额："+StringUtils.getFormatValue(Double.parseDouble(item.getAmount()))+"元");
        holder.tvType.setText(item.getInvoiceType());
        holder.tvNum.setText("发票张数："+item.getInvoiceNum()+"张");
        holder.tvPerson.setText("发票提供人："+item.getProvider());
        holder.tvDate.setText("申请时间："+item.getAddTime());
    }
    /**
     * For example, state 1 with stype 1 and stateC 1 gives "待审批" with the wait background, while
     * the same state with any other stype gives "审批中". States 2 to 4 ignore stype and stateC. Any
     * other state returns an empty string and leaves the background unchanged.
     */
    private String setValue(ViewHolder holder,int state,int stateC){
        String str="";
        switch (state){
            case 0:
                if(stype==1) {
                    if(stateC==1){
                        // setBackgroundRes on R.id.tv_state targets the same view as
                        // holder.tvState in the other branches.
                        holder.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_wait);
                        str = "待审批";
                    }else{
                        str = "审批中";
                        holder.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_stateing);
                    }
                }else {
                    str = "待审批";
                    holder.tvState.setBackgroundResource(R.drawable.bg_apply_state_wait);
                }
                break;
            case 1:
                if(stype==1){
                    if(stateC==1){
                        holder.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_state_wait);
                        str = "待审批";
                    }else{
                        str = "审批中";
                        holder.setBackgroundRes(R.id.tv_state, R.drawable.bg_apply_stateing);
                    }
                }else {
                    str = "审批中";
                    holder.tvState.setBackgroundResource(R.drawable.bg_apply_stateing);
                }
                break;
            case 2:
                str = "审批通过";
                holder.tvState.setBackgroundResource(R.drawable.bg_apply_state_pass);
                break;
            case 3:
                str = "审批拒绝";
                holder.tvState.setBackgroundResource(R.drawable.bg_apply_state_deny);
                break;
            case 4:
                str = "原件已移交";
                holder.tvState.setBackgroundResource(R.drawable.bg_apply_state_hand);
                break;

        }
        return  str;
    }

    public static class ViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_state)
        TextView tvState;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_money)
        TextView tvMoney;
        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.tv_person)
        TextView tvPerson;
        @InjectView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            // Binds the annotated fields as soon as the row view is wrapped, so convert can use
            // them directly.
            ButterKnife.inject(this, view);
        }
    }
}
