/*
 * Binds the title TextView, the add-button ImageView and the row RecyclerView of a QlPzFragment to
 * its fields through ButterKnife, and nulls them on reset.
 */
package com.zenvevel.projectmanager.activitys.worklog.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class QlPzFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.worklog.fragment.QlPzFragment target, Object source) {
    View view;
    // The ids match those of the QlPartsFragment binding; here the title goes into tvTitle.
    view = finder.findRequiredView(source, R.id.tv_parts_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_add_parts, "field 'ivAddParts'");
    target.ivAddParts = (ImageView) view;
    view = finder.findRequiredView(source, R.id.parts_rv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  /**
   * Once reset, QlPzFragment.getReportData takes its null-RecyclerView path and returns the saved
   * list or an empty list.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.worklog.fragment.QlPzFragment target) {
    target.tvTitle = null;
    target.ivAddParts = null;
    target.recyclerView = null;
  }
}
