/*
 * Connects the five TextView fields of ProgressRoadAdapter.ViewHolder to views inside a row
 * layout, and releases them again. inject looks up each id through the finder and casts the result
 * to TextView, and reset nulls all five fields.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ProgressRoadAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ProgressRoadAdapter.ViewHolder target, Object source) {
        View view;


        // The third argument names the field, which the finder uses in its report if the id is
        // absent from the source view.
        view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvName'");
        target.tvName = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_tf, "field 'tvTf'");
        target.tvTf = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_wf, "field 'tvWf'");
        target.tvWf = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_customize, "field 'tvCustomize'");
        target.tvCustomize = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = (TextView) view;

    }

    /**
     * Clears every reference that inject set, so the holder no longer points at its row views;
     * inject must run again before the fields are used.
     */
    public static void reset(ProgressRoadAdapter.ViewHolder target) {
        target.tvName = null;
        target.tvTf = null;
        target.tvWf = null;
        target.tvCustomize = null;
        target.tvRemark = null;
    }
}
