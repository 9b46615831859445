package com.zenvevel.projectmanager.activitys.workingplan.presenter;

import com.zenvevel.projectmanager.activitys.workingplan.view.AddDailyView;
import com.zenvevel.projectmanager.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; it defines no requests of its own.
 */
public class AddDailyPresenter extends BasePresenter<AddDailyView> {

}
