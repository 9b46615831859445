/*
 * Builds a full-width dialog at the bottom of the screen with one wheel listing the years 1900 to
 * 2100, and reports the chosen year to an OnDateSelectedListener. Builder collects the bounds, an
 * initial year and the listener. create() inflates the layout, fills the LoopView, adds a listener
 * that snaps out-of-range years back to a bound, and wires the cancel and finish texts. The wheel
 * is stored in Params for getCurrDateValues to read on finish.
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
import android.widget.TextView;

import com.zenvevel.projectmanager.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class YearPickerDialog extends Dialog {

    public static class Builder {

        private final Context context;
        private final Params params;

        private Integer minYear;
        private Integer maxYear;
        private Integer selectYear;
        /**
         * The cancel TextView; it stays null until create() assigns it.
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

        public Builder setSelectYear(int year) {
            this.selectYear = year;
            return this;
        }

        /**
         * @return { currYear }
         */
        private final int[] getCurrDateValues() {
            // Parses the wheel's current text, for example "1990" to 1990. It needs the wheel that
            // create() stores in params.
            int currYear = Integer.parseInt(this.params.loopYear.getCurrentItemValue());
            return new int[]{ currYear };
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener callback) {
            this.params.callback = callback;
            return this;
        }

        /**
         * Works only after create(), because tips is assigned there.
         */
        public void setTips(String s){
           tips.setText(s);
        }

        public YearPickerDialog create() {
            final YearPickerDialog dialog = new YearPickerDialog(this.context, this.params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);

            LayoutInflater inflater = LayoutInflater.from(this.context);
            final View view = inflater.inflate(R.layout.layout_picker_year, null);
            tips=view.findViewById(R.id.tv_cancel);

            // Dismisses before calling onCancel, which needs a listener to have been set.
            tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    YearPickerDialog.Builder.this.params.callback.onCancel();
                }
            });

            Calendar.getInstance();

            LoopView loopYear = (LoopView)view.findViewById(R.id.loop_year);
            // 201 entries, where index i holds year 1900 + i.
            loopYear.setArrayList(buildZeroPaddedList(YearPickerDialog.MIN_YEAR, YearPickerDialog.MAX_YEAR - YearPickerDialog.MIN_YEAR + 1));

            if(selectYear!=null){

                loopYear.setCurrentItem(selectYear-MIN_YEAR+1);

            }else{

                // The current year minus 1900 is its index in the wheel.
                loopYear.setCurrentItem(Calendar.getInstance().get(Calendar.YEAR)-MIN_YEAR);

            }

            loopYear.setNotLoop();

            // Keeps the selection within the configured min/max year
            LoopListener loopListener = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    Calendar currDate = Calendar.getInstance();

                    // With minYear 1950, any lower year snaps to index 50. With maxYear 1990, any
                    // higher year snaps to index 90. The minimum is checked first.
                    if(minYear!=null){
                        if(Integer.parseInt(loopYear.getCurrentItemValue())<minYear){

                            loopYear.setCurrentItem(minYear-MIN_YEAR);

                        }
                    }

                    if(maxYear!=null){
                        if(Integer.parseInt(loopYear.getCurrentItemValue())>maxYear){

                            loopYear.setCurrentItem(maxYear-MIN_YEAR);

                        }
                    }

                    currDate.set(Integer.parseInt(loopYear.getCurrentItemValue()),  0, 1);
                    currDate.roll(Calendar.DATE, false);
                }
            };

            loopYear.setListener(loopListener);

            View submitBtn = view.findViewById(R.id.tx_finish);
            // Dismisses, then passes a one-element array such as {1990} read from the wheel.
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    YearPickerDialog.Builder.this.params.callback.onDateSelected(YearPickerDialog.Builder.this.getCurrDateValues());
                }
            });


            // Clearing the padding and using MATCH_PARENT width let the content span the screen;
            // bottom gravity anchors it to the lower edge.
            Window window = dialog.getWindow();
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

            // Set last, so getCurrDateValues reads the configured wheel.
            this.params.loopYear = loopYear;
            dialog.setParams(this.params);
            return dialog;
        }

        /**
         * Adds a "0" prefix below 10; the years 1900 to 2100 never get one.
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
     * State shared by Builder and the dialog. shadow selects the theme and canCancel controls
     * back-press and outside-touch dismissal; both start true.
     */
    private static final class Params {

        private boolean shadow;
        private boolean canCancel;

        private OnDateSelectedListener callback;

        private LoopView loopYear;

        public Params() {
            this.shadow = true;
            this.canCancel = true;

        }

    }

    /**
     * onDateSelected receives {year} from finish, and onCancel fires only from the cancel text.
     */
    public interface OnDateSelectedListener {

        public void onDateSelected(int[] dateValus);

        public void onCancel();
    }

    /**
     * Year bounds of the wheel; subtracting MIN_YEAR turns a year into its index.
     */
    private static int MIN_YEAR = 1900;
    private static int MAX_YEAR = 2100;

    private Params params;

    public YearPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setParams(Params params) {
        this.params = params;
    }
}
