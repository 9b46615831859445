/*
 * Binds the activity's only injected field, the pager, to the view_pager view through the finder,
 * which requires the view to exist; reset sets the field back to null.
 */
package com.zenvevel.projectmanager.activitys.mixstation;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class DesignRealDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DesignRealDetailActivity target, Object source) {
        target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    }

    public static void reset(DesignRealDetailActivity target) {
        target.mViewPager = null;
    }
}
