/*
 * Callbacks ProgressPresenter drives on top of BaseView: a message, non-null progress data typed
 * by the two progress list entities, and a sub-project list that always has at least one entry.
 */
package com.zenvevel.projectmanager.activitys.bim.view;

import com.zenvevel.projectmanager.activitys.bim.entity.ProgressAllEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressList2Entity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressListEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.SubProjectEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface ProgressView extends BaseView {

    void showMessage(String msg);

    void setProgressData(ProgressAllEntity<ProgressListEntity, ProgressList2Entity> data);

    void setProjectData(List<SubProjectEntity> data);
}
