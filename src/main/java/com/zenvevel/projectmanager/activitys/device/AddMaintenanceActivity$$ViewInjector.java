/*
 * Wires AddMaintenanceActivity to its layout: inject looks up each required view in source through
 * the ButterKnife finder, casts it to the matching field's type and stores it on the target. It
 * also hooks the time field and the submit button so that a click on either goes to the activity's
 * onViewClicked. reset clears the same six fields, and inject must run only once the layout
 * exists, since every lookup is required.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class AddMaintenanceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.device.AddMaintenanceActivity target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing view reports what
    // it was bound for.
    view = finder.findRequiredView(source, R.id.tv_wb_time, "field 'tvWbTime' and method 'onViewClicked'");
    target.tvWbTime = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.arrow1 = (android.widget.ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.tvWbPerson = (android.widget.EditText) finder.findRequiredView(source, R.id.tv_wb_person, "field 'tvWbPerson'");
    target.tvPurchase = (com.zenvevel.projectmanager.myView.MoneyEdit) finder.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase'");
    target.tvContent = (android.widget.EditText) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.imageContainer = (com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView) finder.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
    // The submit button is looked up only to attach a click listener; no field holds it, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }
  public static void reset(com.zenvevel.projectmanager.activitys.device.AddMaintenanceActivity target) {
    target.tvWbTime = null;
    target.arrow1 = null;
    target.tvWbPerson = null;
    target.tvPurchase = null;
    target.tvContent = null;
    target.imageContainer = null;
  }
}
