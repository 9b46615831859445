/*
 * A presenter bound to a StampApproveView that adds no methods beyond BasePresenter.
 */
package com.zenvevel.projectmanager.activitys.stamp.presenter;

import com.zenvevel.projectmanager.activitys.stamp.view.StampApproveView;
import com.zenvevel.projectmanager.base.BasePresenter;

public class StampApprovePresenter extends BasePresenter<StampApproveView> {
}
