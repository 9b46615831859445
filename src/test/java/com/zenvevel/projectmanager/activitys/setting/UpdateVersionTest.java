/*
 * Checks the version screen against a stub server whose versions table holds the latest version
 * and its file. The screen compares the installed version name with the server's and shows the
 * changelog. When asked, it downloads the file into the external cache directory. Both tests wait
 * for the hint text, because the check finishes asynchronously after setup.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.Manifest;
import android.view.View;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The version check against the server's latest version and the download of its file. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionTest {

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

    @Test
    public void findsTheNewVersionAndDownloadsIt() throws Exception {
        // Storage permission is granted before the screen starts, so the download is not held up
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateVersionActivity screen = Robolectric.buildActivity(UpdateVersionActivity.class).setup().get();
        // The hint stays empty until the server's answer has been applied.
        TestServer.await(() -> !Ui.text(screen, R.id.version_hint).isEmpty());
        assertEquals("当前版本：2.0.0", Ui.text(screen, R.id.version_num));
        assertEquals("发现新版本", Ui.text(screen, R.id.version_hint));
        assertEquals("最新版本：2.1.0", Ui.text(screen, R.id.service_version_num));
        assertEquals("1. 审批待办实时推送\n2. 修复已知问题", Ui.text(screen, R.id.update_content));

        Ui.click(screen, R.id.dowload_now);
        // The download button hides as soon as the download starts.
        assertEquals(View.GONE, screen.findViewById(R.id.dowload_now).getVisibility());
        // The completion toast marks the end of the download, so the file is complete once it
        // appears.
        TestServer.await(() -> "下载完成！".equals(ShadowToast.getTextOfLatestToast()));
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "ProjectManager.apk");
        // The first versions row holds the served file base64-encoded, and the saved APK must
        // match it byte for byte.
        byte[] served = Base64.getDecoder().decode(server.table("versions").get(0).getAsJsonObject().get("data").getAsString());
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void saysTheAppIsUpToDateWhenTheServerHasNoNewerVersion() {
        // Setting the installed versionName to the server's value makes the two versions equal, so
        // no update should be offered.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.1.0";
        UpdateVersionActivity screen = Robolectric.buildActivity(UpdateVersionActivity.class).setup().get();
        TestServer.await(() -> !Ui.text(screen, R.id.version_hint).isEmpty());
        assertEquals("当前已是最新版本", Ui.text(screen, R.id.version_hint));
        assertEquals("最新版本：2.1.0", Ui.text(screen, R.id.service_version_num));
        // With no newer version the download button stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.dowload_now).getVisibility());
    }
}
