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
