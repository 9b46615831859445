/*
 * Shows DeviceInfo records as rows, each with a summary of name and optional purchase date and a
 * collapsible detail panel of quantity, value and depreciation figures. onBindViewHolder fills
 * every field from the record at the position and resets the row to collapsed. The more icon and
 * the close text both call hiddenOrShow, which flips the icon's visibility and toggles the detail
 * panel through HiddenAnimUtils. A visible icon therefore goes with a hidden panel.
 */
package com.zenvevel.projectmanager.activitys.material.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.material.entity.DeviceInfo;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.text.NumberFormat;

//设备
public class DeviceAdapter extends BaseRecycleAdapter<DeviceInfo, DeviceAdapter.ViewHolder> {
    private Context context;
    private NumberFormat numberFormat;

    public DeviceAdapter(Context context) {
        super(context);
        this.context = context;
        // Formats numbers in the default locale with at most one fraction digit and no grouping
        // separators, e.g. 1234.56 becomes "1234.6".
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setGroupingUsed(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_rv, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Rows read from the data list held by the base adapter, so the position must lie within
        // its size.
        DeviceInfo info = data.get(position);
        holder.deviceName.setText(info.getMechanicalName());//名称
        // The date line is removed from the layout when the date is null or empty, so no bare
        // label shows.
        if (info.getBuyDate() != null && !info.getBuyDate().equals("")) {
            holder.deviceTime.setVisibility(View.VISIBLE);
            holder.deviceTime.setText("购买日期：" + info.getBuyDate());
        } else {
            holder.deviceTime.setVisibility(View.GONE);
        }
        holder.deviceVersion.setText(info.getMechanicalVersion());//规格型号
        // Appending "" turns each value into text, so setText never receives a number it would
        // treat as a resource id.
        holder.deviceNum.setText(info.getNumber() + "");
        holder.deviceOriginalvalue.setText(info.getOriginalValue() + "");
        holder.deviceDepreciateyear.setText(info.getDepreciateYearNum() + "");
        holder.deviceDepreciatemonth.setText(info.getDepreciateMouthNum() + "");
        holder.deviceDepreciatevalueMonth.setText(info.getDepreciateValue_thisMouth() + "");
        holder.deviceDepreciatevalueAll.setText(info.getDepreciateValue_cumulative() + "");
        holder.deviceBookvalue.setText(info.getBookValue() + "");
        holder.deviceCurrentvalue.setText(info.getCurrentFactValue() + "");
        // A null or empty remark shows the placeholder "暂无" instead of a blank.
        if(info.getRemark()!=null && !info.getRemark().equals("")){
            holder.deviceRemark.setText(info.getRemark());
        }else{
            holder.deviceRemark.setText("暂无");
        }
        // A recycled holder may still be expanded, so every bind starts collapsed.
        holder.deviceMore.setVisibility(View.VISIBLE);
        // Both click handlers expect this state, with the panel hidden and the icon shown, before
        // their first toggle.
        holder.layoutDetail.setVisibility(View.GONE);
        // Listeners are set again on each bind and capture this holder, so a recycled row acts
        // only on its own views.
        holder.deviceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenOrShow(holder.deviceMore, holder.layoutDetail);
            }
        });
        // Close goes through the same toggle as the icon, so after an expand it restores the icon
        // and collapses the panel.
        holder.deviceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenOrShow(holder.deviceMore, holder.layoutDetail);
            }
        });
    }

    /**
     * Switches the trigger between VISIBLE and INVISIBLE, which keeps its space in the layout. It
     * then toggles the detail view with a new HiddenAnimUtils instance on each call.
     */
    private void hiddenOrShow(View showorhidden, View detailView) {
        if (showorhidden.getVisibility() == View.VISIBLE) {
            showorhidden.setVisibility(View.INVISIBLE);
        } else {
            showorhidden.setVisibility(View.VISIBLE);
        }
        HiddenAnimUtils.newInstance(context, detailView).toggle();
    }


    /**
     * Looks up each child view once when the row is created, so binds only set text and
     * visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView deviceName;//名称
        TextView deviceTime;//购买日期
        ImageView deviceMore;//更多
        LinearLayout layoutDetail;//详细布局
        TextView deviceVersion;//规格型号
        TextView deviceNum;//数量
        TextView deviceOriginalvalue;//原值
        TextView deviceDepreciateyear;//折旧年限
        TextView deviceDepreciatemonth;//折旧月数
        TextView deviceDepreciatevalueMonth;//本月折旧
        TextView deviceDepreciatevalueAll;//累计折旧
        TextView deviceBookvalue;//账面价值
        TextView deviceCurrentvalue;//当前实际价值
        TextView deviceRemark;//备注
        TextView deviceClose;//关闭


        public ViewHolder(View view) {
            super(view);
            deviceName = (TextView) view.findViewById(R.id.device_name);
            deviceTime = (TextView) view.findViewById(R.id.device_time);
            deviceMore = (ImageView) view.findViewById(R.id.device_more);
            layoutDetail = (LinearLayout) view.findViewById(R.id.device_layout_detail);
            deviceVersion= (TextView) view.findViewById(R.id.device_version);
            deviceNum= (TextView) view.findViewById(R.id.device_num);
            deviceOriginalvalue= (TextView) view.findViewById(R.id.device_originalvalue);
            deviceDepreciateyear= (TextView) view.findViewById(R.id.device_depreciateyear);
            deviceDepreciatemonth= (TextView) view.findViewById(R.id.device_depreciatemonth);
            deviceDepreciatevalueMonth= (TextView) view.findViewById(R.id.device_depreciatevalue_month);
            deviceDepreciatevalueAll= (TextView) view.findViewById(R.id.device_depreciatevalue_all);
            deviceBookvalue= (TextView) view.findViewById(R.id.device_bookvalue);
            deviceCurrentvalue= (TextView) view.findViewById(R.id.device_currentvalue);
            deviceRemark= (TextView) view.findViewById(R.id.device_remark);
            deviceClose = (TextView) view.findViewById(R.id.device_close);
        }
    }
}
