/*
 * Shows a yearly list of machinery records for one unit, with a year label that opens a picker.
 * initView reads the project id and start year from MeterialActivity and wires the list and retry
 * listener. lazyLoad then resolves the unit from the parent MeterialFragment and fetches once.
 * Retry, the first load and each accepted year all call getDeviceInfo with the same stored unitId,
 * type and yearDateStr. The presenter answers through setDeviceInfo and the state methods, which
 * switch the StateLayout between content, empty and no-network views.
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
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.material.MeterialActivity;
import com.zenvevel.projectmanager.activitys.material.adapter.DeviceAdapter;
import com.zenvevel.projectmanager.activitys.material.entity.DeviceInfo;
import com.zenvevel.projectmanager.activitys.material.presenter.DeviceInfoPresenter;
import com.zenvevel.projectmanager.activitys.material.view.DeviceInfoView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.datepicker.YearPickerDialog;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * 机械
 */
public class DeviceDetailFragment extends LazyLoadFragment<DeviceInfoView, DeviceInfoPresenter> implements DeviceInfoView {
    @InjectView(R.id.device_tv_time)
    TextView tvTime;
    @InjectView(R.id.device_rv)
    RecyclerView mRecyclerView;
    @InjectView(R.id.device_state_layout)
    StateLayout stateLayout;
    private DeviceAdapter adapter;
    private MeterialActivity mActivity;
    private String mPid;
    private String unitId;
    /**
     * lazyLoad switches this to "0" when the parent reports unit "-1", and nothing sets it back.
     */
    private String type = "1";//1是传类别id,0是标项工程
    /**
     * A four-digit year sent with every fetch; initView seeds it with the current year, and only
     * an accepted picker choice replaces it.
     */
    private String yearDateStr = "";
    private Dialog dateDialog;
    /**
     * Held in seconds, which is why initView multiplies it by 1000 before formatting.
     */
    private long startTime = 0; //项目开工时间
    private int startYear = 0; //项目开工年

    @Override
    protected void initView() {
        mActivity = (MeterialActivity) getActivity();
        mPid = mActivity.getPid();

        startTime = mActivity.getStarTime();
        // millis2String takes milliseconds. The first four characters of the yyyy-MM-dd result are
        // the year, parsed to an int for the picker's lower-bound check.
        String startDate = TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd");
        startYear = Integer.parseInt(startDate.substring(0, 4));

        // The label starts as the bare year, while picker choices later append 年.
        yearDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy");
        tvTime.setText(yearDateStr);
        adapter = new DeviceAdapter(getActivity());
        // The RecyclerView shows this wrapper so items scale in over 300 ms, while setDeviceInfo
        // feeds the inner adapter.
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setDuration(300);
        mRecyclerView.addItemDecoration(getItemDecoration(0, 15));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(animationAdapter);
        mRecyclerView.addOnScrollListener(mOnLoadMoreListener);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry reuses the stored unitId, type and year; before lazyLoad has run, unitId
                // is still null.
                mPresenter.getDeviceInfo(mUid, unitId, type, yearDateStr);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    protected DeviceInfoPresenter initPresenter() {
        return new DeviceInfoPresenter();
    }

    @Override
    protected void lazyLoad() {
        if (isLoad == false) {
            // The unit is read here rather than in initView and is kept in a field, so retries and
            // year changes reuse it.
            unitId = ((MeterialFragment) getParentFragment()).getUnitId();
            // For unit "-1", the request switches to type "0" and sends the project id mPid as the
            // unit id. Both are stored, so every later fetch keeps this choice.
            if (StringUtils.equals("-1", unitId)) {
                type = "0";//标段工程
                unitId = mPid;
            }
            mPresenter.getDeviceInfo(mUid, unitId, type, yearDateStr);
        }
    }

    @Override
    public void hideLoading() {
        // The list only becomes visible through this call, which swaps the state layout to its
        // content view.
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
        // Errors show the same empty view as showEmpty.
        stateLayout.showEmptyView();
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void setDeviceInfo(List<DeviceInfo> deviceInfo) {
        // Hands the list to the inner DeviceAdapter; the animation wrapper around it is what the
        // RecyclerView displays.
        adapter.setData(deviceInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_device;
    }

    @OnClick(R.id.device_tv_time)
    public void onViewClicked() {
        // Turns the stored year string into a list whose first entry presets the picker.
        List<Integer> ymd = DateUtil.getYearForString(yearDateStr);
        showDateDialog(ymd);

    }

    private void showDateDialog(List<Integer> ymd) {
        YearPickerDialog.Builder builder = new YearPickerDialog.Builder(getContext());
        builder.setSelectYear(ymd.get(0) - 1);
        // The picker cannot go past the current year; the lower bound is enforced in
        // onDateSelected instead.
        builder.setMaxYear(DateUtil.getYear());
        builder.setOnDateSelectedListener(new YearPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                String year = dates[0] + "";

                // Accepts the start year itself and any later year. With start year Y, choosing Y
                // or Y+2 updates the label and refetches, while Y-1 only shows a toast and keeps
                // the previous year.
                if (dates[0] > startYear || dates[0] == startYear) {
                    yearDateStr = year;
                    tvTime.setText(yearDateStr + "年");
                    mPresenter.getDeviceInfo(mUid, unitId, type, yearDateStr);
                } else {
                    showToastMeassge("不能小于项目开工时间");
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // A new dialog is built on every tap and kept in dateDialog.
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and cancels whatever RxApiManager holds under the
        // "deviceInfo" key.
        RxApiManager.get().cancel("deviceInfo");
    }
}
