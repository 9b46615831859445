// Stand-in for CalendarListview's SimpleMonthAdapter: one row per month, a 7-column grid of day cells built in
// code. Days before the min day cannot be picked; single mode reports one day, otherwise a first/last range.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = 0xFF0E93F7;
    private final DatePickerController controller;
    private final Calendar firstMonth;
    private CalendarDay minDay;
    private boolean single;
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    /**
     * Takes only the controller, unlike CalendarListview's adapter, whose constructor also takes a
     * Context and the picker's TypedArray of style attributes.
     */
    public SimpleMonthAdapter(DatePickerController controller) {
        this.controller = controller;
        firstMonth = (Calendar) controller.getMinDay().clone();
        firstMonth.set(Calendar.DAY_OF_MONTH, 1);
        minDay = new CalendarDay(controller.getMinDay());
    }

    void setMinDay(Calendar day) {
        minDay = new CalendarDay(day);
        notifyDataSetChanged();
    }

    void setSingle(boolean single) {
        this.single = single;
    }

    void setSelected(Calendar day) {
        selectedDays.setFirst(new CalendarDay(day));
        selectedDays.setLast(null);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (controller.getMaxYear() - firstMonth.get(Calendar.YEAR)) * 12 + 12 - firstMonth.get(Calendar.MONTH);
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        Calendar month = (Calendar) firstMonth.clone();
        month.add(Calendar.MONTH, position);
        int year = month.get(Calendar.YEAR);
        int monthIndex = month.get(Calendar.MONTH);
        holder.title.setText(year + "年" + (monthIndex + 1) + "月");
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < holder.cells.length; i++) {
            TextView cell = holder.cells[i];
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setBackgroundColor(Color.TRANSPARENT);
                cell.setOnClickListener(null);
                cell.setClickable(false);
                continue;
            }
            CalendarDay calendarDay = new CalendarDay(year, monthIndex, day);
            boolean enabled = calendarDay.compareTo(minDay) >= 0;
            cell.setText(String.valueOf(day));
            cell.setTextColor(isSelected(calendarDay) ? 0xFFFFFFFF : enabled ? 0xFF333333 : 0xFFCCCCCC);
            cell.setBackgroundColor(isSelected(calendarDay) ? ACCENT : isInRange(calendarDay) ? 0x330E93F7 : 0);
            cell.setOnClickListener(enabled ? v -> onDayClick(calendarDay) : null);
            cell.setClickable(enabled);
        }
        holder.lastRow.setVisibility(offset + days > 35 ? LinearLayout.VISIBLE : LinearLayout.GONE);
    }

    private boolean isSelected(CalendarDay day) {
        return day.equals(selectedDays.getFirst()) || day.equals(selectedDays.getLast());
    }

    private boolean isInRange(CalendarDay day) {
        return selectedDays.getFirst() != null && selectedDays.getLast() != null
                && day.compareTo(selectedDays.getFirst()) > 0 && day.compareTo(selectedDays.getLast()) < 0;
    }

    private void onDayClick(CalendarDay day) {
        if (single) {
            selectedDays.setFirst(day);
            notifyDataSetChanged();
            controller.onDayOfMonthSelected(day.year, day.month, day.day);
            return;
        }
        if (selectedDays.getFirst() == null || selectedDays.getLast() != null
                || day.compareTo(selectedDays.getFirst()) < 0) {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
        } else {
            selectedDays.setLast(day);
            controller.onDateRangeSelected(selectedDays);
        }
        notifyDataSetChanged();
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView[] cells = new TextView[42];
        final LinearLayout lastRow;

        MonthHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, pad);
            title.setTextColor(0xFF333333);
            root.addView(title);
            LinearLayout week = newRow(context, root);
            for (String name : WEEK) {
                newCell(context, week, pad).setText(name);
            }
            LinearLayout row = null;
            for (int i = 0; i < cells.length; i++) {
                if (i % 7 == 0) {
                    row = newRow(context, root);
                }
                cells[i] = newCell(context, row, pad);
            }
            lastRow = row;
        }

        private static LinearLayout newRow(Context context, LinearLayout root) {
            LinearLayout row = new LinearLayout(context);
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }

        private static TextView newCell(Context context, LinearLayout row, int pad) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, pad, 0, pad);
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return cell;
        }
    }

    public static class SelectedDays<K> {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }

    public static class CalendarDay implements Comparable<CalendarDay> {
        public final int year;
        public final int month;
        public final int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public CalendarDay(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        private int key() {
            return year * 10000 + month * 100 + day;
        }

        @Override
        public int compareTo(CalendarDay other) {
            return Integer.compare(key(), other.key());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CalendarDay && ((CalendarDay) o).key() == key();
        }

        @Override
        public int hashCode() {
            return key();
        }
    }
}
