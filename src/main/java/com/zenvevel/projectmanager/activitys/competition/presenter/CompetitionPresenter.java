/*
 * Presenter typed to WeekView that adds nothing to what BasePresenter provides.
 */
package com.zenvevel.projectmanager.activitys.competition.presenter;

import com.zenvevel.projectmanager.activitys.competition.view.WeekView;
import com.zenvevel.projectmanager.base.BasePresenter;

public class CompetitionPresenter extends BasePresenter<WeekView> {

}
