/*
 * One callback on top of BaseOaView, through which a presenter delivers a list of ApplyOA records
 * to the screen.
 */
package com.zenvevel.projectmanager.activitys.usemoney.view;

import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;
import com.zenvevel.projectmanager.http.oa.BaseOaView;
import com.zenvevel.projectmanager.http.oa.OAList;

public interface UseMoneyKJView extends BaseOaView {

    void updateData(OAList<ApplyOA> noticeOA);


}
