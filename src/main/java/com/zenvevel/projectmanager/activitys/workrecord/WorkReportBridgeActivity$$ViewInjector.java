/*
 * Binds WorkReportBridgeActivity's view fields to the views in its layout, and sends clicks on the
 * name row and the submit button to the activity's onViewClicked. inject has to run once the views
 * exist, because every lookup is required and each cast assumes the view's type. reset clears the
 * same fields so the activity stops holding the views.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class WorkReportBridgeActivity$$ViewInjector
{
    /**
     * Each lookup goes through findRequiredView, so an id missing from source raises an error
     * whose message carries the quoted description.
     */
    public static void inject(ButterKnife.Finder finder, final WorkReportBridgeActivity target, Object source)
    {
        target.viewShader = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
        target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
        target.tvTopName = (TextView) finder.findRequiredView(source, R.id.tv_top_name, "field 'tvTopName'");
        View view;
        // The found view is kept in a local so it can both fill llChooseName and receive the
        // listener; the click is forwarded with the clicked view, and onViewClicked switches on
        // its id.
        view = finder.findRequiredView(source, R.id.ll_choose_name, "field 'llChooseName' and method 'onViewClicked'");
        target.llChooseName = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        target.rvZj = (RecyclerView) finder.findRequiredView(source, R.id.rv_zj, "field 'rvZj'");
        target.rvCt = (RecyclerView) finder.findRequiredView(source, R.id.rv_ct, "field 'rvCt'");
        target.rvXl = (RecyclerView) finder.findRequiredView(source, R.id.rv_xl, "field 'rvXl'");
        target.rvDz = (RecyclerView) finder.findRequiredView(source, R.id.rv_dz, "field 'rvDz'");
        target.rvGl = (RecyclerView) finder.findRequiredView(source, R.id.rv_gl, "field 'rvGl'");
        target.rvXjl = (RecyclerView) finder.findRequiredView(source, R.id.rv_xjl, "field 'rvXjl'");
        target.rvYzl = (RecyclerView) finder.findRequiredView(source, R.id.rv_yzl, "field 'rvYzl'");
        target.rvJl = (RecyclerView) finder.findRequiredView(source, R.id.rv_jl, "field 'rvJl'");
        target.rvPz = (RecyclerView) finder.findRequiredView(source, R.id.rv_pz, "field 'rvPz'");
        target.editRemark = (EditText) finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
        // The submit button uses the same handler as the name row, so onViewClicked tells the two
        // apart only by view id.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = (Button) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
    }
    
    /**
     * Nulls exactly the fields that inject assigned; the listeners set on the views are not
     * removed here.
     */
    public static void reset(WorkReportBridgeActivity target)
    {
        target.viewShader = null;
        target.stateLayout = null;
        target.tvTopName = null;
        target.llChooseName = null;
        target.rvZj = null;
        target.rvCt = null;
        target.rvXl = null;
        target.rvDz = null;
        target.rvGl = null;
        target.rvXjl = null;
        target.rvYzl = null;
        target.rvJl = null;
        target.rvPz = null;
        target.editRemark = null;
        target.btnSubmit = null;
    }
}
