/*
 * Shows the approval records of one request as a vertical timeline in a RecyclerView, one
 * item_stamp_apply_details row per ApprovalRecordEntity in the inherited data list.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its widgets through ButterKnife.
 * onBindViewHolder then fills the row according to the record's state. State 0 shows only a
 * waiting line built around the user name. Other states show the progress block with time and
 * user, and states 1 and 2 also set an icon, a label and a colour. Every row also gets its remark
 * and a signature image loaded by Glide.
 */
package com.zenvevel.projectmanager.activitys.stamp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.entity.ApprovalRecordEntity;

public class ApprovalProcessAdapter extends BaseRecycleAdapter<ApprovalRecordEntity, ApprovalProcessAdapter.ViewHolder> {

    public ApprovalProcessAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stamp_apply_details,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes the inherited data list directly, so data must hold at least
        // getItemCount entries.
        ApprovalRecordEntity entity = data.get(position);

        // The connector to the next step is hidden on the last row and shown on every other row.
        // The else branch is needed because a recycled holder that last showed the final row would
        // otherwise keep its line hidden. For example, with three records, rows 0 and 1 show the
        // line and row 2 does not.
        if (position == data.size()-1){
            holder.viewLine.setVisibility(View.GONE);
        }else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        int state = entity.getState();
        switch (state){
            // A pending step hides the progress block and shows the waiting text instead. It uses
            // the approval_05 icon and the same no_come line background that refused steps use.
            case 0:
                holder.layoutProgress.setVisibility(View.GONE);
                holder.tvWaitPerson.setText("待"+entity.getUName()+"审批");
                holder.tvWaitPerson.setVisibility(View.VISIBLE);
                holder.ivState.setImageResource(R.mipmap.approval_05);
                holder.viewLine.setBackgroundResource(R.drawable.bg_vertical_line_no_come);
                if (position == data.size()-1){
                    holder.viewLine.setVisibility(View.GONE);
                }
                break;
            // Any nonzero state swaps the waiting text for the progress block, filled with the
            // record's add time and user name. Only states 1 and 2 then choose the icon, label,
            // colour and line background.
            default:
                holder.tvWaitPerson.setVisibility(View.GONE);
                holder.layoutProgress.setVisibility(View.VISIBLE);
                holder.tvTime.setText(entity.getAddTime());
                holder.tvManager.setText(entity.getUName());
                // State 1 gets approval_06, the 已同意 label in base_color_1 and the come line
                // background. State 2 gets approval_07, 审批拒绝 in base_color_3 and the no_come
                // background.
                if (state == 1){
                    holder.ivState.setImageResource(R.mipmap.approval_06);
                    holder.tvState.setText("已同意");
                    holder.tvState.setTextColor(ContextCompat.getColor(context,R.color.base_color_1));
                    holder.viewLine.setBackgroundResource(R.drawable.bg_vertical_line_come);
                }else if (state == 2){
                    holder.ivState.setImageResource(R.mipmap.approval_07);
                    holder.tvState.setText("审批拒绝");
                    holder.tvState.setTextColor(ContextCompat.getColor(context,R.color.base_color_3));
                    holder.viewLine.setBackgroundResource(R.drawable.bg_vertical_line_no_come);
                }
                break;
        }
        // The remark and signature are set for every state, including pending rows whose progress
        // block is hidden.
        holder.tvRemark.setText(entity.getRemark());
        // Glide loads whatever getSign returns into ivSign, using the adapter's context.
        Glide.with(context).load(entity.getSign()).into(holder.ivSign);
    }

    /**
     * The constructor's ButterKnife.inject call fills every annotated field from itemView, so each
     * of these ids must exist in item_stamp_apply_details.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.iv_state)
        ImageView ivState;
        @InjectView(R.id.view_line)
        View viewLine;
        @InjectView(R.id.tv_wait_person)
        TextView tvWaitPerson;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_manager)
        TextView tvManager;
        @InjectView(R.id.tv_state)
        TextView tvState;
        @InjectView(R.id.tv_remark)
        TextView tvRemark;
        @InjectView(R.id.iv_sign)
        ImageView ivSign;
        @InjectView(R.id.layout_progress)
        RelativeLayout layoutProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
