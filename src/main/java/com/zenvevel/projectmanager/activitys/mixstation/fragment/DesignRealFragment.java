/*
 * Shows a horizontal row of DesignEntity items for the pid supplied by the hosting
 * MixStationActivity over a date range, loaded through DesignPresenter. initView takes pid and the
 * project start time from the activity, sets a two-day default range, wires both date labels to a
 * picker and builds the list. lazyLoad makes the first request, and each accepted date change
 * requests again. A picked date is checked against the start time and against the other bound
 * before it is stored. Resume and pause send GLT_IN and GLT_OUT through WebSocketService, and
 * destroy cancels the designReal request key.
 */
package com.zenvevel.projectmanager.activitys.mixstation.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixstation.DesignRealDetailActivity;
import com.zenvevel.projectmanager.activitys.mixstation.MixStationActivity;
import com.zenvevel.projectmanager.activitys.mixstation.adapter.DesignRealAdapter;
import com.zenvevel.projectmanager.activitys.mixstation.entity.DesignEntity;
import com.zenvevel.projectmanager.activitys.mixstation.presenter.DesignPresenter;
import com.zenvevel.projectmanager.activitys.mixstation.view.DesignView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.datepicker.DatePickerDialog;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;

import java.util.List;

public class DesignRealFragment extends LazyLoadFragment<DesignView, DesignPresenter> implements DesignView, View.OnClickListener {
    @InjectView(R.id.rv_compare_mix_statin_frag)
    RecyclerView mRecyclerView;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    private DesignRealAdapter adapter;
    MixStationActivity pActivity;
    private Dialog dateDialog;
    private String beginTime = "";
    private String endTime = "";
    @InjectView(R.id.select_begin_date)
    TextView beginTimeTV;
    @InjectView(R.id.select_end_date)
    TextView endTimeTV;
    private String pid = "";
    /**
     * Compared against picked dates converted to whole seconds, so it is treated as seconds since
     * the epoch.
     */
    private long startTime;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_design_real;
    }

    @Override
    protected void initView() {
        // The cast requires the host to be a MixStationActivity; any other activity throws
        // ClassCastException here.
        pActivity = (MixStationActivity) getActivity();
        pid = pActivity.getPid();
        startTime = pActivity.getStartTime();
        long currentTimeInMillis = System.currentTimeMillis();
        // default range: the last two days
        beginTime = TimeUtils.millis2String(currentTimeInMillis - 2 * 24 * 60 * 60 * 1000, "yyyy-MM-dd");
        endTime = TimeUtils.millis2String(currentTimeInMillis, "yyyy-MM-dd");
        beginTimeTV.setText(beginTime);
        endTimeTV.setText(endTime);
        beginTimeTV.setOnClickListener(this);
        endTimeTV.setOnClickListener(this);
        initRecyclerView();
    }

    @Override
    protected DesignPresenter initPresenter() {
        return new DesignPresenter();
    }

    @Override
    protected void lazyLoad() {
        // isLoad and mUid come from LazyLoadFragment; the first request uses the default range.
        if (!isLoad) {
            mPresenter.getCompareData(mUid, pid, beginTime, endTime);
        }
    }

    private void initRecyclerView() {
        adapter = new DesignRealAdapter(pActivity);
        adapter.setRecItemClick(new RecyclerItemCallback<DesignEntity, DesignRealAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, DesignEntity model, int tag, DesignRealAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Bundle bundle = new Bundle();
                bundle.putString("pid", pid);
                bundle.putInt("type", model.getType());
                // Type 3 only shows a toast; any other type opens DesignRealDetailActivity with
                // the pid and the item's type in the bundle.
                if (model.getType() == 3) {
                    showToastMeassge("其他");
                } else {
                    intent2Activity(DesignRealDetailActivity.class, bundle);
                }

            }
        });
        // Horizontal orientation with scrolling switched off, so the user cannot scroll to items
        // beyond the visible width.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(pActivity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.addItemDecoration(getItemDecoration(10, 5));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void setCompareData(List<DesignEntity> list) {
        // Called by the presenter; adapter is built in initView, so results must not arrive before
        // initView has run.
        adapter.setData(list);
    }

    @Override
    public void showMessage(String msg) {
        // Messages appear as the empty state with msg as its tip text, not as a toast.
        stateLayout.showEmptyView();
        stateLayout.setTipText(2, msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_begin_date:
                showDateDialog(0, DateUtil.getDateForString(beginTime));
                break;
            case R.id.select_end_date:
                showDateDialog(1, DateUtil.getDateForString(endTime));
                break;
        }
    }

    /**
     * falg 0 edits beginTime and falg 1 edits endTime. list holds year, month and day at indexes 0
     * to 2, each passed minus one as the preselection, with today as the maximum date.
     */
    private void showDateDialog(final int falg, List<Integer> list) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(pActivity);
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        builder.setSelectDay(list.get(2) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));


        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Month and day are zero-padded, so 3 and 7 become 03 and 07, giving the
                // yyyy-MM-dd pattern that the range checks parse.
                String strTime = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);
                // seconds, compared with the project start time
                long querytime = TimeUtils.string2Millis(strTime, "yyyy-MM-dd") / 1000;
                // strTime parses to midnight of the picked day, so if startTime falls at noon of
                // some day, picking that same day is rejected because midnight comes before noon.
                if (querytime < startTime) {
                    showToastMeassge("不能小于项目开工时间");
                    return;
                }
                if (falg == 0) {
                    // A begin date equal to the end date passes, since only a strictly later one
                    // is refused; on refusal nothing is stored or fetched.
                    if (querytime > TimeUtils.string2Millis(endTime, "yyyy-MM-dd") / 1000) {
                        showToastMeassge("开始时间不能大于结束时间！");
                        return;
                    }
                    beginTime = strTime;
                    beginTimeTV.setText(beginTime);
                    mPresenter.getCompareData(mUid, pid, beginTime, endTime);
                } else if (falg == 1) {
                    // An end date equal to the begin date is accepted in the same way; only a
                    // strictly earlier one is refused.
                    if (querytime < TimeUtils.string2Millis(beginTime, "yyyy-MM-dd") / 1000) {

                        showToastMeassge("结束时间不能小于开始时间！");
                        return;
                    }
                    endTime = strTime;
                    endTimeTV.setText(endTime);
                    mPresenter.getCompareData(mUid, pid, beginTime, endTime);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dateDialog = builder.create();
        dateDialog.show();
    }



    /**
     * The state callbacks map one to one onto stateLayout's loading, content, empty, error and
     * no-network views.
     */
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


    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume and paired with GLT_OUT in onPause, so each visible period of the
        // fragment is bracketed by one message of each kind.
        WebSocketService.sendMessage(Constant.GLT_IN);
    }

    @Override
    public void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.GLT_OUT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels whatever RxApiManager holds under the designReal key once the fragment is
        // destroyed.
        RxApiManager.get().cancel("designReal");
    }
}
