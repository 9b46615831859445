/*
 * Lists summary rows from MeterSummaryEntity.ListBean, one per material, each with a row number, a
 * name and two net-weight figures. The base adapter inflates item_meter_summary and builds the
 * ButterKnife-bound ViewHolder. convert only copies text and keeps no state between rows.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MeterSummaryEntity;

import java.util.List;

public class MeterSummaryAdapter extends BaseQuickAdapter<MeterSummaryEntity.ListBean, MeterSummaryAdapter.ViewHolder> {

    public MeterSummaryAdapter(@Nullable List<MeterSummaryEntity.ListBean> data) {
        super(R.layout.item_meter_summary, data);
    }

    @Override
    protected void convert(ViewHolder helper, MeterSummaryEntity.ListBean item) {

        // One-based number from the layout position, so the first row shows "1".
        helper.tvNumber.setText(helper.getLayoutPosition() + 1 + "");       //编号
        helper.tvName.setText(item.getMaterial());                          //材料名称
        // Both weight values go to the views as the entity returns them, with no formatting or
        // rounding here.
        helper.tvBq.setText(item.getNetWeight());                          //本期（净重）
        helper.tvLj.setText(item.getTotalNetWeight());                          //累计（净重）

    }

    public static class ViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_number)
        TextView tvNumber;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_bq)
        TextView tvBq;
        @InjectView(R.id.tv_lj)
        TextView tvLj;

        /**
         * Binds all four fields in the constructor, before convert runs.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
