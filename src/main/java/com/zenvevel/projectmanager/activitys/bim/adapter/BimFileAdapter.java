/*
 * Binds file entries into cards that show a name and an image loaded with Glide, and nests up to
 * two vertical lists inside each card. The inner list always gets a ProgressCompareAdapter fed
 * from the adapter-wide listBeans. When type is 1, the detail list also gets a PCOutAdapter fed
 * from list2Beans, and that adapter nests a PCInAdapter for each of its rows. The progress lists
 * are set on the adapter rather than taken from each item, so every card shows the same rows, and
 * a card only shows them if they were set before it was bound.
 */
package com.zenvevel.projectmanager.activitys.bim.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.entity.BimFileEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressCompareEntity;
import com.zenvevel.projectmanager.listener.OnClickUnityListener;

import java.util.List;

public class BimFileAdapter extends BaseQuickAdapter<BimFileEntity.ListBean, BaseViewHolder> {


    /**
     * Notified when any card's image is tapped. It receives no position, so it cannot tell cards
     * apart, and while it is null taps do nothing.
     */
    private OnClickUnityListener onClickUnityListener;


    public void setOnClickUnityListener(OnClickUnityListener onClickUnityListener) {
        this.onClickUnityListener = onClickUnityListener;
    }

    private List<ProgressCompareEntity.ListBean> listBeans;

    private List<ProgressCompareEntity.List2Bean> list2Beans;


    public List<ProgressCompareEntity.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<ProgressCompareEntity.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public List<ProgressCompareEntity.List2Bean> getList2Beans() {
        return list2Beans;
    }

    public void setList2Beans(List<ProgressCompareEntity.List2Bean> list2Beans) {
        this.list2Beans = list2Beans;
    }

    /**
     * Passed unchanged to both inner adapters, and it also decides whether the detail list is
     * filled; only the value 1 fills it.
     */
    private int type;

    public BimFileAdapter(@Nullable List<BimFileEntity.ListBean> data, int type) {
        super(R.layout.item_bim_file_data, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BimFileEntity.ListBean item) {
        helper.setText(R.id.project_name, item.getName());
        Glide.with(mContext).load(item.getBimfile()).centerCrop().into((ImageView) helper.getView(R.id.item_tantan_iv));

        helper.setOnClickListener(R.id.item_tantan_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickUnityListener != null) {
                    onClickUnityListener.OnClickUnity();
                }
            }
        });

        ProgressCompareAdapter progressCompareAdapter = new ProgressCompareAdapter(null, type);
        ((RecyclerView) helper.getView(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(mContext));
        // Disabling nested scrolling lets the outer list scroll the whole card instead of the
        // inner list taking the gesture.
        helper.getView(R.id.recycler_view).setNestedScrollingEnabled(false);

        // With null or empty listBeans an empty adapter is attached, so a recycled inner view
        // drops the rows of an earlier bind.
        if (getListBeans() != null && getListBeans().size() > 0) {
            progressCompareAdapter.setNewData(getListBeans());
        }
        ((RecyclerView) helper.getView(R.id.recycler_view)).setAdapter(progressCompareAdapter);

        // For any other type the detail list is not touched here, so it keeps whatever the layout
        // or an earlier bind gave it.
        if (type == 1) {
            PCOutAdapter pcOutAdapter = new PCOutAdapter(null, type);
            ((RecyclerView) helper.getView(R.id.recycler_view_detail)).setLayoutManager(new LinearLayoutManager(mContext));
            helper.getView(R.id.recycler_view_detail).setNestedScrollingEnabled(false);

            if (getList2Beans() != null && getList2Beans().size() > 0) {
                pcOutAdapter.setNewData(getList2Beans());
            }
            ((RecyclerView) helper.getView(R.id.recycler_view_detail)).setAdapter(pcOutAdapter);
        }
    }
}
