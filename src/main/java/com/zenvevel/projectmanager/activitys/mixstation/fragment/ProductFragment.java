/*
 * Shows one month of mixer production data as a line chart with a horizontal legend list, inside a
 * StateLayout that switches among loading, content, empty, error and no-network views. initView
 * reads the project id from the host activity, sets the current month and asks DataPresenter for
 * data. Picking another month updates the month state and sends the request again. The presenter
 * replies through the DataView callbacks, and setCompareData fills the legend and the chart from
 * one response in the same order.
 */
package com.zenvevel.projectmanager.activitys.mixstation.fragment;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixstation.MixStationActivity;
import com.zenvevel.projectmanager.activitys.mixstation.adapter.ProductDataAdapter;
import com.zenvevel.projectmanager.activitys.mixstation.entity.MixerProductDataEntity;
import com.zenvevel.projectmanager.activitys.mixstation.entity.MixersEntity;
import com.zenvevel.projectmanager.activitys.mixstation.presenter.DataPresenter;
import com.zenvevel.projectmanager.activitys.mixstation.view.DataView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.myView.charts.AnimationLineChartView;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.datepicker.MonthPickerDialog;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends LazyLoadFragment<DataView, DataPresenter> implements DataView {
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.data_date)
    TextView dataDate;
    @InjectView(R.id.station_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.chart_view)
    AnimationLineChartView chartView;


    /**
     * Set in initView by casting the host activity, so this fragment must be hosted by
     * MixStationActivity.
     */
    MixStationActivity pActivity;

    private ProductDataAdapter machineAdapter;
    private String mPid = "";
    /**
     * monthDateStr is the yyyy-MM form sent with requests and used to seed the picker, while
     * monthDateText is the label form; both are reassigned together on each selection.
     */
    private String monthDateStr = "";
    private String monthDateText = "";
    private Dialog dateDialog = null;

    /**
     * Legend icons by series position. setCompareData indexes this array by response position and
     * reuses the icons in order after six entries.
     */
    private int[] icons = {R.mipmap.line_blue, R.mipmap.line_red, R.mipmap.line_yellow,
            R.mipmap.line_purple, R.mipmap.line_cyan, R.mipmap.line_green};

    @Override
    protected int getLayoutId() {
        return R.layout.frag_product;
    }

    @Override
    protected DataPresenter initPresenter() {
        return new DataPresenter();
    }


    @Override
    protected void initView() {
        pActivity = (MixStationActivity) getActivity();
        mPid = pActivity.getPid();
        monthDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM");
        monthDateText = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy年MM月");

        dataDate.setText(monthDateText);
        dataDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens on the month last requested, since monthDateStr is updated on every
                // selection.
                showDateDialog(DateUtil.getMonthForString(monthDateStr));
            }
        });

        // Builds machineAdapter before the first request, because setCompareData writes into it.
        initStation();
        // mUid and mPresenter come from LazyLoadFragment; lazyLoad is empty, so this call and
        // month selection are the only places that load data.
        mPresenter.getDataCompareData(mUid, mPid, monthDateStr);
    }

    @Override
    protected void lazyLoad() {
    }

    private void initStation() {

        machineAdapter = new ProductDataAdapter(pActivity);

        LinearLayoutManager manager = new LinearLayoutManager(pActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(machineAdapter);
    }

    private void showDateDialog(List<Integer> dateList) {
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(pActivity);
        // Index 0 of dateList feeds the year and index 1 feeds the month.
        builder.setSelectYear(dateList.get(0) - 1);
        builder.setSelectMonth(dateList.get(1) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));

        builder.setOnDateSelectedListener(new MonthPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Months below 10 get a leading zero to keep the yyyy-MM form: month 3 gives "-03"
                // and month 11 gives "-11".
                String dateStr = dates[0] + "-" + (dates[1] > 9 ? dates[1] : ("0" + dates[1]));
                monthDateText = dates[0] + "年" + (dates[1] > 9 ? dates[1] : ("0" + dates[1])) + "月";
                // Assigned before the request so the label, the next picker seed and the request
                // all use the new month.
                monthDateStr = dateStr;
                dataDate.setText(monthDateText);

                mPresenter.getDataCompareData(mUid, mPid, monthDateStr);
            }

            @Override
            public void onCancel() {
            }
        });
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    public void setCompareData(List<MixerProductDataEntity> data) {

        List<List<MixerProductDataEntity.Data>> chartLists = new ArrayList<>();
        List<MixersEntity> mixers = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MixersEntity entity = new MixersEntity();
            entity.setName(data.get(i).getBhjh());
            entity.setIcon(icons[i % icons.length]);
            mixers.add(entity);

            chartLists.add(data.get(i).getList());
        }
        machineAdapter.setData(mixers);

        chartView.setData(chartLists);

    }


    @Override
    public void showMessage(String msg) {
        // Failures that the presenter does not send to the error or no-network views show up here
        // as tip text on the empty view.
        stateLayout.showEmptyView();
        stateLayout.setTipText(2, msg);
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        stateLayout.showContentView();
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
    }

    @Override
    public void showError() {
        stateLayout.showErrorView();
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }
}
