/*
 * Hosts a three-page ViewPager of FragCost fragments under a three-tab header labelled this week's
 * amount, this month's total and the total since work began. initView sets the labels, creates
 * pages 0 to 2 that share the launching intent's extras, attaches the adapter, then styles the
 * left tab to match the first page. Tapping a tab or swiping changes the page, and each page
 * change restyles the header so only the selected label is 20sp in base_color_5 with its indicator
 * shown. Each tap and each page change posts the string event "refreshProfit" on the default
 * EventBus.
 */
package com.zenvevel.projectmanager.activitys.cost;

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
import com.zenvevel.projectmanager.activitys.cost.fragment.FragCost;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CostMoneyActivity extends BaseActivity {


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
    @InjectView(R.id.view_shader)
    View viewShader;
    /**
     * Holds the pages by position: indexes 0, 1 and 2 map to the left, middle and right tabs, and
     * the adapter reads this list directly.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int flag = 0;
    private Bundle bundle = null;

    /**
     * Builds the launch intent; the extras given here become the bundle handed to every page in
     * initFragments.
     */
    public static Intent newInstance(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, CostMoneyActivity.class);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * No presenter is used; all state lives in the views and the pager.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stamp_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        viewShader.setVisibility(View.VISIBLE);
        initViewData();
        // Fragments must be created before the adapter is attached, since getItem and getCount
        // read the list.
        initFragments();
        initViewPager();
        // No page change fires for the initial page 0, so the left tab is highlighted by hand
        // here, mirroring case 0 of onPageSelected.
        resetTextViewColor();
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.base_color_5));
        ivLeft.setVisibility(View.VISIBLE);
    }

    private void initData() {
        if (getIntent().hasExtra("flag")) {
            flag = getIntent().getIntExtra("flag", 0);
        }
        bundle = getIntent().getExtras();
    }

    private void initViewData() {
        tvLeft.setText("本周金额");
        linLeft.setVisibility(View.VISIBLE);
        tvMiddle.setText("本月累计");
        linMiddle.setVisibility(View.VISIBLE);
        tvRight.setText("开工累计");
        linRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.lin_left, R.id.lin_middle, R.id.lin_right})
    public void onViewClicked(View view) {
        // setCurrentItem calls onPageSelected only when the page actually changes, so showing the
        // indicator and posting the event here covers a tap on the tab already shown; on a real
        // change onPageSelected restyles the header and posts again.
        switch (view.getId()) {
            case R.id.lin_left:
                ivLeft.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                EventBus.getDefault().post("refreshProfit");
                break;
            case R.id.lin_middle:
                ivMiddle.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                EventBus.getDefault().post("refreshProfit");
                break;
            case R.id.lin_right:
                ivRight.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(2);
                EventBus.getDefault().post("refreshProfit");
                break;
            default:
                break;
        }
    }


    private void initFragments() {
        bundle = getIntent().getExtras();
        fragments.add(FragCost.newInstance(0, bundle));
        fragments.add(FragCost.newInstance(1, bundle));
        fragments.add(FragCost.newInstance(2, bundle));
    }

    private void initViewPager() {
        // A limit of 3 exceeds the two neighbours any page can have among three, so all fragments
        // stay attached while swiping.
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
                // Clears every tab to the unselected style first so only the chosen one ends up
                // highlighted.
                resetTextViewColor();
                switch (position) {
                    case 0:
                        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvLeft.setTextColor(ContextCompat.getColor(CostMoneyActivity.this, R.color.base_color_5));
                        ivLeft.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post("refreshProfit");
                        break;
                    case 1:
                        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvMiddle.setTextColor(ContextCompat.getColor(CostMoneyActivity.this, R.color.base_color_5));
                        ivMiddle.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post("refreshProfit");
                        break;
                    case 2:
                        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvRight.setTextColor(ContextCompat.getColor(CostMoneyActivity.this, R.color.base_color_5));
                        ivRight.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post("refreshProfit");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Applies the unselected style to all three tabs: 16sp text in base_color_6 and hidden
     * indicators.
     */
    private void resetTextViewColor() {
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvMiddle.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ivLeft.setVisibility(View.GONE);
        ivMiddle.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
    }

}
