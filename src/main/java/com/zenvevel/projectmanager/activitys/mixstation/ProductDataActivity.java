/*
 * Shows a month of production data compared across the mixers of one project: a horizontal legend
 * of mixer names and icons above a line chart with one series per mixer. On start it defaults to
 * the current month, reads the project id from the intent and asks the presenter for that month's
 * comparison. Tapping the date opens a month picker, and a chosen month updates the label and
 * repeats the request. The presenter answers through setCompareData and the show and hide methods,
 * which switch the state layout between loading, content, empty, error and no-network views.
 */
package com.zenvevel.projectmanager.activitys.mixstation;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixstation.adapter.ProductDataAdapter;
import com.zenvevel.projectmanager.activitys.mixstation.entity.MixerProductDataEntity;
import com.zenvevel.projectmanager.activitys.mixstation.entity.MixersEntity;
import com.zenvevel.projectmanager.activitys.mixstation.presenter.DataPresenter;
import com.zenvevel.projectmanager.activitys.mixstation.view.DataView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.myView.charts.AnimationLineChartView;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.datepicker.MonthPickerDialog;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductDataActivity extends BaseActivity<DataView, DataPresenter> implements DataView {


    @InjectView(R.id.data_date)
    TextView dataDate;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.station_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.chart_view)
    AnimationLineChartView chartView;
    private String mPid = "";                 // 项目ID
    /**
     * Month in yyyy-MM form, sent to the presenter and parsed back when the picker opens.
     */
    private String monthDateStr = "";         // 月份日期
    /**
     * Same month in display form, yyyy年MM月, shown in dataDate; both places that change the month
     * set this and monthDateStr together.
     */
    private String monthDateText = "";        // 月份日期
    /**
     * Replaced by a newly built dialog on every tap of the date.
     */
    private Dialog dateDialog = null;
    private ProductDataAdapter machineAdapter;
    /**
     * Icons are assigned by mixer index; setCompareData reuses them in order after six mixers.
     */
    private int[] icons = {R.mipmap.line_blue, R.mipmap.line_yellow, R.mipmap.line_purple,
            R.mipmap.line_cyan, R.mipmap.line_red, R.mipmap.line_green};


    @Override
    protected void initView(Bundle savedInstanceState) {
        addEvent();
    }

    @Override
    protected DataPresenter initPresenter() {
        return new DataPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_data;
    }

    @Override
    public void setCompareData(List<MixerProductDataEntity> data) {
        List<List<MixerProductDataEntity.Data>> compareList = new ArrayList<>();       // 数据来自比较的每个拌合机
        List<MixersEntity> mixerEntities = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MixersEntity mixersEntity = new MixersEntity();
            mixersEntity.setName(data.get(i).getBhjh());
            mixersEntity.setIcon(icons[i % icons.length]);
            mixerEntities.add(mixersEntity);
            compareList.add(data.get(i).getList());
        }
        machineAdapter.setData(mixerEntities);
        chartView.setData(compareList);
    }

    private void addEvent() {
        mToolTitle.setText("生成数据");
        // The adapter is created here, before the first request below, because a reply lands in
        // setCompareData, which uses it.
        initStation();
        monthDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM");
        monthDateText = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy年MM月");
        dataDate.setText(monthDateText);
        // Needs the launching intent to carry extras; the pid read here is reused by every later
        // request made from the month picker.
        mPid = getIntent().getExtras().getString("pid");
        // 获取拌合机间的对比
        mPresenter.getDataCompareData(mUid, mPid, monthDateStr);
        dataDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDateDialog reads element 0 of this list as the year and element 1 as the
                // month.
                showDateDialog(DateUtil.getMonthForString(monthDateStr));
            }
        });

    }

    private void initStation() {
        machineAdapter = new ProductDataAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(getItemDecoration(0, 6));
        mRecyclerView.setAdapter(machineAdapter);
    }


    /**
     * Opens a fresh month picker preset to the given month and capped at the current year and
     * month; the builder receives the year and the month each reduced by one.
     */
    private void showDateDialog(List<Integer> time) {
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this);
        builder.setSelectYear(time.get(0) - 1);
        builder.setSelectMonth(time.get(1) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setOnDateSelectedListener(new MonthPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Months below 10 get a leading zero, so month 3 yields -03 and 03月 while month 11
                // stays 11, keeping the yyyy-MM form the presenter and getMonthForString receive.
                String dateStr = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]);
                monthDateText = date[0] + "年" + (date[1] > 9 ? date[1] : "0" + date[1]) + "月";
                // Stored before the request so the next picker opens on this month.
                monthDateStr = dateStr;
                dataDate.setText(monthDateText);
                // 进行获取数据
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
    public void showMessage(String message) {
        // A message replaces the content with the empty view, carrying the message as its tip
        // text.
        stateLayout.showEmptyView();
        stateLayout.setTipText(2, message);
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        // Ending a load switches to the content view whatever the load produced.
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
