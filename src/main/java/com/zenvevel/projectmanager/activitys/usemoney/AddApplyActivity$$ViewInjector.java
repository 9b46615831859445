/*
 * Binds the AddApplyActivity layout to the activity. inject looks up each id in source and casts
 * the view into the matching field. It also gives four views (project, pay type, time and submit)
 * a click listener that forwards to onViewClicked. reset nulls every field that inject set and
 * leaves the listeners on the views. findRequiredView fails with the given description when an id
 * is missing, and each cast fails if the found view has another type.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

public class AddApplyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddApplyActivity target, Object source) {
    // view is reused for each id that needs both a field and a listener, so it is cast and wired
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_prj, "field 'tvPrj' and method 'onViewClicked'");
    target.tvPrj = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          // Each listener passes the clicked view along, so onViewClicked tells the sources apart
          // by getId.
          target.onViewClicked(v);
        }
      });
    // Views bound without a listener are only read or filled by the activity itself.
    target.tvSy = (TextView) finder.findRequiredView(source, R.id.tv_sy, "field 'tvSy'");
    target.tv_fs = (TextView) finder.findRequiredView(source, R.id.tv_fs, "field 'tv_fs'");
    target.tvZe = (TextView) finder.findRequiredView(source, R.id.tv_ze, "field 'tvZe'");
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.rb1 = (RadioButton) finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb2 = (RadioButton) finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.tvReason = (EditText) finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvFkze = (EditText) finder.findRequiredView(source, R.id.tv_fkze, "field 'tvFkze'");
    view = finder.findRequiredView(source, R.id.tv_zffs, "field 'tvZffs' and method 'onViewClicked'");
    target.tvZffs = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    target.tvZfdx = (EditText) finder.findRequiredView(source, R.id.tv_zfdx, "field 'tvZfdx'");
    target.rb3 = (RadioButton) finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    target.rb4 = (RadioButton) finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    target.tvRemark = (EditText) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    // The image_picker view must be the custom ImagePickerView type, or this cast fails.
    target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
    target.tvSkzh = (EditText) finder.findRequiredView(source, R.id.tv_skzh, "field 'tvSkzh'");
    target.tvKhh = (EditText) finder.findRequiredView(source, R.id.tv_khh, "field 'tvKhh'");
    // The submit button is bound only for its click, so the activity holds no field for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Drops the activity's references to the views after unbinding; calling inject again rebinds
   * them.
   */
  public static void reset(AddApplyActivity target) {
    target.tvPrj = null;
    target.tvSy = null;
    target.tv_fs = null;
    target.tvZe = null;
    target.arrow1 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.tvReason = null;
    target.tvFkze = null;
    target.tvZffs = null;
    target.arrow2 = null;
    target.tvTime = null;
    target.arrow3 = null;
    target.tvZfdx = null;
    target.rb3 = null;
    target.rb4 = null;
    target.tvRemark = null;
    target.imagePicker = null;
    target.tvSkzh = null;
    target.tvKhh = null;
  }
}
