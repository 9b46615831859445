/*
 * Shows a process-linking screen with one paged WorkCircleFragment per unit project of a project.
 * initView reads the project id and asks CompareProjectPresenter for the projects, and the list
 * comes back through setCompareProject. That callback builds the fragments, wires the pager to
 * them and fills the marquee from locally stored messages. This order matters because
 * setOffscreenPageLimit reads the fragment count. The loading, empty and no-network callbacks
 * switch the state layout. A help popup appears until the user acknowledges it once. Resume and
 * pause send enter and leave messages over the web socket.
 */
package com.zenvevel.projectmanager.activitys.workorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.InjectView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixstation.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.activitys.mixstation.presenter.CompareProjectPresenter;
import com.zenvevel.projectmanager.activitys.mixstation.view.CompareProjectView;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgMain;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgSub;
import com.zenvevel.projectmanager.activitys.workorder.fragments.WorkCircleFragment;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.MarqueeView;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderActivity extends BaseActivity<CompareProjectView, CompareProjectPresenter> implements CompareProjectView {
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.circle_viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.marquee_view)
    MarqueeView mMarqueeView;
    @InjectView(R.id.icon_order_msg)
    ImageView iconOrderMsg;
    @InjectView(R.id.layout_order_msg)
    LinearLayout layoutOrderMsg;
    /**
     * Holds the pages in adapter order and is filled only by initFragments, one entry per unit
     * project.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("工序衔接");
        // The launching intent must carry a "pid" extra, and the presenter's results arrive in
        // setCompareProject.
        String pid = getIntent().getExtras().getString("pid");
        mPresenter.getCompareProjects(mUid, pid, 1);
    }

    @Override
    protected CompareProjectPresenter initPresenter() {
        return new CompareProjectPresenter();
    }

    @Override
    public void setCompareProject(List<UnitProjectEntity> listProject) {
        initFragments(listProject);
        initViewPager();
        initMarqueeText();
    }

    @Override
    public void showError() {
    }

    @Override
    public void showMessage(String msg) {
    }

    private void showPopupWindow() {
        // The popup fills the window and takes focus, so it covers the screen until it is
        // dismissed.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_order_left_right, null, true);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        Button btn = (Button) contentView.findViewById(R.id.btn_know);
        popupWindow.setFocusable(true);
        // 刷新状态
        popupWindow.update();
        // 在中间显示
        popupWindow.showAtLocation(mMarqueeView, Gravity.CENTER, 0, 0);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    // Storing the flag keeps initFragments from showing the popup on later visits.
                    mSPUtils.putBoolean("order", true);
                    popupWindow.dismiss();
                }
            }
        });

    }

    private void initFragments(List<UnitProjectEntity> list) {
        // List order becomes page order: element 0 is page 0, element 1 is page 1, and so on.
        for (int i = 0; i < list.size(); i++) {
            UnitProjectEntity entity = list.get(i);
            WorkCircleFragment circleFragment = WorkCircleFragment.newInstance(entity.getId(), entity.getName());
            fragments.add(circleFragment);
        }

        // The "order" flag defaults to false, so the popup appears on each load until its button
        // has been pressed once.
        if (!mSPUtils.getBoolean("order", false)) {
            showPopupWindow();
        }
    }

    private void initViewPager() {
        // Keeping every page offscreen avoids recreating fragments while swiping, so three
        // projects give a limit of 3. ViewPager treats a value below 1 as 1.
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

    private void initMarqueeText() {
        // A missing record or an empty sub-message list leaves data empty, and each message
        // otherwise becomes one marquee entry in stored order.
        MsgMain main = PmApplication.dbManager.querySafeInfo(5);
        ArrayList<String> data = new ArrayList<>();
        if (main != null) {
            List<MsgSub> list = main.getMsgSubs();
            if (list != null && list.size() > 0) {
                for (MsgSub sub : list) {
                    data.add(sub.getMessage());
                }
            }
        }
        mMarqueeView.setMarqueeData(data);
        // With no messages the banner and its icon are hidden rather than showing an empty
        // marquee.
        if (data.size() > 0) {
            layoutOrderMsg.setVisibility(View.VISIBLE);
            iconOrderMsg.setVisibility(View.VISIBLE);
        } else {
            layoutOrderMsg.setVisibility(View.GONE);
            iconOrderMsg.setVisibility(View.GONE);
        }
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
        stateLayout.showEmptyView("该项目暂时还没有单位工程");
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with onPause, so each resume is matched by a leave message when the
        // screen is paused.
        WebSocketService.sendMessage(Constant.XHT_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.XHT_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request registered under the "compareProject" tag when the screen goes away.
        RxApiManager.get().cancel("compareProject");
    }
}
