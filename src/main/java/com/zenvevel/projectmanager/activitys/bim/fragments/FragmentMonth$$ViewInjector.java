/*
 * Binds FragmentMonth's view fields to the views with matching layout ids inside source, and
 * clears them again. inject looks up each id through the finder and casts it to the field's type.
 * For the month text and both arrow images it also installs a click listener that forwards to
 * target.onViewClicked, so all three share one handler that branches on the view id. reset nulls
 * the same ten fields; FragmentMonth calls it from onDestroyView through ButterKnife.reset, so the
 * fragment no longer holds the views once its view is gone.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.WaveView;
import com.zenvevel.projectmanager.myView.charts.BarView;
import com.zenvevel.projectmanager.myView.charts.NumberRunningTextView;

public class FragmentMonth$$ViewInjector {
    /**
     * Each findRequiredView call gets a description naming the field, and the method where there
     * is one, so a missing id can be reported against it. Each cast assumes the layout declares
     * that id with the matching widget type.
     */
    public static void inject(ButterKnife.Finder finder, final FragmentMonth target, Object source) {
        target.waveView = (WaveView) finder.findRequiredView(source, R.id.circle_progress_view, "field 'waveView'");
        target.realValue = (NumberRunningTextView) finder.findRequiredView(source, R.id.real_value, "field 'realValue'");
        target.planValue = (NumberRunningTextView) finder.findRequiredView(source, R.id.plan_value, "field 'planValue'");
        target.monthChart = (BarView) finder.findRequiredView(source, R.id.month_chart, "field 'monthChart'");
        // The looked-up view is kept in a local so the same instance both fills the field and
        // receives the listener.
        View view = finder.findRequiredView(source, R.id.month_date, "field 'monthDate' and method 'onViewClicked'");
        target.monthDate = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.parentPlan = (TextView) finder.findRequiredView(source, R.id.parent_plan_value, "field 'parentPlan'");
        target.parentReal = (TextView) finder.findRequiredView(source, R.id.parent_real_value, "field 'parentReal'");
        view = finder.findRequiredView(source, R.id.img_date_left, "field 'imgDateLeft' and method 'onViewClicked'");
        target.imgDateLeft = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_date_right, "field 'imgDateRight' and method 'onViewClicked'");
        target.imgDateRight = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.bimValuePercentReal = (TextView) finder.findRequiredView(source, R.id.bim_value_percent_real, "field 'bimValuePercentReal'");
    }

    /**
     * Nulls exactly the ten fields that inject fills; the click listeners stay attached to the
     * views themselves.
     */
    public static void reset(FragmentMonth target) {
        target.waveView = null;
        target.realValue = null;
        target.planValue = null;
        target.monthChart = null;
        target.monthDate = null;
        target.parentPlan = null;
        target.parentReal = null;
        target.imgDateLeft = null;
        target.imgDateRight = null;
        target.bimValuePercentReal = null;
    }
}
