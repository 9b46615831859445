/*
 * Shows the same per-file progress comparison as the month screen, but over a seven-day week.
 * initView reads the type, the project id and the start time from the hosting BimProgressActivity
 * and opens on the current week. The arrows move sDate and eDate by whole weeks, and the week's
 * dates become the request range. Refreshing the list fetches the file list. setBimFileData then
 * leads getDetailData to request the comparison for the file on the current page, and
 * setProgressCompareData loads the results into the adapter.
 */
package com.zenvevel.projectmanager.activitys.bim.frag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.BimProgressActivity;
import com.zenvevel.projectmanager.activitys.bim.BimUnityActivity;
import com.zenvevel.projectmanager.activitys.bim.adapter.BimFileAdapter;
import com.zenvevel.projectmanager.activitys.bim.entity.BimFileEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressCompareEntity;
import com.zenvevel.projectmanager.activitys.bim.presenter.ProgressNewPresenter;
import com.zenvevel.projectmanager.activitys.bim.view.ProgressNewView;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.listener.OnClickUnityListener;
import com.zenvevel.projectmanager.myView.MPagerSnapHelper;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.SnapHelper;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.Date;
import java.util.List;

public class FragmentProWeek extends BaseFragment<ProgressNewView, ProgressNewPresenter> implements ProgressNewView, SRecyclerView.OnRefreshCallBack {

    @InjectView(R.id.day_start_date)
    TextView dayStartDate;
    @InjectView(R.id.day_end_date)
    TextView dayEndDate;
    @InjectView(R.id.list_view)
    SRecyclerView listView;

    private BimFileAdapter adapter = null;

    private String dayDateStr = "";

    private int mType = 1;
    private String mPid = "";
    private long startTime = 0;
    private int startYear = 0;
    private int startMonth = 0;
    private int startDay = 0;

    private String beginTime = "", endTime = "";
    private LinearLayoutManager layoutManager = null;
    private int currentPosition = 0;
    private int mCid = 0;
    private List<BimFileEntity.ListBean> listBimBeans = null;

