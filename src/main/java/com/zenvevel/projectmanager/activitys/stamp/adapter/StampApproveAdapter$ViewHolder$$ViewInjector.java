/*
 * Fills the six TextView fields of a StampApproveAdapter row holder by looking up each id in the
 * source view and casting it, and reset sets the same fields back to null. ButterKnife.inject in
 * the holder's constructor leads here, so the fields are set before any bind.
 */
package com.zenvevel.projectmanager.activitys.stamp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class StampApproveAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StampApproveAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the field description if the id is not in
    // the inflated row, so each id must exist in item_stamp_apply.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (android.widget.TextView) view;
  }

  /**
   * Clears only these six references; the row views themselves are left untouched.
   */
  public static void reset(StampApproveAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvState = null;
    target.tvReason = null;
    target.tvArea = null;
    target.tvPerson = null;
    target.tvDate = null;
  }
}
