package com.zenvevel.projectmanager.myView.datepicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers for the pickers: splitting "yyyy-MM-dd", "yyyy-MM" or "yyyy" text into numbers and
 * reading the current date.
 */
public class DateUtil {

    /**
     * "2021-07-15" gives [2021, 7, 15].
     */
    public static List<Integer> getDateForString(String date) {
        return split(date);
    }

    /**
     * "2021-07" gives [2021, 7].
     */
    public static List<Integer> getMonthForString(String date) {
        return split(date);
    }

    /**
     * "2021" gives [2021].
     */
    public static List<Integer> getYearForString(String date) {
        return split(date);
    }

    private static List<Integer> split(String date) {
        List<Integer> list = new ArrayList<>();
        for (String part : date.trim().split("-")) {
            list.add(Integer.parseInt(part));
        }
        return list;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /**
     * Now as { year, month (1–12), day, hour, minute }.
     */
    public static int[] getTime() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }
}
