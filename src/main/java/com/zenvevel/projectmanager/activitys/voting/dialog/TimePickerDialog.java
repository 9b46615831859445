/*
 * Shows a dialog anchored to the bottom of the screen with five scrolling wheels for year, month,
 * day, hour and minute, and reports the chosen values as an int array. Builder collects optional
 * bounds, initial selections and listeners, and nothing happens until create(). create() inflates
 * the layout, fills each LoopView with zero-padded number strings, sets its position, and attaches
 * scroll listeners that pull the selection back inside the minimum and maximum. Builder and dialog
 * share one Params object, which carries the callbacks and, once create() has run, the five wheel
 * references that the confirm button reads. Callers configure the Builder, call create(), then
 * show the returned dialog.
 */
package com.zenvevel.projectmanager.activitys.voting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.abox.LoopListener;
import com.zenvevel.projectmanager.abox.LoopView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择器
 */
public class TimePickerDialog extends Dialog
{

    /**
     * 最小的年份
     */
    private static int MIN_YEAR = 1900;
    /**
     * 最大的年份
     */
    private static int MAX_YEAR = 2100;

    /**
     * Hour and minute lists begin at 0, so on these wheels a value equals its index. initLoopView
     * gets MAX + 1 as the count, giving 24 hours "00".."23" and 60 minutes "00".."59".
     */
    private static final int MIN_HOUR = 0;
    private static final int MAX_HOUR = 23;
    private static final int MIN_MINUTE = 0;
    private static final int MAX_MINUTE = 59;

    /**
     * Private, so instances come only from Builder.create(), which picks the theme from
     * Params.shadow.
     */
    private TimePickerDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    /**
     * Receives the same Params instance the Builder holds, including the wheel references stored
     * at the end of create().
     */
    private Params params;

    private void setParams(Params params)
    {
        this.params = params;
    }

    /**
     * Setters for the select and bound fields only record values. The year, month, day and
     * listener setters return the Builder for chaining. The hour and minute setters return void
     * and must be called as separate statements.
     */
    public static class Builder
    {

        private final Context context;
        /**
         * 最小年份
         */
        private Integer minYear;
        /**
         * 最大年份
         */
        private Integer maxYear;

        /**
         * 最小月份
         */
        private Integer minMonth;
        /**
         * 最大月份
         */
        private Integer maxMonth;

        /**
         * 最小日期
         */
        private Integer minDay;
        /**
         * 最大日期
         */
        private Integer maxDay;

        /**
         * 最小小时
         */
        private Integer minHour;
        /**
         * 最大小时
         */
        private Integer maxHour;

        /**
         * 最小分钟
         */
        private Integer minMinute;
        /**
         * 最大分钟
         */
        private Integer maxMinute;

        /**
         * 选中的年
         */
        private Integer selectYear;
        /**
         * 选中的月
         */
        private Integer selectMonth;
        /**
         * 选中的日
         */
        private Integer selectDay;
        /**
         * 选中的小时
         */
        private Integer selectHour;
        /**
         * 选中的 分钟
         */
        private Integer selectMinute;

        /**
         * Owned by the Builder and handed to the dialog in create(), so both see the same object.
         * A second create() on one Builder replaces the wheel references that the confirm handlers
         * of earlier dialogs also read through getCurrDateValues.
         */
        private final Params params;


        public Builder(Context context)
        {
            this.context = context;
            this.params = new Params();
        }

        /**
         * 设置最小年份
         * 最小不应该低于MIN_YEAR
         */
        public Builder setMinYear(int val)
        {
            // Stored as given. The year wheel lists MIN_YEAR to MAX_YEAR regardless of this bound,
            // which is enforced only by the scroll listener moving the wheel to index minYear -
            // MIN_YEAR.
            this.minYear = val;
            return this;
        }

        /**
         * 设置最大年份
         * 最大不应该大于 MAX_YEAR
         */
        public Builder setMaxYear(int val)
        {
            this.maxYear = val;
            return this;
        }

        /**
         * Month values run 1 to 12, and the listeners turn a bound into a wheel index with
         * minMonth - 1, so 3 selects index 2.
         */
        public Builder setMinMonth(int val)
        {
            this.minMonth = val;
            return this;
        }

