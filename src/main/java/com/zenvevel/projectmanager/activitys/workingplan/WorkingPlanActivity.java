/*
 * Hosts two pages in a ViewPager, weekly plans at position 0 and daily logs at position 1, and
 * keeps the pager in step with a two-button RadioGroup. A swipe checks the matching button.
 * Checking a button moves the pager, enlarges the active button's text and updates isDaily, which
 * decides which add screen the end icon opens. The activity registers with EventBus in initView
 * and unregisters in onDestroy; a "detect_week" event shows the end icon.
 */
package com.zenvevel.projectmanager.activitys.workingplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workingplan.frag.FragmentDaily;
import com.zenvevel.projectmanager.activitys.workingplan.frag.FragmentWeekly;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.MsgEvent;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkingPlanActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.btn1)
    RadioButton btn1;
    @InjectView(R.id.btn2)
    RadioButton btn2;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;
    @InjectView(R.id.iv_end)
    ImageView ivEnd;

    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Order matters: index 0 must be FragmentWeekly and index 1 FragmentDaily, because
     * onPageSelected and onCheckedChanged map positions 0 and 1 to btn1 and btn2.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * False means the weekly page is current and true the daily page. It starts false to match
     * page 0, the pager's initial item.
     */
    private boolean isDaily = false;

    /**
     * Builds an explicit intent to this screen and leaves launching it to the caller.
     */
    public static Intent newInstance(Activity from) {
        return new Intent(from, WorkingPlanActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_working_plan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RetrofitUrlManager.getInstance().putDomain("MB", "https://oms.company.example/");

        setStatusBar(R.color.white, 0, true);
        initFragment();
        initViewPager();
        radioGroup.setOnCheckedChangeListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * This screen only hosts pages, so it creates no presenter and extends the raw BaseActivity
     * type without view or presenter parameters.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.iv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_end:
                // Example: on the weekly page isDaily is false, so the tap opens
                // AddWeeklyActivity; on the daily page it opens AddDailyActivity.
                if (!isDaily) {
                    intent2Activity(AddWeeklyActivity.class);
                } else {
                    intent2Activity(AddDailyActivity.class);
                }
                break;
        }
    }

    private void initFragment() {
        fragments.add(FragmentWeekly.newInstance());
        fragments.add(FragmentDaily.newInstance());
    }

    private void initViewPager() {
        // With only two pages, a limit of 2 keeps both fragments attached, so switching tabs does
        // not recreate either one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the instances built in initFragment, so initFragment must run before the
                // adapter is set, as initView arranges.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the daily page. Checking the button
                // fires onCheckedChanged, where the current-item guard sees the pager already in
                // place.
                if (position == 0) {
                    isDaily = false;
                    radioGroup.check(R.id.btn1);
                } else {
                    isDaily = true;
                    radioGroup.check(R.id.btn2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.btn1:
                // The guard skips setCurrentItem when the pager is already on this page, for
                // example after a swipe has just checked the button.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);

                }
                // The active tab's text is set to 20 and the other to 16. Until the first check
                // change, both sizes are whatever the layout declares.
                btn1.setTextSize(20f);
                btn2.setTextSize(16f);
                isDaily = false;
                break;
            case R.id.btn2:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                btn2.setTextSize(20f);
                btn1.setTextSize(16f);
                isDaily = true;
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so the handler can change view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent msg) {
        // getTag is dereferenced, so an event with a null tag would throw here. The icon is shown
        // only while the weekly page is current.
        if (msg.getTag().equals("detect_week")) {
            if (!isDaily) {
                ivEnd.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDaily = false;
        // Unregistering balances the register call in initView, so EventBus drops its reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
