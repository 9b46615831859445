/*
 * Loads a drawable through ContextCompat, which uses the call that suits the running platform
 * version.
 */
package com.zenvevel.projectmanager.uitls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class ResCompat {

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
