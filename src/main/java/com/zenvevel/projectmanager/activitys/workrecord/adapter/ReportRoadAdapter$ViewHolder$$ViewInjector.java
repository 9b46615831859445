/*
 * Binds the eight views of one ReportRoadAdapter row (a text view, an icon, four layouts and two
 * edit fields) into its ViewHolder by resource id.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ReportRoadAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name when its id is absent, so item_work_road
   * must contain all eight ids, including edit_custom and ll_custom.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportRoadAdapter.ViewHolder target, Object source) {
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.ivAdd = (ImageView) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.llAdd = (LinearLayout) finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llItem = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llCount = (LinearLayout) finder.findRequiredView(source, R.id.ll_count, "field 'llCount'");
    target.editCount = (EditText) finder.findRequiredView(source, R.id.edit_count, "field 'editCount'");
    target.editCustom = (EditText) finder.findRequiredView(source, R.id.edit_custom, "field 'editCustom'");
    target.llCustom = (LinearLayout) finder.findRequiredView(source, R.id.ll_custom, "field 'llCustom'");
  }

  /**
   * Sets every reference to null so the holder stops holding the row's views.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportRoadAdapter.ViewHolder target) {
    target.tvContent = null;
    target.ivAdd = null;
    target.llAdd = null;
    target.llItem = null;
    target.llCount = null;
    target.editCount = null;
    target.editCustom = null;
    target.llCustom = null;
  }
}
