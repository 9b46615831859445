/*
 * Binds the six text widgets of a stamp-application row to the fields of
 * StampApplyAdapter.ViewHolder and can clear them again. inject looks up each id on the source
 * through the ButterKnife finder, which throws with the quoted field name when an id is missing,
 * and casts the view to TextView. reset nulls the same six fields. The ids here must match the
 * holder's @InjectView annotations and the item_stamp_apply layout.
 */
package com.zenvevel.projectmanager.activitys.stamp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class StampApplyAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StampApplyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) view;
  }

  public static void reset(StampApplyAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvState = null;
    target.tvReason = null;
    target.tvArea = null;
    target.tvPerson = null;
    target.tvDate = null;
  }
}
