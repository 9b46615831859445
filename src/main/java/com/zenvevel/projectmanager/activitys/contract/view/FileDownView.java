/*
 * Callbacks reporting a download's progress as current and max, then its success or failure.
 */
package com.zenvevel.projectmanager.activitys.contract.view;

import com.zenvevel.projectmanager.base.BaseView;

public interface FileDownView extends BaseView {

    void update(long current, long max);

    void downSuccess();

    void downFail();
}
