/*
 * Screen callbacks for two outcomes: OA login succeeded, or show the not-logged-in view.
 */
package com.zenvevel.projectmanager.http.oa;

import com.zenvevel.projectmanager.base.BaseView;

public interface BaseOaView extends BaseView {

    void loginSuccessful();

    void showUnLoginView();
}
