/*
 * Binds the lease-device form's views into the fields of an AddLeaseDeviceActivity, wires its
 * clicks, and can clear those fields again. inject looks up each view by resource id, casts it to
 * the field's widget type and stores it on the target. The submit button and both date fields also
 * get listeners, and all of them call the same onViewClicked, which tells them apart by id. reset
 * nulls every field that inject set, so it belongs after inject, once the views are released.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.MoneyEdit;

public class AddLeaseDeviceActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can capture it, and source is what the
     * finder searches for each view.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.device.AddLeaseDeviceActivity target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent. The text names
        // the field and method, so that failure points at the right binding.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = (TextView)view;
        // Clicks are forwarded with the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each cast must match the widget in the layout; a layout that uses another view class
        // here fails with ClassCastException at bind time.
        target.tvDeviceName = (EditText)finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
        target.tvDeviceModel = (EditText)finder.findRequiredView(source, R.id.tv_device_model, "field 'tvDeviceModel'");
        target.tvUseAddr = (EditText)finder.findRequiredView(source, R.id.tv_use_addr, "field 'tvUseAddr'");
        view = finder.findRequiredView(source, R.id.tv_into_time, "field 'tvIntoTime' and method 'onViewClicked'");
        target.tvIntoTime = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three amount fields are MoneyEdit, and the activity reads their getMoneyStr values
        // to compute its totals.
        target.tvIntoFreight = (MoneyEdit)finder.findRequiredView(source, R.id.tv_into_freight, "field 'tvIntoFreight'");
        view = finder.findRequiredView(source, R.id.tv_exit_time, "field 'tvExitTime' and method 'onViewClicked'");
        target.tvExitTime = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvExitMoney = (MoneyEdit)finder.findRequiredView(source, R.id.tv_exit_money, "field 'tvExitMoney'");
        target.tvLeaseMoney = (MoneyEdit)finder.findRequiredView(source, R.id.tv_lease_money, "field 'tvLeaseMoney'");
        target.tvTotalMoney = (TextView)finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
        target.tvSupplierName = (EditText)finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
        target.tvSupplierContactNumber = (EditText)finder.findRequiredView(source, R.id.tv_supplier_contact_number, "field 'tvSupplierContactNumber'");
        target.tvContractUnit = (EditText)finder.findRequiredView(source, R.id.tv_contract_unit, "field 'tvContractUnit'");
        target.tvManager = (EditText)finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager'");
        target.tvOperator = (EditText)finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
        target.tvOperatorContactNumber = (EditText)finder.findRequiredView(source, R.id.tv_operator_contact_number, "field 'tvOperatorContactNumber'");
        target.tvRemark = (EditText)finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.arrow1 = (ImageView)finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
        target.arrow2 = (ImageView)finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    }
    
    /**
     * Sets the same nineteen fields that inject assigned back to null, dropping the activity's
     * references to the views.
     */
    public static void reset(com.zenvevel.projectmanager.activitys.device.AddLeaseDeviceActivity target) {
        target.btnSubmit = null;
        target.tvDeviceName = null;
        target.tvDeviceModel = null;
        target.tvUseAddr = null;
        target.tvIntoTime = null;
        target.tvIntoFreight = null;
        target.tvExitTime = null;
        target.tvExitMoney = null;
        target.tvLeaseMoney = null;
        target.tvTotalMoney = null;
        target.tvSupplierName = null;
        target.tvSupplierContactNumber = null;
        target.tvContractUnit = null;
        target.tvManager = null;
        target.tvOperator = null;
        target.tvOperatorContactNumber = null;
        target.tvRemark = null;
        target.arrow1 = null;
        target.arrow2 = null;
    }
}
