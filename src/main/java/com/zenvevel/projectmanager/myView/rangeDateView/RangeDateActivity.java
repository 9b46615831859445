/*
 * Hosts a CalendarList view where the user picks a start and end date, then returns the choice to
 * the calling activity as its result. Callers build the launch intent with newIntent, optionally
 * setting the "hasSame" flag, which onCreate passes to the calendar. Confirming sets RESULT_OK
 * only when calendarList.isOk() is true, putting the range text and the start and end values under
 * the three key constants. The back button finishes without setting a result.
 */
package com.zenvevel.projectmanager.myView.rangeDateView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.uitls.StatusBarMyUtils;
import com.jaeger.library.StatusBarUtil;

public class RangeDateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Extra keys the caller reads from the result intent after RESULT_OK.
     */
    public static final String RANGE_DATE_KEY = "range_date";
    public static final String RANGE_START_DATE_KEY = "range_start_date";
    public static final String RANGE_END_DATE_KEY = "range_end_date";

    CalendarList calendarList;

    public static Intent newIntent(Activity context) {
        return new Intent(context, RangeDateActivity.class);
    }

    public static Intent newIntent(Activity context, boolean hasSame) {
        Intent intent = new Intent(context, RangeDateActivity.class);
        intent.putExtra("hasSame", hasSame);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is painted white, so dark status bar icons are switched on next to keep
        // them visible.
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarMyUtils.setStatusBarDarkTheme(this, true);
        setContentView(R.layout.activity_rand_date);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        calendarList = findViewById(R.id.calendar_list);
        // Defaults to false when the activity was started with the one-argument newIntent, which
        // sets no "hasSame" extra.
        calendarList.setHasSame(getIntent().getBooleanExtra("hasSame", false));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            this.finish();
            return;
        }
        // Only btn_sure and btn_back have this listener, so any click that is not back is treated
        // as confirm.
        if (calendarList.isOk()) {
            Intent intent = new Intent();
            intent.putExtra(RANGE_DATE_KEY, calendarList.getRangeDateStr());
            intent.putExtra(RANGE_START_DATE_KEY, calendarList.getStartDate());
            intent.putExtra(RANGE_END_DATE_KEY, calendarList.getEndDate());
            setResult(Activity.RESULT_OK, intent);
            this.finish();
        } else {
            // The activity stays open so the user can finish picking both dates.
            ToastUtils.showShortToast("请选择起止日期");
        }
    }
}
