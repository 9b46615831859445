/*
 * Formats pie-chart numbers for the MPAndroidChart ValueFormatter. Every number gets two decimals
 * with digit grouping. When the formatter has a chart that shows percentages, each slice label
 * reads as the entry label, a full-width colon and the value with " %". Slices at or below 10
 * instead get an empty label, and the chart's label colour is set to transparent.
 */
package com.zenvevel.projectmanager.activitys.cost.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.charts.circlechart.MyPieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyPercentFormatter extends ValueFormatter {
    /**
     * Public and shared by both format methods, so changing the pattern here changes both the
     * value text and the slice-label text.
     */
    public DecimalFormat mFormat;

    private Context context;
    private MyPieChart pieChart;

    public MyPercentFormatter() {
        super();
        // The application context is kept only for ContextCompat.getColor in getPieLabel.
        context = PmApplication.getmContext();

        // At least one integer digit and exactly two decimals; with the default locale symbols
        // 1234.5 becomes "1,234.50" and 0.5 becomes "0.50".
        mFormat = new DecimalFormat("###,###,##0.00");
    }

    /**
     * Without this constructor pieChart stays null, and getPieLabel always takes the plain-number
     * branch.
     */
    public MyPercentFormatter(MyPieChart pieChart) {
        this();
        this.pieChart = pieChart;
    }

    /**
     * 饼图某一项的值显示格式
     *
     * @param value
     *            需要显示的数值
     */
    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }


    /**
     * 饼图某一项的值显示格式
     *
     * @param value
     *            需要显示的数值
     * @return 该项的值
     */
    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // The threshold is checked against the value rounded to two decimals, so 10.004 reads as
        // 10.00 and is hidden like 10 itself.
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            //当值小于等于10%时，不显示
            if (Math.round(value * 100f) / 100f <= 10f) {
                // The colour is set on the chart rather than on the entry, so each label call
                // overwrites the colour that the previous slice set.
                pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.transparent));//隐藏
                return "";
            } else {
                pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.base_color_5));//显示
                return pieEntry.getLabel() + "：" + getFormattedValue(value);
            }
        } else {
            // Charts not in percent mode get only the number, with no entry label and no " %"
            // suffix.
            return mFormat.format(value);
        }

    }

}
