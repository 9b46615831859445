/*
 * Binds AssessmentActivity's views by id and removes the bindings again. inject looks up each
 * required view from source, casts it to its field type and assigns it to the target. It also
 * wires the toolbar's right text view so that a click calls onViewClicked. reset sets the same
 * five fields back to null.
 */
package com.zenvevel.projectmanager.activitys.assessment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class AssessmentActivity$$ViewInjector {
    /**
     * findRequiredView is given a description string naming the field and method, which identifies
     * the binding when a required view cannot be found.
     */
    public static void inject(ButterKnife.Finder finder, final AssessmentActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_tv_right, "field 'toolbarTvRight' and method 'onViewClicked'");
        target.toolbarTvRight = (TextView) view;
        // The listener captures target, which is why the parameter is declared final, and forwards
        // every click to target.onViewClicked().
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked();
            }
        });
        target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.assessVp = (ViewPager) finder.findRequiredView(source, R.id.assess_vp, "field 'assessVp'");
        target.assessTab = (TabLayout) finder.findRequiredView(source, R.id.assessment_tab, "field 'assessTab'");
        target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.statelayout, "field 'stateLayout'");
    }

    /**
     * Nulls only the fields; the click listener set in inject stays on the view.
     */
    public static void reset(AssessmentActivity target) {
        target.toolbarTvRight = null;
        target.toolbar = null;
        target.assessVp = null;
        target.assessTab = null;
        target.stateLayout = null;
    }
}
