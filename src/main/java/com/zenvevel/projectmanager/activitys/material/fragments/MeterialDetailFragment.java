/*
 * Shows a monthly material assessment list for one unit, with a month label that opens a picker.
 * initView reads the project id and start year and month from MeterialActivity, builds the current
 * "yyyy-MM" month and wires the list. lazyLoad resolves the unit from the parent MeterialFragment
 * and fetches once. Retry, the first load and each accepted month call getMeterialInfo with "1"
 * plus the same stored unitId, type and monthDateStr. The presenter answers through
 * setMeterialInfo and the state methods.
 */
package com.zenvevel.projectmanager.activitys.material.fragments;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.material.MeterialActivity;
import com.zenvevel.projectmanager.activitys.material.adapter.MeterialAdapter;
import com.zenvevel.projectmanager.activitys.material.entity.MeterialInfo;
import com.zenvevel.projectmanager.activitys.material.presenter.MeterialInfoPresenter;
import com.zenvevel.projectmanager.activitys.material.view.MeterialInfoView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.datepicker.MonthPickerDialog;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import java.util.Calendar;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class MeterialDetailFragment extends LazyLoadFragment<MeterialInfoView, MeterialInfoPresenter> implements MeterialInfoView {
    @InjectView(R.id.meterial_detail_tv_time)
    TextView tvTime;
    @InjectView(R.id.meterial_detail_rv)
    RecyclerView mRecyclerView;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    private MeterialAdapter adapter;
    private MeterialActivity mActivity;
    private String mPid;
    private String unitId;
    /**
     * lazyLoad switches this to "0" for unit "-1", and nothing resets it.
     */
    private String type = "1";//1是传类别id,0是标项工程
    /**
     * Year and zero-padded month as "yyyy-MM", sent with each fetch and parsed back by DateUtil
     * when the picker opens.
     */
    private String monthDateStr = "";
    private Dialog dateDialog;
    private long startTime = 0; //项目开工时间
    private int startYear = 0; //项目开工年
    /**
     * Together with startYear, this forms the earliest month the picker accepts.
     */
    private int startMonth = 0; //项目开工月

    @Override
    protected void initView() {
        mActivity = (MeterialActivity) getActivity();
        mPid = mActivity.getPid();


        startTime = mActivity.getStarTime();
        // substring(0, 4) takes the year and substring(5, 7) the two month digits after the first
        // dash; parseInt turns "03" into 3.
        String startDate = TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd");
        startYear = Integer.parseInt(startDate.substring(0, 4));
        startMonth = Integer.parseInt(startDate.substring(5, 7));

        // Calendar.MONTH counts from 0, hence the +1 to get 1 to 12.
        int mouth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String sMouth = "";
        // Months below 10 get a leading zero so the string keeps the yyyy-MM shape: 7 becomes
        // "07", while 11 stays "11".
        if (mouth > 9) {
            sMouth = mouth + "";
        } else {
            sMouth = "0" + mouth;
        }
         monthDateStr = year + "-" + sMouth;

        tvTime.setText(year + "年" + sMouth + "月");
        adapter = new MeterialAdapter(getActivity());
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setDuration(300);
        mRecyclerView.addItemDecoration(getItemDecoration(0, 15));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(animationAdapter);
        mRecyclerView.addOnScrollListener(mOnLoadMoreListener);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry resends "1" with the stored unitId, type and month, the same arguments
                // lazyLoad uses; unitId is null until lazyLoad has run.
                mPresenter.getMeterialInfo("1", unitId, type, monthDateStr);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    protected MeterialInfoPresenter initPresenter() {
        return new MeterialInfoPresenter();
    }

    @Override
    protected void lazyLoad() {
        if (isLoad == false) {
            // Read here and stored, so retries and month changes reuse the same unit.
            unitId = ((MeterialFragment) getParentFragment()).getUnitId();
            // For unit "-1", type "0" is sent with the project id mPid as the unit id, and that
            // choice persists for later fetches.
            if (StringUtils.equals("-1", unitId)) {
                type = "0";//标段工程
                unitId = mPid;
            }
            mPresenter.getMeterialInfo("1", unitId, type, monthDateStr);
        }
    }

    @Override
    public void hideLoading() {
        // The list only becomes visible through this call.
        stateLayout.showContentView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
    }

    @Override
    public void showError() {
        // Errors fall back to the same empty view as showEmpty.
        stateLayout.showEmptyView();
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void setMeterialInfo(MeterialInfo meterialInfo) {
        // The adapter gets the inner materialAssess list as is, so a null meterialInfo throws here
        // and a null list reaches the adapter unchanged.
        adapter.setData(meterialInfo.getMaterialAssess());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_meterial_detail;
    }

    @OnClick(R.id.meterial_detail_tv_time)
    public void onViewClicked() {
        // Parses monthDateStr into year and month entries, at index 0 and 1, which preset the
        // picker.
        List<Integer> ymd = DateUtil.getMonthForString(monthDateStr);
        showDateDialog(ymd);
    }

    private void showDateDialog(List<Integer> ymd) {
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getContext());
        builder.setSelectYear(ymd.get(0) - 1);
        builder.setSelectMonth(ymd.get(1) - 1);
        // The upper bounds come from the current year and from the month entry of today's date;
        // the project-start lower bound is checked in onDateSelected.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1) - 1);
        builder.setOnDateSelectedListener(new MonthPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                String sMonth;
                String year = dates[0] + "";
                // Pads the chosen month the same way initView does, e.g. 3 becomes "03".
                if (dates[1] > 9) {
                    sMonth = dates[1] + "";
                } else {
                    sMonth = "0" + dates[1];
                }
                // sMonth is reused: it now holds the full yyyy-MM value, which becomes
                // monthDateStr only if the checks pass.
                sMonth = year + "-" + sMonth;
                // A later year passes at once, the start year passes only from startMonth on, and
                // an earlier year is rejected. With start month 5 of year Y, month 4 of Y gives
                // the toast, while month 5 of Y and month 1 of Y+1 are accepted.
                if (dates[0] > startYear) {

                } else if (dates[0] == startYear) {

                    if (dates[1] < startMonth) {
                        showToastMeassge("不能小于项目开工时间");
                        // Returning leaves monthDateStr, the label and the list unchanged.
                        return;
                    }
                } else {
                    showToastMeassge("不能小于项目开工时间");
                    return;
                }
                // The stored month changes only after the checks. The padded month is then rebuilt
                // because sMonth was overwritten with the yyyy-MM value.
                monthDateStr = sMonth;
                if (dates[1] > 9) {
                    sMonth = dates[1] + "";
                } else {
                    sMonth = "0" + dates[1];
                }
                // The label wraps the padded month in 年 and 月, the same format initView set.
                tvTime.setText(dates[0] + "年" + sMonth + "月");
                mPresenter.getMeterialInfo("1", unitId, type, monthDateStr);
            }

            @Override
            public void onCancel() {

            }
        });
        // A new dialog is built on every tap and kept in dateDialog.
        dateDialog = builder.create();
        dateDialog.show();
    }
}
