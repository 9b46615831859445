/*
 * Binds one indicator image per SDIndicatorEntity and picks the icon by the entity's type: 0 gets
 * the current-page icon, and any other value gets the other-page icon.
 */
package com.zenvevel.projectmanager.activitys.worklog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.SDIndicatorEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class SDReportHistoryIndicatorAdapter extends BaseRecycleAdapter<SDIndicatorEntity,SDReportHistoryIndicatorAdapter.ViewHolder> {

    public SDReportHistoryIndicatorAdapter(Context context) {
        super(context);
    }

    @Override
    public SDReportHistoryIndicatorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_sdreport_history_indicator, parent, false);
        return new SDReportHistoryIndicatorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SDReportHistoryIndicatorAdapter.ViewHolder holder, int position) {
        // Both branches set an image, so a recycled holder never keeps the icon from the entry it
        // showed before.
        int type = data.get(position).getType();
        if(type==0){
            holder.imageView.setImageResource(R.mipmap.icon_page_present);
        }else{
            holder.imageView.setImageResource(R.mipmap.icon_page_other);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.iv_item_indicator);
        }
    }
}
