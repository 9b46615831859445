/*
 * Shows one leased device record, chosen by the int extra "id". initView reads the id, plus an
 * optional "prjId" extra, and asks the presenter to load the record with mUid. The presenter then
 * calls updateDetail, which fills the text views and replaces prjId with the record's project id.
 * The screen is registered on the default EventBus from initView until onDestroy, and a posted
 * "device_edit_lease" string reloads the record. The edit button opens AddLeaseDeviceActivity with
 * prjId and id and then finishes this screen.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceDetail;
import com.zenvevel.projectmanager.activitys.device.presenter.DeviceLeaseDetailPresenter;
import com.zenvevel.projectmanager.activitys.device.view.DeviceLeaseDetailView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.MoneyUtil;
import com.zenvevel.projectmanager.uitls.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceLeaseDetailActivity extends BaseActivity<DeviceLeaseDetailView, DeviceLeaseDetailPresenter> implements DeviceLeaseDetailView {
    @InjectView(R.id.tv_device_name)
    TextView tvDeviceName;
    @InjectView(R.id.tv_device_model)
    TextView tvDeviceModel;
    @InjectView(R.id.tv_use_addr)
    TextView tvUseAddr;
    @InjectView(R.id.tv_into_time)
    TextView tvIntoTime;
    @InjectView(R.id.tv_into_freight)
    TextView tvIntoFreight;
    @InjectView(R.id.tv_exit_time)
    TextView tvExitTime;
    @InjectView(R.id.tv_exit_money)
    TextView tvExitMoney;
    @InjectView(R.id.tv_rent_money)
    TextView tvRentMoney;
    @InjectView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @InjectView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @InjectView(R.id.tv_supplier_contact_number)
    TextView tvSupplierContactNumber;
    @InjectView(R.id.tv_contract_unit)
    TextView tvContractUnit;
    @InjectView(R.id.tv_manager)
    TextView tvManager;
    @InjectView(R.id.tv_operator)
    TextView tvOperator;
    @InjectView(R.id.tv_operator_contact_number)
    TextView tvOperatorContactNumber;
    @InjectView(R.id.tv_remark)
    TextView tvRemark;

    int id;
    String prjId;

    AlertDialog loading;

    /**
     * Only "id" is put into the intent. prjId therefore stays null until updateDetail sets it,
     * unless the caller adds a "prjId" extra itself.
     */
    public static Intent newIntent(Activity context, int id) {
        Intent intent = new Intent(context, DeviceLeaseDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String tag) {
        if ("device_edit_lease".equals(tag)) {
            mPresenter.getInfo(mUid, id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so a closed screen stops receiving
        // refresh events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this also sets the white status bar as a side effect.
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_device_detail_lease;
    }

    @Override
    public void showLoading() {
        // The dialog is created once, on the first call, and every later call shows that same
        // instance again.
        if (null == loading) {
            loading = CommDialogUtil.showLoadingDialog(this, "正在加载");
        } else {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        // Calling this before any showLoading does nothing, because no dialog exists yet.
        if (null != loading) {
            loading.dismiss();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("租赁设备详情");
        EventBus.getDefault().register(this);

        // A missing extra yields 0, which counts as no record. The load is then skipped and the
        // views keep their layout text.
        id = getIntent().getIntExtra("id", 0);
        if (getIntent().hasExtra("prjId")){
            prjId=getIntent().getStringExtra("prjId");
        }

        if(0 != id) {
            mPresenter.getInfo(mUid, id);
        }
    }

    @Override
    protected DeviceLeaseDetailPresenter initPresenter() {
        return new DeviceLeaseDetailPresenter();
    }

    @OnClick(R.id.btn_edit)
    public void onViewClicked(){
        // prjId may still be null here if no extra was given and updateDetail has not yet run.
        // finish removes this screen, so returning from the editor does not land on stale data.
        startActivity(AddLeaseDeviceActivity.newIntent(this,prjId,id));
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void updateDetail(DeviceDetail item) {
        // The record's numeric pid, turned into a string, overrides any prjId taken from the
        // intent, so the edit screen gets the record's own project.
        prjId = String.valueOf(item.getPid());
        tvDeviceName.setText(StringUtils.formateStr(item.getDeviceName()));
        tvDeviceModel.setText(StringUtils.formateStr(item.getDeviceSpec()));
        tvUseAddr.setText(StringUtils.formateStr(item.getUseLocation()));
        tvIntoTime.setText(StringUtils.formateStr(item.getEntryTime()));
        tvExitTime.setText(StringUtils.formateStr(item.getOutTime()));
        tvSupplierName.setText(StringUtils.formateStr(item.getSupportUnit()));
        tvSupplierContactNumber.setText(StringUtils.formateStr(item.getTel()));
        tvContractUnit.setText(StringUtils.formateStr(item.getContractUnit()));
        tvManager.setText(StringUtils.formateStr(item.getManager()));
        tvOperator.setText(StringUtils.formateStr(item.getController()));
        tvOperatorContactNumber.setText(StringUtils.formateStr(item.getControllerTel()));
        tvRemark.setText(StringUtils.formateStr(item.getRemark()));
        // Each amount goes to MoneyUtil.getDivideMoney with divisor 10000 and scale 2, and the
        // result is labelled 万元 (ten-thousand yuan) to match that divisor.
        tvIntoFreight.setText(MoneyUtil.getDivideMoney(item.getFreight(), 10000, 2) + "万元");
        tvExitMoney.setText(MoneyUtil.getDivideMoney(item.getOutAmount(), 10000, 2) + "万元");
        tvRentMoney.setText(MoneyUtil.getDivideMoney(item.getRent(), 10000, 2) + "万元");
        // The total field shows the record's buyAmount as returned and does not add up the
        // freight, exit and rent values above.
        tvTotalMoney.setText(MoneyUtil.getDivideMoney(item.getBuyAmount(), 10000, 2) + "万元");
    }
}
