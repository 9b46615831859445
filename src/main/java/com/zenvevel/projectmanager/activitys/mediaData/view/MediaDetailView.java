/*
 * Callback through which MediaDetailPresenter delivers the first record of a media-info response.
 */
package com.zenvevel.projectmanager.activitys.mediaData.view;

import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaInfoEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface MediaDetailView extends BaseView {
    void updateDetail(MediaInfoEntity mediaInfoEntity);
}
