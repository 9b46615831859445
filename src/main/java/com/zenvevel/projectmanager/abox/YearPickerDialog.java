/*
 * Builds a bottom-anchored dialog with a scrolling list of the years 1900 to 2100 and reports the
 * year picked to a listener. The Builder inflates the layout, fills the list, picks the first
 * item, and wires the cancel and finish buttons. The shared Params holds the listener and the list
 * view. Each time the user scrolls, the selection is pulled back inside the optional min and max
 * years. Finish sends the year as a one-element array.
 */
package com.zenvevel.projectmanager.abox;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class YearPickerDialog extends Dialog {

    private Params params;
    /**
     * These bounds fix the list contents, so a year's list index is always year minus MIN_YEAR.
     */
    private static int MIN_YEAR = 1900;
    private static int MAX_YEAR = 2100;

    public YearPickerDialog(Context context, int style) {
        super(context, style);
    }

    private void setParams(Params params) {
        this.params = params;
    }

    public static class Builder {
        private final Params params;
        private final Context context;
        /**
         * A null value means the bound or selection was never set, and create then skips the
         * matching clamp or uses the default item.
         */
        private Integer minYear;
        private Integer maxYear;
        private Integer selectYear;

        public Builder(Context context) {
            this.context = context;
            params = new Params();
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        /**
         * 获取日期选择器当前选择的时间值
         *
         * @return 选择的时间值数组
         */
        private final int[] getCurrDateValues() {
            // Reads params.loopYear, which create stores, so this only works once create has run;
            // it returns one element, the year parsed from the shown string.
            return new int[]{Integer.parseInt(params.loopYear.getCurrentItemValue())};
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener callback) {
            params.callback = callback;
            return this;
        }

        public YearPickerDialog create() {
            final YearPickerDialog dialog = new YearPickerDialog(context,
                    params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_year1, null);

            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The callback has to be set before either button is tapped, because both
                    // click handlers call it without a check.
                    params.callback.onCancel();
                }
            });

            Calendar calendar = Calendar.getInstance();
            final LoopView loopYear = view.findViewById(R.id.loop_year);
            // The length is 2100 - 1900 + 1 = 201, giving items "1900" to "2100"; index 200 is
            // "2100".
            loopYear.setArrayList(buildYearList(MIN_YEAR, MAX_YEAR - MIN_YEAR + 1));
            // selectYear is one less than the year to show, as the callers pass it (year - 1).
            if (selectYear != null)
                loopYear.setCurrentItem(selectYear - MIN_YEAR + 1);
            else
                loopYear.setCurrentItem(MAX_YEAR - MIN_YEAR);

            loopYear.setNotLoop();
            loopYear.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int index) {
                    Calendar calendar = Calendar.getInstance();
                    if (minYear != null && Integer.parseInt(loopYear.getCurrentItemValue()) < minYear)
                        loopYear.setCurrentItem(minYear - MIN_YEAR);
                    if (maxYear != null && Integer.parseInt(loopYear.getCurrentItemValue()) > maxYear)
                        loopYear.setCurrentItem(maxYear - MIN_YEAR);
                    calendar.set(Integer.parseInt(loopYear.getCurrentItemValue()), 0, 1);
                    calendar.roll(Calendar.DATE, false);
                }
            });

            View tx_finish = view.findViewById(R.id.tx_finish);
            tx_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    params.callback.onDateSelected(getCurrDateValues());
                }
            });

            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(view);
            // canCancel drives both outside-touch and back-button dismissal, so the only ways to
            // close the dialog are the two buttons or neither.
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);
            // This keeps the list view reachable from getCurrDateValues when finish is tapped.
            params.loopYear = loopYear;
            dialog.setParams(params);
            return dialog;
        }

        private static List<String> buildYearList(int start, int length) {
            final String[] years = new String[length];
            for (int year = start; year < start + length; year++)
                years[year - start] = (year < 10 ? "0" : "") + year;
            return Arrays.asList(years);
        }

    }

    private static final class Params {
        private boolean shadow = true;
        private boolean canCancel = true;
        private OnDateSelectedListener callback;
        private LoopView loopYear;
    }

    public interface OnDateSelectedListener {
        /**
         * The dates array holds a single element, the selected year.
         */
        void onDateSelected(int[] dates);

        void onCancel();
    }
}
