package com.zenvevel.projectmanager.activitys.cost;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.myView.datepicker.LoopView;

import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the cost and competition screens as a signed-in user: waits for requests, works the pickers. */
public final class Screens {

    private static final AtomicInteger RUNNING = new AtomicInteger();

    private Screens() {
    }

    /** Signs user 1 in as LoginActivity does and counts the requests that start from now on. */
    public static void signIn() {
        TestServer.signIn(1);
        PmApplication.getSpUtils().putString("userAuths", "[{\"auth\":0}]");
        RUNNING.set(0);
        RxJavaHooks.setOnScheduleAction(action -> {
            RUNNING.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    RUNNING.decrementAndGet();
                }
            };
        });
    }

    /** Runs the main looper until every request has been answered and its answer shown. */
    public static void settle() {
        TestServer.await(() -> RUNNING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Turns a wheel of a picker dialog to the entry with the given number. */
    public static void pick(Dialog dialog, int wheel, int value) {
        LoopView loop = (LoopView) dialog.findViewById(wheel);
        for (int i = 0; i < 250; i++) {
            loop.setCurrentItem(i);
            if (Integer.parseInt(loop.getCurrentItemValue()) == value) {
                return;
            }
        }
        fail("no " + value);
    }

    /** Clicks the view of the tree that shows the text. */
    public static void tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
