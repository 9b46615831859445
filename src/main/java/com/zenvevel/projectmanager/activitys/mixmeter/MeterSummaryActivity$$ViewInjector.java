/*
 * Binds the summary screen's views into MeterSummaryActivity fields by resource id, and wires four
 * of them to its single click handler. inject looks up each required view in source, casts it to
 * the field's type and stores it on target. For layout_project, arrow2, layout_date and iv_expand
 * it also sets a listener that passes the clicked view to target.onViewClicked, which branches on
 * the view id. reset clears every field that inject set, so the two calls pair over the target's
 * lifetime.
 */
package com.zenvevel.projectmanager.activitys.mixmeter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class MeterSummaryActivity$$ViewInjector {
    /**
     * findRequiredView fails with an error quoting the description string when an id is absent
     * from source, so every id here must exist in the bound layout; a view of the wrong type fails
     * at the cast instead.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.mixmeter.MeterSummaryActivity target, Object source) {
        target.viewShader = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
        target.tvProject = (TextView) finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
        target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
        // One lookup result serves as both the field value and the click source, so the field and
        // the listener always refer to the same view.
        View view = finder.findRequiredView(source, R.id.layout_project, "field 'layoutProject' and method 'onViewClicked'");
        target.layoutProject = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etSpec is looked up by the id tv_spec, so any rename in the layout must keep this
        // pairing.
        target.etSpec = (EditText) finder.findRequiredView(source, R.id.tv_spec, "field 'etSpec'");
        view = finder.findRequiredView(source, R.id.arrow2, "field 'arrow2' and method 'onViewClicked'");
        target.arrow2 = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutSpec = (RelativeLayout) finder.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec'");
        target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
        view = finder.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onViewClicked'");
        target.layoutDate = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
        view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
        target.ivExpand = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    }

    /**
     * Nulls the same thirteen fields that inject assigns; the click listeners set on the views are
     * not removed here.
     */
    public static void reset(com.zenvevel.projectmanager.activitys.mixmeter.MeterSummaryActivity target) {
        target.viewShader = null;
        target.tvProject = null;
        target.arrow1 = null;
        target.layoutProject = null;
        target.etSpec = null;
        target.arrow2 = null;
        target.layoutSpec = null;
        target.tvDate = null;
        target.arrow3 = null;
        target.layoutDate = null;
        target.layoutTop = null;
        target.ivExpand = null;
        target.listView = null;
    }
}
