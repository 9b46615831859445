/*
 * Binds MixMeterActivity's tab strip, summary label and pager to its fields by resource id. inject
 * also sets a click listener on the summary label that passes the view to target.onViewClicked,
 * and reset nulls the three fields.
 */
package com.zenvevel.projectmanager.activitys.mixmeter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MixMeterActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.mixmeter.MixMeterActivity target, Object source) {
        target.tabLayout = (SlidingTabLayout) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        // The looked-up view is kept both as tvSummary and as the click source, so a missing
        // tv_summary id fails here rather than at click time.
        View view = finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary' and method 'onViewClicked'");
        target.tvSummary = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    }

    public static void reset(com.zenvevel.projectmanager.activitys.mixmeter.MixMeterActivity target) {
        target.tabLayout = null;
        target.tvSummary = null;
        target.viewPager = null;
    }
}
