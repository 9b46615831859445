/*
 * Builder.create inflates the picker layout, fills the three LoopView wheels with zero-padded text
 * and wires one LoopListener to all of them. After any wheel settles, the listener pulls the year
 * and month back under the max, rebuilds the day list for the chosen month and caps the day. The
 * finish view parses the wheels' text into the callback's array, and the cancel view calls
 * onCancel; each dismisses first. Wheel indices are zero-based positions in those lists.
 */
package com.zenvevel.projectmanager.myView.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenvevel.projectmanager.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom-anchored dialog with three wheels, year, month and day. The day wheel follows the length
 * of the chosen month, and the selection is kept at or before the max date when one is set.
 * Confirming reports { year, month, day }, with the month as 1–12. As in MonthPickerDialog the
 * select values are given one lower: year - 1, month - 1 and day - 1.
 */
public class DatePickerDialog extends Dialog {

    public static class Builder {

        private final Context context;
        /**
         * Params keeps its defaults, shadowed theme and cancelable, since Builder has no setters
         * for them; only the callback is set here.
         */
        private final Params params;

        /**
         * The max and select values stay null until set, and create falls back per wheel when they
         * are null.
         */
        private Integer maxYear;
        private Integer maxMonth;
        private Integer maxDay;
        private Integer selectYear;
        private Integer selectMonth;
        private Integer selectDay;

        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }

        public Builder setMaxYear(int year) {
            this.maxYear = year;
            return this;
        }

        public Builder setMaxMonth(int month) {
            this.maxMonth = month;
            return this;
        }

        public Builder setMaxDay(int day) {
            this.maxDay = day;
            return this;
        }

        public Builder setSelectYear(int year) {
            this.selectYear = year;
            return this;
        }

        public Builder setSelectMonth(int month) {
            this.selectMonth = month;
            return this;
        }

        public Builder setSelectDay(int day) {
            this.selectDay = day;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener callback) {
            this.params.callback = callback;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_date, null);

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    params.callback.onCancel();
                }
            });

            Calendar cal = Calendar.getInstance();

            final LoopView loopYear = (LoopView) view.findViewById(R.id.loop_year);
            // Years 1900 to 2100, 201 items; index 0 is 1900.
            loopYear.setArrayList(buildZeroPaddedList(MIN_YEAR, MAX_YEAR - MIN_YEAR + 1));
            loopYear.setCurrentItem(selectYear != null ? selectYear - MIN_YEAR + 1 : cal.get(Calendar.YEAR) - MIN_YEAR);
            loopYear.setNotLoop();

            final LoopView loopMonth = (LoopView) view.findViewById(R.id.loop_month);
            loopMonth.setArrayList(buildZeroPaddedList(1, 12));
            // Without a select month, the 0-based Calendar month is already the right index: July
            // is 6, the seventh item, "07".
            loopMonth.setCurrentItem(selectMonth != null ? selectMonth : cal.get(Calendar.MONTH));
            loopMonth.setNotLoop();

            final LoopView loopDay = (LoopView) view.findViewById(R.id.loop_day);
            // The day list depends on the year and month already selected, so it has to be built
            // after those two wheels are set.
            loopDay.setArrayList(buildZeroPaddedList(1, daysOf(loopYear, loopMonth)));
            loopDay.setCurrentItem(selectDay != null ? selectDay : cal.get(Calendar.DATE) - 1);
            loopDay.setNotLoop();

            LoopListener loopListener = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // The year is pulled back first so that the month check below compares against
                    // the corrected year.
                    if (maxYear != null) {
                        int year = Integer.parseInt(loopYear.getCurrentItemValue());
                        if (year > maxYear) {
                            loopYear.setCurrentItem(maxYear - MIN_YEAR);
                            year = maxYear;
                        }
                        if (year == maxYear && maxMonth != null && Integer.parseInt(loopMonth.getCurrentItemValue()) > maxMonth) {
                            loopMonth.setCurrentItem(maxMonth - 1);
                        }
                    }
                    // Rebuilding the list clamps the index to the new length. Day index 30 (the
                    // 31st) moved to February 2021 becomes index 27, the 28th, and
                    // setCurrentItem(30) is clamped the same way.
                    int day = loopDay.getCurrentItem();
                    loopDay.setArrayList(buildZeroPaddedList(1, daysOf(loopYear, loopMonth)));
                    loopDay.setCurrentItem(day);
                    // The day is capped only on the max year and month, and after the rebuild, so
                    // the index is into the current list.
                    if (maxYear != null && maxMonth != null && maxDay != null
                            && Integer.parseInt(loopYear.getCurrentItemValue()) == maxYear
                            && Integer.parseInt(loopMonth.getCurrentItemValue()) == maxMonth
                            && Integer.parseInt(loopDay.getCurrentItemValue()) > maxDay) {
                        loopDay.setCurrentItem(maxDay - 1);
                    }
                }
            };
            loopYear.setListener(loopListener);
            loopMonth.setListener(loopListener);
            loopDay.setListener(loopListener);

            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The values come from the wheels' text, so the month is already 1–12 and the
                    // day 1-based.
                    params.callback.onDateSelected(new int[]{
                            Integer.parseInt(loopYear.getCurrentItemValue()),
                            Integer.parseInt(loopMonth.getCurrentItemValue()),
                            Integer.parseInt(loopDay.getCurrentItemValue())});
                }
            });

            // Full width, content height, pinned to the bottom with no decor padding.
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);
            return dialog;
        }

        /**
         * Month text is 1-based and Calendar months are 0-based, hence the - 1; clear() stops the
         * current time fields from leaking in. "2024" and "02" give 29.
         */
        private static int daysOf(LoopView loopYear, LoopView loopMonth) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Integer.parseInt(loopYear.getCurrentItemValue()), Integer.parseInt(loopMonth.getCurrentItemValue()) - 1, 1);
            return c.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        /**
         * Writes the numbers begin to begin + size - 1 as text, with a leading 0 below 10: (1, 12)
         * gives "01" to "12".
         */
        private static List<String> buildZeroPaddedList(int begin, int size) {
            String[] data = new String[size];
            for (int i = begin; i < begin + size; i++) {
                data[i - begin] = (i < 10 ? "0" : "") + i;
            }
            return Arrays.asList(data);
        }
    }

    private static final class Params {
        private boolean shadow = true;
        private boolean canCancel = true;
        private OnDateSelectedListener callback;
    }

    /**
     * dateValues is { year, month, day }, with the month as 1–12. onCancel follows a tap on the
     * cancel view only.
     */
    public interface OnDateSelectedListener {

        void onDateSelected(int[] dateValues);

        void onCancel();
    }

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    public DatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
