/*
 * Turns a list of ApprovalEntity into rows with the item_stamp_apply layout that ApplyAdapter also
 * uses; convert binds nothing, so each row shows the layout's contents as inflated.
 */
package com.zenvevel.projectmanager.activitys.contract.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.entity.ApprovalEntity;

import java.util.List;

public class ApprovalAdapter extends BaseQuickAdapter<ApprovalEntity, BaseViewHolder> {

    public ApprovalAdapter(@Nullable List<ApprovalEntity> data) {
        super(R.layout.item_stamp_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalEntity item) {
    }
}
