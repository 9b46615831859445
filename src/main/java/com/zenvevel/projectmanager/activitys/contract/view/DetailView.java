/*
 * Callbacks for a detail screen: the loaded detail, notice that approval succeeded, and the user's
 * sign data.
 */
package com.zenvevel.projectmanager.activitys.contract.view;

import com.zenvevel.projectmanager.activitys.contract.entity.DetailEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.SignEntity;

public interface DetailView extends BaseView {

    void updateInfo(DetailEntity entity);

    void approvalSuc();

    void setUserSign(SignEntity data);
}
