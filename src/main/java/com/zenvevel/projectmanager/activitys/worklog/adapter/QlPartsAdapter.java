/*
 * Binds an editable list of PartsEntity rows, each showing a code, a completion state and edit and
 * delete icons. Taps on the code, state, edit and delete controls go to the listener from
 * getRecItemClick() with CODE_TAG, STATE_TAG, EDIT_TAG or DELETE_TAG, together with the position,
 * the entity and the holder. Unlike LjPartsAdapter and QlPZAdapter, bind never changes the delete
 * icon's visibility, so every row keeps the layout's setting.
 */
package com.zenvevel.projectmanager.activitys.worklog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

/**
 * 桥梁(桥梁桩基,承台与桥梁墩柱等布局是一样,可适用)
 */
public class QlPartsAdapter extends BaseRecycleAdapter<PartsEntity, QlPartsAdapter.ViewHolder> {

    /**
     * These values are sent as the third onItemClick argument so one listener can tell the four
     * controls apart.
     */
    public static final int EDIT_TAG = 2;
    public static final int DELETE_TAG = 3;
    public static final int CODE_TAG = 0;
    public static final int STATE_TAG = 1;

    public QlPartsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_parts_qiaoliang, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The entity is final so the click listeners created below can capture it.
        final PartsEntity item = data.get(position);
        // A null or empty code shows the "请选择" prompt instead.
        if (item.getBhdata() != null && item.getBhdata().length() > 0) {
            holder.tvName.setText(item.getBhdata());
        } else {
            holder.tvName.setText("请选择");
        }
        // A Num of 0 shows 已完成 and 1 shows 未完成. Any other value leaves the state text untouched,
        // so a recycled holder keeps whatever an earlier row set.
        if (item.getNum() == 0){
            holder.tvState.setText("已完成");
        }else if (item.getNum() == 1){
            holder.tvState.setText("未完成");
        }

        // The code, state and edit clicks report the position captured at bind. Only the delete
        // click reads the holder's current position.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, CODE_TAG, holder);
                }
            }
        });
        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, STATE_TAG, holder);
                }
            }
        });
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, EDIT_TAG, holder);
                }
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // The row's position now, as rows above it may have been deleted since the bind.
                    getRecItemClick().onItemClick(holder.getAdapterPosition(), item, DELETE_TAG, holder);
                }
            }
        });
    }


    /**
     * Holds one row's views, found once when the row is inflated and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvState;
        TextView tvName;
        ImageView ivEdit;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvState = (TextView) itemView.findViewById(R.id.tv_part_state);
            tvName = (TextView) itemView.findViewById(R.id.tv_parts_code);
            ivEdit = (ImageView) itemView.findViewById(R.id.iv_parts_edit);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_parts_delete);
        }
    }
}
