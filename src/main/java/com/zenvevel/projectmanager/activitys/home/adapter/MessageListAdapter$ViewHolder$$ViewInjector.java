/*
 * Fills the six view fields of a MessageListAdapter.ViewHolder from a source view by resource id,
 * casting each to its declared widget type, while reset sets all six back to null.
 */
package com.zenvevel.projectmanager.activitys.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class MessageListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView)view;
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = (ImageView)view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (ImageView)view;
    // The inflated layout must hold btn_delete as a RelativeLayout and contentView as a
    // LinearLayout, or the cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = (RelativeLayout)view;
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = (LinearLayout)view;
  }

  /**
   * Nulling the fields drops the holder's references to the views, so it no longer keeps that
   * layout reachable after unbinding.
   */
  public static void reset(MessageListAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvTime = null;
    target.ivTip = null;
    target.ivArrow = null;
    target.btnDelete = null;
    target.contentView = null;
  }
}
