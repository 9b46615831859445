/*
 * Lists stamp applications through the BaseQuickAdapter library. The constructor hands the library
 * the item_stamp_apply layout and the initial list, and the library calls convert for each item
 * with a FragmentStampAdapter.ViewHolder. convert fills in the name, remark, object name and add
 * time, and asks setValue for the status label, which also picks the label's background. The stype
 * given at construction changes two things: it reveals the applicant line, and it makes states 0
 * and 1 depend on the secondary state_c value.
 */
package com.zenvevel.projectmanager.activitys.stamp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampApplyEntity;

import java.util.List;

public class FragmentStampAdapter extends BaseQuickAdapter<StampApplyEntity.ListBean,FragmentStampAdapter.ViewHolder> {
    /**
     * This value is set only in the constructor. A value of 1 selects the view that shows
     * applicant names and a status based on state_c; any other value selects the plain view.
     */
    private int stype;

    public FragmentStampAdapter(@Nullable List<StampApplyEntity.ListBean> data, int stype) {
        super(R.layout.item_stamp_apply, data);
        this.stype = stype;
    }

    @Override
    protected void convert(ViewHolder holder, StampApplyEntity.ListBean item) {
        holder.tvName.setText(item.getSName());
        // setValue both returns the label and sets the background of tvState, so the background is
        // applied before the text.
        holder.tvState.setText(setValue(holder,item.getState(),item.getState_c()));
        holder.tvReason.setText(item.getRemark());
        holder.tvArea.setText(item.getObjectName());
        // tvPerson is only ever shown here and never hidden. Because stype cannot change after
        // construction, every row of one adapter takes the same branch.
        if (stype==1){
            holder.tvPerson.setText("申请人："+item.getUName());
            holder.tvPerson.setVisibility(View.VISIBLE);
        }
        holder.tvDate.setText("申请时间："+item.getAddTime());
    }

    /**
     * Maps state, and stateC when stype is 1, to a status label and a background on tvState. For
     * example, state 1 with stype 1 and stateC 5 gives 待审批 on bg_apply_state_wait, while the same
     * state with stype 0 gives 审批中 on bg_apply_stateing. A state outside 0 to 3 returns an empty
     * string and leaves the background as it was.
     */
    private String setValue(ViewHolder holder, int state,int stateC) {
        String value = "";
        switch (state){
            case 0:
                if (stype==1){
                    if (stateC==0){
                        value = "审批中";
                        holder.tvState.setBackgroundResource(R.drawable.bg_apply_stateing);
                    }else {
                        value = "待审批";
                        holder.tvState.setBackgroundResource(R.drawable.bg_apply_state_wait);
                    }
                }else {
                    value = "待审批";
                    holder.tvState.setBackgroundResource(R.drawable.bg_apply_state_wait);
                }
                break;
            // Under stype 1, this case decides exactly as case 0 does: stateC 0 gives 审批中 and any
            // other stateC gives 待审批.
            case 1:
                if (stype==1){
                    if (stateC==0){
                        value = "审批中";
                        holder.tvState.setBackgroundResource(R.drawable.bg_apply_stateing);
                    }else {
                        value = "待审批";
                        holder.tvState.setBackgroundResource(R.drawable.bg_apply_state_wait);
                    }
                }else {
                    value = "审批中";
                    holder.tvState.setBackgroundResource(R.drawable.bg_apply_stateing);
                }
                break;
            // States 2 and 3 ignore both stype and stateC.
            case 2:
                value = "审批通过";
                holder.tvState.setBackgroundResource(R.drawable.bg_apply_state_pass);
                break;
            case 3:
                value = "审批拒绝";
                holder.tvState.setBackgroundResource(R.drawable.bg_apply_state_deny);
                break;
        }
        return value;
    }

    /**
     * ButterKnife.inject in the constructor fills the six annotated fields from the row view, so
     * each of these ids must be present in item_stamp_apply.
     */
    public static class ViewHolder extends BaseViewHolder{

        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_state)
        TextView tvState;
        @InjectView(R.id.tv_reason)
        TextView tvReason;
        @InjectView(R.id.tv_area)
        TextView tvArea;
        @InjectView(R.id.tv_person)
        TextView tvPerson;
        @InjectView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
