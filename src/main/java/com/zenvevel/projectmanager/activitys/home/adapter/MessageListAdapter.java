/*
 * Shows message entries in a RecyclerView, with each row inflated from item_home_message_list and
 * rooted in a swipeable menu view. The ViewHolder binds its child views by id when it is built.
 * onBindViewHolder fills the text and indicator visibility from the entity at that position. It
 * passes taps on the row body and on the delete button to the click callback from the base
 * adapter, along with the bound position and bean.
 */
package com.zenvevel.projectmanager.activitys.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.home.entity.MessageListEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.SwipeMenuView;

public class MessageListAdapter extends BaseRecycleAdapter<MessageListEntity.ListBean, MessageListAdapter.ViewHolder> {

    public MessageListAdapter(Context context) {
        super(context);
    }


    /**
     * Returning the position gives each row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_message_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MessageListEntity.ListBean bean = data.get(position);
        holder.tvName.setText(bean.getContent());
        holder.tvTime.setText(bean.getAddTime());
        // A read value of 0 shows the tip icon and any other value hides it, so a recycled holder
        // never keeps a stale dot.
        if (bean.getRead() == 0) {
            holder.ivTip.setVisibility(View.VISIBLE);
        } else {
            holder.ivTip.setVisibility(View.GONE);
        }
        // The arrow is hidden only when jump is 0, so rows that can navigate show it.
        if (bean.getJump() == 0) {
            holder.ivArrow.setVisibility(View.GONE);
        } else {
            holder.ivArrow.setVisibility(View.VISIBLE);
        }
        // The listener keeps the position from bind time, so the callback gets that value even if
        // items shift before the tap.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().OnContentViewClick(position, bean, holder);
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().OnDeleteItemClick(position, bean);
            }
        });
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.iv_tip)
        ImageView ivTip;
        @InjectView(R.id.iv_arrow)
        ImageView ivArrow;
        @InjectView(R.id.btn_delete)
        RelativeLayout btnDelete;
        @InjectView(R.id.contentView)
        LinearLayout contentView;
        private SwipeMenuView swipeMenuView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // This cast requires the root of the inflated row layout to be a SwipeMenuView.
            swipeMenuView = (SwipeMenuView) view;
        }
    }

    /**
     * Item ids equal positions, so an item's id changes when earlier items are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
