/*
 * Shows the unit projects of one project type as swipeable pages. initView reads the pid and type
 * from the intent, titles the screen from the type and requests the project list.
 * setCompareProject turns the reply into one CompareFragment per entry, and only then attaches the
 * pager adapter. A guide popup is shown over the pager until its button has been pressed once.
 */
package com.zenvevel.projectmanager.activitys.mixstation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixstation.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.activitys.mixstation.fragment.CompareFragment;
import com.zenvevel.projectmanager.activitys.mixstation.presenter.CompareProjectPresenter;
import com.zenvevel.projectmanager.activitys.mixstation.view.CompareProjectView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.RxApiManager;

import java.util.ArrayList;
import java.util.List;

public class DesignRealDetailActivity extends BaseActivity<CompareProjectView, CompareProjectPresenter> implements CompareProjectView {


    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    private String mPid = "";
    private int mType = 0;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_design_detail;
    }

    @Override
    protected CompareProjectPresenter initPresenter() {
        return new CompareProjectPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle mBundled = getIntent().getExtras();
        mPid = mBundled.getString("pid");
        mType = mBundled.getInt("type", 0);
        // Type 1 gets the first title; every other value, including the default 0, gets the
        // second.
        String nameTitle = mType == 1 ? "隧道" : "桥梁";
        mToolTitle.setText(nameTitle);
        mPresenter.getCompareProjects(mUid, mPid, mType);
    }

    /**
     * The status callbacks are empty, so loading, errors and empty results leave the screen as it
     * is.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void setCompareProject(List<UnitProjectEntity> data) {
        // Fragments are built before the adapter is set, because getCount reads the list size.
        initFragments(data);
        initViewPager();
    }

    private void initFragments(List<UnitProjectEntity> data) {
        for (int i = 0; i < data.size(); i++) {
            UnitProjectEntity project = data.get(i);
            // Each page gets its entry's type, id and name through newInstance.
            CompareFragment fragment = CompareFragment.newInstance(project.getType(), project.getId(), project.getName());
            fragments.add(fragment);
        }
        // The "tong" preference defaults to false, so the guide keeps appearing until its button
        // stores true.
        boolean key = mSPUtils.getBoolean("tong",false);
        if (!key) {
            showPopupWindow();
        }
    }

    @SuppressLint("InflateParams")
    private void showPopupWindow() {
        View mPopView = LayoutInflater.from(this).inflate(R.layout.popupwindow_order_left_right, null);
        // Full-screen, focusable popup; showAtLocation uses the pager only for its window, centred
        // with no offset.
        final PopupWindow mPopupWindow = new PopupWindow(mPopView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Button mBtnKnow = (Button) mPopView.findViewById(R.id.btn_know);
        mBtnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mSPUtils.putBoolean("tong", true);
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
        mPopupWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);

    }

    private void initViewPager() {
        // The limit equals the page count, so every created page stays alive. An empty reply gives
        // 0, which ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests kept under the "designDetail" tag.
        RxApiManager.get().cancel("designDetail");
    }
}
