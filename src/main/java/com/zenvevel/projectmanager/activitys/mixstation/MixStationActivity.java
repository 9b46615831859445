/*
 * Hosts two pages for one project, a DesignRealFragment and then a ProductFragment, in a ViewPager
 * with a tab indicator. initView reads the pid and start time from the intent, hooks the indicator
 * to the pager at page 0, sets its colours and builds the pages. A page listener keeps the
 * indicator following swipes. getPid and getStartTime expose the intent values to code that holds
 * this activity.
 */
package com.zenvevel.projectmanager.activitys.mixstation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixstation.fragment.DesignRealFragment;
import com.zenvevel.projectmanager.activitys.mixstation.fragment.ProductFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.myView.ViewPagerIndicator;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;

import java.util.ArrayList;
import java.util.List;

public class MixStationActivity extends BaseActivity {

    @InjectView(R.id.mix_station_vp)
    ViewPager mViewPager;

    @InjectView(R.id.mix_station_indicator)
    ViewPagerIndicator vpIndicator;
    private String pid="";
    private long startTime;
    List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_station;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns null; this class never calls a presenter.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("砼");
        pid = getIntent().getExtras().getString("pid");
        startTime = getIntent().getExtras().getLong("time");
        // Bound before initViewPager sets the adapter; page 0 is the DesignRealFragment, which is
        // added first.
        vpIndicator.setViewPager(mViewPager, 0);
        vpIndicator.setTextColor(getResources().getColor(R.color.a_white_3a), getResources().getColor(R.color.white));
        initViewPager();
    }

    private void initViewPager() {
        DesignRealFragment designReal = new DesignRealFragment();
        ProductFragment designProduction = new ProductFragment();
        fragments.add(designReal);
        fragments.add(designProduction);
        // A limit of 2 keeps both pages alive while switching between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                // Forwards the scroll offset so the indicator moves with the swipe, and the
                // selection so it settles on the chosen tab.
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

    public String getPid() {
        return pid;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BHZ_IN is sent on each resume and BHZ_OUT on each pause, bracketing the time this screen
        // is in the foreground.
        WebSocketService.sendMessage(Constant.BHZ_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.BHZ_OUT);
    }
}
