/*
 * Drives a form for adding or editing one leased device of a project; an id of 0 means add, and
 * any other id means edit. initView reads the extras, sets the title and hooks the three amount
 * fields so the total is recomputed on every change. In edit mode it also asks the presenter for
 * the record, whose details come back through updateDetail. Submitting goes through a
 * confirmation; submit then validates the fields in order, scales amounts by 10000 and passes a
 * map to the presenter, and addSuccessful posts an EventBus string and finishes.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceDetail;
import com.zenvevel.projectmanager.activitys.device.presenter.AddLeaseDevicePresenter;
import com.zenvevel.projectmanager.activitys.device.view.AddLeaseDeviceView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.myView.MoneyEdit;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.MoneyUtil;
import com.zenvevel.projectmanager.uitls.PhoneUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity serves as its own AddLeaseDeviceView, so the presenter calls back into the methods
 * below.
 */
public class AddLeaseDeviceActivity extends BaseActivity<AddLeaseDeviceView, AddLeaseDevicePresenter> implements AddLeaseDeviceView {
    /**
     * Project id from the intent. It is sent as pid on submit and left null when the extra is
     * absent.
     */
    String prjId;
    @InjectView(R.id.tv_device_name)
    EditText tvDeviceName;
    @InjectView(R.id.tv_device_model)
    EditText tvDeviceModel;

    @InjectView(R.id.tv_use_addr)
    EditText tvUseAddr;
    @InjectView(R.id.tv_into_time)
    TextView tvIntoTime;

    @InjectView(R.id.tv_into_freight)
    MoneyEdit tvIntoFreight;

    @InjectView(R.id.tv_exit_time)
    TextView tvExitTime;

    @InjectView(R.id.tv_exit_money)
    MoneyEdit tvExitMoney;

    @InjectView(R.id.tv_lease_money)
    MoneyEdit tvLeaseMoney;

    @InjectView(R.id.tv_total_money)
    TextView tvTotalMoney;

    @InjectView(R.id.tv_supplier_name)
    EditText tvSupplierName;

    @InjectView(R.id.tv_supplier_contact_number)
    EditText tvSupplierContactNumber;

    @InjectView(R.id.tv_contract_unit)
    EditText tvContractUnit;

