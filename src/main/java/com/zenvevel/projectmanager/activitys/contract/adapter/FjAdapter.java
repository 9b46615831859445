/*
 * Lists a detail record's attached files in item_contract_file rows, showing each file name with
 * the part up to the first hyphen removed.
 */
package com.zenvevel.projectmanager.activitys.contract.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.entity.DetailEntity;

import java.util.List;

public class FjAdapter extends BaseQuickAdapter<DetailEntity.FileBean, BaseViewHolder> {

    public FjAdapter(@Nullable List<DetailEntity.FileBean> data) {
        super(R.layout.item_contract_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailEntity.FileBean item) {
        helper.setText(R.id.tv_name, getName(item.getFileName()));
    }

    /**
     * Keeps the trimmed text after the first '-', so "12-plan.pdf" shows as "plan.pdf" and "a-b-c"
     * as "b-c". A name without a hyphen shows unchanged.
     */
    private String getName(String name) {
        if (name.contains("-")) {
            return name.substring(name.indexOf("-") + 1).trim();
        }
        return name;
    }

}
