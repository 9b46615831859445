/*
 * Binds a CostActivity's views to its fields, hooks five of them to its click handler, and can
 * later clear those fields again. inject looks up each id in source through the finder, casts the
 * result to the field's type and assigns it. The views tv_project, tv_spec, tv_state, tv_date and
 * iv_expand also get a listener that passes the clicked view to target.onViewClicked. reset nulls
 * the same fourteen fields. inject must run before the activity touches any of them.
 */
package com.zenvevel.projectmanager.activitys.cost;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class CostActivity$$ViewInjector {
    /**
     * The text passed with each id names the field and method being bound, and the finder fails
     * with that text when the id is not found in source.
     */
    public static void inject(ButterKnife.Finder finder, final CostActivity target, Object source) {
        target.viewShader = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
        // One local is reused for each clickable view, so the same lookup both fills the field and
        // receives the listener.
        View view;
        view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
        target.tvProject = (TextView) view;
        // Each listener forwards the clicked view itself, so onViewClicked tells its five sources
        // apart by view id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
        view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec' and method 'onViewClicked'");
        target.tvSpec = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.arrow4 = (ImageView) finder.findRequiredView(source, R.id.arrow4, "field 'arrow4'");
        target.layoutSpec = (RelativeLayout) finder.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        target.tvState = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
        target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
        view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
        target.ivExpand = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    /**
     * After this runs, any code in the activity that reads these fields sees null.
     */
    public static void reset(CostActivity target) {
        target.viewShader = null;
        target.tvProject = null;
        target.arrow1 = null;
        target.tvSpec = null;
        target.arrow4 = null;
        target.layoutSpec = null;
        target.tvState = null;
        target.arrow2 = null;
        target.tvDate = null;
        target.arrow3 = null;
        target.layoutTop = null;
        target.ivExpand = null;
        target.recycleView = null;
        target.swipeRefreshLayout = null;
    }
}
