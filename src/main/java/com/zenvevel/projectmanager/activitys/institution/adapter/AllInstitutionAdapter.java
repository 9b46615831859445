/*
 * Binds each InstitutionEntity into an item_system row through BaseQuickAdapter. The isShow flag
 * is fixed at construction and decides two things: whether the title view is visible, and which
 * entity field fills the content view.
 */
package com.zenvevel.projectmanager.activitys.institution.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.institution.entity.InstitutionEntity;

import java.util.List;

public class AllInstitutionAdapter extends BaseQuickAdapter<InstitutionEntity,BaseViewHolder> {

    private boolean isShow;

    public AllInstitutionAdapter(@Nullable List<InstitutionEntity> data,boolean isShow) {
        super(R.layout.item_system, data);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, InstitutionEntity item) {
        // setGone shows the title when isShow is true and removes it from the layout when false,
        // so with isShow false the name appears only in the content view.
        helper.setGone(R.id.tv_item_title,isShow);
        helper.setText(R.id.tv_item_title,item.getName());
        if (isShow) {
            helper.setText(R.id.tv_item_content, item.getTruename());
        }else {
            helper.setText(R.id.tv_item_content, item.getName());
        }
        helper.setText(R.id.tv_item_time,item.getAddTime());
    }
}
