/*
 * Wraps a MyPieChart so that it gets a fixed look once and can then be filled with slices on
 * demand. The constructor stores the chart and calls initPieChart. That method turns off rotation,
 * the hole, the legend and entry labels, turns on percent values and tap highlighting, and starts
 * a Y animation. showSolidPieChart builds a PieDataSet from the caller's entries and colors, wraps
 * it in PieData with a percent formatter, and redraws. Colours for value lines and value text come
 * from resources through the application context held in a field.
 */
package com.zenvevel.projectmanager.myView.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.cost.custom.MyPercentFormatter;
import com.zenvevel.projectmanager.myView.charts.circlechart.MyPieChart;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieChartView {
    public MyPieChart pieChart;
    /**
     * Read from the application-wide getter when the field is initialised, before the constructor
     * body runs. It is only used to resolve colour resources in showSolidPieChart.
     */
    private Context context = PmApplication.getmContext();

    public PieChartView(MyPieChart pieChart) {
        this.pieChart = pieChart;
        // This call must come after the assignment above, because initPieChart dereferences
        // pieChart on its first line.
        initPieChart();
    }

    public void initPieChart() {
        pieChart.setRotationEnabled(false); //设置成滑动不能旋转
        // With percent mode on, each slice value reaches the formatter set in showSolidPieChart as
        // its share of the total, e.g. 30 out of a total of 120 becomes 25.
        pieChart.setUsePercentValues(true);  //设置value是否用显示百分数,默认为false
        pieChart.getDescription().setEnabled(false); //设置描述
        pieChart.setExtraOffsets(10, 10, 10, 10); //设置pieChart图表上下左右的偏移，类似于外边距
        pieChart.setDragDecelerationFrictionCoef(0.95f);  //设置pieChart图表转动阻力摩擦系数[0,1]

        pieChart.setHighlightPerTapEnabled(true); //设置是否能通过点击来高亮显示选中内容
        pieChart.setDrawCenterText(false);//设置绘制中间的文字
        pieChart.setCenterText("");//设置中间的文字内容
        pieChart.setCenterTextColor(Color.RED);//设置中中间文字颜色
        pieChart.setCenterTextSize(18);//设置中间文字的大小
        // The centre text settings from here down only show if setDrawCenterText above is switched
        // back to true.
        pieChart.setCenterTextRadiusPercent(1F);


        pieChart.setCenterTextTypeface(Typeface.DEFAULT);//设置字体样式
        pieChart.setCenterTextOffset(0, 0);//设置饼图中心文字的偏移

        //设置透明圆环的半径和透明度等
        pieChart.setTransparentCircleRadius(30); //设置第2个半透明圆的半径
        pieChart.setTransparentCircleColor(Color.WHITE);//设置第2个半透明圆的颜色
        pieChart.setTransparentCircleAlpha(125);//设置第2个半透明圆的透明度

        // With the hole off, the hole radius and colour below, and the transparent circle above,
        // only matter if the hole is enabled again.
        pieChart.setDrawHoleEnabled(false);  //此处设置为false，那么不会绘制圆环了
        pieChart.setHoleRadius(40);  //设置（实体）中心园的半径（占大圆的百分比）
        pieChart.setHoleColor(Color.WHITE);  //设置实体中心圆颜色


        pieChart.setTouchEnabled(true); //设置是否可以接收手势


        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//相对于图表的垂直对齐方式
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//相对于图表的水平对齐方式
        l.setOrientation(Legend.LegendOrientation.VERTICAL);//设置方向
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setYOffset(10f);
        l.setXOffset(10f);
        l.setTextColor(Color.RED);//设置字体颜色
        l.setTextSize(14f);//设置字体大小
        // The alignment, spacing and text settings above take effect only if the legend is
        // re-enabled.
        l.setEnabled(false);//不显示图例

        // The label colour, size and typeface below are inactive while entry labels are off.
        pieChart.setDrawEntryLabels(false);//不绘制饼状图上的文字
        pieChart.setEntryLabelColor(Color.BLACK);//设置入口标签文字颜色
        pieChart.setEntryLabelTextSize(10f);//设置入口标签文字大小
        pieChart.setEntryLabelTypeface(Typeface.DEFAULT);//设置入口标签的字体样式
        pieChart.setBackgroundColor(Color.TRANSPARENT);
        pieChart.setNoDataText("暂无数据");

        pieChart.animateY(1400, Easing.EaseInOutQuad); //设置动画
    }


    /**
     * Replaces whatever data the chart held. Colors are applied to slices in list order, so
     * colors.get(0) paints values.get(0).
     */
    public void showSolidPieChart(List<PieEntry> values, List<Integer> colors) {
        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setDrawIcons(false);//设置是否在每个扇形上面绘制图标
        dataSet.setIconsOffset(new MPPointF(0, 40));//设置每个扇形的图标偏移
        dataSet.setHighlightEnabled(true);//设置是否应指示/突出显示时加价值选定(可选择点击数据)圆片
        dataSet.setColors(colors); //设置扇形颜色


        dataSet.setDrawValues(true);//设置是否在饼状图上面填写数值
        dataSet.setValueTextSize(14);//设置饼状图图表体字体大小
        dataSet.setValueTextColor(Color.BLACK);//设置饼状图图表字体颜色
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);//设置饼状图文字字体样式


        dataSet.setValueLinePart1Length(0.6F);  //设置线样式
        dataSet.setValueLinePart2Length(0.2F);
        dataSet.setValueLineVariableLength(true);
        dataSet.setValueLinePart1OffsetPercentage(100.0f);
        dataSet.setValueLineColor(ContextCompat.getColor(context, R.color.base_color_6));//连接线颜色
        // Both the value and the x label sit outside the slice and are joined to it by a line.
        // Part 1 is 0.6 and part 2 is 0.2 of the line lengths set above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


        dataSet.setUsingSliceColorAsValueLineColor(false);//设置连接线是否使用扇形颜色
        dataSet.setSliceSpace(1F);//设置每个饼状图之间的间距
        dataSet.setSelectionShift(5F); //设置当点击饼装图的时候，饼状图弹出的距离(饼状图偏移量)

        PieData data = new PieData(dataSet);
        // Because percent mode is on, this formatter receives percentages rather than raw values.
        data.setValueFormatter(new MyPercentFormatter(pieChart));
        // These PieData-level setters apply to every data set they contain. They override the
        // dataset's 14 size, black colour and bold typeface set above with 10, base_color_5 and
        // the default typeface.
        data.setValueTextSize(10f);//设置百分比的大小
        data.setValueTextColor(ContextCompat.getColor(context, R.color.base_color_5));
        data.setValueTypeface(Typeface.DEFAULT);//设置百分比的字体样式
        pieChart.setData(data);
        //--- 清空之前的高亮显示 ---
        pieChart.highlightValues(null);
        // Clearing highlights first stops a slice index selected in the old data from being
        // applied to the new entries.
        pieChart.invalidate();   // pieChart刷新
    }

}
