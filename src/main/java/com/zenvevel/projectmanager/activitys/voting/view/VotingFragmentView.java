/*
 * Contract for a voting list screen: the presenter sets the project name together with a show
 * flag, supplies the list data, reports messages and signals a finished delete.
 */
package com.zenvevel.projectmanager.activitys.voting.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.ExtList;

public interface VotingFragmentView extends BaseView {

    void setPrjName(ProjectEntity projectEntity, boolean isShow);

    void showMessage(String info);

    void setListData(ExtList<VotingEntity> datas);

    void deleteSuccess();
}
