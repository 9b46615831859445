/*
 * Shows each OAFileBean as a row of the item_contract_file layout, the same row layout FjAdapter
 * uses, with the file's org_name written into the name field.
 */
package com.zenvevel.projectmanager.activitys.contract.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.http.oa.OAFileBean;

import java.util.List;

public class OAFjAdapter extends BaseQuickAdapter<OAFileBean, BaseViewHolder> {

    public OAFjAdapter(@Nullable List<OAFileBean> data) {
        super(R.layout.item_contract_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OAFileBean item) {
        helper.setText(R.id.tv_name, item.getOrg_name());
    }

}
