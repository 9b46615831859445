/*
 * Exercises PerCenterActivity against a stub server started for each test with user 1 signed in.
 * One test checks the name, role and points, then uploads an avatar by answering the picker's
 * request with a hand-made result. Another writes a file of known size into the external cache
 * folder through cacheFile and reads the shown size before and after clearing. The last test signs
 * out, then starts SplashActivity to see that it routes to login. Dialogs are confirmed through
 * Ui.press with the button label.
 */
package com.zenvevel.projectmanager.activitys.percenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.activitys.main.LoginActivity;
import com.zenvevel.projectmanager.activitys.main.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre: the user's name, role and points, a new avatar, the cache size and signing out. */
@RunWith(RobolectricTestRunner.class)
public class PerCenterTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes size zero bytes to pm_cache/cached.dat under the external cache dir, creating the
     * folder if needed, so the screen has a known size to show. A later call overwrites the same
     * file.
     */
    private static File cacheFile(int size) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "pm_cache");
        dir.mkdirs();
        File file = new File(dir, "cached.dat");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void showsTheUserAndPointsFromTheServerAndUploadsANewAvatar() throws Exception {
        PerCenterActivity screen = Robolectric.buildActivity(PerCenterActivity.class).setup().get();
        // Name and role are asserted at once, while the points come from a server call and so are
        // awaited.
        assertEquals("张建国", Ui.text(screen, R.id.tv_name));
        assertEquals("企业超管", Ui.text(screen, R.id.tv_author));
        TestServer.await(() -> "128".equals(Ui.text(screen, R.id.tv_score)));

        Ui.click(screen, R.id.iv_header);
        // Tapping the header starts an activity for a result; that request intent is answered by
        // hand below.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG is written to the app cache dir, so the upload has a real image file
            // to send.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The result carries the chosen paths as a string list under the key result.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        // A non-null pic preference marks the upload as finished. The server's user row must then
        // hold a path ending in the file name, equal to the stored value.
        TestServer.await(() -> PmApplication.getSpUtils().getString("pic") != null);
        String pic = server.table("users").get(0).getAsJsonObject().get("pic").getAsString();
        assertTrue(pic.endsWith("avatar.png"));
        assertEquals(pic, PmApplication.getSpUtils().getString("pic"));
    }

    @Test
    public void clearsTheCacheAndTheSizeDrops() throws Exception {
        File cached = cacheFile(2048);
        PerCenterActivity screen = Robolectric.buildActivity(PerCenterActivity.class).setup().get();
        // 2048 bytes is expected to show as 2.00KB. After clearing, the label reads 0kb in a
        // different format, and a fresh 512-byte file reads 512.00B.
        assertEquals("2.00KB", Ui.text(screen, R.id.tv_cache));
        Ui.click(screen, R.id.layout_cache);
        Ui.press("确定");
        assertEquals("0kb", Ui.text(screen, R.id.tv_cache));
        assertTrue(!cached.exists());

        // A new screen is built, so the size is read when the screen is created rather than
        // relying on the first screen to refresh.
        cacheFile(512);
        PerCenterActivity again = Robolectric.buildActivity(PerCenterActivity.class).setup().get();
        assertEquals("512.00B", Ui.text(again, R.id.tv_cache));
    }

    @Test
    public void signsOutToTheLoginScreenAndTheNextStartGoesToLogin() {
        PerCenterActivity screen = Robolectric.buildActivity(PerCenterActivity.class).setup().get();
        // Confirming sign-out must start login, finish the screen and remove the stored user id,
        // which then reads back as the default -1.
        Ui.click(screen, R.id.btn_quit);
        Ui.press("确定");
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(-1, PmApplication.getSpUtils().getInt("userUid", -1));

        // The protocol flag is cleared before the splash screen starts. The main looper is then
        // idled for one second, so a delayed navigation can run before the started activity is
        // read.
        PmApplication.getSpUtils().putBoolean("protocol", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
