/*
 * Shows a three-tab screen (my applications, my approvals, visible to me) backed by a ViewPager of
 * three ApplyFragment pages, plus an icon that opens AddApplyActivity. initView reads the starting
 * tab from the "type" extra and fills the labels. It then builds the fragment list, attaches the
 * adapter and page listener, resets the tab styles and highlights the left tab before jumping to
 * the requested page. Restyling on every page change happens in onPageSelected: it resets all
 * tabs, then enlarges and recolours one label, shows its indicator, and shows the add icon only on
 * page 0.
 */
package com.zenvevel.projectmanager.activitys.contract;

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
import com.zenvevel.projectmanager.activitys.contract.fragment.ApplyFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ContractActivity extends BaseActivity {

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
     * type is the tab index to open first; three pages exist, and ViewPager clamps an out-of-range
     * index to the nearest page, so for example 5 opens page 2.
     */
    public static Intent newInstance(Activity activity, int type){
        Intent intent = new Intent(activity, ContractActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Starting tab index; stays 0 when the intent carries no "type" extra.
     */
    int mType;

    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_stamp_apply;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; nothing in this class uses one.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent().hasExtra("type")) {
            mType = getIntent().getIntExtra("type", 0);
        }
        // Order matters: initFragments must fill the list before initViewPager attaches the
        // adapter, which reads its size. resetTextViewColor hides every indicator, so the left-tab
        // highlight has to be applied after it.
        initViewData();
        initFragments();
        initViewPager();
        resetTextViewColor();
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.base_color_5));
        ivLeft.setVisibility(View.VISIBLE);
        ivEnd.setVisibility(View.VISIBLE);
        // When mType names a page other than the current one, onPageSelected restyles the tabs for
        // it; with 0 the left highlight set just above stays.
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
     * Tab clicks only show one indicator and set the add icon. Resetting the other tabs and
     * restyling the labels comes from onPageSelected, and that only runs when the page actually
     * changes.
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
            case R.id.iv_end:
                // Reachable only while ivEnd is visible, which the code arranges for page 0 alone.
                intent2Activity(AddApplyActivity.class);
                break;
        }
    }

    private void initViewPager() {
        // A limit of 3 covers all three pages, so every fragment stays attached while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions run from 0 to size-1 and follow the order in which initFragments added
                // the pages.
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
                // Clearing all styles first leaves exactly one highlighted tab after each switch.
                resetTextViewColor();
                switch (position) {
                    case 0:
                        // Selected style is 20sp in base_color_5; resetTextViewColor's unselected
                        // style is 16sp in base_color_6.
                        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvLeft.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.base_color_5));
                        ivLeft.setVisibility(View.VISIBLE);
                        ivEnd.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvMiddle.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.base_color_5));
                        ivMiddle.setVisibility(View.VISIBLE);
                        ivEnd.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvRight.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.base_color_5));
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
     * Puts all three labels in the unselected style and hides the three indicators and the add
     * icon; callers then style the one active tab.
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
        ivEnd.setVisibility(View.GONE);

    }

    /**
     * Index 0, 1 and 2 map to the left, middle and right tabs; initFragments appends without
     * clearing, so a second call would duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void initFragments() {
        // Each fragment receives its own page index as its argument.
        fragments.add(ApplyFragment.newInstance(0));
        fragments.add(ApplyFragment.newInstance(1));
        fragments.add(ApplyFragment.newInstance(2));
    }
}
