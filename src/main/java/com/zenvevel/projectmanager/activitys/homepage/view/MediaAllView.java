/*
 * Declares the callbacks a screen implements to receive one page of media items as an ExtList and
 * to drop a deleted row by position.
 */
package com.zenvevel.projectmanager.activitys.homepage.view;

import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaListEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.ExtList;

public interface MediaAllView extends BaseView {
    void updateListData(ExtList<MediaListEntity> mediaListEntity);
    void delSuccess(int position);
}
