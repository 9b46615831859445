/*
 * Static helpers that open year, month, date and date-time picker dialogs tied to a TextView. Each
 * one picks a starting selection, configures a picker builder, and on confirmation writes a
 * formatted string back into the TextView before notifying an optional listener. The date, month
 * and year dialogs read their starting value from the TextView's current text, so the text they
 * write must stay parseable by the next open. Variants taking an ImageView mark it selected while
 * the dialog is visible and clear it on dismiss. Cancelling leaves the TextView and the listener
 * untouched.
 */
package com.zenvevel.projectmanager.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.abox.DatePickerDialog;
import com.zenvevel.projectmanager.abox.DateUtil;
import com.zenvevel.projectmanager.abox.MonthPickerDialog;
import com.zenvevel.projectmanager.abox.YearPickerDialog;
import com.zenvevel.projectmanager.activitys.voting.dialog.TimePickerDialog;

import java.util.Calendar;
import java.util.List;

public class TimeDialogUtils {

    /**
     * Opens a day picker starting from the date in tvTime, or from today when the text is shorter
     * than five characters, and writes the pick back as yyyy-MM-dd. The listener receives no
     * value, so it should read tvTime.
     */
    public static void showDateDialog(Activity activity, TextView tvTime, final DateSelectedListener listener) {
        String timeString = tvTime.getText().toString();
        // Five characters is the only length check; longer text goes to DateUtil.getDateForString
        // as it is, so it should have the same yyyy-MM-dd shape as the fallback.
        if (timeString == null || timeString.equals("") || timeString.length() < 5)
            timeString = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        List<Integer> list = DateUtil.getDateForString(timeString);
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(activity);
        // Each parsed part is passed one lower than parsed, so 2024-03-07 reaches the builder as
        // year 2023, month 2, day 6; this offset has to match what DatePickerDialog expects.
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        builder.setSelectDay(list.get(2) - 1);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                StringBuilder sb = new StringBuilder();
                int year = date[0];
                // Month and day are zero-padded below 10, so {2024, 3, 7} becomes "2024-03-07",
                // the same shape the opening parse is given.
                sb.append(year).append("-").append(date[1] > 9 ? date[1] : "0" + date[1]).append("-").append(date[2] > 9 ? date[2] : "0" + date[2]);
                tvTime.setText(sb.toString());
                // The listener is optional, and tvTime already holds the new text when it runs.
                if (listener != null)
                    listener.onDateSelected();
            }

