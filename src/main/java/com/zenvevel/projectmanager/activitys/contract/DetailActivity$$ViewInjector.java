/*
 * Binds each view field of a DetailActivity to the view with the matching resource id in the given
 * source, and clears those fields again. inject looks up every view through the ButterKnife
 * finder, casts it to the field's type and stores it on the target. The reapply button and the two
 * approve buttons also get click listeners, and each of them forwards to target.onViewClicked,
 * which tells them apart by view id. reset nulls the same eighteen fields that inject sets, but it
 * leaves the click listeners in place.
 */
package com.zenvevel.projectmanager.activitys.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

public class DetailActivity$$ViewInjector {
  /**
   * The description string passed with each lookup names the field or handler that needed the
   * view, and ButterKnife uses it in the error it raises when a required view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final DetailActivity target, Object source) {
    target.tvPrj = (TextView) finder.findRequiredView(source, R.id.tv_prj, "field 'tvPrj'");
    target.tvPerson = (TextView) finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvSqsj = (TextView) finder.findRequiredView(source, R.id.tv_sqsj, "field 'tvSqsj'");
    target.tvHtlx = (TextView) finder.findRequiredView(source, R.id.tv_htlx, "field 'tvHtlx'");
    target.tvHtbs = (TextView) finder.findRequiredView(source, R.id.tv_htbs, "field 'tvHtbs'");
    target.tvHtmc = (TextView) finder.findRequiredView(source, R.id.tv_htmc, "field 'tvHtmc'");
    target.tvWfdwmc = (TextView) finder.findRequiredView(source, R.id.tv_wfdwmc, "field 'tvWfdwmc'");
    target.tvWffzr = (TextView) finder.findRequiredView(source, R.id.tv_wffzr, "field 'tvWffzr'");
    target.tvDfdwmc = (TextView) finder.findRequiredView(source, R.id.tv_dfdwmc, "field 'tvDfdwmc'");
    target.tvDffzr = (TextView) finder.findRequiredView(source, R.id.tv_dffzr, "field 'tvDffzr'");
    target.tvHtsm = (TextView) finder.findRequiredView(source, R.id.tv_htsm, "field 'tvHtsm'");
    target.recordList = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recordList'");
    target.fileList = (RecyclerView) finder.findRequiredView(source, R.id.fileListView, "field 'fileList'");
    target.layoutApprove = (LinearLayout) finder.findRequiredView(source, R.id.layout_approve, "field 'layoutApprove'");
    // view is reused for each view that also needs a click listener, and each lookup overwrites it
    // before its listener is attached.
    View view;
    // This message names both a field and a handler because this view is stored on the target and
    // also wired for clicks.
    view = finder.findRequiredView(source, R.id.tv_reapply, "field 'tvReapply' and method 'onViewClicked'");
    target.tvReapply = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // The anonymous listener captures target, which is why the parameter is final, so the
          // click reaches the same activity instance passed in here.
          target.onViewClicked(p0);
        }
      });
    target.tvPicTell = (TextView) finder.findRequiredView(source, R.id.tv_pic_tell, "field 'tvPicTell'");
    target.tvNoImg = (TextView) finder.findRequiredView(source, R.id.tv_no_img, "field 'tvNoImg'");
    target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
    // The two approve buttons are wired for clicks only and no field holds them, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_approve_no, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_approve_ok, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Drops the activity's references to the views set by inject; the listeners attached there stay
   * on the views.
   */
  public static void reset(DetailActivity target) {
    target.tvPrj = null;
    target.tvPerson = null;
    target.tvSqsj = null;
    target.tvHtlx = null;
    target.tvHtbs = null;
    target.tvHtmc = null;
    target.tvWfdwmc = null;
    target.tvWffzr = null;
    target.tvDfdwmc = null;
    target.tvDffzr = null;
    target.tvHtsm = null;
    target.recordList = null;
    target.fileList = null;
    target.layoutApprove = null;
    target.tvReapply = null;
    target.tvPicTell = null;
    target.tvNoImg = null;
    target.imagePicker = null;
  }
}
