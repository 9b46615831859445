package com.zenvevel.projectmanager.activitys.workingplan.view;

import com.zenvevel.projectmanager.http.oa.BaseOaView;

/**
 * Declares no callbacks of its own; presenters reach this view only through BaseOaView.
 */
public interface AddDailyView extends BaseOaView {

}
