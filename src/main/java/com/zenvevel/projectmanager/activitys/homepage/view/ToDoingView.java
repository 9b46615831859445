package com.zenvevel.projectmanager.activitys.homepage.view;

import com.zenvevel.projectmanager.activitys.homepage.entity.MsgNum;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface ToDoingView extends BaseView {

    /**
     * Only ever called with a non-empty list of counts.
     */
    void updateMsgNum(List<MsgNum> list);

}
