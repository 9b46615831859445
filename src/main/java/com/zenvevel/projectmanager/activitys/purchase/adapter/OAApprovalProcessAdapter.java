/*
 * Renders an approval timeline in a RecyclerView, with one row per approval step taken from the
 * data list inherited from BaseRecycleAdapter. Each row inflates the step item layout into a
 * ViewHolder whose fields ButterKnife fills in its constructor. onBindViewHolder picks the icon,
 * texts, colors and connector-line style from the step's state code. The remark and signature
 * image are set for every row.
 */
package com.zenvevel.projectmanager.activitys.purchase.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;

public class OAApprovalProcessAdapter extends BaseRecycleAdapter<OAApprovalProcessEntity.ResultBean.ExamsBean, OAApprovalProcessAdapter.ViewHolder> {

    public OAApprovalProcessAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stamp_apply_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data and context both come from BaseRecycleAdapter, so this adapter keeps no list of its
        // own.
        OAApprovalProcessEntity.ResultBean.ExamsBean examEntity = data.get(position);

        // Hides the connector below the last step only. With three steps, positions 0 and 1 show a
        // line and position 2 does not.
        holder.viewLine.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);

        // State 0 shows the pending text, 3 shows the refused block, and 4 shows the agreed block.
        // Any other code changes none of these views, so the row keeps whatever a recycled holder
        // last showed.
        switch (examEntity.getState()) {
            case 0:
                String name = examEntity.getAname();
                // When a pending step has no approver name and ctype is 1, the generic
                // department-leader label is used in the waiting text instead.
                if (TextUtils.isEmpty(name) && examEntity.getCtype() == 1) {
                    name = "部门领导";
                }
                holder.layoutProgress.setVisibility(View.GONE);
                holder.tvWaitPerson.setText("待" + name + "审批");
                holder.tvWaitPerson.setVisibility(View.VISIBLE);
                holder.ivState.setImageResource(R.mipmap.approval_05);
                holder.viewLine.setBackgroundResource(R.drawable.bg_vertical_line_no_come);
                if (position == data.size() - 1) holder.viewLine.setVisibility(View.GONE);
                break;
            case 3:
                holder.tvWaitPerson.setVisibility(View.GONE);
                holder.layoutProgress.setVisibility(View.VISIBLE);
                holder.tvTime.setText(examEntity.getEtime());
                holder.tvManager.setText(examEntity.getAname());
                holder.ivState.setImageResource(R.mipmap.approval_07);
                holder.tvState.setText("审批拒绝");
                holder.tvState.setTextColor(ContextCompat.getColor(context, R.color.base_color_3));
                // Refused steps use the "not reached" line drawable, while agreed steps (state 4)
                // use the "reached" one.
                holder.viewLine.setBackgroundResource(R.drawable.bg_vertical_line_no_come);
                break;
            case 4:
                holder.tvWaitPerson.setVisibility(View.GONE);
                holder.layoutProgress.setVisibility(View.VISIBLE);
                holder.tvTime.setText(examEntity.getEtime());
                holder.tvManager.setText(examEntity.getAname());
                holder.ivState.setImageResource(R.mipmap.approval_06);
                holder.tvState.setText("已同意");
                holder.tvState.setTextColor(ContextCompat.getColor(context, R.color.base_color_1));
                holder.viewLine.setBackgroundResource(R.drawable.bg_vertical_line_come);
                break;
        }

        holder.tvRemark.setText(examEntity.getEreason());
        // Glide loads the signature image asynchronously into ivSign, replacing whatever a
        // recycled holder displayed.
        Glide.with(context).load(examEntity.getSign()).into(holder.ivSign);
    }

    /**
     * Holds the views of one timeline row. Its fields are package-visible so the generated
     * injector can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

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

            // Fills the annotated fields from itemView through the generated
            // OAApprovalProcessAdapter$ViewHolder$$ViewInjector.
            ButterKnife.inject(this, itemView);
        }
    }
}
