/*
 * Declares no methods of its own; implementers get only BaseView's contract.
 */
package com.zenvevel.projectmanager.activitys.workrecord.view;

import com.zenvevel.projectmanager.base.BaseView;

public interface WorkModifyTunnelView extends BaseView {
}
