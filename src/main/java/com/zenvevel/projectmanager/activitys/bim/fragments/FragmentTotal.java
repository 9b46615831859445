/*
 * Shows the output-value summary for a tunnel, bridge or subgrade project: a wave gauge for the
 * completion percentage, two animated number texts and a bar chart comparing planned and actual
 * values per entry. initView reads the type and project id from BimProgressActivity, sets the
 * labels by type and styles the wave. lazyLoad asks ValuePresenter for the data, and
 * setProjectValue feeds in the numbers, the percentage and the chart. The wave animation runs from
 * onResume and is cancelled in onPause.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.widget.TextView;

import butterknife.InjectView;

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

import java.util.ArrayList;
import java.util.List;

public class FragmentTotal extends LazyLoadFragment<ValueView, ValuePresenter> implements ValueView {

    @InjectView(R.id.circle_progress_view)
    WaveView waveView;
    @InjectView(R.id.real_value)
    NumberRunningTextView realValue;
    @InjectView(R.id.plan_value)
    NumberRunningTextView planValue;
    @InjectView(R.id.month_chart)
    BarView monthChart;
    @InjectView(R.id.parent_plan_value)
    TextView parentPlan;
    @InjectView(R.id.parent_real_value)
    TextView parentReal;
    @InjectView(R.id.bim_value_percent_real)
    TextView bimValuePercentReal;

    private WaveHelper mWaveHelper;
    private int mBorderColor;

    /**
     * mType selects the label set in initParentValue and is sent with the fixed valueType in the
     * value request.
     */
    private int mType = 1, valueType = 3;
    private String mPid = "";
    private int mBorderWidth = 30;

    @Override
    protected void initView() {

        mType = ((BimProgressActivity) getActivity()).getType();
        mPid = ((BimProgressActivity) getActivity()).getPid();

        initParentValue();

        // Border width and colour are applied before WaveHelper is created around the view; the
        // helper later drives the level given by setPercent.
        mBorderColor = getResources().getColor(R.color.wave_border_color);
        waveView.setBorder(mBorderWidth, mBorderColor);
        mWaveHelper = new WaveHelper(waveView);

        waveView.setShapeType(WaveView.ShapeType.CIRCLE);
        waveView.setWaveColor(
                getResources().getColor(R.color.wave_light_color),
                getResources().getColor(R.color.wave_deep_color));
    }

    private void initParentValue() {
        // Label text depends on mType: 1 for tunnel, 2 for bridge, 3 for subgrade. Any other value
        // leaves the layout's own labels unchanged.
        if (mType == 1) {
            bimValuePercentReal.setText("隧道实际完成率");
            parentPlan.setText("隧道开累产值(万元)");
            parentReal.setText("隧道总产值(万元)");

        } else if (mType == 2) {
            bimValuePercentReal.setText("桥梁实际完成率");
            parentPlan.setText("桥梁开累产值(万元)");
            parentReal.setText("桥梁总产值(万元)");
        } else if (mType == 3) {
            bimValuePercentReal.setText("路基实际完成率");
            parentPlan.setText("路基开累产值(万元)");
            parentReal.setText("路基总产值(万元)");
        }
    }

    @Override
    protected ValuePresenter initPresenter() {
        return new ValuePresenter();
    }

    @Override
    protected void lazyLoad() {
        // Requests the value summary only while isLoad is false; the result arrives in
        // setProjectValue.
        if (!isLoad) {
            mPresenter.getBimProjectValue(mUid, mPid, mType, valueType, "");
        }
    }

    @Override
    public void setProjectValue(ValueEntity valueData) {

        planValue.setContent(valueData.getFactValue() + "");
        realValue.setContent(valueData.getPlanValue() + "");

        // The percentage sets the wave level, and start runs its animation, which onPause cancels
        // and onResume restarts.
        mWaveHelper.setPercent(valueData.getPercent());
        mWaveHelper.start();

        initChartData(valueData.getList());

    }

    /**
     * Builds three parallel lists in one pass, so index i holds the name, plan value and actual
     * value of the same entry; an empty list gives empty series.
     */
    private void initChartData(List<ValueEntity.Sub> list) {

        List<String> months = new ArrayList<>();
        List<Float> factList = new ArrayList<>();
        List<Float> planList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            float factValue = list.get(i).getFactValue();
            float planValue = list.get(i).getPlanValue();
            factList.add(factValue);
            planList.add(planValue);

            months.add(list.get(i).getName());
        }

        // Two colours, one per series, are applied before the data is set and the animation
        // starts.
        int[] colors = {
                getResources().getColor(R.color.bim_bar_one),
                getResources().getColor(R.color.main_color)};
        monthChart.setColors(colors);
        monthChart.setData( months, planList, factList);
        monthChart.starAnimation();
    }

    /**
     * These state callbacks are left empty, so loading, empty, error and no-network states change
     * nothing on this screen.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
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

    @Override
    public void onPause() {
        super.onPause();
        // Stops the wave animation while the fragment is paused; onResume starts it again.
        mWaveHelper.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWaveHelper.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_total_value;
    }

}
