/*
 * Shows three tabs of invoice lists in a ViewPager, each page a FragInvoiceApply built with its
 * position, and keeps the tab header in step with the visible page. initView labels the tabs,
 * builds the fragment list, attaches the pager and then styles the first tab by hand. Tab taps
 * move the pager, and the page-change listener resets all tabs to the plain look before enlarging
 * and recolouring the selected one. The end icon shows only on the first page and opens
 * InvoiceAddActivity.
 */
package com.zenvevel.projectmanager.activitys.invoice;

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
import com.zenvevel.projectmanager.activitys.invoice.fragment.FragInvoiceApply;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceShareActivity extends BaseActivity {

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
     * Pages in tab order, indexed by pager position 0 to 2.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);

        initViewData();

        // Must run before initViewPager, because the adapter's getItem and getCount read this
        // list.
        initFragments();

        initViewPager();

        // The page listener is added only after the adapter and no page change has happened yet,
        // so the first tab's selected style is applied here by hand, matching the listener's case
        // 0.
        resetTextViewColor();
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.base_color_5));
        ivLeft.setVisibility(View.VISIBLE);
        ivEnd.setVisibility(View.VISIBLE);
    }

    /**
     * The end icon's image is set once here; later code only changes its visibility.
     */
    private void initViewData() {

        tvLeft.setText("我的申请");
        linLeft.setVisibility(View.VISIBLE);
        tvMiddle.setText("我的审批");
        linMiddle.setVisibility(View.VISIBLE);
        tvRight.setText("我的可见");
        linRight.setVisibility(View.VISIBLE);

        ivEnd.setImageResource(R.mipmap.approval_01);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stamp_apply;
    }

    /**
     * A tab tap selects page 0, 1 or 2; the header's text size and colour for that page are
     * applied by onPageSelected, not here.
     */
    @OnClick({R.id.iv_end, R.id.lin_left, R.id.lin_middle, R.id.lin_right})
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
                // Reachable only while ivEnd is visible, which the header logic limits to the
                // first page.
                intent2Activity(InvoiceAddActivity.class);
                break;
        }
    }

    private void initFragments() {
        // Each argument equals the page position, so list order must match the tab order used in
        // onViewClicked and onPageSelected.
        fragments.add(FragInvoiceApply.newInstance(0));
        fragments.add(FragInvoiceApply.newInstance(1));
        fragments.add(FragInvoiceApply.newInstance(2));
    }

    private void initViewPager() {
        // With three pages a limit of 3 keeps all of them alive once created, so switching tabs
        // does not destroy their views.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt fragment instead of creating one; position ranges from 0 to
                // fragments.size() - 1.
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
                // Resetting first means each case styles only its own tab; for example, moving
                // from page 0 to 1 shrinks tvLeft back to 16sp and hides ivEnd before tvMiddle
                // grows to 20sp.
                resetTextViewColor();
                switch (position) {
                    case 0:
                        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvLeft.setTextColor(ContextCompat.getColor(InvoiceShareActivity.this, R.color.base_color_5));
                        ivLeft.setVisibility(View.VISIBLE);
                        ivEnd.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvMiddle.setTextColor(ContextCompat.getColor(InvoiceShareActivity.this, R.color.base_color_5));
                        ivMiddle.setVisibility(View.VISIBLE);
                        ivEnd.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        tvRight.setTextColor(ContextCompat.getColor(InvoiceShareActivity.this, R.color.base_color_5));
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
     * 重置TextView的颜色
     */
    private void resetTextViewColor() {
        // Unselected look is 16sp in base_color_6, against 20sp in base_color_5 for the selected
        // tab.
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvMiddle.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Hides every tab icon and the end icon; callers must then show the selected tab's icon,
        // and ivEnd on page 0.
        ivLeft.setVisibility(View.GONE);
        ivMiddle.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        ivEnd.setVisibility(View.GONE);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
