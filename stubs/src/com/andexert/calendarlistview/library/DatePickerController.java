// Stand-in for CalendarListview's DatePickerController: bounds of the picker and its selection callbacks.
package com.andexert.calendarlistview.library;

import java.util.Calendar;

public interface DatePickerController {
    int getMaxYear();

    Calendar getMinDay();

    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
