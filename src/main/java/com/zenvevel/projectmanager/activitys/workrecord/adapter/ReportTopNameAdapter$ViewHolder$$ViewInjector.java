/*
 * Links the name text, marker icon and divider of a ReportTopNameAdapter row holder to their
 * fields. reset sets all three back to null.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ReportTopNameAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportTopNameAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.ivName = (ImageView) finder.findRequiredView(source, R.id.iv_name, "field 'ivName'");
    // The divider is kept as a plain View, so no cast is applied and any view type with that id
    // fits.
    target.divier = finder.findRequiredView(source, R.id.divier, "field 'divier'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportTopNameAdapter.ViewHolder target) {
    target.tvName = null;
    target.ivName = null;
    target.divier = null;
  }
}
