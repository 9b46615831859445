/*
 * Shows one owned device's details in a list header above its maintenance records, and opens
 * screens to add or edit a record or edit the device. initView reads the device id from the
 * launching Intent, builds the header and adapter, and asks the presenter to load data. The
 * presenter answers through updateDetail, which fills the header, stores the project id and
 * replaces the list rows. An EventBus subscription, registered in initView and removed in
 * onDestroy, reloads the data when another screen posts "maintain_add" or "device_edit_own". prjId
 * is read by every navigation path and is overwritten on each load.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.device.adapter.MainTainAdapter;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceDetail;
import com.zenvevel.projectmanager.activitys.device.entity.Maintain;
import com.zenvevel.projectmanager.activitys.device.presenter.DeviceOwnDetailPresenter;
import com.zenvevel.projectmanager.activitys.device.view.DeviceOwnDetailView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.MoneyUtil;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceOwnDetailActivity extends BaseActivity<DeviceOwnDetailView, DeviceOwnDetailPresenter> implements DeviceOwnDetailView {


    /**
     * Bound by DeviceOwnDetailActivity$$ViewInjector and used as the parent when the header is
     * inflated.
     */
    @InjectView(R.id.list_view)
    RecyclerView listView;

    //头部
    TextView tvDeviceName;
    /**
     * These views belong to the inflated header, not the activity layout, so initHearView assigns
     * them; they stay null until initView has run.
     */
    TextView tvDeviceModel;
    TextView tvDeviceCode;
    TextView tvDeviceAreaCode;
    TextView tvBuyTime;
    TextView tvBuyMoney;
    TextView tvIntoTime;
    TextView tvIntoMoney;
    TextView tvCompanyName;
    TextView tvSupplierName;
    TextView tvContractUnit;
    TextView tvManager;
    TextView tvOperator;
    TextView tvOperatorContactNumber;
    TextView tvRemark;
    MainTainAdapter adapter;
    /**
     * 0 is the default when the Intent has no "id" extra, and in that case initView skips the
     * first load.
     */
    int id;
    /**
     * May come from an optional "prjId" extra, which newIntent never sets, and is replaced by the
     * device's pid on every updateDetail call.
     */
    String prjId;
    /**
     * Built on the first showLoading call and reused after that.
     */
    AlertDialog loading;

    /**
     * Only the device id is passed, so prjId stays null until the first detail load.
     */
    public static Intent newIntent(Activity activity, int id) {
        Intent intent = new Intent(activity, DeviceOwnDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }


    /**
     * Runs on the main thread and reloads with the same uid and id after a record is added or this
     * device is edited; any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String tag) {
        if ("maintain_add".equals(tag) || "device_edit_own".equals(tag)) {
            mPresenter.getInfo(mUid, id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView, so the bus stops calling refresh on a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_device_detail_own;
    }

    @Override
    public void showLoading() {
        // Later calls show the existing dialog again instead of creating a new one.
        if(loading == null){
            loading = CommDialogUtil.showLoadingDialog(this,"正在加载");
        }else{
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        // The null check covers a hide that arrives before any showLoading call.
        if(loading != null){
            loading.dismiss();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mToolTitle.setText("自有设备详情");
        EventBus.getDefault().register(this);

        id = getIntent().getIntExtra("id", 0);
        if (getIntent().hasExtra("prjId")) {
            prjId = getIntent().getStringExtra("prjId");
        }
        // The parent supplies layout params, but attachToRoot is false because the adapter adds
        // the header itself.
        View headerView = getLayoutInflater().inflate(R.layout.header_device_detail_own, (ViewGroup) listView.getParent(), false);
        initHearView(headerView);

        adapter = new MainTainAdapter(new ArrayList<Maintain>());

        listView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        adapter.addHeaderView(headerView);
        // MainTainAdapter marks each row's modify icon as a child click target, so tapping it
        // opens that record in edit mode together with the current id and prjId.
        listView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Maintain maintain = (Maintain) adapter.getItem(position);
                startActivity(AddMaintenanceActivity.newIntent(DeviceOwnDetailActivity.this, id, prjId, maintain, "edit"));
            }
        });
        listView.setAdapter(adapter);
        // With id 0 no request is made and the header stays empty.
        if (id != 0) {
            mPresenter.getInfo(mUid, id);
        }
    }

    private void initHearView(View headerView) {
        tvDeviceName = (TextView) headerView.findViewById(R.id.tv_device_name);
        tvDeviceModel = (TextView) headerView.findViewById(R.id.tv_device_model);
        tvDeviceCode = (TextView) headerView.findViewById(R.id.tv_device_code);
        tvDeviceAreaCode = (TextView) headerView.findViewById(R.id.tv_device_area_code);
        tvBuyTime = (TextView) headerView.findViewById(R.id.tv_buy_time);
        tvBuyMoney = (TextView) headerView.findViewById(R.id.tv_buy_money);
        tvIntoTime = (TextView) headerView.findViewById(R.id.tv_into_time);
        tvIntoMoney = (TextView) headerView.findViewById(R.id.tv_into_money);
        tvCompanyName = (TextView) headerView.findViewById(R.id.tv_company_name);
        tvSupplierName = (TextView) headerView.findViewById(R.id.tv_supplier_name);
        tvContractUnit = (TextView) headerView.findViewById(R.id.tv_contract_unit);
        tvManager = (TextView) headerView.findViewById(R.id.tv_manager);
        tvOperator = (TextView) headerView.findViewById(R.id.tv_operator);
        tvOperatorContactNumber = (TextView) headerView.findViewById(R.id.tv_operator_contact_number);
        tvRemark = (TextView) headerView.findViewById(R.id.tv_remark);

        // Adding passes a null record and an empty mode string, unlike the "edit" mode used for
        // existing rows.
        headerView.findViewById(R.id.btn_add_maintain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddMaintenanceActivity.newIntent(DeviceOwnDetailActivity.this, id, prjId, null, ""));
            }
        });
    }

    @Override
    protected DeviceOwnDetailPresenter initPresenter() {
        return new DeviceOwnDetailPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateDetail(DeviceDetail detail) {
        // Saved here so the add, edit and device-edit screens get the project id even when none
        // was passed in.
        prjId = String.valueOf(detail.getPid());
        tvDeviceName.setText(StringUtils.formateStr(detail.getDeviceName()));
        tvDeviceModel.setText(StringUtils.formateStr(detail.getDeviceSpec()));
        tvDeviceCode.setText(StringUtils.formateStr(detail.getDeviceNum()));
        tvDeviceAreaCode.setText(StringUtils.formateStr(detail.getInfieldNum()));
        tvBuyTime.setText(StringUtils.formateStr(detail.getBuyTime()));
        tvIntoTime.setText(StringUtils.formateStr(detail.getEntryTime()));
        tvCompanyName.setText(StringUtils.formateStr(detail.getCompanyName()));
        tvSupplierName.setText(StringUtils.formateStr(detail.getSupportUnit()));
        tvContractUnit.setText(StringUtils.formateStr(detail.getContractUnit()));
        tvManager.setText(StringUtils.formateStr(detail.getManager()));
        tvOperator.setText(StringUtils.formateStr(detail.getController()));
        tvOperatorContactNumber.setText(StringUtils.formateStr(detail.getControllerTel()));
        tvRemark.setText(StringUtils.formateStr(detail.getRemark()));
        // Both amounts are passed through getDivideMoney with 10000 and 2 and suffixed with 万元
        // (ten thousand yuan), so they display in units of ten thousand.
        tvBuyMoney.setText(MoneyUtil.getDivideMoney(detail.getBuyAmount(), 10000, 2) + "万元");
        tvIntoMoney.setText(MoneyUtil.getDivideMoney(detail.getEntryAmount(), 10000, 2) + "万元");
        // Replaces all maintenance rows, while the header added in initView stays in place.
        adapter.setNewData(detail.getMaintain());
    }

    @OnClick(R.id.btn_edit)
    public void onViewClicked() {
        startActivity(AddOwnDeviceActivity.newIntent(DeviceOwnDetailActivity.this, prjId, id));
        // Closes this screen after the edit screen is started, so going back from that screen does
        // not land here.
        finish();
    }
}
