/*
 * Shows a two-page pager, a week fragment and then a day fragment, kept in step with a two-button
 * radio group. An end icon, visible only on the first page, opens a week-plan menu. A swipe calls
 * radioGroup.check and a radio check calls setCurrentItem, so each control drives the other. The
 * menu needs a ReportWeekEntity that arrives only in an EventBus message tagged "isReportWeek".
 * Until one arrives, tapping the icon does nothing. Choosing a menu item starts
 * AddWeekPlanActivity with an add flag and a week type.
 */
package com.zenvevel.projectmanager.activitys.workplan;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConvertUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workplan.entity.ReportWeekEntity;
import com.zenvevel.projectmanager.activitys.workplan.fragment.FragmentDay;
import com.zenvevel.projectmanager.activitys.workplan.fragment.FragmentWeek;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WPlanActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @InjectView(R.id.btn1)
    RadioButton btn1;

    @InjectView(R.id.btn2)
    RadioButton btn2;

    @InjectView(R.id.iv_end)
    ImageView ivEnd;

    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;

    @InjectView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Pages by position: index 0 is the week fragment (btn1) and index 1 is the day fragment
     * (btn2). initFragment must fill this list before the adapter is set.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private AlertDialog dialogWeek;
    /**
     * Latest week report from the event bus. It stays null until the first "isReportWeek" message
     * with a non-null bundle.
     */
    private ReportWeekEntity entity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_working_plan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white,0,true);
        initFragment();
        initViewPager();
        radioGroup.setOnCheckedChangeListener(this);
        ivEnd.setVisibility(View.VISIBLE);
        // Paired with unregister in onDestroy. The subscriber runs on the main thread, so it can
        // safely assign entity for the click handler.
        EventBus.getDefault().register(this);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.iv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_end:
                //周计划菜单
                if (entity == null) return;
                // Without a report there is no way to tell which weeks are already planned, so the
                // tap is ignored above until the event arrives.
                showWeekDialog(entity);
                break;
        }
    }

    private void showWeekDialog(ReportWeekEntity entity) {
        // Reuses a two-button dialog layout and relabels its buttons as this week's plan and next
        // week's plan.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_device_add_select,null,false);
        dialogWeek = CommDialogUtil.showBasicCustomDialog(this,view,true,ConvertUtils.dp2px(200),ConvertUtils.dp2px(160),Gravity.CENTER,1,0.5f);
        TextView btnOwn = view.findViewById(R.id.btn_device_own);
        TextView btnLease = view.findViewById(R.id.btn_device_lease);
        btnOwn.setText("本周计划");
        btnLease.setText("下周计划");
        // A thisWeek value of 0 enables the first item. Any other value greys it out and attaches
        // no listener, so taps on it do nothing.
        if (entity.getThisWeek() == 0){
            btnOwn.setClickable(true);
            btnOwn.setTextColor(ContextCompat.getColor(this,R.color.black));
            btnOwn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag","add");
                    // wtype 1 marks this week. The next-week item sends 2 under the same key, and
                    // both send the flag "add".
                    bundle.putInt("wtype",1);
                    intent2Activity(AddWeekPlanActivity.class,bundle);
                    if (dialogWeek != null && dialogWeek.isShowing()){
                        dialogWeek.dismiss();
                    }
                }
            });
        }else {
            btnOwn.setClickable(false);
            btnOwn.setTextColor(ContextCompat.getColor(this,R.color.base_color_6));
        }

        if (entity.getNextWeek() == 0){
            btnLease.setClickable(true);
            btnLease.setTextColor(ContextCompat.getColor(this,R.color.black));
            btnLease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag","add");
                    bundle.putInt("wtype",2);
                    intent2Activity(AddWeekPlanActivity.class,bundle);
                    if (dialogWeek != null && dialogWeek.isShowing()){
                        dialogWeek.dismiss();
                    }
                }
            });
        }else {
            btnLease.setClickable(false);
            btnLease.setTextColor(ContextCompat.getColor(this,R.color.base_color_6));
        }
    }

    private void initFragment() {
        FragmentWeek fragmentWeek = new FragmentWeek();
        FragmentDay fragmentDay = new FragmentDay();
        fragments.add(fragmentWeek);
        fragments.add(fragmentDay);
    }

    //ViewPager滑动设置
    private void initViewPager() {
        // A limit of 2 with only two pages keeps the off-screen page's view alive, so switching
        // pages doesn't rebuild it.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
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
                // radioGroup.check runs onCheckedChanged, whose guard sees the pager already on
                // this page. It therefore skips setCurrentItem and only updates the text sizes and
                // the icon.
                if (position == 0) {
                    radioGroup.check(R.id.btn1);
                    // The menu icon applies only to the week page, so it is hidden on the day
                    // page.
                    ivEnd.setVisibility(View.VISIBLE);
                } else {
                    radioGroup.check(R.id.btn2);
                    ivEnd.setVisibility(View.GONE);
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
                // The guard skips setCurrentItem when the change came from a swipe that has
                // already moved the pager.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                // Text size marks the selected tab: 20 for the checked button and 16 for the
                // other.
                btn1.setTextSize(20);
                btn2.setTextSize(16);
                ivEnd.setVisibility(View.VISIBLE);
                break;
            case R.id.btn2:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                btn2.setTextSize(20);
                btn1.setTextSize(16);
                ivEnd.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent event) {
        // Every MsgEvent reaches this subscriber, but only "isReportWeek" events carry a report;
        // other tags are ignored.
        if (event.getTag().equals("isReportWeek")) {
            Bundle bundle = (Bundle) event.getObject();
            if (bundle != null) {
                // A bundle without "report" sets entity back to null, which disables the menu
                // again.
                entity = (ReportWeekEntity) bundle.getSerializable("report");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
