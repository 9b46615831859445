/*
 * Shows a list of image locations as rounded thumbnails and reports taps on them. Each string in
 * data goes to Glide for loading into the row's CornorsImageView. A tap passes the position and
 * that string back through the item-click listener kept by the base adapter.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;

public class ImageDisplayAdapter extends BaseRecycleAdapter<String, ImageDisplayAdapter.ViewHolder> {


    public ImageDisplayAdapter(Context context) {
        super(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_image_display, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Glide shows the btn_addimg image until the load finishes, then center-crops the result
        // to fill the view.
        Glide.with(context).load(data.get(position)).placeholder(R.mipmap.btn_addimg).centerCrop().into(holder.ivLoadImage);

        holder.ivLoadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only tag the adapter sends, so the callback learns only which image
                // was tapped.
                getRecItemClick().onItemClick(position, data.get(position), 0, holder);
            }
        });
    }



    /**
     * Holds the one image view of the item_work_image_display layout, which ButterKnife injects in
     * the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_load_image)
        CornorsImageView ivLoadImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }


}
