/*
 * Fills FilterAdapter.ViewHolder's tvName from the view with id tv_name, failing if that view is
 * absent; reset sets the field back to null.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FilterAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FilterAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
  }

  public static void reset(FilterAdapter.ViewHolder target) {
    target.tvName = null;
  }
}
