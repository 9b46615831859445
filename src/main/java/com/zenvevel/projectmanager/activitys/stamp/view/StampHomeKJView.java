/*
 * The contract StampHomeKJPresenter reports to; updateData receives the full OAList without
 * filtering.
 */
package com.zenvevel.projectmanager.activitys.stamp.view;

import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;
import com.zenvevel.projectmanager.http.oa.BaseOaView;
import com.zenvevel.projectmanager.http.oa.OAList;

public interface StampHomeKJView extends BaseOaView {
    void updateData(OAList<ApplyOA> data);
}
