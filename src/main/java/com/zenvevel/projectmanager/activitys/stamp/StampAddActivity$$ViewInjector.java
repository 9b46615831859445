/*
 * Binds the views of StampAddActivity's layout to its fields and routes clicks on eight of them to
 * the activity's single onClick method. inject looks up each view by resource id, casts it to the
 * field's declared type and, for clickable views, attaches a listener that forwards the clicked
 * view. reset clears the same sixteen fields so the activity no longer holds the views. inject
 * must run before the activity touches any of these fields.
 */
package com.zenvevel.projectmanager.activitys.stamp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

public class StampAddActivity$$ViewInjector {
  /**
   * Each required lookup fails if its id is absent from source; the quoted description names the
   * field and method so that failure identifies the binding. target is final so the anonymous
   * listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final StampAddActivity target, Object source) {
    View view;
    // Views bound this way are both stored in a field and wired to target.onClick, which tells
    // them apart by view id, so every listener body is identical.
    view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName' and method 'onClick'");
    target.tvProjectName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_path_type, "field 'tvPathType' and method 'onClick'");
    target.tvPathType = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Container views that are only shown or hidden get a field but no click listener.
    target.layoutCompanyPart = (LinearLayout) finder.findRequiredView(source, R.id.layout_company_part, "field 'layoutCompanyPart'");
    view = finder.findRequiredView(source, R.id.tv_company_part, "field 'tvCompanyPart' and method 'onClick'");
    target.tvCompanyPart = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Kept as a plain View because the activity only toggles its visibility.
    target.viewCompanyPart = finder.findRequiredView(source, R.id.view_company_part, "field 'viewCompanyPart'");
    target.etFileName = (EditText) finder.findRequiredView(source, R.id.et_file_name, "field 'etFileName'");
    target.etFileType = (EditText) finder.findRequiredView(source, R.id.et_file_type, "field 'etFileType'");
    target.etFileNum = (EditText) finder.findRequiredView(source, R.id.et_file_num, "field 'etFileNum'");
    view = finder.findRequiredView(source, R.id.tv_stamp_which, "field 'tvStampWhich' and method 'onClick'");
    target.tvStampWhich = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_stamp_company_name, "field 'tvStampCompanyName' and method 'onClick'");
    target.tvStampCompanyName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.etStampReason = (EditText) finder.findRequiredView(source, R.id.et_stamp_reason, "field 'etStampReason'");
    view = finder.findRequiredView(source, R.id.tv_stamp_part, "field 'tvStampPart' and method 'onClick'");
    target.tvStampPart = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.etUser = (EditText) finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The image picker is bound last; the activity forwards activity results to it.
    target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
  }

  /**
   * Nulls exactly the fields set in inject; listeners stay attached to the views themselves.
   */
  public static void reset(StampAddActivity target) {
    target.tvToolbarRight = null;
    target.tvProjectName = null;
    target.tvPathType = null;
    target.layoutCompanyPart = null;
    target.tvCompanyPart = null;
    target.viewCompanyPart = null;
    target.etFileName = null;
    target.etFileType = null;
    target.etFileNum = null;
    target.tvStampWhich = null;
    target.tvStampCompanyName = null;
    target.etStampReason = null;
    target.tvStampPart = null;
    target.etUser = null;
    target.tvDate = null;
    target.imagePicker = null;
  }
}