    @InjectView(R.id.tv_manager)
    EditText tvManager;
    @InjectView(R.id.tv_operator)
    EditText tvOperator;
    @InjectView(R.id.tv_operator_contact_number)
    EditText tvOperatorContactNumber;
    @InjectView(R.id.tv_remark)
    EditText tvRemark;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.btn_submit)
    TextView btnSubmit;

    int[] times1;
    int[] times2;
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    AlertDialog loading;
    /**
     * 0 for a new device; otherwise the record being edited. It decides the title, the toasts, the
     * event posted and whether the map carries an id.
     */
    int id;

    /**
     * Opens the form in add mode by passing id 0.
     */
    public static Intent newIntent(Activity activity, String prjId) {
        return newIntent(activity, prjId, 0);
    }

    public static Intent newIntent(Activity activity, String prjId, int id) {
        Intent intent = new Intent(activity, AddLeaseDeviceActivity.class);
        intent.putExtra("prjId", prjId);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        // Applies the status bar styling here, as a side effect of supplying the layout id.
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_device_add_lease;
    }

    @Override
    public void showLoading() {
        // The first call builds the dialog with its message; later calls only show it again.
        if (loading == null) {
            loading = CommDialogUtil.showLoadingDialog(AddLeaseDeviceActivity.this, "正在加载");
        } else {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if no dialog has been created yet.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra reads as 0, so the screen falls back to add mode.
        id = getIntent().getIntExtra("id", 0);
        if (id != 0) {
            mToolTitle.setText("编辑租赁设备");
        } else {
            mToolTitle.setText("新增租赁设备");
        }
        if (getIntent().hasExtra("prjId"))
            prjId = getIntent().getStringExtra("prjId");

        // Each amount field recomputes the total after every edit, including the setText calls in
        // updateDetail.
        tvIntoFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalMoney();
            }

        });
        tvExitMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalMoney();
            }
        });
        tvLeaseMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalMoney();
            }
        });

        // Only edit mode loads the existing record, and its fields arrive later in updateDetail.
        if (id != 0) {
            mPresenter.getInfo(mUid, id);
        }
    }

    /**
     * Sums the three amounts with BigDecimal to avoid binary rounding. For example, 1.5 + 3 + 0.5
     * gives "5.0", since the result keeps the larger scale. Each getMoneyStr value must parse as a
     * number, or the BigDecimal constructor throws NumberFormatException.
     */
    private void updateTotalMoney() {
        String intoMoneyStr = tvIntoFreight.getMoneyStr();
        String leaseMoneyStr = tvLeaseMoney.getMoneyStr();
        String exitMoneyStr = tvExitMoney.getMoneyStr();
        BigDecimal intoMoney = new BigDecimal(intoMoneyStr);
        BigDecimal leaseMoney = new BigDecimal(leaseMoneyStr);
        BigDecimal exitMoney = new BigDecimal(exitMoneyStr);
        BigDecimal sum = intoMoney.add(leaseMoney).add(exitMoney);
        tvTotalMoney.setText(sum.toString());
    }

    @Override
    protected AddLeaseDevicePresenter initPresenter() {
        return new AddLeaseDevicePresenter();
    }

    @OnClick({R.id.btn_submit, R.id.tv_into_time, R.id.tv_exit_time})
    public void onViewClicked(View view) {
        // Both date fields open the date dialog from TimeDialogUtils, each with its own arrow
        // icon. The submit button only asks for confirmation and sends nothing yet.
        switch (view.getId()) {
            case R.id.tv_into_time:
                TimeDialogUtils.showDateDialog(this, tvIntoTime, arrow1, null);
                break;
            case R.id.tv_exit_time:
                TimeDialogUtils.showDateDialog(this, tvExitTime, arrow2, null);
                break;
            case R.id.btn_submit:
                confirmDialog(false, "", "是否提交？");
                break;
        }
    }

    @Override
    protected void dialogSure() {
        super.dialogSure();
        submit();
    }

    @Override
    public void addSuccessful() {
        if (id == 0) {
            ToastUtils.showShortToast("新增设备成功");
        } else {
            ToastUtils.showShortToast("编辑设备成功");
        }
        // Subscribers receive "device_add" for a new device and "device_edit_lease" for an edit,
        // and then the form closes.
        EventBus.getDefault().post(id == 0 ? "device_add" : "device_edit_lease");
        finish();
    }

    @Override
    public void updateDetail(DeviceDetail detail) {
        tvDeviceName.setText(detail.getDeviceName());
        tvDeviceModel.setText(detail.getDeviceSpec());
        tvUseAddr.setText(detail.getUseLocation());
        tvIntoTime.setText(detail.getEntryTime());
        tvExitTime.setText(detail.getOutTime());
        tvSupplierName.setText(detail.getSupportUnit());
        tvSupplierContactNumber.setText(detail.getTel());
        tvContractUnit.setText(detail.getContractUnit());
        tvManager.setText(detail.getManager());
        tvOperator.setText(detail.getController());
        tvOperatorContactNumber.setText(detail.getControllerTel());
        tvRemark.setText(detail.getRemark());

        // The text fields are filled first. These amounts then trigger the watchers, and
        // tvTotalMoney is set last so the loaded buyAmount replaces the sum the watchers computed.
        tvIntoFreight.setText(getMoneyStr(detail.getFreight()));
        tvExitMoney.setText(getMoneyStr(detail.getOutAmount()));
        tvLeaseMoney.setText(getMoneyStr(detail.getRent()));
        tvTotalMoney.setText(getMoneyStr(detail.getBuyAmount()));
    }

    /**
     * Converts a server amount for display by calling MoneyUtil.getDivideMoney with 10000 and 6.
     * On the way back, submit multiplies entered amounts by the same 10000.
     */
    private String getMoneyStr(String moneyStr) {
        return MoneyUtil.getDivideMoney(moneyStr, 10000, 6);
    }

    private void submit() {
        String deviceName = tvDeviceName.getText().toString() + "";
        String deviceModel = tvDeviceModel.getText().toString() + "";
        String useAddr = tvUseAddr.getText().toString() + "";
        String intoTime = tvIntoTime.getText().toString() + "";

        String exitTime = tvExitTime.getText().toString() + "";

        String leaseMoney = tvLeaseMoney.getText().toString() + "";
        // The purchase total is read from the displayed total, whether it came from the watchers
        // or from a loaded record.
        String buyMoney = tvTotalMoney.getText().toString() + "";
        String supplierName = tvSupplierName.getText().toString() + "";
        String suppilerNumber = tvSupplierContactNumber.getText().toString() + "";
        String contractUnit = tvContractUnit.getText().toString() + "";
        String manager = tvManager.getText().toString() + "";
        String operator = tvOperator.getText().toString() + "";
        String operatorNumber = tvOperatorContactNumber.getText().toString() + "";
        String remark = tvRemark.getText().toString() + "";


        // The checks run in this order and stop at the first failure, which shows one toast and
        // sends nothing. The supplier phone must be present and pass PhoneUtils.isPhoneLegal,
        // while the operator phone is optional but checked when given.
        if (TextUtils.isEmpty(deviceName)) {
            ToastUtils.showShortToast("请输入设备名称");
        } else if (TextUtils.isEmpty(deviceModel)) {
            ToastUtils.showShortToast("请输入设备型号");
        } else if (TextUtils.isEmpty(leaseMoney)) {
            ToastUtils.showShortToast("请输入租金");
        } else if (TextUtils.isEmpty(tvIntoTime.getText().toString())) {
            ToastUtils.showShortToast("请选择进场时间");
        } else if (TextUtils.isEmpty(supplierName)) {
            ToastUtils.showShortToast("请输入供应商");
        } else if (TextUtils.isEmpty(suppilerNumber)) {
            ToastUtils.showShortToast("请输入供应商联系电话");
        } else if (TextUtils.isEmpty(contractUnit)) {
            ToastUtils.showShortToast("请输入合同单位");
        } else if (!PhoneUtils.isPhoneLegal(suppilerNumber)) {
            ToastUtils.showShortToast("请输入正确的供应商联系电话");
        } else if (!TextUtils.isEmpty(operatorNumber) && !PhoneUtils.isPhoneLegal(operatorNumber)) {
            ToastUtils.showShortToast("请输入正确的操作手联系电话");
        } else {
            Map<String, Object> map = new HashMap<>();
            // id is put only in edit mode, so a new device is sent without one.
            if (id != 0)
                map.put("id", id);
            map.put("uid", mUid);
            map.put("pid", prjId);
            // deviceType is always 1 from this form.
            map.put("deviceType", 1);
            map.put("deviceName", deviceName);
            map.put("deviceSpec", deviceModel);
            if (!TextUtils.isEmpty(intoTime))
                map.put("entryTime", intoTime);
            // Amounts go out multiplied by 10000; for example, a total of "5.0" is sent as
            // 50000.0.
            map.put("buyAmount", new BigDecimal(buyMoney).multiply(BigDecimal.valueOf(10000)));
            map.put("supportUnit", supplierName);
            map.put("manager", manager);
            map.put("controller", operator);
            map.put("controllerTel", operatorNumber);
            map.put("remark", remark);
            map.put("useLocation", useAddr);
            // Freight, exit time and exit amount are optional, and each is left out of the map
            // when empty.
            if (!TextUtils.isEmpty(tvIntoFreight.getText().toString())) {
                BigDecimal freight = new BigDecimal(tvIntoFreight.getMoneyStr());
                map.put("freight", freight.multiply(BigDecimal.valueOf(10000)));
            }
            if (!TextUtils.isEmpty(exitTime)) {
                map.put("outTime", exitTime);
            }
            if (!TextUtils.isEmpty(tvExitMoney.getText().toString())) {
                BigDecimal outAmount = new BigDecimal(tvExitMoney.getMoneyStr());
                map.put("outAmount", outAmount.multiply(BigDecimal.valueOf(10000)));
            }
            // Rent is always sent, since the checks above require the lease amount.
            BigDecimal rent = new BigDecimal(tvLeaseMoney.getMoneyStr());
            map.put("rent", rent.multiply(BigDecimal.valueOf(10000)));
            map.put("tel", suppilerNumber);
            map.put("contractUnit", contractUnit);

            mPresenter.add(map);
        }
    }
}
