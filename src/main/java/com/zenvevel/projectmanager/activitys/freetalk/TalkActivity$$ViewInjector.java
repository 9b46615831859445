/*
 * Wires TalkActivity's views. inject binds the input box, the image button and the message list by
 * resource id. Clicks on the image button and on the send button both go to onViewClicked, which
 * tells them apart by view id. reset nulls the three fields, while the send button has no field
 * and both click listeners stay attached.
 */
package com.zenvevel.projectmanager.activitys.freetalk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class TalkActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TalkActivity target, Object source) {
    target.etInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_iv, "field 'btnIv' and method 'onViewClicked'");
    target.btnIv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.listView = (RecyclerView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    // The send button is looked up only to attach its listener, and the reused view variable now
    // holds it.
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  public static void reset(TalkActivity target) {
    target.etInput = null;
    target.btnIv = null;
    target.listView = null;
  }
}
