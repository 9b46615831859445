/*
 * Shows how one project's BIM files compare in progress over a chosen calendar month, one file per
 * page of a horizontal list. initView reads the type, the project id and the start time in seconds
 * from the hosting BimProgressActivity. It starts on the current month and builds the
 * first-to-last-day range from it. Refreshing the list asks the presenter for the file list.
 * setBimFileData stores that list, and getDetailData then requests the comparison for the file at
 * currentPosition over beginTime..endTime; setProgressCompareData hands both result lists to the
 * adapter. The arrows, the month picker and page swipes all change state first and then call
 * listView.forceRefresh.
 */
package com.zenvevel.projectmanager.activitys.bim.frag;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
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
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.datepicker.MonthPickerDialog;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.List;

public class FragmentProMonth extends BaseFragment<ProgressNewView, ProgressNewPresenter> implements ProgressNewView, SRecyclerView.OnRefreshCallBack {

    @InjectView(R.id.day_date)
    TextView monthDate;
    @InjectView(R.id.list_view)
    SRecyclerView listView;

    private Dialog dateDialog;

    private BimFileAdapter adapter = null;

    /**
     * Held as "yyyy-MM"; getBeginAndEndTime reads the year from characters 0-3 and the month from
     * characters 5-6.
     */
    private String monthDateStr = "";

    private int mType = 1;
    private String mPid = "";
    /**
     * In seconds, hence the ×1000 before formatting. getDetailData overwrites it with the shown
     * file's add time, while startYear and startMonth keep the values set in initView.
     */
    private long startTime = 0;
    /**
     * startYear and startMonth form the lower bound for month navigation and the picker.
     */
    private int startYear = 0;
    private int startMonth = 0;
    private int startDay = 0;

