/*
 * Links the rounded image and the close button of a ReportUploadImageAdapter row holder to their
 * fields. reset sets both back to null.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;

public class ReportUploadImageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportUploadImageAdapter.ViewHolder target, Object source) {
    // The cast requires the layout's iv_image view to be a CornorsImageView or a subclass of it.
    target.ivImage = (CornorsImageView) finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivClose = (ImageView) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportUploadImageAdapter.ViewHolder target) {
    target.ivImage = null;
    target.ivClose = null;
  }
}
