/*
 * Shows the three stamp tabs ("我的申请", "我的审批", "我的可见") over a ViewPager holding three
 * FragmentGaiApply pages, built with arguments 0, 1 and 2. Tapping a tab header moves the pager,
 * and the pager's page-change listener restyles the headers. The selected header is drawn at 20sp
 * in base_color_5 with its indicator icon shown, and the others at 16sp in base_color_6. The end
 * icon is shown only on page 0 and opens StampAddActivity. initView fills the labels, then the
 * fragments, then the adapter, and finally highlights tab 0 by hand. No presenter is used.
 */
package com.zenvevel.projectmanager.activitys.stamp;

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
import com.zenvevel.projectmanager.activitys.stamp.fragment.FragmentGaiApply;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 印章申请
 */
public class StampHomeApplyActivity extends BaseActivity {


    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.lin_left)
    LinearLayout linLeft;
    @InjectView(R.id.tv_middle)
    TextView tvMiddle;
    @InjectView(R.id.iv_middle)
    ImageView ivMiddle;
    @InjectView(R.id.lin_middle)
    LinearLayout linMiddle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.lin_right)
    LinearLayout linRight;
    @InjectView(R.id.iv_end)
    ImageView ivEnd;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled once by initFragments before the adapter is set. The adapter reads it by position, so
     * its size is the pager's page count.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stamp_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);

        // Order matters: the fragment list must be filled before initViewPager sets the adapter,
        // because the pager reads getCount right away; with an empty list it would have no pages.
        initViewData();
        initFragments();
        initViewPager();
        // The pager opens on page 0 without calling onPageSelected, so the tab 0 styling that the
        // listener would apply is repeated here by hand.
        resetTextViewColor();
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.base_color_5));
        ivLeft.setVisibility(View.VISIBLE);
        ivEnd.setVisibility(View.VISIBLE);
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
     * Switches pages from the tab headers. setCurrentItem to a different page fires
     * onPageSelected, which resets all the headers and styles the new one. The visibility set here
     * comes before that reset, and it only shows alone when the tapped tab is already the current
     * page.
     */
    @OnClick({R.id.lin_left, R.id.lin_middle, R.id.lin_right, R.id.iv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_left:
                ivLeft.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                ivEnd.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_middle:
                ivMiddle.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                ivEnd.setVisibility(View.GONE);
                break;
            case R.id.lin_right:
                ivRight.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(2);
                ivEnd.setVisibility(View.GONE);
                break;
            // iv_end is visible only while page 0 is selected, so this branch is reachable only
            // from the first tab.
            case R.id.iv_end:
                //发起审批
                intent2Activity(StampAddActivity.class);
                break;
        }
    }

    private void initFragments() {
        // The arguments 0, 1 and 2 line up with pager positions and with the left, middle and
        // right tabs.
        fragments.add(FragmentGaiApply.newInstance(0));
        fragments.add(FragmentGaiApply.newInstance(1));
        fragments.add(FragmentGaiApply.newInstance(2));
    }

    private void initViewPager() {
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never tears a
        // fragment down.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances. FragmentPagerAdapter asks for an item only when
                // the fragment manager does not already hold that page.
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
                // Resetting first leaves exactly one header highlighted. For example, going from
                // page 0 to page 2 returns tvLeft to 16sp and hides ivLeft and ivEnd, then
                // enlarges tvRight and shows ivRight.
                resetTextViewColor();
                switch (position) {
                    case 0:
                        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                        tvLeft.setTextColor(ContextCompat.getColor(StampHomeApplyActivity.this, R.color.base_color_5));
                        ivLeft.setVisibility(View.VISIBLE);
                        ivEnd.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                        tvMiddle.setTextColor(ContextCompat.getColor(StampHomeApplyActivity.this, R.color.base_color_5));
                        ivMiddle.setVisibility(View.VISIBLE);
                        ivEnd.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                        tvRight.setTextColor(ContextCompat.getColor(StampHomeApplyActivity.this, R.color.base_color_5));
                        ivRight.setVisibility(View.VISIBLE);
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
     * Puts all three headers back to the unselected style and hides every indicator and the end
     * icon. Callers then highlight exactly one tab.
     */
    private void resetTextViewColor() {
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        tvMiddle.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        ivLeft.setVisibility(View.GONE);
        ivMiddle.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        ivEnd.setVisibility(View.GONE);
    }

    /**
     * No presenter, so nothing that relies on one may be used here.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
