/*
 * Binds an editable list of PartsFloatEntity rows, each with a code label, a value field and edit
 * and delete icons. The adapter acts on no tap itself. Each click goes to the listener from
 * getRecItemClick() with the row position, the entity, one of the tag constants and the holder,
 * and the listener decides what follows. Bind also fills the fields from the entity and hides the
 * delete icon on the first row.
 */
package com.zenvevel.projectmanager.activitys.worklog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsFloatEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

/**
 * 路基
 */
public class LjPartsAdapter extends BaseRecycleAdapter<PartsFloatEntity, LjPartsAdapter.ViewHolder> {
    /**
     * These values are sent as the third onItemClick argument so one listener can tell the tapped
     * controls apart. They are the same numbers QlPartsAdapter uses.
     */
    public static final int EDIT_TAG = 2;
    public static final int DELETE_TAG = 3;
    public static final int CODE_TAG = 0;
    public static final int STATE_TAG = 1;

    public LjPartsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_parts_lj, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The entity is final so the click listeners created below can capture it.
        final PartsFloatEntity item = data.get(position);
        if (position == 0) {         // 第一条不可删除
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            holder.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        // A null or empty code shows the "请选择" prompt instead.
        if (item.getBhdata() != null && item.getBhdata().length() > 0) {
            holder.tvName.setText(item.getBhdata());
        } else {
            holder.tvName.setText("请选择");
        }
        // Only a positive Num is written to the field. Zero or a negative value leaves the field empty.
        if (item.getNum() > 0) {
            holder.etComplete.setText(item.getNum() + "");
        } else {
            holder.etComplete.setText("");
        }
        // Each bind replaces the listeners, so a recycled holder reports the row it is bound to
        // now rather than an earlier one.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // This reports the position captured at bind time, unlike the delete click
                    // below.
                    getRecItemClick().onItemClick(position, item, CODE_TAG, holder);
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
     * Holds one row's views, found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;              // code
        EditText etComplete;          // 完成度
        ImageView ivEdit;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_parts_code);
            etComplete = (EditText) itemView.findViewById(R.id.et_part_complete);
            ivEdit = (ImageView) itemView.findViewById(R.id.iv_parts_edit);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_parts_delete);
        }
    }
}
