/*
 * Screen shown when there is no network connection: it sets the toolbar title and has no
 * presenter. Tapping the reconnect button opens SplashActivity, so the startup checks and the
 * login-or-home routing run again.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;

public class NoNetWorkActivity extends BaseActivity {

    @InjectView(R.id.reconn_btn)
    LinearLayout reconnBtn;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("无网络连接");
    }

    @OnClick(R.id.reconn_btn)
    public void reConnMethod(){
        // Routing back through SplashActivity reruns the whole startup chain instead of just
        // retrying a request.
        intent2Activity(SplashActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_net_work;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
