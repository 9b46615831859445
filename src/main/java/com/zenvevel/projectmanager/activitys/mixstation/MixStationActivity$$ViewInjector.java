/*
 * Looks up the pager and its indicator by id in source and assigns them to MixStationActivity's
 * fields; both are required, so a missing view stops inject. reset sets both fields to null.
 */
package com.zenvevel.projectmanager.activitys.mixstation;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.ViewPagerIndicator;

public class MixStationActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MixStationActivity target, Object source) {
        target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.mix_station_vp, "field 'mViewPager'");
        target.vpIndicator = (ViewPagerIndicator) finder.findRequiredView(source, R.id.mix_station_indicator, "field 'vpIndicator'");
    }

    public static void reset(MixStationActivity target) {
        target.mViewPager = null;
        target.vpIndicator = null;
    }
}
