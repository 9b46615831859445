/*
 * Shows one month of project output value: plan and actual totals, a completion-percentage wave
 * and a per-item bar chart. initView reads the type, project id and start time from the hosting
 * BimProgressActivity, sets tunnel, bridge or subgrade labels, and starts on the current month.
 * lazyLoad then asks ValuePresenter for that month, and the presenter answers through
 * setProjectValue. The month can be stepped with the arrow images or picked in a month dialog.
 * Both paths check the choice against the project start month, then store monthDateStr, update
 * monthDate and request the data again.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.app.Dialog;
import android.view.View;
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
import com.zenvevel.projectmanager.myView.datepicker.MonthPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class FragmentMonth extends LazyLoadFragment<ValueView, ValuePresenter> implements ValueView {

    @InjectView(R.id.circle_progress_view)
    WaveView waveView;
    @InjectView(R.id.real_value)
    NumberRunningTextView realValue;
    @InjectView(R.id.plan_value)
    NumberRunningTextView planValue;
    @InjectView(R.id.month_chart)
    BarView monthChart;
    @InjectView(R.id.month_date)
    TextView monthDate;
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
     * Passed to waveView.setBorder together with mBorderColor, which initView loads from
     * resources.
     */
    private int mBorderWidth = 30;
    private WaveHelper mWaveHelper;
    private int mBorderColor;

    /**
     * Selects the label set in initParentValue and is sent with every request; valueType is never
     * changed in this class and always goes out as 1.
     */
    private int mType = 1;//1 隧道 2桥梁 3路基
    private int valueType = 1;
    /**
     * The selected month as "yyyy-MM", for example "2024-05"; it is the key every presenter
     * request uses.
     */
    private String monthDateStr = "";
    private long startTime = 0;
    private int startYear = 0;
    private int startMonth = 0;
    private String mPid = "";
    private Dialog dateDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_moth_value;
    }

    @Override
    protected void initView() {
        // The cast requires the host activity to be a BimProgressActivity.
        BimProgressActivity activity = (BimProgressActivity) getActivity();
        mType = activity.getType();
        mPid = activity.getPid();
        startTime = activity.getStarTime();
        // startTime is multiplied by 1000 because it is treated as seconds. For "2023-03-15",
        // substring(0,4) gives 2023 and substring(5,7) gives 3. These two values are the lower
        // bound for both ways of changing the month.
        startYear = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(0, 4));
        startMonth = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(5, 7));
        initParentValue();
        // Starting on the current month also sets the upper bound that dateChange enforces for
        // forward steps.
        monthDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM");
        monthDate.setText(monthDateStr);

        mBorderColor = getResources().getColor(R.color.wave_border_color);
        waveView.setBorder(mBorderWidth, mBorderColor);
        // mWaveHelper exists only after initView, yet setProjectValue, onPause and onResume all
        // call it.
        mWaveHelper = new WaveHelper(waveView);
        waveView.setShapeType(WaveView.ShapeType.CIRCLE);
        waveView.setWaveColor(getResources().getColor(R.color.wave_light_color),
                getResources().getColor(R.color.wave_deep_color));

    }

    /**
     * If mType is anything other than 1, 2 or 3, none of the three labels is changed.
     */
    private void initParentValue() {
        if (mType == 1) {//隧道
            bimValuePercentReal.setText("隧道实际完成率");
            parentPlan.setText("隧道计划产值(万)");
            parentReal.setText("隧道实际产值(万)");
        } else if (mType == 2) {//桥梁
            bimValuePercentReal.setText("桥梁实际完成率");
            parentPlan.setText("桥梁计划产值(万)");
            parentReal.setText("桥梁实际产值(万)");
        } else if (mType == 3) {//路基
            bimValuePercentReal.setText("路基实际完成率");
            parentPlan.setText("路基计划产值(万)");
            parentReal.setText("路基实际产值(万)");
        }
    }

    @Override
    protected ValuePresenter initPresenter() {
        return new ValuePresenter();
    }

    @Override
    protected void lazyLoad() {
        // isLoad comes from LazyLoadFragment; a request is made only while it is false.
        if (!isLoad) {
            mPresenter.getBimProjectValue(mUid,mPid, mType, valueType, monthDateStr);
        }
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
    public void showNoNet() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void setProjectValue(ValueEntity entity) {
        realValue.setContent(entity.getFactValue() + "");
        planValue.setContent(entity.getPlanValue() + "");
        mWaveHelper.setPercent(entity.getPercent());
        mWaveHelper.start();
        initChartData(entity.getList());
    }

    private void initChartData(List<ValueEntity.Sub> list) {
        // Builds three parallel lists in entity order: item names, actual values (tops) and plan
        // values (bottoms). setData receives the plan list before the actual list.
        List<String> top = new ArrayList<>();
        List<Float> tops = new ArrayList<>();
        List<Float> bottoms = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            float fact = list.get(i).getFactValue();
            float plan = list.get(i).getPlanValue();
            tops.add(fact);
            bottoms.add(plan);
            top.add(list.get(i).getName());
        }
        int[] colors = new int[]{getResources().getColor(R.color.bim_bar_one), getResources().getColor(R.color.main_color)};
        monthChart.setColors(colors);
        monthChart.setData(top, bottoms, tops);
        monthChart.starAnimation();
    }

    private void showDateDialog(List<Integer> list) {
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getContext());
        // The picker is preset from the list parsed out of monthDateStr, minus one, and capped at
        // today's year and month.
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setOnDateSelectedListener(new MonthPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] value) {
                // value[0] is the year and value[1] the month. The month is padded so 5 becomes
                // "05" and the result keeps the "yyyy-MM" form. With a start of 2023-03, picking
                // 2023-02 is rejected with a toast, while 2023-03 or any month of 2024 is accepted
                // and requested.
                String monthStr = value[1] > 9 ? String.valueOf(value[1]) : "0" + value[1];
                String dateStr = value[0] + "-" + monthStr;
                if (value[0] > startYear || (value[0] == startYear && value[1] >= startMonth)) {
                    monthDateStr = dateStr;
                    monthDate.setText(monthDateStr);
                    mPresenter.getBimProjectValue(mUid, mPid, mType, valueType, monthDateStr);
                } else {
                    showToastMeassge("不能小于项目开工时间");
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dateDialog = builder.create();
        dateDialog.show();

    }

    @Override
    public void onDestroyView() {
        // The open dialog is dismissed before the view is torn down. ButterKnife.reset then nulls
        // the injected fields, so nothing may touch them after this point.
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
        dateDialog = null;
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.month_date, R.id.img_date_left, R.id.img_date_right})
    public void onViewClicked(View view) {
        // The left arrow steps back one month (type 1), the right arrow steps forward (type 0),
        // and the month text opens the picker.
        switch (view.getId()) {
            case R.id.img_date_left:
                dateChange(1);
                break;
            case R.id.img_date_right:
                dateChange(0);
                break;
            case R.id.month_date:
                showDateDialog(DateUtil.getMonthForString(monthDateStr));
                break;
        }
    }

    private void dateChange(int type) {
        // Parses the displayed text, which must contain a dash in the "yyyy-MM" form.
        String strMonth = monthDate.getText().toString().split("-")[1];
        String strYear = monthDate.getText().toString().split("-")[0];
        int month = Integer.parseInt(strMonth);
        int year = Integer.parseInt(strYear);
        // A forward step from the current month is silently ignored, while a back step from the
        // start month shows a toast.
        if (monthDateStr.equals(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM")) && type == 0) {
            return;
        }
        if (month == startMonth && year == startYear && type == 1) {
            showToastMeassge("不能小于项目开工时间");
            return;
        }
        switch (type) {
            case 0://+
                // Examples: forward from 2023-12 gives 2024-01, forward from 2023-08 gives
                // "2023-09", back from 2024-01 gives 2023-12, and back from 2023-10 gives
                // "2023-09".
                if (month == 12) {
                    monthDateStr = (year + 1) + "-01";
                } else {
                    monthDateStr = year + "-" + ((month < 9) ? "0" + (month + 1) : month + 1);
                }
                break;
            case 1://-
                if (month == 1) {
                    monthDateStr = (year - 1) + "-12";
                } else {
                    monthDateStr = year + "-" + ((month <= 10) ? "0" + (month - 1) : (month - 1));
                }
                break;
        }
        // Every step that passes the checks updates the text and requests the new month.
        monthDate.setText(monthDateStr);
        mPresenter.getBimProjectValue(mUid, mPid, mType, valueType, monthDateStr);
    }

    @Override
    public void onPause() {
        // The wave animation stops while the fragment is paused and restarts on resume.
        super.onPause();
        mWaveHelper.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWaveHelper.start();
    }
}
