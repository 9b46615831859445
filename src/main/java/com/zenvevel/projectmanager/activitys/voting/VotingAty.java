/*
 * Shows a two-page voting screen: a tab strip over a pager of two VotesFragment pages, titled from
 * a string array. Tab taps move the pager, and page changes move the tab strip and toggle the add
 * button. The add button is shown on the second page and hidden on the first, and tapping it opens
 * the add-voting screen.
 */
package com.zenvevel.projectmanager.activitys.voting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.voting.fragment.VotesFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.FragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：投票管理
 */
public class VotingAty extends BaseActivity {
    @InjectView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @InjectView(R.id.btn_add)
    ImageView btnAdd;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created here; this screen only hosts the fragments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voting;
    }

    @Override
    protected void initView(Bundle state) {
        setStatusBar(R.color.white, 0, true);
        // Titles pair with the fragment list by position, so entry 0 names the first page and
        // entry 1 the second.
        String[] titles = getResources().getStringArray(R.array.voting_title);
        List<Fragment> list = new ArrayList<>();
        // The first page is built with 0 and false, the second with 1 and true; the add button
        // only appears on the second.
        list.add(VotesFragment.newInstance(0, false));
        list.add(VotesFragment.newInstance(1, true));
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list, titles));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // Only page 1 shows the add button; before any page change, its visibility comes
                // from the layout.
                if (position == 1) {
                    btnAdd.setVisibility(View.VISIBLE);
                } else {
                    btnAdd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter is set first because the strip builds its tabs from the pager's pages.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked(View view) {
        // The switch on the id keeps one handler usable for more buttons; only btn_add is handled
        // now.
        switch (view.getId()) {
            case R.id.btn_add:
                intent2Activity(AddVotingAty.class);
                break;
        }
    }
}
