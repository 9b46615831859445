/*
 * Single-date picker that returns its choice to the caller as an activity result. initView reads a
 * start time in seconds and a selected yyyy-MM-dd string from the extras, limits the DayPickerView
 * to days from the start date on, marks the selected day and scrolls to its month. Tapping a day
 * sends back year, month and day under result code 11110 and closes; the cancel label just closes.
 */
package com.zenvevel.projectmanager.activitys.worklog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;

import java.util.Calendar;

public class CalendarActivity extends BaseActivity implements View.OnClickListener, DatePickerController {
    @InjectView(R.id.tv_cancel_calendar)
    TextView tvCancel;

    @InjectView(R.id.day_picker)
    DayPickerView mDayPickerView;
    private String selectedTime;
    private long startTime;

    @Override
    protected int getLayoutId() {
        isUseToolBar = false;
        return R.layout.activity_calendar;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // startTime arrives in seconds, so it is multiplied by 1000 before being given to a
        // Calendar, both here and in getMinDay.
        startTime = getIntent().getExtras().getLong("startTime");
        selectedTime = getIntent().getExtras().getString("selectedTime");
        String pattern="yyyy-MM-dd";
        tvCancel.setOnClickListener(this);
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startTime * 1000);
        mDayPickerView.setController(this);
        mDayPickerView.setMinDay(startCal);//设置一个最小可选日期
        mDayPickerView.setSingle(true);

        Calendar selectedCal = Calendar.getInstance();
        // selectedTime has to follow the yyyy-MM-dd pattern above for string2Millis to read it.
        selectedCal.setTimeInMillis(TimeUtils.string2Millis(selectedTime, pattern));
        mDayPickerView.setSelected(selectedCal);
        setCurrentPosition(startCal, selectedCal);
    }

    /**
     * Turns both dates into month counts (year*12+month) and passes their difference to
     * MoveToPosition as the scroll offset; e.g. start year 1 month 10 gives 22, selected year 2
     * month 1 gives 25, offset 3.
     */
    private void setCurrentPosition(Calendar startCal, Calendar selectedCal) {
        int year0 = startCal.get(Calendar.YEAR);
        int month0=startCal.get(Calendar.MONTH);

        int monthSum0=year0*12+month0;

        int year=selectedCal.get(Calendar.YEAR);
        int month=selectedCal.get(Calendar.MONTH);

        int monthSum=year*12+month;
        int diff=monthSum-monthSum0;
        MoveToPosition(mDayPickerView.getLinearLayoutManager(),mDayPickerView,diff);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_calendar:
                finish();
                break;
        }
    }

    @Override
    public int getMaxYear() {
        // Caps the picker at the current calendar year.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        Intent data1 = new Intent();
        data1.putExtra("year",year);
        data1.putExtra("month",month);
        data1.putExtra("day",day);
        // The month value is passed on exactly as the picker gives it; callers read the year,
        // month and day extras under code 11110.
        setResult(11110,data1);
        finish();
    }

    @Override/**暂时不需要的回调方法，多选时使用**/
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
    }

    @Override
    public Calendar getMinDay() {
        Calendar minDay=Calendar.getInstance();
        minDay.setTimeInMillis(startTime*1000);
        return minDay;
    }
}
