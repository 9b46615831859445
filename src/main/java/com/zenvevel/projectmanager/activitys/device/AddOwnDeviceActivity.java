/*
 * Creates or edits an "own" device record under a project. The launching intent carries a project
 * id and a device id, and a device id of 0 means a new record. In edit mode initView asks the
 * presenter for the existing record, which returns through updateDetail to fill the form, and a
 * project picker row is shown whose list is fetched on first use through getProjects and
 * updateProjects. The submit button asks for confirmation, and dialogSure then runs submit, which
 * validates the fields, builds a parameter map with amounts scaled by 10000 and passes it to the
 * presenter. addSuccessful posts a String event and closes the screen.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceDetail;
import com.zenvevel.projectmanager.activitys.device.presenter.AddOwnDevicePresenter;
import com.zenvevel.projectmanager.activitys.device.view.AddOwnDeviceView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.myView.MoneyEdit;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.MoneyUtil;
import com.zenvevel.projectmanager.uitls.PhoneUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddOwnDeviceActivity extends BaseActivity<AddOwnDeviceView, AddOwnDevicePresenter> implements AddOwnDeviceView {

    /**
     * Passing device id 0 opens the screen in add mode, because initView treats 0 as "new".
     */
    public static Intent newIntent(Activity activity, String prjId) {
        return newIntent(activity, prjId, 0);
    }

    public static Intent newIntent(Activity activity, String prjId, int deviceId) {
        Intent intent = new Intent(activity, AddOwnDeviceActivity.class);
        intent.putExtra("prjId", prjId);
        intent.putExtra("id", deviceId);
        return intent;
    }

    @InjectView(R.id.btn_submit)
    TextView btnSubmit;
    @InjectView(R.id.tv_device_name)
    EditText tvDeviceName;
    @InjectView(R.id.tv_device_model)
    EditText tvDeviceModel;
    @InjectView(R.id.tv_device_code)
    EditText tvDeviceCode;
    @InjectView(R.id.tv_device_area_code)
    EditText tvDeviceAreaCode;
    @InjectView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @InjectView(R.id.tv_buy_money)
    MoneyEdit tvBuyMoney;
    @InjectView(R.id.tv_into_time)
    TextView tvIntoTime;
    @InjectView(R.id.tv_into_money)
    MoneyEdit tvIntoMoney;
    @InjectView(R.id.tv_company_name)
    EditText tvCompanyName;
    @InjectView(R.id.tv_supplier_name)
    EditText tvSupplierName;
    @InjectView(R.id.tv_contract_unit)
    EditText tvContractUnit;
    @InjectView(R.id.tv_manager)
    EditText tvManager;
    @InjectView(R.id.tv_operator)
    EditText tvOperator;
    @InjectView(R.id.tv_contact_number)
    EditText tvContactNumber;
    @InjectView(R.id.tv_remark)
    EditText tvRemark;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.layout_db)
    LinearLayout layoutDb;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.tv_db_prj)
    TextView tvDbPrj;

    /**
     * Created on the first showLoading call and reused after that.
     */
    AlertDialog loading;
    /**
     * Read once in initView. 0 selects add mode, and any other value is the id of the device being
     * edited.
     */
    int id;
    String prjId;
    /**
     * Set only by the picker callbacks, so it stays null until a project is chosen in the picker.
     */
    String dbPrjId;
    int[] times1, times2;
    /**
     * projects and projectNames are kept in the same order, so a picker index i names
     * projects.get(i).
     */
    List<ProjectNameEntity> projects;
    List<String> projectNames;

    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_device_add_own;
    }

    @Override
    public void showLoading() {
        // The first call creates the dialog through CommDialogUtil, and later calls re-show that
        // same instance instead of building a new one.
        if (loading == null) {
            loading = CommDialogUtil.showLoadingDialog(this, "正在加载");
        } else {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        // The null check covers a hideLoading call that arrives before any showLoading.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the extra is missing this defaults to 0, which puts the screen in add mode.
        id = getIntent().getIntExtra("id", 0);
        if (id == 0) {
            mToolTitle.setText("新增自有设备");
        } else {
            mToolTitle.setText("编辑自有设备");
        }
        // If the extra is missing, prjId stays null and submit still sends it as "pid".
        if (getIntent().hasExtra("prjId")) {
            prjId = getIntent().getStringExtra("prjId");
        }
        // The project row is shown only when editing, which matches submit, where sendPid is sent
        // only when id is not 0.
        if (id != 0) {
            layoutDb.setVisibility(View.VISIBLE);
            mPresenter.getInfo(mUid, id);
        }else {
            layoutDb.setVisibility(View.GONE);
        }
    }

    @Override
    protected AddOwnDevicePresenter initPresenter() {
        return new AddOwnDevicePresenter();
    }

    @OnClick({R.id.btn_submit, R.id.tv_buy_time, R.id.tv_into_time, R.id.tv_db_prj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                confirmDialog(false, "", "是否提交？");
                break;
            case R.id.tv_buy_time:
                TimeDialogUtils.showDateDialog(AddOwnDeviceActivity.this, tvBuyTime, arrow1, null);
                break;
            case R.id.tv_into_time:
                TimeDialogUtils.showDateDialog(AddOwnDeviceActivity.this, tvIntoTime, arrow2, null);
                break;
            case R.id.tv_db_prj:
                // The first tap with no cached names only requests the project list.
                // updateProjects then opens the picker itself, and later taps reuse the cached
                // names.
                if (projectNames == null || projectNames.isEmpty()) {
                    mPresenter.getProjects();
                } else {
                    // The chosen index is looked up in projects, which relies on the names having
                    // been built in the same order.
                    DataPickerUtils.showDataDialog(this, tvDbPrj, arrow3, projectNames, index -> {
                        dbPrjId = String.valueOf(projects.get(index).getId());
                    });
                }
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
        // id picks both the toast and the event. 0 posts "device_add", and any other id posts
        // "device_edit_own".
        if (id == 0) {
            ToastUtils.showShortToast("新增设备成功");
        } else {
            ToastUtils.showShortToast("编辑设备成功");
        }
        EventBus.getDefault().post(id == 0 ? "device_add" : "device_edit_own");
        finish();
    }

    @Override
    public void updateDetail(DeviceDetail detail) {
        // Server fields map onto inputs with different names: deviceSpec fills model, infieldNum
        // fills area code, supportUnit fills supplier and controller fills operator. The project
        // row is not filled here.
        tvDeviceName.setText(detail.getDeviceName());
        tvDeviceModel.setText(detail.getDeviceSpec());
        tvDeviceCode.setText(detail.getDeviceNum());
        tvDeviceAreaCode.setText(detail.getInfieldNum());
        tvBuyTime.setText(detail.getBuyTime());
        tvIntoTime.setText(detail.getEntryTime());
        tvCompanyName.setText(detail.getCompanyName());
        tvSupplierName.setText(detail.getSupportUnit());
        tvContractUnit.setText(detail.getContractUnit());
        tvManager.setText(detail.getManager());
        tvOperator.setText(detail.getController());
        tvContactNumber.setText(detail.getControllerTel());
        tvRemark.setText(detail.getRemark());
        tvBuyMoney.setText(getMoneyStr(detail.getBuyAmount()));
        tvIntoMoney.setText(getMoneyStr(detail.getEntryAmount()));
    }

    @Override
    public void updateProjects(List<ProjectNameEntity> projects) {
        // this.projects is assigned before the names are built, because getProjectNames iterates
        // the field, not the parameter.
        this.projects = projects;
        this.projectNames = getProjectNames();
        DataPickerUtils.showDataDialog(this, tvDbPrj, arrow3, projectNames, index -> {
            dbPrjId = String.valueOf(projects.get(index).getId());
        });
    }

    private List<String> getProjectNames() {
        // A non-empty name list is reused as is. An empty one is rebuilt from the projects list.
        if (projectNames != null && !projectNames.isEmpty()) {
            return projectNames;
        }
        List<String> prjNames = new ArrayList<>();
        for (ProjectNameEntity project : projects) {
            prjNames.add(project.getName());
        }
        return prjNames;
    }

    /**
     * Converts a stored amount for display by dividing it by 10000 with scale argument 6, which is
     * the reverse of the multiplication in submit.
     */
    private String getMoneyStr(String money) {
        return MoneyUtil.getDivideMoney(money, 10000, 6);
    }

    private void submit() {
        String deviceName = tvDeviceName.getText().toString() + "";
        String deviceModel = tvDeviceModel.getText().toString() + "";
        String deviceCode = tvDeviceCode.getText().toString() + "";
        String deviceAreaCode = tvDeviceAreaCode.getText().toString() + "";
        String intoTime = tvIntoTime.getText().toString() + "";
        String intoMoney = tvIntoMoney.getText().toString() + "";
        String buyTime = tvBuyTime.getText().toString() + "";
        String companyName = tvCompanyName.getText().toString() + "";
        String supplier = tvSupplierName.getText().toString() + "";
        String contractUnit = tvContractUnit.getText().toString() + "";
        String manager = tvManager.getText().toString() + "";
        String operator = tvOperator.getText().toString() + "";
        String phone = tvContactNumber.getText().toString() + "";
        String remark = tvRemark.getText().toString() + "";
        String projectName = tvDbPrj.getText().toString() + "";

        // The checks run in a fixed order and stop at the first empty required field, so only one
        // toast shows at a time. The area code, manager, operator, phone and remark may be left
        // empty.
        if (TextUtils.isEmpty(deviceName)) {
            ToastUtils.showShortToast("请输入设备名称");
            return;
        }
        if (TextUtils.isEmpty(deviceModel)) {
            ToastUtils.showShortToast("请输入设备型号");
            return;
        }
        if (TextUtils.isEmpty(deviceCode)) {
            ToastUtils.showShortToast("请输入设备编号");
            return;
        }
        if (TextUtils.isEmpty(tvBuyMoney.getText().toString())) {
            ToastUtils.showShortToast("请输入购买原值");
            return;
        }
        if (TextUtils.isEmpty(buyTime)) {
            ToastUtils.showShortToast("请选择购买时间");
            return;
        }
        if (TextUtils.isEmpty(intoTime)) {
            ToastUtils.showShortToast("请选择进场时间");
            return;
        }
        if (TextUtils.isEmpty(intoMoney)) {
            ToastUtils.showShortToast("请输入进场价格");
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showShortToast("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(supplier)) {
            ToastUtils.showShortToast("请输入供应商");
            return;
        }
        if (TextUtils.isEmpty(contractUnit)) {
            ToastUtils.showShortToast("请输入合同单位");
            return;
        }
        // The phone number is optional, but when one is entered it must pass
        // PhoneUtils.isPhoneLegal.
        if (!TextUtils.isEmpty(phone)) {
            if (!PhoneUtils.isPhoneLegal(phone)) {
                ToastUtils.showShortToast("请输入正确的操作手联系电话");
                return;
            }
        }
        // The "id" key is what marks the request as an edit. sendPid is added only when the
        // project row has text.
        Map<String, Object> param = new HashMap<>();
        if (id != 0) {
            param.put("id", id);
            if (!TextUtils.isEmpty(projectName)) {
                param.put("sendPid", dbPrjId);
            }
        }
        param.put("uid", mUid);
        param.put("pid", prjId);
        // Every record from this screen is sent with deviceType 0.
        param.put("deviceType", 0);
        param.put("deviceName", deviceName);
        param.put("deviceSpec", deviceModel);
        param.put("entryTime", intoTime);
        if (!TextUtils.isEmpty(tvBuyMoney.getText().toString())) {
            // Converts the displayed amount back to base units, the inverse of getMoneyStr, e.g.
            // 25 becomes 250000.
            param.put("buyAmount", new BigDecimal(tvBuyMoney.getMoneyStr()).multiply(BigDecimal.valueOf(10000)));
        }
        param.put("supportUnit", supplier);
        param.put("contractUnit", contractUnit);
        param.put("manager", manager);
        param.put("controller", operator);
        param.put("controllerTel", phone);
        param.put("remark", remark);
        param.put("InfieldNum", deviceAreaCode);
        param.put("deviceNum", deviceCode);
        if (!TextUtils.isEmpty(buyTime)) {
            param.put("buyTime", buyTime);
        }
        // No emptiness guard is needed here because intoMoney was checked above. new BigDecimal
        // still throws NumberFormatException if getMoneyStr returns a non-decimal string. For
        // example, an entered 3 is sent as 30000.
        param.put("entryAmount", new BigDecimal(tvIntoMoney.getMoneyStr()).multiply(BigDecimal.valueOf(10000)));
        param.put("companyName", companyName);

        // When the presenter succeeds it calls back addSuccessful, which closes the screen.
        mPresenter.add(param);
    }
}
