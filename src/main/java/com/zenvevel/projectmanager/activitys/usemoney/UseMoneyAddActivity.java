/*
 * Runs the screen that creates or re-submits a spending request. The user picks a project, a
 * process type, a company department and a payee company, then enters a reason, a total, a payable
 * time, payment rows and images, and submits. Setup happens in a fixed order: initView asks the
 * presenter for project names, invoice units and bank info; setBankCardInfo builds the row list;
 * only after that, for a re-application (aid not -1), is the old request fetched and copied into
 * the form by setReapplyPayApprovalInfoData. The presenter answers through the UseMoneyAddView
 * callbacks. The form state lives in the position, id and flag fields, which both the pickers and
 * these callbacks read. submitUseMoney checks fields in order, turns the path choice into an
 * atype_c code, converts rows to JSON and, after confirmation, sends everything to
 * getAddPayApprovalNew.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.usemoney.adapter.EachMoneyAdapter;
import com.zenvevel.projectmanager.activitys.usemoney.entity.BankCardEntity;
import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailEntity;
import com.zenvevel.projectmanager.activitys.usemoney.presenter.UseMoneyAddPresenter;
import com.zenvevel.projectmanager.activitys.usemoney.view.UseMoneyAddView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the screen and as the view interface its presenter reports to. Every set...Data
 * method below is a presenter callback, not something the screen calls itself.
 */
public class UseMoneyAddActivity extends BaseActivity<UseMoneyAddView, UseMoneyAddPresenter> implements UseMoneyAddView {
    @Override
    public void showLoading() {
        showLoadingDialogNoMsg();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_money_add;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the image picker, so images picked in another activity
        // reach it; the picker decides what to do with each request code.
        imagePicker.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the in-flight requests by tag so their callbacks do not touch this finished
        // screen. Only these three tags are cancelled here.
        RxApiManager.get().cancel("getProjectName");
        RxApiManager.get().cancel("getInvoiceUnitList");
        RxApiManager.get().cancel("getAddPayApproval");
    }

