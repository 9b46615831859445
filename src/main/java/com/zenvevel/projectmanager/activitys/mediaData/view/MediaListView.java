/*
 * Callbacks for MediaListPresenter: a page of media records, the list position of a deleted
 * record, and the project names loaded for the screen.
 */
package com.zenvevel.projectmanager.activitys.mediaData.view;

import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaListEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.ExtList;

import java.util.List;

public interface MediaListView extends BaseView {
    void updateListData(ExtList<MediaListEntity> listEntity);

    void delSuccess(int position);

    void updateProjects(List<ProjectNameEntity> projects);
}
