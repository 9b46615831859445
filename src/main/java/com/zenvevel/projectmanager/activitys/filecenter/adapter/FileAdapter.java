/*
 * Renders each FileEntity as a row with its formatted name and an icon, and highlights the chosen
 * row only when the adapter is built for selection mode.
 */
package com.zenvevel.projectmanager.activitys.filecenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.filecenter.entity.FileEntity;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> {

    private boolean isSelType;

    public FileAdapter(@Nullable List<FileEntity> data, boolean isSelType) {
        super(R.layout.item_file, data);
        this.isSelType = isSelType;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileEntity file) {
        helper.setText(R.id.tv_name, StringUtils.formateStr(file.getName()));
        // Only type "doc" gets the Word icon and every other type falls back to the PDF icon;
        // getType must not be null, or equals throws.
        if (file.getType().equals("doc")){
            helper.setImageResource(R.id.file_icon,R.mipmap.icon_file_word);
        }else {
            helper.setImageResource(R.id.file_icon,R.mipmap.icon_file_pdf);
        }
        // Selected state is set in both branches because row views are recycled and would
        // otherwise keep a previous row's highlight.
        if (isSelType && file.isSel()) {
            helper.getView(R.id.tv_name).setSelected(true);
        } else {
            helper.getView(R.id.tv_name).setSelected(false);
        }
    }
}
