/*
 * Shows one project's planned and actual output for a selected year: totals in running-number
 * views, a completion percentage in an animated wave, and per-item bars. initView reads the type,
 * project id and start time from the hosting BimProgressActivity and shows the current year.
 * lazyLoad, the arrow buttons and the year picker all request data from ValuePresenter, which
 * delivers it through setProjectValue. yearDateStr holds the selected year sent with every
 * request, and the start year is the lower bound for selection. The wave animation stops in
 * onPause and restarts in onResume.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.BimProgressActivity;
import com.zenvevel.projectmanager.activitys.bim.entity.ValueEntity;
import com.zenvevel.projectmanager.activitys.bim.presenter.ValuePresenter;
import com.zenvevel.projectmanager.activitys.bim.view.ValueView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.myView.WaveHelper;
import com.zenvevel.projectmanager.myView.WaveView;
import com.zenvevel.projectmanager.myView.charts.BarView;
import com.zenvevel.projectmanager.myView.charts.NumberRunningTextView;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.datepicker.YearPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class FragmentYear extends LazyLoadFragment<ValueView, ValuePresenter> implements ValueView {
    @InjectView(R.id.parent_plan_value)
    TextView parentPlan;
    @InjectView(R.id.parent_real_value)
    TextView parentReal;
    @InjectView(R.id.img_date_left)
    ImageView imgDateLeft;
    @InjectView(R.id.img_date_right)
    ImageView imgDateRight;
    @InjectView(R.id.bim_value_percent_real)
    TextView bimValuePercentReal;
    /**
     * mType picks the label set in initParentValue (1, 2 or 3) and is sent with each request;
     * valueType is passed unchanged to every presenter call.
     */
    private int mType = 1;
    private int valueType = 2;
    private String mPid = "";
    @InjectView(R.id.circle_progress_view)
    WaveView waveView;//水波纹
    @InjectView(R.id.real_value)
    NumberRunningTextView realValue;
    @InjectView(R.id.plan_value)
    NumberRunningTextView planValue;
    @InjectView(R.id.month_chart)
    BarView monthChart;
    @InjectView(R.id.month_date)
    TextView yearDate;
    private String yearDateStr = "";
    /**
     * startTime is in seconds, since initView multiplies it by 1000 before formatting; startYear
     * is its year and is the earliest selectable year.
     */
    private long startTime = 0;
    private int startYear = 0;
    private Dialog dateDialog;
    private WaveHelper mWaveHelper;
    private int mBorderColor;
    private int mBorderWidth = 30;

    @Override
    protected ValuePresenter initPresenter() {
        return new ValuePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_moth_value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs on the root view that the base class inflated, so the finder searches
        // that layout for the bound ids.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // A year picker that is still open is dismissed before the view is torn down and the bound
        // fields are cleared.
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    protected void initView() {
        // The cast requires the host to be BimProgressActivity; any other host fails with a
        // ClassCastException.
        BimProgressActivity activity = (BimProgressActivity) getActivity();
        mType = activity.getType();
        mPid = activity.getPid();
        startTime = activity.getStarTime();
        // The first four characters of the yyyy-MM-dd string are the year digits, which are parsed
        // into startYear.
        String start_year = TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(0, 4);
        startYear = Integer.parseInt(start_year);
        initParentValue();
        yearDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy");
        yearDate.setText(yearDateStr);
        //设置水波纹
        mBorderColor = getResources().getColor(R.color.wave_border_color);
        waveView.setBorder(mBorderWidth, mBorderColor);
        // WaveHelper is created only here, so setProjectValue, onPause and onResume all rely on
        // initView having run first.
        mWaveHelper = new WaveHelper(waveView);
        waveView.setShapeType(WaveView.ShapeType.CIRCLE);
        waveView.setWaveColor(
                getResources().getColor(R.color.wave_light_color),
                getResources().getColor(R.color.wave_deep_color));
    }

    private void initParentValue() {
        // Any mType other than 1, 2 or 3 leaves the texts from the layout unchanged.
        if (mType == 1) {
            bimValuePercentReal.setText("隧道实际完成率");
            parentPlan.setText("隧道计划产值(万)");
            parentReal.setText("隧道实际产值(万)");
        } else if (mType == 2) {
            bimValuePercentReal.setText("桥梁实际完成率");
            parentPlan.setText("桥梁计划产值(万)");
            parentReal.setText("桥梁实际产值(万)");
        } else if (mType == 3) {
            bimValuePercentReal.setText("路基实际完成率");
            parentPlan.setText("路基计划产值(万)");
            parentReal.setText("路基实际产值(万)");
        }
    }

    @Override
    protected void lazyLoad() {
        // The request is sent only while the base class's isLoad flag is false, using the year
        // that initView set.
        if (!isLoad) {
            mPresenter.getBimProjectValue(mUid, mPid, mType, valueType, yearDateStr);
        }
    }

    @Override
    public void setProjectValue(ValueEntity datas) {
        // Appending an empty string converts the numeric values into the String form that
        // setContent takes.
        realValue.setContent(datas.getFactValue() + "");
        planValue.setContent(datas.getPlanValue() + "");
        mWaveHelper.setPercent(datas.getPercent());
        mWaveHelper.start();
        initChartData(datas.getList());
    }

    /**
     * 设置柱状图数据
     */
    private void initChartData(List<ValueEntity.Sub> data) {
        // The three lists are filled in step, so index i in each describes the same sub-item; an
        // empty list gives empty bar data.
        List<String> name = new ArrayList<>();
        List<Float> real_value = new ArrayList<>();
        List<Float> plan_value = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            float real = data.get(i).getFactValue();
            float plan = data.get(i).getPlanValue();
            real_value.add(real);
            plan_value.add(plan);
            name.add(data.get(i).getName());
        }
        // Two colors are given, one per series; setData receives the plan values before the real
        // values.
        int[] colors = {getResources().getColor(R.color.bim_bar_one), getResources().getColor(R.color.main_color),};
        monthChart.setColors(colors);
        monthChart.setData(name, plan_value, real_value);
        monthChart.starAnimation();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showNoNet() {

    }

    /**
     * 展示时间框
     */
    private void showDateDialog(List<Integer> dates) {
        YearPickerDialog.Builder builder = new YearPickerDialog.Builder(getContext());
        // dates.get(0) is the year parsed from yearDateStr, and the picker opens one year below
        // it, with the current year as its maximum.
        builder.setSelectYear((int) dates.get(0) - 1);//设置默认值
        builder.setMaxYear(DateUtil.getYear());//设置最大值
        builder.setOnDateSelectedListener(new YearPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                String yearDate = date[0] + "";
                // A year before startYear is rejected with a toast, which leaves both the
                // selection and the shown data unchanged.
                if (date[0] < startYear) {
                    showToastMeassge("不能小于项目开工时间");
                    return;
                }
                yearDateStr = yearDate;
                FragmentYear.this.yearDate.setText(yearDateStr);
                mPresenter.getBimProjectValue(mUid, mPid, mType, valueType, yearDateStr);
            }

            @Override
            public void onCancel() {

            }
        });
        dateDialog = builder.create();
        dateDialog.show();
    }


    /**
     * 时间选择加减控件
     */
    private void dateChange(int i) {
        // i is 0 to step forward (right arrow) and 1 to step back (left arrow); the year is read
        // from the TextView, which every change keeps equal to yearDateStr.
        int year = Integer.parseInt(yearDate.getText().toString());
        String todayYear = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy");
        // Stepping forward from the current year is ignored silently, so the selection never goes
        // past today's year through the arrows.
        if (yearDateStr.equals(todayYear)) {
            if (i == 0) {
                return;
            }
        }
        // Only a year exactly equal to startYear blocks stepping back, and it shows the same toast
        // as the picker.
        if (year == startYear) {
            if (i == 1) {
                showToastMeassge("不能小于项目开工时间");
                return;
            }
        }
        switch (i) {
            case 0://加
                yearDateStr = "" + (year + 1);
                break;
            case 1://减
                yearDateStr = "" + (year - 1);
                break;
            default:
                break;
        }
        yearDate.setText(yearDateStr);
        // The request goes out only after both yearDateStr and the label hold the new year, and it
        // sends that string.
        mPresenter.getBimProjectValue(mUid, mPid, mType, valueType, yearDateStr);
    }


    @OnClick({R.id.img_date_left, R.id.img_date_right, R.id.month_date})
    public void onViewClicked(View view) {
        // The left arrow steps back, the right arrow steps forward, and the year text opens the
        // picker at the selected year.
        switch (view.getId()) {
            case R.id.img_date_left:
                dateChange(1);
                break;
            case R.id.img_date_right:
                dateChange(0);
                break;
            case R.id.month_date:
                showDateDialog(DateUtil.getYearForString(yearDateStr));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here and starting again in onResume keeps the wave animating only while the
        // fragment is resumed.
        mWaveHelper.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWaveHelper.start();
    }

}
