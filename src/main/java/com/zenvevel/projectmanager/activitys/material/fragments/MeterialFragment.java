/*
 * Shows one tab per assessment unit of the host MeterialActivity's project. lazyLoad asks
 * AssessActivityPresenter for the unit list with the activity's pid, and the presenter drives the
 * StateLayout through the show and hide callbacks before delivering the list to setAssessUnitList.
 * setPages then builds one detail fragment per unit, serves them through TabAdapter to the
 * ViewPager and links the TabLayout to it. Selecting a tab pushes that unit's ID to the activity,
 * and getUnitId reads the ID of the page now showing. mActivity is set in initView and must exist
 * before any request.
 */
package com.zenvevel.projectmanager.activitys.material.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.assessment.entity.AssessUnitList;
import com.zenvevel.projectmanager.activitys.assessment.presenter.AssessActivityPresenter;
import com.zenvevel.projectmanager.activitys.assessment.view.AssessActivityView;
import com.zenvevel.projectmanager.activitys.material.MeterialActivity;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class MeterialFragment extends LazyLoadFragment<AssessActivityView, AssessActivityPresenter> implements AssessActivityView {

    @InjectView(R.id.tablayout)
    TabLayout tablayout;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;

    private MeterialActivity mActivity;
    private boolean isMeterial;
    @Override
    protected AssessActivityPresenter initPresenter() {
        return new AssessActivityPresenter();
    }

    @Override
    protected void initView() {
        // The cast ties this fragment to a MeterialActivity host, which supplies the pid and
        // receives the selected unit ID.
        mActivity = (MeterialActivity) getActivity();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the state layout repeats the request that lazyLoad makes.
                mPresenter.getAssessUnitList("1",mActivity.getPid());
            }

            @Override
            public void loginClick() {

            }
        });
    }
    private int currentPosition;
    /**
     * Maps the pager's current page to the unit at the same index, so page 2 returns
     * data.getList().get(2)'s ID as a string such as "17"; setAssessUnitList must have run first,
     * because data is null before then.
     */
    public String getUnitId(){
        currentPosition = viewpager.getCurrentItem();
        LogUtils.d("currentPosition="+currentPosition);
        return data.getList().get(currentPosition).getId()+"";
    }
    @Override
    protected void lazyLoad() {
      // Requests only while the inherited isLoad flag is false.
      if(!isLoad){
          mPresenter.getAssessUnitList("1",mActivity.getPid());
      }
    }

    @Override
    public void showMessage(String string) {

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
    protected int getLayoutId() {
        return R.layout.frag_metercial;
    }

    /**
     * Page fragments, indexed in step with data.getList(); TabAdapter takes pages from this list
     * and titles from data by the same position.
     */
    List<Fragment> fragments = new ArrayList<>();
    AssessUnitList data;
    public void setPages(AssessUnitList data){
        // The TabLayout's first child is the strip that holds the tab views, so dividers set on it
        // fall between tabs; the padding value is in pixels.
        LinearLayout linearLayout = (LinearLayout) tablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE );//设置分割线显示位置
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tab_divider));//设置分割线
        linearLayout.setDividerPadding(40);
        // Each unit gets a new fragment, whose kind is chosen by the activity's getIfMeterial
        // flag.
        for(int i =0;i<data.getList().size();i++){
            if(mActivity.getIfMeterial()){
                MeterialDetailFragment detailFragment = new MeterialDetailFragment();
                fragments.add(detailFragment);
            }else{
                DeviceDetailFragment deviceDetailFragment = new DeviceDetailFragment();
                fragments.add(deviceDetailFragment);
            }
        }
        // For example, 6 units give scrollable tabs, while 3 share the width in fixed mode, and a
        // single unit hides the strip because there is nothing to switch to.
        if(fragments.size()>4){
            tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            tablayout.setTabMode(TabLayout.MODE_FIXED);
            if(fragments.size()==1){
                tablayout.setVisibility(View.GONE);
            }
        }
        // Keeps up to three pages on each side of the current one alive, so nearby units are not
        // rebuilt when swiping.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(new TabAdapter(this.getChildFragmentManager()));
        tablayout.setupWithViewPager(viewpager);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                Log.d("tag", "onPageSelected: ============================");
                // Tab position equals list index, so selecting tab 1 sends the ID of the second
                // unit.
                mActivity.setUnitId(MeterialFragment.this.data.getList().get(tab.getPosition()).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setAssessUnitList(AssessUnitList data) {
        // data must be stored before setPages, since the adapter titles and the tab listener read
        // this field.
        this.data = data;
        setPages(data);

    }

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
