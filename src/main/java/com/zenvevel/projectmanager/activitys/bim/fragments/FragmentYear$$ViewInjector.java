/*
 * Binds FragmentYear's view fields to views in a layout source, wires the clickable ones to the
 * fragment, and clears the fields again. inject looks up each view by id through the ButterKnife
 * finder, casts it to the field's type and stores it on the target. The year text and the left and
 * right arrows also get click listeners that pass the clicked view to target.onViewClicked. reset
 * nulls every field that inject set, and FragmentYear calls it from onDestroyView after the base
 * view teardown.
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

public class FragmentYear$$ViewInjector
{
  /**
   * The description string passed with each id names the field, and the method where there is one,
   * that a failed lookup refers to in ButterKnife's error.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentYear target, Object source)
  {
    target.waveView = ((WaveView)finder.findRequiredView(source, R.id.circle_progress_view, "field 'waveView'"));
    target.realValue = ((NumberRunningTextView)finder.findRequiredView(source, R.id.real_value, "field 'realValue'"));
    target.planValue = ((NumberRunningTextView)finder.findRequiredView(source, R.id.plan_value, "field 'planValue'"));
    target.monthChart = ((BarView)finder.findRequiredView(source, R.id.month_chart, "field 'monthChart'"));
    // The month_date view fills the field yearDate, and the same View reference is reused for the
    // listener, so each id is looked up only once.
    View view = finder.findRequiredView(source, R.id.month_date, "field 'yearDate' and method 'onViewClicked'");
    target.yearDate = ((TextView)view);
    // Each listener captures the final target and passes on the clicked view, so onViewClicked can
    // tell the three views apart by id.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.parentPlan = ((TextView)finder.findRequiredView(source, R.id.parent_plan_value, "field 'parentPlan'"));
    target.parentReal = ((TextView)finder.findRequiredView(source, R.id.parent_real_value, "field 'parentReal'"));
    view = finder.findRequiredView(source, R.id.img_date_left, "field 'imgDateLeft' and method 'onViewClicked'");
    target.imgDateLeft = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img_date_right, "field 'imgDateRight' and method 'onViewClicked'");
    target.imgDateRight = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.bimValuePercentReal = ((TextView)finder.findRequiredView(source, R.id.bim_value_percent_real, "field 'bimValuePercentReal'"));
  }
  
  /**
   * Only the fragment's references are cleared; the listeners installed by inject stay attached to
   * the views themselves.
   */
  public static void reset(FragmentYear target)
  {
    target.waveView = null;
    target.realValue = null;
    target.planValue = null;
    target.monthChart = null;
    target.yearDate = null;
    target.parentPlan = null;
    target.parentReal = null;
    target.imgDateLeft = null;
    target.imgDateRight = null;
    target.bimValuePercentReal = null;
  }
}
