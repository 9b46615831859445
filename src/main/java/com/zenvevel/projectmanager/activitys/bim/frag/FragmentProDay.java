/*
 * Shows one day's BIM progress comparison for a project, paged horizontally across its work-site
 * files. initView reads type, project id and start time from the hosting BimProgressActivity, sets
 * the day to today and builds the snapping list. Each refresh runs onRefresh, getBimFileData,
 * setBimFileData, getDetailData and setProgressCompareData in turn, so the file list always
 * arrives before the comparison for the file at currentPosition is requested. The arrow images
 * step the day, and the date label opens a picker. Both paths rewrite dayDateStr, copy it into
 * beginTime and endTime, and force a refresh.
 */
package com.zenvevel.projectmanager.activitys.bim.frag;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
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
import com.zenvevel.projectmanager.myView.datepicker.DatePickerDialog;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.List;

/**
 * Acts as its own presenter view (ProgressNewView) and as the list's refresh callback, so server
 * results and pull-to-refresh both come back through methods of this class.
 */
public class FragmentProDay extends BaseFragment<ProgressNewView, ProgressNewPresenter> implements ProgressNewView, SRecyclerView.OnRefreshCallBack {

    @InjectView(R.id.day_date)
    TextView dayDate;
    @InjectView(R.id.list_view)
    SRecyclerView listView;

