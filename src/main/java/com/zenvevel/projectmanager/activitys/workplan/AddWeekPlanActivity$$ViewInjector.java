/*
 * Binds AddWeekPlanActivity's toolbar-right TextView and content EditText from a source by id, and
 * routes clicks on the toolbar view to the activity's onClick; reset clears both fields.
 */
package com.zenvevel.projectmanager.activitys.workplan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class AddWeekPlanActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder,
                              final AddWeekPlanActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the field and
        // method in that failure.
        view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
        target.tvToolbarRight = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                });
        target.edContent = (EditText) finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    }

    public static void reset(AddWeekPlanActivity target) {
        target.tvToolbarRight = null;
        target.edContent = null;
    }
}
