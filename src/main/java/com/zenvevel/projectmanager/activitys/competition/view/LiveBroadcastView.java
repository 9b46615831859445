/*
 * Callbacks through which a screen receives a list of project names, a WorkRecordEntity summary
 * and an ExtList of CommentEntity items, plus a data-free signal after a submit and text messages
 * to show.
 */
package com.zenvevel.projectmanager.activitys.competition.view;

import com.zenvevel.projectmanager.activitys.competition.entity.CommentEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.ExtList;

import java.util.List;

public interface LiveBroadcastView extends BaseView {

    void setPrjNameData(List<ProjectNameEntity> mData);

    void setProgressSummaryData(WorkRecordEntity data);

    void setComments(ExtList<CommentEntity> data);

    /**
     * Carries no data, so anything the screen shows after a submit has to come from the other
     * setters.
     */
    void submitSuccess();

    void showMessage(String message);

}
