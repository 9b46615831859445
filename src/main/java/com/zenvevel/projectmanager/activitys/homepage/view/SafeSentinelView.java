/*
 * Implemented by the screen that SafeSentinelPresenter feeds. showMessage receives the error text
 * for codes other than 0 and 3.
 */
package com.zenvevel.projectmanager.activitys.homepage.view;

import com.zenvevel.projectmanager.activitys.monitor.entity.VideoListEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface SafeSentinelView extends BaseView {
    void setListItem(VideoListEntity videoListEntity);

    void showMessage(String message);
}
