/*
 * Binds the add-own-device activity's view fields to views found through ButterKnife's Finder, and
 * routes clicks on four of them (btn_submit, tv_buy_time, tv_into_time, tv_db_prj) to the
 * activity's single onViewClicked handler. inject must run before the activity reads any bound
 * field. reset sets every field that inject assigned back to null, and those fields stay null
 * until inject runs again.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.MoneyEdit;

public class AddOwnDeviceActivity$$ViewInjector {
  /**
   * Each lookup takes an id from R and a description naming the field, plus the method when a
   * listener is added, which identifies the binding if the view can't be found. Each cast fails
   * with ClassCastException if the layout declares an incompatible view type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final AddOwnDeviceActivity target, Object source) {
    View view;
    // The shared view variable is used only for views that also get a listener. Fields without one
    // are assigned straight from the lookup.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The clicked view is passed on unchanged, so onViewClicked tells the four click sources
          // apart by view id.
          target.onViewClicked(v);
        }
      });
    target.tvDeviceName = (EditText) finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceModel = (EditText) finder.findRequiredView(source, R.id.tv_device_model, "field 'tvDeviceModel'");
    target.tvDeviceCode = (EditText) finder.findRequiredView(source, R.id.tv_device_code, "field 'tvDeviceCode'");
    target.tvDeviceAreaCode = (EditText) finder.findRequiredView(source, R.id.tv_device_area_code, "field 'tvDeviceAreaCode'");
    view = finder.findRequiredView(source, R.id.tv_buy_time, "field 'tvBuyTime' and method 'onViewClicked'");
    target.tvBuyTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // Both money inputs must be MoneyEdit in the layout, because the activity's submit reads
    // getMoneyStr from tvBuyMoney and tvIntoMoney.
    target.tvBuyMoney = (MoneyEdit) finder.findRequiredView(source, R.id.tv_buy_money, "field 'tvBuyMoney'");
    view = finder.findRequiredView(source, R.id.tv_into_time, "field 'tvIntoTime' and method 'onViewClicked'");
    target.tvIntoTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    target.tvIntoMoney = (MoneyEdit) finder.findRequiredView(source, R.id.tv_into_money, "field 'tvIntoMoney'");
    target.tvCompanyName = (EditText) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvSupplierName = (EditText) finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
    target.tvContractUnit = (EditText) finder.findRequiredView(source, R.id.tv_contract_unit, "field 'tvContractUnit'");
    target.tvManager = (EditText) finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager'");
    target.tvOperator = (EditText) finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvContactNumber = (EditText) finder.findRequiredView(source, R.id.tv_contact_number, "field 'tvContactNumber'");
    target.tvRemark = (EditText) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.layoutDb = (LinearLayout) finder.findRequiredView(source, R.id.layout_db, "field 'layoutDb'");
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    view = finder.findRequiredView(source, R.id.tv_db_prj, "field 'tvDbPrj' and method 'onViewClicked'");
    target.tvDbPrj = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Clears the same 21 fields that inject set, dropping the activity's references to the views.
   * The click listeners attached in inject are left on the views.
   */
  public static void reset(AddOwnDeviceActivity target) {
    target.btnSubmit = null;
    target.tvDeviceName = null;
    target.tvDeviceModel = null;
    target.tvDeviceCode = null;
    target.tvDeviceAreaCode = null;
    target.tvBuyTime = null;
    target.tvBuyMoney = null;
    target.tvIntoTime = null;
    target.tvIntoMoney = null;
    target.tvCompanyName = null;
    target.tvSupplierName = null;
    target.tvContractUnit = null;
    target.tvManager = null;
    target.tvOperator = null;
    target.tvContactNumber = null;
    target.tvRemark = null;
    target.arrow1 = null;
    target.arrow2 = null;
    target.layoutDb = null;
    target.arrow3 = null;
    target.tvDbPrj = null;
  }
}
