/*
 * Tells whether WeChat or QQ is installed by looking up their package names.
 */
package com.zenvevel.projectmanager.uitls;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether a share target app is installed.
 */
public class PlatformUtil {

    public static boolean isWeChatAvailable(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which becomes
            // false. Any other exception propagates.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
