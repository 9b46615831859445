/*
 * Marker view type that adds no methods beyond BaseView.
 */
package com.zenvevel.projectmanager.activitys.home.view;

import com.zenvevel.projectmanager.base.BaseView;

public interface HomeView extends BaseView {
}
