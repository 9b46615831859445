/*
 * Binds the seven views of a road-record row to a CaseRoadAdapter.ViewHolder and clears them
 * again. inject looks up each field by its layout ID through the finder and casts it to TextView
 * or ImageView. If a view is missing, the lookup fails with the quoted field name. reset sets the
 * same seven fields to null, so the holder no longer references the row's views.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class CaseRoadAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CaseRoadAdapter.ViewHolder target, Object source) {
    // Every ID here must exist in the inflated row, because findRequiredView does not accept an
    // absent view.
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.ivDelete = (ImageView) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivModify = (ImageView) finder.findRequiredView(source, R.id.iv_modify, "field 'ivModify'");
    target.tvTf = (TextView) finder.findRequiredView(source, R.id.tv_tf, "field 'tvTf'");
    target.tvWf = (TextView) finder.findRequiredView(source, R.id.tv_wf, "field 'tvWf'");
    target.tvCustom = (TextView) finder.findRequiredView(source, R.id.tv_custom, "field 'tvCustom'");
    target.tvRemark = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
  }

  public static void reset(CaseRoadAdapter.ViewHolder target) {
    target.tvName = null;
    target.ivDelete = null;
    target.ivModify = null;
    target.tvTf = null;
    target.tvWf = null;
    target.tvCustom = null;
    target.tvRemark = null;
  }
}
