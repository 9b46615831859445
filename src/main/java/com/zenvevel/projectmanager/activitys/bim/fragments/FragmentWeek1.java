/*
 * Shows one week of BIM progress for the sub-projects of a project. initView reads the type,
 * project id and start time from the host BimProgressActivity, sets the shown week to the current
 * Monday through Sunday, and builds the adapters; lazyLoad then asks the presenter for the
 * sub-project list. setProjectData fills a horizontally snapping card list and loads progress for
 * the current card. Snapping to another card, or stepping the week with the arrows, sends a new
 * progress request for the current card and range. Results come back in setProgressData.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.BimProgressActivity;
import com.zenvevel.projectmanager.activitys.bim.BimUnityActivity;
import com.zenvevel.projectmanager.activitys.bim.adapter.CardAdapter;
import com.zenvevel.projectmanager.activitys.bim.adapter.ProgressAdapter;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressAllEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressList2Entity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressListEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.SubProjectEntity;
import com.zenvevel.projectmanager.activitys.bim.presenter.ProgressPresenter;
import com.zenvevel.projectmanager.activitys.bim.view.ProgressView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.MPagerSnapHelper;
import com.zenvevel.projectmanager.myView.SnapHelper;
import com.zenvevel.projectmanager.myView.datepicker.DatePickerDialog;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class FragmentWeek1 extends LazyLoadFragment<ProgressView, ProgressPresenter> implements ProgressView {


    @InjectView(R.id.img_date_left)
    ImageView imgDateLeft;
    @InjectView(R.id.day_start_date)
    TextView dayStartDate;
    @InjectView(R.id.lin_layout_date)
    LinearLayout linLayoutDate;
    @InjectView(R.id.day_end_date)
    TextView dayEndDate;
    @InjectView(R.id.img_date_right)
    ImageView imgDateRight;
    @InjectView(R.id.project_name)
    TextView projectName;
    @InjectView(R.id.tan_tan_list)
    RecyclerView mRecyclerView_tantan;
    @InjectView(R.id.progress_list)
    RecyclerView mRecyclerView_progress;
    @InjectView(R.id.tv_progress_in)
    TextView tvProgressIn;
    @InjectView(R.id.recyclerView_in)
    RecyclerView recyclerViewIn;
    @InjectView(R.id.tv_progress_out)
    TextView tvProgressOut;
    @InjectView(R.id.recyclerView_out)
    RecyclerView recyclerViewOut;

    private Dialog dateDialog;
    private CardAdapter cardAdapter;
    private ProgressAdapter progressAdapter;
    private ProgressAdapter progressInAdapter;
    private ProgressAdapter progressOutAdapter;

    /**
     * Type 1 is the only type that builds and shows the extra in and out lists.
     */
    private int mType = 1;
    private String mPid = "";
    private int mCid = 0;
    /**
     * Index of the card whose progress is shown. It starts at 0 so that the first load uses the
     * first card, and onPageChange skips snaps that land on this same index.
     */
    private int currentPosition = 0;
    LinearLayoutManager layoutManager;
    private String dayStartDateStr = "";
    private String dayEndDateStr = "";
    private String beginTime = "";
    private String endTime = "";
    /**
     * Held in seconds, as the ×1000 conversions show. getDetailData later overwrites it with the
     * card's add time, but startYear, startMonth, startDay and startDate keep the project's start.
     */
    private long startTime = 0;
    private long forTime = 0;
    private int startYear = 0;
    private int startMonth = 0;
    private int startDay = 0;

    private Date mDate = new Date();
    private Date sDate = null;
    private Date eDate = null;

    private String sstr = "";
    private String estr = "";

    String startDate = null;//项目开始时间


    /**
     * Set only by the date-picker callback, which parses them back out of the picked date.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    @Override
    protected void initView() {

        BimProgressActivity activity = (BimProgressActivity) getActivity();
        mType = activity.getType();
        mPid = activity.getPid();
        startTime = activity.getStarTime();
        forTime = activity.getStarTime();
        // Every parse below reads the same yyyy-MM-dd string: characters 0–3 give the year, 5–6
        // the month, and 8 to the end the day, so a leading zero such as "07" parses to 7.
        startDate = TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd");
        startYear = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(0, 4));
        startMonth = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(5, 7));
        startDay = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(8, TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").length()));

        // back to the Monday of the current week (Sunday counts as the week's last day)
        sDate = DateTimeUtils.subDateTime(mDate, ((mDate.getDay() + 6) % 7) * 24);
        // The offsets are counted in hours (24 per day), so 144 hours is six days and eDate lands
        // on the Sunday. For example, on a Wednesday getDay() is 3, (3+6)%7 is 2, and the start
        // moves back 48 hours to Monday.
        dayStartDateStr = DateTimeUtils.formatDateTime(sDate, "yyyy-MM-dd");
        eDate =  DateTimeUtils.addDateTime(sDate,144);
        dayEndDateStr = DateTimeUtils.formatDateTime(eDate, "yyyy-MM-dd");
        dayStartDate.setText(dayStartDateStr);
        dayEndDate.setText(dayEndDateStr);


        // Copies the shown range into the request fields, so that the first progress request uses
        // the current week.
        getBeginAndEndTime();
        initCardData();
        initProgressData();
    }

    /**
     * Sets the card list up as a horizontal, snapping pager. Tapping a card opens the unity screen
     * with the project id, that card's id and the type in the bundle. A snap makes the card at the
     * new position current and reloads progress.
     */
    private void initCardData() {

        cardAdapter = new CardAdapter(getContext());
        cardAdapter.setListener(new CardAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SubProjectEntity entity = cardAdapter.getDataSource().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("pid", mPid);
                bundle.putInt("cid", entity.getId());
                bundle.putInt("type", mType);
                intent2Activity(BimUnityActivity.class, bundle);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView_tantan.setLayoutManager(layoutManager);
        MPagerSnapHelper mPagerSnapHelper = new MPagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView_tantan);
        mPagerSnapHelper.setOnPageChangeListener(new SnapHelper.onPageChangeListener() {
            @Override
            public void onPageChange() {
                // Only a fully visible card counts. When none is fully visible,
                // LinearLayoutManager returns NO_POSITION (-1), which is skipped rather than used
                // as an index.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position == currentPosition) return;
                if (position == RecyclerView.NO_POSITION) return;
                currentPosition = position;
                getDetailData();
            }
        });

        mRecyclerView_tantan.setHasFixedSize(true);
        mRecyclerView_tantan.setAdapter(cardAdapter);
    }
    /**
     * The in and out adapters exist only when mType is 1. setProgressData reads them only under
     * the same check, and mType is set in initView before this runs.
     */
    private void initProgressData() {

        progressAdapter = new ProgressAdapter(getContext(), mType);
        mRecyclerView_progress.addItemDecoration(getItemDecoration(0, 10));
        mRecyclerView_progress.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView_progress.setAdapter(progressAdapter);

        if (mType == 1) {
            progressInAdapter = new ProgressAdapter(getContext(), mType);
            recyclerViewIn.addItemDecoration(getItemDecoration(0, 10));
            recyclerViewIn.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewIn.setAdapter(progressInAdapter);

            progressOutAdapter = new ProgressAdapter(getContext(), mType);
            recyclerViewOut.addItemDecoration(getItemDecoration(0, 10));
            recyclerViewOut.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewOut.setAdapter(progressOutAdapter);
        }
    }
    /**
     * Takes the card at currentPosition and stores its id as mCid, which every later progress
     * request and date step uses; it then requests progress for the shown range. If projectName is
     * null (the views were reset), it stops before setting the name or sending the request.
     */
    private void getDetailData() {
        SubProjectEntity entity = cardAdapter.getDataSource().get(currentPosition);
        mCid = entity.getId();
        startTime = entity.getAdd_time();
        if (projectName == null) return;
        projectName.setText(entity.getName());
        getBeginAndEndTime();
        mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
    }

    /**
     * beginTime and endTime are the strings sent to the presenter and checked by dateChange, so
     * they must be refreshed after any change to the shown range.
     */
    private void getBeginAndEndTime() {
        beginTime = dayStartDateStr;
        endTime = dayEndDateStr;
    }
    @Override
    protected ProgressPresenter initPresenter() {
        return new ProgressPresenter();
    }

    @Override
    protected void lazyLoad() {
        // Loads the sub-project list only while isLoad is unset; the progress request follows from
        // setProjectData.
        if (!isLoad) {
            mPresenter.getBimProjectData(mUid, mPid, mType);
        }
    }

    /**
     * With an empty list the adapter is cleared and no progress request is made. Otherwise the
     * first card's name is shown, and getDetailData loads the card at currentPosition, which is
     * the first card on the initial load.
     */
    @Override
    public void setProjectData(List<SubProjectEntity> data) {
        cardAdapter.setData(data);
        if (data.isEmpty()) return;
        projectName.setText(data.get(0).getName());
        getDetailData();
    }

    /**
     * The main list always receives getList(). The in and out sections show only when the type is
     * 1 and list2 holds at least two entries: entry 0 fills the in list, entry 1 the out list, and
     * any later entries are ignored. In every other case both sections are hidden.
     */
    @Override
    public void setProgressData(ProgressAllEntity<ProgressListEntity, ProgressList2Entity> data) {
        progressAdapter.setData(data.getList());

        if (mType == 1 && data.getList2().size() > 1) {
            tvProgressIn.setVisibility(View.VISIBLE);
            recyclerViewIn.setVisibility(View.VISIBLE);
            tvProgressIn.setText(data.getList2().get(0).getUploadName());
            progressInAdapter.setData(data.getList2().get(0).getData());

            tvProgressOut.setVisibility(View.VISIBLE);
            recyclerViewOut.setVisibility(View.VISIBLE);
            tvProgressOut.setText(data.getList2().get(1).getUploadName());
            progressOutAdapter.setData(data.getList2().get(1).getData());
        } else {
            tvProgressIn.setVisibility(View.GONE);
            recyclerViewIn.setVisibility(View.GONE);
            tvProgressOut.setVisibility(View.GONE);
            recyclerViewOut.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_week_progress;
    }

    /**
     * The loading, message, error, empty and no-network callbacks are all empty, so none of these
     * states shows anything on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoNet() {

    }

    @OnClick({R.id.img_date_left, R.id.img_date_right})
    public void onViewClicked(View view)
    {
        // The left arrow steps one week back through dateChange(1); the right arrow steps one week
        // forward through dateChange(0).
        switch (view.getId())
        {
            case R.id.img_date_left:
                dateChange(1);
                break;
            case R.id.img_date_right:
                dateChange(0);
                break;
        }
    }
    /**
     * The picked value starts from the year, month and day in the list, each passed one lower, and
     * the picker's maximum is today.
     */
    private void showDateDialog(List<Integer> list)
    {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getContext());
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        builder.setSelectDay(list.get(2) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));


        //设置日期选择后的回调
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener()
        {
            @Override
            public void onDateSelected(int[] date)
            {
                // Builds a zero-padded yyyy-MM-dd string from the picked values (day 7 becomes
                // "07"), parses it to milliseconds, and truncates to whole seconds before
                // splitting it back into year, month and day.
                long selectTime = TimeUtils.string2Millis(date[0]+"-"+((date[1] > 9) ? date[1]:("0"+date[1]))+"-"+ (((date[2] > 9) ? date[2] : ("0" + date[2]))), "yyyy-MM-dd") / 1000 * 1000;
                selectYear = Integer.parseInt(TimeUtils.millis2String(selectTime, "yyyy-MM-dd").substring(0, 4));
                selectMonth = Integer.parseInt(TimeUtils.millis2String(selectTime, "yyyy-MM-dd").substring(5, 7));
                selectDay = Integer.parseInt(TimeUtils.millis2String(selectTime, "yyyy-MM-dd").substring(8, TimeUtils.millis2String(selectTime, "yyyy-MM-dd").length()));

                // Rejects a date before the project start with three checks: an earlier year, an
                // earlier month in the start year, or an earlier day in the start month. Each
                // rejection shows a toast and makes no request.
                if(selectDay < startDay && selectMonth == startMonth && selectYear == startYear){
                    showToastMeassge("不能小于项目开工时间");
                    return;
                }
                if(selectYear < startYear){
                    showToastMeassge("不能小于项目开工时间");
                    return;
                }
                if(selectMonth < startMonth && selectYear == startYear){
                    showToastMeassge("不能小于项目开工时间");
                    return;
                }

                // Requests progress for the current card using the range held in the day strings.
                getBeginAndEndTime();
                mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
            }

            @Override
            public void onCancel()
            {

            }
        });

        dateDialog = builder.create();
        dateDialog.show();
    }
    /**
     * A type of 0 moves one week forward and 1 moves one week back. Each step keeps a seven-day
     * span: going forward, the new start is the day after the old end; going back, the new end is
     * the day before the old start. In both cases the other end is 144 hours, or six days, away.
     */
    private void dateChange(int type) {

        switch (type) {
            case 0:
                // No forward step is taken when belongCalendar reports today inside the shown
                // range.
                if(DateTimeUtils.belongCalendar(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"), beginTime, endTime)) return;
                sDate = DateTimeUtils.addDateTime(eDate,24);
                eDate =  DateTimeUtils.addDateTime(sDate,144);
                dayStartDateStr = DateTimeUtils.formatDateTime(sDate, "yyyy-MM-dd");
                dayEndDateStr = DateTimeUtils.formatDateTime(eDate, "yyyy-MM-dd");
                break;
            case 1:
                // No backward step is taken, and a toast is shown, when belongCalendar reports the
                // project start date inside the shown range.
                if(DateTimeUtils.belongCalendar(startDate, beginTime, endTime)){
                    showToastMeassge("不能小于项目开工时间");
                    return;
                }
                eDate = DateTimeUtils.subDateTime(sDate,24);
                sDate =  DateTimeUtils.subDateTime(eDate,144);
                dayStartDateStr = DateTimeUtils.formatDateTime(sDate, "yyyy-MM-dd");
                dayEndDateStr = DateTimeUtils.formatDateTime(eDate, "yyyy-MM-dd");
                break;
        }
        // The labels, then the request strings, are updated before the request, so the request
        // uses the new week.
        dayStartDate.setText(dayStartDateStr);
        dayEndDate.setText(dayEndDateStr);

        getBeginAndEndTime();
        mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
    }


    @Override
    public void onDestroyView(){
        // An open date dialog is dismissed first, while its window still belongs to a live view.
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
        super.onDestroyView();
        // Clears the bound views and cancels the requests tagged bimProject and bimProgress that
        // this fragment started.
        ButterKnife.reset(this);
        RxApiManager.get().cancel("bimProject");
        RxApiManager.get().cancel("bimProgress");
    }
}
