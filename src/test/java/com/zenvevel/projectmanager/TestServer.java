package com.zenvevel.projectmanager;

import android.os.Looper;

import android.support.v4.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server for a test and points the app at it; runs the main looper. */
public final class TestServer {

    private TestServer() {
    }

    /** Users 1, 2 and 3 of the seed: name, phone and role. */
    private static final String[][] USERS = {{"张建国", "13800138000", "0"}, {"李明", "13900139000", "4"}, {"王芳", "13700137000", "5"}};

    /** Signs user 1, 2 or 3 in as LoginActivity stores it. */
    public static void signIn(int uid) {
        PmApplication.getSpUtils().putInt("userUid", uid);
        PmApplication.getSpUtils().putString("userName", USERS[uid - 1][0]);
        PmApplication.getSpUtils().putInt("userAuth", Integer.parseInt(USERS[uid - 1][2]));
        PmApplication.getSpUtils().putInt("oid", 10);
        PmApplication.getSpUtils().putString("userTel", USERS[uid - 1][1]);
    }

    public static StubServer start() throws Exception {
        // FileProvider keeps the folders of the first test that used it; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        RxJavaHooks.reset();
        StubServer server = StubServer.start(0);
        System.setProperty("pm.server", server.url());
        return server;
    }

    /**
     * Runs the main looper until done holds, for at most 30 s. A condition that throws because the
     * screen has not built its views yet counts as not done.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            RuntimeException notYet = null;
            try {
                if (done.getAsBoolean()) {
                    break;
                }
            } catch (RuntimeException e) {
                notYet = e;
            }
            if (System.currentTimeMillis() > end) {
                if (notYet != null) {
                    throw notYet;
                }
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
