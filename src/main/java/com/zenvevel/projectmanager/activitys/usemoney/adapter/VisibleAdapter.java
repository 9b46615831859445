/*
 * Shows a list of VisibleEntity items through BaseQuickAdapter, which inflates item_stamp_apply
 * for each row and passes each item, with its row helper, to convert.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.usemoney.entity.VisibleEntity;

import java.util.List;

public class VisibleAdapter extends BaseQuickAdapter<VisibleEntity, BaseViewHolder> {

    public VisibleAdapter(@Nullable List<VisibleEntity> data) {
        super(R.layout.item_stamp_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisibleEntity item) {

    }
}
