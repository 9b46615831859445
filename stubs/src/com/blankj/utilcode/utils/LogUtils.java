// Stand-in for the AndroidUtilCode library's LogUtils (old com.blankj.utilcode.utils API): writes to android Log.
package com.blankj.utilcode.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
