/*
 * Binds an AddApplyActivity's view fields to the views with matching ids in its layout, and wires
 * five of those views to its onViewClicked handler. inject looks up each view through the supplied
 * finder, casts it to the field's widget type and stores it on the target. For the clickable views
 * it attaches a listener that forwards the clicked view to onViewClicked, which tells them apart
 * by id. reset undoes the field half by nulling every stored reference, so it pairs with an
 * earlier inject on the same target.
 */
package com.zenvevel.projectmanager.activitys.purchase;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

// This class is generated. Do not modify!
public class AddApplyActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here rather
   * than leaving a null field. The label passed with each id names the field and method it is
   * bound to. A view whose label names 'onViewClicked' gets a click listener as well as a field.
   */
  public static void inject(ButterKnife.Finder finder, final AddApplyActivity target, Object source) {
    View view;
    // The same View is stored in tvPrjName and also receives the click listener, which is why it
    // goes through the shared local variable first.
    view = finder.findRequiredView(source, R.id.tv_prj_name, "field 'tvPrjName' and method 'onViewClicked'");
    target.tvPrjName = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    view = finder.findRequiredView(source, R.id.tv_work_area, "field 'tvWorkArea' and method 'onViewClicked'");
    target.tvWorkArea = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'tvApplyTime' and method 'onViewClicked'");
    target.tvApplyTime = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    target.etMaterial = (EditText) finder.findRequiredView(source, R.id.et_material, "field 'etMaterial'");
    target.etModel = (EditText) finder.findRequiredView(source, R.id.et_model, "field 'etModel'");
    target.etQuantity = (EditText) finder.findRequiredView(source, R.id.et_quantity, "field 'etQuantity'");
    target.etUnit = (EditText) finder.findRequiredView(source, R.id.et_unit, "field 'etUnit'");
    target.etUnitPrice = (EditText) finder.findRequiredView(source, R.id.et_unit_price, "field 'etUnitPrice'");
    target.tvTotalAmount = (TextView) finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.etUse = (EditText) finder.findRequiredView(source, R.id.et_use, "field 'etUse'");
    view = finder.findRequiredView(source, R.id.tv_enter_time, "field 'tvEnterTime' and method 'onViewClicked'");
    target.tvEnterTime = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.arrow4 = (ImageView) finder.findRequiredView(source, R.id.arrow4, "field 'arrow4'");
    target.etMethod = (EditText) finder.findRequiredView(source, R.id.et_method, "field 'etMethod'");
    target.etContractUnit = (EditText) finder.findRequiredView(source, R.id.et_contract_unit, "field 'etContractUnit'");
    target.etRequire = (EditText) finder.findRequiredView(source, R.id.et_require, "field 'etRequire'");
    // The submit button has a click listener but no field on the target, so reset has nothing to
    // clear for it.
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

  /**
   * Nulls all 18 injected fields. It does not remove the click listeners set in inject.
   */
  public static void reset(AddApplyActivity target) {
    target.tvPrjName = null;
    target.arrow1 = null;
    target.tvWorkArea = null;
    target.arrow2 = null;
    target.tvApplyTime = null;
    target.arrow3 = null;
    target.etMaterial = null;
    target.etModel = null;
    target.etQuantity = null;
    target.etUnit = null;
    target.etUnitPrice = null;
    target.tvTotalAmount = null;
    target.etUse = null;
    target.tvEnterTime = null;
    target.arrow4 = null;
    target.etMethod = null;
    target.etContractUnit = null;
    target.etRequire = null;
  }
}
