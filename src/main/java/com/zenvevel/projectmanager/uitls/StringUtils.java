package com.zenvevel.projectmanager.uitls;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Text and number formatting used by lists and charts.
 */
public class StringUtils {

    /**
     * Null and the text "null" show as an empty string.
     */
    public static String formateStr(String str) {
        return str == null || "null".equals(str) ? "" : str;
    }

    /**
     * Groups the integer part by thousands: "1234567.5" gives "1,234,567.5".
     */
    public static String addComma(String str) {
        int point = str.indexOf('.');
        String integer = point < 0 ? str : str.substring(0, point);
        String rest = point < 0 ? "" : str.substring(point);
        String sign = "";
        if (integer.startsWith("-")) {
            sign = "-";
            integer = integer.substring(1);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            if (i > 0 && (integer.length() - i) % 3 == 0)
                sb.append(',');
            sb.append(integer.charAt(i));
        }
        return sign + sb + rest;
    }

    /**
     * Thousands separators and at most two decimals: 1234567.891 gives "1,234,567.89", 3.0 gives "3".
     */
    public static String getFormatValue(double value) {
        DecimalFormat format = new DecimalFormat("#,##0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static String getFormatValue(float value) {
        return getFormatValue((double) value);
    }

    /**
     * Pads the metre part of a station number to three digits: "5" gives "005", "45.5" gives "045.5".
     */
    public static String judgePoint(String number) {
        return StringSelfUtils.judgePoint(number);
    }

    /**
     * Milliseconds of the time text in the given pattern, or 0 when it does not parse.
     */
    public static long dateToStamp(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
