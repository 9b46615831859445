/*
 * Hosts a pager of three fragments (month, year and total) under a tab-style indicator. initView
 * links the indicator to the pager and sets its two text colours. The pages and the adapter are
 * built only in lazyLoad, and only while the base class's isLoad flag is false. After that, the
 * pager's scroll and selection events are passed to the indicator so that it follows the page
 * being shown.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.myView.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentValue extends LazyLoadFragment {

    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    @InjectView(R.id.vp_indicator)
    ViewPagerIndicator vpIndicator;

    /**
     * Page fragments in pager order; the adapter reads both its count and each page from this
     * list, so the list must be filled before setAdapter.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {

        vpIndicator.setViewPager(mViewPager, 0);
        vpIndicator.setTextColor(getResources().getColor(R.color.black50),getResources().getColor(R.color.main_color));

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter, since this fragment makes no requests of its own.
        return null;
    }

    @Override
    protected void lazyLoad() {
        // isLoad comes from the base class; while it is set, lazyLoad does nothing and no second
        // set of pages or second listener is added.
        if (!isLoad) {
            initViewPager();
        }
    }

    private void initViewPager() {
        Fragment fragMonth = new FragmentMonth();
        Fragment fragYear = new FragmentYear();
        Fragment fragTotal = new FragmentTotal();
        fragments.add(fragMonth);
        fragments.add(fragYear);
        fragments.add(fragTotal);

        // With only three pages, a limit of 3 keeps every page attached, so swiping never tears
        // one down and rebuilds it.
        mViewPager.setOffscreenPageLimit(3);
        // The child fragment manager is used because the pages are nested inside this fragment.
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

        // Feeds the scroll fraction and the selected index to the indicator so that it moves with
        // the swipe; the scroll-state callback is left empty.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                vpIndicator.onScroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                vpIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_value;
    }
}
