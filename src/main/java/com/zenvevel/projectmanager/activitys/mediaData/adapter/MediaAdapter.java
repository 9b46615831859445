/*
 * Adapts MediaListEntity rows for a RecyclerView in one of two layouts, chosen for the whole list
 * at once. The multi-type delegate returns the shared viewType field for every row, so setViewType
 * switches all rows together and redraws them. convert then fills either the layout that shows all
 * of a record's media or the cover card layout.
 */
package com.zenvevel.projectmanager.activitys.mediaData.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaListEntity;
import com.zenvevel.projectmanager.myView.ImageShowView;
import com.zenvevel.projectmanager.uitls.GlideUtils;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.List;

public class MediaAdapter extends BaseQuickAdapter<MediaListEntity, BaseViewHolder> {

    private int viewType = 0;

    public MediaAdapter(@Nullable List<MediaListEntity> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<MediaListEntity>() {
            @Override
            protected int getItemType(MediaListEntity entity) {
                // The entity is ignored, so a row's type depends only on the latest setViewType
                // call.
                return viewType;
            }
        });
        getMultiTypeDelegate().registerItemType(0, R.layout.item_media_list_1);
        getMultiTypeDelegate().registerItemType(1, R.layout.item_media_list_2);
    }

    public void setViewType(int type) {
        this.viewType = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaListEntity item) {
        // Type 1 shows the raw put_time2 string, then all pictures followed by the video in one
        // ImageShowView; the view is cleared first because holders are recycled between rows.
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv_time, item.getPut_time2());
            ImageShowView showView = helper.getView(R.id.imgShowView);
            showView.clearData();
            showView.addItems(item.getPicture());
            showView.addItem(item.getVideo());
            return;
        }
        ImageView iv_img = helper.getView(R.id.img);
        // Type 0 uses the first picture as the cover; with a null or empty picture list, the empty
        // string is passed to GlideUtils instead.
        String backUrl = "";
        if (item.getPicture() != null && item.getPicture().size() > 0) {
            backUrl = item.getPicture().get(0);
        }
        GlideUtils.display(helper.itemView.getContext(), backUrl, iv_img);
        helper.setText(R.id.tv_bd, StringUtils.formateStr(item.getName()));
        helper.setText(R.id.tv_prj, StringUtils.formateStr(item.getTheme()));
        helper.setText(R.id.tv_name, StringUtils.formateStr(item.getTruename()));
        helper.setText(R.id.tv_time, StringUtils.formateStr(item.getPut_time()));
    }
}
