/*
 * Binds the views of a WeekFragment to its fields and wires its clicks. inject looks up each
 * required view by resource id in source through the ButterKnife finder, casts it to the field's
 * type and stores it on target. For the four filter rows and the expand icon it also sets a
 * listener that passes the clicked view to target.onViewClicked. reset sets every bound field back
 * to null, so inject must run before the fragment touches these fields.
 */
package com.zenvevel.projectmanager.activitys.competition.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class WeekFragment$$ViewInjector {
    /**
     * Each lookup carries a text naming the field (and method) the view serves, which the finder
     * uses in its failure when the id is missing from the layout. Each cast throws
     * ClassCastException if the layout holds another view type under that id.
     */
    public static void inject(ButterKnife.Finder finder, final WeekFragment target, Object source) {
        target.layoutParame = (LinearLayout) finder.findRequiredView(source, R.id.layout_parame, "field 'layoutParame'");
        target.listView = (RecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
        target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
        // The plain View is kept in a local so the same object can be cast into the field and also
        // get the click listener. Every listener forwards to one shared handler, which tells the
        // views apart by id.
        View layoutProject = finder.findRequiredView(source, R.id.layout_project, "field 'layoutProject' and method 'onViewClicked'");
        target.layoutProject = (RelativeLayout) layoutProject;
        layoutProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the final target, so it keeps calling that fragment for as
                // long as the view holds the listener.
                target.onViewClicked(v);
            }
        });
        target.tvProject = (TextView) finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
        target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
        View layoutSpec = finder.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onViewClicked'");
        target.layoutSpec = (RelativeLayout) layoutSpec;
        layoutSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSpec = (TextView) finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
        View layoutState = finder.findRequiredView(source, R.id.layout_state, "field 'layoutState' and method 'onViewClicked'");
        target.layoutState = (RelativeLayout) layoutState;
        layoutState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvState = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
        View layoutDate = finder.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onViewClicked'");
        target.layoutDate = (RelativeLayout) layoutDate;
        layoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
        View ivExpand = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
        target.ivExpand = (ImageView) ivExpand;
        ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the field references are cleared. The click listeners set by inject stay attached to
     * the views.
     */
    public static void reset(WeekFragment target) {
        target.layoutParame = null;
        target.listView = null;
        target.stateLayout = null;
        target.layoutTop = null;
        target.layoutProject = null;
        target.tvProject = null;
        target.arrow1 = null;
        target.layoutSpec = null;
        target.tvSpec = null;
        target.layoutState = null;
        target.tvState = null;
        target.arrow2 = null;
        target.layoutDate = null;
        target.tvDate = null;
        target.arrow3 = null;
        target.ivExpand = null;
    }
}
