package com.zenvevel.projectmanager.uitls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers working on pattern strings such as "yyyy-MM-dd".
 */
public class DateTimeUtils {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String formatDateTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getCurDate(String pattern) {
        return formatDateTime(new Date(), pattern);
    }

    public static Date addDateTime(Date date, int hours) {
        return new Date(date.getTime() + hours * 3600000L);
    }

    public static Date subDateTime(Date date, int hours) {
        return new Date(date.getTime() - hours * 3600000L);
    }

    private static String addDays(Date date, int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDateTime(calendar.getTime(), pattern);
    }

    public static String getBeforeDay(Date date, String pattern) {
        return addDays(date, -1, pattern);
    }

    public static String getNextDay(Date date, String pattern) {
        return addDays(date, 1, pattern);
    }

    public static String getAnyDayTime(String pattern, int days) {
        return addDays(new Date(), days, pattern);
    }

    public static String getOldDate(int days, String pattern) {
        return addDays(new Date(), days, pattern);
    }

    /**
     * Monday of the week that lies the given number of weeks from the current one (-1 is last week).
     */
    public static String getBefMonday(String pattern, int weeks) {
        Calendar calendar = Calendar.getInstance();
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset + weeks * 7);
        return formatDateTime(calendar.getTime(), pattern);
    }

    /**
     * Days in the month, month 1-12.
     */
    public static int getMonthOfDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * "2021-07-05" gives "2021年07月05日 周一"; text that does not parse is returned unchanged.
     */
    public static String getMatriDate(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            return formatDateTime(d, "yyyy年MM月dd日") + " " + WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * True when the text starts with today's date in "yyyy-MM-dd" form.
     */
    public static boolean isToday(String time) {
        return time != null && time.startsWith(getCurDate("yyyy-MM-dd"));
    }

    /**
     * True when date lies between begin and end, both included; all three in "yyyy-MM-dd" form.
     */
    public static boolean belongCalendar(String date, String begin, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            long time = format.parse(date).getTime();
            return time >= format.parse(begin).getTime() && time <= format.parse(end).getTime();
        } catch (ParseException e) {
            return false;
        }
    }
}
