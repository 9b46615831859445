package com.zenvevel.projectmanager.activitys.mixmeter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.assessment.Screens;

/** What the weighbridge and mixing station tests share: picking dates in wheel dialogs, finding rows. */
public final class MixTests {

    private MixTests() {
    }

    /** Picks a date in the date wheels: year, month (1-12), day. */
    public static void pickDate(int year, int month, int day) {
        Screens.pick(R.id.loop_year, year - 1900, R.id.loop_month, month - 1, R.id.loop_day, day - 1);
    }

    /** The row view at position once the list shows it. */
    public static View row(RecyclerView list, int position) {
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
