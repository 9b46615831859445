package com.zenvevel.projectmanager.activitys.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.home.fragment.FragmentAdmin;
import com.zenvevel.projectmanager.activitys.home.fragment.FragmentHome;
import com.zenvevel.projectmanager.activitys.home.fragment.FragmentMessage;
import com.zenvevel.projectmanager.activitys.home.presenter.HomePresenter;
import com.zenvevel.projectmanager.activitys.percenter.PerCenterActivity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.myView.MyViewPagerCompat;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeActivity extends BaseActivity {

    @InjectView(R.id.iv_header)
    CornorsImageView ivHeader;
    @InjectView(R.id.viewPager)
    MyViewPagerCompat viewPager;
    @InjectView(R.id.tv_home)
    TextView tvHome;
    @InjectView(R.id.tv_admin)
    TextView tvAdmin;
    @InjectView(R.id.tv_msg)
    TextView tvMsg;
    @InjectView(R.id.view_home)
    ImageView viewHome;
    @InjectView(R.id.view_admin)
    ImageView viewAdmin;
    @InjectView(R.id.view_msg)
    ImageView viewMsg;
    @InjectView(R.id.lin_msg)
    LinearLayout linMsg;

    private List<Fragment> fragments = new ArrayList<>();

    private Badge badge;

    //退出时间
    private long exitTime = 0;

    @Override
    protected int getLayoutId() {
        isUseToolBar = false;
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RetrofitUrlManager.getInstance().setGlobalDomain("https://app.example/LCYRequest");
        EventBus.getDefault().register(this);

        Glide.with(this)
                .load(mSPUtils.getString("pic"))
                .placeholder(R.mipmap.head_qycg)
                .dontAnimate()
                .centerCrop()
                .into(ivHeader);

        initFragments();
        initViewPager();
        resetTextViewColor();
        tvHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvHome.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.black70));
        viewHome.setVisibility(View.VISIBLE);
        badge = new QBadgeView(this);
    }

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @OnClick({R.id.iv_header, R.id.lin_home, R.id.lin_admin, R.id.lin_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                intent2Activity(PerCenterActivity.class);
                break;
            case R.id.lin_home:
                viewHome.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                break;
            case R.id.lin_admin:
                viewAdmin.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                break;
            case R.id.lin_msg:
                viewMsg.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * 初始化fragments
     */
    private void initFragments() {
        FragmentHome fragmentHome = new FragmentHome();
        FragmentAdmin fragAdmin = new FragmentAdmin();
        FragmentMessage fragMsg = new FragmentMessage();
        fragments.add(fragmentHome);
        fragments.add(fragAdmin);
        fragments.add(fragMsg);
    }

    private void initViewPager() {
        viewPager.setOffscreenPageLimit(3);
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
                resetTextViewColor();
                switch (position) {
                    case 0:
                        tvHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                        tvHome.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.black70));
                        viewHome.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvAdmin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                        tvAdmin.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.black70));
                        viewAdmin.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                        tvMsg.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.black70));
                        viewMsg.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 重置下面导航栏文字颜色
     */
    private void resetTextViewColor() {
        tvHome.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.black20));
        tvHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvAdmin.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.black20));
        tvAdmin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvMsg.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.black20));
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        viewHome.setVisibility(View.GONE);
        viewAdmin.setVisibility(View.GONE);
        viewMsg.setVisibility(View.GONE);
    }

    /**
     * 设置未读消息数量
     *
     * @param unMsgNum 未读消息数
     */
    private void setUnMsgNum(int unMsgNum) {
        badge.bindTarget(linMsg)
                .setBadgeNumber(unMsgNum)
                .setBadgePadding(2, true)
                .setGravityOffset(0, 0, true)
                .setBadgeBackgroundColor(ContextCompat.getColor(HomeActivity.this, R.color.red_normal))//设置背景色
                .setBadgeTextColor(ContextCompat.getColor(HomeActivity.this, R.color.white))//设置角标字体颜色
                .setBadgeTextSize(8, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent msg) {
        if (msg.getTag().equals("msgNum")) {
            int msgnum = (int) msg.getObject();
            setUnMsgNum(msgnum);
        } else if (msg.getTag().equals("ivHeader")) {
            Glide.with(this)
                    .load((String) msg.getObject())
                    .placeholder(R.mipmap.head_qycg)
                    .dontAnimate()
                    .centerCrop()
                    .into(ivHeader);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
