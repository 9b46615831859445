/*
 * Shows UnitProjectEntity items as rows with a name, a number range, a length in metres and a
 * picture. onCreateViewHolder inflates the row layout and onBindViewHolder fills it from
 * BaseRecycleAdapter's data list. It sets no click handling and keeps no context of its own.
 */
package com.zenvevel.projectmanager.activitys.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.imageview.RoundImageView;

/**
 * @Description  单位工程列表adapter
 */

public class UnitProjectAdapter extends BaseRecycleAdapter<UnitProjectEntity, UnitProjectAdapter.ViewHolder> {
    public UnitProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unitproject_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes directly into the inherited data list, so the list must hold at
        // least position + 1 items.
        UnitProjectEntity entity = data.get(position);
        holder.projectName.setText(entity.getName());
        // Joins the left and right values with a dash. For example, 10 and 20 give "10-20".
        holder.projectNum.setText(entity.getZhinfor_l() + "-" + entity.getZhinfor_r());
        // For example, a length of 350 is shown as "350米".
        holder.projectLength.setText(entity.getLength() + "米");
        String imgUrl = entity.getMainpicture();
        // Uses the application context from PmApplication instead of a stored one, so these image
        // requests are not tied to an activity's lifecycle. unit_list_defult is shown until the
        // picture loads.
        Glide.with(PmApplication.getmContext())
                .load(imgUrl)
                .placeholder(R.mipmap.unit_list_defult)
                .crossFade()
                .into(holder.projectImg);
    }

    /**
     * Caches the row's child views when the row is inflated, so each bind only sets values on
     * them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView projectName;
        TextView projectNum;
        TextView projectLength;
        RoundImageView projectImg;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.projectImg = itemView.findViewById(R.id.item_project_img);
            this.projectName = itemView.findViewById(R.id.item_project_name);
            this.projectNum = itemView.findViewById(R.id.item_project_num);
            this.projectLength = itemView.findViewById(R.id.item_project_length);
        }
    }

}
