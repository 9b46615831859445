/*
 * Shows one tab and page per assessment unit of a project. initView reads the project id and start
 * time from the intent and asks the presenter for the unit list. The refresh button of the state
 * layout repeats that request. setAssessUnitList stores the result and builds one
 * AssessmentFragment per unit, a TabLayout bound to the ViewPager, and titles from the unit names.
 * Pages can call getPid, getStarTime and getUnitId, and the right toolbar text opens
 * RecordAssessActivity with type "0".
 */
package com.zenvevel.projectmanager.activitys.assessment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.assessment.entity.AssessUnitList;
import com.zenvevel.projectmanager.activitys.assessment.fragments.AssessmentFragment;
import com.zenvevel.projectmanager.activitys.assessment.presenter.AssessActivityPresenter;
import com.zenvevel.projectmanager.activitys.assessment.view.AssessActivityView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class AssessmentActivity extends BaseActivity<AssessActivityView, AssessActivityPresenter>
        implements AssessActivityView {

    private static final String TAG = "AssessmentActivity";
    @InjectView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.assess_vp)
    ViewPager assessVp;
    @InjectView(R.id.assessment_tab)
    TabLayout assessTab;
    @InjectView(R.id.statelayout)
    StateLayout stateLayout;
    /**
     * Empty until initView copies the "pid" extra; it is also sent on every unit-list request and
     * to the record screen.
     */
    protected String mPid = "";
    private int currentPosition;
    protected long starTime = 0;
    /**
     * Null until setAssessUnitList runs; getUnitId and TabAdapter.getPageTitle index into it.
     */
    AssessUnitList data;
    /**
     * One fragment per unit, in the same order as data's list, so a page index is also a unit
     * index.
     */
    List<AssessmentFragment> fragments = new ArrayList<>();

    @Override
    protected AssessActivityPresenter initPresenter() {
        return new AssessActivityPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_assessment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The intent must carry extras with "pid" and "time"; getLong returns 0 when "time" is
        // missing.
        Bundle extras = getIntent().getExtras();
        mPid = extras.getString("pid");
        starTime = extras.getLong("time");
        mToolTitle.setText("项目考核");
        toolbarTvRight.setText("记录");
        toolbarTvRight.setVisibility(View.VISIBLE);
        // The first argument is always the literal "1"; the project id is the only value that
        // varies.
        mPresenter.getAssessUnitList("1", mPid);

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getAssessUnitList("1", mPid);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    public String getPid() {
        return mPid;
    }

    public long getStarTime() {
        return starTime;
    }

    /**
     * The precondition is that setAssessUnitList has already stored data. The ViewPager position
     * is used directly as an index into data's list, which is correct because setPages builds
     * fragments in list order. Example: on the third tab it returns the id of
     * data.getList().get(2) as a string.
     */
    public String getUnitId() {
        currentPosition = assessVp.getCurrentItem();
        LogUtils.d("currentPosition=" + currentPosition);
        return "" + data.getList().get(currentPosition).getId();
    }

    public void setPages(AssessUnitList list) {
        // draw dividers between the tabs
        LinearLayout tabStrip = (LinearLayout) assessTab.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        tabStrip.setDividerPadding(40);
        // Appends one new fragment per unit to the existing fragments list.
        for (int i = 0; i < list.getList().size(); i++) {
            AssessmentFragment fragment = new AssessmentFragment();
            fragments.add(fragment);
        }
        // More than 4 units use scrollable tabs, and 2 to 4 use fixed tabs. Exactly 1 unit hides
        // the tab bar entirely; for example, 5 units scroll and 3 share the width.
        if (fragments.size() > 4) {
            assessTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            assessTab.setTabMode(TabLayout.MODE_FIXED);
            if (fragments.size() == 1) {
                assessTab.setVisibility(View.GONE);
            }
        }
        // Keeps up to 5 pages on each side of the current one alive, so switching among up to 11
        // units does not rebuild their fragments.
        assessVp.setOffscreenPageLimit(5);
        assessVp.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // Runs after the adapter is set, so the tabs are created from the adapter's count and its
        // getPageTitle values.
        assessTab.setupWithViewPager(assessVp);
    }

    @OnClick(R.id.toolbar_tv_right)
    public void onViewClicked() {
        // The record screen is always opened with type "0" and the current project id.
        Intent intent = new Intent(this, RecordAssessActivity.class);
        intent.putExtra("type", "0");
        intent.putExtra("pid", mPid);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        stateLayout.showContentView();
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
    }

    @Override
    public void showError() {
        stateLayout.showErrorView();
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }

    @Override
    public void setAssessUnitList(AssessUnitList data) {
        // Logs the unit count before storing, so the data argument must not be null.
        Log.d(TAG, "setAssessUnitList: " + data.getList().size());
        this.data = data;
        setPages(data);
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Serves pages from the fragments list and titles from data's list by the same index; both
     * lists must stay the same length.
     */
    class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data.getList().get(position).getName();
        }
    }

}
