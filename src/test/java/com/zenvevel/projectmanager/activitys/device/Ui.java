package com.zenvevel.projectmanager.activitys.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.datepicker.LoopView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on these screens: reads, types, confirms, picks from wheels and ranges, taps. */
public final class Ui {

    private Ui() {
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the TextViews under view, in the order they stand, each followed by "|". */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        for (TextView text : textViews(view)) {
            all.append(text.getText()).append('|');
        }
        return all.toString();
    }

    /** Whether a shown TextView under view reads text. */
    public static boolean shows(View view, String text) {
        for (TextView shown : textViews(view)) {
            if (shown.isShown() && text.equals(shown.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** The view of page (a fragment) of a screen that pages its lists. */
    public static View page(FragmentActivity activity, int page) {
        return activity.getSupportFragmentManager().getFragments().get(page).getView();
    }

    public static SRecyclerView list(FragmentActivity activity, int page) {
        return page(activity, page).findViewById(R.id.list_view);
    }

    /** Runs the main looper until the list of the page has loaded. */
    public static void awaitList(FragmentActivity activity, int page) {
        ShadowLooper.idleMainLooper();
        TestServer.await(() -> !list(activity, page).isRefreshing());
    }

    public static View row(RecyclerView rows, int position) {
        ShadowLooper.idleMainLooper();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses the button with this text in the dialog shown last (e.g. "确定" of a confirm dialog). */
    public static void press(String label) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Turns the wheel of the list picker shown last to the entry and confirms it. */
    public static void pick(int index) {
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.loop_data) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LoopView) dialog.findViewById(R.id.loop_data)).setCurrentItem(index);
        dialog.findViewById(R.id.tx_finish).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Confirms the date picker shown last on the day it opened on (today for an empty field). */
    public static void pickDate() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tx_finish).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Answers the date range screen that the activity opened with the range from..to. */
    public static void pickRange(Activity activity, String from, String to) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Intent range = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent data = new Intent()
                .putExtra("range_date", from + " 至 " + to)
                .putExtra("range_start_date", format.parse(from))
                .putExtra("range_end_date", format.parse(to));
        shadowOf(activity).receiveResult(range, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view by sending a touch down and up at its centre through the window. */
    public static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String label) {
        for (TextView text : textViews(view)) {
            if (label.equals(text.getText().toString())) {
                return text;
            }
        }
        return null;
    }

    /** The TextViews under view, view itself included, depth first. */
    private static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
