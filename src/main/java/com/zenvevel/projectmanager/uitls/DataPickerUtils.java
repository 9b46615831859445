/*
 * Opens a DataPickerDialog over a list of strings. When an item is picked, the chosen string is
 * written into a TextView and its index is passed to a DataSelectedListener. Some overloads also
 * toggle an ImageView's selected state while the dialog is showing. Each call builds and shows a
 * new dialog.
 */
package com.zenvevel.projectmanager.uitls;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevel.projectmanager.abox.DataPickerDialog;

import java.util.List;

public class DataPickerUtils {

    /**
     * Delegates with null show and dismiss listeners, which are handed to the builder unchanged.
     */
    public static void showDataDialog(final Activity context, final TextView textView, final List<String> dataList, final int idx, final DataSelectedListener listener) {
        showDataDialog(context, textView, dataList, idx, listener, null, null);
    }

    /**
     * idx sets the initially selected row. The callback writes dataList.get(position) before
     * notifying the listener, so the text is current when listener runs. The listener is called
     * without a null check and must not be null.
     */
    public static void showDataDialog(final Activity context, final TextView textView, final List<String> dataList, final int idx, final DataSelectedListener listener, DialogInterface.OnShowListener onShowListener, DialogInterface.OnDismissListener onDismissListener) {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(context);
        builder.setData(dataList);
        builder.setSelection(idx);
        builder.setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(int position) {
                textView.setText(dataList.get(position));
                listener.onDataSelected(position);
            }
        });
        builder.setOnDismissListener(onDismissListener);
        builder.setOnShowListener(onShowListener);
        builder.create().show();
    }

    /**
     * The image is selected while the dialog is visible and deselected on dismiss, for example an
     * arrow that flips while the picker is open.
     */
    public static void showDataDialog(final Activity context, final TextView textView,final ImageView imageView, final List<String> dataList, final int idx, final DataSelectedListener listener) {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(context);
        builder.setData(dataList);
        builder.setSelection(idx);
        builder.setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(int position) {
                textView.setText(dataList.get(position));
                listener.onDataSelected(position);
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                imageView.setSelected(false);
            }
        });
        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                imageView.setSelected(true);
            }
        });
        builder.create().show();
    }

    /**
     * No setSelection call, so the initial row is whatever the builder defaults to.
     */
    public static void showDataDialog(final Activity context, final TextView textView, final ImageView imageView, final List<String> dataList, final DataSelectedListener listener) {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(context);
        builder.setData(dataList);
        builder.setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(int idx) {
                textView.setText(dataList.get(idx));
                listener.onDataSelected(idx);
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                imageView.setSelected(false);
            }
        });
        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                imageView.setSelected(true);
            }
        });
        builder.create().show();
    }

    /**
     * Receives the picked row's index into the list that was passed in.
     */
    public interface DataSelectedListener {
        void onDataSelected(int idx);
    }
}
