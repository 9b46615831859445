/*
 * Binds each maintenance record row: it reloads the row's pictures, fills time, person, amount and
 * remark, and registers the modify icon so the host's child click listener can open the record for
 * editing.
 */
package com.zenvevel.projectmanager.activitys.device.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.device.entity.Maintain;
import com.zenvevel.projectmanager.myView.ImageShowView;
import com.zenvevel.projectmanager.uitls.MoneyUtil;

import java.util.List;

public class MainTainAdapter extends BaseQuickAdapter<Maintain, BaseViewHolder> {
    public MainTainAdapter(@Nullable List<Maintain> data) {
        super(R.layout.item_device_maintain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Maintain item) {
        ImageShowView imageShowView = helper.getView(R.id.imgShowView);
        // Rows are recycled, so the previous record's pictures are cleared before this record's
        // URLs are added.
        imageShowView.clearData();
        imageShowView.addItems(item.getPicUrls());
        helper.setText(R.id.tv_wb_time, item.getMTime());
        helper.setText(R.id.tv_wb_person, item.getMName());
        // Shown in units of ten thousand yuan, in the same way as the amounts in
        // DeviceOwnDetailActivity's header.
        helper.setText(R.id.tv_purchase, MoneyUtil.getDivideMoney(item.getAmount(), 10000, 2) + "万元");
        helper.setText(R.id.tv_content, item.getRemark());
        // Without this registration, taps on the icon would not reach the OnItemChildClickListener
        // in DeviceOwnDetailActivity.
        helper.addOnClickListener(R.id.iv_wb_modify);
    }
}
