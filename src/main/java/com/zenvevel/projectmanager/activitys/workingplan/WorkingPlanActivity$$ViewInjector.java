/*
 * Binds WorkingPlanActivity's two tab buttons, their radio group, the end icon and the pager from
 * the source, and sends clicks on the icon to onViewClicked. reset nulls all five fields.
 */
package com.zenvevel.projectmanager.activitys.workingplan;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class WorkingPlanActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final WorkingPlanActivity target, Object source) {

        target.btn1 = ((RadioButton) finder.findRequiredView(source, R.id.btn1, "field 'btn1'"));
        target.btn2 = ((RadioButton) finder.findRequiredView(source, R.id.btn2, "field 'btn2'"));
        target.radioGroup = ((RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"));
        View view;
        // Only ivEnd gets a click listener here. The radio buttons are handled through the group's
        // checked-change listener, which the activity sets itself.
        view = finder.findRequiredView(source, R.id.iv_end, "field 'ivEnd' and method 'onViewClicked'");
        target.ivEnd = ((ImageView) view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.viewPager = ((ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"));
    }

    public static void reset(WorkingPlanActivity target) {

        target.btn1 = null;
        target.btn2 = null;
        target.radioGroup = null;
        target.ivEnd = null;
        target.viewPager = null;
    }
}
