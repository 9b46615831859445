/*
 * Looks up the signature screen's clear button, rotated submit label and drawing view by id
 * through ButterKnife's Finder. Taps on both buttons go to the activity's onClick, which branches
 * on the view id. reset nulls the same three fields.
 */
package com.zenvevel.projectmanager.activitys.stamp;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.RotationTextView;
import com.zenvevel.projectmanager.myView.SignGraphView;

public class StampSignActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StampSignActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = (RotationTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // The drawing view gets no listener here; drawing input is handled inside SignGraphView.
    target.signView = (SignGraphView) finder.findRequiredView(source, R.id.sign_view, "field 'signView'");
  }

  public static void reset(StampSignActivity target) {
    target.tvClear = null;
    target.tvSubmit = null;
    target.signView = null;
  }
}
