/*
 * Links each view field of a ReportRoadCustomAdapter row holder to its view in the inflated row,
 * and unlinks it again. inject looks up eight views by resource id in the source and assigns each
 * one to the matching holder field. reset sets the same eight fields back to null, so the holder
 * no longer refers to those views.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ReportRoadCustomAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails, naming the quoted field in its message, when the row layout lacks one
   * of these ids, so all eight ids must exist in that layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportRoadCustomAdapter.ViewHolder target, Object source) {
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
   * Must clear exactly the fields that inject sets, so add or remove lines in both methods
   * together.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportRoadCustomAdapter.ViewHolder target) {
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
