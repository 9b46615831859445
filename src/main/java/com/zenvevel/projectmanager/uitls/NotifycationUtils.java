/*
 * Passes the notification check on to NotificationUtil and returns its result.
 */
package com.zenvevel.projectmanager.uitls;

import android.content.Context;

public class NotifycationUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationUtil.isNotificationEnabled(context);
    }
}