    private String dayStartDateStr = "", dayEndDateStr = "";
    /**
     * mDate is the moment the fragment was created. sDate and eDate are the first and last day of
     * the week shown.
     */
    private Date mDate = new Date(), sDate = null, eDate = null;
    /**
     * The project start as "yyyy-MM-dd"; dateChange tests it against the current range to block
     * going back past the start.
     */
    private String startDate = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_progress_week;
    }

    @Override
    protected void initView() {
        mType = ((BimProgressActivity) getActivity()).getType();
        mPid = ((BimProgressActivity) getActivity()).getPid();
        startTime = ((BimProgressActivity) getActivity()).getStarTime();
        startDate = TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd");
        startYear = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(0, 4));
        startMonth = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(5, 7));
        // Characters 0-3, 5-6 and 8 to the end of the formatted start date give the year, month
        // and day.
        startDay = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(8, TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").length()));

        // Monday of the current week (getDay() is 0 on Sunday)
        sDate = DateTimeUtils.subDateTime(mDate, (mDate.getDay() + 6) % 7 * 24);
        // The offset is in hours: Sunday (0) goes back (0+6)%7*24 = 144, Wednesday (3) goes back
        // 48, and Monday goes back 0.
        dayStartDateStr = DateTimeUtils.formatDateTime(sDate, "yyyy-MM-dd");
        // 144 hours after Monday is the Sunday of the same week.
        eDate = DateTimeUtils.addDateTime(sDate, 144);
        dayEndDateStr = DateTimeUtils.formatDateTime(eDate, "yyyy-MM-dd");
        dayStartDate.setText(dayStartDateStr);
        dayEndDate.setText(dayEndDateStr);

        getBeginAndEndTime();
        initRecyclerView();
    }

    @Override
    protected ProgressNewPresenter initPresenter() {
        return new ProgressNewPresenter();
    }

    /**
     * The request range is simply the displayed week.
     */
    private void getBeginAndEndTime() {
        beginTime = dayStartDateStr;
        endTime = dayEndDateStr;
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        adapter = new BimFileAdapter(null, mType);
        adapter.setOnClickUnityListener(new OnClickUnityListener() {
            @Override
            public void OnClickUnity() {
                Bundle bundle = new Bundle();
                bundle.putString("pid", mPid);
                bundle.putInt("cid", mCid);
                bundle.putInt("type", mType);
                intent2Activity(BimUnityActivity.class, bundle);
            }
        });
        // Registers this fragment as the refresh callback, so onRefresh starts every reload.
        listView.setLayoutManager(layoutManager).setAdapter(adapter).setOnRefreshCallBack(this).load(true);

        MPagerSnapHelper snapHelper = new MPagerSnapHelper();
        snapHelper.attachToRecyclerView(listView.getRecyclerView());
        // A swipe that settles on a new, valid page records its index and reloads. Staying on the
        // same page, or having no fully visible item, is ignored.
        snapHelper.setOnPageChangeListener(new SnapHelper.onPageChangeListener() {
            @Override
            public void onPageChange() {
                //获取当前的位置
                int NowPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (NowPosition == currentPosition) {
                    return;
                }
                if (NowPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                currentPosition = NowPosition;

                listView.forceRefresh();
            }
        });
    }

    private void getDetailData() {
        // With no files, no comparison request is made.
        if (listBimBeans == null || listBimBeans.size() == 0) {
            return;
        }
        // Clamps a stale index after the list shrank; for example, 4 with 2 files becomes 1.
        if (currentPosition >= listBimBeans.size()) currentPosition = listBimBeans.size() - 1;

        BimFileEntity.ListBean bean = listBimBeans.get(currentPosition);
        mCid = bean.getId();
        // Overwrites startTime, but startDate, which bounds navigation, keeps the value from
        // initView.
        startTime = bean.getAdd_time();

        getBeginAndEndTime();

        mPresenter.getProgressCompare(mUid, mCid, mType, beginTime, endTime);
    }

    /**
     * Unlike the month screen, the labels here open no picker; only the arrows react.
     */
    @OnClick({R.id.img_date_left, R.id.img_date_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_date_left:
                dateChange(1);
                break;
            case R.id.img_date_right:
                dateChange(0);
                break;
        }
    }

    private void dateChange(int type) {
        switch (type) {
            case 0: {
                // belongCalendar is called with today and the current range. When it returns true,
                // forward navigation stops silently.
                if (!DateTimeUtils.belongCalendar(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"), beginTime, endTime)) {
                    // Next Monday is 24 hours after the old Sunday, and next Sunday is 144 hours
                    // after that.
                    sDate = DateTimeUtils.addDateTime(eDate, 24);
                    eDate = DateTimeUtils.addDateTime(sDate, 144);

                    dayStartDateStr = DateTimeUtils.formatDateTime(sDate, "yyyy-MM-dd");
                    dayEndDateStr = DateTimeUtils.formatDateTime(eDate, "yyyy-MM-dd");
                } else {
                    return;
                }
                break;
            }
            case 1: {
                // When belongCalendar returns true for the project start date, going back shows a
                // toast instead.
                if (!DateTimeUtils.belongCalendar(startDate, beginTime, endTime)) {
                    // Previous Sunday is 24 hours before the old Monday, and previous Monday is
                    // 144 hours before that.
                    eDate = DateTimeUtils.subDateTime(sDate, 24);
                    sDate = DateTimeUtils.subDateTime(eDate, 144);

                    dayStartDateStr = DateTimeUtils.formatDateTime(sDate, "yyyy-MM-dd");
                    dayEndDateStr = DateTimeUtils.formatDateTime(eDate, "yyyy-MM-dd");
                } else {
                    ToastSelfUtils.showToastMeassge(getContext(), "不能小于项目开工时间");
                    return;
                }

                break;
            }
        }

        // Updates both labels, copies them into the request range and reloads.
        dayStartDate.setText(dayStartDateStr);
        dayEndDate.setText(dayEndDateStr);
        getBeginAndEndTime();
        listView.forceRefresh();
    }

    @Override
    public void setBimFileData(BimFileEntity entity) {
        // Keeps the list for getDetailData and for redisplay after the comparison arrives.
        listBimBeans = entity.getList();

        getDetailData();
    }

    /**
     * Puts both comparison lists into the adapter, then sets the stored file list as its data
     * again.
     */
    @Override
    public void setProgressCompareData(ProgressCompareEntity entity) {
        ((BimFileAdapter) listView.getAdapter()).setListBeans(entity.getList());
        ((BimFileAdapter) listView.getAdapter()).setList2Beans(entity.getList2());
        listView.getAdapter().setNewData(listBimBeans);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String msg) {
        ToastSelfUtils.showToastMeassge(getActivity(), msg);
    }

    @Override
    public void hideLoading() {
        // Ends the list's refresh indicator when the presenter finishes.
        listView.setRefreshing(false);
    }

    /**
     * Reloads the file list; the comparison request follows through setBimFileData.
     */
    @Override
    public void onRefresh() {
        getBimFileData();
    }

    private void getBimFileData() {
        mPresenter.getBimFile(mUid, mPid, mType);
    }

    /**
     * Cancels the requests still pending under the two tags used by this screen; this screen has
     * no dialog to close.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        RxApiManager.get().cancel("getBimFile");
        RxApiManager.get().cancel("getProgressCompare");
    }
}
