/*
 * Binds the eleven views of a tunnel-record row to a CaseTunnelAdapter.ViewHolder and clears them
 * again. inject looks up each one by its layout ID through the finder and casts it to TextView or
 * ImageView. The quoted field name appears in the failure when a view is missing. reset nulls the
 * same eleven fields, so the holder no longer references the row's views.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class CaseTunnelAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CaseTunnelAdapter.ViewHolder target, Object source) {
    // Each of these IDs must be present in the inflated tunnel row, since findRequiredView does
    // not allow an absent view.
    target.tvInOut = (TextView) finder.findRequiredView(source, R.id.tv_in_out, "field 'tvInOut'");
    target.ivDelete = (ImageView) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivModify = (ImageView) finder.findRequiredView(source, R.id.iv_modify, "field 'ivModify'");
    target.tvQdm = (TextView) finder.findRequiredView(source, R.id.tv_qdm, "field 'tvQdm'");
    target.tvSd = (TextView) finder.findRequiredView(source, R.id.tv_sd, "field 'tvSd'");
    target.tvZd = (TextView) finder.findRequiredView(source, R.id.tv_zd, "field 'tvZd'");
    target.tvXd = (TextView) finder.findRequiredView(source, R.id.tv_xd, "field 'tvXd'");
    target.tvYg = (TextView) finder.findRequiredView(source, R.id.tv_yg, "field 'tvYg'");
    target.tvEc = (TextView) finder.findRequiredView(source, R.id.tv_ec, "field 'tvEc'");
    target.tvZpc = (TextView) finder.findRequiredView(source, R.id.tv_zpc, "field 'tvZpc'");
    target.tvJc = (TextView) finder.findRequiredView(source, R.id.tv_jc, "field 'tvJc'");
  }

  public static void reset(CaseTunnelAdapter.ViewHolder target) {
    target.tvInOut = null;
    target.ivDelete = null;
    target.ivModify = null;
    target.tvQdm = null;
    target.tvSd = null;
    target.tvZd = null;
    target.tvXd = null;
    target.tvYg = null;
    target.tvEc = null;
    target.tvZpc = null;
    target.tvJc = null;
  }
}
