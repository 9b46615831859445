/*
 * Binds the nine widgets of an approval-process row to the fields of
 * ApprovalProcessAdapter.ViewHolder, and can clear them again. inject looks up each id on the
 * source view through the ButterKnife finder and casts the result to the field's type.
 * findRequiredView throws when an id is absent, and its error names the field given in the quoted
 * text. reset sets the same nine fields back to null. These ids must match both the row layout and
 * the @InjectView annotations on the holder, so adding or renaming a holder field means changing
 * both methods here.
 */
package com.zenvevel.projectmanager.activitys.stamp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ApprovalProcessAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ApprovalProcessAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.ivState = (ImageView) view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so it takes the found view without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_wait_person, "field 'tvWaitPerson'");
    target.tvWaitPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager'");
    target.tvManager = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.ivSign = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'");
    target.layoutProgress = (RelativeLayout) view;
  }

  public static void reset(ApprovalProcessAdapter.ViewHolder target) {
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
