/*
 * Binds the eight TextViews of one invoice list row to the fields of
 * FragInvoiceAdapter.ViewHolder. inject looks each one up by id in source and casts it, and reset
 * nulls the same fields.
 */
package com.zenvevel.projectmanager.activitys.invoice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragInvoiceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.invoice.adapter.FragInvoiceAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup is required, so the row layout must contain every one of these ids or inject
    // fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) view;
  }

  /**
   * Clears the references so the holder no longer points at the row's views.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.invoice.adapter.FragInvoiceAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvPerson = null;
    target.tvDate = null;
  }
}
