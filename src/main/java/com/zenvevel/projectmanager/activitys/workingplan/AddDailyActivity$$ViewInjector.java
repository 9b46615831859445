/*
 * Binds AddDailyActivity's view fields to views looked up in the source and sends clicks on the
 * toolbar's right view to the activity's onClick. reset sets every bound field back to null.
 */
package com.zenvevel.projectmanager.activitys.workingplan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class AddDailyActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final AddDailyActivity target, Object source) {

        // The description string names the field and the method, so ButterKnife can report a
        // missing view by name. The same view is stored in the field and also gets the click
        // listener.
        View view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
        target.tvToolbarRight = ((TextView) view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        // The two content views are cast to EditText, so the layout must declare them as editable
        // fields or these casts fail at injection time.
        target.tvTodayDate = ((TextView) finder.findRequiredView(source, R.id.tv_today_date, "field 'tvTodayDate'"));
        target.tvTodayContent = ((EditText) finder.findRequiredView(source, R.id.tv_today_content, "field 'tvTodayContent'"));
        target.tvTomorrowDate = ((TextView) finder.findRequiredView(source, R.id.tv_tomorrow_date, "field 'tvTomorrowDate'"));
        target.tvTomorrowContent = ((EditText) finder.findRequiredView(source, R.id.tv_tomorrow_content, "field 'tvTomorrowContent'"));
    }

    /**
     * Clearing the fields drops the activity's references to the views once they are unbound.
     */
    public static void reset(AddDailyActivity target) {

        target.tvToolbarRight = null;
        target.tvTodayDate = null;
        target.tvTodayContent = null;
        target.tvTomorrowDate = null;
        target.tvTomorrowContent = null;
    }
}
