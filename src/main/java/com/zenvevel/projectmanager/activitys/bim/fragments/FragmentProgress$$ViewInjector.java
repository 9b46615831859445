/*
 * Binds the six view fields of FragmentProgress for ButterKnife. inject looks up each view by
 * resource id in the given source and casts it to the field's type. reset clears the same fields
 * back to null, so the fragment stops holding the views once they are released.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class FragmentProgress$$ViewInjector {
  /**
   * findRequiredView fails instead of returning null when an id is absent, and its last argument
   * names the field in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.bim.fragments.FragmentProgress target, Object source) {
    target.projectName = (TextView) finder.findRequiredView(source, R.id.project_name, "field 'projectName'");
    target.tantanList = (RecyclerView) finder.findRequiredView(source, R.id.tan_tan_list, "field 'tantanList'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.progress_list, "field 'mRecyclerView'");
    target.mStateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'");
    target.beginBtn = (TextView) finder.findRequiredView(source, R.id.select_begin_date, "field 'beginBtn'");
    target.endBtn = (TextView) finder.findRequiredView(source, R.id.select_end_date, "field 'endBtn'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.bim.fragments.FragmentProgress target) {
    target.projectName = null;
    target.tantanList = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.beginBtn = null;
    target.endBtn = null;
  }
}
