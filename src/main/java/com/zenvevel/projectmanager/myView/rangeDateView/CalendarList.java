/*
 * Builds, once at construction, a flat list of cells for 24 months ending with the current one,
 * and shows them in a seven-column grid where a month title takes a whole row. The adapter binds
 * each cell from that list and the current start and end dates. A tap on a day goes to onDayClick,
 * which updates the two dates and rebinds every cell so the highlight follows; callers read the
 * result through isOk and the getters.
 */
package com.zenvevel.projectmanager.myView.rangeDateView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Scrolling calendar of the last 24 months (weeks start on Sunday) for picking a date range. The
 * first tap sets the start, the next tap on a later day sets the end and an earlier day moves the
 * start. Tapping the start day again ends the range on that same day only with setHasSame(true).
 */
public class CalendarList extends RecyclerView {

    /**
     * Number of months shown, the current month included; buildCells steps back MONTHS - 1 months
     * from it.
     */
    private static final int MONTHS = 24;

    private final List<Cell> cells = new ArrayList<>();
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private boolean hasSame;
    /**
     * Start and end are the very Date objects held by day cells, so equals in onBindViewHolder
     * matches them exactly; end stays null while only a start is chosen.
     */
    private Date startDate;
    private Date endDate;

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildCells();
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title fills all seven columns, so each month's first week starts on a new row.
                return cells.get(position).title != null ? 7 : 1;
            }
        });
        setLayoutManager(manager);
        setAdapter(new DayAdapter());
        // The last cells belong to the current month.
        scrollToPosition(cells.size() - 1);
    }

    public void setHasSame(boolean hasSame) {
        this.hasSame = hasSame;
    }

    public boolean isOk() {
        return startDate != null && endDate != null;
    }

    /**
     * Call only when isOk is true, as both dates are formatted.
     */
    public String getRangeDateStr() {
        return format.format(startDate) + " 至 " + format.format(endDate);
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    private void buildCells() {
        Calendar c = Calendar.getInstance();
        // Zeroing the time puts each day cell at midnight, so cell dates compare by day.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Goes back 23 months, so the loop ends on the current month.
        c.add(Calendar.MONTH, 1 - MONTHS);
        for (int m = 0; m < MONTHS; m++) {
            cells.add(new Cell(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月", null));
            // Sunday is 1, so a month that starts on a Wednesday (4) gets three blank cells before
            // day 1.
            for (int i = 1; i < c.get(Calendar.DAY_OF_WEEK); i++) {
                cells.add(new Cell(null, null));
            }
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                c.set(Calendar.DAY_OF_MONTH, d);
                cells.add(new Cell(null, c.getTime()));
            }
            // Back to day 1 before adding a month, so the next month's blank count is read from
            // its first day.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, 1);
        }
    }

    private void onDayClick(Date date) {
        // With no start, or with a full range already chosen, a tap begins a new range.
        if (startDate == null || endDate != null) {
            startDate = date;
            endDate = null;
        } else if (date.before(startDate)) {
            startDate = date;
        } else if (date.after(startDate)) {
            endDate = date;
        } else if (hasSame) {
            // Reached only when the tap is on the start day itself; without hasSame that tap
            // changes nothing.
            endDate = date;
        }
        // Rebinds every cell, since a new start or end can change the highlight of the whole
        // range.
        getAdapter().notifyDataSetChanged();
    }

    private static class Cell {
        final String title;
        final Date date;

        Cell(String title, Date date) {
            this.title = title;
            this.date = date;
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // 44 dp in pixels: at density 2 each row is 88 px high.
            int height = (int) (44 * getResources().getDisplayMetrics().density);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            final Cell cell = cells.get(position);
            // Views are recycled between titles, blanks and days, so listener, colours, typeface,
            // gravity and padding are set again on every bind.
            textView.setOnClickListener(null);
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setTextColor(Color.BLACK);
            if (cell.title != null) {
                textView.setText(cell.title);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                // Left inset of a third of the row height, 29 px for an 88 px row.
                textView.setPadding(textView.getLayoutParams().height / 3, 0, 0, 0);
                return;
            }
            textView.setTypeface(Typeface.DEFAULT);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 0, 0, 0);
            if (cell.date == null) {
                textView.setText("");
                return;
            }
            Calendar c = Calendar.getInstance();
            c.setTime(cell.date);
            textView.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            // Both ends get the main colour; days strictly between them get the lighter fill, and
            // only once an end is set.
            if (cell.date.equals(startDate) || cell.date.equals(endDate)) {
                textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_color));
                textView.setTextColor(Color.WHITE);
            } else if (startDate != null && endDate != null && cell.date.after(startDate) && cell.date.before(endDate)) {
                textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_e6f3fe));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(cell.date);
                }
            });
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }
    }
}
