/*
 * The contract StampApplyPresenter drives: messages, project names, the paged StampApplyEntity and
 * delete completion. Its delete loading pair is kept apart from BaseView's indicator.
 */
package com.zenvevel.projectmanager.activitys.stamp.view;

import com.zenvevel.projectmanager.activitys.stamp.entity.StampApplyEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface StampApplyView extends BaseView {

    void showMessage(String message);

    void setProjectNameData(List<ProjectNameEntity> projectNameEntityList);

    void setStampApplyData(StampApplyEntity stampApplyEntity);

    void setDelStampApprovalData();

    void showDelLoading();

    void hideDelLoading();
}
