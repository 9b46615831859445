/*
 * Shows three pages of ApplyFragment in a ViewPager under a hand-made tab header, where each tab
 * has a title and an indicator image, plus an end icon that opens UseMoneyAddActivity. initView
 * fills the titles, builds the fragment list, attaches the adapter and page listener, and styles
 * the left tab. It then moves the pager to the tab index passed in the "type" extra. From then on,
 * onPageSelected restyles the header for the page shown, and taps on a tab only move the pager.
 * The end icon is shown for the left page and hidden for the other two.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.usemoney.fragment.ApplyFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class UseMoneyActivity extends BaseActivity {

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @InjectView(R.id.tv_left)
    TextView tvLeft;                //左tab title
    @InjectView(R.id.iv_left)
    ImageView ivLeft;               //左tab指示
    @InjectView(R.id.lin_left)
    LinearLayout linLeft;           //左tab整体
    @InjectView(R.id.tv_middle)
    TextView tvMiddle;              //中tab title
    @InjectView(R.id.iv_middle)
    ImageView ivMiddle;             //中tab指示
    @InjectView(R.id.lin_middle)
    LinearLayout linMiddle;         //中tab整体
    @InjectView(R.id.tv_right)
    TextView tvRight;               //右tab title
    @InjectView(R.id.iv_right)
    ImageView ivRight;              //右tab指示
    @InjectView(R.id.lin_right)
    LinearLayout linRight;          //右tab整体
    @InjectView(R.id.iv_end)
    ImageView ivEnd;                //右侧添加按钮
    @InjectView(R.id.viewPager)
    ViewPager viewPager;            //主体ViewPager

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab index to open, 0 to 2 for left, middle and right. It stays 0 when the intent carries no
     * "type" extra.
     */
    int mType;

    @Override
    protected int getLayoutId() {
        // Also sets the status bar colour, as a side effect of supplying the layout.
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_stamp_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent().hasExtra("type")) {
            mType = getIntent().getIntExtra("type", 0);
        }

        //初始化数据
        initViewData();

        //初始化Fragment
        initFragments();

        //初始化ViewPager
        initViewPager();

        //重置TextView颜色
        resetTextViewColor();

        //设置起始TextView---左tab
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // The left tab is styled here directly because the pager starts on page 0. For mType 0,
        // setCurrentItem(0) below is no page change, so onPageSelected does not restyle anything.
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.base_color_5));
        ivLeft.setVisibility(View.VISIBLE);


        // Restores the end icon that resetTextViewColor just hid; for a middle or right start,
        // onPageSelected hides it again.
        ivEnd.setVisibility(View.VISIBLE);

        //切换到请求的tab，onPageSelected会重新设置样式
        viewPager.setCurrentItem(mType);
    }

    private void initViewData() {
        tvLeft.setText("我的申请");
        linLeft.setVisibility(View.VISIBLE);

        tvMiddle.setText("我的审批");
        linMiddle.setVisibility(View.VISIBLE);

        tvRight.setText("我的可见");
        linRight.setVisibility(View.VISIBLE);

        ivEnd.setImageResource(R.mipmap.approval_01);
    }

    /**
     * 创建启动本页面的Intent
     */
    public static Intent newInstance(Activity activity, int pos) {
        // pos is stored as the "type" extra and becomes the starting tab. The pager clamps values
        // outside 0 to 2 to the nearest page.
        Intent intent = new Intent(activity, UseMoneyActivity.class);
        intent.putExtra("type", pos);
        return intent;
    }

    @OnClick({R.id.lin_left, R.id.lin_middle, R.id.lin_right, R.id.iv_end})
    public void onViewClicked(View view) {
        // A tab tap only shows that tab's indicator and sets the end icon; the title size and
        // colour change when onPageSelected fires for the new page. Tapping the tab already shown
        // does not change the page, so no restyle happens then.
        switch (view.getId()) {
            case R.id.lin_left:     //左tab整体
                ivLeft.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);

                //左side时，添加图标显示
                ivEnd.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_middle:   //中tab整体
                ivMiddle.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);

                //中side时，添加图标隐藏
                ivEnd.setVisibility(View.GONE);
                break;
            case R.id.lin_right: //右tab整体
                ivRight.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(2);

                //右side时，添加图标隐藏
                ivEnd.setVisibility(View.GONE);
                break;
            case R.id.iv_end:       //新建按钮
                intent2Activity(UseMoneyAddActivity.class);
                break;
        }
    }


    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // A limit of 3 pages to each side covers all three fragments, so the pager keeps every
        // page in place while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        // getCount reads the fragments list, so initFragments must fill it before initView
        // attaches this adapter; otherwise the pager starts with zero pages.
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
                // Every tab, indicator and the end icon are first set to the plain state, and then
                // only the selected page's tab is raised to 20sp in base_color_5. A position
                // outside 0 to 2 would leave the whole header plain.
                resetTextViewColor();

                switch (position) {
                    case 0:                 //来到左侧tab
                        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvLeft.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.base_color_5));
                        ivLeft.setVisibility(View.VISIBLE);
                        //左侧tab，添加button显示
                        ivEnd.setVisibility(View.VISIBLE);
                        break;
                    case 1:                 //来到中侧tab
                        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvMiddle.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.base_color_5));
                        ivMiddle.setVisibility(View.VISIBLE);
                        //中侧tab，添加button隐藏
                        ivEnd.setVisibility(View.GONE);
                        break;
                    case 2:                     //来到右侧tab
                        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvRight.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.base_color_5));
                        ivRight.setVisibility(View.VISIBLE);
                        //右侧tab，添加button隐藏
                        ivEnd.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 重置TextView颜色
     */
    private void resetTextViewColor() {
        // The plain style is 16sp in base_color_6, against 20sp in base_color_5 for the selected
        // tab. This also hides all three indicators and the end icon, so each caller must show the
        // ones it wants afterwards.
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        tvMiddle.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        tvRight.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ivLeft.setVisibility(View.GONE);
        ivMiddle.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        ivEnd.setVisibility(View.GONE);
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // List order is the page order, and each ApplyFragment gets the same index as its tab, 0
        // for left through 2 for right.
        fragments.add(ApplyFragment.newInstance(0));
        fragments.add(ApplyFragment.newInstance(1));
        fragments.add(ApplyFragment.newInstance(2));
    }
}
