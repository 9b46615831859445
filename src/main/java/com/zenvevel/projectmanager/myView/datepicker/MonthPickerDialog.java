/*
 * Builds a full-width dialog at the bottom of the screen with two wheel pickers, years 1900 to
 * 2100 and months 01 to 12, and reports the chosen pair to an OnDateSelectedListener. Builder
 * collects bounds, an initial selection and listeners. create() inflates the layout, fills both
 * LoopViews, gives them one shared listener that pulls the wheels back inside the bounds, and
 * wires the cancel and finish texts. The wheels are then stored in Params, so getCurrDateValues
 * can read them when finish is tapped.
 */
package com.zenvevel.projectmanager.myView.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class MonthPickerDialog extends Dialog {

    public static class Builder {

        private final Context context;
        private final Params params;

        /**
         * Boxed so that null can mean "unset"; the selection listener skips any bound that is
         * null.
         */
        private Integer minYear;
        private Integer maxYear;
        private Integer selectYear;
        private Integer minMonth;
        private Integer maxMonth;
        private Integer selectMonth;

        /**
         * The cancel TextView; it is assigned only inside create(), so it is null before that.
         */
        private TextView tips;

        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }

        public Builder setMinYear(int year) {
            this.minYear = year;
            return this;
        }

        public Builder setMaxYear(int year) {
            this.maxYear = year;
            return this;
        }

        /**
         * Months are 1-based here, since the clamp compares them with the parsed wheel values 1 to
         * 12.
         */
        public Builder setMinMonth(int month) {
            this.minMonth = month;
            return this;
        }

        public Builder setMaxMonth(int month) {
            this.maxMonth = month;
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

        /**
         * @return { currYear, currMonth }
         */
        private final int[] getCurrDateValues() {
            // Integer.parseInt drops the zero padding, so "03" becomes 3. It needs the wheels that
            // create() stores in params.
            int currYear = Integer.parseInt(this.params.loopYear.getCurrentItemValue());
            int currMonth = Integer.parseInt(this.params.loopMonth.getCurrentItemValue());
            return new int[]{ currYear, currMonth };
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener callback) {
            this.params.callback = callback;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            this.params.onShowListener = onShowListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.params.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Sets the cancel text's label, so it works only after create() has assigned tips.
         */
        public void setTips(String s){
            tips.setText(s);
        }

        public MonthPickerDialog create() {
            final MonthPickerDialog dialog = new MonthPickerDialog(this.context, this.params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            if (this.params.onDismissListener != null) {
                dialog.setOnDismissListener(this.params.onDismissListener);
            }
            if (this.params.onShowListener != null) {
                dialog.setOnShowListener(this.params.onShowListener);
            }

            LayoutInflater inflater = LayoutInflater.from(this.context);
            final View view = inflater.inflate(R.layout.layout_picker_moth, null);

            tips = view.findViewById(R.id.tv_cancel);

            // Cancel dismisses first and then calls onCancel, so a listener must have been set
            // before the user taps it.
            tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    MonthPickerDialog.Builder.this.params.callback.onCancel();
                }
            });

            Calendar cal = Calendar.getInstance();

            LoopView loopYear = (LoopView)view.findViewById(R.id.loop_year);
            // 1900 through 2100 gives 201 entries, and index i holds year 1900 + i: index 0 is
            // "1900", index 200 is "2100".
            loopYear.setArrayList(buildZeroPaddedList(MonthPickerDialog.MIN_YEAR, MonthPickerDialog.MAX_YEAR - MonthPickerDialog.MIN_YEAR + 1));

            if(selectYear!=null){

                loopYear.setCurrentItem(selectYear-MonthPickerDialog.MIN_YEAR+1);

            }else{

                // The current year minus 1900 is that year's index in the list.
                loopYear.setCurrentItem(cal.get(Calendar.YEAR)-MonthPickerDialog.MIN_YEAR);

            }

            loopYear.setNotLoop();

            LoopView loopMonth = (LoopView)view.findViewById(R.id.loop_month);
            // Index i holds month i + 1, so index 0 is "01" and index 11 is "12".
            loopMonth.setArrayList(buildZeroPaddedList(1, 12));

            if(selectMonth!=null){

                loopMonth.setCurrentItem(selectMonth);

            }else{

                // Calendar.MONTH is zero-based, so it is already the right index: January gives 0,
                // shown as "01".
                loopMonth.setCurrentItem(cal.get(Calendar.MONTH));

            }



            loopMonth.setNotLoop();

            // Keeps the selection within the configured min/max year and month
            LoopListener loopListener = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    Calendar currDate = Calendar.getInstance();

                    // Checks the minimum before the maximum. With minYear 1950 and minMonth 3,
                    // landing on 1950 with "01" snaps the month to index 2 ("03"). A year below
                    // 1950 snaps the year wheel to index 50.
                    if(minYear!=null){

                        if(Integer.parseInt(loopYear.getCurrentItemValue())==minYear){

                            if(minMonth!=null){

                                if(Integer.parseInt(loopMonth.getCurrentItemValue())<minMonth){

                                    loopMonth.setCurrentItem(minMonth-1);

                                }
                            }


                        }else if(Integer.parseInt(loopYear.getCurrentItemValue())<minYear){

                            loopYear.setCurrentItem(minYear-MonthPickerDialog.MIN_YEAR);

                        }

                    }

                    if(maxYear!=null){

                        // Mirrors the minimum check. With maxYear 1990 and maxMonth 6, 1990 with
                        // "09" snaps the month to index 5 ("06"). A year above 1990 snaps to index
                        // 90.
                        if(Integer.parseInt(loopYear.getCurrentItemValue())==maxYear){

                            if(maxMonth!=null){

                                if(Integer.parseInt(loopMonth.getCurrentItemValue())>maxMonth){

                                    loopMonth.setCurrentItem(maxMonth-1);

                                }
                            }


                        }else if(Integer.parseInt(loopYear.getCurrentItemValue())>maxYear){

                            loopYear.setCurrentItem(maxYear-MonthPickerDialog.MIN_YEAR);

                        }

                    }

                    currDate.set(Integer.parseInt(loopYear.getCurrentItemValue()),  Integer.parseInt(loopMonth.getCurrentItemValue())-1, 1);
                    currDate.roll(Calendar.DATE, false);
                }

            };

            // One shared listener, so a change on either wheel re-checks the year and month
            // together.
            loopYear.setListener(loopListener);
            loopMonth.setListener(loopListener);

            View submitBtn = view.findViewById(R.id.tx_finish);
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses, then passes {year, month}, for example {1990, 6} for "1990" and
                    // "06".
                    dialog.dismiss();
                    MonthPickerDialog.Builder.this.params.callback.onDateSelected(MonthPickerDialog.Builder.this.getCurrDateValues());
                }
            });


            Window window = dialog.getWindow();
            // Clearing the decor padding and setting the width to MATCH_PARENT let the content
            // span the screen; bottom gravity anchors it to the lower edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width  = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(this.params.canCancel);   //Whether touching outside the dialog cancels it
            dialog.setCancelable(this.params.canCancel);   //Whether the back key cancels the dialog

            // Stored only after the wheels are set up, so getCurrDateValues reads these views.
            this.params.loopYear = loopYear;
            this.params.loopMonth = loopMonth;
            dialog.setParams(this.params);
            return dialog;
        }

        /**
         * Produces size strings counting up from begin and prefixes "0" below 10: (1, 12) gives
         * "01" to "12", while years are left unpadded.
         */
        private static List<String> buildZeroPaddedList(int begin, int size) {
            String[] data = new String[size];
            for (int i = begin; i < begin + size; i++) {
                data[i - begin] = (i < 10 ? "0" : "") + i;
            }
            return Arrays.asList(data);
        }

    }

    /**
     * State shared by Builder and the dialog. shadow picks the theme, and canCancel controls
     * back-press and outside-touch dismissal; both start true.
     */
    private static final class Params {

        private boolean shadow;
        private boolean canCancel;

        private OnDateSelectedListener callback;

        private DialogInterface.OnDismissListener onDismissListener;
        private DialogInterface.OnShowListener onShowListener;

        private LoopView loopYear;
        private LoopView loopMonth;

        public Params() {
            this.shadow = true;
            this.canCancel = true;

        }

    }

    /**
     * onDateSelected gets {year, month} with a 1-based month from finish; onCancel comes only from
     * the cancel text.
     */
    public interface OnDateSelectedListener {

        public void onDateSelected(int[] dateValus);

        public void onCancel();
    }

    private static int MIN_YEAR = 1900;
    private static int MAX_YEAR = 2100;

    private Params params;

    public MonthPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setParams(Params params) {
        this.params = params;
    }
}
