/*
 * Connects a DetailDialog to its layout. inject looks up the three count text views by id, plus a
 * close button whose click calls onViewClicked, and it fails if any of these ids is absent from
 * the source. reset nulls the three text fields but leaves the click listener attached to the
 * button.
 */
package com.zenvevel.projectmanager.activitys.institution.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class DetailDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailDialog target, Object source) {
    target.tvSeeCount = (TextView) finder.findRequiredView(source, R.id.tv_see_count, "field 'tvSeeCount'");
    target.tvDownloadCount = (TextView) finder.findRequiredView(source, R.id.tv_download_count, "field 'tvDownloadCount'");
    target.tvUndoneCount = (TextView) finder.findRequiredView(source, R.id.tv_undone_count, "field 'tvUndoneCount'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(DetailDialog target) {
    target.tvSeeCount = null;
    target.tvDownloadCount = null;
    target.tvUndoneCount = null;
  }
}
