/*
 * Screen with two pages, progress and value, that a tab switcher and a swipeable pager keep in
 * step. It reads a type code, project id and start time from the launching intent and exposes them
 * through public getters. initView reads those extras before building the tabs and pages. Those
 * steps use the injected views, so injection must have happened before initView runs. A tab click
 * moves the pager, and a page change selects the matching tab, so either control can drive the
 * other.
 */
package com.zenvevel.projectmanager.activitys.bim;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.fragments.FragmentProgress1;
import com.zenvevel.projectmanager.activitys.bim.fragments.FragmentValue;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.myView.MyViewPager;
import com.zenvevel.projectmanager.myView.tabswitcher.SwitchMultiButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BimProgressActivity extends BaseActivity {
    /**
     * Defaults to 1, but initView overwrites it with getInt("type"), which yields 0 when the extra
     * is missing.
     */
    private int bimType = 1;
    /**
     * Likewise replaced in initView, where getString returns null for a missing "pid".
     */
    protected String mPid = "";
    protected long starTime = 0l;

    public String getPid() {
        return mPid;
    }

    public int getType() {
        return bimType;
    }

    public long getStarTime() {
        return starTime;
    }

    @InjectView(R.id.switch_buttom_btn)
    SwitchMultiButton switchButton;
    @InjectView(R.id.view_pager)
    MyViewPager mViewPager;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // The bundle comes straight from getExtras, so this screen expects to be started with
        // extras, as BimIndexActivity does.
        bimType = bundle.getInt("type");
        mPid = bundle.getString("pid");
        starTime = bundle.getLong("time");

        initTab();
        initViewPager();
    }

    private void initTab() {
        // Label order must match the order of fragments added in initViewPager, because tab
        // position is used directly as the page index.
        switchButton.setText(Arrays.asList("进度", "产值")
        ).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                mViewPager.setCurrentItem(position);
            }
        });

    }

    private void initViewPager() {
        Fragment fragment1 = new FragmentProgress1();
        Fragment fragment4 = new FragmentValue();
        fragments.add(fragment1);
        fragments.add(fragment4);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching never
        // recreates either one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands back the same instances held in fragments rather than creating new ones
                // per position.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mViewPager.setNoScroll(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Completes the two-way sync: a swipe from page 0 to page 1 selects tab 1, just as
                // clicking tab 1 sets page 1.
                switchButton.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
