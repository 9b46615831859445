/*
 * Hosts two fragment pages, MeterFragment then MixFragment, both built from the intent extras,
 * under a sliding tab strip whose titles come from arr_mix_meter. The pager and the tabs are
 * linked both ways: page changes set the current tab, and tab taps set the pager item. The summary
 * label shows only on page 0 and opens MeterSummaryActivity with bundleEvent. bundleEvent starts
 * as the intent extras and is replaced whenever a meter_back event arrives over EventBus, whose
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.zenvevel.projectmanager.activitys.mixmeter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixmeter.fragment.MeterFragment;
import com.zenvevel.projectmanager.activitys.mixmeter.fragment.MixFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.FragmentAdapter;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MixMeterActivity extends BaseActivity {
    @InjectView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @InjectView(R.id.tv_summary)
    TextView tvSummary;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * bundleEvent is what the summary screen receives; it is kept apart from bundle so events can
     * replace it without touching the fragments' arguments.
     */
    private Bundle bundle = null, bundleEvent = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setStatusBar(R.color.white, 0, true);

        bundle = getIntent().getExtras();
        bundleEvent = bundle;

        // The title array is indexed alongside the fragment list, so its order must match the
        // meter-then-mix order below.
        String[] arrMv = getResources().getStringArray(R.array.arr_mix_meter);
        List<Fragment> list = new ArrayList<>();
        list.add(MeterFragment.newInstance(bundle));
        list.add(MixFragment.newInstance(bundle));
        tvSummary.setText("汇总");

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list, arrMv));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                if (position == 0)
                    tvSummary.setVisibility(View.VISIBLE);
                else
                    tvSummary.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // onPageSelected is not called for the initial page, so the label's starting visibility is
        // set here.
        if (viewPager.getCurrentItem() == 0)
            tvSummary.setVisibility(View.VISIBLE);

        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_meter;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    @OnClick(R.id.tv_summary)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_summary:
                intent2Activity(MeterSummaryActivity.class, bundleEvent);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent event) {
        // Any other tag is ignored; the event's object must be a Bundle, or the cast fails.
        if (event.getTag().equals("meter_back"))
            bundleEvent = (Bundle) event.getObject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销事件分发
        EventBus.getDefault().unregister(this);
    }
}
