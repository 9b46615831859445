/*
 * Builds a bottom-anchored dialog holding one wheel filled from a list of strings. The Builder
 * only stores the list, starting index and listeners, and create() reads them at that moment to
 * inflate the layout, wire the Cancel and Finish buttons and size the window, so values set after
 * create() don't reach that dialog. Finish dismisses the dialog and then passes the wheel's
 * current index to the OnDataSelectedListener, if one was set. Cancel, a tap outside and the back
 * key all close it without calling that listener.
 */
package com.zenvevel.projectmanager.abox;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenvevel.projectmanager.R;

import java.util.List;

/**
 * Bottom-anchored dialog with one wheel over a list of strings. Confirming reports the index of
 * the item shown in the middle.
 */
public class DataPickerDialog extends Dialog {

    public DataPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private List<String> data;
        /**
         * An unset int field is 0, so without setSelection the wheel opens on the first item.
         */
        private int selection;
        private OnDataSelectedListener callback;
        private DialogInterface.OnShowListener onShowListener;
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        /**
         * Index of the item shown when the dialog opens; 0 when not set.
         */
        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            this.onShowListener = onShowListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public DataPickerDialog create() {
            // Declared final because the two click listeners below capture it in order to dismiss
            // it.
            final DataPickerDialog dialog = new DataPickerDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            if (onShowListener != null)
                dialog.setOnShowListener(onShowListener);
            if (onDismissListener != null)
                dialog.setOnDismissListener(onDismissListener);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_data, null);

            final LoopView loopData = view.findViewById(R.id.loop_data);
            loopData.setArrayList(data);
            // The starting index is applied after the list is set, so it counts positions in that
            // list.
            loopData.setCurrentItem(selection);
            loopData.setNotLoop();

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The index is read from the wheel when Finish is tapped, and the callback is
                    // skipped when no listener was set.
                    if (callback != null)
                        callback.onDataSelected(loopData.getCurrentItem());
                }
            });

            Window window = dialog.getWindow();
            // Zeroing the decor view's padding together with MATCH_PARENT width lets the content
            // reach both screen edges instead of being inset by the theme's background padding.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Bottom gravity together with this window animation makes the dialog appear at the
            // bottom edge of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(view);
            // A cancel from an outside tap or the back key dismisses the dialog without reaching
            // the selection callback, which is called only by Finish.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }

    /**
     * Receives the zero-based index of the confirmed item within the list given to setData.
     */
    public interface OnDataSelectedListener {
        void onDataSelected(int position);
    }
}