    private String flag = "";
    private int type = 0;
    @InjectView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @InjectView(R.id.tv_pay_name)
    TextView tvPayName;
    @InjectView(R.id.arrow4)
    ImageView arrow4;
    @InjectView(R.id.tv_pay_path)
    TextView tvPayPath;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.layout_fzr)
    LinearLayout layoutFzr;
    @InjectView(R.id.layout_company_part)
    LinearLayout layoutCompanyPart;
    @InjectView(R.id.tv_company_part)
    TextView tvCompanyPart;
    @InjectView(R.id.view_company_part)
    View viewCompanyPart;
    @InjectView(R.id.arrow5)
    ImageView arrow5;
    @InjectView(R.id.rb_type1)
    RadioButton rbType1;
    @InjectView(R.id.rb_type2)
    RadioButton rbType2;
    @InjectView(R.id.rb_type3)
    RadioButton rbType3;
    @InjectView(R.id.radio_group_type)
    RadioGroup radioGroupType;
    @InjectView(R.id.tv_pay_time)
    TextView tvPayTime;
    @InjectView(R.id.tv_principal)
    TextView tvPrincipal;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.layout_fee)
    LinearLayout layoutFee;
    @InjectView(R.id.view_fee)
    View viewFee;
    @InjectView(R.id.rb_fee1)
    RadioButton rbFee1;
    @InjectView(R.id.rb_fee2)
    RadioButton rbFee2;
    @InjectView(R.id.radio_group_fee)
    RadioGroup radioGroupFee;
    @InjectView(R.id.tv_reason)
    TextView tvReason;
    @InjectView(R.id.et_pay_reason)
    EditText etPayReason;
    @InjectView(R.id.tv_company)
    TextView tvCompany;
    @InjectView(R.id.tv_pay_company)
    TextView tvPayCompany;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.et_pay_money)
    EditText etPayMoney;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.et_pay_remark)
    EditText etPayRemark;
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;

    @Override
    protected UseMoneyAddPresenter initPresenter() {
        // The base class uses this presenter as mPresenter, which every data request below goes
        // through.
        return new UseMoneyAddPresenter();
    }

    /**
     * Both stay null until setBankCardInfo runs initRecyclerView. The methods that touch the
     * adapter either return early when it is null or are reached only after that callback.
     */
    private EachMoneyAdapter adapter;
    /**
     * Holds the rows handed to the adapter. It is seeded with one empty row for a new request, and
     * filled from the server for a re-application.
     */
    private List<UseMoneyDetailEntity.PayDataBean> listEach;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        mToolTitle.setText("发起用款申请");

        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("提交");

        // The fee choice starts hidden. It appears only when the process type "财务" is picked or
        // restored.
        layoutFee.setVisibility(View.GONE);
        viewFee.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // An aid of -1, whether the extra is absent or there are no extras at all, means a new
            // request. Any other value makes setBankCardInfo fetch that request for
            // re-application.
            aid = bundle.getInt("aid", -1);
        }

        // Besides renaming labels, the chosen type decides the row layout. rb_type1 is also the
        // only type that shows the principal row, which is why submit requires a principal only
        // for the two row types that rb_type1 produces.
        radioGroupType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_type1:
                    tvReason.setText("付款事由");
                    tvCompany.setText("付款公司");
                    tvMoney.setText("付款总额");
                    layoutFzr.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_type2:
                    tvReason.setText("共享事由");
                    tvCompany.setText("付款单位");
                    tvMoney.setText("共享总额");
                    layoutFzr.setVisibility(View.GONE);
                    break;
                case R.id.rb_type3:
                    tvReason.setText("付款事由");
                    tvCompany.setText("付款公司");
                    tvMoney.setText("付款总额");
                    layoutFzr.setVisibility(View.GONE);
                    break;
            }

            // Runs after every type change, because the row type depends on both this radio choice
            // and the process type.
            switchAdapterItemType();

        });

        etPayMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // no leading zeros unless followed by a decimal point
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    etPayMoney.setText(s.subSequence(0, 1));
                    etPayMoney.setSelection(1);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both lists are requested up front so the pickers can open at once. The click handlers
        // request again when a list is still empty.
        mPresenter.getProjectName(mUid, false);
        mPresenter.getInvoiceUnitList(mUid, false, tvPayCompany);

        //获取银行卡信息
        mPresenter.getBankInfo(mUid);
    }


    @OnClick({R.id.tv_pay_name, R.id.tv_pay_path, R.id.tv_pay_time, R.id.tv_pay_company, R.id.tv_company_part, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_name:
                // If no names have arrived yet, this asks for them again (passing true) and sets
                // isHasPName. setProjectNameData then opens the picker itself when the data comes
                // back.
                if (mapPName.size() == 0) {
                    mPresenter.getProjectName(mUid, true);
                    isHasPName = true;
                    return;
                }
                DataPickerUtils.showDataDialog(this, tvPayName, arrow1, mapPName.get("listPname"), currentPnamePos, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        currentPnamePos = position;
                        // objectId is looked up in listPid at the same index as the chosen name.
                        // This relies on the two lists being built in step in setProjectNameData.
                        objectId = (Integer) mapPName.get("listPid").get(currentPnamePos);
                    }
                });
                break;
            case R.id.tv_pay_path:
                DataPickerUtils.showDataDialog(this, tvPayPath, arrow4,
                        Arrays.asList(
                                getResources().getStringArray(R.array.apply_path_type)
                        ),
                        currentPathPostion, new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int position) {
                                currentPathPostion = position;
                                // The branch follows the label now shown in tvPayPath, not the
                                // position, so the labels in apply_path_type must match these
                                // literals.
                                if (tvPayPath.getText().toString().trim().equals("财务")) {
                                    layoutFee.setVisibility(View.VISIBLE);
                                    viewFee.setVisibility(View.VISIBLE);
                                    rbFee1.setChecked(true);
                                    rbFee2.setChecked(false);
                                    // Picking "财务" always resets the fee choice to rbFee1, which
                                    // gives code 2. submitUseMoney reads the radio again, so a
                                    // later change to rbFee2 gives 1.
                                    atype_c = rbFee1.isChecked() ? 2 : 1;
                                } else {
                                    layoutFee.setVisibility(View.GONE);
                                    viewFee.setVisibility(View.GONE);
                                    if (tvPayPath.getText().toString().trim().equals("公司")) {
                                        layoutCompanyPart.setVisibility(View.VISIBLE);
                                        viewCompanyPart.setVisibility(View.VISIBLE);
                                    } else {
                                        // Any path other than "公司" clears the department text.
                                        // submitUseMoney then skips the department check, and an
                                        // earlier department cannot leak into the code.
                                        tvCompanyPart.setText("");
                                        layoutCompanyPart.setVisibility(View.GONE);
                                        viewCompanyPart.setVisibility(View.GONE);
                                    }
                                }

                                // Called because choosing or leaving "物资" changes the row type
                                // when rb_type1 is checked.
                                switchAdapterItemType();
                            }
                        });
                break;
            case R.id.tv_pay_time:
                TimeDialogUtils.showTimeDialog2(this, tvPayTime, arrow2, times, new TimeDialogUtils.DateSelectedListener1() {
                    @Override
                    public void onDateSelected(int[] times1) {
                        // Only the raw picker values are kept here. submitUseMoney builds the
                        // payTime string from them, and isChooseTime tells it to.
                        times = times1;
                        isChooseTime = true;
                    }
                });
                break;
            case R.id.tv_pay_company:
                if (listCompany.size() == 0) {
                    mPresenter.getInvoiceUnitList(mUid, false, tvPayCompany);
                    isHasCompany = true;
                    // Clearing pendingCompanyEntity means the picker that setInvoiceUnitListData
                    // opens after the reload fills only the top-level company field and writes to
                    // no row.
                    pendingCompanyEntity = null;
                    ToastSelfUtils.showToastMeassge("暂无相关单位数据");
                    return;
                }
                DataPickerUtils.showDataDialog(this, tvPayCompany, arrow3, listCompany, currentCompanyPos, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        currentCompanyPos = position;
                    }
                });
                break;
            case R.id.tv_company_part:
                DataPickerUtils.showDataDialog(this, tvCompanyPart, arrow5,
                        Arrays.asList(
                                getResources().getStringArray(R.array.apply_company_part)
                        ),
                        currentCompanyPostion, new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int position) {
                                currentCompanyPostion = position;
                            }
                        });
                break;
            case R.id.tv_toolbar_right:
                submitUseMoney();
                break;
        }

    }


    /**
     * 用款总额部分的供应商名称选择
     */
    private void showAdapterCompany(TextView tvPayCompany, UseMoneyDetailEntity.PayDataBean entity) {
        if (listCompany.size() == 0) {
            mPresenter.getInvoiceUnitList(mUid, false, tvPayCompany);
            isHasCompany = true;
            // The row is remembered so that the picker opened after the reload still writes the
            // chosen name into this row.
            pendingCompanyEntity = entity;
            ToastSelfUtils.showToastMeassge("暂无相关单位数据");
            return;
        }
        DataPickerUtils.showDataDialog(this, tvPayCompany, arrow3, listCompany, currentCompanyPos, new DataPickerUtils.DataSelectedListener() {
            @Override
            public void onDataSelected(int position) {
                currentCompanyPos = position;
                entity.setPayFor(tvPayCompany.getText().toString());
            }
        });
    }


    /**
     * 初始化recycleView
     */
    private void initRecyclerView() {
        // Built only from setBankCardInfo, so the adapter and listEach exist before any
        // re-application data is copied in.
        adapter = new EachMoneyAdapter(this);
        adapter.setCallback(new EachMoneyAdapter.Callback() {
            @Override
            public void onCompanyClick(TextView view, UseMoneyDetailEntity.PayDataBean entity) {
                showAdapterCompany(view, entity);
            }
        });
        listEach = new ArrayList<>();
        // Vertical scrolling is turned off and nested scrolling is disabled, so the list itself
        // never scrolls.
        recyclerView.setLayoutManager(new LinearLayoutManager(UseMoneyAddActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setRecItemClick(new RecyclerItemCallback<UseMoneyDetailEntity.PayDataBean, RecyclerView.ViewHolder>() {
            @Override
            public void onItemClick(int position, UseMoneyDetailEntity.PayDataBean model, int tag, RecyclerView.ViewHolder holder) {
                // The tag tells the adapter's add and remove controls apart. 0 appends an empty
                // row and 1 removes the row at the given position.
                if (tag == 0) {//添加
                    adapter.addItem(new UseMoneyDetailEntity.PayDataBean());
                } else if (tag == 1) {
                    adapter.removeItem(position);
                }
            }
        });

        //用款详情数据
        if (aid == -1) {
            // For a new request, listPic gets one null entry, and the adapter gets one empty row
            // so the form is never shown without a payment row. For a re-application this stays
            // empty until the server data is copied in.
            listPic.add(null);
            listEach.add(new UseMoneyDetailEntity.PayDataBean());
            adapter.setData(listEach);
        }

        recyclerView.setAdapter(adapter);

    }


    /**
     * Maps "listPid" to the project ids and "listPname" to the names. The two lists run in step,
     * so index i in one belongs to index i in the other. The map is empty until the first
     * response.
     */
    private HashMap<String, List> mapPName = new HashMap<>();   //1 项目名称
    /**
     * Every -1 position here means nothing is picked yet. It is also the value the pickers get for
     * no preselection.
     */
    private int currentPnamePos = -1;


    /**
     * These are indexes into the apply_path_type and apply_company_part resource arrays.
     */
    private int currentPathPostion = -1;    //2 流程类型
    private int currentCompanyPostion = -1;    //3 公司部门


    private int aid = -1;
    /**
     * This is the project id sent on submit. It is set by the project picker, by the name match in
     * setProjectNameData, or by the re-application data.
     */
    private int objectId = -1;
    /**
     * This code is sent as the request category. 1 or 2 means "财务" (2 when rbFee1 is checked), 10
     * means "物资", 20 means "工程", and 30 to 36 means "公司" by department. submitUseMoney computes it
     * and setReapplyPayApprovalInfoData reverses it.
     */
    private int atype_c = -1;

    private boolean isChooseTime;
    private int[] times;

    @Override
    public void setProjectNameData(ProjectEntity projectEntity) {

        mapPName.clear();
        List<Integer> pids = new ArrayList<>();
        List<String> pnames = new ArrayList<>();
        for (int i = 0; i < projectEntity.getList().size(); i++) {
            // Integer.parseInt throws NumberFormatException if an id is not numeric, so every id
            // here has to be a decimal integer string.
            pids.add(Integer.parseInt(projectEntity.getList().get(i).getId()));
            pnames.add(projectEntity.getList().get(i).getName());
        }

        mapPName.put("listPid", pids);
        mapPName.put("listPname", pnames);

        // When a name is already shown but has no position, as after re-application, its index is
        // found here. Example: names ["A","B"] with "B" shown give currentPnamePos 1 and objectId
        // set to the second id.
        if (!TextUtils.isEmpty(tvPayName.getText().toString().trim()) && currentPnamePos == -1) {
            String pname = tvPayName.getText().toString();
            for (int i = 0; i < mapPName.get("listPname").size(); i++) {
                if (pname.equals(mapPName.get("listPname").get(i))) {
                    currentPnamePos = i;
                    objectId = (Integer) mapPName.get("listPid").get(i);
                    break;
                }
            }

        }
        //判断是否弹出窗口
        if (isHasPName) {
            isHasPName = false;
            DataPickerUtils.showDataDialog(this, tvPayName, arrow1, mapPName.get("listPname"), currentPnamePos, new DataPickerUtils.DataSelectedListener() {
                @Override
                public void onDataSelected(int position) {
                    currentPnamePos = position;
                    objectId = (Integer) mapPName.get("listPid").get(currentPnamePos);
                }
            });
        }

    }

    /**
     * These flags mark a click that arrived before its list had loaded. Each load callback checks
     * its flag once and clears it.
     */
    private boolean isHasPName = false;//是否点击过项目名称的选择
    private boolean isHasCompany = false;//是否点击过公司的选择
    private UseMoneyDetailEntity.PayDataBean pendingCompanyEntity;

    /**
     * Holds the invoice unit names offered by the company pickers. It is rebuilt from scratch on
     * every response.
     */
    private List<String> listCompany = new ArrayList<>();
    private int currentCompanyPos = -1;

    @Override
    public void setInvoiceUnitListData(InvoiceUnitEntity invoiceUnitEntity, TextView tv) {
        listCompany.clear();
        for (int i = 0; i < invoiceUnitEntity.getList().size(); i++) {
            listCompany.add(invoiceUnitEntity.getList().get(i).getInvoiceUnit());
        }
        // Like the project match above, this preselects an already shown company by its text. It
        // runs only while no position is set, so an earlier pick is never overwritten.
        if (!TextUtils.isEmpty(tv.getText().toString().trim()) && currentCompanyPos == -1) {
            String company = tv.getText().toString();
            for (int i = 0; i < listCompany.size(); i++) {
                if (company.equals(listCompany.get(i))) {
                    currentCompanyPos = i;
                    break;
                }
            }

        }
        //判断是否弹出窗口
        if (isHasCompany) {
            isHasCompany = false;
            // The pending row is taken into a local and cleared before the dialog opens, so a
            // later reload cannot write into the same row again.
            final UseMoneyDetailEntity.PayDataBean entity = pendingCompanyEntity;
            pendingCompanyEntity = null;
            DataPickerUtils.showDataDialog(this, tv, arrow3, listCompany, currentCompanyPos, new DataPickerUtils.DataSelectedListener() {
                @Override
                public void onDataSelected(int position) {
                    currentCompanyPos = position;
                    if (entity != null) {
                        entity.setPayFor(tv.getText().toString());
                    }
                }
            });
        }
    }

    /**
     * 提交用款
     */
    private void submitUseMoney() {

        // If the bank info callback has not run yet, there are no rows and nothing is submitted;
        // the tap is silently ignored.
        if (adapter == null) {
            return;
        }

        EachMoneyAdapter.EachMoneyType type1 = adapter.getType();

        String pName = tvPayName.getText().toString();
        String payPath = tvPayPath.getText().toString();
        String companyPart = tvCompanyPart.getText().toString().trim();

        // payTime keeps a value already set by re-application, which is the server's raw time.
        // Otherwise it starts from the displayed text, and a picked time replaces it further down.
        if (TextUtils.isEmpty(payTime)) {
            payTime = tvPayTime.getText().toString();
        }

        String reason = etPayReason.getText().toString();
        String company = tvPayCompany.getText().toString();
        String payAmount = etPayMoney.getText().toString();
        String principal = tvPrincipal.getText().toString();
        // This local shadows the field. It maps the checked radio to 0, 1 or 2 and falls back to 2
        // when neither of the first two is checked.
        int type = 0;
        if (rbType1.isChecked()) {
            type = 0;
        } else if (rbType2.isChecked()) {
            type = 1;
        } else {
            type = 2;
        }
        String remark = "" + etPayRemark.getText().toString();

        // The checks run in order and stop at the first failure, with one toast. So the user sees
        // one missing field at a time, top to bottom.
        if (TextUtils.isEmpty(pName)) {
            ToastSelfUtils.showToastMeassge("请选择项目");
            return;
        }
        if (TextUtils.isEmpty(payPath)) {
            ToastSelfUtils.showToastMeassge("请选择流程类型");
            return;
        }
        if (!TextUtils.isEmpty(payPath) && payPath.equals("公司") && TextUtils.isEmpty(companyPart)) {
            ToastUtils.showShortToast("请选择公司部门");
            return;
        }
        // An unmatched path keeps whatever atype_c already held. A "公司" department that matches
        // none of the labels stays at 30. Example: "公司" with "办公室" gives 32.
        if (payPath.equals("财务")) {
            atype_c = rbFee1.isChecked() ? 2 : 1;
        } else if (payPath.equals("物资")) {
            atype_c = 10;
        } else if (payPath.equals("工程")) {
            atype_c = 20;
        } else if (payPath.equals("公司")) {
            atype_c = 30;
            if (companyPart.equals("通用")) {
                atype_c = 30;
            } else if (companyPart.equals("法务部")) {
                atype_c = 31;
            } else if (companyPart.equals("办公室")) {
                atype_c = 32;
            } else if (companyPart.equals("人力资源")) {
                atype_c = 33;
            } else if (companyPart.equals("项目管家AI中心")) {
                atype_c = 34;
            } else if (companyPart.equals("大媒体中心")) {
                atype_c = 35;
            } else if (companyPart.equals("大数据")) {
                atype_c = 36;
            }

        }

        // These two row types come only from rb_type1, which is the only type that shows the
        // principal row.
        if ((type1 == EachMoneyAdapter.EachMoneyType.TYPE_FKSQ_WZ
                || type1 == EachMoneyAdapter.EachMoneyType.TYPE_FKSQ_QT)
                && TextUtils.isEmpty(principal)) {
            ToastSelfUtils.showToastMeassge("请输入负责人");
            return;
        }
        if (TextUtils.isEmpty(payTime)) {
            ToastSelfUtils.showToastMeassge("请选择需支付时间");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            if (!rbType2.isChecked()) {
                ToastSelfUtils.showToastMeassge("请输入付款事由");
            } else {
                ToastSelfUtils.showToastMeassge("请输入共享事由");
            }
            return;
        }
        if (TextUtils.isEmpty(company)) {
            if (!rbType2.isChecked()) {
                ToastSelfUtils.showToastMeassge("请选择付款公司");
            } else {
                ToastSelfUtils.showToastMeassge("请选择付款单位");
            }
            return;
        }
        if (TextUtils.isEmpty(payAmount)) {
            if (!rbType2.isChecked()) {
                ToastSelfUtils.showToastMeassge("请输入付款总额");
            } else {
                ToastSelfUtils.showToastMeassge("请输入共享总额");
            }
            return;
        }

        // Builds the time as year-month-day hour:minute:00, with month, day, hour and minute
        // padded to two digits. For example, month 3 and minute 7 become "03" and "07". Any
        // exception while reading times, such as a shorter array, stops the submit with a toast.
        if (isChooseTime) {
            try {
                payTime = times[0] + "-" + String.format(Locale.CHINA, "%02d", times[1]) + "-"
                        + String.format(Locale.CHINA, "%02d", times[2]) + " "
                        + String.format(Locale.CHINA, "%02d", times[3]) + ":"
                        + String.format(Locale.CHINA, "%02d", times[4]) + ":00";
            } catch (Exception e) {
                e.printStackTrace();
                ToastSelfUtils.showToastMeassge("需支付时间错误");
                return;
            }

        }


        // Rows are checked and converted one by one. A failed check returns from submitUseMoney,
        // so nothing is sent, and row numbers in the messages start at 1.
        List<UseMoneyDetailEntity.PayDataBean> dataSource = adapter.getDataSource();
        JSONArray array = new JSONArray();


        switch (type1) {
            case TYPE_ZJGX:
                for (int i = 0; i < dataSource.size(); i++) {
                    try {
                        JSONObject object = new JSONObject();
                        // TYPE_ZJGX needs the payment method, amount, payee, account number and
                        // bank for every row.
                        if (TextUtils.isEmpty(dataSource.get(i).getPayType())) {
                            ToastSelfUtils.showToastMeassge("请选择第" + (i + 1) + "笔付款方式");
                            return;
                        }
                        if (TextUtils.isEmpty(String.valueOf(dataSource.get(i).getPayAmount()))) {
                            ToastSelfUtils.showToastMeassge("第" + (i + 1) + "笔付款金额请填写完整");
                            return;
                        }
                        if (TextUtils.isEmpty(dataSource.get(i).getPayFor())) {
                            ToastSelfUtils.showToastMeassge("第" + (i + 1) + "笔收款人请填写完整");
                            return;
                        }
                        if (TextUtils.isEmpty(dataSource.get(i).getBankNum())) {
                            ToastSelfUtils.showToastMeassge("第" + (i + 1) + "笔收款账号请填写完整");
                            return;
                        }
                        if (TextUtils.isEmpty(dataSource.get(i).getBankLoc())) {
                            ToastSelfUtils.showToastMeassge("第" + (i + 1) + "笔开户银行请填写完整");
                            return;
                        }


                        object.put("payAmount", BigDecimal.valueOf(dataSource.get(i).getPayAmount()));
                        object.put("payType", dataSource.get(i).getPayType());
                        object.put("payFor", dataSource.get(i).getPayFor());
                        object.put("bankNum", dataSource.get(i).getBankNum());
                        object.put("bankLoc", dataSource.get(i).getBankLoc());
                        object.put("paid", dataSource.get(i).getPaid());
                        object.put("not_paid", dataSource.get(i).getNot_paid());
                        object.put("pay_cause", dataSource.get(i).getPay_cause());
                        object.put("remark", dataSource.get(i).getRemark());

                        array.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case TYPE_ZJJH:
                for (int i = 0; i < dataSource.size(); i++) {
                    try {
                        JSONObject object = new JSONObject();
                        // TYPE_ZJJH asks for the payment item (pay_cause) instead of the bank
                        // fields. Every row is still sent with the same nine keys.
                        if (TextUtils.isEmpty(dataSource.get(i).getPayType())) {
                            ToastSelfUtils.showToastMeassge("请选择第" + (i + 1) + "笔付款方式");
                            return;
                        }
                        if (TextUtils.isEmpty(String.valueOf(dataSource.get(i).getPayAmount()))) {
                            ToastSelfUtils.showToastMeassge("第" + (i + 1) + "笔计划支付金额请填写完整");
                            return;
                        }
                        if (TextUtils.isEmpty(dataSource.get(i).getPayFor())) {
                            ToastSelfUtils.showToastMeassge("第" + (i + 1) + "笔收款方请填写完整");
                            return;
                        }
                        if (TextUtils.isEmpty(dataSource.get(i).getPay_cause())) {
                            ToastSelfUtils.showToastMeassge("第" + (i + 1) + "笔付款事项请填写完整");
                            return;
                        }

                        object.put("payAmount", BigDecimal.valueOf(dataSource.get(i).getPayAmount()));
                        object.put("payType", dataSource.get(i).getPayType());
                        object.put("payFor", dataSource.get(i).getPayFor());
                        object.put("bankNum", dataSource.get(i).getBankNum());
                        object.put("bankLoc", dataSource.get(i).getBankLoc());
                        object.put("paid", dataSource.get(i).getPaid());
                        object.put("not_paid", dataSource.get(i).getNot_paid());
                        object.put("pay_cause", dataSource.get(i).getPay_cause());
                        object.put("remark", dataSource.get(i).getRemark());

                        array.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case TYPE_FKSQ_WZ:
                for (int i = 0; i < dataSource.size(); i++) {
                    try {
                        JSONObject object = new JSONObject();
                        // These messages carry no row number, because switchAdapterItemType cuts
                        // this type down to its first row. The already paid and still unpaid
                        // amounts are also checked here.
                        if (TextUtils.isEmpty(dataSource.get(i).getPayType())) {
                            ToastSelfUtils.showToastMeassge("请选择付款方式");
                            return;
                        }
                        if (TextUtils.isEmpty(String.valueOf(dataSource.get(i).getPayAmount()))) {
                            ToastSelfUtils.showToastMeassge("支付金额请填写完整");
                            return;
                        }
                        if (TextUtils.isEmpty(String.valueOf(dataSource.get(i).getPaid()))) {
                            ToastSelfUtils.showToastMeassge("已支付金额请填写完整");
                            return;
                        }

                        if (TextUtils.isEmpty(String.valueOf(dataSource.get(i).getNot_paid()))) {
                            ToastSelfUtils.showToastMeassge("剩余未支付金额请填写完整");
                            return;
                        }
                        if (TextUtils.isEmpty(dataSource.get(i).getPayFor())) {
                            ToastSelfUtils.showToastMeassge("收款人请填写完整");
                            return;
                        }
                        if (TextUtils.isEmpty(dataSource.get(i).getBankNum())) {
                            ToastSelfUtils.showToastMeassge("收款账号请填写完整");
                            return;
                        }
                        if (TextUtils.isEmpty(dataSource.get(i).getBankLoc())) {
                            ToastSelfUtils.showToastMeassge("开户银行请填写完整");
                            return;
                        }

                        object.put("payAmount", BigDecimal.valueOf(dataSource.get(i).getPayAmount()));
                        object.put("payType", dataSource.get(i).getPayType());
                        object.put("payFor", dataSource.get(i).getPayFor());
                        object.put("bankNum", dataSource.get(i).getBankNum());
                        object.put("bankLoc", dataSource.get(i).getBankLoc());
                        object.put("paid", dataSource.get(i).getPaid());
                        object.put("not_paid", dataSource.get(i).getNot_paid());
                        object.put("pay_cause", dataSource.get(i).getPay_cause());
                        object.put("remark", dataSource.get(i).getRemark());

                        array.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Here this is TYPE_FKSQ_QT, the other rb_type1 row type, together with any type
                // not handled above. It needs the same fields as TYPE_ZJGX.
                for (int i = 0; i < dataSource.size(); i++) {
                    try {
                        JSONObject object = new JSONObject();
                        if (TextUtils.isEmpty(dataSource.get(i).getPayType())) {
                            ToastSelfUtils.showToastMeassge("请选择第" + (i + 1) + "笔付款方式");
                            return;
                        }
                        if (TextUtils.isEmpty(String.valueOf(dataSource.get(i).getPayAmount()))) {
                            ToastSelfUtils.showToastMeassge("第" + (i + 1) + "笔支付金额请填写完整");
                            return;
                        }
                        if (TextUtils.isEmpty(dataSource.get(i).getPayFor())) {
                            ToastSelfUtils.showToastMeassge("第" + (i + 1) + "笔收款人请填写完整");
                            return;
                        }
                        if (TextUtils.isEmpty(dataSource.get(i).getBankNum())) {
                            ToastSelfUtils.showToastMeassge("第" + (i + 1) + "笔收款账号请填写完整");
                            return;
                        }
                        if (TextUtils.isEmpty(dataSource.get(i).getBankLoc())) {
                            ToastSelfUtils.showToastMeassge("第" + (i + 1) + "笔开户银行请填写完整");
                            return;
                        }


                        object.put("payAmount", BigDecimal.valueOf(dataSource.get(i).getPayAmount()));
                        object.put("payType", dataSource.get(i).getPayType());
                        object.put("payFor", dataSource.get(i).getPayFor());
                        object.put("bankNum", dataSource.get(i).getBankNum());
                        object.put("bankLoc", dataSource.get(i).getBankLoc());
                        object.put("paid", dataSource.get(i).getPaid());
                        object.put("not_paid", dataSource.get(i).getNot_paid());
                        object.put("pay_cause", dataSource.get(i).getPay_cause());
                        object.put("remark", dataSource.get(i).getRemark());

                        array.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // A copy of type is made for the callback below. reason, company, payAmount, remark,
        // principal and array are captured as they are now, while payTime is a field and is read
        // when the user confirms.
        final int finalType = type;
        confirmDialog(false, "提示", "是否提交", new OnClickRightCallBack() {
            @Override
            public void onClickRight() {
                // Nothing is sent until the user confirms. A re-application sends its aid and the
                // listPic it received, and a new request sends -1 and the list seeded with null.
                mPresenter.getAddPayApprovalNew(mUid, aid, objectId, reason, company, payAmount, payTime, atype_c,
                        finalType, remark, imagePicker.getPictures(), array.toString(), principal, listPic);
            }
        });

    }

    @Override
    public void setAddPayApprovalData() {
        //成功后dialog
        View view = LayoutInflater.from(UseMoneyAddActivity.this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        Dialog dialogSubmit = CommDialogUtil.showCenterCustomDialog(UseMoneyAddActivity.this, view);
        RelativeLayout rlClose = view.findViewById(R.id.rl_close);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSubmit != null && dialogSubmit.isShowing()) {
                    dialogSubmit.dismiss();
                }
            }
        });
        // Any way of closing the dialog, through rl_close or otherwise, sends the refresh events
        // and closes this screen.
        dialogSubmit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post("useMoneyAdd");
                EventBus.getDefault().post(new MsgEvent("refreshMsgNum", true));
                finish();
            }
        });
    }

    /**
     * For a new request this holds only the null added in initRecyclerView. For a re-application
     * it is replaced by the server's picture list, which may be null.
     */
    private List<UseMoneyDetailEntity.PicBean> listPic = new ArrayList<>();

    @Override
    public void setReapplyPayApprovalInfoData(UseMoneyDetailEntity useMoneyDetailEntity) {
        listPic = useMoneyDetailEntity.getPic();

        tvPayName.setText(useMoneyDetailEntity.getObjectName());
        objectId = useMoneyDetailEntity.getObjectId();
        // This reverses the atype_c mapping in submitUseMoney. A code of 37 or more still shows
        // "公司", but with an empty department.
        if (useMoneyDetailEntity.getAtype_c() == 1 || useMoneyDetailEntity.getAtype_c() == 2) {
            tvPayPath.setText("财务");
        } else if (useMoneyDetailEntity.getAtype_c() == 10) {
            tvPayPath.setText("物资");
        } else if (useMoneyDetailEntity.getAtype_c() == 20) {
            tvPayPath.setText("工程");
        } else if (useMoneyDetailEntity.getAtype_c() >= 30) {
            tvPayPath.setText("公司");
            layoutCompanyPart.setVisibility(View.VISIBLE);
            viewCompanyPart.setVisibility(View.VISIBLE);

            if (useMoneyDetailEntity.getAtype_c() == 30) {
                tvCompanyPart.setText("通用");
            } else if (useMoneyDetailEntity.getAtype_c() == 31) {
                tvCompanyPart.setText("法务部");
            } else if (useMoneyDetailEntity.getAtype_c() == 32) {
                tvCompanyPart.setText("办公室");
            } else if (useMoneyDetailEntity.getAtype_c() == 33) {
                tvCompanyPart.setText("人力资源");
            } else if (useMoneyDetailEntity.getAtype_c() == 34) {
                tvCompanyPart.setText("项目管家AI中心");
            } else if (useMoneyDetailEntity.getAtype_c() == 35) {
                tvCompanyPart.setText("大媒体中心");
            } else if (useMoneyDetailEntity.getAtype_c() == 36) {
                tvCompanyPart.setText("大数据");
            }
        }
        if (tvPayPath.getText().toString().trim().equals("财务")) {
            layoutFee.setVisibility(View.VISIBLE);
            viewFee.setVisibility(View.VISIBLE);
        } else {
            layoutFee.setVisibility(View.GONE);
            viewFee.setVisibility(View.GONE);
        }

        // The picker positions are found from the restored labels, so the dialogs open on the
        // current value. Each pass through the loop builds the resource list again.
        if (!TextUtils.isEmpty(tvPayPath.getText().toString().trim()) && currentPathPostion == -1) {
            String payPath = tvPayPath.getText().toString();
            for (int i = 0; i < Arrays.asList(
                    getResources().getStringArray(R.array.apply_path_type)).size(); i++) {
                if (payPath.equals(Arrays.asList(
                        getResources().getStringArray(R.array.apply_path_type)).get(i))) {
                    currentPathPostion = i;
                    break;
                }
            }

        }

        if (!TextUtils.isEmpty(tvCompanyPart.getText().toString().trim()) && currentCompanyPostion == -1) {
            String companyPart = tvCompanyPart.getText().toString();
            for (int i = 0; i < Arrays.asList(
                    getResources().getStringArray(R.array.apply_company_part)).size(); i++) {
                if (companyPart.equals(Arrays.asList(
                        getResources().getStringArray(R.array.apply_company_part)).get(i))) {
                    currentCompanyPostion = i;
                    break;
                }
            }

        }


        // setChecked fires the radio group listener, which sets the labels and the row type before
        // the explicit switchAdapterItemType call further down.
        if (useMoneyDetailEntity.getType_1() == 0) {
            rbType1.setChecked(true);
            layoutFzr.setVisibility(View.VISIBLE);
            tvPrincipal.setText(useMoneyDetailEntity.getPrincipal());
        } else if (useMoneyDetailEntity.getType_1() == 1) {
            rbType2.setChecked(true);
            layoutFzr.setVisibility(View.GONE);
        } else {
            rbType3.setChecked(true);
            layoutFzr.setVisibility(View.GONE);
        }
        tvPayTime.setText(StringSelfUtils.getCoverTime(useMoneyDetailEntity.getPayTime()));
        payTime = useMoneyDetailEntity.getPayTime();

        // The same fee mapping as in submit: 2 checks rbFee1 and 1 checks rbFee2.
        if (useMoneyDetailEntity.getAtype_c() == 2) {
            rbFee1.setChecked(true);
        } else if (useMoneyDetailEntity.getAtype_c() == 1) {
            rbFee2.setChecked(true);
        }
        etPayReason.setText(useMoneyDetailEntity.getCause());
        tvPayCompany.setText(useMoneyDetailEntity.getPayCompany());
        // This goes through the leading-zero watcher like typed input, so a stored "05" would be
        // shown as "0".
        etPayMoney.setText(useMoneyDetailEntity.getPayAmount());

        // Runs again now that both the type and the path are restored, because the radio listener
        // above ran before tvPayPath was set.
        switchAdapterItemType();

        // listEach is still empty at this point for a re-application, so an empty row is added
        // when the server has none. This keeps at least one row in the list.
        if (useMoneyDetailEntity.getPayData().size() == 0) {
            listEach.add(new UseMoneyDetailEntity.PayDataBean());
        }

        for (int i = 0; i < useMoneyDetailEntity.getPayData().size(); i++) {
            // Each server row is copied field by field into a new bean, so later edits change
            // these copies and not the server objects.
            UseMoneyDetailEntity.PayDataBean entity = new UseMoneyDetailEntity.PayDataBean();
            entity.setPayAmount(useMoneyDetailEntity.getPayData().get(i).getPayAmount());
            entity.setPayType(useMoneyDetailEntity.getPayData().get(i).getPayType());
            entity.setPayFor(useMoneyDetailEntity.getPayData().get(i).getPayFor());
            entity.setBankNum(useMoneyDetailEntity.getPayData().get(i).getBankNum());
            entity.setBankLoc(useMoneyDetailEntity.getPayData().get(i).getBankLoc());
            entity.setPaid(useMoneyDetailEntity.getPayData().get(i).getPaid());
            entity.setNot_paid(useMoneyDetailEntity.getPayData().get(i).getNot_paid());
            entity.setRemark(useMoneyDetailEntity.getPayData().get(i).getRemark());
            entity.setPay_cause(useMoneyDetailEntity.getPayData().get(i).getPay_cause());
            listEach.add(entity);
        }
        adapter.setData(listEach);

        etPayRemark.setText(useMoneyDetailEntity.getRemark());

        //图片
        if (useMoneyDetailEntity.getPic() != null && !useMoneyDetailEntity.getPic().isEmpty()) {
            List<String> pics = new ArrayList<>();
            for (UseMoneyDetailEntity.PicBean picBean : useMoneyDetailEntity.getPic()) {
                pics.add(picBean.getFile());
            }
            // Existing images replace the picker's contents. When there are none, the picker is
            // left as it was.
            imagePicker.clearData();
            imagePicker.addItems(pics);
        }


    }

    /**
     * Picks the adapter's row type from the checked type radio and, for rb_type1, the path label.
     * With no radio checked, the type stays as it was.
     */
    private void switchAdapterItemType() {
        if (adapter == null) {
            return;
        }
        switch (radioGroupType.getCheckedRadioButtonId()) {
            case R.id.rb_type1:
                if (tvPayPath.getText().toString().trim().equals("物资")) {
                    // "物资" allows only one row, so the rows are removed from the last down to
                    // index 1. Going backwards keeps the remaining indexes valid; for 3 rows it
                    // removes 2 and then 1.
                    for (int i = adapter.getItemCount() - 1; i >= 1; i--) {
                        adapter.removeItem(i);
                    }
                    adapter.setType(EachMoneyAdapter.EachMoneyType.TYPE_FKSQ_WZ);
                } else {
                    adapter.setType(EachMoneyAdapter.EachMoneyType.TYPE_FKSQ_QT);
                }

                break;
            case R.id.rb_type2:
                adapter.setType(EachMoneyAdapter.EachMoneyType.TYPE_ZJGX);
                break;
            case R.id.rb_type3:
                adapter.setType(EachMoneyAdapter.EachMoneyType.TYPE_ZJJH);
                break;
        }
    }

    /**
     * This is the time string sent on submit. It stays "" until a re-application fills it or
     * submit reads it from the screen.
     */
    String payTime = "";

    @Override
    public void setBankCardInfo(List<BankCardEntity> result) {
        // The row list is built only once the bank info arrives. Until then the adapter is null,
        // and submit and the type switch do nothing.
        initRecyclerView();

        adapter.setRecords(result);
        switchAdapterItemType();

        //重新申请
        if (aid != -1) {
            mPresenter.getReapplyPayApprovalInfo(mUid, aid);
        }
    }
}
