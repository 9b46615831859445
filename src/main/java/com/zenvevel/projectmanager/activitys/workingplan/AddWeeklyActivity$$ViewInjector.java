/*
 * Looks up AddWeeklyActivity's toolbar right view and its content editor, stores both in the
 * activity's fields and forwards toolbar clicks to onClick. reset nulls both fields.
 */
package com.zenvevel.projectmanager.activitys.workingplan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class AddWeeklyActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final AddWeeklyActivity target, Object source) {

        View view;
        // The listener passes on the clicked view itself, so the activity's switch on the view id
        // sees tv_toolbar_right.
        view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
        target.tvToolbarRight = ((TextView) view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.edContent = ((EditText) finder.findRequiredView(source, R.id.ed_content, "field 'edContent'"));
    }

    public static void reset(AddWeeklyActivity target) {

        target.tvToolbarRight = null;
        target.edContent = null;
    }
}
