/*
 * Lists stamp applications in a RecyclerView through BaseRecycleAdapter. It uses the same row
 * layout and status rules as FragmentStampAdapter but does its own inflation and click handling.
 * onCreateViewHolder inflates item_stamp_apply. onBindViewHolder fills the row from the
 * StampApplyEntity.ListBean at that position, asks setValue for the status label and background,
 * and forwards clicks and long clicks to the inherited item-click callback. getItemViewType
 * returns the position, which gives every row its own view type.
 */
package com.zenvevel.projectmanager.activitys.stamp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampApplyEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class StampApplyAdapter extends BaseRecycleAdapter<StampApplyEntity.ListBean,StampApplyAdapter.ViewHolder> {
    /**
     * This value is set only in the constructor. A value of 1 shows applicant names and makes
     * states 0 and 1 depend on state_c; any other value uses the plain mapping.
     */
    private int stype;

    public StampApplyAdapter(Context context, int stype) {
        super(context);
        this.stype = stype;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stamp_apply,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // entity and holder are final so that the listeners below can capture the values from this
        // bind.
        final StampApplyEntity.ListBean entity = data.get(position);
        holder.tvName.setText(entity.getSName());
        // setValue also sets the background of tvState before this text is applied.
        holder.tvState.setText(setValue(holder,entity.getState(),entity.getState_c()));
        holder.tvReason.setText(entity.getRemark());
        holder.tvArea.setText(entity.getObjectName());
        // tvPerson is never hidden again. Because stype is fixed per adapter, all rows take the
        // same branch.
        if (stype==1){
            holder.tvPerson.setText("申请人："+entity.getUName());
            holder.tvPerson.setVisibility(View.VISIBLE);
        }
        holder.tvDate.setText("申请时间："+entity.getAddTime());

        // Each bind replaces the listeners, so they always report the position and entity bound
        // last to this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecItemClick().onItemClick(position, entity, 0, holder);
            }
        });

        // Returning true consumes the long press, so the plain click listener does not also fire
        // for it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                getRecItemClick().onItemLongClick(position, entity, 0, holder);
                return true;
            }
        });

    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position. onCreateViewHolder ignores viewType, so every type still
     * inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Maps state, and stateC when stype is 1, to a label and a background on tvState. For example,
     * state 0 with stype 1 and stateC 0 gives 审批中 on bg_apply_stateing, while state 0 with any
     * other stype gives 待审批 on bg_apply_state_wait. A state outside 0 to 3 returns an empty string
     * and leaves the background unchanged.
     */
    private String setValue(ViewHolder holder, int state, int stateC) {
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
     * each of these ids must exist in item_stamp_apply.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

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
