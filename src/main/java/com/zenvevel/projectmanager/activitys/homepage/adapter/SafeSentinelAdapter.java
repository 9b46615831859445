/*
 * Binds each VideoListEntity.SubList to an item_safe_sentinel row: the name goes into a text view
 * and the main picture is loaded into a rounded image view.
 */
package com.zenvevel.projectmanager.activitys.homepage.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.monitor.entity.VideoListEntity;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.List;

public class SafeSentinelAdapter extends BaseQuickAdapter<VideoListEntity.SubList,BaseViewHolder>{
     /**
      * The data list may be null, as the annotation allows, and is handed to the base adapter.
      */
     public SafeSentinelAdapter(@Nullable List<VideoListEntity.SubList> data){
         super(R.layout.item_safe_sentinel, data);
     }
    @Override
    protected void convert(BaseViewHolder helper, VideoListEntity.SubList item) {
        // The name passes through StringUtils.formateStr before being shown.
        helper.setText(R.id.tv_name, StringUtils.formateStr(item.getCname()));

        CornorsImageView img_video = helper.getView(R.id.img);
        // Glide shows the default detail picture while the main picture loads, and uses the
        // application-level context from PmApplication rather than the row's view.
        Glide.with(PmApplication.getmContext()).load(item.getMainpic())
                .placeholder(R.mipmap.unit_detail_defult).into(img_video);
    }
}
