// Stand-in for the AndroidUtilCode library's ToastUtils (old com.blankj.utilcode.utils API): shows android Toasts.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showShortToast(CharSequence text) {
        Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(int resId) {
        showShortToast(sContext.getText(resId));
    }

    public static void showShortToastSafe(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showShortToast(text);
            }
        });
    }

    public static void showLongToast(CharSequence text) {
        Toast.makeText(sContext, text, Toast.LENGTH_LONG).show();
    }
}
