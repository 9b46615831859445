/*
 * Shows the process connection screen for one project. initView reads the project id "pid" from
 * the intent and asks ProcessPresenter for its unit projects. setCompareProjectData then builds
 * one WorkProcessFragment per unit project, pages them in a ViewPager, and fills the marquee from
 * messages stored in the local database. On first use it shows a full-screen hint popup until the
 * user confirms it, and that choice is saved in preferences. The loading, content, empty and
 * no-network states are drawn by a StateLayout. Each time the screen comes to the front or leaves
 * it, a constant is sent over WebSocketService, and onDestroy cancels the "compareProject"
 * request.
 */
package com.zenvevel.projectmanager.activitys.process;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixstation.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.activitys.process.frag.WorkProcessFragment;
import com.zenvevel.projectmanager.activitys.process.presenter.ProcessPresenter;
import com.zenvevel.projectmanager.activitys.process.view.ProcessView;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgMain;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgSub;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.MarqueeView;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ProcessActivty extends BaseActivity<ProcessView, ProcessPresenter> implements ProcessView {


    @InjectView(R.id.layout_linear)
    RelativeLayout layoutLinear;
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
    @InjectView(R.id.view_shader)
    View viewShader;

    /**
     * Filled by initFragments and read by the pager adapter, which indexes into this list.
     */
    private List<Fragment> fragments = new ArrayList<>();



    @Override
    protected int getLayoutId() {
        // Sets the inherited isStatusBar flag as a side effect, before the layout id is returned.
        isStatusBar = true;
        return R.layout.activity_work_process;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Makes the status bar fully transparent and offsets layoutLinear so it is not hidden
        // under the bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, layoutLinear);
        mToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mToolTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        ivBack.setImageResource(R.mipmap.btn_back);
        mToolTitle.setText("工序衔接");
        viewShader.setVisibility(View.GONE);
        // The intent must carry extras containing "pid". If there are no extras, bundle is null
        // and getString throws.
        Bundle bundle=getIntent().getExtras();
        String pid=bundle.getString("pid");
        // The reply arrives through setCompareProjectData, or through the state callbacks below.
        mPresenter.getCompareProjects(mUid, pid, 1);
    }

    @Override
    protected ProcessPresenter initPresenter() {
        return new ProcessPresenter();
    }


    /**
     * An error leaves the screen in whatever state it is already in.
     */
    @Override
    public void showError() {

    }


    @Override
    public void setCompareProjectData(List<UnitProjectEntity> model) {
        // The order matters: initViewPager reads the list size for its page limit and count, so
        // the fragments must exist first.
        initFragments(model);
        initViewPager();
        initMarqueeText();
    }

    /* 显示位置在屏幕中间 */

    private void showPopupWindow() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        final View contentView = inflater.inflate(R.layout.popupwindow_order_left_right, null, true);
        // MATCH_PARENT on both sides with focusable true makes the popup cover the screen and take
        // input until it is dismissed.
        final PopupWindow popupWindow_midScreen = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        Button btnKnow = (Button) contentView.findViewById(R.id.btn_know);
        popupWindow_midScreen.setFocusable(true);
        popupWindow_midScreen.update();
        // mMarqueeView only supplies the window to attach to. The popup is centred with no offset.
        popupWindow_midScreen.showAtLocation(mMarqueeView, Gravity.CENTER, 0, 0);
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow_midScreen != null) {
                    // Saves "order" as true so initFragments skips the popup on later visits.
                    mSPUtils.putBoolean("order", true);
                    popupWindow_midScreen.dismiss();
                }
            }
        });
    }

    /**
     * Creates one fragment per unit project, in list order, from its id and name.
     */
    private void initFragments(List<UnitProjectEntity> mUnitProjectList) {
        for (int i = 0; i < mUnitProjectList.size(); i++) {
            UnitProjectEntity entity = mUnitProjectList.get(i);
            WorkProcessFragment frag = WorkProcessFragment.newInstance(entity.getId(), entity.getName());
            fragments.add(frag);
        }

        // The preference defaults to false, so the hint appears until the user presses the button
        // once.
        if (!mSPUtils.getBoolean("order", false)) {
            showPopupWindow();
        }

    }

    private void initViewPager() {
        // Setting the limit to the page count keeps every fragment alive while paging. With 3
        // fragments the limit is 3, so none are destroyed.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {

                // Returns the prebuilt instance, so each page keeps the fragment created for its
                // unit project.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });


    }

    private void initMarqueeText() {
        // Reads stored messages from the local database. If nothing is found the list stays empty.
        MsgMain m = PmApplication.dbManager.querySafeInfo(5);
        ArrayList<String> data = new ArrayList<>();
        if (m != null) {
            List<MsgSub> msgSubs = m.getMsgSubs();
            if ((msgSubs != null) && msgSubs.size() > 0) {
                for (MsgSub sub : msgSubs) {
                    data.add(sub.getMessage());
                }
            }
        }
        mMarqueeView.setMarqueeData(data);
        // The message strip and its icon are shown only when at least one message exists. With
        // none, both are removed from layout.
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
        // Switches the StateLayout to its loading view.
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        // Hiding loading means showing the content view of the StateLayout.
        stateLayout.showContentView();
    }

    @Override
    public void showEmpty() {
        // Shown when the project has no unit projects.
        stateLayout.showEmptyView("该项目暂时还没有单位工程");
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every return to the foreground, paired with XHT_OUT in onPause.
        WebSocketService.sendMessage(Constant.XHT_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent each time the screen leaves the foreground.
        WebSocketService.sendMessage(Constant.XHT_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whatever subscription RxApiManager holds under "compareProject".
        RxApiManager.get().cancel("compareProject");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through ProcessActivty$$ViewInjector. This runs after
        // super.onCreate, so the views must already be in the content view by then.
        ButterKnife.inject(this);
    }
}
