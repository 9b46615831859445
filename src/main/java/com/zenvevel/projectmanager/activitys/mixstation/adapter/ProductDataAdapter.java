/*
 * Feeds the mixer legend: each MixersEntity becomes a row showing its icon resource and its name.
 * The adapter starts with an empty list, so nothing shows until setData replaces the list and
 * redraws every row.
 */
package com.zenvevel.projectmanager.activitys.mixstation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixstation.entity.MixersEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductDataAdapter extends RecyclerView.Adapter<ProductDataAdapter.ViewHolder> {
    private Context context;
    private List<MixersEntity> icons;

    public ProductDataAdapter(Context context) {
        this.context = context;
        icons = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
     * are read on the next bind.
     */
    public void setData(List<MixersEntity> icons) {
        this.icons = icons;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_data_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getIcon must hold a drawable resource id; the activity fills it from its icons array.
        holder.ivMixerIcon.setImageResource(icons.get(position).getIcon());
        holder.tvMixerName.setText(icons.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMixerName;
        ImageView ivMixerIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMixerName = (TextView) itemView.findViewById(R.id.tv_mixer_name);
            ivMixerIcon = (ImageView) itemView.findViewById(R.id.iv_mixer_icon);
        }
    }
}
