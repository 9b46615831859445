package com.zenvevel.projectmanager.activitys.mixmeter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.myView.datepicker.LoopView;

import org.robolectric.shadows.ShadowDialog;

/** What the weighbridge and mixing station tests share: signing in, picking in wheel dialogs, reading rows. */
public final class MixTests {

    private MixTests() {
    }

    public static void signIn() {
        PmApplication.getSpUtils().putInt("userUid", 1);
        PmApplication.getSpUtils().putString("userName", "张建国");
        PmApplication.getSpUtils().putInt("userAuth", 0);
        PmApplication.getSpUtils().putInt("oid", 10);
        PmApplication.getSpUtils().putString("userTel", "13800138000");
    }

    /** Turns the wheels of the dialog shown last (pairs of wheel id and item index) and confirms. */
    public static void pick(int... wheels) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < wheels.length; i += 2) {
            ((LoopView) dialog.findViewById(wheels[i])).setCurrentItem(wheels[i + 1]);
        }
        dialog.findViewById(R.id.tx_finish).performClick();
    }

    /** Picks a date in the date wheels: year, month (1-12), day. */
    public static void pickDate(int year, int month, int day) {
        pick(R.id.loop_year, year - 1900, R.id.loop_month, month - 1, R.id.loop_day, day - 1);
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

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
