/*
 * Shows two pages for one project in a ViewPager: a SafeSentinelFragment and a MediaAllFragment,
 * both given the prjId extra from the launching Intent. Two radio buttons and the pager keep each
 * other in step, so a page swipe checks the matching button and a button check moves the pager.
 * The mode button, shown only on the second page, toggles isGrid and passes it to the
 * MediaAllFragment. The fragments list is shared between the adapter and the click handler, so its
 * order fixes which index is which page.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.homepage.fragment.MediaAllFragment;
import com.zenvevel.projectmanager.activitys.homepage.fragment.SafeSentinelFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SafeMediaActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @InjectView(R.id.btn1)
    RadioButton btn1;
    @InjectView(R.id.btn2)
    RadioButton btn2;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.btn_mode)
    ImageView btnMode;
    @InjectView(R.id.view_shader)
    View viewShader;
    /**
     * Stays null if the Intent had no "prjId" extra, and that null is passed to both fragments.
     */
    String prjId;
    /**
     * Index 0 is the sentinel page and index 1 the media page; onViewClicked depends on this
     * order.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts false, so the first mode click switches to grid.
     */
    boolean isGrid;

    /**
     * Builds the launch Intent under the same "prjId" key that initView reads back.
     */
    public static Intent newInstance(Activity activity, String prjId) {
        Intent intent = new Intent(activity, SafeMediaActivity.class);
        intent.putExtra("prjId", prjId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        // Sets the status bar as a side effect before the base class inflates the returned layout.
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_safe_media;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent().hasExtra("prjId")) {
            prjId = getIntent().getStringExtra("prjId");
        }

        viewPager.addOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);

        fragments.add(SafeSentinelFragment.newInstance(prjId));
        fragments.add(MediaAllFragment.newInstance(prjId));

        // A limit of 2 covers both pages, so neither fragment is destroyed while the other is
        // shown.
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

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checking the radio button fires onCheckedChanged, whose getCurrentItem guard sees the
        // pager already on this page and does not move it again. Page 0 hides the mode button and
        // shows the shader view; page 1 does the reverse.
        if (position == 0) {
            radioGroup.check(R.id.btn1);
            btnMode.setVisibility(View.GONE);
            viewShader.setVisibility(View.VISIBLE);
        } else {
            radioGroup.check(R.id.btn2);
            btnMode.setVisibility(View.VISIBLE);
            viewShader.setVisibility(View.GONE);
        }

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A tap on btn2 while on page 0 calls setCurrentItem(1), which triggers onPageSelected(1).
        // That handler checks btn2 again, and RadioGroup ignores a check of the id that is already
        // checked, so the loop stops. The selected button's text is set to 20 and the other to 16.
        switch (checkedId) {
            case R.id.btn1:
                if (viewPager.getCurrentItem() != 0)
                    viewPager.setCurrentItem(0);

                btn1.setTextSize(20);
                btn2.setTextSize(16);
                break;
            case R.id.btn2:
                if (viewPager.getCurrentItem() != 1)
                    viewPager.setCurrentItem(1);

                btn2.setTextSize(20);
                btn1.setTextSize(16);
                break;

        }

    }

    @OnClick(R.id.btn_mode)
    public void onViewClicked() {
        // Flips isGrid and swaps the icon, then casts index 1 to MediaAllFragment and calls
        // switchUiType, so that slot must stay a MediaAllFragment.
        if (isGrid) {
            isGrid = false;
            btnMode.setImageResource(R.mipmap.icon_img_photo);
        } else {
            isGrid = true;
            btnMode.setImageResource(R.mipmap.icon_list_photo);
        }
        ((MediaAllFragment) fragments.get(1)).switchUiType(isGrid);
    }
}
