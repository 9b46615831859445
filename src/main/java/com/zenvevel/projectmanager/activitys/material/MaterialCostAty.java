/*
 * Shows material-cost charts for one project over a date range: a pie of up to three work areas,
 * grouped in/out bars per material, and a line per supplying unit. initView defaults the range to
 * the last month, configures the bar and line charts and asks the presenter for projects.
 * updateProjects then selects the first project and calls getSummaryData, which sends the three
 * chart requests. The presenter answers through updatePieChart, updateBarChart and
 * updateLineChart. date1, date2 and projectId are shared by the pickers and getSummaryData, and
 * the button labels double as the record of what has been chosen.
 */
package com.zenvevel.projectmanager.activitys.material;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.material.entity.BarBean;
import com.zenvevel.projectmanager.activitys.material.entity.LineBean;
import com.zenvevel.projectmanager.activitys.material.entity.PieBean;
import com.zenvevel.projectmanager.activitys.material.presenter.MaterialCostPresenter;
import com.zenvevel.projectmanager.activitys.material.view.MaterialCostView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.entity.PieEntity;
import com.zenvevel.projectmanager.myView.charts.MyMarkerView;
import com.zenvevel.projectmanager.myView.charts.TwoPieChart;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MaterialCostAty extends BaseActivity<MaterialCostView, MaterialCostPresenter> implements MaterialCostView {

    /**
     * View fields are filled by MaterialCostAty$$ViewInjector.inject by resource id, and set back
     * to null by its reset.
     */
    @InjectView(R.id.pieChartView)
    TwoPieChart pieChartView;
    @InjectView(R.id.barChartView)
    BarChart barChartView;
    @InjectView(R.id.lineChartView)
    LineChart lineChartView;
    @InjectView(R.id.btn_project)
    TextView btnProject;
    @InjectView(R.id.btn_start_time)
    TextView btnStartTime;
    @InjectView(R.id.btn_end_time)
    TextView btnEndTime;
    @InjectView(R.id.sectionTv1)
    TextView sectionTv1;
    @InjectView(R.id.sectionTv2)
    TextView sectionTv2;
    @InjectView(R.id.sectionTv3)
    TextView sectionTv3;
    @InjectView(R.id.tip_tv)
    TextView tipTv;
    @InjectView(R.id.tip_tv1)
    TextView tipTvBar;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.arrow3)
    ImageView arrow3;

    @Override
    protected int getLayoutId() {
        // Sets the status bar style as a side effect before returning the layout id.
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_material_cost_aty;
    }

    /**
     * date1 is the range start and date2 the range end, both in epoch milliseconds; getSummaryData
     * formats each as a yyyy-MM-dd day string.
     */
    long date1;
    long date2;
    /**
     * textViews[i] labels the i-th pie section and colors[i] is that section's colour; both arrays
     * hold three entries, which is why updatePieChart caps the pie at three sections.
     */
    TextView[] textViews;
    int colors[];

    @Override
    protected void initView(Bundle savedInstanceState) {
        colors = new int[]{getResources().getColor(R.color.section_blue),
                getResources().getColor(R.color.section_yellow),
                getResources().getColor(R.color.section_pink)};
        textViews = new TextView[]{sectionTv1, sectionTv2, sectionTv3};

        // Default range: the end is the current moment and the start is the same moment one
        // calendar month earlier.
        Calendar calendar = Calendar.getInstance();
        date2 = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, -1);
        date1 = calendar.getTimeInMillis();
        btnEndTime.setText(TimeUtils.millis2String(date2, "yyyy年MM月dd日"));
        btnStartTime.setText(TimeUtils.millis2String(date1, "yyyy年MM月dd日"));

        // The charts are configured before getProgects, so their axes and markers are already set
        // even if the presenter answers synchronously.
        initBarChartView();
        initLineChartView();
        mPresenter.getProgects();
    }

    @Override
    protected MaterialCostPresenter initPresenter() {
        return new MaterialCostPresenter();
    }

    /**
     * Configures the line chart once. Only the left axis is shown, and it starts at 0. Granularity
     * 1 gives one x label per integer index, matching the index-based entries and
     * IndexAxisValueFormatter used in updateLineChart. The legend is hidden through the NONE form
     * and white text. Vertical scaling is disabled, and zoomToCenter(2, 1) doubles the horizontal
     * scale, so about half the points are visible at a time.
     */
    private void initLineChartView() {
        lineChartView.getAxisRight().setEnabled(false);
        YAxis yAxis = lineChartView.getAxisLeft();
        yAxis.setTextColor(Color.LTGRAY);
        yAxis.setTextSize(11f);
        yAxis.setAxisMinimum(0);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawLabels(true);

        XAxis xAxis = lineChartView.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(11f);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        Legend legend = lineChartView.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);

        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(lineChartView); // For bounds control
        lineChartView.setMarker(mv);

        Description description = new Description();
        description.setEnabled(false);
        lineChartView.setScaleYEnabled(false);
        lineChartView.setDescription(description);
        lineChartView.zoomToCenter(2, 1);
    }

    /**
     * Configures the bar chart once. setCenterAxisLabels(true) puts each material name under the
     * middle of its in/out pair. This only lines up because updateBarChart groups the bars and
     * sizes the x axis at one group width per material. The legend is hidden through the NONE form
     * and white text, and the y axis starts at 0 and cannot be scaled.
     */
    private void initBarChartView() {
        barChartView.setPinchZoom(false);

        barChartView.setDrawBarShadow(false);
        barChartView.setDrawGridBackground(false);

        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(barChartView); // For bounds control
        barChartView.setMarker(mv);

        // set description

        Description description = new Description();
        description.setEnabled(false);

        barChartView.setDescription(description);

        Legend legend = barChartView.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);

        AxisBase rightAxis = barChartView.getAxisRight();
        rightAxis.setEnabled(false);
        barChartView.setScaleYEnabled(false);

        YAxis yAxis = barChartView.getAxisLeft();
        yAxis.setTextColor(Color.LTGRAY);
        yAxis.setTextSize(11f);
        yAxis.setAxisMinimum(0);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawLabels(true);

        XAxis xAxis = barChartView.getXAxis();
        xAxis.setCenterAxisLabels(true);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(11f);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
    }

    /**
     * date1 takes the picked value even when it is later than date2. In that case the end label is
     * cleared and the end picker opens at once, because getSummaryData refuses to run while the
     * end label is empty. Otherwise the charts reload immediately.
     */
    private void chooseStartTime() {
        TimeDialogUtils.showDatePicker(this, btnStartTime, arrow1, date -> {
            this.date1 = date;
            if (this.date1 > this.date2) {
                btnEndTime.setText("");
                chooseEndTime();
            } else {
                getSummaryData();
            }
        });
    }

    private void chooseEndTime() {
        TimeDialogUtils.showDatePicker(this, btnEndTime, arrow2, new TimeDialogUtils.DateSelectedListener2() {
            @Override
            public void onDateSelected(long date) {
                // An end before the start is rejected: the label is cleared and date2 keeps its
                // old value, so no request goes out until a valid end is picked.
                if (date < date1) {
                    btnEndTime.setText("");
                    ToastUtils.showShortToast("请选择合适的时间");
                    return;
                } else {
                    date2 = date;
                    getSummaryData();
                }
            }
        });
    }

    /**
     * projects holds the presenter's list and projectStrs the names shown in the picker, in the
     * same order, so a picker index also indexes projects.
     */
    List<ProjectNameEntity> projects;
    List<String> projectStrs;
    /**
     * Id of the selected project, kept as a string because that is how the three presenter
     * requests take it.
     */
    String projectId;

    private void chooseProject() {
        DataPickerUtils.showDataDialog(this, btnProject, arrow3, projectStrs, new DataPickerUtils.DataSelectedListener() {
            @Override
            public void onDataSelected(int which) {
                // which is a position in projectStrs, which is valid in projects because
                // getProjectStrs builds the names in list order.
                projectId = String.valueOf(projects.get(which).getId());
                getSummaryData();
            }
        });
    }

    /**
     * Click handler for the three buttons, wired by the generated injector, which dispatches on
     * the view id.
     */
    @OnClick({R.id.btn_end_time, R.id.btn_project, R.id.btn_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_end_time:
                // The check uses the start label's text rather than date1, because date1 always
                // holds a value from initView onward.
                if (TextUtils.isEmpty(btnStartTime.getText().toString())) {
                    ToastUtils.showShortToast("请选择开始时间");
                } else {
                    chooseEndTime();
                }
                break;
            case R.id.btn_project:
                // A null projects means the presenter has not answered yet; an empty name list
                // means it answered with no projects.
                if (projects == null || projectStrs.isEmpty()) {
                    ToastUtils.showShortToast("没有数据");
                } else {
                    chooseProject();
                }
                break;
            case R.id.btn_start_time:
                chooseStartTime();
                break;
        }
    }

    @Override
    public void updateProjects(List<ProjectNameEntity> list) {
        this.projects = list;
        projectStrs = getProjectStrs();
        if (!projectStrs.isEmpty()) {
            btnProject.setText(projectStrs.get(0));
            projectId = String.valueOf(projects.get(0).getId());
            getSummaryData();
        }
    }

    @Override
    public void updatePieChart(List<PieBean> data) {
        for (TextView textView : textViews) {
            textView.setVisibility(View.INVISIBLE);
        }
        if (data != null && !data.isEmpty()) {
            List<PieEntity> list = new ArrayList<>();
            // Only the first three work areas are drawn, e.g. five areas give three sections. Each
            // section carries its work-area amount, plus one child slice per receiving unit in the
            // section's colour.
            int max = data.size() < 3 ? data.size() : 3;
            for (int i = 0; i < max; i++) {
                textViews[i].setVisibility(View.VISIBLE);
                textViews[i].setText(data.get(i).getWorkAreaName());
                PieEntity pieEntity = new PieEntity();
                pieEntity.setColor(colors[i]);
                pieEntity.setValue(data.get(i).getWorkAreaAmount());
                List<PieEntity.Pie2Entity> list1 = new ArrayList<>();
                for (PieBean.ListBean bean : data.get(i).getList()) {
                    PieEntity.Pie2Entity pie2Entity = new PieEntity.Pie2Entity();
                    pie2Entity.setColor(colors[i]);
                    pie2Entity.setValue(bean.getTotalAmount());
                    pie2Entity.setName(bean.getReceiveUnitName());
                    list1.add(pie2Entity);
                }
                pieEntity.setChilds(list1);
                list.add(pieEntity);
            }
            pieChartView.setData(list);
        } else {
            pieChartView.setData(null);
        }
    }

    @Override
    public void updateBarChart(List<BarBean> list) {
        if (list != null && !list.isEmpty()) {
            tipTvBar.setVisibility(View.GONE);
            barChartView.setVisibility(View.VISIBLE);
            ArrayList<BarEntry> inList = new ArrayList<>();
            ArrayList<BarEntry> outList = new ArrayList<>();
            List<String> matterList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                float x = i;
                inList.add(new BarEntry(x, list.get(i).getEntryAmount()));
                outList.add(new BarEntry(x, list.get(i).getOutAmount()));
                matterList.add(list.get(i).getMaterialNameM());
            }

            // When data sets already exist, only their values are swapped and both the data and
            // the chart are notified, so the gradient colours set on first creation carry over.
            if (barChartView.getData() != null &&
                    barChartView.getData().getDataSetCount() > 0) {
                // Relies on the existing data holding the two sets created below: index 0 for in
                // and index 1 for out.
                BarDataSet set1 = (BarDataSet) barChartView.getData().getDataSetByIndex(0);
                BarDataSet set2 = (BarDataSet) barChartView.getData().getDataSetByIndex(1);
                set1.setValues(inList);
                set2.setValues(outList);
                barChartView.getData().notifyDataChanged();
                barChartView.notifyDataSetChanged();
            } else {
                BarDataSet dataSet1 = new BarDataSet(inList, "入库");
                BarDataSet dataSet2 = new BarDataSet(outList, "出库");
                dataSet1.setGradientColor(getResources().getColor(R.color.section_blue2),
                        getResources().getColor(R.color.section_blue));
                dataSet2.setGradientColor(getResources().getColor(R.color.section_pink2),
                        getResources().getColor(R.color.section_pink));
                dataSet1.setDrawValues(false);
                dataSet2.setDrawValues(false);
                BarData data = new BarData(dataSet1, dataSet2);
                data.setValueFormatter(new LargeValueFormatter());
                barChartView.setData(data);
            }

            // The bar width has to be set before getGroupWidth, which reads it.
            barChartView.getBarData().setBarWidth(0.2f);

            barChartView.getXAxis().setAxisMinimum(0);
            // Group width = 2 sets × (bar 0.2 + bar space 0.1) + group space 0.4 = 1.0, so each
            // material takes one x unit. With three materials the axis spans 0 to 3, and groupBars
            // lays out the groups from x = 0.
            float groupWidth = barChartView.getBarData().getGroupWidth(0.4f, 0.1f);
            barChartView.getXAxis().setAxisMaximum(0 + groupWidth * list.size());
            barChartView.getXAxis().setValueFormatter(new IndexAxisValueFormatter(matterList));
            barChartView.groupBars(0, 0.4f, 0.1f);
            barChartView.invalidate();
        } else {
            tipTvBar.setVisibility(View.VISIBLE);
            barChartView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateLineChart(List<LineBean> list) {
        if (list != null && !list.isEmpty()) {
            tipTv.setVisibility(View.GONE);
            lineChartView.setVisibility(View.VISIBLE);
            List<Entry> values = new ArrayList<>();
            List<String> unitList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                values.add(new Entry(i, list.get(i).getTotalAmount()));
                String unitName = list.get(i).getSupplyUnitName();
                // getSupplyUnitName must not be null here. Names over 10 characters are cut to
                // their first 10 plus "...", e.g. a 14-character name becomes 13 characters, which
                // keeps the x labels short.
                if (unitName.length() > 10) {
                    unitName = unitName.substring(0, 10) + "...";
                }
                unitList.add(unitName);
            }

            LineDataSet set1 = new LineDataSet(values, "label1");

            LineData data = new LineData(set1);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawCircles(false);
            set1.setFillDrawable(getResources().getDrawable(R.drawable.blue_gradient));
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);
            set1.setDrawFilled(true);
            lineChartView.setData(data);
            lineChartView.getXAxis().setValueFormatter(new IndexAxisValueFormatter(unitList));
            lineChartView.postInvalidate();
        } else {
            tipTv.setVisibility(View.VISIBLE);
            lineChartView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the picker names from projects in list order; once projectStrs is set, that earlier
     * list is returned as it is. projects must be non-null whenever projectStrs is still null.
     */
    private List<String> getProjectStrs() {
        if (projectStrs != null) {
            return projectStrs;
        } else {
            List<String> result = new ArrayList<>();
            for (ProjectNameEntity bean : projects) {
                result.add(bean.getName());
            }
            return result;
        }
    }

    /**
     * 获取汇总数据
     */
    private void getSummaryData() {
        // The guards read the button labels, not the fields: project, start and end must all show
        // text. Otherwise a toast names the first one missing and no request is sent.
        if (TextUtils.isEmpty(btnProject.getText().toString())) {
            ToastUtils.showShortToast("请选择项目");
            return;
        }

        if (TextUtils.isEmpty(btnStartTime.getText().toString())) {
            ToastUtils.showShortToast("请选择开始时间");
            return;
        }

        if (TextUtils.isEmpty(btnEndTime.getText().toString())) {
            ToastUtils.showShortToast("请选择结束时间");
            return;
        }

        // All three requests get the same range and project. Dates are sent as yyyy-MM-dd strings,
        // so the time-of-day part of date1 and date2 is dropped.
        mPresenter.getProjectPie(mUid, TimeUtils.millis2String(date1, "yyyy-MM-dd"),
                TimeUtils.millis2String(date2, "yyyy-MM-dd"), projectId);
        mPresenter.getProjectBar(mUid, TimeUtils.millis2String(date1, "yyyy-MM-dd"),
                TimeUtils.millis2String(date2, "yyyy-MM-dd"), projectId);
        mPresenter.getProjectLine(mUid, TimeUtils.millis2String(date1, "yyyy-MM-dd"),
                TimeUtils.millis2String(date2, "yyyy-MM-dd"), projectId);
    }

}
