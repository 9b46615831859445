package com.zenvevel.projectmanager.abox;

import android.content.Context;

/**
 * The year-and-month picker of myView.datepicker; its Builder and OnDateSelectedListener serve
 * as this class's members.
 */
public class MonthPickerDialog extends com.zenvevel.projectmanager.myView.datepicker.MonthPickerDialog {

    public MonthPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
