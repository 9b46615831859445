/*
 * Fills the five view fields of a CompareFragment from a view source, and clears them again in
 * reset.
 */
package com.zenvevel.projectmanager.activitys.mixstation.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class CompareFragment$$ViewInjector {
  /**
   * Each field is looked up by its layout id through ButterKnife's findRequiredView, which fails
   * when the id is absent, and the result is cast to the field's declared type; the label string
   * names the field being bound.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.mixstation.fragment.CompareFragment target, Object source) {
    target.name_tv = ((TextView) finder.findRequiredView(source, R.id.project_name, "field 'name_tv'"));
    target.begin_tv = ((TextView) finder.findRequiredView(source, R.id.select_begin_date, "field 'begin_tv'"));
    target.end_tv = ((TextView) finder.findRequiredView(source, R.id.select_end_date, "field 'end_tv'"));
    target.mRecyclerView = ((RecyclerView) finder.findRequiredView(source, R.id.chart_list, "field 'mRecyclerView'"));
    target.stateLayout = ((StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'"));
  }

  /**
   * Nulls the same five fields that inject sets, so the fragment keeps no references to those
   * views afterwards.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.mixstation.fragment.CompareFragment target) {
    target.name_tv = null;
    target.begin_tv = null;
    target.end_tv = null;
    target.mRecyclerView = null;
    target.stateLayout = null;
  }
}
