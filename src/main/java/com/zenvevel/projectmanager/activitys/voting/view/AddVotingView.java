/*
 * Contract a voting-creation screen implements so its presenter can push back the project name,
 * the person list, messages and a success signal.
 */
package com.zenvevel.projectmanager.activitys.voting.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface AddVotingView extends BaseView {

    void setPrjName(ProjectEntity entity);

    void showMessage(String msg);

    void setPersonInfo(List<PersonEntity> entities);

    void addSuccess();
}
