/*
 * Binds one row per upload in the detail list. Each row shows the upload name as a heading and,
 * below it, a non-scrolling nested list of that upload's records drawn by a PCInAdapter. The
 * category given as type2 is passed through to each inner adapter.
 */
package com.zenvevel.projectmanager.activitys.bim.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressCompareEntity;

import java.util.List;

public class PCOutAdapter extends BaseQuickAdapter<ProgressCompareEntity.List2Bean, BaseViewHolder> {
    private int type2;

    public PCOutAdapter(@Nullable List<ProgressCompareEntity.List2Bean> data, int type2) {
        super(R.layout.item_bim_pc_out_data, data);
        this.type2 = type2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressCompareEntity.List2Bean item) {
        helper.setText(R.id.tv_progress, item.getUploadName());
        PCInAdapter pcInAdapter = new PCInAdapter(null, type2);
        ((RecyclerView) helper.getView(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the outer list scrolls past the nested rows instead of the
        // inner list consuming the gesture.
        helper.getView(R.id.recycler_view).setNestedScrollingEnabled(false);

        // Null or empty data attaches an empty adapter, so a recycled inner view drops the rows
        // of an earlier bind.
        if (item.getDataBean() != null && item.getDataBean().size() > 0) {
            pcInAdapter.setNewData(item.getDataBean());
        }
        ((RecyclerView) helper.getView(R.id.recycler_view)).setAdapter(pcInAdapter);
    }
}