    private BimFileAdapter adapter = null;//工点文件adapter
    /**
     * The shown day as "yyyy-MM-dd". The label, the query range and the today check in dateChange
     * all derive from it.
     */
    private String dayDateStr = "";
    private int mType = 1;
    private String mPid = "";
    /**
     * Project start in seconds, not milliseconds, which is why every conversion multiplies it by
     * 1000.
     */
    private long startTime = 0;
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    /**
     * Start date split into numbers once in initView. They are the lower bound for the picker and
     * for backward stepping.
     */
    private int startYear = 0;
    private int startMonth = 0;
    private int startDay = 0;
    /**
     * Both are always set to the same day by getBeginAndEndTime, so each comparison query covers
     * exactly one day.
     */
    private String beginTime = "";
    private String endTime = "";
    private Dialog dateDialog;
    private LinearLayoutManager layoutManager = null;//水平滚动
    /**
     * Index of the centred file page. It survives refreshes, and getDetailData clamps it when the
     * list shrinks.
     */
    private int currentPosition = 0;
    /**
     * Id of the file whose comparison is shown. It stays 0 until the first file list arrives, and
     * the Unity launch sends whatever value it holds.
     */
    private int mCid = 0;
    private List<BimFileEntity.ListBean> listBimBeans = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_progress_day;
    }

    @Override
    protected void initView() {

        BimProgressActivity activity = (BimProgressActivity) getActivity();
        mType = activity.getType();
        mPid = activity.getPid();
        startTime = activity.getStarTime();

        // The year, month and day are cut from fixed positions in the formatted string. For
        // example, a month of "09" at index 5–7 parses to 9.
        startYear = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(0, 4));//开工的年
        startMonth = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(5, 7));//开工的月  没有0 例10月
        startDay = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(8, (TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").length())));//开工的日

        dayDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");//初始化为当天
        dayDate.setText(dayDateStr);
        // Must run before initRecyclerView, because the first refresh already reads beginTime and
        // endTime.
        getBeginAndEndTime();///给开始时间和结束时间赋值
        initRecyclerView();
    }

    @Override
    protected ProgressNewPresenter initPresenter() {
        return new ProgressNewPresenter();
    }

    /*给开始时间和结束时间赋值*/
    private void getBeginAndEndTime() {
        beginTime = dayDateStr;
        endTime = dayDateStr;
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);//水平滚动
        // The adapter starts with no data. Rows appear only when setProgressCompareData calls
        // setNewData.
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
        // Registers this fragment as the refresh callback, so onRefresh is the single entry point
        // for reloading.
        listView.setLayoutManager(layoutManager).setAdapter(adapter).setOnRefreshCallBack(this).load(true);
        MPagerSnapHelper helper = new MPagerSnapHelper();
        // Page snapping keeps one file centred, which lets the listener below treat the first
        // fully visible item as the selected page.
        helper.attachToRecyclerView(listView.getRecyclerView());//实现了滚动居中的效果
        helper.setOnPageChangeListener(new SnapHelper.onPageChangeListener() {
            @Override
            public void onPageChange() {//监听滚动是否居中并获取当前居中的position
                int newPosition = layoutManager.findFirstCompletelyVisibleItemPosition();//获取当前居中的position
                // A snap that lands on the same page, or mid-scroll with no fully visible item, is
                // ignored, so no duplicate or invalid request is sent.
                if (newPosition == currentPosition) {
                    return;
                }
                if (newPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                currentPosition = newPosition;

                // Reloads through onRefresh. getDetailData then queries the new currentPosition.
                listView.forceRefresh();
            }
        });

    }

    /**
     * With an empty or missing list it returns without a request, leaving the adapter's old rows.
     * Otherwise it records the chosen file's id in mCid and asks the presenter for that file's
     * comparison over the shown day.
     */
    private void getDetailData() {
        if (listBimBeans == null || listBimBeans.size() == 0) {
            return;
        }
        // A shorter list than the remembered page falls back to its last file.
        if (currentPosition >= listBimBeans.size()) currentPosition = listBimBeans.size() - 1;
        BimFileEntity.ListBean bean = listBimBeans.get(currentPosition);
        mCid = bean.getId();
        startTime = bean.getAdd_time();
        getBeginAndEndTime();
        mPresenter.getProgressCompare(mUid, mCid, mType, beginTime, endTime);//获取BIM进度信息
    }

    @OnClick({R.id.img_date_left, R.id.day_date, R.id.img_date_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_date_left:
                dateChange(1);
                break;
            case R.id.img_date_right:

                dateChange(0);
                break;
            case R.id.day_date:
                showDateDialog(DateUtil.getDateForString(dayDateStr));
                break;
        }
    }

    /**
     * date holds year, month and day in that order. Each is passed to the builder minus one, and
     * today is set as the picker's maximum.
     */
    private void showDateDialog(List<Integer> date) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getContext());
        builder.setSelectYear(date.get(0) - 1);
        builder.setSelectMonth(date.get(1) - 1);
        builder.setSelectDay(date.get(2) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectDate) {
                // Pads month and day to two digits. Month 9 and day 5 give "-09-05", while 10
                // stays "10".
                String dateStr = selectDate[0] + "-" + (selectDate[1] > 9 ? selectDate[1] : "0" + selectDate[1]) + "-" + (selectDate[2] > 9 ? selectDate[2] : "0" + selectDate[2]);
                // Converts the string to seconds and back before parsing, so the parts come from
                // the same "yyyy-MM-dd" layout used for the start date.
                long selectDateLong = TimeUtils.string2Millis(dateStr, "yyyy-MM-dd") / 1000;//选择的时间戳
                selectYear = Integer.parseInt(TimeUtils.millis2String(selectDateLong * 1000, "yyyy-MM-dd").substring(0, 4));//选择的年
                selectMonth = Integer.parseInt(TimeUtils.millis2String(selectDateLong * 1000, "yyyy-MM-dd").substring(5, 7));//选择的月  没有0 例10月
                selectDay = Integer.parseInt(TimeUtils.millis2String(selectDateLong * 1000, "yyyy-MM-dd").substring(8, (TimeUtils.millis2String(selectDateLong * 1000, "yyyy-MM-dd").length())));//选择的日
                // Taken together, the three branches reject any date earlier than the start date
                // with a toast. Any other date becomes the shown day and triggers a refresh.
                if (selectDay < startDay && selectMonth == startMonth && selectYear == startYear) {
                    // 如果选择的日期,年份月份和项目开工时间一致,但是天小于开始的天
                    ToastSelfUtils.showToastMeassge(getContext(), "不能小于项目开工时间");
                } else if (selectYear < startYear) { // 如果选择的年小于项目开工的年
                    ToastSelfUtils.showToastMeassge(getContext(), "不能小于项目开工时间");
                } else if (selectMonth < startMonth && selectYear == startYear) { // 如果选择的日期月份小于开始的月份,以及年份相同
                    ToastSelfUtils.showToastMeassge(getContext(), "不能小于项目开工时间");
                } else {
                    dayDateStr = dateStr;
                    dayDate.setText(dayDateStr);
                    getBeginAndEndTime();///给开始时间和结束时间赋值
                    listView.forceRefresh();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dateDialog = builder.create();
        dateDialog.show();
    }

    /*时间变化 0：后一天；1：前一天*/
    private void dateChange(int type) {
        // Parses the label text, which always matches dayDateStr because both are written
        // together.
        String year = dayDate.getText().toString().split("-")[0];
        String month = dayDate.getText().toString().split("-")[1];
        String day = dayDate.getText().toString().split("-")[2];
        int yearNum = Integer.parseInt(year);
        int monthNum = Integer.parseInt(month);
        int dayNum = Integer.parseInt(day);


        // Stepping forward from today does nothing and shows no message.
        if (dayDateStr.equals(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")) && type == 0) {
            return;
        }

        // Stepping back from the exact start date shows a toast and leaves the day unchanged.
        if (dayNum == startDay && monthNum == startMonth && yearNum == startYear && type == 1) {
            ToastSelfUtils.showToastMeassge(getContext(), "不能小于项目开工时间");
            return;
        }


        switch (type) {
            case 0:
                // 后一天
                if (monthNum == 1 || monthNum == 3 || monthNum == 5 || monthNum == 7 || monthNum == 8 || monthNum == 10) { // 31天的月份
                    if (dayNum == 31) { // 如果为当月最后一天,变成下月
                        dayDateStr = yearNum + "-" + (monthNum < 9 ? ("0" + (monthNum + 1) + "-01") : (monthNum + 1 + "-01")); //加一变下个月

                    } else { // 改变日
                        dayDateStr = yearNum + "-" + (monthNum < 9 ? ("0" + (monthNum + "-")) : (monthNum + "-")) + ((dayNum) < 9 ? "0" + (dayNum + 1) : ((dayNum + 1) + "")); //加一变下天
                    }
                } else if (monthNum == 4 || monthNum == 6 || monthNum == 9 || monthNum == 11) { // 4,6,9,11月份
                    if (dayNum == 30) { // 如果为当月最后一天,变成下月
                        dayDateStr = yearNum + "-" + ((monthNum + 1) < 9 ? ("0" + (monthNum + 1) + "-01") : (monthNum + 1 + "-01")); //加一变下个月

                    } else { // 改变日
                        dayDateStr = yearNum + "-" + (monthNum < 10 ? ("0" + (monthNum + "-")) : (monthNum + "-")) + ((dayNum) < 9 ? "0" + (dayNum + 1) : ((dayNum + 1) + "")); //加一变下天
                    }
                } else if (monthNum == 12) {// 12月份,最后一天变到下一年
                    if (dayNum == 31) { // 如果为当月最后一天,变成下一年
                        dayDateStr = (yearNum + 1) + "-" + "01-01"; //变到下一年

                    } else { // 改变日
                        dayDateStr = yearNum + "-" + (monthNum < 9 ? ("0" + (monthNum + "-")) : (monthNum + "-")) + ((dayNum) < 9 ? "0" + (dayNum + 1) : ((dayNum + 1) + "")); //加一变下天
                    }

                } else if (monthNum == 2) { // 2月份
                    // February's last day comes from DateTimeUtils.getMonthOfDay, so leap years
                    // end on day 29.
                    if (dayNum == DateTimeUtils.getMonthOfDay(yearNum, monthNum)) { // 如果为当月最后一天,变成下月
                        dayDateStr = yearNum + "-" + "03-01"; //加一变下个月

                    } else { // 改变日
                        dayDateStr = yearNum + "-" + (monthNum < 9 ? ("0" + (monthNum + "-")) : (monthNum + "-")) + ((dayNum) < 9 ? "0" + (dayNum + 1) : ((dayNum + 1) + "")); //加一变下天
                    }
                }

                break;
            case 1:
                // 前一天
                if (monthNum == 1) { // 1月份
                    // January 1 goes back to December 31 of the previous year.
                    if (dayNum == 1) { // 如果为当月第一天,变成上一年
                        dayDateStr = (yearNum - 1) + "-" + "12-31"; //变到上一年

                    } else { // 改变日
                        // When dayNum is below 11 the previous day is single-digit and gets a
                        // leading zero: day 10 gives "09".
                        dayDateStr = yearNum + "-" + (monthNum < 9 ? ("0" + (monthNum + "-")) : (monthNum + "-")) + ((dayNum) < 11 ? "0" + (dayNum - 1) : ((dayNum - 1) + "")); //减一变上天
                    }
                } else if (monthNum == 2) { // 2月份
                    if (dayNum == 1) { // 如果为当月第一天,变成上月
                        dayDateStr = yearNum + "-" + "01-31"; //减一变上个月

                    } else { // 改变日
                        dayDateStr = yearNum + "-" + (monthNum < 9 ? ("0" + (monthNum + "-")) : (monthNum + "-")) + ((dayNum) < 11 ? "0" + (dayNum - 1) : ((dayNum - 1) + "")); //减一变上天
                    }
                } else if (monthNum == 3) { // 3月份
                    if (dayNum == 1) { // 如果为当月第一天,变成上月
                        // March 1 goes back to February's last day, again taken from
                        // getMonthOfDay.
                        dayDateStr = yearNum + "-" + "02-" + DateTimeUtils.getMonthOfDay(yearNum, monthNum - 1); //减一变上个月

                    } else { // 改变日
                        dayDateStr = yearNum + "-" + (monthNum < 9 ? ("0" + (monthNum + "-")) : (monthNum + "-")) + ((dayNum) < 11 ? "0" + (dayNum - 1) : ((dayNum - 1) + "")); //减一变上天
                    }
                } else if (monthNum == 5 || monthNum == 7 || monthNum == 10 || monthNum == 12) { // 5,7,10,12月份,上月为30天
                    if (dayNum == 1) { // 如果为当月第一天,变成上月
                        // These months follow a 30-day month. Month 10 day 1 becomes "09-30", and
                        // month 12 becomes "11-30".
                        dayDateStr = yearNum + "-" + ((monthNum - 1) < 11 ? ("0" + (monthNum - 1) + "-30") : ((monthNum - 1) + "-30")); //减一变上个月

                    } else { // 改变日
                        dayDateStr = yearNum + "-" + (monthNum < 10 ? ("0" + (monthNum + "-")) : (monthNum + "-")) + ((dayNum) < 11 ? "0" + (dayNum - 1) : ((dayNum - 1) + "")); //减一变上天
                    }
                } else if (monthNum == 8) { //8月份
                    if (dayNum == 1) { // 如果为当月第一天,变成上月
                        dayDateStr = yearNum + "-" + "07-31"; //减一变上个月

                    } else { // 改变日
                        dayDateStr = yearNum + "-" + (monthNum < 9 ? ("0" + (monthNum + "-")) : (monthNum + "-")) + ((dayNum) < 11 ? "0" + (dayNum - 1) : ((dayNum - 1) + "")); //减一变上天
                    }

                } else if (monthNum == 4 || monthNum == 6 || monthNum == 9 || monthNum == 11) { // 4,6,9,11月
                    if (dayNum == 1) { // 如果为当月第一天,变成上月
                        // These months follow a 31-day month. Month 9 day 1 becomes "08-31", and
                        // month 11 becomes "10-31".
                        dayDateStr = yearNum + "-" + (monthNum < 11 ? ("0" + (monthNum - 1) + "-31") : ((monthNum - 1) + "-31")); //减一变上个月

                    } else { // 改变日
                        dayDateStr = yearNum + "-" + (monthNum < 10 ? ("0" + (monthNum + "-")) : (monthNum + "-")) + ((dayNum) < 11 ? "0" + (dayNum - 1) : ((dayNum - 1) + "")); //减一变上天
                    }

                }
                break;
        }
        // Both branches end here: update the label, copy the day into the query range and reload.
        dayDate.setText(dayDateStr);
        getBeginAndEndTime();///给开始时间和结束时间赋值
        listView.forceRefresh();
    }

    /**
     * Full-screen hint shown over the list. Tapping its button stores the "bim" flag, which stops
     * setProgressCompareData from showing it again.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.popupwindow_order_left_right, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, true);
        Button btnKnow = (Button) contentView.findViewById(R.id.btn_know);
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.showAtLocation(listView, Gravity.CENTER, 0, 0);

        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    mSPUtils.putBoolean("bim", true);
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void setBimFileData(BimFileEntity entity) {
        // Keeps the file list for paging and for the later setNewData, then immediately requests
        // the comparison for the current page.
        listBimBeans = entity.getList();
        getDetailData();
    }

    @Override
    public void setProgressCompareData(ProgressCompareEntity entity) {
        ((BimFileAdapter) listView.getAdapter()).setListBeans(entity.getList());
        ((BimFileAdapter) listView.getAdapter()).setList2Beans(entity.getList2());
        listView.getAdapter().setNewData(listBimBeans);
        // The hint appears after every comparison load until the user has dismissed it once.
        if (!mSPUtils.getBoolean("bim")) {
            showPopupWindow();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastSelfUtils.showToastMeassge(getActivity(), msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the list's refresh indicator. showLoading is empty because the list shows its own
        // indicator.
        listView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Every refresh, whether by pull, page change or date change, starts with the file list.
        getBimFileData();
    }

    /*工点文件信息*/
    private void getBimFileData() {
        mPresenter.getBimFile(mUid, mPid, mType);
    }

    @Override
    public void onDestroy() {
        // Dismisses an open picker so its window is not left attached, then cancels the requests
        // registered under the two tags this fragment uses.
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
        super.onDestroy();
        RxApiManager.get().cancel("getBimFile");
        RxApiManager.get().cancel("getProgressCompare");
    }

}
