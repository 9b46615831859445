/*
 * Binds the six view fields of WorkReportTunnelActivity from a source through ButterKnife's
 * finder, hooking two of them to the activity's onViewClicked, and reset clears the same fields
 * again.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class WorkReportTunnelActivity$$ViewInjector {
    /**
     * findRequiredView fails with the given description if an id is absent, so the layout must
     * contain every id below.
     */
    public static void inject(ButterKnife.Finder finder, final WorkReportTunnelActivity target, Object source) {
        View view;
        target.viewShader = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
        view = finder.findRequiredView(source, R.id.ll_choose_name, "field 'llChooseName' and method 'onViewClicked'");
        target.llChooseName = (LinearLayout) view;
        // Both the choose-name row and the submit button share one click handler, which tells them
        // apart by view id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopName = (TextView) finder.findRequiredView(source, R.id.tv_top_name, "field 'tvTopName'");
        target.recyclerList = (RecyclerView) finder.findRequiredView(source, R.id.recycler_list, "field 'recyclerList'");
        target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls exactly the fields that inject assigned.
     */
    public static void reset(WorkReportTunnelActivity target) {
        target.viewShader = null;
        target.llChooseName = null;
        target.tvTopName = null;
        target.recyclerList = null;
        target.stateLayout = null;
        target.btnSubmit = null;
    }
}
