package com.zenvevel.projectmanager.activitys.home.presenter;

import com.zenvevel.projectmanager.activitys.home.view.HomeView;
import com.zenvevel.projectmanager.base.BasePresenter;

/**
 * 首页
 */

public class HomePresenter extends BasePresenter<HomeView> {
}
