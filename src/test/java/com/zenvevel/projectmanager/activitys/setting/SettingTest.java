/*
 * Checks the settings screen under Robolectric with user 1 signed in and no stub server. The
 * notification switch mirrors the system notification state, and tapping it only sends the user to
 * the app's system details page. Switching the icon changes which launcher component is enabled.
 * Signing out returns to login and removes the stored uid. Each test gets a fresh screen from
 * setUp; the first test also builds a second screen after turning notifications off.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.SwitchCompat;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.activitys.main.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older settings screen started directly: the notification switch, the launcher icon and signing out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private SettingActivity screen;

    @Before
    public void setUp() {
        TestServer.signIn(1);
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void theNotificationSwitchShowsTheStateAndOpensTheSystemSettings() {
        SwitchCompat notify = screen.findViewById(R.id.switch_btn);
        // Robolectric reports notifications as enabled unless told otherwise, so the switch starts
        // checked.
        assertTrue(notify.isChecked());
        notify.performClick();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The tap opens the system page but does not flip the switch itself.
        assertTrue(notify.isChecked());

        shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SettingActivity off = Robolectric.buildActivity(SettingActivity.class).setup().get();
        notify = off.findViewById(R.id.switch_btn);
        assertFalse(notify.isChecked());
        notify.performClick();
        // The enabled and disabled cases both target the same app details URI.
        assertEquals(settings.getData(), shadowOf(off).getNextStartedActivityForResult().intent.getData());
        assertFalse(notify.isChecked());
    }

    @Test
    public void comingBackFromTheSystemSettingsShowsTheNewStateWithoutReopeningThem() {
        SwitchCompat notify = screen.findViewById(R.id.switch_btn);
        notify.performClick();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Even a cancelled result must make the screen reread the notification state.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertFalse(notify.isChecked());
        // Returning from the system page must not launch it a second time.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void switchesTheLauncherEntryToTheAlias() {
        PackageManager pm = screen.getPackageManager();
        ComponentName alias = new ComponentName(screen, "com.zenvevel.projectmanager.SplashAliasActivity");
        ComponentName splash = new ComponentName(screen, "com.zenvevel.projectmanager.activitys.main.SplashActivity");
        // changeIcon is called directly on the activity rather than through a view.
        screen.changeIcon();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(splash));
    }

    @Test
    public void signsOutToTheLoginScreen() {
        assertTrue(Ui.text(screen, R.id.current_version).startsWith("当前版本："));
        Ui.click(screen, R.id.exit_acount);
        // The sign-out dialog is confirmed by its button text.
        Ui.press("确定");
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // -1 is the default given to getInt, so this passes only when no uid remains stored.
        assertEquals(-1, PmApplication.getSpUtils().getInt("userUid", -1));
    }
}
