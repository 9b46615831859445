/*
 * Binds the eight views of the media detail screen to MediaDetailActivity's fields and clears them
 * again: inject looks up each view id in the given source through the Finder and casts it to the
 * field's type, and reset nulls the same fields so the views are no longer held.
 */
package com.zenvevel.projectmanager.activitys.mediaData;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.ImageShowView;

public class MediaDetailActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout without any of these ids makes findRequiredView fail, and
   * the quoted field name is the description used in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.mediaData.MediaDetailActivity target, Object source) {
    target.tvPrj = (TextView) finder.findRequiredView(source, R.id.tv_prj, "field 'tvPrj'");
    target.tvZt = (TextView) finder.findRequiredView(source, R.id.tv_zt, "field 'tvZt'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvScz = (TextView) finder.findRequiredView(source, R.id.tv_scz, "field 'tvScz'");
    target.tvYxlx = (TextView) finder.findRequiredView(source, R.id.tv_yxlx, "field 'tvYxlx'");
    target.tvBz = (TextView) finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz'");
    target.imgContainer = (ImageShowView) finder.findRequiredView(source, R.id.img_container, "field 'imgContainer'");
    target.videoContainer = (ImageShowView) finder.findRequiredView(source, R.id.video_container, "field 'videoContainer'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.mediaData.MediaDetailActivity target) {
    target.tvPrj = null;
    target.tvZt = null;
    target.tvTime = null;
    target.tvScz = null;
    target.tvYxlx = null;
    target.tvBz = null;
    target.imgContainer = null;
    target.videoContainer = null;
  }
}
