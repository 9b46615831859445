/*
 * Media home screen with two list pages kept in step with a pair of radio buttons. Choosing a
 * radio button moves the pager, and swiping the pager checks the matching button. The mode button
 * toggles a per-page flag, swaps its icon and tells that page's fragment to switch its layout. The
 * icon is refreshed from the current page's flag whenever the tab changes.
 */
package com.zenvevel.projectmanager.activitys.mediaData;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mediaData.fragment.MediaListFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.myView.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {


    @InjectView(R.id.btnAll)
    RadioButton btnAll;
    @InjectView(R.id.btnMine)
    RadioButton btnMine;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;
    @InjectView(R.id.btn_mode)
    ImageView btnMode;
    @InjectView(R.id.viewPager)
    MyViewPager viewPager;

    /**
     * Page fragments indexed by pager position; instantiateItem overwrites entries with the
     * instances the fragment manager actually attaches.
     */
    List<MediaListFragment> fragments = new ArrayList<>();
    /**
     * Layout flags for page 0 and page 1; true shows the list-photo icon on the mode button, false
     * the image-photo icon.
     */
    private boolean isMediaOne = false;
    private boolean isMediaTwo = false;

    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_home2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        viewPager.setNoScroll(false);
        viewPager.addOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        fragments.add(MediaListFragment.newInstance(0));
        fragments.add(MediaListFragment.newInstance(1));

        // A limit of 2 keeps both pages created while the other one is shown.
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
                // After a restore the manager may return an existing fragment instead of calling
                // getItem, so storing it keeps switchUiType calls aimed at the attached instance.
                MediaListFragment fragment = (MediaListFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });

    }


    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used by this screen.
        return null;
    }


    @OnClick(R.id.btn_mode)
    public void onViewClicked() {
        // Only the flag of the visible page flips; the other page keeps its mode.
        int position = viewPager.getCurrentItem();
        if (position == 0) {    //第一个
            if (isMediaOne) {
                isMediaOne = false;
                btnMode.setImageResource(R.mipmap.icon_img_photo);
            } else {
                isMediaOne = true;
                btnMode.setImageResource(R.mipmap.icon_list_photo);
            }
            fragments.get(0).switchUiType(isMediaOne);
        } else if (position == 1) { //第二个
            if (isMediaTwo) {
                isMediaTwo = false;
                btnMode.setImageResource(R.mipmap.icon_img_photo);
            } else {
                isMediaTwo = true;
                btnMode.setImageResource(R.mipmap.icon_list_photo);
            }
            fragments.get(1).switchUiType(isMediaTwo);
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btnAll:
                // The position check stops a loop: onPageSelected checks this button, and without
                // the check this method would set the page again.
                if (viewPager.getCurrentItem() != 0)
                    viewPager.setCurrentItem(0);
                //判断布局列表
                if(!isMediaOne){
                    btnMode.setImageResource(R.mipmap.icon_img_photo);
                }else{
                    btnMode.setImageResource(R.mipmap.icon_list_photo);

                }
                // The selected tab gets text size 20 and the other tab 16.
                btnAll.setTextSize(20);
                btnMine.setTextSize(16);

                break;
            case R.id.btnMine:
                if (viewPager.getCurrentItem() != 1)
                    viewPager.setCurrentItem(1);

                if(!isMediaTwo){
                    btnMode.setImageResource(R.mipmap.icon_img_photo);
                }else{
                    btnMode.setImageResource(R.mipmap.icon_list_photo);
                }
                btnAll.setTextSize(16);
                btnMine.setTextSize(20);
                break;

            default:

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 checks btnMine; the check fires onCheckedChanged when the
        // checked button changes, which updates the icon and text sizes.
        if (position == 0) {
            radioGroup.check(R.id.btnAll);
        } else {
            radioGroup.check(R.id.btnMine);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
