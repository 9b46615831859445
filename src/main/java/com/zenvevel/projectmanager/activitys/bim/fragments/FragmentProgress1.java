/*
 * Hosts five child fragments in a ViewPager, for day, week, month, year and accumulated progress,
 * with a ViewPagerIndicator linked to it. initView ties the indicator to the pager. While isLoad
 * is false, lazyLoad builds the pages, sets a FragmentPagerAdapter on the child fragment manager
 * and forwards scroll and selection events to the indicator. No presenter is used.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.frag.FragmentProAccum;
import com.zenvevel.projectmanager.activitys.bim.frag.FragmentProDay;
import com.zenvevel.projectmanager.activitys.bim.frag.FragmentProMonth;
import com.zenvevel.projectmanager.activitys.bim.frag.FragmentProWeek;
import com.zenvevel.projectmanager.activitys.bim.frag.FragmentProYear;
import com.zenvevel.projectmanager.activitys.bim.presenter.ProgressPresenter;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.myView.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentProgress1 extends LazyLoadFragment {

    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    @InjectView(R.id.vp_flag)
    ViewPagerIndicator vpFlag;

    /**
     * Page list shared with the adapter; getItem and getCount read it directly, so its order is
     * the page order.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        vpFlag.setViewPager(mViewPager, 0);
        vpFlag.setTextColor(getResources().getColor(R.color.black50), getResources().getColor(R.color.main_color));
    }

    @Override
    protected void lazyLoad() {
        // Guarded by isLoad because each call to initViewPager appends five more fragments to the
        // shared list.
        if (!isLoad) {
            initViewPager();
        }
    }

    private void initViewPager() {

        FragmentProDay fpDay = new FragmentProDay();
        FragmentProWeek fpWeek = new FragmentProWeek();
        FragmentProMonth fpMonth = new FragmentProMonth();
        FragmentProYear fpYear = new FragmentProYear();
        FragmentProAccum fpAccum = new FragmentProAccum();

        fragments.add(fpDay);
        fragments.add(fpWeek);
        fragments.add(fpMonth);
        fragments.add(fpYear);
        fragments.add(fpAccum);

        // A limit of 5 is more than the four neighbours any of the five pages can have, so every
        // page stays created once it has loaded.
        mViewPager.setOffscreenPageLimit(5);

        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the position and fractional offset so the indicator follows the swipe;
                // onPageSelected then marks the page where the swipe settles.
                vpFlag.onScroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                vpFlag.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected ProgressPresenter initPresenter() {
        // Returns null because this fragment makes no requests of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_progress1;
    }
}
