/*
 * Screen callbacks a presenter uses to report an available new version, to show a message, and to
 * follow a download through its progress, its completion with a file path, or its failure.
 */
package com.zenvevel.projectmanager.activitys.setting.view;

import com.zenvevel.projectmanager.activitys.setting.entity.UpdateEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface UpdateView extends BaseView {
    void hasNewVersion(UpdateEntity entity);

    void showMessage(String msg);

    void downComplete(String path);

    void downFailure();

    void downing(long current, long total, float fraction);

}
