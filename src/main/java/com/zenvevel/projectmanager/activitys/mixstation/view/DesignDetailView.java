/*
 * Callbacks on top of BaseView through which a view receives a list of DesignEntity items or a
 * message string.
 */
package com.zenvevel.projectmanager.activitys.mixstation.view;

import com.zenvevel.projectmanager.activitys.mixstation.entity.DesignEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface DesignDetailView extends BaseView {
    void setCompareDetailData(List<DesignEntity> data);
    void showMessage(String msg);
}
