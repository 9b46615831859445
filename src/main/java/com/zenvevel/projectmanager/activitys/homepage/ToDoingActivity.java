package com.zenvevel.projectmanager.activitys.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.homepage.fragment.ToDoingFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ToDoingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    List<ToDoingFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Sets the status bar before the base class inflates the returned layout.
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_to_doing;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The list holds exactly one fragment, so getCount returns 1 and the pager has no second
        // page.
        fragments.add(ToDoingFragment.newInstance(0));

        // Unlike SafeMediaActivity's adapter, this one does not override instantiateItem, so after
        // recreation the list may hold a different instance than the one on screen.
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

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
