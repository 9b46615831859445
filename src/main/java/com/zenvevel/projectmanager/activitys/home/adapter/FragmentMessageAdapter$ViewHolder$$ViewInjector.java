/*
 * Looks up the tv_name, iv_tip and tv_msg views in a source and stores each one, cast to its
 * widget type, in a FragmentMessageAdapter.ViewHolder, while reset sets those three fields back to
 * null.
 */
package com.zenvevel.projectmanager.activitys.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentMessageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentMessageAdapter.ViewHolder target, Object source) {
    View view;
    // If the id is missing, findRequiredView throws, and the description string names the field in
    // the error.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView)view;
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = (ImageView)view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = (TextView)view;
  }

  public static void reset(FragmentMessageAdapter.ViewHolder target) {
    target.tvName = null;
    target.ivTip = null;
    target.tvMsg = null;
  }
}
