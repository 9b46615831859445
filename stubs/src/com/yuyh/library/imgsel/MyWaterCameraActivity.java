// Stand-in for the image selector fork's MyWaterCameraActivity (watermark camera): a plain Activity with
// the date and time labels that TimeHandler fills; it opens no camera.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyWaterCameraActivity extends Activity {

    TextView timeHHmmTv;
    TextView timeDayTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        timeHHmmTv = new TextView(this);
        timeDayTv = new TextView(this);
        root.addView(timeHHmmTv);
        root.addView(timeDayTv);
        setContentView(root);
        new TimeHandler(this).sendEmptyMessage(1);
    }
}
