/*
 * Shows stamp approval requests in a RecyclerView, one row per StampApproveEntity in the base
 * adapter's data list. onCreateViewHolder inflates item_stamp_apply, and the ViewHolder
 * constructor binds its six TextViews. onBindViewHolder then fills them from the entity and the
 * row position. It also wires a row click to the listener held by BaseRecycleAdapter. The state
 * label and its background come from setValue, which draws one of four cases each time a row is
 * bound.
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
import com.zenvevel.projectmanager.activitys.stamp.entity.StampApproveEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

import java.util.Random;

public class StampApproveAdapter extends BaseRecycleAdapter<StampApproveEntity, StampApproveAdapter.ViewHolder> {

    public StampApproveAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false lets the layout params of the parent
        // apply without adding the row to it twice.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_stamp_apply, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StampApproveEntity entity = data.get(position);
        holder.tvName.setText(entity.getName());

        // setValue also changes the background of tvState, so its text and colour always change
        // together on each bind.
        holder.tvState.setText(setValue(holder));
        holder.tvReason.setText("就是想审批");
        // Position is zero-based, so adding one gives the first row the label number 1.
        holder.tvArea.setText("第" + (position + 1) + "个工区");
        holder.tvPerson.setVisibility(View.VISIBLE);
        holder.tvPerson.setText("申请人：CCC");
        holder.tvDate.setText("申请时间：2019-02-18");

        // The listener captures this bind's position, entity and holder, and passes them on with a
        // fixed type argument of 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, entity, 0, holder);
            }
        });
    }

    /**
     * Random.nextInt(4) yields 0 to 3, so one of the four cases always runs and the empty default
     * is never returned. Each case sets a matching drawable on tvState as a side effect.
     */
    private String setValue(ViewHolder holder) {
        String state = "";
        switch (new Random().nextInt(4)) {
            case 0:
                state = "审批拒绝";
                holder.tvState.setBackgroundResource(R.drawable.bg_apply_state_deny);
                break;
            case 1:
                state = "审批中";
                holder.tvState.setBackgroundResource(R.drawable.bg_apply_stateing);
                break;
            case 2:
                state = "待审批";
                holder.tvState.setBackgroundResource(R.drawable.bg_apply_state_wait);
                break;
            case 3:
                state = "审批通过";
                holder.tvState.setBackgroundResource(R.drawable.bg_apply_state_pass);
                break;
        }
        return state;
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView only reuses holders
     * of the same type, so a holder is never recycled across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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

        /**
         * The injection must run after super so that itemView is set and the fields are filled
         * before the first bind.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
