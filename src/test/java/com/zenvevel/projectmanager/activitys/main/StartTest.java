/*
 * Robolectric tests cover the start of the program: the protocol consent dialog, the notification
 * and battery prompts, routing from the splash, and signing in by SMS code. A "protocol" setting
 * of false marks consent as already given, so a test that sets it skips the dialog. Host.pass lets
 * the splash's delayed routing run. Host.started lists the screens or actions asked for, in order,
 * clearing them as it reads. Sign-in reads the code that the stub server logged for the phone
 * number.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: protocol consent, the prompts, routing, and signing in by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Eleven digits; the wrong-number test drops one digit to get ten.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Cast to the platform AlertDialog so the tests can reach its positive and negative buttons.
     */
    private static AlertDialog protocolDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchAsksForConsentAndAgreeingGoesOnToTheLoginScreen() {
        SplashActivity splash = Host.launch();
        AlertDialog dialog = protocolDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tvContent)).getText().toString().endsWith("《隐私政策》"));
        // While consent is pending, nothing has been started.
        assertEquals(Arrays.asList(), Host.started(splash));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.pass(1000);
        // After agreeing, the battery-optimisation request is made before the login screen is
        // started, and the splash finishes.
        assertEquals(Arrays.asList("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", "main.LoginActivity"), Host.started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningClosesAndTheDialogComesBackOnTheNextLaunch() {
        SplashActivity splash = Host.launch();
        protocolDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertEquals(Arrays.asList(), Host.started(splash));

        // Declining stored no consent, so a fresh launch shows the dialog again.
        Host.launch();
        assertTrue(protocolDialog().isShowing());
    }

    @Test
    public void theNextLaunchSkipsTheDialogAndGoesToTheLoginScreen() {
        Host.launch();
        AlertDialog first = protocolDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.pass(1000);

        SplashActivity splash = Host.launch();
        Host.pass(1000);
        // The latest dialog is still the first one, so the second launch showed no new dialog;
        // index 0 of started is the battery request, and index 1 is the login screen.
        assertEquals(first, ShadowAlertDialog.getLatestDialog());
        assertEquals("main.LoginActivity", Host.started(splash).get(1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSignedInUserStartsOnTheHomePage() {
        // With a signed-in user the splash goes to the home page instead of the login screen.
        Host.signIn();
        SplashActivity splash = Host.launch();
        Host.pass(1000);
        assertEquals(Arrays.asList("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", "homepage.HomePageActivity"), Host.started(splash));
    }

    @Test
    public void withNotificationsOffItAsksForThemAndStillGoesOnWhenRefused() {
        PmApplication.getSpUtils().putBoolean("protocol", false);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications disabled, only the battery request is made at launch; the splash then
        // waits on a prompt dialog.
        shadowOf(notifications).setNotificationsEnabled(false);
        SplashActivity splash = Host.launch();
        assertEquals(Arrays.asList("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"), Host.started(splash));

        // Cancelling the prompt shows a toast and still goes on to the login screen. The earlier
        // started call cleared the battery request, so only the login screen is listed.
        Host.press("取消");
        assertEquals("请您打开应用通知接收推送消息", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("main.LoginActivity"), Host.started(splash));
    }

    private LoginActivity loginScreen() throws Exception {
        // Marks consent as given, so the splash routes straight to the login screen once 1000 ms
        // have passed.
        PmApplication.getSpUtils().putBoolean("protocol", false);
        SplashActivity splash = Host.launch();
        Host.pass(1000);
        return Host.follow(splash);
    }

    /**
     * Sets the text directly; the screen's own listeners then enable or disable the login button.
     */
    private static void type(LoginActivity login, int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    @Test
    public void signsInWithThePhoneNumberAndTheCodeFromTheServerLog() throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.phone_num_et, PHONE);
        login.findViewById(R.id.get_code_btn).performClick();
        // String.valueOf turns a null toast text into "null", so polling before any toast compares
        // false instead of throwing.
        TestServer.await(() -> "验证码已发送请注意查收".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The code is read from what the stub server logged for this phone.
        type(login, R.id.msg_code_et, server.smsCode(PHONE));
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());

        // The toast count is taken before the tap, and a new toast marks the server's reply as
        // handled. The 500 ms pause lets the next screen be started.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.login_btn).performClick();
        TestServer.await(() -> ShadowToast.shownToastCount() > toasts);
        Host.pass(500);
        assertEquals(Arrays.asList("homepage.HomePageActivity"), Host.started(login));
        // Signing in stores uid 1 and oid 10 in the settings.
        assertEquals(1, PmApplication.getSpUtils().getInt("userUid", -1));
        assertEquals(10, PmApplication.getSpUtils().getInt("oid", -1));
    }

    @Test
    public void aWrongNumberIsRefusedWithTheScreensMessage() throws Exception {
        LoginActivity login = loginScreen();
        // A ten-digit number is refused both when a code is requested and when logging in. The
        // server logged no code for it, and no screen was started.
        type(login, R.id.phone_num_et, "1380013800");
        login.findViewById(R.id.get_code_btn).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.msg_code_et, "123456");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("1380013800"));
        assertEquals(Arrays.asList(), Host.started(login));
    }

    @Test
    public void loginStaysOffUntilBothFieldsAreFilledAndAnEmptyCodeIsRefused() throws Exception {
        LoginActivity login = loginScreen();
        // The button is enabled only while both fields are non-empty, and clearing the code
        // disables it again.
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.phone_num_et, PHONE);
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.msg_code_et, "1");
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.msg_code_et, "");
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        // Calls login() directly, going around the disabled button, to reach the empty-code check.
        login.login();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }
}
