/*
 * Lists picked images plus an add-image cell. An entity whose path is "addImage" draws the add
 * button with a counter. Every other entity loads its path with Glide and shows a delete control.
 * Taps on the image report ADD_TAG only when the item's isAddEnable is true, and taps on the
 * control report DELETE_TAG, both through getRecItemClick.
 */
package com.zenvevel.projectmanager.activitys.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.setting.entity.ImageEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class OpinitonAdapter extends BaseRecycleAdapter<ImageEntity, OpinitonAdapter.ViewHolder> {
    public static final int ADD_TAG = 0;
    public static final int DELETE_TAG = 1;



    public OpinitonAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imge_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ImageEntity item = data.get(position);
        // The add cell is recognised by the literal path "addImage", so getPath must not be null.
        // Its counter shows position+1 over 8, so a fourth cell reads 4/8.
        if (item.getPath().equals("addImage")) {
            holder.image.setImageResource(R.mipmap.btn_addimg);
            holder.control.setVisibility(View.GONE);
            holder.tvNum.setText((position + 1) + "/8");
            holder.tvNum.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context).load(item.getPath()).placeholder(R.mipmap.project_default).into(holder.image);
            holder.control.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.GONE);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on real photo cells pass this same check, so isAddEnable alone decides
                // whether they also report ADD_TAG.
                if (getRecItemClick() != null&&item.isAddEnable()) {
                    getRecItemClick().onItemClick(position, item, ADD_TAG, holder);
                }
            }
        });


        // The control is hidden on the add cell, so delete clicks come only from photo cells.
        holder.control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, DELETE_TAG, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        ImageView image;
        ImageView control;
        TextView tvNum;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            control = view.findViewById(R.id.item_control);
            tvNum = view.findViewById(R.id.tv_num);

        }
    }
}
