/*
 * Implemented by the screen that MediaMinePresenter drives: updateListData receives each loaded
 * page, and delSuccess receives the position that was passed to delMedia.
 */
package com.zenvevel.projectmanager.activitys.homepage.view;

import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaListEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.ExtList;

public interface MediaMineView extends BaseView {
    void updateListData(ExtList<MediaListEntity> mediaListEntity);
    void delSuccess(int position);
}
