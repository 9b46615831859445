/*
 * Shows a list of images to upload. An item whose path is "addImage" acts as the add button, and
 * every other item shows its picture with a close button. Taps go to the shared item-click
 * listener together with the row position and item. Image taps report ADD_TAG and close-button
 * taps report DELETE_TAG.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportUploadImageEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;

public class ReportUploadImageAdapter extends BaseRecycleAdapter<ReportUploadImageEntity, ReportUploadImageAdapter.ViewHolder> {
    public static final int ADD_TAG = 0;
    public static final int DELETE_TAG = 1;

    public ReportUploadImageAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_upload_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ReportUploadImageEntity item = data.get(position);
        // The "addImage" path marks the placeholder item. It shows the img_record icon and hides
        // the close button.
        if (item.getPath().equals("addImage")) {
            Glide.with(context).load(R.mipmap.img_record).asBitmap().into(holder.ivImage);
            holder.ivClose.setVisibility(View.GONE);
        } else {
            // Other paths are loaded as bitmaps and scaled with fitCenter inside the rounded view.
            Glide.with(context).load(item.getPath()).asBitmap().fitCenter().into(holder.ivImage);
            holder.ivClose.setVisibility(View.VISIBLE);
        }
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image tap is reported only when the item's addEnable flag is set, whether
                // the item is the placeholder or a picked picture.
                if (getRecItemClick() != null && item.isAddEnable()) {
                    getRecItemClick().onItemClick(position, item, ADD_TAG, holder);
                }
            }
        });
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button is visible only on picture items, so the placeholder never
                // reports DELETE_TAG.
                if (getRecItemClick() != null ) {
                    getRecItemClick().onItemClick(position, item, DELETE_TAG, holder);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_image)
        CornorsImageView ivImage;
        @InjectView(R.id.iv_close)
        ImageView ivClose;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
