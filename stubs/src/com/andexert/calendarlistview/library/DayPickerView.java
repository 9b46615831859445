// Stand-in for CalendarListview's DayPickerView: a vertical list of months from the controller's min day
// to the end of its max year.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.Calendar;

public class DayPickerView extends RecyclerView {
    private final LinearLayoutManager linearLayoutManager;
    private SimpleMonthAdapter adapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linearLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(linearLayoutManager);
    }

    public void setController(DatePickerController controller) {
        adapter = new SimpleMonthAdapter(controller);
        setAdapter(adapter);
    }

    public void setMinDay(Calendar minDay) {
        adapter.setMinDay(minDay);
    }

    public void setSingle(boolean single) {
        adapter.setSingle(single);
    }

    public void setSelected(Calendar day) {
        adapter.setSelected(day);
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }
}
