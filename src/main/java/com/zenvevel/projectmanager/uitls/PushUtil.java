/*
 * Checks for, and asks for, this app's exemption from battery optimisation.
 */
package com.zenvevel.projectmanager.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Battery-optimisation exemption, so push messages keep arriving in the background.
 */
public class PushUtil {

    public static boolean isIgnoringBatteryOptimizations(Activity activity) {
        // Battery optimisation exists only from Android 6.0, so older versions count as exempt. A
        // missing PowerManager counts as not exempt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(activity.getPackageName());
    }

    public static void requestIgnoreBatteryOptimizations(Activity activity) {
        // Any exception, such as no activity for the action, is printed and dropped. The caller
        // learns the outcome only by calling isIgnoringBatteryOptimizations again.
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
