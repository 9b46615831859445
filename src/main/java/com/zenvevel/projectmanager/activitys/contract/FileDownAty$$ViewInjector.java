/*
 * Binds the progress bar and the state, size and name text views of a FileDownAty by resource id
 * through the ButterKnife finder, and reset nulls the same four fields again.
 */
package com.zenvevel.projectmanager.activitys.contract;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FileDownAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FileDownAty target, Object source) {
    target.progressBar = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.tvDownState = (TextView) finder.findRequiredView(source, R.id.tv_down_state, "field 'tvDownState'");
    target.tvSize = (TextView) finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
  }

  public static void reset(FileDownAty target) {
    target.progressBar = null;
    target.tvDownState = null;
    target.tvSize = null;
    target.tvName = null;
  }
}
