/*
 * Fills and clears the three view fields of a BimUnityAdapter holder. inject looks up each
 * required view by id in the source and casts it to the field's type; the quoted field name is
 * used in the error when a view is missing. reset nulls the same three fields.
 */
package com.zenvevel.projectmanager.activitys.bim.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.WaveView;

public class BimUnityAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BimUnityAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wave_view, "field 'waveView'");
        target.waveView = (WaveView) view;
        view = finder.findRequiredView(source, R.id.tv_plan, "field 'tvPlan'");
        target.tvPlan = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_fact, "field 'tvFact'");
        target.tvFact = (TextView) view;
    }

    public static void reset(BimUnityAdapter.ViewHolder target) {
        target.waveView = null;
        target.tvPlan = null;
        target.tvFact = null;
    }
}
