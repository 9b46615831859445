/*
 * Shows MaterialAssessBean records as rows. Each row has a title strip with the name, period
 * design quantity and period actual quantity, plus a detail panel that adds cumulative quantities,
 * their difference, unit price and excess amounts. onBindViewHolder formats every number through
 * one NumberFormat, labels quantities with the record's unit and money with 元, and resets the row
 * to show the title and hide the detail. The show-more icon and the close text each toggle the
 * panel through HiddenAnimUtils and swap the title's visibility, so the title strip is away while
 * the panel is open.
 */
package com.zenvevel.projectmanager.activitys.material.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.material.entity.MeterialInfo;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.text.NumberFormat;

//材料
public class MeterialAdapter extends BaseRecycleAdapter<MeterialInfo.MaterialAssessBean, MeterialAdapter.ViewHolder> {
    private Context context;
    private NumberFormat numberFormat;

    public MeterialAdapter(Context context) {
        super(context);
        this.context = context;
        // Uses at most one fraction digit and no grouping, in the default locale. For example,
        // 3.14159 shows as "3.1", and 1200.0 shows as "1200" because trailing zeros are dropped.
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setGroupingUsed(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meterial_detail_rv, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The record comes from the data list held by the base adapter at this position.
        MeterialInfo.MaterialAssessBean bean = data.get(position);

        // The record's own unit labels every quantity field below, while the money fields get a
        // fixed 元 label.
        String typeName = bean.getMaterialUnit();//材料单位
        // All quantities and amounts are read as doubles so that each passes through the
        // one-fraction-digit formatter.
        double moth_plan = bean.getDesignNumber();
        double all_plan = bean.getDesignNumber_cumulative();
        double moth_real = bean.getFactNumber();
        double all_real = bean.getFactNumber_cumulative();
        double unitprice = bean.getUnitPrice();//单价
        double ljce = bean.getDiffer_cumulative();//累计超额
        double bqce = bean.getDiffer();//本期超额

        holder.title.setText(bean.getMaterialName());//材料名称

        // The period figures appear both in the title strip and in the detail panel, so each is
        // set twice.
        holder.titleTvDesignMonth.setText(numberFormat.format(moth_plan));//本期设计数量
        holder.titleTvDesignMonthUnit.setText(typeName);

        holder.titleTvRealMonth.setText(numberFormat.format(moth_real));//本期实际数量
        holder.titleTvRealMonthUnit.setText(typeName);

        holder.detailDesigonMonth.setText(numberFormat.format(moth_plan));//本期设计数量
        holder.detailDesigonMonthUnit.setText(typeName);

        holder.detailRealMonth.setText(numberFormat.format(moth_real));//本期实际数量
        holder.detailRealMonthUnit.setText(typeName);

        holder.detailAllDesign.setText(numberFormat.format(all_plan));//累计设计数量
        holder.detailAllDesignUnit.setText(typeName);

        holder.detailAllReal.setText(numberFormat.format(all_real));//累计实际数量
        holder.detailAllRealUnit.setText(typeName);

        // Computed here rather than read from the record: cumulative actual minus cumulative
        // design. For example, 95 and 100 give "-5", and 120.5 and 100 give "20.5".
        holder.detailAllce.setText(numberFormat.format(all_real - all_plan));//累计差额

        holder.detailPer.setText(numberFormat.format(unitprice));//单价
        holder.detailPerUnit.setText("元");

        // Unlike the difference above, the excess amounts come straight from the record.
        holder.detailAllMargin.setText(numberFormat.format(ljce));//累计超额
        holder.detailAllMarginUnit.setText("元");

        holder.detailMonthMargin.setText(numberFormat.format(bqce));//本期超额
        holder.detailMonthMarginUnit.setText("元");
        // Each bind starts collapsed, since a recycled holder may have been left with the panel
        // open.
        holder.layoutTitle.setVisibility(View.VISIBLE);
        holder.layoutDetail.setVisibility(View.GONE);
        // Opening toggles the panel and hides the title strip, and the close handler toggles it
        // back and restores the title. The two must alternate to stay in step with the panel.
        holder.showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HiddenAnimUtils.newInstance(context, holder.layoutDetail).toggle();
                holder.layoutTitle.setVisibility(View.GONE);
            }
        });
        holder.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HiddenAnimUtils.newInstance(context, holder.layoutDetail).toggle();
                holder.layoutTitle.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Looks up each child view once when the row is created, so binds only call setText and
     * setVisibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;//材料名称
        TextView titleTvDesignMonth;
        TextView titleTvDesignMonthUnit;
        TextView titleTvRealMonth;
        TextView titleTvRealMonthUnit;
        ImageView showMore;
        /**
         * Hidden while layoutDetail is open and shown again by the close handler.
         */
        ConstraintLayout layoutTitle;
        ConstraintLayout layoutDetail;

        TextView detailDesigonMonth;//本期设计数量
        TextView detailDesigonMonthUnit;
        TextView detailRealMonth;//本期实际数量
        TextView detailRealMonthUnit;
        TextView detailAllDesign;//累计设计数量
        TextView detailAllDesignUnit;
        TextView detailAllReal;//累计实际数量
        TextView detailAllRealUnit;
        TextView detailAllce;//累计差额

        TextView detailPer;//单价
        TextView detailPerUnit;
        TextView detailAllMargin;//累计超额
        TextView detailAllMarginUnit;
        TextView detailMonthMargin;//本期超额
        TextView detailMonthMarginUnit;

        TextView tvClose;//关闭


        public ViewHolder(View view) {
            super(view);
            // Title strip views come first, then the detail panel's value and unit pairs.
            title = (TextView) view.findViewById(R.id.meterial_detail_tv_title);
            titleTvDesignMonth = (TextView) view.findViewById(R.id.meterial_all_tv_plan);
            titleTvDesignMonthUnit = (TextView) view.findViewById(R.id.cons_all_plan_unit);
            titleTvRealMonth = (TextView) view.findViewById(R.id.meterial_all_tv_real);
            titleTvRealMonthUnit = (TextView) view.findViewById(R.id.cons_all_real_unit);
            showMore = (ImageView) view.findViewById(R.id.meterial_show_more);
            layoutTitle = (ConstraintLayout) view.findViewById(R.id.layout_title);
            layoutDetail = (ConstraintLayout) view.findViewById(R.id.layout_detail);

            detailDesigonMonth = (TextView) view.findViewById(R.id.meterial_detail_tv_month_plan);
            detailDesigonMonthUnit = (TextView) view.findViewById(R.id.meterial_detail_tv_month_plan_unit);
            detailRealMonth = (TextView) view.findViewById(R.id.meterial_detail_tv_total_plan);
            detailRealMonthUnit = (TextView) view.findViewById(R.id.meterial_detail_tv_total_plan_unit);
            detailAllDesign = (TextView) view.findViewById(R.id.meterial_detail_tv_all_plan);
            detailAllDesignUnit = (TextView) view.findViewById(R.id.meterial_detail_tv_all_plan_unit);
            detailAllReal = (TextView) view.findViewById(R.id.meterial_detail_tv_all_real);
            detailAllRealUnit = (TextView) view.findViewById(R.id.meterial_detail_tv_all_real_unit);
            detailAllce = (TextView) view.findViewById(R.id.meterial_detail_tv_ljce);

            detailPer = (TextView) view.findViewById(R.id.meterial_detail_tv_per);
            detailPerUnit = (TextView) view.findViewById(R.id.meterial_detail_tv_per_unit);
            detailAllMargin = (TextView) view.findViewById(R.id.meterial_detail_tv_klce);
            detailAllMarginUnit = (TextView) view.findViewById(R.id.meterial_detail_tv_klce_unit);
            detailMonthMargin = (TextView) view.findViewById(R.id.meterial_detail_tv_bqce);
            detailMonthMarginUnit = (TextView) view.findViewById(R.id.meterial_detail_tv_bqce_unit);

            tvClose = (TextView) view.findViewById(R.id.meterial_detail_tv_close);
        }
    }
}
