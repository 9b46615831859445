package com.zenvevel.projectmanager.activitys.assessment;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.datepicker.LoopView;

import org.robolectric.shadows.ShadowDialog;

/** Picking in the wheel dialogs, and reading rows and state tips that screens show. */
public final class Screens {

    private Screens() {
    }

    /** In the open picker dialog, turns each wheel to its index (year: year - 1900) and confirms. */
    public static void pick(int... wheelsAndIndexes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < wheelsAndIndexes.length; i += 2) {
            ((LoopView) dialog.findViewById(wheelsAndIndexes[i])).setCurrentItem(wheelsAndIndexes[i + 1]);
        }
        dialog.findViewById(R.id.tx_finish).performClick();
    }

    /** The row view at an adapter position of a list, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The tip a StateLayout shows over its content, or "" while the content shows. */
    public static String stateTip(ViewGroup stateLayout) {
        for (int i = 0; i < stateLayout.getChildCount(); i++) {
            View child = stateLayout.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof ViewGroup && ((ViewGroup) child).getChildAt(1) instanceof TextView
                    && !(child instanceof RecyclerView)) {
                return ((TextView) ((ViewGroup) child).getChildAt(1)).getText().toString();
            }
        }
        return "";
    }
}
