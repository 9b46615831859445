/*
 * Callbacks on top of BaseView for handing a view either a list of MixerProductDataEntity items or
 * a text message to show.
 */
package com.zenvevel.projectmanager.activitys.mixstation.view;

import com.zenvevel.projectmanager.activitys.mixstation.entity.MixerProductDataEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface DataView extends BaseView {
    void setCompareData(List<MixerProductDataEntity> data);
    void showMessage(String msg);
}
