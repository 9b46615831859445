/*
 * Callbacks through which a voting-detail presenter hands its screen the loaded detail data,
 * messages, and the outcome of voting or cancelling.
 */
package com.zenvevel.projectmanager.activitys.voting.view;

import com.zenvevel.projectmanager.activitys.voting.entity.VotingDetailEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface VotingDetailView extends BaseView {

    /**
     * 设置数据
     */
    void setData(VotingDetailEntity entity);

    void showMessage(String s);

    void votingSuccess();

    void cancelSuccess();
}
