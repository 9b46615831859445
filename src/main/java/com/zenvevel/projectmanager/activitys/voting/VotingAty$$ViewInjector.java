/*
 * Binds the voting screen's tab strip, add button and pager from the layout onto the activity's
 * fields, and sends taps on the add button to its click handler.
 */
package com.zenvevel.projectmanager.activitys.voting;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.flyco.tablayout.SlidingTabLayout;

public class VotingAty$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VotingAty target, Object source) {
        View view;
        target.tabLayout = (SlidingTabLayout) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        // The add button's view is kept in a local so the same instance gets both the field and
        // the click listener; findRequiredView fails with this description if the id is missing.
        view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    }

    /**
     * Clears every bound field so the activity stops holding its views.
     */
    public static void reset(VotingAty target) {
        target.tabLayout = null;
        target.btnAdd = null;
        target.viewPager = null;
    }
}
