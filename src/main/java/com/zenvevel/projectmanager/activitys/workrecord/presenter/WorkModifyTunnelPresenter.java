/*
 * Declares an empty presenter bound to WorkModifyTunnelView; its body adds nothing to what
 * BasePresenter supplies.
 */
package com.zenvevel.projectmanager.activitys.workrecord.presenter;

import com.zenvevel.projectmanager.activitys.workrecord.view.WorkModifyTunnelView;
import com.zenvevel.projectmanager.base.BasePresenter;

public class WorkModifyTunnelPresenter extends BasePresenter<WorkModifyTunnelView> {

}
