/*
 * Lists one kind of unit project for a given project. initView reads pid and type from the intent,
 * titles the toolbar, sets up the RecyclerView and asks UnitProjectListPresenter for data with the
 * current mUid. The presenter answers through the IUnitProjectListView methods. These either hand
 * the list to UnitProjectAdapter or switch StateLayout between the loading, content, empty, error
 * and no-network views. Resume and pause send DWGC_IN and DWGC_OUT over WebSocketService, and
 * destroy cancels the request tagged unitProject.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.adapter.UnitProjectAdapter;
import com.zenvevel.projectmanager.activitys.main.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.activitys.main.presenter.UnitProjectListPresenter;
import com.zenvevel.projectmanager.activitys.main.view.IUnitProjectListView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.charts.MyUtils;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;

import java.util.List;

public class UnitProjectActivity extends BaseActivity<IUnitProjectListView, UnitProjectListPresenter>
        implements IUnitProjectListView {

    @InjectView(R.id.unit_project_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    private UnitProjectAdapter adapter;
    private int type = 0;
    private String relationId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewCompat.setElevation(mToolbar, MyUtils.dip2px(this, 2));
        Bundle bundle = getIntent().getExtras();
        relationId = bundle.getString("pid");
        // Bundle.getInt returns 0 when type is absent, and 0 matches no branch in initTitle, so
        // the title stays unset.
        type = bundle.getInt("type");

        initTitle();
        // The adapter has to exist before the request goes out, because setListItem passes results
        // straight to it.
        initRecyclerView();

        mPresenter.getUnitProjectDatas(relationId, mUid, type);
        // Retry in the state layout repeats the same request with the same pid, uid and type.
        // loginClick does nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getUnitProjectDatas(relationId, mUid, type);
            }

            @Override
            public void loginClick() {

            }
        });
    }


    private void initTitle(){
        // Type 1 is tunnel, 2 bridge and 3 road, matching the values ProjectGISActivity passes in.
        // Any other value leaves the title as it was.
        if (type == 1){
            mToolTitle.setText("隧道");
        }else if(type == 2){
            mToolTitle.setText("桥梁");
        }else if(type == 3){
            mToolTitle.setText("路基");
        }
    }

    private void initRecyclerView() {
        adapter = new UnitProjectAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    protected UnitProjectListPresenter initPresenter() {
        return new UnitProjectListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_project;
    }

    @Override
    public void setListItem(List<UnitProjectEntity> list) {
        // Replaces the adapter's data with the presenter's list; switching away from the loading
        // view is left to hideLoading.
        adapter.setData(list);
    }

    @Override
    public void showMessage(String msg) {
        // A message from the presenter goes on the empty view, not the error view, with the text
        // set through setTipText.
        stateLayout.showEmptyView();
        stateLayout.setTipText(2,msg);
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        // Ending a load always shows the content view, even if the list turns out empty, unless
        // showEmpty or showMessage is also called.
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
    protected void onResume() {
        super.onResume();
        // Sent each time the list comes to the foreground. onPause sends the matching DWGC_OUT.
        WebSocketService.sendMessage(Constant.DWGC_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.DWGC_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whatever RxApiManager holds under the tag unitProject, so that request is no
        // longer tied to this screen once it is destroyed.
        RxApiManager.get().cancel("unitProject");
    }
}
