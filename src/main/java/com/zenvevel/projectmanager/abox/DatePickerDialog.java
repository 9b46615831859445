/*
 * Extends the date picker dialog of myView.datepicker and its Builder so callers can also attach
 * show and dismiss listeners. create() lets the parent Builder build the dialog, then sets each of
 * the two listeners that is not null. The return type stays the parent dialog class, and the
 * dialog comes from super.create(), so no instance of this subclass is produced there.
 */
package com.zenvevel.projectmanager.abox;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The year-month-day picker of myView.datepicker, whose OnDateSelectedListener serves here too.
 * This Builder adds show and dismiss listeners.
 */
public class DatePickerDialog extends com.zenvevel.projectmanager.myView.datepicker.DatePickerDialog {

    public DatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends com.zenvevel.projectmanager.myView.datepicker.DatePickerDialog.Builder {
        private DialogInterface.OnShowListener onShowListener;
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder(Context context) {
            super(context);
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            this.onShowListener = onShowListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        @Override
        public com.zenvevel.projectmanager.myView.datepicker.DatePickerDialog create() {
            // The parent Builder constructs and configures the dialog first; the listeners are
            // attached afterwards, and a null listener leaves the dialog exactly as the parent
            // built it.
            com.zenvevel.projectmanager.myView.datepicker.DatePickerDialog dialog = super.create();
            if (onShowListener != null)
                dialog.setOnShowListener(onShowListener);
            if (onDismissListener != null)
                dialog.setOnDismissListener(onDismissListener);
            return dialog;
        }
    }
}
