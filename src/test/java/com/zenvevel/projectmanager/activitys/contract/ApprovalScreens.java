package com.zenvevel.projectmanager.activitys.contract;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.datepicker.LoopView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** What the approval tests do as a user: sign in to OA, start screens, pick, confirm, read lists. */
public final class ApprovalScreens {

    private ApprovalScreens() {
    }

    /** Signs user 1, 2 or 3 in, with the OA account that BasePresenter.loginOA stores. */
    public static void signIn(int uid) {
        TestServer.signIn(uid);
        PmApplication.getSpUtils().putString("oauserid", "oa-" + uid);
    }

    /** An intent to a screen, as a caller builds it before adding extras. */
    public static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Starts the stand-in server and signs user 1 in, as each approval test begins. The requests of
     * the screens run at once on the calling thread (their answers still arrive through the main
     * looper), so that a test sees them done after settle().
     */
    public static StubServer startServer() throws Exception {
        StubServer server = TestServer.start();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        signIn(1);
        return server;
    }

    /** Stops the server of startServer() and lets the requests run on their schedulers again. */
    public static void stopServer(StubServer server) {
        RxJavaHooks.reset();
        server.stop();
    }

    /** Runs the main looper, and what it posts, for a moment of its clock. */
    public static void settle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    public static void await(java.util.function.BooleanSupplier done) {
        TestServer.await(done);
        settle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Picks the entry at index in the open picker (any index for a date) and confirms it. */
    public static void pick(int index) {
        View finish = inDialog(R.id.tx_finish);
        View loop = finish.getRootView().findViewById(R.id.loop_data);
        if (loop != null) {
            ((LoopView) loop).setCurrentItem(index);
        }
        finish.performClick();
        settle();
    }

    /** The view of the given id in the newest showing dialog that has one. */
    public static View inDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? dialogs.get(i).getWindow().getDecorView().findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** Presses 确定 in the open confirm dialog. */
    public static void confirm() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof NormalAlertDialog && dialogs.get(i).isShowing()) {
                ArrayList<View> buttons = new ArrayList<>();
                dialogs.get(i).getWindow().getDecorView().findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT);
                for (View button : buttons) {
                    if (button instanceof android.widget.Button) {
                        button.performClick();
                    }
                }
                settle();
                return;
            }
        }
        throw new AssertionError("no confirm dialog");
    }

    /** The texts of one view in each row of a list (an SRecyclerView or a RecyclerView). */
    public static List<String> rows(View list, int id) {
        RecyclerView recycler = list instanceof SRecyclerView ? ((SRecyclerView) list).getRecyclerView() : (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView view = id == 0 ? null : recycler.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** Taps row i of a list (an SRecyclerView or a RecyclerView). */
    public static void clickRow(View list, int i) {
        rows(list, 0);
        (list instanceof SRecyclerView ? ((SRecyclerView) list).getRecyclerView() : (RecyclerView) list).getChildAt(i).performClick();
        settle();
    }

    /** The list of a tab (0 to 2) of a three-tab screen. */
    public static View tab(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.list_view);
    }

    /** Returns as StampSignActivity does, with a drawn signature. */
    public static Intent signature() throws Exception {
        File file = File.createTempFile("sign", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return new Intent().putExtra("picPath", file.getAbsolutePath());
    }

    /** Asks the stand-in server directly, e.g. post(server, "V3/GetContractApprovalInfo", "uid=1&aid=2"). */
    public static JsonObject post(StubServer server, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
