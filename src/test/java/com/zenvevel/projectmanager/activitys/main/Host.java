package com.zenvevel.projectmanager.activitys.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the host and a user do: launch the program, start the screens it asks for, let time pass, tap, read. */
public final class Host {

    private Host() {
    }

    public static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** What an activity asked to start since the last call: class names, or actions. */
    public static List<String> started(Activity from) {
        List<String> names = new ArrayList<>();
        for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
            names.add(0, intent.getComponent() != null ? intent.getComponent().getClassName().replaceFirst(".*\\.activitys\\.", "") : intent.getAction());
        }
        return names;
    }

    /** Starts the screen that was asked for last and forgets the other requests. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent last = shadowOf(from).getNextStartedActivity();
        while (last != null && last.getComponent() == null) {
            last = shadowOf(from).getNextStartedActivity();
        }
        started(from);
        assertNotNull("no screen started", last);
        Class<T> type = (Class<T>) Class.forName(last.getComponent().getClassName());
        return Robolectric.buildActivity(type, last).setup().get();
    }

    /** Presses the button with this text in the dialog shown last. */
    public static void press(String label) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a view; one that a badge has wrapped is tapped where the user sees it. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        (view.hasOnClickListeners() ? view : ((ViewGroup) view).getChildAt(0)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The rows of a list, once it has any: the texts of the given views of each row, joined by " ". */
    public static List<String> rows(RecyclerView list, int... ids) {
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                row.append(row.length() > 0 ? " " : "").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The user of the seeded data, signed in as the login screen stores it. */
    public static void signIn() {
        PmApplication.getSpUtils().putBoolean("protocol", false);
        TestServer.signIn(1);
    }
}
