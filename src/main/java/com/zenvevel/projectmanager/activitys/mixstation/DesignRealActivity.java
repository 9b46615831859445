/*
 * Shows a design-versus-actual comparison for one project over a date range, as a row of items.
 * initView reads the project id and start time from the intent, sets the range to the last two
 * days and asks the presenter for data. The presenter answers through setCompareData and the state
 * callbacks, which switch the StateLayout between views. Each date label opens a picker, and every
 * accepted pick updates the range and repeats the request. Tapping an item opens the detail screen
 * with the project id and the item type.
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
import com.zenvevel.projectmanager.activitys.mixstation.adapter.DesignRealAdapter;
import com.zenvevel.projectmanager.activitys.mixstation.entity.DesignEntity;
import com.zenvevel.projectmanager.activitys.mixstation.presenter.DesignPresenter;
import com.zenvevel.projectmanager.activitys.mixstation.view.DesignView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.datepicker.DatePickerDialog;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;

import java.util.List;

public class DesignRealActivity extends BaseActivity<DesignView, DesignPresenter> implements DesignView, View.OnClickListener {

    @InjectView(R.id.select_begin_date)
    TextView beginTimeTV;
    @InjectView(R.id.select_end_date)
    TextView endTimeTV;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.chart_list)
    RecyclerView mRecyclerView;
    private Dialog dateDialog;
    private DesignRealAdapter adapter;
    /**
     * Project start, from the intent's "time" extra; the date checks compare it with seconds, not
     * milliseconds.
     */
    private long startTime;
    /**
     * Range bounds kept as yyyy-MM-dd strings: they are shown in the labels, parsed back for the
     * checks and sent to the presenter, so they must stay in that format.
     */
    private String beginTime = "";
    private String endTime = "";
    private String pid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_design_real;
    }

    @Override
    protected DesignPresenter initPresenter() {
        return new DesignPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("实际设计对比");
        // getExtras() is read without a null check, so the caller must supply the pid and time
        // extras.
        pid = getIntent().getExtras().getString("pid");
        startTime = getIntent().getExtras().getLong("time");
        long currentTime = System.currentTimeMillis();
        // 48 hours is 172,800,000 ms, which fits in int arithmetic, so the begin date is the
        // calendar day two days back: today the 10th gives the 8th.
        beginTime = TimeUtils.millis2String((currentTime - 48 * 3600 * 1000), "yyyy-MM-dd");
        endTime = TimeUtils.millis2String(currentTime, "yyyy-MM-dd");
        beginTimeTV.setText(beginTime);
        endTimeTV.setText(endTime);
        beginTimeTV.setOnClickListener(this);
        endTimeTV.setOnClickListener(this);
        // The adapter has to exist before the request below, because setCompareData writes into
        // it.
        initRecyclerView();
        mPresenter.getCompareData(mUid, pid, beginTime, endTime);
    }

    private void initRecyclerView() {
        adapter = new DesignRealAdapter(this);
        adapter.setRecItemClick(new RecyclerItemCallback<DesignEntity, DesignRealAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, DesignEntity model, int tag, DesignRealAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Bundle bundle = new Bundle();
                bundle.putString("pid", pid);
                bundle.putInt("type", model.getType());
                // Type 3 only shows a toast; every other type opens DesignRealDetailActivity,
                // which reads the pid and type from this bundle.
                if (model.getType() == 3) {
                    showToastMeassge("其他");
                } else {
                    intent2Activity(DesignRealDetailActivity.class, bundle);
                }
            }
        });
        // Horizontal layout with horizontal scrolling turned off, so the user cannot scroll the
        // row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//禁止滚动
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.addItemDecoration(getItemDecoration(10, 0));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setCompareData(List<DesignEntity> data) {
        adapter.setData(data);
    }

    @Override
    public void showMessage(String message) {
        // A server message replaces the content with the empty view and puts the text in its tip
        // slot 2.
        stateLayout.showEmptyView();
        stateLayout.setTipText(2, message);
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

    @Override
    public void onClick(View v) {
        // Each label opens the picker preloaded with its own current value. The flag 0 or 1 tells
        // the callback which bound to update.
        switch (v.getId()) {
            case R.id.select_begin_date:
                showDateDialog(0, DateUtil.getDateForString(beginTime));
                break;
            case R.id.select_end_date:
                showDateDialog(1, DateUtil.getDateForString(endTime));
                break;
        }
    }

    /*
    选择时间
     */
    private void showDateDialog(final int falg, List<Integer> date) {
        // The picker's initial selection gets the first three parsed entries, each minus one. Its
        // upper limits are today's year, month and day.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setSelectYear(date.get(0) - 1);
        builder.setSelectMonth(date.get(1) - 1);
        builder.setSelectDay(date.get(2) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // A month or day below 10 gets a leading zero, so month 3 and day 7 become
                // "-03-07", matching the yyyy-MM-dd pattern parsed on the next line.
                String dateStr = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);
                // Divided by 1000 to give seconds, the unit startTime is compared in.
                long dateMills = TimeUtils.string2Millis(dateStr, "yyyy-MM-dd") / 1000;
                // A pick before the project start is rejected for either bound, and nothing
                // changes.
                if (dateMills < startTime) {
                    showToastMeassge("不能小于项目开工时间");
                } else {
                    if (falg == 0) {
                        // A begin later than the end is rejected. A begin equal to the end passes,
                        // giving a one-day range.
                        if (dateMills > TimeUtils.string2Millis(endTime, "yyyy-MM-dd") / 1000) {
                            showToastMeassge("开始时间不能大于结束时间！");
                            return;
                        }
                        beginTime = dateStr;
                        beginTimeTV.setText(beginTime);
                        // The full range is requested again after every accepted change.
                        mPresenter.getCompareData(mUid, pid, beginTime, endTime);
                    } else if (falg == 1) {
                        // The end date is checked against the begin date, just as a new begin
                        // date is checked against the end date.
                        if (dateMills < TimeUtils.string2Millis(beginTime, "yyyy-MM-dd") / 1000) {
                            showToastMeassge("结束时间不能小于开始时间！");
                            return;
                        }
                        endTime = dateStr;
                        endTimeTV.setText(endTime);
                        mPresenter.getCompareData(mUid, pid, beginTime, endTime);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // A new dialog is built on each click; the field keeps only the latest one.
        dateDialog = builder.create();
        dateDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // GLT_IN is sent on each resume and GLT_OUT on each pause, so the two messages bracket the
        // time this screen is in the foreground.
        WebSocketService.sendMessage(Constant.GLT_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.GLT_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the screen is destroyed, cancels the requests kept in RxApiManager under the
        // "designReal" tag.
        RxApiManager.get().cancel("designReal");
    }
}
