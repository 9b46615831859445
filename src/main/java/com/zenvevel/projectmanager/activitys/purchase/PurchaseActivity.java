/*
 * Hosts a three-page ViewPager under a tab strip. Each of the three tabs has a text label and an
 * indicator image, and an extra end image opens a new-apply screen. initView fills the labels,
 * builds the fragment list, attaches the pager adapter and page listener, then styles tab 0 as
 * selected. Tab clicks move the pager. The page listener restyles the strip by calling
 * resetTextViewColor to dim everything, then enlarging and coloring only the selected tab. The end
 * image is visible only while page 0 is shown.
 */
package com.zenvevel.projectmanager.activitys.purchase;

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
import com.zenvevel.projectmanager.activitys.purchase.fragment.ApplyFragment;
import com.zenvevel.projectmanager.activitys.purchase.fragment.ApprovalFragment;
import com.zenvevel.projectmanager.activitys.purchase.fragment.VisibleFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends BaseActivity {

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
     * Shared by initFragments and the pager adapter: a fragment's index in this list is its page
     * position (0 apply, 1 approval, 2 visible), and the switch statements below rely on that
     * order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stamp_apply;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen supplies no presenter.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        initViewData();
        // Fills the fragment list before the adapter is attached, so the pager sees all three
        // pages when it first asks for getCount and getItem.
        initFragments();
        initViewPager();


        // Applies the same styling as onPageSelected(0), so the first tab looks selected on first
        // display without relying on the page listener.
        resetTextViewColor();
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvLeft.setTextColor(ContextCompat.getColor(PurchaseActivity.this, R.color.base_color_5));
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
     * Only moves the pager and toggles the indicator and end image. The full restyle (reset, 20sp
     * size, highlight color) comes from onPageSelected when the page actually changes.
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
            // Opens the add-apply screen, passing null and the mode string "new", and leaves the
            // current page unchanged.
            case R.id.iv_end:
                startActivity(AddApplyActivity.newIntent(PurchaseActivity.this, null, "new"));
                break;
        }
    }

    private void initViewPager() {
        // A limit of 3 covers every page from any position. For example, from page 0, pages 1 and
        // 2 are within 2, so no fragment is destroyed and rebuilt while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands back the pre-built instance for that position. FragmentPagerAdapter calls
                // this only when its fragment manager has no fragment for the position yet.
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
     * Puts all three tabs in their unselected state (16sp, base_color_6) and hides every indicator
     * plus the end image. Callers then highlight exactly one tab.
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
     * The order of the add calls fixes the page positions used by onViewClicked and
     * onPageSelected.
     */
    private void initFragments() {
        ApplyFragment myApplyFragment = new ApplyFragment();
        ApprovalFragment myApprovalFragment = new ApprovalFragment();
        VisibleFragment visibleFragment = new VisibleFragment();
        fragments.add(myApplyFragment);
        fragments.add(myApprovalFragment);
        fragments.add(visibleFragment);
    }
}
