/*
 * Shows the summary list, one row per object with its name and two amounts, and forwards row
 * clicks to the item-click listener returned by getRecItemClick from BaseRecycleAdapter1. Rows are
 * created in onCreateViewHolder1 and filled in onBindViewHolder1, both overriding that base class.
 */
package com.zenvevel.projectmanager.activitys.value.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.value.entity.ValueSumEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter1;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

public class ValueSumAdapter extends BaseRecycleAdapter1<ValueSumEntity.ListBean, ValueSumAdapter.ViewHolder> {
    public ValueSumAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder1(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_value_summary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder1(final ViewHolder holder, final int position) {
        final ValueSumEntity.ListBean entity = data.get(position);
        holder.tvName.setText(entity.getObjectName());
        // allAmount goes to tv_all and totalAmount to tv_add. Both are converted by
        // StringSelfUtils.converYuanToTenThousand.
        holder.tvAll.setText(StringSelfUtils.converYuanToTenThousand(entity.getAllAmount()));
        holder.tvAdd.setText(StringSelfUtils.converYuanToTenThousand(entity.getTotalAmount()));
        // The listener captures this bind's position and entity, and each rebind replaces it, so a
        // reused holder reports its current row. The third argument is always 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, entity, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_all)
        TextView tvAll;
        @InjectView(R.id.tv_add)
        TextView tvAdd;
        /**
         * ivNext is bound but never changed in onBindViewHolder1, so it keeps what the layout
         * sets.
         */
        @InjectView(R.id.iv_next)
        ImageView ivNext;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
