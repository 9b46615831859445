/*
 * Screen for filling in a material purchase request, either blank or pre-filled from an existing
 * request when the launching intent's flag is "reapply". Project and work-area choices are loaded
 * lazily through the presenter, which calls back into setPrjName and setAreaName to cache the
 * names and open a picker. pid ties the two pickers together: choosing a different project clears
 * the work area, and prePid records which project the cached work areas were loaded for. Quantity
 * and unit price feed a live total, and submit validates the fields before handing them all, with
 * pid and aid, to the presenter. On success a dialog appears, and dismissing it posts refresh
 * events and closes the screen.
 */
package com.zenvevel.projectmanager.activitys.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseDetailEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.WorkAreaEntity;
import com.zenvevel.projectmanager.activitys.purchase.presenter.AddApplyPresenter;
import com.zenvevel.projectmanager.activitys.purchase.view.AddApplyView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：添加/重新申报物资采购
 */
public class AddApplyActivity extends BaseActivity<AddApplyView, AddApplyPresenter> implements AddApplyView {
    @InjectView(R.id.tv_prj_name)
    TextView tvPrjName;                                         //项目名称
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_work_area)
    TextView tvWorkArea;                                        //工区
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.tv_apply_time)
    TextView tvApplyTime;                                       //申报时间
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.et_material)
    EditText etMaterial;                                        //材料名称
    @InjectView(R.id.et_model)
    EditText etModel;                                           //型号
    @InjectView(R.id.et_quantity)
    EditText etQuantity;                                        //数量
    @InjectView(R.id.et_unit)
    EditText etUnit;                                            //单位
    @InjectView(R.id.et_unit_price)
    EditText etUnitPrice;                                       //项目预算单价
    @InjectView(R.id.tv_total_amount)
    TextView tvTotalAmount;                                     //总金额
    @InjectView(R.id.et_use)
    EditText etUse;                                             //用途
    @InjectView(R.id.tv_enter_time)
    TextView tvEnterTime;                                       //进场日期
    @InjectView(R.id.arrow4)
    ImageView arrow4;
    @InjectView(R.id.et_method)
    EditText etMethod;                                          //项目建议结算方式
    @InjectView(R.id.et_contract_unit)
    EditText etContractUnit;                                    //合同签订单位
    @InjectView(R.id.et_require)
    EditText etRequire;                                         //其他要求说明

    /**
     * Holds the last project response; showPrjNameDialog maps a picker position back into its list
     * to find the project id, so its order must match prjNameList.
     */
    private ProjectEntity prjList;
    private List<String> prjNameList;
    /**
     * Work-area entities from the latest fetch; only their names are used, through areaNameList.
     */
    private List<WorkAreaEntity> areaList;
    private List<String> areaNameList;

    /**
     * Stays -1 for a new request and is sent to addPurchase as is; only the reapply branch in
     * initView replaces it.
     */
    private int aid = -1;                                       //申报ID（重新申报时使用）
    private int pid;                                            //项目ID
    private String flag;                                        //重新申报/新申报
    private int prePid = -1;                                    //防止项目名称变化查询无效的工区名称

    /**
     * Builds the launch intent; callers pass "reapply" as flag with an entity to edit an earlier
     * request, and any other flag opens a blank form.
     */
    public static Intent newIntent(Activity activity, PurchaseDetailEntity entity, String flag) {
        Intent intent = new Intent(activity, AddApplyActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("flag", flag);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        mToolTitle.setText("物资采购申请");

        // flag is read before the equals call, so the intent must carry a "flag" extra.
        flag = getIntent().getStringExtra("flag");
        PurchaseDetailEntity entity = getIntent().getParcelableExtra("entity");
        // Pre-fills every form field from the entity and takes both the project id and the request
        // id, so submit updates that request rather than creating a new one.
        if (flag.equals("reapply") && entity != null) { //重新申报
            pid = entity.getObjectId();
            aid = entity.getId();

            tvPrjName.setText(entity.getObjectName());
            tvWorkArea.setText(entity.getWork_area());
            tvApplyTime.setText(entity.getDeclare_time());
            etMaterial.setText(entity.getMaterial());
            etModel.setText(entity.getModel());
            etQuantity.setText(entity.getNumber());
            etUnit.setText(entity.getUnit());
            etUnitPrice.setText(entity.getUnit_price());
            // The stored total is shown as given; it is recalculated only once quantity or unit
            // price is edited.
            tvTotalAmount.setText(entity.getTotal());
            etUse.setText(entity.getPurpose());
            tvEnterTime.setText(entity.getEnter_time());
            etMethod.setText(entity.getCash());
            etContractUnit.setText(entity.getContract());
            etRequire.setText(entity.getRemark());
        }

        // Limits unit price to two decimal places. Returning null accepts the typed text
        // unchanged, and returning an empty string drops it.
        etUnitPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing "." into an empty field inserts "0." instead, so the value always starts
                // with a digit.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                } else if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // mlength counts the dot and the digits after it. For a current value of
                    // "12.5" it is 2, so the input is accepted. For "12.50" it is 3, so the new
                    // character is dropped. The test looks at the whole current text, not the
                    // cursor, so once two decimals exist any typed character is refused while
                    // deletions still apply.
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});

        // Both quantity and unit price recompute the total after every edit, so the total follows
        // whichever was changed last.
        etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                calculate();
            }
        });

        etUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                calculate();
            }
        });
    }

    @Override
    protected AddApplyPresenter initPresenter() {
        return new AddApplyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_add_apply_purchase;
    }

    /**
     * One handler for every clickable view, dispatched on view id.
     */
    @OnClick({R.id.tv_work_area, R.id.btn_submit,R.id.tv_apply_time,  R.id.tv_prj_name,R.id.tv_enter_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_prj_name:                  //项目名称
                // Project names are fetched only the first time; after that the cached list opens
                // the picker directly.
                if (prjNameList == null || prjNameList.isEmpty()) {
                    mPresenter.getProjectLists(mUid);
                } else {
                    showPrjNameDialog();
                }
                break;
            case R.id.tv_work_area:                 //工区
                if (TextUtils.isEmpty(tvPrjName.getText().toString())) {
                    ToastUtils.showShortToast("请先选择项目");
                    return;
                }
                // Work areas are refetched when none are cached or when pid differs from prePid,
                // the project they were last shown for. This stops a list from the previous
                // project being shown. The first click always fetches, because prePid starts at -1
                // and the cache is empty.
                if (areaNameList == null || areaNameList.isEmpty() || pid != prePid) {
                    mPresenter.getAreaNameList(mUidInt, pid);
                } else {
                    showAreaNameDialog();
                }
                break;
            case R.id.tv_apply_time:                //申报时间
                // Both date fields use the same date dialog, which is given the TextView to fill.
                TimeDialogUtils.showDateDialog(this,tvApplyTime,null);
                break;
            case R.id.tv_enter_time:                //进场日期
                TimeDialogUtils.showDateDialog(this,tvEnterTime,null);
                break;
            case R.id.btn_submit:                   //提交
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 功能：提交采购申请
     */
    private void submit() {
        String prjName = tvPrjName.getText().toString();
        String workArea = tvWorkArea.getText().toString();
        String applyTime = tvApplyTime.getText().toString();
        String material = etMaterial.getText().toString();
        String model = etModel.getText().toString();
        // Only quantity and unit price are trimmed; the other texts are checked and sent as typed.
        String quantity = etQuantity.getText().toString().trim();
        String unit = etUnit.getText().toString();
        String unitPrice = etUnitPrice.getText().toString().trim();
        String total = tvTotalAmount.getText().toString();
        String use = etUse.getText().toString();
        String enterTime = tvEnterTime.getText().toString();
        String cash = etMethod.getText().toString();
        String contract = etContractUnit.getText().toString();
        String remark = etRequire.getText().toString();

        // checkEmpty shows its own toast for the first missing field, so an empty branch here just
        // stops the submission. Total and remark are not checked.
        if (checkEmpty(prjName, workArea, applyTime, material, model, quantity, unit, unitPrice, use, enterTime, cash,
                contract)) { //检查是否有空的输入项

        } else {
            // aid is -1 for a new request or the earlier request's id when reapplying.
            mPresenter.addPurchase(mUidInt, pid, aid, workArea, material, model, quantity, unit, unitPrice, total,
                    use, cash, contract, remark, applyTime, enterTime);
        }
    }

    /**
     * 功能：设置数据
     */
    @Override
    public void setPrjName(ProjectEntity prjList) {
        // Stores the response before building names, because getPrjNameList reads prjList.
        this.prjList = prjList;
        if (this.prjList.getList().isEmpty()) {
            ToastUtils.showShortToast("暂无项目数据");
        } else {
            prjNameList = getPrjNameList();
            showPrjNameDialog();
        }
    }

    @Override
    public void setAreaName(List<WorkAreaEntity> areaList) {
        // Replaces the cached work areas with each fetch and rebuilds the names from them, unlike
        // the project names.
        this.areaList = areaList;
        if (this.areaList.isEmpty()) {
            ToastUtils.showShortToast("暂无工区数据");
        } else {
            areaNameList = getAreaNameList();
            showAreaNameDialog();
        }
    }

    @Override
    public void submitSuccess() {
        showSuccessDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * 功能：显示申报成功dialog
     */
    private void showSuccessDialog() {
        // Builds the success dialog from the layout and closes it only through the rl_close view.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        Dialog dialog = CommDialogUtil.showCenterCustomDialog(this, view);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_close);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        tvMsg.setText("");
        relativeLayout.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        });
        // All exits from the dialog run this listener: it posts refresh events for the purchase
        // list and the message count, returns RESULT_OK only in reapply mode, then finishes the
        // activity.
        dialog.setOnDismissListener(dialogInterface -> {
            EventBus.getDefault().post(new MsgEvent("refreshMyPurchase", true));
            EventBus.getDefault().post(new MsgEvent("refreshMsgNum", true));
            if (flag.equals("reapply")) {
                setResult(RESULT_OK, null);
            }
            finish();
        });
    }

    /**
     * 功能：显示项目名称数据dialog
     */
    private void showPrjNameDialog() {
        // Passes tvPrjName and arrow1 to the picker together with the cached names; the listener
        // only updates pid.
        DataPickerUtils.showDataDialog(this, tvPrjName, arrow1, prjNameList, new DataPickerUtils.DataSelectedListener() { //项目名称
            @Override
            public void onDataSelected(int position) {
                // Picker positions match prjList order, because prjNameList was built from that
                // list in the same order.
                int newPid = Integer.parseInt(prjList.getList().get(position).getId());
                // Choosing a different project clears the work area so that no area from the old
                // project is submitted; choosing the same project keeps it.
                if (newPid != pid) {
                    tvWorkArea.setText("");
                }
                pid = newPid;
            }
        });
    }

    private void showAreaNameDialog() {
        // Records the project these areas belong to before the picker opens, which is what the pid
        // != prePid check in onViewClicked compares against.
        prePid = pid;
        DataPickerUtils.showDataDialog(this, tvWorkArea, arrow2, areaNameList, new DataPickerUtils.DataSelectedListener() { //工区
            @Override
            public void onDataSelected(int position) {
            }
        });
    }

    private List<String> getPrjNameList() {
        // Returns the existing list when one is cached, so names are built from prjList only once.
        if (prjNameList != null)
            return prjNameList;

        List<String> names = new ArrayList<>();
        for (ProjectEntity.SubList subList : prjList.getList()) {
            names.add(subList.getName());
        }
        return names;
    }

    private List<String> getAreaNameList() {
        List<String> names = new ArrayList<>();
        for (WorkAreaEntity entity : areaList) {
            names.add(entity.getWorkAreaName());
        }
        return names;
    }

    /**
     * 功能：计算采购总价
     */
    private void calculate() {
        // Computes quantity × unit price. For example, quantity "1.5" and price "2.25" give 3.375,
        // which rounds up to 3.38; "3" and "2.5" give 7.50. If either field is empty the previous
        // total stays displayed.
        String num = etQuantity.getText().toString();
        String price = etUnitPrice.getText().toString();
        if (TextUtils.isEmpty(num) || TextUtils.isEmpty(price)) {

        } else {
            BigDecimal bdNum = new BigDecimal(num);
            BigDecimal bdPrice = new BigDecimal(price);
            // Rounds away from zero to two decimals, so any extra fraction raises the last cent.
            BigDecimal prod = bdNum.multiply(bdPrice).setScale(2, RoundingMode.UP);
            tvTotalAmount.setText(prod.toString());
        }
    }

    /**
     * 功能：判断输入项是否填写完整
     */
    private boolean checkEmpty(String prjName, String workArea, String applyTime, String material, String model, String quantity, String unit, String unitPrice, String use, String enterTime, String cash, String contract) {
        // Checks fields in form order and returns true at the first empty one, so the user sees
        // one message at a time. false means every required field has text.
        if (TextUtils.isEmpty(prjName)) {
            ToastUtils.showShortToast("请选择项目");
            return true;
        }
        if (TextUtils.isEmpty(workArea)) {
            ToastUtils.showShortToast("请选择工区");
            return true;
        }
        if (TextUtils.isEmpty(applyTime)) {
            ToastUtils.showShortToast("请选择申报时间");
            return true;
        }
        if (TextUtils.isEmpty(material)) {
            ToastUtils.showShortToast("请输入材料名称");
            return true;
        }
        if (TextUtils.isEmpty(model)) {
            ToastUtils.showShortToast("请输入型号");
            return true;
        }
        if (TextUtils.isEmpty(quantity)) {
            ToastUtils.showShortToast("请输入数量");
            return true;
        }
        if (TextUtils.isEmpty(unit)) {
            ToastUtils.showShortToast("请输入单位");
            return true;
        }
        if (TextUtils.isEmpty(unitPrice)) {
            ToastUtils.showShortToast("请输入项目预算单价");
            return true;
        }
        if (TextUtils.isEmpty(use)) {
            ToastUtils.showShortToast("请输入用途");
            return true;
        }
        if (TextUtils.isEmpty(enterTime)) {
            ToastUtils.showShortToast("请选择进场日期");
            return true;
        }
        if (TextUtils.isEmpty(cash)) {
            ToastUtils.showShortToast("请输入项目建议结算方式");
            return true;
        }
        if (TextUtils.isEmpty(contract)) {
            ToastUtils.showShortToast("请输入合同签订单位");
            return true;
        }
        return false;
    }
}
