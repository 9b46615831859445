package com.zenvevel.projectmanager.myView.charts;

import android.content.Context;

/**
 * Unit conversion for the chart views and their callers.
 */
public class MyUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
