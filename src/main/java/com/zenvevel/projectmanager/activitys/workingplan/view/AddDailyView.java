/*
 * View contract with one no-argument callback for a journal upload.
 */
package com.zenvevel.projectmanager.activitys.workingplan.view;

import com.zenvevel.projectmanager.http.oa.BaseOaView;

public interface AddDailyView extends BaseOaView {

    void setUploadJournalOAData();
}
