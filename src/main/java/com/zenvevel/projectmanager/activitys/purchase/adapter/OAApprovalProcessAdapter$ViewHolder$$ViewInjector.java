/*
 * Binds the nine row views of an approval-process list item to the ViewHolder's fields by resource
 * id, and reset nulls the same nine fields. The ViewHolder constructor triggers inject through
 * ButterKnife.inject, so every listed id must exist in the inflated item layout. When an id is
 * missing, findRequiredView fails and names the field from its description string. viewLine is
 * kept as a plain View and needs no cast.
 */
package com.zenvevel.projectmanager.activitys.purchase.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("all")
public class OAApprovalProcessAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final OAApprovalProcessAdapter.ViewHolder target, Object source) {
    target.ivState = (ImageView) finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvWaitPerson = (TextView) finder.findRequiredView(source, R.id.tv_wait_person, "field 'tvWaitPerson'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvManager = (TextView) finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvRemark = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.ivSign = (ImageView) finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.layoutProgress = (RelativeLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'");
  }

  /**
   * Drops the holder's references to every view that inject assigned.
   */
  public static void reset(OAApprovalProcessAdapter.ViewHolder target) {
    target.ivState = null;
    target.viewLine = null;
    target.tvWaitPerson = null;
    target.tvTime = null;
    target.tvManager = null;
    target.tvState = null;
    target.tvRemark = null;
    target.ivSign = null;
    target.layoutProgress = null;
  }
}
