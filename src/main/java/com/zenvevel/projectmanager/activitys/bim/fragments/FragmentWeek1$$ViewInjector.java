/*
 * Binds twelve views of the weekly progress layout into a FragmentWeek1 by id, and routes clicks
 * on the left and right date arrows to its onViewClicked. reset nulls the same twelve fields. Each
 * lookup is required, so a layout missing any id fails at bind time and the message names the
 * field.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentWeek1$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final FragmentWeek1 target, Object source)
  {
    // The description names both the field and the click method, so a missing arrow id reports
    // that both bindings failed.
    View leftView = finder.findRequiredView(source, R.id.img_date_left, "field 'imgDateLeft' and method 'onViewClicked'");
    target.imgDateLeft = ((ImageView)leftView);
    // The listener passes the clicked view through, so onViewClicked can tell the two arrows apart
    // by id; target is final so that the anonymous listener can capture it.
    leftView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.dayStartDate = ((TextView)finder.findRequiredView(source, R.id.day_start_date, "field 'dayStartDate'"));
    target.linLayoutDate = ((LinearLayout)finder.findRequiredView(source, R.id.lin_layout_date, "field 'linLayoutDate'"));
    target.dayEndDate = ((TextView)finder.findRequiredView(source, R.id.day_end_date, "field 'dayEndDate'"));
    View rightView = finder.findRequiredView(source, R.id.img_date_right, "field 'imgDateRight' and method 'onViewClicked'");
    target.imgDateRight = ((ImageView)rightView);
    rightView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.projectName = ((TextView)finder.findRequiredView(source, R.id.project_name, "field 'projectName'"));
    target.mRecyclerView_tantan = ((RecyclerView)finder.findRequiredView(source, R.id.tan_tan_list, "field 'mRecyclerView_tantan'"));
    target.mRecyclerView_progress = ((RecyclerView)finder.findRequiredView(source, R.id.progress_list, "field 'mRecyclerView_progress'"));
    target.tvProgressIn = ((TextView)finder.findRequiredView(source, R.id.tv_progress_in, "field 'tvProgressIn'"));
    target.recyclerViewIn = ((RecyclerView)finder.findRequiredView(source, R.id.recyclerView_in, "field 'recyclerViewIn'"));
    target.tvProgressOut = ((TextView)finder.findRequiredView(source, R.id.tv_progress_out, "field 'tvProgressOut'"));
    target.recyclerViewOut = ((RecyclerView)finder.findRequiredView(source, R.id.recyclerView_out, "field 'recyclerViewOut'"));
  }

  /**
   * Clears only the field references; the click listeners stay set on the arrow views themselves.
   */
  public static void reset(FragmentWeek1 target)
  {
    target.imgDateLeft = null;
    target.dayStartDate = null;
    target.linLayoutDate = null;
    target.dayEndDate = null;
    target.imgDateRight = null;
    target.projectName = null;
    target.mRecyclerView_tantan = null;
    target.mRecyclerView_progress = null;
    target.tvProgressIn = null;
    target.recyclerViewIn = null;
    target.tvProgressOut = null;
    target.recyclerViewOut = null;
  }
}
