/*
 * Binds the sixteen text views of the lease detail screen to the matching fields of
 * DeviceLeaseDetailActivity by resource id, and routes the edit button's clicks to the activity's
 * onViewClicked handler. inject must run after the activity's layout is in place, because every
 * lookup uses ButterKnife's required-view lookup on the given source. reset later clears the same
 * sixteen fields.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class DeviceLeaseDetailActivity$$ViewInjector {
  /**
   * The source is the object the views are looked up in. The quoted string names the bound field
   * or method, so a failed lookup can report which binding had no view.
   */
  public static void inject(ButterKnife.Finder finder, final DeviceLeaseDetailActivity target, Object source) {
    target.tvDeviceName = (TextView) finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceModel = (TextView) finder.findRequiredView(source, R.id.tv_device_model, "field 'tvDeviceModel'");
    target.tvUseAddr = (TextView) finder.findRequiredView(source, R.id.tv_use_addr, "field 'tvUseAddr'");
    target.tvIntoTime = (TextView) finder.findRequiredView(source, R.id.tv_into_time, "field 'tvIntoTime'");
    target.tvIntoFreight = (TextView) finder.findRequiredView(source, R.id.tv_into_freight, "field 'tvIntoFreight'");
    target.tvExitTime = (TextView) finder.findRequiredView(source, R.id.tv_exit_time, "field 'tvExitTime'");
    target.tvExitMoney = (TextView) finder.findRequiredView(source, R.id.tv_exit_money, "field 'tvExitMoney'");
    target.tvRentMoney = (TextView) finder.findRequiredView(source, R.id.tv_rent_money, "field 'tvRentMoney'");
    target.tvTotalMoney = (TextView) finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvSupplierName = (TextView) finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
    target.tvSupplierContactNumber = (TextView) finder.findRequiredView(source, R.id.tv_supplier_contact_number, "field 'tvSupplierContactNumber'");
    target.tvContractUnit = (TextView) finder.findRequiredView(source, R.id.tv_contract_unit, "field 'tvContractUnit'");
    target.tvManager = (TextView) finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager'");
    target.tvOperator = (TextView) finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperatorContactNumber = (TextView) finder.findRequiredView(source, R.id.tv_operator_contact_number, "field 'tvOperatorContactNumber'");
    target.tvRemark = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    View view;
    // The button is only looked up so that it can get a listener and is never stored in a field,
    // which is why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          // The clicked view is ignored. Every click goes to onViewClicked, which opens the edit
          // screen and closes this one.
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the sixteen text view fields are nulled, so they must not be touched after this call. The
   * edit button keeps its click listener.
   */
  public static void reset(DeviceLeaseDetailActivity target) {
    target.tvDeviceName = null;
    target.tvDeviceModel = null;
    target.tvUseAddr = null;
    target.tvIntoTime = null;
    target.tvIntoFreight = null;
    target.tvExitTime = null;
    target.tvExitMoney = null;
    target.tvRentMoney = null;
    target.tvTotalMoney = null;
    target.tvSupplierName = null;
    target.tvSupplierContactNumber = null;
    target.tvContractUnit = null;
    target.tvManager = null;
    target.tvOperator = null;
    target.tvOperatorContactNumber = null;
    target.tvRemark = null;
  }
}
