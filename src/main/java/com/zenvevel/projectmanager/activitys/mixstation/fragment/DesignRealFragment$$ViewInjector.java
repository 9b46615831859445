/*
 * Fills the two date labels, the state layout and the list view of a DesignRealFragment, and
 * clears them again in reset.
 */
package com.zenvevel.projectmanager.activitys.mixstation.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class DesignRealFragment$$ViewInjector {
  /**
   * Each field is looked up by layout id through findRequiredView, which fails when the id is
   * missing, and the result is cast to the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.mixstation.fragment.DesignRealFragment target, Object source) {
    target.beginTimeTV = ((TextView) finder.findRequiredView(source, R.id.select_begin_date, "field 'beginTimeTV'"));
    target.endTimeTV = ((TextView) finder.findRequiredView(source, R.id.select_end_date, "field 'endTimeTV'"));
    target.stateLayout = ((StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'"));
    target.mRecyclerView = ((RecyclerView) finder.findRequiredView(source, R.id.rv_compare_mix_statin_frag, "field 'mRecyclerView'"));
  }

  /**
   * Nulls the four fields set by inject, so the fragment stops referencing those views.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.mixstation.fragment.DesignRealFragment target) {
    target.beginTimeTV = null;
    target.endTimeTV = null;
    target.stateLayout = null;
    target.mRecyclerView = null;
  }
}
