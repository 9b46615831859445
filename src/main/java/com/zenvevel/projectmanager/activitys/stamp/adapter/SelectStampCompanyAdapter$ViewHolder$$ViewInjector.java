/*
 * Binds the name text and the selection image of a company row to the fields of
 * SelectStampCompanyAdapter.ViewHolder through the ButterKnife finder, which throws and names the
 * field when an id is missing. reset nulls both fields again.
 */
package com.zenvevel.projectmanager.activitys.stamp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class SelectStampCompanyAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectStampCompanyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_name, "field 'ivName'");
    target.ivName = (ImageView) view;
  }

  public static void reset(SelectStampCompanyAdapter.ViewHolder target) {
    target.tvName = null;
    target.ivName = null;
  }
}
