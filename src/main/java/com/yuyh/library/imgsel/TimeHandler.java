/*
 * Formats the current time as a dated weekday string and an HH:mm:ss clock on message code 1, then
 * writes both into the activity's two time labels.
 */
package com.yuyh.library.imgsel;

import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Locale;

class TimeHandler extends Handler {

    final MyWaterCameraActivity activity;

    TimeHandler(MyWaterCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {            /* refresh the date and time labels */
            long currentTime = System.currentTimeMillis();
            // Locale.CHINA fixes the language of the weekday name printed by E.
            SimpleDateFormat yy = new SimpleDateFormat("yyyy.MM.dd E", Locale.CHINA);
            SimpleDateFormat hhMMss = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            String yyDate = yy.format(currentTime);
            String hhMMssTime = hhMMss.format(currentTime);
            // runOnUiThread keeps the view updates on the UI thread.
            activity.runOnUiThread(() -> {
                activity.timeHHmmTv.setText(hhMMssTime);
                activity.timeDayTv.setText(yyDate);
            });
        }
    }
}
