package com.zenvevel.projectmanager.myView.rangeMonthView;

import java.util.List;

/**
 * One year row of the month range dialog with its twelve months.
 */
public class YearEntity {
    private int year;
    private List<MonthEntity> months;

    public YearEntity(int year) {
        this.year = year;
    }

    public int getYear() {
        return year;
    }

    public List<MonthEntity> getMonths() {
        return months;
    }

    public void setMonths(List<MonthEntity> months) {
        this.months = months;
    }
}