            @Override
            public void onCancel() {
            }
        });
        builder.create().show();
    }

    /**
     * Same as the three-argument overload, plus arrow is marked selected while the dialog is shown
     * and unselected on any dismiss.
     */
    public static void showDateDialog(Activity activity, TextView tvTime, ImageView arrow, final DateSelectedListener listener) {
        String timeString = tvTime.getText().toString();
        if (timeString == null || timeString.equals("") || timeString.length() < 5)
            timeString = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        List<Integer> list = DateUtil.getDateForString(timeString);
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(activity);
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        builder.setSelectDay(list.get(2) - 1);
        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                arrow.setSelected(true);
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                arrow.setSelected(false);
            }
        });
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                StringBuilder sb = new StringBuilder();
                int year = date[0];
                sb.append(year).append("-").append(date[1] > 9 ? date[1] : "0" + date[1]).append("-").append(date[2] > 9 ? date[2] : "0" + date[2]);
                tvTime.setText(sb.toString());
                if (listener != null)
                    listener.onDateSelected();
            }

            @Override
            public void onCancel() {
            }
        });
        builder.create().show();
    }

    /**
     * Always opens on today and ignores tvTime's text; it shows the pick in 年月日 form and hands the
     * listener a timestamp instead of a string.
     */
    public static void showDatePicker(Activity activity, TextView tvTime, ImageView arrow, final DateSelectedListener2 listener) {
        String toDay = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        List<Integer> list = DateUtil.getDateForString(toDay);
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(activity);
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        builder.setSelectDay(list.get(2) - 1);
        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                arrow.setSelected(true);
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                arrow.setSelected(false);
            }
        });
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                StringBuilder sb = new StringBuilder();
                int year = date[0];
                // s is the dash form used only for the timestamp: {2024, 3, 7} gives "2024-03-07"
                // here and "2024年03月07日" for display below.
                String s = sb.append(year).append("-").append(date[1] > 9 ? date[1] : "0" + date[1]).append("-").append(date[2] > 9 ? date[2] : "0" + date[2]).toString();

                StringBuilder sb2 = new StringBuilder();
                int year2 = date[0];
                String s2 = sb2.append(year2).append("年").
                        append(date[1] > 9 ? date[1] : "0" + date[1]).append("月").
                        append(date[2] > 9 ? date[2] : "0" + date[2]).append("日").
                        toString();

                tvTime.setText(s2);
                if (listener != null)
                    listener.onDateSelected(StringUtils.dateToStamp(s, "yyyy-MM-dd"));
            }

            @Override
            public void onCancel() {
            }
        });
        builder.create().show();
    }


    /**
     * Convenience overload that passes no show or dismiss callbacks.
     */
    public static void showMonthDialog(Activity activity, TextView tvTime, final DateSelectedListener listener) {
        showMonthDialog(activity, tvTime, listener, null, null);
    }

    /**
     * Opens a month picker starting from tvTime's yyyy-MM text, or from this month when the text
     * is shorter than five characters; the pick is written back as yyyy-MM, for example "2024-03".
     */
    public static void showMonthDialog(Activity activity, TextView tvTime, final DateSelectedListener listener, DialogInterface.OnShowListener onShowListner, DialogInterface.OnDismissListener onClosedListener) {
        String timeString = tvTime.getText().toString();
        if (timeString == null || timeString.equals("") || timeString.length() < 5)
            timeString = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM");
        List<Integer> list = DateUtil.getMonthForString(timeString);
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(activity);
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        // The upper limit is DateUtil.getYear() for the year and the month part parsed out of
        // DateUtil.getToday() for the month.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setOnDateSelectedListener(new MonthPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                StringBuilder sb = new StringBuilder();
                int year = date[0];
                sb.append(year).append("-").append(date[1] > 9 ? date[1] : "0" + date[1]);
                tvTime.setText(sb.toString());
                if (listener != null)
                    listener.onDateSelected();
            }

            @Override
            public void onCancel() {
            }
        });
        // The null callbacks from the short overload go straight to the builder.
        builder.setOnShowListener(onShowListner);
        builder.setOnDismissListener(onClosedListener);
        builder.create().show();
    }

    /**
     * Convenience overload that passes no show or dismiss callbacks.
     */
    public static void showMonthDialogChn(Activity activity, TextView tvTime, final DateSelectedListener listener) {
        showMonthDialogChn(activity, tvTime, listener, null, null);
    }

    /**
     * Chinese-label variant: tvTime holds text such as "2024年3月", which is rewritten to "2024-3"
     * before parsing, and picks are written back in the same unpadded 年月 form.
     */
    public static void showMonthDialogChn(Activity activity, TextView tvTime, final DateSelectedListener listener, DialogInterface.OnShowListener onShowListner, DialogInterface.OnDismissListener onClosedListener) {
        String timeString = tvTime.getText().toString();
        if (timeString == null || timeString.equals("") || timeString.length() < 5) {
            // Calendar.MONTH counts from 0, hence the +1; in March this builds "2024年3月".
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            timeString = Calendar.getInstance().get(Calendar.YEAR) + "年" + month + "月";
        }
        // The text must start with a four-digit year and end with exactly one suffix character for
        // this split to work: "2024年12月" gives "2024" + "-" + "12".
        String strTime = timeString.substring(0, 4) + "-" + timeString.substring(5, timeString.length() - 1);
        List<Integer> list = DateUtil.getMonthForString(strTime);
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(activity);
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setOnDateSelectedListener(new MonthPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                StringBuilder sb = new StringBuilder();
                int year = date[0];
                sb.append(year).append("-").append(date[1] > 9 ? date[1] : "0" + date[1]);
                StringBuilder sb2 = new StringBuilder();
                int year2 = date[0];
                // The month is not zero-padded, matching the fallback text the opening split
                // expects; {2024, 3} shows "2024年3月".
                sb2.append(year2).append("年").
                        append(date[1]).append("月");
                tvTime.setText(sb2.toString());
                if (listener != null)
                    listener.onDateSelected();
            }

            @Override
            public void onCancel() {
            }
        });
        builder.setOnShowListener(onShowListner);
        builder.setOnDismissListener(onClosedListener);
        builder.create().show();
    }

    /**
     * Same as showMonthDialogChn, but it toggles arrow on show and dismiss, and the listener
     * receives the picked array itself, year first, then month.
     */
    public static void showMonthDialogChn1(Activity activity, TextView tvTime, ImageView arrow, final DateSelectedListener1 listener) {
        String timeString = tvTime.getText().toString();
        if (timeString == null || timeString.equals("") || timeString.length() < 5) {
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            timeString = Calendar.getInstance().get(Calendar.YEAR) + "年" + month + "月";
        }
        String strTime = timeString.substring(0, 4) + "-" + timeString.substring(5, timeString.length() - 1);
        List<Integer> list = DateUtil.getMonthForString(strTime);
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(activity);
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setOnDateSelectedListener(new MonthPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                StringBuilder sb = new StringBuilder();
                int year = date[0];
                sb.append(year).append("-").append(date[1] > 9 ? date[1] : "0" + date[1]);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(date[0]).append("年").
                        append(date[1]).append("月");
                tvTime.setText(sb2.toString());
                if (listener != null)
                    listener.onDateSelected(date);
            }

            @Override
            public void onCancel() {
            }
        });
        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                arrow.setSelected(true);
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                arrow.setSelected(false);
            }
        });
        builder.create().show();
    }

    /**
     * Year-only picker: it reads tvTime when the text has at least four characters, otherwise uses
     * the current year, caps the choice at DateUtil.getYear(), and writes the plain year number
     * back.
     */
    public static void showYearDialog(Activity activity, TextView tvTime, final DateSelectedListener listener) {
        String timeString = tvTime.getText().toString();
        if (timeString == null || timeString.equals("") || timeString.length() < 4)
            timeString = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy");
        List<Integer> list = DateUtil.getYearForString(timeString);
        YearPickerDialog.Builder builder = new YearPickerDialog.Builder(activity);
        // As in the other pickers, the parsed year is passed minus one.
        builder.setSelectYear(list.get(0) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setOnDateSelectedListener(new YearPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                String s = "" + date[0];
                tvTime.setText(s);
                if (listener != null)
                    listener.onDateSelected();
            }

            @Override
            public void onCancel() {
            }
        });
        builder.create().show();
    }

    /**
     * Date-time picker whose upper bound is set from DateUtil.getTime(). When times is given it
     * must hold at least year, month, day, hour and minute in that order, and it is passed through
     * without the minus-one shift the date pickers apply.
     */
    public static void showTimeDialog(Context context, TextView tvTime, ImageView imageView, int[] times, final DateSelectedListener1 listener) {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(context);
        if (times != null) {
            builder.setSelectYear(times[0]);
            builder.setSelectMonth(times[1]);
            builder.setSelectDay(times[2]);
            builder.setSelectHour(times[3]);
            builder.setSelectMinute(times[4]);
        }
        // The five bounds are read by index 0 to 4 as year, month, day, hour and minute.
        int[] timesMax = DateUtil.getTime();
        builder.setMaxYear(timesMax[0]);
        builder.setMaxMonth(timesMax[1]);
        builder.setMaxDay(timesMax[2]);
        builder.setMaxHour(timesMax[3]);
        builder.setMaxMinute(timesMax[4]);
        builder.setOnDateSelectedListener(new TimePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Only minutes are padded, so {2024, 3, 7, 9, 5} shows "2024年3月7日  9:05", with two
                // spaces before the time.
                String timer = date[0] + "年" + date[1] + "月" + date[2] + "日" + "  " + date[3] + ":" + (date[4] < 10 ? "0" + date[4] : date[4]);
                tvTime.setText(timer);
                if (listener != null)
                    listener.onDateSelected(date);
            }

            @Override
            public void onCancel() {
            }
        });
        // imageView tracks dialog visibility the same way arrow does in the date variants.
        builder.setOnShowListener(d->imageView.setSelected(true));
        builder.setOnDismissListener(d->imageView.setSelected(false));
        builder.create().show();
    }

    /**
     * Same as showTimeDialog, but DateUtil.getTime() becomes the lower bound instead of the upper
     * one.
     */
    public static void showTimeDialog2(Context context, TextView tvTime, ImageView imageView, int[] times, final DateSelectedListener1 listener) {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(context);
        if (times != null) {
            builder.setSelectYear(times[0]);
            builder.setSelectMonth(times[1]);
            builder.setSelectDay(times[2]);
            builder.setSelectHour(times[3]);
            builder.setSelectMinute(times[4]);
        }
        int[] timesMin = DateUtil.getTime();
        builder.setMinYear(timesMin[0]);
        builder.setMinMonth(timesMin[1]);
        builder.setMinDay(timesMin[2]);
        builder.setMinHour(timesMin[3]);
        builder.setMinMinute(timesMin[4]);
        builder.setOnDateSelectedListener(new TimePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                String timer = date[0] + "年" + date[1] + "月" + date[2] + "日" + "  " + date[3] + ":" + (date[4] < 10 ? "0" + date[4] : date[4]);
                tvTime.setText(timer);
                if (listener != null)
                    listener.onDateSelected(date);
            }

            @Override
            public void onCancel() {
            }
        });
        builder.setOnShowListener(d->imageView.setSelected(true));
        builder.setOnDismissListener(d->imageView.setSelected(false));
        builder.create().show();
    }

    /**
     * Sets no bounds. A missing times array, or one shorter than five, is replaced by
     * DateUtil.getTime(), so the initial selection is always set; the two variants above leave it
     * to the builder when times is null.
     */
    public static void showTimeDialog3(Context context, TextView tvTime, ImageView imageView, int[] times, final DateSelectedListener1 listener) {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(context);
        if (times == null || times.length < 5) times = DateUtil.getTime();
        builder.setSelectYear(times[0]);
        builder.setSelectMonth(times[1]);
        builder.setSelectDay(times[2]);
        builder.setSelectHour(times[3]);
        builder.setSelectMinute(times[4]);
        builder.setOnDateSelectedListener(new TimePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                String timer = date[0] + "年" + date[1] + "月" + date[2] + "日" + "  " + date[3] + ":" + (date[4] < 10 ? "0" + date[4] : date[4]);
                tvTime.setText(timer);
                if (listener != null)
                    listener.onDateSelected(date);
            }

            @Override
            public void onCancel() {
            }
        });
        builder.setOnShowListener(d->imageView.setSelected(true));
        builder.setOnDismissListener(d->imageView.setSelected(false));
        builder.create().show();
    }

    /**
     * Lower-bounded like showTimeDialog2 but takes no ImageView; the caller supplies the show and
     * dismiss callbacks instead.
     */
    public static void showTimeDialog(Context context, TextView tvTime, int[] times, final DateSelectedListener1 listener, DialogInterface.OnShowListener onShowListener, DialogInterface.OnDismissListener onDismissListener) {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(context);
        if (times != null) {
            builder.setSelectYear(times[0]);
            builder.setSelectMonth(times[1]);
            builder.setSelectDay(times[2]);
            builder.setSelectHour(times[3]);
            builder.setSelectMinute(times[4]);
        }
        int[] timesMin = DateUtil.getTime();
        builder.setMinYear(timesMin[0]);
        builder.setMinMonth(timesMin[1]);
        builder.setMinDay(timesMin[2]);
        builder.setMinHour(timesMin[3]);
        builder.setMinMinute(timesMin[4]);
        builder.setOnDateSelectedListener(new TimePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                String timer = date[0] + "年" + date[1] + "月" + date[2] + "日" + "  " + date[3] + ":" + (date[4] < 10 ? "0" + date[4] : date[4]);
                tvTime.setText(timer);
                if (listener != null)
                    listener.onDateSelected(date);
            }

            @Override
            public void onCancel() {
            }
        });
        builder.setOnShowListener(onShowListener);
        builder.setOnDismissListener(onDismissListener);
        builder.create().show();
    }

    /**
     * Signals only that tvTime changed; the new value has to be read from the TextView.
     */
    public interface DateSelectedListener {
        void onDateSelected();
    }

    /**
     * Receives the picker's int array: year then month for the month dialog, and year through
     * minute for the time dialogs.
     */
    public interface DateSelectedListener1 {
        void onDateSelected(int[] date);
    }

    /**
     * Receives the value StringUtils.dateToStamp returns for the picked yyyy-MM-dd date.
     */
    public interface DateSelectedListener2 {
        void onDateSelected(long stamp);
    }

}
