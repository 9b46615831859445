/*
 * Callbacks for AddMediaPresenter: updateProjects receives loaded projects; update follows a
 * successful add.
 */
package com.zenvevel.projectmanager.activitys.mediaData.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface AddMediaView extends BaseView {
    void updateProjects(ProjectEntity projectEntity);

    void update();
}
