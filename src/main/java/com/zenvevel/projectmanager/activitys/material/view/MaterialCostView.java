/*
 * Contract for a material cost screen: callers push project names and the data for bar, pie and
 * line charts, each as a list, through separate update methods.
 */
package com.zenvevel.projectmanager.activitys.material.view;

import com.zenvevel.projectmanager.activitys.material.entity.BarBean;
import com.zenvevel.projectmanager.activitys.material.entity.LineBean;
import com.zenvevel.projectmanager.activitys.material.entity.PieBean;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface MaterialCostView extends BaseView {
    void updateProjects(List<ProjectNameEntity> list);

    void updateBarChart(List<BarBean> barBeans);

    void updatePieChart(List<PieBean> pieBeans);

    void updateLineChart(List<LineBean> lineBeans);
}
