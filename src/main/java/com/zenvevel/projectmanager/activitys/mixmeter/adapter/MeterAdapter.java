/*
 * Fills a list of weighing records, one row per MeterEntity.ListBean, where each row can expand
 * and collapse to show more fields. BaseQuickAdapter inflates item_meter_info for each row and
 * builds a ViewHolder, which binds its views through ButterKnife in its constructor. convert then
 * writes the record's text fields and restores the open or closed state from the record's
 * layoutShow flag. A row click flips that flag, swaps the arrow image and animates the hidden
 * section, so the flag kept in the entity is what lets a recycled row come back in the right
 * state.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MeterEntity;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.util.List;

public class MeterAdapter extends BaseQuickAdapter<MeterEntity.ListBean, MeterAdapter.ViewHolder> {

    /**
     * data may be null, as the annotation allows; it is passed with the row layout to the base
     * class.
     */
    public MeterAdapter(@Nullable List<MeterEntity.ListBean> data) {
        super(R.layout.item_meter_info, data);
    }

    @Override
    protected void convert(ViewHolder helper, final MeterEntity.ListBean item) {

        // Shows a one-based row number taken from the holder's layout position, so position 0
        // shows "1"; the number follows the position on screen, not any field of the record.
        helper.tvNumber.setText(helper.getLayoutPosition() + 1 + "");   //编号
        helper.tvVehicle.setText(item.getVehicleStr());                 //车辆编码
        helper.tvMaterial.setText(item.getMaterialStr());               //材料名称
        helper.tvSpecification.setText(item.getSpecStr());              //规格
        helper.tvWeight_mao.setText(item.getGrossWeightStr());          //毛重
        helper.tvWeight_pi.setText(item.getTareWeightStr());            //皮重
        helper.tvWeight_jing.setText(item.getNetWeightStr());           //净重

        helper.tvTimeMao.setText(item.getGwTimeStr());            //毛重时间
        helper.tvTimePi.setText(item.getTwTimeStr());            //皮重时间
        helper.tvUnitReceive.setText(item.getReceiveUnitStr());                   //收货单位
        helper.tvUnitSend.setText(item.getSupplyUnitStr());                   //发货单位

        //操作展开/收起
        if (item.isLayoutShow()) {
            // Visibility and arrow are set in both branches on every bind, because a recycled row
            // may still show the state of the record it held before.
            helper.layoutHide.setVisibility(View.VISIBLE);  //更多信息layout状态：隐藏或显示
            helper.arrow.setImageResource(R.mipmap.approval_08);
        } else {
            helper.layoutHide.setVisibility(View.GONE);     //更多信息layout状态：隐藏或显示
            helper.arrow.setImageResource(R.mipmap.approval_02);
        }

        //点击展开和收起
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //箭头的变化
                if (helper.layoutHide.getVisibility() == View.VISIBLE) {
                    // The choice reads the section's current visibility, not item.isLayoutShow(),
                    // and stores the opposite: a section visible now is being collapsed, so the
                    // flag becomes false.
                    helper.arrow.setImageResource(R.mipmap.approval_02);
                    item.setLayoutShow(false);
                } else {
                    helper.arrow.setImageResource(R.mipmap.approval_08);
                    item.setLayoutShow(true);
                }

                // The section itself is toggled through HiddenAnimUtils after the flag and arrow
                // have been set for the new state.
                HiddenAnimUtils.newInstance(mContext, helper.layoutHide).toggle();      //动画效果
            }
        });
    }

    /**
     * Row holder whose view fields ButterKnife fills from the annotated ids when it is built;
     * convert uses every one of them.
     */
    public static class ViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_number)
        TextView tvNumber;
        @InjectView(R.id.tv_vehicle)
        TextView tvVehicle;
        @InjectView(R.id.tv_material)
        TextView tvMaterial;
        @InjectView(R.id.tv_specification)
        TextView tvSpecification;
        @InjectView(R.id.tv_weight_mao)
        TextView tvWeight_mao;   //毛重
        @InjectView(R.id.tv_weight_pi)
        TextView tvWeight_pi;   //皮重
        @InjectView(R.id.tv_weight_jing)
        TextView tvWeight_jing;   //净重
        @InjectView(R.id.layout_hide)
        LinearLayout layoutHide;
        @InjectView(R.id.tv_time_mao)
        TextView tvTimeMao;
        @InjectView(R.id.tv_time_pi)
        TextView tvTimePi;
        @InjectView(R.id.tv_unit_receive)
        TextView tvUnitReceive;
        @InjectView(R.id.tv_unit_send)
        TextView tvUnitSend;
        @InjectView(R.id.arrow)
        ImageView arrow;

        public ViewHolder(View view) {
            super(view);
            // Binds the fields at once, so they are set before the base adapter calls convert with
            // this holder.
            ButterKnife.inject(this, view);
        }
    }
}