    /**
     * The "yyyy-MM-dd" range sent with the comparison request; it is derived from monthDateStr.
     */
    private String beginTime = "", endTime = "";
    private LinearLayoutManager layoutManager = null;
    /**
     * Index of the page currently shown; getDetailData reads the file at this index and stores its
     * id in mCid.
     */
    private int currentPosition = 0;
    private int mCid = 0;
    private List<BimFileEntity.ListBean> listBimBeans = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_progress_day;
    }

    @Override
    protected void initView() {
        mType = ((BimProgressActivity) getActivity()).getType();
        mPid = ((BimProgressActivity) getActivity()).getPid();
        startTime = ((BimProgressActivity) getActivity()).getStarTime();
        // The formatted "yyyy-MM-dd" string is sliced by position: characters 0-3 give the year,
        // 5-6 the month ("04" parses to 4) and 8 to the end the day.
        startYear = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(0, 4));
        startMonth = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(5, 7));
        startDay = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(8, TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").length()));

        // Starting on the current month also makes it the upper limit that dateChange(0) refuses
        // to pass.
        monthDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM");
        monthDate.setText(monthDateStr);

        getBeginAndEndTime();
        initRecyclerView();
    }

    @Override
    protected ProgressNewPresenter initPresenter() {
        return new ProgressNewPresenter();
    }

    private void getBeginAndEndTime() {
        // beginTime is always day 01 of the month. endTime uses the day number that
        // DateTimeUtils.getMonthOfDay returns for that year and month.
        beginTime = monthDateStr.substring(0, 4) + "-" + monthDateStr.substring(5, 7) + "-" + "01";
        LogUtils.e("monthDateStr = " + monthDateStr);
        endTime = monthDateStr.substring(0, 4) + "-" + monthDateStr.substring(5, 7) + "-" + DateTimeUtils.getMonthOfDay(Integer.parseInt(monthDateStr.substring(0, 4)), Integer.parseInt(monthDateStr.substring(5, 7)));
    }

    private void initRecyclerView() {
        // Horizontal and not reversed; the pager snap helper attached below turns it into one page
        // per file.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // The adapter starts with no data and is filled in setProgressCompareData.
        adapter = new BimFileAdapter(null, mType);
        // Opening the Unity view passes the project id, the id of the file currently shown and the
        // type.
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
        // Registers this fragment as the refresh callback, so onRefresh is the entry point of
        // every reload.
        listView.setLayoutManager(layoutManager).setAdapter(adapter).setOnRefreshCallBack(this).load(true);

        MPagerSnapHelper snapHelper = new MPagerSnapHelper();
        snapHelper.attachToRecyclerView(listView.getRecyclerView());
        // A swipe that settles on a new, valid page records its index and forces a refresh, which
        // reloads the comparison for that file. Staying on the same page, or having no fully
        // visible item, does nothing.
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
        // With no files there is nothing to compare, so no request is made and the adapter keeps
        // its old content.
        if (listBimBeans == null || listBimBeans.size() == 0) {
            return;
        }
        // Clamps the index if the file list shrank since the last swipe; for example, index 5 with
        // 3 files becomes 2.
        if (currentPosition >= listBimBeans.size()) currentPosition = listBimBeans.size() - 1;

        BimFileEntity.ListBean bean = listBimBeans.get(currentPosition);
        mCid = bean.getId();
        startTime = bean.getAdd_time();

        // The range still comes from monthDateStr, so changing files keeps the same month.
        getBeginAndEndTime();

        mPresenter.getProgressCompare(mUid, mCid, mType, beginTime, endTime);
    }

    @OnClick({R.id.img_date_left, R.id.day_date, R.id.img_date_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_date_left:
                // The value passed is the direction code of dateChange: 1 steps back one month and
                // 0 steps forward.
                dateChange(1);
                break;
            case R.id.day_date:
                // Opens the picker on the month currently shown.
                showDateDialog(DateUtil.getMonthForString(monthDateStr));
                break;
            case R.id.img_date_right:
                dateChange(0);
                break;
        }
    }

    private void showDateDialog(List<Integer> date) {
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getContext());
        // date holds the year at index 0 and the month at index 1; the builder receives each of
        // them minus one.
        builder.setSelectYear(date.get(0) - 1);
        builder.setSelectMonth(date.get(1) - 1);
        // The selectable range ends at today's year and month.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setOnDateSelectedListener(new MonthPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Pads single-digit months: 3 becomes "03", while 11 stays "11".
                String month = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]);

                // Accepts a later year, or the start year with a month no earlier than startMonth.
                // Anything earlier only shows a toast and keeps the current month.
                if (date[0] > startYear || (date[0] == startYear && date[1] >= startMonth)) {
                    monthDateStr = month;
                    monthDate.setText(monthDateStr);

                    getBeginAndEndTime();
                    listView.forceRefresh();
                } else {
                    ToastSelfUtils.showToastMeassge(getContext(), "不能小于项目开工时间");
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dateDialog = builder.create();
        dateDialog.show();
    }

    private void dateChange(int type) {
        // Parses the label text, which always holds monthDateStr, into year and month numbers.
        String month_str = monthDate.getText().toString().split("-")[1];
        String year_str = monthDate.getText().toString().split("-")[0];

        int month = Integer.parseInt(month_str);
        int year = Integer.parseInt(year_str);

        // Forward is ignored silently when the current month is already shown.
        if (monthDateStr.equals(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM")) && type == 0)
            return;

        // Backward stops with a toast once the shown month equals the project's start month.
        if (month == startMonth && year == startYear && type == 1) {
            ToastSelfUtils.showToastMeassge(getContext(), "不能小于项目开工时间");
            return;
        }

        switch (type) {
            case 0: {
                // December rolls over to January of the next year.
                if (month == 12) {
                    monthDateStr = (year + 1) + "-01";
                } else {
                    // month + 1 needs padding only below 10: 8 gives "09", and 9 gives "10".
                    monthDateStr = year + "-" + (month >= 9 ? (month + 1) : ("0" + (month + 1)));
                }
                break;
            }
            case 1: {
                // January rolls back to December of the previous year. Otherwise month - 1 is
                // padded when month <= 10: 10 gives "09", and 11 gives "10".
                if (month == 1) {
                    monthDateStr = (year - 1) + "-" + "12";
                } else {
                    monthDateStr = year + "-" + (month <= 10 ? ("0" + (month - 1)) : (month - 1));
                }
                break;
            }
        }

        // Same follow-up as the picker: update the label, rebuild the range, then reload.
        monthDate.setText(monthDateStr);
        getBeginAndEndTime();
        listView.forceRefresh();
    }

    @Override
    public void setBimFileData(BimFileEntity entity) {
        // Keeps the list so that getDetailData and setProgressCompareData can use it.
        listBimBeans = entity.getList();

        getDetailData();
    }

    /**
     * Both comparison lists go into the adapter first; then the stored file list is set as its
     * data again.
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

    /**
     * Ends the list's refresh indicator once the presenter finishes.
     */
    @Override
    public void hideLoading() {
        listView.setRefreshing(false);
    }

    /**
     * Reloads the file list; setBimFileData then chains to the comparison request for the current
     * page and range.
     */
    @Override
    public void onRefresh() {
        getBimFileData();
    }

    private void getBimFileData() {
        mPresenter.getBimFile(mUid, mPid, mType);
    }

    /**
     * Closes an open month picker before teardown, then cancels the requests still pending under
     * the two tags used by this screen.
     */
    @Override
    public void onDestroy() {
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
        super.onDestroy();

        RxApiManager.get().cancel("getBimFile");
        RxApiManager.get().cancel("getProgressCompare");
    }
}
