/*
 * Receives OAPurchasePresenter's page of ApplyOA results and its text messages, on top of
 * BaseOaView.
 */
package com.zenvevel.projectmanager.activitys.purchase.view;

import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;
import com.zenvevel.projectmanager.http.oa.BaseOaView;
import com.zenvevel.projectmanager.http.oa.OAList;

public interface OAPurchaseView extends BaseOaView {
    void updateList(OAList<ApplyOA> item);

    void showMessage(String ms);
}
