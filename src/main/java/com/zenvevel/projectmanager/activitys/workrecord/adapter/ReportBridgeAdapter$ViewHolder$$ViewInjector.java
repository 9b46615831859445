/*
 * Binds the text and image views of one ReportBridgeAdapter row into its ViewHolder by resource
 * id, and reset sets both fields back to null. findRequiredView stops binding with an error naming
 * the field when an id is absent from the row layout.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ReportBridgeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportBridgeAdapter.ViewHolder target, Object source) {
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.ivAdd = (ImageView) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportBridgeAdapter.ViewHolder target) {
    target.tvContent = null;
    target.ivAdd = null;
  }
}
