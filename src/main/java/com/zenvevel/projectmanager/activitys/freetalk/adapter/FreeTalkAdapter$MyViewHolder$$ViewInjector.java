/*
 * Attaches each view field of a FreeTalkAdapter.MyViewHolder to the view with the matching
 * resource id, found in source through a ButterKnife finder, and clears those fields again in
 * reset.
 */
package com.zenvevel.projectmanager.activitys.freetalk.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.myView.imageview.RoundImageView;

public class FreeTalkAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the given field description when
   * source lacks the id. The result is cast to the holder field's declared type, so a layout view
   * of another class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final FreeTalkAdapter.MyViewHolder target, Object source) {
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.head_img = (CornorsImageView) finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.date_tv = (TextView) finder.findRequiredView(source, R.id.date_tv, "field 'date_tv'");
    target.ff = (FrameLayout) finder.findRequiredView(source, R.id.ff, "field 'ff'");
    target.image = (RoundImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.context_tv = (TextView) finder.findRequiredView(source, R.id.context_tv, "field 'context_tv'");
  }

  /**
   * Nulls every bound field so the holder stops referencing its views; inject has to run again
   * before the fields are read.
   */
  public static void reset(FreeTalkAdapter.MyViewHolder target) {
    target.time_tv = null;
    target.head_img = null;
    target.name_tv = null;
    target.date_tv = null;
    target.ff = null;
    target.image = null;
    target.context_tv = null;
  }
}
