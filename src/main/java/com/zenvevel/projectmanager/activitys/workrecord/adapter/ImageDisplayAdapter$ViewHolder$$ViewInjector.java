/*
 * Binds the single image view of an image row to ImageDisplayAdapter.ViewHolder by its layout ID,
 * and reset clears that reference by setting it to null.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;

public class ImageDisplayAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImageDisplayAdapter.ViewHolder target, Object source) {
    target.ivLoadImage = (CornorsImageView) finder.findRequiredView(source, R.id.iv_load_image, "field 'ivLoadImage'");
  }

  public static void reset(ImageDisplayAdapter.ViewHolder target) {
    target.ivLoadImage = null;
  }
}
