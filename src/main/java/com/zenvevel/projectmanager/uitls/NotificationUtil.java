/*
 * Checks whether this app's notifications are on and can lead the user through a dialog to the
 * system page where they are turned on. toSetting shows the dialog and settingsIntent picks the
 * page by platform version. Callback hears only the paths where no page opened. A page that does
 * open reports back through the activity's onActivityResult with requestCode, where
 * isNotificationEnabled can be checked again.
 */
package com.zenvevel.projectmanager.uitls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Checks whether the app may post notifications and leads the user to the settings page.
 */
public class NotificationUtil {

    public static boolean isNotificationEnabled(Context context) {
        // Reads the app-wide notification switch rather than any single channel.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Asks first; "去设置" opens the app's notification settings for a result with requestCode,
     * "取消" or a failure to open them calls callback.onFail().
     */
    public static void toSetting(final Activity activity, final int requestCode, final Callback callback) {
        // The dialog is not cancelable, so it closes only through one of its two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("通知权限未开启，将无法接收推送消息，是否去设置？")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // startActivityForResult throws when no activity handles the intent,
                            // and that case counts as a failure.
                            activity.startActivityForResult(settingsIntent(activity), requestCode);
                        } catch (Exception e) {
                            callback.onFail();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onFail();
                    }
                })
                .show();
    }

    private static Intent settingsIntent(Context context) {
        Intent intent = new Intent();
        // Android 8.0 and later have a notification page per app, keyed by the package extra.
        // Older versions open the app's details page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        return intent;
    }

    public interface Callback {
        void onFail();
    }
}
