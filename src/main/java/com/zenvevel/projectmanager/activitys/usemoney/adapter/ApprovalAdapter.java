/*
 * Adapter for ApprovalEntity rows on the same item_stamp_apply layout. Its convert binds nothing,
 * so each row shows the layout exactly as inflated.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.usemoney.entity.ApprovalEntity;

import java.util.List;

public class ApprovalAdapter extends BaseQuickAdapter<ApprovalEntity, BaseViewHolder> {

    public ApprovalAdapter(@Nullable List<ApprovalEntity> data) {
        super(R.layout.item_stamp_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalEntity item) {

    }
}
