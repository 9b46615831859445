/*
 * Finds FragmentAccum's nine views by id and stores each one, cast to the field's type, in the
 * field of the same name; it wires no listeners. reset sets all nine fields back to null, and
 * FragmentAccum calls it through ButterKnife.reset in onDestroyView.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentAccum$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, FragmentAccum target, Object source) {
    target.layoutTime = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.viewLine = (android.view.View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.projectName = (android.widget.TextView) finder.findRequiredView(source, R.id.project_name, "field 'projectName'");
    // The tan_tan_list view goes to mRecyclerView_tantan, the horizontal card list that is paged
    // by a snap helper.
    target.mRecyclerView_tantan = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.tan_tan_list, "field 'mRecyclerView_tantan'");
    target.mRecyclerView_progress = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.progress_list, "field 'mRecyclerView_progress'");
    target.tvProgressIn = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_progress_in, "field 'tvProgressIn'");
    target.recyclerViewIn = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerView_in, "field 'recyclerViewIn'");
    target.tvProgressOut = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_progress_out, "field 'tvProgressOut'");
    target.recyclerViewOut = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerView_out, "field 'recyclerViewOut'");
  }
  /**
   * After this runs, projectName is null, which is what getDetailData checks before updating the
   * screen.
   */
  public static void reset(FragmentAccum target) {
    target.layoutTime = null;
    target.viewLine = null;
    target.projectName = null;
    target.mRecyclerView_tantan = null;
    target.mRecyclerView_progress = null;
    target.tvProgressIn = null;
    target.recyclerViewIn = null;
    target.tvProgressOut = null;
    target.recyclerViewOut = null;
  }
}
