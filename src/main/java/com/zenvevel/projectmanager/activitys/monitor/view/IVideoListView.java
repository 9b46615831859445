/*
 * Callbacks VideoListPresenter uses to deliver the video list, the play token or a text message to
 * its screen.
 */
package com.zenvevel.projectmanager.activitys.monitor.view;

import com.zenvevel.projectmanager.activitys.monitor.entity.EZPlayTokenEntity;
import com.zenvevel.projectmanager.activitys.monitor.entity.VideoListEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface IVideoListView extends BaseView {

    void setListItem(VideoListEntity model);

    void setData(EZPlayTokenEntity model);

    void showMessage(String s);

}
