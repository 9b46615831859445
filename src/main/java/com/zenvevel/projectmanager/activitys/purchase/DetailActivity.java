/*
 * Shows one material purchase request and lets the user act on it, depending on the "type" extra.
 * For "apply" the user can re-apply after a rejection, for "approval" the user can pass or refuse
 * with a signature, and for any other type certain user auth values can confirm or void the
 * purchase. initView reads the extras, sets up the approval record list and asks the presenter for
 * the detail and for the user's stored signature; the presenter answers through setData and
 * setUserSign. Buttons open dialogs, and each confirm dialog's flag returns through dialogSure to
 * a presenter call. After an approval succeeds, a closing dialog posts a refresh event and
 * finishes the screen.
 */
package com.zenvevel.projectmanager.activitys.purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseDetailEntity;
import com.zenvevel.projectmanager.activitys.purchase.presenter.DetailPresenter;
import com.zenvevel.projectmanager.activitys.purchase.view.DetailView;
import com.zenvevel.projectmanager.activitys.stamp.StampSignActivity;
import com.zenvevel.projectmanager.activitys.stamp.adapter.ApprovalProcessAdapter;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.entity.SignEntity;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 物资采购申请-详情
 */

public class DetailActivity extends BaseActivity<DetailView, DetailPresenter> implements DetailView {
    @InjectView(R.id.tv_prj_name)
    TextView tvPrjName;
    @InjectView(R.id.tv_work_area)
    TextView tvWorkArea;
    @InjectView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @InjectView(R.id.tv_material_name)
    TextView tvMaterialName;
    @InjectView(R.id.tv_model)
    TextView tvModel;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.tv_unit)
    TextView tvUnit;
    @InjectView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_use)
    TextView tvUse;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.tv_way)
    TextView tvWay;
    @InjectView(R.id.tv_contract_unit)
    TextView tvContractUnit;
    @InjectView(R.id.tv_require)
    TextView tvRequire;
    @InjectView(R.id.layout_approval)
    LinearLayout layoutApproval;
    @InjectView(R.id.layout_reapply)
    FrameLayout layoutReapply;
    @InjectView(R.id.layout_purchase)
    FrameLayout layoutPurchase;
    @InjectView(R.id.record_list)
    RecyclerView recordList;
    @InjectView(R.id.btn_confirm_purchase)
    TextView btnConfirmPurchase;

    /**
     * Request id read from the intent, defaulting to 0 when absent, and sent with every presenter
     * call.
     */
    private int aid;
    private String type;
    /**
     * Set from entity.getState() only when type is not "approval". The confirm button reads 2 as
     * "confirm purchase" and 4 as "void", and does nothing for other values.
     */
    private int status;  //状态
    /**
     * Set to 2 by the refuse button or to 1 by the pass button before the approve dialog opens,
     * then sent unchanged by dialogSure flag 1.
     */
    private int state;  //审批状态
    /**
     * These request codes let onActivityResult tell a drawn signature apart from a finished
     * re-apply form.
     */
    private final int SIGN_CODE = 1003;
    private final int REAPPLY_CODE = 1004;
    private PurchaseDetailEntity entity;
    private EditText etRemark;
    private TextView tvElecSign;
    private CornorsImageView ivElecSign;
    private AlertDialog dialogApprove, dialogSubmit;
    private ApprovalProcessAdapter recordAdapter;
    /**
     * picPath holds a signature drawn in StampSignActivity. picFile and picFilePath hold the
     * stored signature from setUserSign. The two *New fields are the stored values actually sent
     * with an approval.
     */
    private String picPath = "";  //签名
    private String picFile = "";  //签名路径
    private String picFilePath = "";
    private String picFileNew = "";
    private String picFilePathNew = "";

    /**
     * type should be "apply", "approval" or another value; setData calls equals on it, so it must
     * not be null.
     */
    public static Intent newIntent(Activity activity, int aid, String type) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_detail_purchase;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        mToolTitle.setText("物资采购申请");

        aid = getIntent().getIntExtra("aid", 0);
        type = getIntent().getStringExtra("type");

        recordAdapter = new ApprovalProcessAdapter(getBaseContext());
        recordList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // With nested scrolling off, the record list leaves scrolling to any enclosing scrolling
        // parent.
        recordList.setNestedScrollingEnabled(false);
        recordList.setAdapter(recordAdapter);

        // The two requests are independent, so setData and setUserSign may arrive in either order.
        getData();
        mPresenter.getUserSign(mUid);
    }

    @Override
    protected DetailPresenter initPresenter() {
        return new DetailPresenter();
    }

    @OnClick({R.id.btn_refuse, R.id.btn_pass, R.id.btn_reapply, R.id.btn_confirm_purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refuse:  //审核不通过
                state = 2;
                showApproveDialog(state);
                break;
            case R.id.btn_pass:  //审核通过
                state = 1;
                showApproveDialog(state);
                break;
            case R.id.btn_reapply:  //重新申请
                // Passes the loaded entity to the form in "reapply" mode. A RESULT_OK from that
                // form reloads this detail.
                startActivityForResult(AddApplyActivity.newIntent(this, entity, "reapply"), REAPPLY_CODE);
                break;
            case R.id.btn_confirm_purchase:
                // Example: status 2 shows flag 2, which dialogSure turns into determinePurchase
                // with 4. Status 4 shows flag 3, which becomes determinePurchase with 5.
                if (status == 2) {
                    confirmDialog(false, "", "确认采购？", 2, -1, "");
                } else if (status == 4) {
                    confirmDialog(false, "", "确认作废？", 3, -1, "");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so an earlier signature choice stays in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == SIGN_CODE) {
                if (null == data) {
                    return;
                }
                picPath = data.getStringExtra("picPath");
                // Clearing the stored-signature copies means the approval sends only the freshly
                // drawn picPath. tvElecSign and ivElecSign belong to the approve dialog, so this
                // step needs that dialog to have been opened first.
                picFileNew = "";
                picFilePathNew = "";
                tvElecSign.setVisibility(View.GONE);
                Glide.with(this).load(picPath).centerCrop().into(ivElecSign);
            } else if (requestCode == REAPPLY_CODE) {  //重新申请
                getData();
            }
        }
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

    //填充数据
    @Override
    public void setData(PurchaseDetailEntity entity) {
        this.entity = entity;

        tvPrjName.setText(entity.getObjectName());
        tvWorkArea.setText(entity.getWork_area());
        tvApplyTime.setText(entity.getDeclare_time());
        tvMaterialName.setText(entity.getMaterial());
        tvModel.setText(entity.getModel());
        tvNumber.setText(entity.getNumber());
        tvUnitPrice.setText(entity.getUnit_price() + getString(R.string.yuan));
        // The total is parsed as a double before formatting; a total that is not numeric text
        // makes parseDouble throw.
        tvTotalPrice.setText(StringUtils.getFormatValue(Double.parseDouble(entity.getTotal())) + getString(R.string.yuan));
        tvUse.setText(entity.getPurpose());
        tvDate.setText(entity.getEnter_time());
        tvWay.setText(entity.getCash());
        tvUnit.setText(entity.getUnit());
        tvContractUnit.setText(entity.getContract());
        tvRequire.setText(entity.getRemark());

        if (type.equals("apply")) {  //申请
            status = entity.getState();
            // State 3 means rejected. The reapply button shows only while getReApproval() is 0,
            // and in that case layoutPurchase keeps its current visibility.
            if (entity.getState() != 3) {  //未驳回
                layoutReapply.setVisibility(View.GONE);
                layoutPurchase.setVisibility(View.GONE);
            } else {  //已驳回
                if (entity.getReApproval() == 0) {  //未重新申请
                    layoutReapply.setVisibility(View.VISIBLE);
                } else {  //已重新申请
                    layoutReapply.setVisibility(View.GONE);
                }
            }
        } else if (type.equals("approval")) {  //审批
            // The pass and refuse buttons appear only while getState_a() is 1.
            if (entity.getState_a() == 1) {  //待审批
                layoutApproval.setVisibility(View.VISIBLE);
            } else {
                layoutApproval.setVisibility(View.GONE);
            }
        } else {
            status = entity.getState();
            // Example: with status 4 and auth 6, the purchase button shows, relabelled to void.
            // With auth 5 it keeps whatever visibility it already had, since this branch never
            // hides it.
            if (status == 2 || status == 4) {
                int auth = PmApplication.getSpUtils().getInt("userAuth");
                if (auth == 14 || auth == 6) {
                    layoutPurchase.setVisibility(View.VISIBLE);
                }
                if (status == 4) {
                    btnConfirmPurchase.setText("作废");
                }
            }
        }

        // The approval record list is replaced on every load, including the reload after a
        // re-apply.
        recordAdapter.setData(entity.getRecord());
    }

    //电子签章地址
    @Override
    public void setUserSign(SignEntity signEntity) {
        // When the list is empty, the stored signature paths keep their earlier values, which
        // start empty. Otherwise only the first entry is used.
        if (signEntity.getSign().size() == 0) {
            return;
        }
        picFilePath = signEntity.getSign().get(0).getFilePath();
        picFile = signEntity.getSign().get(0).getFile();
    }

    //审批成功
    @Override
    public void approvalSuc() {
        showSubmitDialog();
    }

    private void getData() {
        mPresenter.getPurchaseDetail(mUidInt, aid);
    }

    //审批反馈
    private void showApproveDialog(int state) {
        // Resetting picPath on each open stops a signature drawn in an earlier dialog from being
        // reused. The stored signature is copied into the *New fields below.
        picPath = null;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign, null, false);
        dialogApprove = CommDialogUtil.showBottomCustomDialog(this, view);
        LinearLayout closeView = (LinearLayout) view.findViewById(R.id.view_close);
        etRemark = (EditText) view.findViewById(R.id.edit_remark);
        tvElecSign = (TextView) view.findViewById(R.id.tv_elec_sign);
        ivElecSign = (CornorsImageView) view.findViewById(R.id.iv_elec_sign);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);

        if (state == 2) {
            tvSubmit.setText("审批拒绝");
            tvSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_color3_r10));
        } else {
            tvSubmit.setText("审批通过");
            tvSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_color1_r10));
        }

        picFileNew = picFile;
        picFilePathNew = picFilePath;

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogApprove.isShowing()) {
                    dialogApprove.dismiss();
                }
            }
        });
        ivElecSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2ActiviyForResult(StampSignActivity.class, null, SIGN_CODE);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs either a drawn signature or a stored picFilePath. picFilePath
                // is never reset here, so a stored signature is enough.
                if (TextUtils.isEmpty(picPath) && TextUtils.isEmpty(picFilePath)) {
                    ToastUtils.showShortToast("请签名");
                    return;
                }
                dialogApprove.dismiss();
                // Flag 1 makes dialogSure send the approval with the remark typed in this dialog.
                confirmDialog(false, "", "是否提交该审批？", 1, -1, "");
            }
        });

        //加载电子签章
        if (!TextUtils.isEmpty(picFile)) {
            Glide.with(this).load(picFile).crossFade().into(ivElecSign);
        }
    }

    @Override
    protected void dialogSure(int flag, int type, Object obj) {
        // flag is the fourth argument given to confirmDialog.
        switch (flag) {
            case 1:  //审核
                // etRemark and state come from the most recent approve dialog and button press.
                mPresenter.approval(mUid, aid, state, picPath, etRemark.getText().toString(), picFileNew, picFilePathNew);
                break;
            case 2:
                mPresenter.determinePurchase(mUidInt, aid, 4);
                break;
            case 3:
                mPresenter.determinePurchase(mUidInt, aid, 5);
                break;
        }
    }

    //审批提交
    private void showSubmitDialog() {
        // Opened only after the presenter reports that the approval succeeded.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        dialogSubmit = CommDialogUtil.showCenterCustomDialog(this, view);
        RelativeLayout rlClose = (RelativeLayout) view.findViewById(R.id.rl_close);

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSubmit.isShowing()) {
                    dialogSubmit.dismiss();
                }
            }
        });

        // However the dialog is dismissed, it posts "refreshMyPurchase" and closes this screen.
        dialogSubmit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new MsgEvent("refreshMyPurchase", true));
                finish();
            }
        });
    }
}
