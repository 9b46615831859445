/*
 * Shows one project's devices as a paged, filterable list with summary totals, and opens the
 * detail and add screens. The SRecyclerView callbacks set page, resetting it to 1 on refresh and
 * advancing it on load-more. Both then call getListData, which packs the current device type, date
 * range and filter texts into a map for the presenter. The presenter answers through updateData
 * with totals, page count and rows, or through showError and showNoNet. Filter-option lookups come
 * back through updateCondition, which opens a picker. Picking a type, filter or date range,
 * receiving an OK result under code 2101, or one of four String flags on EventBus each ends in
 * listView.forceRefresh.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.device.adapter.DeviceAdapter;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceData;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceEntity;
import com.zenvevel.projectmanager.activitys.device.presenter.DeviceListPresenter;
import com.zenvevel.projectmanager.activitys.device.view.DeviceListView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceListActivity extends BaseActivity<DeviceListView, DeviceListPresenter> implements DeviceListView, SRecyclerView.OnRefreshCallBack, SRecyclerView.OnLoadMoreCallBack, BaseQuickAdapter.OnItemClickListener {
    @InjectView(R.id.tv_device_name)
    TextView tvDeviceName;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_device_type)
    TextView tvDeviceType;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.tv_device_company)
    TextView tvDeviceCompany;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.tv_supplier)
    TextView tvSupplier;
    @InjectView(R.id.arrow4)
    ImageView arrow4;
    @InjectView(R.id.layout_top)
    LinearLayout layoutTop;
    @InjectView(R.id.layout_top_condition2)
    LinearLayout layoutTopCondition2;
    @InjectView(R.id.layout_wb1)
    LinearLayout layoutWb1;
    @InjectView(R.id.iv_expand)
    ImageView ivExpand;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.btn_date)
    ImageView btnDate;
    @InjectView(R.id.list_view)
    SRecyclerView listView;
    @InjectView(R.id.tv_wb_num)
    TextView tvWbNum;
    @InjectView(R.id.tv_wb_money)
    TextView tvWbMoney;
    @InjectView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @InjectView(R.id.tv_money)
    TextView tvMoney;

    String prjId;
    AlertDialog dialog, loading;
    DeviceAdapter adapter;
    String startTime;
    String endTime;
    int deviceType;

    /**
     * Dates chosen on the range screen are formatted with this year-month-day pattern before being
     * sent as startTime and endTime.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * page is 1-based. pageCount starts at 1, so until the first response arrives a load-more past
     * page 1 only reports no more.
     */
    int page = 1, pageCount = 1;
    /**
     * Set while a load-more request is out, so that only its failure takes page back. A failed
     * filter-option request also ends in showError or showNoNet.
     */
    boolean loadingMore;

    /**
     * initView reads prjId only if the extra exists; otherwise prjId stays null and is sent as pid
     * and passed to the add screens as null.
     */
    public static Intent newInstance(Activity activity, String prjId) {
        Intent i = new Intent(activity, DeviceListActivity.class);
        i.putExtra("prjId", prjId);
        return i;
    }

    /**
     * Any String posted on the default EventBus reaches this method on the main thread. Only the
     * four listed flags refresh the list; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String flag) {
        if ("device_add".equals(flag)
                || "device_edit_lease".equals(flag)
                || "device_edit_own".equals(flag)
                || "maintain_add".equals(flag)
        ) {
            listView.forceRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Reads the row from this.adapter, the activity's DeviceAdapter, not from the listener's
        // parameter. Type 0 opens the own-device detail screen and any other type opens the lease
        // detail screen.
        DeviceEntity entity = this.adapter.getData().get(i);
        if (entity.getDeviceType() == 0) {
            startActivity(DeviceOwnDetailActivity.newIntent(this, entity.getId()));
        } else {
            startActivity(DeviceLeaseDetailActivity.newIntent(this, entity.getId()));
        }
    }

    @Override
    protected int getLayoutId() {
        // Setting the status bar here is a side effect of supplying the layout id.
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_device_list;
    }

    @Override
    public void showLoading() {
        // The loading dialog is created once and reused by later calls.
        if (loading == null) {
            loading = CommDialogUtil.showLoadingDialog(this, "正在加载");
        } else {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loading != null) loading.dismiss();
    }

    /**
     * Filters are read from the TextViews' current text, so whatever a picker left there, or the
     * empty string after a type switch, is what the request carries. startTime and endTime are
     * empty until a range is chosen.
     */
    private void getListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", mUid);
        map.put("pid", prjId);
        map.put("page", page);

        map.put("deviceType", deviceType);

        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("deviceName", tvDeviceName.getText().toString());
        map.put("companyName", tvDeviceCompany.getText().toString());
        map.put("supportUnit", tvSupplier.getText().toString());

        mPresenter.getData(map);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("prjId")) {
            prjId = getIntent().getStringExtra("prjId");
        }
        // Initial state: the expand icon is unselected, no date range is set and type index 0 is
        // selected. Index 0 is the type onItemClick and switchDeviceTypeHandle treat as own
        // devices.
        ivExpand.setSelected(false);
        startTime = "";
        endTime = "";
        tvTime.setText("请选择日期段");
        deviceType = 0;
        tvDeviceType.setText(getResources().getStringArray(R.array.device_type)[deviceType]);

        // The adapter starts empty; rows arrive only through listView.notifyData in updateData.
        adapter = new DeviceAdapter(new ArrayList<>());
        listView.setLayoutManager(new LinearLayoutManager(getBaseContext()))
                .setAdapter(adapter)
                .setOnLoadMoreCallBack(this)
                .setOnRefreshCallBack(this)
                .setOnItemClickListener(this)
                .load(true);

    }

    @Override
    protected DeviceListPresenter initPresenter() {
        return new DeviceListPresenter();
    }

    @Override
    public void showError() {
        // Only a failed load-more takes page back. For example, if a load of page 3 fails, page
        // returns to 2 and the next load-more asks for 3 again. A failed refresh leaves page at 1.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        listView.loadFail();
    }

    @Override
    public void showNoNet() {
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        listView.loadFail();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the check. With pageCount 3, page 2 becomes 3 and is requested.
        // From page 3 it becomes 4, which exceeds pageCount, so no request is sent and the list is
        // marked as having no more.
        page++;
        if (page <= pageCount) {
            loadingMore = true;
            getListData();
        } else {
            listView.setNoMore();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing loadingMore here stops a refresh failure from also taking page below 1.
        page = 1;
        loadingMore = false;
        getListData();
    }

    @OnClick({R.id.tv_device_type, R.id.tv_device_company, R.id.tv_supplier,
            R.id.tv_device_name, R.id.btn_date, R.id.btn_add, R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_device_type:
                // pos indexes R.array.device_type. Choosing the current type does nothing.
                // Otherwise the other filters are cleared first and deviceType is updated, so the
                // refresh request uses the new type with empty filters.
                DataPickerUtils.showDataDialog(this, tvDeviceType, arrow2,
                        Arrays.asList(getResources().getStringArray(R.array.device_type)), pos -> {
                            if (pos == deviceType) return;
                            switchDeviceTypeHandle(pos);
                            deviceType = pos;
                            listView.forceRefresh();
                        });
                break;
            case R.id.tv_device_name:
                // The number tells which option list to fetch; updateCondition maps 0, 1 and 2
                // back to device name, company and supplier.
                mPresenter.getCondition(0, mUid, prjId, deviceType);
                break;
            case R.id.tv_device_company:
                mPresenter.getCondition(1, mUid, prjId, deviceType);
                break;
            case R.id.tv_supplier:
                mPresenter.getCondition(2, mUid, prjId, deviceType);
                break;

            case R.id.btn_date:
                // Request code 2001 is the one onActivityResult reads the chosen range under.
                startActivityForResult(RangeDateActivity.newIntent(this), 2001);
                break;

            case R.id.btn_add:
                showDialog();
                break;
            case R.id.iv_expand:
                // The icon state comes from visibility before the toggle: a visible top layout is
                // about to hide, so the icon is unselected.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }
                HiddenAnimUtils.newInstance(getBaseContext(), layoutTop).toggle();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            // startTime and endTime are stored on every OK result, but the label and the refresh
            // happen only when range_date is non-null.
            startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
            endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
            String date = data.getStringExtra("range_date");
            if (date != null) {
                tvTime.setText(date);
                listView.forceRefresh();
            }
        } else if (requestCode == 2101 && resultCode == Activity.RESULT_OK) {
            listView.forceRefresh();
        }
    }

    private void showDialog() {
        // Built lazily once. The button lambdas refer to the dialog field, which is assigned
        // before either button can be tapped.
        if (dialog == null) {
            View v = getLayoutInflater().inflate(R.layout.dialog_device_add_select, null);
            v.findViewById(R.id.btn_device_own).setOnClickListener(v1 -> {
                dialog.dismiss();
                startActivity(AddOwnDeviceActivity.newIntent(this, prjId));
            });
            v.findViewById(R.id.btn_device_lease).setOnClickListener(v1 -> {
                dialog.dismiss();
                startActivity(AddLeaseDeviceActivity.newIntent(this, prjId));
            });
            dialog = CommDialogUtil.showBasicCustomDialog(this, v, true,
                    ConvertUtils.dp2px(200), ConvertUtils.dp2px(160), Gravity.CENTER, 1.0f, 0.5f);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void switchDeviceTypeHandle(int pos) {
        // Types other than 0 hide the second condition row while keeping its space (INVISIBLE) and
        // remove the maintenance layout entirely (GONE). The three text filters are cleared
        // because their options are fetched per device type.
        boolean isOwnDevice = pos == 0;
        layoutTopCondition2.setVisibility(isOwnDevice ? View.VISIBLE : View.INVISIBLE);
        layoutWb1.setVisibility(isOwnDevice ? View.VISIBLE : View.GONE);

        tvDeviceCompany.setText("");
        tvSupplier.setText("");
        tvDeviceName.setText("");
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void updateData(DeviceData<DeviceEntity> data) {
        // pageCount bounds later load-more calls. Clearing loadingMore means a later error is not
        // treated as a failed load-more.
        pageCount = data.getTotalPage();
        loadingMore = false;

        // Counts get a unit character appended and amounts go through getMoneyStr, so the server
        // strings must parse as decimals.
        tvWbNum.setText(data.getMaintainTotal() + "次");
        tvWbMoney.setText(getMoneyStr(data.getMaintainAmount()));
        tvMoney.setText(getMoneyStr(data.getTotalAmount()));
        tvDeviceNum.setText(data.getTotalNum() + "台");

        listView.notifyData(data.getList());
    }

    /**
     * 大于等于1万时以万元为单位并保留2位小数
     */
    private String getMoneyStr(String numStr) {
        // A non-numeric string makes the BigDecimal constructor throw. For example, "12345.678"
        // becomes 1.23 with the ten-thousand unit (12345.678 / 10000 rounded HALF_UP to two
        // places), while "9999.5" is returned as is with the plain unit.
        BigDecimal money = new BigDecimal(numStr);
        if (money.doubleValue() >= 10000) {
            money = money.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP);
            return money.toString() + "万元";
        } else {
            return money.toString() + "元";
        }
    }

    @Override
    public void updateCondition(int which, List<String> list) {
        TextView tv;
        ImageView arrow;
        // Any value other than 0 or 1 falls to the supplier filter.
        if (which == 0) {
            tv = tvDeviceName;
            arrow = arrow1;
        } else if (which == 1) {
            tv = tvDeviceCompany;
            arrow = arrow3;
        } else {
            tv = tvSupplier;
            arrow = arrow4;
        }
        // The chosen option goes to the picker along with its text view; the refresh then rebuilds
        // the request from that view's text in getListData.
        DataPickerUtils.showDataDialog(this, tv, arrow, list, pos -> {
            listView.forceRefresh();
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so this destroyed activity stops receiving
        // refresh flags.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
