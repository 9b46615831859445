/*
 * Callback, on top of BaseOaView, that delivers one OA list of ApplyOA entries for display.
 */
package com.zenvevel.projectmanager.activitys.contract.view;

import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;
import com.zenvevel.projectmanager.http.oa.BaseOaView;
import com.zenvevel.projectmanager.http.oa.OAList;

public interface ContractKJView extends BaseOaView {

    void updateData(OAList<ApplyOA> oaApplyKj);
}