        /**
         * 设置最大月份
         */
        public Builder setMaxMonth(int val)
        {
            this.maxMonth = val;
            return this;
        }

        /**
         * A day bound only matters when year and month bounds on the same side are also set, since
         * every day check requires all three.
         */
        public Builder setMinDay(int val)
        {
            this.minDay = val;
            return this;
        }

        /**
         * 设置最大日期
         */
        public Builder setMaxDay(int val)
        {
            this.maxDay = val;
            return this;
        }

        /**
         * 设置选中的年
         * 如果不是则选中当前年
         */
        public Builder setSelectYear(int val)
        {
            // Used in create() as index selectYear - MIN_YEAR, so year 2000 becomes index 100. The
            // value must lie within MIN_YEAR..MAX_YEAR to name a listed entry.
            this.selectYear = val;
            return this;
        }

        /**
         * 设置选中的月
         * 如果不是则选中当前月
         */
        public Builder setSelectMonth(int val)
        {
            // Expects 1 to 12, because initLoopView subtracts one to match the month list that
            // starts at "01".
            this.selectMonth = val;
            return this;
        }

        /**
         * 注册一个回调，在此对话框正在显示时调用。
         *
         * @return a reference to this Builder so that the methods can be chained together
         */
        public Builder setOnShowListener(OnShowListener onShowListener)
        {
            params.onShowListener = onShowListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener)
        {
            params.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * 设置选中天
         * 如果不是则选中当前天
         */
        public Builder setSelectDay(int val)
        {
            // Expects a 1-based day. create() lowers it to the last day of the initial month, so
            // 31 with April selected becomes 30.
            this.selectDay = val;
            return this;
        }

        /**
         * An hour of 0 to 23 is used directly as the wheel index, because the hour list begins at
         * "00".
         */
        public void setSelectHour(Integer selectHour)
        {
            this.selectHour = selectHour;
        }

        public void setSelectMinute(Integer selectMinute)
        {
            this.selectMinute = selectMinute;
        }

        public Integer getMinHour()
        {
            return minHour;
        }

        /**
         * Read only by the hour and minute listeners, and only when year, month and day bounds are
         * also set. The initial hour position ignores it.
         */
        public void setMinHour(Integer minHour)
        {
            this.minHour = minHour;
        }

        public Integer getMaxHour()
        {
            return maxHour;
        }

        public void setMaxHour(Integer maxHour)
        {
            this.maxHour = maxHour;
        }

        public Integer getMinMinute()
        {
            return minMinute;
        }

        public void setMinMinute(Integer minMinute)
        {
            this.minMinute = minMinute;
        }

        public Integer getMaxMinute()
        {
            return maxMinute;
        }

        public void setMaxMinute(Integer maxMinute)
        {
            this.maxMinute = maxMinute;
        }

        /**
         * Reads the shown text of each wheel and parses it, so "08" becomes 8. The order is year,
         * month (1-based), day, hour, minute. It relies on params.loopYear..loopMinute, which are
         * set only at the end of create().
         */
        private int[] getCurrDateValues()
        {
            int[] values = new int[5];
            values[0] = Integer.parseInt(params.loopYear.getCurrentItemValue());
            // The month is the wheel's 1-based text, not Calendar's 0-based month field.
            values[1] = Integer.parseInt(params.loopMonth.getCurrentItemValue());
            values[2] = Integer.parseInt(params.loopDay.getCurrentItemValue());
            values[3] = Integer.parseInt(params.loopHour.getCurrentItemValue());
            values[4] = Integer.parseInt(params.loopMinute.getCurrentItemValue());

            return values;
        }

        /**
         * 设置回调
         */
        public Builder setOnDateSelectedListener(OnDateSelectedListener listener)
        {
            // Both buttons call this listener with no null check, so it must be set before the
            // dialog is shown.
            params.callback = listener;
            return this;
        }


        /**
         * 配置对话框，并返回创建的对象，但尚未显示
         *
         * @return TimePickerDialog
         */
        public TimePickerDialog create()
        {
            // Params.shadow chooses between the shadowed and unshadowed no-title themes, and it
            // starts true.
            TimePickerDialog mTimePickerDialog = new TimePickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog :
                    R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            if (params.onDismissListener != null)
            {
                mTimePickerDialog.setOnDismissListener(params.onDismissListener);
            }
            if (params.onShowListener != null)
            {
                mTimePickerDialog.setOnShowListener(params.onShowListener);
            }

            // Inflated with no parent. The view is attached later by setContentView, after the
            // window attributes are set.
            View Dialog_content = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null);

            //取消
            Dialog_content.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Dismisses first, then reports to the callback, so any onDismissListener runs
                    // before onCancel.
                    mTimePickerDialog.dismiss();
                    params.callback.onCancel();
                }
            });

            //确定
            Dialog_content.findViewById(R.id.btn_determine).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // getCurrDateValues runs after dismiss and reads the wheels through params,
                    // giving the positions at the tap, for example {2000, 2, 29, 9, 5}.
                    mTimePickerDialog.dismiss();
                    params.callback.onDateSelected(getCurrDateValues());
                }
            });

            //当前时间
            Calendar c = Calendar.getInstance();

            final LoopView loopYear = (LoopView) Dialog_content.findViewById(R.id.loop_year);
            // Builds 201 strings, "1900" through "2100", so each index equals year - MIN_YEAR.
            List<String> yearList = getStringList(MIN_YEAR, MAX_YEAR - MIN_YEAR + 1);
            loopYear.setArrayList(yearList);
            // With no selected year the current year is used, so the current year minus 1900
            // becomes the index.
            if (selectYear != null)
                loopYear.setCurrentItem(selectYear - MIN_YEAR); //设置选中的年
            else
                loopYear.setCurrentItem(c.get(Calendar.YEAR) - MIN_YEAR); //设置当前的年

            loopYear.setNotLoop();

            final LoopView loopMonth = (LoopView) Dialog_content.findViewById(R.id.loop_month);
            final LoopView loopDay = (LoopView) Dialog_content.findViewById(R.id.loop_day);
            final LoopView loopHour = (LoopView) Dialog_content.findViewById(R.id.loop_hour);
            final LoopView loopMinute = (LoopView) Dialog_content.findViewById(R.id.loop_minute);

            // Calendar.MONTH is 0-based, so the default index is the current month unchanged. A
            // selected month is 1-based and is reduced by one inside initLoopView.
            initLoopView(loopMonth, 1, 12, selectMonth, c.get(Calendar.MONTH), true);
            // The day list starts with 31 entries and is then cut to the selected month's length.
            // It is rebuilt again after the year or month wheel is scrolled.
            initLoopView(loopDay, 1, 31, selectDay, c.get(Calendar.DATE) - 1, true);
            // Trims the day list to the month first shown. February 2001 has 28 days, so a preset
            // index 30 (day 31) becomes index 27, day 28. The month is passed 0-based, hence the -
            // 1.
            Calendar monthStart = Calendar.getInstance();
            monthStart.set(Integer.parseInt(loopYear.getCurrentItemValue()), Integer.parseInt(loopMonth.getCurrentItemValue()) - 1, 1);
            int firstMaxDays = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
            int firstDay = Math.min(loopDay.getCurrentItem(), firstMaxDays - 1);
            loopDay.setArrayList(getStringList(1, firstMaxDays));
            loopDay.setCurrentItem(firstDay);
            // Hour and minute lists start at 0, hence flag false, and the current HOUR_OF_DAY and
            // MINUTE are used unchanged as indexes.
            initLoopView(loopHour, MIN_HOUR, MAX_HOUR + 1, selectHour, c.get(Calendar.HOUR_OF_DAY), false);
            initLoopView(loopMinute, MIN_MINUTE, MAX_MINUTE + 1, selectMinute, c.get(Calendar.MINUTE), false);

            //滚动监听事件
            LoopListener changeDayLoopListener = new LoopListener()
            {
                // Shared by the year and month wheels. It first moves year and month back inside
                // the bounds. Then it rebuilds the day list for the resulting month and clamps the
                // kept day index to that length and to the day bounds.
                @Override
                public void onItemSelect(int item)
                {
                    Calendar c = Calendar.getInstance();

                    //判断最小年份
                    if (minYear != null)
                    {
                        // At exactly minYear only the month is raised to minMonth. Below minYear
                        // the year wheel is first moved to minYear. Year bounds work without month
                        // bounds, but month bounds act only together with the year bound.
                        if (Integer.parseInt(loopYear.getCurrentItemValue()) == minYear)
                        {
                            //判断最小月份
                            if (minMonth != null && Integer.parseInt(loopMonth.getCurrentItemValue()) < minMonth)
                                loopMonth.setCurrentItem(minMonth - 1);
                        }
                        else if (Integer.parseInt(loopYear.getCurrentItemValue()) < minYear)
                        {
                            loopYear.setCurrentItem(minYear - MIN_YEAR);
                            if (minMonth != null && Integer.parseInt(loopMonth.getCurrentItemValue()) < minMonth)
                                loopMonth.setCurrentItem(minMonth - 1);
                        }
                    }

                    //判断最大年份
                    if (maxYear != null)
                    {
                        // Mirror of the lower check. At maxYear the month is lowered to maxMonth,
                        // and above maxYear the year wheel is moved back to maxYear first.
                        if (Integer.parseInt(loopYear.getCurrentItemValue()) == maxYear)
                        {
                            //判断最大月份
                            if (maxMonth != null && Integer.parseInt(loopMonth.getCurrentItemValue()) > maxMonth)
                                loopMonth.setCurrentItem(maxMonth - 1);
                        }
                        else if (Integer.parseInt(loopYear.getCurrentItemValue()) > maxYear)
                        {
                            loopYear.setCurrentItem(maxYear - MIN_YEAR);
                            if (maxMonth != null && Integer.parseInt(loopMonth.getCurrentItemValue()) > maxMonth)
                                loopMonth.setCurrentItem(maxMonth - 1);
                        }
                    }

                    //重新设置日
                    c.set(Integer.parseInt(loopYear.getCurrentItemValue()), Integer.parseInt(loopMonth.getCurrentItemValue()) - 1, 1);
                    // Rolling day 1 back one day wraps to the last day of the same month without
                    // changing the month, so the result is the month's length. February 2000 gives
                    // 29, and April gives 30.
                    c.roll(Calendar.DATE, -1);
                    int maxDays = c.get(Calendar.DATE);
                    // The index is read before the list is replaced so the same day can be kept.
                    // Index 30 (day 31) on a switch to April becomes 29.
                    int day = loopDay.getCurrentItem();
                    loopDay.setArrayList(getStringList(1, maxDays));
                    if (day >= maxDays)
                        day = maxDays - 1;
                    // On the boundary month the day is raised to minDay - 1 or lowered to maxDay -
                    // 1. When both bounds fall in one month both checks apply, and the maximum is
                    // applied last.
                    if (minYear != null && minMonth != null && minDay != null
                            && Integer.parseInt(loopYear.getCurrentItemValue()) == minYear
                            && Integer.parseInt(loopMonth.getCurrentItemValue()) == minMonth
                            && day < minDay - 1)
                        day = minDay - 1;
                    if (maxYear != null && maxMonth != null && maxDay != null
                            && Integer.parseInt(loopYear.getCurrentItemValue()) == maxYear
                            && Integer.parseInt(loopMonth.getCurrentItemValue()) == maxMonth
                            && day > maxDay - 1)
                        day = maxDay - 1;

                    //重新选择日
                    loopDay.setCurrentItem(day);
                }
            };

            //滚动监听事件
            LoopListener changeDayListener = new LoopListener()
            {
                // Listener for the day wheel. It acts only when all three lower (or upper) date
                // bounds are set and the year and month sit exactly on that bound. It then snaps
                // the day to the bound's index.
                @Override
                public void onItemSelect(int item)
                {
                    if (minYear != null && minMonth != null && minDay != null)
                    {
                        //判断最小年份
                        if (Integer.parseInt(loopYear.getCurrentItemValue()) == minYear)
                        {
                            //判断最小月份
                            if (Integer.parseInt(loopMonth.getCurrentItemValue()) == minMonth)
                            {
                                //判断最小日
                                if (Integer.parseInt(loopDay.getCurrentItemValue()) < minDay)
                                    loopDay.setCurrentItem(minDay - 1);
                            }
                        }
                    }

                    if (maxYear != null && maxMonth != null && maxDay != null)
                    {
                        if (Integer.parseInt(loopYear.getCurrentItemValue()) == maxYear)
                        {
                            //判断最大月份
                            if (Integer.parseInt(loopMonth.getCurrentItemValue()) == maxMonth)
                            {
                                //判断最大日
                                if (Integer.parseInt(loopDay.getCurrentItemValue()) > maxDay)
                                    loopDay.setCurrentItem(maxDay - 1);
                            }
                        }
                    }
                }
            };

            //滚动监听事件
            LoopListener changeHourListener = new LoopListener()
            {
                // Same pattern for the hour wheel, requiring year, month, day and hour bounds on
                // one side. The hour index equals the hour, so setCurrentItem(minHour) selects
                // minHour itself. It runs when the hour wheel reports a selection.
                @Override
                public void onItemSelect(int item)
                {
                    if (minYear != null && minMonth != null && minDay != null && minHour != null)
                    {
                        //判断最小年份
                        if (Integer.parseInt(loopYear.getCurrentItemValue()) == minYear)
                        {
                            //判断最小月份
                            if (Integer.parseInt(loopMonth.getCurrentItemValue()) == minMonth)
                            {
                                //判断最小日
                                if (Integer.parseInt(loopDay.getCurrentItemValue()) == minDay)
                                {
                                    //判断最小小时
                                    if (Integer.parseInt(loopHour.getCurrentItemValue()) < minHour)
                                        loopHour.setCurrentItem(minHour);
                                }
                            }
                        }
                    }

                    if (maxYear != null && maxMonth != null && maxDay != null && maxHour != null)
                    {
                        if (Integer.parseInt(loopYear.getCurrentItemValue()) == maxYear)
                        {
                            //判断最大月份
                            if (Integer.parseInt(loopMonth.getCurrentItemValue()) == maxMonth)
                            {
                                //判断最大日
                                if (Integer.parseInt(loopDay.getCurrentItemValue()) == maxDay)
                                {
                                    //判断最大小时
                                    if (Integer.parseInt(loopHour.getCurrentItemValue()) > maxHour)
                                        loopHour.setCurrentItem(maxHour);
                                }
                            }
                        }
                    }
                }
            };

            //滚动监听事件
            LoopListener changeMinuteListener = new LoopListener()
            {
                // Minute version. It needs all five bounds on a side, with every larger unit equal
                // to its bound, before comparing minutes. A minute index equals the minute.
                @Override
                public void onItemSelect(int item)
                {
                    if (minYear != null && minMonth != null && minDay != null && minHour != null && minMinute != null)
                    {
                        //判断最小年份
                        if (Integer.parseInt(loopYear.getCurrentItemValue()) == minYear)
                        {
                            //判断最小月份
                            if (Integer.parseInt(loopMonth.getCurrentItemValue()) == minMonth)
                            {
                                //判断最小日
                                if (Integer.parseInt(loopDay.getCurrentItemValue()) == minDay)
                                {
                                    //判断最小小时
                                    if (Integer.parseInt(loopHour.getCurrentItemValue()) == minHour)
                                    {
                                        //判断最小分钟
                                        if (Integer.parseInt(loopMinute.getCurrentItemValue()) < minMinute)
                                            loopMinute.setCurrentItem(minMinute);
                                    }
                                }
                            }
                        }
                    }

                    if (maxYear != null && maxMonth != null && maxDay != null && maxHour != null && maxMinute != null)
                    {
                        if (Integer.parseInt(loopYear.getCurrentItemValue()) == maxYear)
                        {
                            //判断最大月份
                            if (Integer.parseInt(loopMonth.getCurrentItemValue()) == maxMonth)
                            {
                                //判断最大日
                                if (Integer.parseInt(loopDay.getCurrentItemValue()) == maxDay)
                                {
                                    //判断最大小时
                                    if (Integer.parseInt(loopHour.getCurrentItemValue()) == maxHour)
                                    {
                                        //判断最大分钟
                                        if (Integer.parseInt(loopMinute.getCurrentItemValue()) > maxMinute)
                                            loopMinute.setCurrentItem(maxMinute);
                                    }
                                }
                            }
                        }
                    }
                }
            };

            // Listeners are attached only after every wheel has its initial position, so the
            // initial selection is not checked against the bounds.
            loopYear.setListener(changeDayLoopListener); //设置滚动年份的监听
            loopMonth.setListener(changeDayLoopListener); //设置滚动月份的监听
            loopDay.setListener(changeDayListener); //设置滚动日的监听
            loopHour.setListener(changeHourListener); //设置滚动小时的监听
            loopMinute.setListener(changeMinuteListener); //设置滚动分钟的监听

            // Full width, content height, bottom gravity and a rising animation. The window
            // attributes are set before the content view is attached.
            Window dialogWindow = mTimePickerDialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);
            mTimePickerDialog.setContentView(Dialog_content);
            // Outside-touch and back-key cancelling both follow params.canCancel, which starts
            // true. Cancelling this way skips the cancel button, so only an onDismissListener is
            // notified, not the callback's onCancel.
            mTimePickerDialog.setCanceledOnTouchOutside(params.canCancel);
            mTimePickerDialog.setCancelable(params.canCancel);

            // Stored here for getCurrDateValues, after the listeners are built. The listeners
            // themselves capture the local wheel variables.
            this.params.loopYear = loopYear;
            this.params.loopMonth = loopMonth;
            this.params.loopDay = loopDay;
            this.params.loopHour = loopHour;
            this.params.loopMinute = loopMinute;

            mTimePickerDialog.setParams(params);

            return mTimePickerDialog;
        }

        /**
         * Returns count consecutive numbers from start as strings, with a leading zero below 10,
         * so (1, 12) gives "01".."12". A count of 0 gives an empty list. Arrays.asList returns a
         * fixed-size list backed by the array.
         */
        private static List<String> getStringList(int start, int count)
        {
            String[] intervalArray = new String[count];
            for (int i = start; i < (start + count); i++)
            {
                intervalArray[i - start] = (i < 10 ? "0" : "") + i;
            }
            return Arrays.asList(intervalArray);
        }

        /**
         * defaultIndex is the fallback index used when select is null. flag is true for lists that
         * start at 1, where the index is select - 1, and false for lists that start at 0, where the
         * index equals select.
         */
        private void initLoopView(LoopView loopView, int start, int count, Integer select,
                                  int defaultIndex, boolean flag)
        {
            // Shared setup for the month, day, hour and minute wheels. A non-null select always
            // wins over defaultIndex.
            List<String> list = getStringList(start, count);
            loopView.setArrayList(list);

            if (select != null)
            {
                if (flag)
                    loopView.setCurrentItem(select - 1);//列表从1开始
                else
                    loopView.setCurrentItem(select);//列表从0开始
            }
            else
                loopView.setCurrentItem(defaultIndex); //设置当前时间

            loopView.setNotLoop();
        }
    }

    /**
     * Single holder shared by Builder and dialog. The Builder sets the callbacks, create() fills
     * in the wheels, and create() reads the two flags.
     */
    private static final class Params
    {
        private OnDateSelectedListener callback;
        private OnShowListener onShowListener;
        private OnDismissListener onDismissListener;
        private LoopView loopYear;
        private LoopView loopMonth;
        private LoopView loopDay;
        private LoopView loopHour;
        private LoopView loopMinute;
        /**
         * Both flags start true, which gives the shadowed theme and a cancelable dialog.
         */
        private boolean shadow = true;
        private boolean canCancel = true;
    }

    /**
     * onDateSelected gets five ints in the order year, month (1-12), day, hour, minute. onCancel
     * is raised only by the cancel button.
     */
    public interface OnDateSelectedListener
    {
        /**
         * 当取消的时候触发
         */
        void onCancel();

        /**
         * 当确定 的时候触发
         */
        void onDateSelected(int[] arrays);
    }

}
