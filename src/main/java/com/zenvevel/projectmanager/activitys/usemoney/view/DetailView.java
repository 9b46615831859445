/*
 * Callbacks for a detail screen: it shows loaded details, then is told when an approval or a
 * payment action succeeded.
 */
package com.zenvevel.projectmanager.activitys.usemoney.view;

import com.zenvevel.projectmanager.activitys.usemoney.entity.DetailEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface DetailView extends BaseView {

    void updateInfo(DetailEntity entity);

    void approvalSuc();

    void paySuc();

}
