/*
 * Fills and clears the single file-name TextView of a StampFileAdapter row holder, looking it up
 * by id in the source view.
 */
package com.zenvevel.projectmanager.activitys.stamp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class StampFileAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StampFileAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName'");
    target.tvFileName = (android.widget.TextView) view;
  }

  public static void reset(StampFileAdapter.ViewHolder target) {
    target.tvFileName = null;
  }
}
