/*
 * Runs the form for adding or editing a shared invoice and hands submissions to
 * InvoiceAddPresenter. initView reads the optional "flag" and "model" extras, prefills fields and
 * photos when a model is present and attaches the radio and text listeners. Last, it asks the
 * presenter for the unit list, which comes back through setInvoiceUnitListData. The picker indexes
 * currentTypePos and currentNamePos, the spec text strSpec and the photo list listPic are shared
 * by prefill, user picks and submitInvoice. The toolbar submit asks for confirmation, validates,
 * and calls the add or edit request chosen by flag. Success shows a dialog whose dismissal posts
 * refresh events and closes the screen.
 */
package com.zenvevel.projectmanager.activitys.invoice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceDetailsEntity;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.activitys.invoice.presenter.InvoiceAddPresenter;
import com.zenvevel.projectmanager.activitys.invoice.view.InvoiceAddView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.MoneyEdit;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增/编辑：共享发票
 **/
public class InvoiceAddActivity extends BaseActivity<InvoiceAddView, InvoiceAddPresenter> implements InvoiceAddView {


    @InjectView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    //单位名称，EditText
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_type)
    TextView tvType;
    //专用发票、普通发票、其他
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;
    @InjectView(R.id.rb1)
    RadioButton rb1;
    @InjectView(R.id.rb2)
    RadioButton rb2;
    @InjectView(R.id.rb3)
    RadioButton rb3;
    @InjectView(R.id.et_num)
    EditText etNum;
    @InjectView(R.id.et_money)
    MoneyEdit etMoney;
    @InjectView(R.id.tv_score)
    TextView tvScore;
    //提供方，EditText
    @InjectView(R.id.et_provider)
    EditText etProvider;
    //照片
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;

    /**
     * Filled only by setInvoiceUnitListData. While it is empty, tapping the name row shows a toast
     * instead of a picker.
     */
    private List<String> listUnit = new ArrayList<>();

    //记录当前的选中的发票类型，单位名称的下标
    private int currentTypePos = -1, currentNamePos = -1;
    /**
     * Stays -1 for a new invoice; both the add and the edit request receive it.
     */
    private int aid = -1;//如果是编辑时候需传id
    /**
     * Only the exact value "edit" sets the edit title and makes submitInvoice call the edit
     * request; any other value, including the empty default, means add.
     */
    private String flag = "";
    /**
     * True only when a model extra was loaded. setInvoiceUnitListData uses it to locate the
     * prefilled unit name in the fetched list.
     */
    private boolean isReapply = false;
    /**
     * Stays empty if no radio is checked and the model's spec matches none of the three texts. It
     * is sent to the presenter as the spec field.
     */
    private String strSpec = ""; //专用发票、普通发票、其他

    private InvoiceDetailsEntity model;
    private AlertDialog dialogSubmit = null;

    private RadioButton radioButton;


    private List<String> picPath = null;//照片路径集合
    /**
     * Holds one null entry when there are no extras, and becomes the model's own list when the
     * model has photos; otherwise it stays empty. It goes to the presenter together with the
     * picker's current pictures.
     */
    private List<InvoiceDetailsEntity.PicBean> listPic = new ArrayList<>();//照片路径集合

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("提交");
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            flag = bundle.getString("flag", "");
            if (flag.equals("edit")) {
                mToolTitle.setText("编辑共享发票");
            } else {
                mToolTitle.setText("新增共享发票");
            }
            // A bundle that has no model only sets the title; the form fields are left unfilled.
            if (bundle.containsKey("model")) {
                model = (InvoiceDetailsEntity) bundle.getSerializable("model");
                if (null != model) {
                    isReapply = true;
                    aid = model.getId();
                    tvDate.setText(model.getInvoiceTime());
                    tvName.setText(model.getInvoiceUnit());
                    tvType.setText(model.getInvoiceType());
                    // The spec is compared with the three fixed texts. strSpec is then taken from
                    // the checked button's label, so it matches what the radio listener would set.
                    if (model.getInvoiceSpec().equals("专用发票")) {
                        rb1.setChecked(true);
                        strSpec = rb1.getText().toString();

                    } else if (model.getInvoiceSpec().equals("普通发票")) {
                        rb2.setChecked(true);
                        strSpec = rb2.getText().toString();

                    } else if (model.getInvoiceSpec().equals("其他")) {
                        rb3.setChecked(true);
                        strSpec = rb3.getText().toString();

                    }
                    etNum.setText(model.getInvoiceNum());
                    etMoney.setText(model.getAmount());
                    tvScore.setText(model.getIntegral());
                    etProvider.setText(model.getProvider());
                    List<String> list = new ArrayList<>();
                    picPath = new ArrayList<>();
                    // Two passes run over the same pictures. The first feeds each file value to
                    // the picker for display, and the second collects each file path into picPath.
                    if (!model.getPic().isEmpty()) {
                        listPic = model.getPic();
                        for (InvoiceDetailsEntity.PicBean item : model.getPic()) {
                            LogUtils.e("我的1 = " + item.getFile());
                            LogUtils.e("我的2 = " + item.getFileName());
                            LogUtils.e("我的3 = " + item.getFilePath());
                            list.add(item.getFile());
                        }
                        imagePicker.clearData();
                        imagePicker.addItems(list);
                    }
                    if (!model.getPic().isEmpty()) {
                        for (InvoiceDetailsEntity.PicBean item : model.getPic()) {
                            picPath.add(item.getFilePath());
                        }
                    }
                    // Finds the prefilled type's index in the add_type_invoice array so the type
                    // picker opens on it. For example, a type equal to the array's third entry
                    // sets currentTypePos to 2; no match leaves it at -1.
                    if (Arrays.asList(getResources().getStringArray(R.array.add_type_invoice)).size() > 0 && !TextUtils.isEmpty(tvType.getText().toString().trim()) && currentTypePos == -1) {
                        String strType = tvType.getText().toString();
                        for (int j = 0; j < Arrays.asList(getResources().getStringArray(R.array.add_type_invoice)).size(); j++) {
                            if (strType.equals(Arrays.asList(getResources().getStringArray(R.array.add_type_invoice)).get(j))) {
                                currentTypePos = j;
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // With no extras at all this is a new invoice: listPic gets one null placeholder and
            // the score starts at 0 before any amount is typed.
            mToolTitle.setText("新增共享发票");
            listPic.add(null);
            tvScore.setText("0");
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id back from the group and looks it up in the activity, so
                // strSpec follows the label of the newly checked button.
                radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                strSpec = radioButton.getText().toString();
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blocks leading zeros. Text that starts with 0, is longer than one character and
                // has no dot as its second character is cut back to "0". For example, "05" becomes
                // "0", while "0.5" is kept. Resetting to "0" fires this watcher again, but the
                // length check then fails, so it does not loop.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    etNum.setText(s.subSequence(0, 1));
                    etNum.setSelection(1);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same leading-zero rule as etNum, this time to the amount.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    etMoney.setText(s.subSequence(0, 1));
                    etMoney.setSelection(1);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The score is the amount divided by 100, rounded half up to two decimals, or 0
                // when the field is empty. The amount is read through etMoney.getMoneyStr rather
                // than s. For example, 1234.5 gives 12.345, which shows as 12.35.
                if (s.toString().equals("")) {
                    tvScore.setText("0");
                } else {
                    BigDecimal bigMoney = new BigDecimal(etMoney.getMoneyStr());
                    BigDecimal bigDivisor = new BigDecimal("100");
                    tvScore.setText(bigMoney.divide(bigDivisor, 2, BigDecimal.ROUND_HALF_UP).toString());
                }
            }
        });
        // Runs after the fields are prefilled, so the name lookup in setInvoiceUnitListData has
        // tvName's text to compare against.
        mPresenter.getInvoiceUnitList(mUid);
    }

    @Override
    protected InvoiceAddPresenter initPresenter() {
        return new InvoiceAddPresenter();
    }

    @OnClick({R.id.tv_toolbar_right, R.id.layout_date, R.id.layout_name, R.id.layout_type})
    public void onViewClicked(View view) {
        // One handler serves all four clickable views, told apart by view id. Each picker listener
        // records the chosen index, which is passed back as the start position the next time that
        // picker opens.
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // Submission happens only after the user confirms in this dialog.
                confirmDialog(false, "", "确定提交吗？", new OnClickRightCallBack() {
                    @Override
                    public void onClickRight() {
                        submitInvoice();
                    }
                });
                break;
            case R.id.layout_date:
                TimeDialogUtils.showDateDialog(this, tvDate, null);
                break;
            case R.id.layout_name:
                // The unit list arrives from the presenter. Before it does, or if it came back
                // empty, the picker is not opened.
                if (listUnit.size() == 0) {
                    ToastSelfUtils.showToastMeassge("暂无相关单位数据");
                    return;
                }
                DataPickerUtils.showDataDialog(this, tvName, listUnit, currentNamePos, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        currentNamePos = position;
                    }
                });
                break;
            case R.id.layout_type:
                DataPickerUtils.showDataDialog(this, tvType, Arrays.asList(getResources().getStringArray(R.array.add_type_invoice)), currentTypePos, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        currentTypePos = position;
                    }
                });
                break;
        }
    }

    //提交共享发票
    private void submitInvoice() {
        // Values are read from the views at submit time. strMoney is the raw text rather than
        // getMoneyStr, and strScore is whatever the amount watcher last computed.
        String strTime = tvDate.getText().toString().trim();
        String strName = tvName.getText().toString().trim();
        String strType = tvType.getText().toString().trim();
        String strNum = etNum.getText().toString().trim();
        String strMoney = etMoney.getText().toString().trim();
        String strScore = tvScore.getText().toString().trim();
        String strProvider = etProvider.getText().toString().trim();

        // Checks run in order and stop at the first failure: unit name, amount present, amount not
        // ending in a dot, then provider. Date, type, number and spec are sent even when empty.
        if (TextUtils.isEmpty(strName)) {
            ToastSelfUtils.showToastMeassge("请输入单位名称");
            return;
        } else if (TextUtils.isEmpty(strMoney)) {
            ToastSelfUtils.showToastMeassge("请输入发票金额");
            return;
        } else if (strMoney.endsWith(".")) {
            ToastSelfUtils.showToastMeassge("发票金额格式错误");
            return;
        } else if (TextUtils.isEmpty(strProvider)) {
            ToastSelfUtils.showToastMeassge("请输入发票提供人");
            return;
        } else if (strMoney.equals("0.")) {
            ToastSelfUtils.showToastMeassge("请输入正确的发票金额");
            return;
        }
        // Both branches send the same arguments, including aid and both photo sources; only the
        // presenter method differs.
        if (flag.equals("edit")) {
            mPresenter.getEditInvoiceApproval(mUid, aid, strName, strTime, strMoney, strType, strSpec, strNum, strProvider, strScore, imagePicker.getPictures(), listPic);
        } else {
            mPresenter.getAddInvoiceApproval(mUid, aid, strName, strTime, strMoney, strType, strSpec, strNum, strProvider, strScore, imagePicker.getPictures(), listPic);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialogNoMsg();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    //单位名称列表
    @Override
    public void setInvoiceUnitListData(InvoiceUnitEntity entity) {
        // Clearing before the refill keeps a repeated response from duplicating names.
        listUnit.clear();
        for (int i = 0; i < entity.getList().size(); i++) {
            listUnit.add(entity.getList().get(i).getInvoiceUnit());
        }

        if (isReapply) {
            //设置单位名称
            if (!TextUtils.isEmpty(tvName.getText().toString().trim()) && currentNamePos == -1) {
                String strName = tvName.getText().toString();
                for (int j = 0; j < listUnit.size(); j++) {
                    if (strName.equals(listUnit.get(j))) {
                        currentNamePos = j;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void setAddInvoiceApprovalData() {
        // This is the presenter's success callback; the screen closes only when the dialog below
        // is dismissed.
        showSubmitSucDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the photo picker, whatever its request code.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    //提交成功
    private void showSubmitSucDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        dialogSubmit = CommDialogUtil.showCenterCustomDialog(this, view);
        RelativeLayout rl_close = view.findViewById(R.id.rl_close);

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != dialogSubmit && dialogSubmit.isShowing()) {
                    dialogSubmit.dismiss();
                }
            }
        });
        // Every dismissal, by the close button or otherwise, posts the "addInvoice" string and a
        // refreshMsgNum MsgEvent on the default EventBus and then finishes the activity.
        dialogSubmit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post("addInvoice");
                EventBus.getDefault().post(new MsgEvent("refreshMsgNum", true));
                InvoiceAddActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing here also fires the dismiss listener, so the refresh events are posted even
        // when the activity is destroyed with the dialog open.
        if (null != dialogSubmit && dialogSubmit.isShowing()) {
            dialogSubmit.dismiss();
        }
        super.onDestroy();
        dialogSubmit = null;
        isReapply = false;
        // Cancels the requests registered under the three tags this screen uses.
        RxApiManager.get().cancel("getInvoiceUnitList");
        RxApiManager.get().cancel("getAddInvoiceApproval");
        RxApiManager.get().cancel("getEditInvoiceApproval");
    }
}
