/*
 * Shows a project's progress for one selected day, with one card per sub-project in a paged
 * horizontal list. lazyLoad asks the presenter for the sub-projects, and setProjectData fills the
 * cards and loads details for the card at currentPosition. Each progress request combines the
 * current card's id (mCid) with the one-day range built from dayDateStr, and setProgressData fills
 * the main list and, for type 1, two extra lists. Paging to another card, the arrow buttons and
 * the date picker each change the card or the day and then request again. The start date taken
 * from the host activity limits how far back the day may go.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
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

import java.util.List;

public class FragmentDay1 extends LazyLoadFragment<ProgressView, ProgressPresenter> implements ProgressView {
    @InjectView(R.id.img_date_left)
    ImageView imgDateLeft;
    @InjectView(R.id.day_date)
    TextView dayDate;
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
    /**
     * mType comes from the host activity, and the value 1 turns on the two extra lists. mCid stays
     * 0 until getDetailData reads the first card.
     */
    private int mType = 1, mCid = 0;
    private String mPid = "";
    private ProgressAdapter progressAdapter, progressInAdapter, progressOutAdapter;
    private CardAdapter cardAdapter;
    LinearLayoutManager layoutManager;
    private int currentPosition = 0;
    private Dialog dateDialog;
    /**
     * dayDateStr holds the selected day as yyyy-MM-dd. beginTime and endTime are both copied from
     * it before each request, so every request covers exactly one day.
     */
    private String dayDateStr = "",beginTime="",endTime="";
    /**
     * These are counts of seconds, not milliseconds, which is why every format call multiplies
     * them by 1000.
     */
    private long startTime = 0L, forTime = 0L;
    /**
     * The start parts mark the earliest day the user may pick. The select parts are reparsed from
     * each date the picker returns.
     */
    private int selectYear, selectMonth, selectDay, startYear = 0, startMonth = 0, startDay = 0;

    @Override
    protected void initView() {
        // These casts throw a ClassCastException unless the host is a BimProgressActivity.
        mType = ((BimProgressActivity) getActivity()).getType();
        mPid = ((BimProgressActivity) getActivity()).getPid();
        startTime = ((BimProgressActivity) getActivity()).getStarTime();
        forTime = ((BimProgressActivity) getActivity()).getStarTime();

        // The three parses split the yyyy-MM-dd text by position: characters 0-3 give the year,
        // 5-6 the month and 8 onward the day. parseInt turns a padded "07" into 7.
        startYear = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(0, 4));
        startMonth = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(5, 7));
        startDay = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(8, TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").length()));
        // The selected day starts at today's date on the device clock.
        dayDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        dayDate.setText(dayDateStr);
        // dayDateStr has to be set before the range is built. The card adapter has to exist before
        // setProjectData runs, since that callback fills it directly.
        getBeginAndEndTime();
        initCardData();
        initProgressData();
    }

    private void getBeginAndEndTime(){
        beginTime = dayDateStr;
        endTime = dayDateStr;
    }

    private void initCardData() {
        cardAdapter = new CardAdapter(getContext());
        // Tapping a card opens BimUnityActivity with the project id, that card's sub-project id
        // and the type.
        cardAdapter.setListener(new CardAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SubProjectEntity bean = cardAdapter.getDataSource().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("pid", mPid);
                bundle.putInt("cid", bean.getId());
                bundle.putInt("type", mType);
                intent2Activity(BimUnityActivity.class, bundle);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView_tantan.setLayoutManager(layoutManager);
        MPagerSnapHelper pagerSnapHelper = new MPagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView_tantan);
        // Paging fires this after a snap. Mid-scroll, no card may be fully visible, which gives
        // NO_POSITION. Returning on an unchanged position avoids a second request for the same
        // card.
        pagerSnapHelper.setOnPageChangeListener(new SnapHelper.onPageChangeListener() {
            @Override
            public void onPageChange() {
                int newPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (newPosition == currentPosition) {
                    return;
                }
                if (newPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                currentPosition = newPosition;
                getDetailData();
            }
        });
        mRecyclerView_tantan.setHasFixedSize(true);
        mRecyclerView_tantan.setAdapter(cardAdapter);

    }

    private void initProgressData() {
        progressAdapter = new ProgressAdapter(getContext(), mType);
        mRecyclerView_progress.addItemDecoration(getItemDecoration(0, 10));
        mRecyclerView_progress.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView_progress.setAdapter(progressAdapter);
        // The in and out adapters are created only for type 1. setProgressData touches them only
        // under the same mType check.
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
     * The card at currentPosition decides mCid, so a request made after paging uses the new card's
     * id.
     */
    private void getDetailData() {
        SubProjectEntity bean = cardAdapter.getDataSource().get(currentPosition);
        mCid = bean.getId();
        startTime = bean.getAdd_time();
        // After the view is destroyed, ButterKnife.reset has nulled projectName, so this returns
        // before touching views or sending a request. mCid and startTime are updated even then.
        if (projectName == null) {
            return;
        }
        projectName.setText(bean.getName());
        getBeginAndEndTime();
        // mUid and mPresenter come from LazyLoadFragment.
        mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_branch_progress;
    }

    @Override
    protected ProgressPresenter initPresenter() {
        return new ProgressPresenter();
    }

    @Override
    protected void lazyLoad() {
        // isLoad comes from the base class, and the project list is requested only while it is
        // false.
        if (!isLoad) {
            mPresenter.getBimProjectData(mUid, mPid, mType);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * A full-screen focusable popup is centred over the window, with projectName as the anchor.
     * Its button stores the "bim" flag as true, so setProjectData will not show the popup again.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_order_left_right, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        Button btnKnow = (Button) contentView.findViewById(R.id.btn_know);
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        // 显示PopupWindow，居中于父视图
        popupWindow.update();
        popupWindow.showAtLocation(projectName, Gravity.CENTER, 0, 0);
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
    public void setProjectData(List<SubProjectEntity> list) {
        // get(0) needs a non-empty list. getDetailData then loads the card at currentPosition,
        // which is 0 on the first load.
        cardAdapter.setData(list);
        projectName.setText(list.get(0).getName());
        getDetailData();
        // The "bim" flag stays false until the popup's button is pressed once.
        if (!mSPUtils.getBoolean("bim")) {
            showPopupWindow();
        }
    }


    @Override
    public void setProgressData(ProgressAllEntity<ProgressListEntity, ProgressList2Entity> data) {
        progressAdapter.setData(data.getList());
        // The extra lists need at least two entries in list2: index 0 fills the in list and index
        // 1 fills the out list. With fewer entries, or any type other than 1, all four views are
        // hidden.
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

    @OnClick({R.id.img_date_left, R.id.day_date, R.id.img_date_right})
    public void onViewClicked(View view) {
        // dateChange(1) steps back one day and dateChange(0) steps forward one day.
        switch (view.getId()) {
            case R.id.img_date_left:
                dateChange(1);
                break;
            case R.id.day_date:
                showDateDialog(DateUtil.getDateForString(dayDateStr));
                break;
            case R.id.img_date_right:
                dateChange(0);
                break;
        }
    }


    private void showDateDialog(List<Integer> dates) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getContext());
        // The picker receives each part of the current date minus one, while the limits are
        // today's year, month and day passed unchanged.
        builder.setSelectYear(dates.get(0) - 1);
        builder.setSelectMonth(dates.get(1) - 1);
        builder.setSelectDay(dates.get(2) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Month and day are padded to two digits, so 3 becomes "03" and 12 stays "12",
                // which matches the yyyy-MM-dd format used everywhere.
                String forDate = date[0] + "-" + (date[1] > 9 ? date[1] : ("0" + date[1])) + "-" + (date[2] > 9 ? date[2] : ("0" + date[2]));
                // Going through milliseconds and back yields the year, month and day as numbers in
                // the same way initView derives the start parts.
                long dayTime = TimeUtils.string2Millis(forDate, "yyyy-MM-dd")/1000;
                selectYear = Integer.parseInt(TimeUtils.millis2String(dayTime * 1000, "yyyy-MM-dd").substring(0, 4));
                selectMonth = Integer.parseInt(TimeUtils.millis2String(dayTime * 1000, "yyyy-MM-dd").substring(5, 7));
                selectDay = Integer.parseInt(TimeUtils.millis2String(dayTime * 1000, "yyyy-MM-dd").substring(8, TimeUtils.millis2String(dayTime * 1000, "yyyy-MM-dd").length()));
                // A date is rejected if its year is earlier than the start year, or if it is in
                // the start year but an earlier month, or in the start month but an earlier day.
                // For example, with start month 5 and day 10, day 9 of month 5 of that year shows
                // the toast and keeps the old date. Any other date is stored and requested.
                if (selectDay < startDay && selectMonth == startMonth && selectYear == startYear) {
                    showToastMeassge("不能小于项目开工时间");
                } else if (selectYear < startYear) {
                    showToastMeassge("不能小于项目开工时间");
                }else if(selectMonth<startMonth && selectYear==startYear){
                    showToastMeassge("不能小于项目开工时间");
                } else {
                    dayDateStr = forDate;
                    dayDate.setText(dayDateStr);
                    getBeginAndEndTime();
                    mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dateDialog = builder.create();
        dateDialog.show();
    }

    private void dateChange(int num) {
        // The parts are read from the shown text, which matches dayDateStr after every update.
        String year = dayDate.getText().toString().split("-")[0];
        String month = dayDate.getText().toString().split("-")[1];
        String day = dayDate.getText().toString().split("-")[2];
        // Stepping forward stops at today without a message. Stepping back from the start date
        // shows a toast and stops.
        if (dayDateStr.equals(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")) && num == 0) {
            return;
        }
        if (Integer.parseInt(day) == startDay && Integer.parseInt(month) == startMonth && Integer.parseInt(year) == startYear && num == 1) {
            showToastMeassge("不能小于项目开工时间");
            return;
        }
        // Each branch builds the next or previous day by hand from the month's length, padding the
        // month and day to two digits.
        switch (num) {
            case 0:
                // For these 31-day months, day 31 rolls over to the 1st of the next month. For
                // example, day 31 of month 1 becomes month "02", day "01".
                if (Integer.parseInt(month) == 1 || Integer.parseInt(month) == 3 || Integer.parseInt(month) == 5 || Integer.parseInt(month) == 7 || Integer.parseInt(month) == 8 || Integer.parseInt(month) == 10) {
                    if (Integer.parseInt(day) == 31) {
                        dayDateStr = year + "-" + (Integer.parseInt(month) < 9 ? ("0" + (Integer.parseInt(month) + 1)) : (Integer.parseInt(month) + 1)) + "-" + "01";
                    } else {
                        dayDateStr = year + "-" + (Integer.parseInt(month) < 9 ? ("0" + (Integer.parseInt(month))) : (Integer.parseInt(month))) + "-" + (Integer.parseInt(day) < 9 ? ("0" + (Integer.parseInt(day) + 1)) : (Integer.parseInt(day) + 1));
                    }
                } else if (Integer.parseInt(month) == 12) {
                    if (Integer.parseInt(day) == 31) {
                        dayDateStr = (Integer.parseInt(year) + 1) + "-" + "01" + "-" + "01";
                    } else {
                        dayDateStr = year + "-" + month + "-" + (Integer.parseInt(day) < 9 ? ("0" + (Integer.parseInt(day) + 1)) : (Integer.parseInt(day) + 1));
                    }
                } else if (Integer.parseInt(month) == 2) {
                    // February's last day comes from getMonthOfDay for that year, and that day
                    // rolls over to March 1.
                    if (Integer.parseInt(day) == getMonthOfDay(Integer.parseInt(year), Integer.parseInt(month))) {
                        dayDateStr = (Integer.parseInt(year)) + "-" + "03" + "-" + "01";
                    } else {
                        dayDateStr = year + "-" + (Integer.parseInt(month) < 9 ? ("0" + (Integer.parseInt(month))) : (Integer.parseInt(month))) + "-" + (Integer.parseInt(day) < 9 ? ("0" + (Integer.parseInt(day) + 1)) : (Integer.parseInt(day) + 1));
                    }
                } else if (Integer.parseInt(month) == 4 || Integer.parseInt(month) == 6 || Integer.parseInt(month) == 9 || Integer.parseInt(month) == 11) {
                    // For 30-day months, day 30 rolls over to the next month.
                    if (Integer.parseInt(day) == 30) {
                        dayDateStr = year + "-" + (Integer.parseInt(month) < 9 ? ("0" + (Integer.parseInt(month) + 1)) : (Integer.parseInt(month) + 1)) + "-" + "01";
                    } else {
                        dayDateStr = year + "-" + (Integer.parseInt(month) < 10 ? ("0" + (Integer.parseInt(month))) : (Integer.parseInt(month))) + "-" + (Integer.parseInt(day) < 9 ? ("0" + (Integer.parseInt(day) + 1)) : (Integer.parseInt(day) + 1));
                    }

                }
                break;
            // Stepping back from the 1st moves to the last day of the previous month. Otherwise
            // the day drops by one, padded when the result is below 10, so day 10 becomes "09".
            case 1:
                if (Integer.parseInt(month) == 1) {
                    if (Integer.parseInt(day) == 1) {
                        // January 1 goes back to December 31 of the previous year.
                        dayDateStr = (Integer.parseInt(year) - 1) + "-" + "12" + "-" + "31";
                    } else {
                        dayDateStr = year + "-" + "01" + "-" + (Integer.parseInt(day) < 11 ? ("0" + (Integer.parseInt(day) - 1)) : (Integer.parseInt(day) - 1));
                    }
                } else if (Integer.parseInt(month) == 2) {
                    if (Integer.parseInt(day) == 1) {
                        dayDateStr = (Integer.parseInt(year)) + "-" + "01" + "-" + "31";
                    } else {
                        dayDateStr = year + "-" + (Integer.parseInt(month) < 11 ? ("0" + (Integer.parseInt(month))) : (Integer.parseInt(month))) + "-" + (Integer.parseInt(day) < 11 ? ("0" + (Integer.parseInt(day) - 1)) : (Integer.parseInt(day) - 1));
                    }
                } else if (Integer.parseInt(month) == 3) {
                    if (Integer.parseInt(day) == 1) {
                        // March 1 goes back to February's last day, which getMonthOfDay gives for
                        // month 3 - 1 = 2.
                        dayDateStr = year + "-" + "02" + "-" + (getMonthOfDay(Integer.parseInt(year), Integer.parseInt(month) - 1));
                    } else {
                        dayDateStr = year + "-" + (Integer.parseInt(month) < 11 ? ("0" + (Integer.parseInt(month))) : (Integer.parseInt(month))) + "-" + (Integer.parseInt(day) < 11 ? ("0" + (Integer.parseInt(day) - 1)) : (Integer.parseInt(day) - 1));
                    }
                } else if (Integer.parseInt(month) == 5 || Integer.parseInt(month) == 7 || Integer.parseInt(month) == 10 || Integer.parseInt(month) == 12) {
                    if (Integer.parseInt(day) == 1) {
                        // The month before each of these months has 30 days, so month 10, day 1
                        // becomes "09-30".
                        dayDateStr = year + "-" + (Integer.parseInt(month) < 11 ? ("0" + (Integer.parseInt(month) - 1)) : (Integer.parseInt(month) - 1)) + "-" + "30";
                    } else {
                        dayDateStr = year + "-" + (Integer.parseInt(month) < 10 ? ("0" + (Integer.parseInt(month))) : (Integer.parseInt(month))) + "-" + (Integer.parseInt(day) < 11 ? ("0" + (Integer.parseInt(day) - 1)) : (Integer.parseInt(day) - 1));
                    }
                } else if (Integer.parseInt(month) == 8) {
                    if (Integer.parseInt(day) == 1) {
                        dayDateStr = year + "-07-31";
                    } else {
                        dayDateStr = year + "-" + (Integer.parseInt(month) < 89 ? ("0" + (Integer.parseInt(month))) : (Integer.parseInt(month))) + "-" + (Integer.parseInt(day) < 11 ? ("0" + (Integer.parseInt(day) - 1)) : (Integer.parseInt(day) - 1));
                    }
                } else if (Integer.parseInt(month) == 4 || Integer.parseInt(month) == 6 || Integer.parseInt(month) == 9 || Integer.parseInt(month) == 11) {
                    if (Integer.parseInt(day) == 1) {
                        // The month before each of these months has 31 days, so month 4, day 1
                        // becomes "03-31".
                        dayDateStr = year + "-" + (Integer.parseInt(month) < 11 ? ("0" + (Integer.parseInt(month) - 1)) : (Integer.parseInt(month) - 1)) + "-" + 31;
                    } else {
                        dayDateStr = year + "-" + (Integer.parseInt(month) < 10 ? ("0" + (Integer.parseInt(month))) : (Integer.parseInt(month))) + "-" + (Integer.parseInt(day) < 11 ? ("0" + (Integer.parseInt(day) - 1)) : (Integer.parseInt(day) - 1));
                    }
                }
                break;
        }
        // Both directions end by showing the new day, rebuilding the one-day range and requesting
        // progress for the current card.
        dayDate.setText(dayDateStr);
        getBeginAndEndTime();
        mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
    }

    @Override
    public void onDestroyView() {
        // The picker is dismissed while its window is still attached, before the view is torn
        // down.
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
        super.onDestroyView();
        // This unbinding is what makes projectName null, which getDetailData checks for.
        ButterKnife.reset(this);
        // Requests are cancelled by tag, so their results no longer reach this fragment.
        RxApiManager.get().cancel("bimProject");
        RxApiManager.get().cancel("bimProgress");
    }
}
