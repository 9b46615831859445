/*
 * Holds one year-month cell together with four display flags that the range dialog rewrites on
 * every tap and the month grid reads when drawing. Besides the flags, it formats the month as text
 * and orders it chronologically against another month.
 */
package com.zenvevel.projectmanager.myView.rangeMonthView;

import java.util.Locale;

public class MonthEntity {
    private int year;
    private int month;
    private boolean isSel;
    private boolean isStart;
    private boolean isEnd;
    private boolean isSingle;

    public MonthEntity(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    /**
     * Formats a month label, for example year 2024 and month 3 give "2024年03月". A zero year or
     * month gives an empty string.
     */
    public String getDateStr1() {
        if (year == 0 || month == 0) {
            return "";
        }
        return year + "年" + String.format(Locale.CHINA,"%02d", month) + "月";
    }

    /**
     * Gives year and month with a trailing dash, for example "2024-03-", ready for a day to be
     * appended.
     */
    public String getDateStr2() {
        if (year == 0 || month == 0) {
            return "";
        }
        return year + "-" + String.format(Locale.CHINA,"%02d", month) + "-";
    }

    /**
     * Compares by year first and then by month. For example, 2023-11 against 2024-02 returns -1,
     * and 2024-05 against 2024-02 returns 1. A null argument counts as earlier, so the result is
     * 1.
     */
    public int compare(MonthEntity entity) {
        if (entity == null) {
            return 1;
        }
        if (year < entity.year) {
            return -1;
        } else if (year == entity.year) {
            return Integer.compare(month, entity.month);
        } else {
            return 1;
        }
    }
}
