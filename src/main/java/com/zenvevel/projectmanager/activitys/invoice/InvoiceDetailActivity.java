/*
 * Shows one invoice application, lets the viewer approve or reject it with a signature, and
 * handles hand-over of the original. initView reads the application id and a mode from the intent,
 * then asks the presenter for the details and the user's saved signature. The presenter answers
 * through the InvoiceDetailView callbacks, which fill the views and choose which panels to show.
 * Approving goes from a bottom sign dialog, through an optional signature drawn in
 * StampSignActivity, to the presenter. Each successful approval or hand-over then opens a result
 * dialog; closing it reloads the details and posts an EventBus event.
 */
package com.zenvevel.projectmanager.activitys.invoice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceDetailsEntity;
import com.zenvevel.projectmanager.activitys.invoice.presenter.InvoiceDetailPresenter;
import com.zenvevel.projectmanager.activitys.invoice.view.InvoiceDetailView;
import com.zenvevel.projectmanager.activitys.stamp.StampSignActivity;
import com.zenvevel.projectmanager.activitys.stamp.adapter.ApprovalProcessAdapter;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.entity.SignEntity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.StringUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvoiceDetailActivity extends BaseActivity<InvoiceDetailView, InvoiceDetailPresenter> implements InvoiceDetailView {

    /**
     * Starts this screen with the extras that initView reads back: the application id under "aid"
     * and the mode under "mType".
     */
    public static Intent newIntent(Activity activity, int aid, int mType) {
        Intent intent = new Intent(activity, InvoiceDetailActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("mType", mType);
        return intent;
    }

    @InjectView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @InjectView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @InjectView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @InjectView(R.id.tv_invoice_date)
    TextView tvInvoiceDate;
    @InjectView(R.id.tv_unit_name)
    TextView tvUnitName;
    @InjectView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @InjectView(R.id.tv_invoice_spec)
    TextView tvInvoiceSpec;
    @InjectView(R.id.tv_invoice_num)
    TextView tvInvoiceNum;
    @InjectView(R.id.tv_invoice_money)
    TextView tvInvoiceMoney;
    @InjectView(R.id.tv_score)
    TextView tvScore;
    @InjectView(R.id.tv_provider)
    TextView tvProvider;
    @InjectView(R.id.tv_no_img)
    TextView tvNoImg;
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_approve)
    LinearLayout layoutApprove;
    @InjectView(R.id.tv_reapply)
    TextView tvReapply;
    @InjectView(R.id.layout_hand_over)
    LinearLayout layoutHandOver;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;
    @InjectView(R.id.rb1)
    RadioButton rb1;
    @InjectView(R.id.rb2)
    RadioButton rb2;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    private int aid;
    private int mType;
    /**
     * Holds null until the first detail response arrives. The edit and reapply buttons hand it on
     * to InvoiceAddActivity.
     */
    private InvoiceDetailsEntity model;
    private ApprovalProcessAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        mToolTitle.setText("共享发票详情");
        // The edit button starts hidden and unclickable. setInvoiceApprovalInfoData turns clicks
        // on once a model exists and makes it visible only in mode 1, so it cannot send a null
        // model.
        tvToolbarRight.setText("编辑");
        tvToolbarRight.setVisibility(View.GONE);
        tvToolbarRight.setClickable(false);
        aid = getIntent().getIntExtra("aid", 0);
        // A missing mode defaults to 2. That value matches neither branch in
        // setInvoiceApprovalInfoData, so the approve, hand-over, edit and reapply controls all
        // stay hidden.
        mType = getIntent().getIntExtra("mType", 2);
        adapter = new ApprovalProcessAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Both requests run at the same time. The details arrive in setInvoiceApprovalInfoData and
        // the saved signature in setUserSign, and neither reply waits on the other.
        mPresenter.getInvoiceApprovalInfo(mUid, aid);
        mPresenter.getUserSign(mUid);
    }

    @Override
    protected InvoiceDetailPresenter initPresenter() {
        return new InvoiceDetailPresenter();
    }

    @OnClick({R.id.tv_toolbar_right, R.id.tv_reapply, R.id.tv_submit, R.id.tv_approve_no, R.id.tv_approve_ok})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // Edit and reapply both pass the loaded model to InvoiceAddActivity. Only edit
                // adds flag "edit". Both finish this screen, which reloads if it is opened again.
                bundle.putSerializable("model", model);
                bundle.putString("flag", "edit");
                intent2Activity(InvoiceAddActivity.class, bundle);
                finish();
                break;
            case R.id.tv_reapply:
                bundle.putSerializable("model", model);
                intent2Activity(InvoiceAddActivity.class, bundle);
                finish();
                break;
            case R.id.tv_submit:
                // One of the two radio buttons must be checked before anything is sent.
                if (!rb1.isChecked() && !rb2.isChecked()) {
                    ToastSelfUtils.showToastMeassge("请选择原件是否移交");
                    return;
                }
                // Choosing rb2 only hides the hand-over panel and sends no request.
                if (rb2.isChecked()) {
                    layoutHandOver.setVisibility(View.GONE);
                    return;
                }
                // The hand-over request goes out only after the user confirms. On success the
                // presenter calls setHandoverInvoiceData, which opens the result dialog.
                confirmDialog(false, "", "是否需要提交？", new OnClickRightCallBack() {
                    @Override
                    public void onClickRight() {
                        mPresenter.getHandoverInvoice(mUid, aid);
                    }
                });
                break;
            case R.id.tv_approve_no:
                // The number passed becomes the state sent with the approval: 2 rejects and 1
                // approves, as the state field documents.
                showApproveDialog(2);
                break;
            case R.id.tv_approve_ok:
                showApproveDialog(1);
                break;
        }
    }

    @Override
    public void setInvoiceApprovalInfoData(InvoiceDetailsEntity model) {
        // A null response is ignored, which leaves the previous model and views in place.
        if (null == model) {
            return;
        }
        this.model = model;
        tvToolbarRight.setClickable(true);
        tvApplyDate.setText(StringUtils.formateStr(model.getAddTime()));
        tvApplyPerson.setText(StringUtils.formateStr(model.getUName()));
        tvInvoiceDate.setText(StringUtils.formateStr(model.getInvoiceTime()));
        tvUnitName.setText(StringUtils.formateStr(model.getInvoiceUnit()));
        tvInvoiceType.setText(StringUtils.formateStr(model.getInvoiceType()));
        tvInvoiceSpec.setText(StringUtils.formateStr(model.getInvoiceSpec()));
        // Count, amount and points are shown as the raw getter values with a unit suffix appended,
        // with no number formatting.
        tvInvoiceNum.setText(model.getInvoiceNum() + "张");
        tvInvoiceMoney.setText(model.getAmount() + "元");
        tvScore.setText(model.getIntegral() + "分");
        tvProvider.setText(StringUtils.formateStr(model.getProvider()));
        // The file of each picture entry becomes the image list. The "no image" label shows when
        // the list is null or empty.
        if (null != model.getPic() && !model.getPic().isEmpty()) {
            tvNoImg.setVisibility(View.GONE);
            List<String> list = new ArrayList<>();
            for (InvoiceDetailsEntity.PicBean bean : model.getPic()) {
                list.add(bean.getFile());
            }
            // The picker is cleared first because this method runs again after every result dialog
            // closes. Without the clear, the images would be appended a second time.
            imagePicker.clearData();
            imagePicker.addItems(list);
        } else {
            tvNoImg.setVisibility(View.VISIBLE);
        }
        adapter.setData(model.getRecord());
        // The approve and reject panel needs both mode 1 and state_a equal to 1. Any other
        // combination hides it.
        if (mType == 1 && model.getState_a() == 1) {
            layoutApprove.setVisibility(View.VISIBLE);
        } else {
            layoutApprove.setVisibility(View.GONE);
        }
        if(mType == 1){
            tvToolbarRight.setVisibility(View.VISIBLE);
            if(model.getState() == 2){
                // The hand-over panel appears only for state 2 and a stored userAuth of 5, 0 or
                // 13. Otherwise it keeps its layout default.
                if(PmApplication.getSpUtils().getInt("userAuth") == 5
                        || PmApplication.getSpUtils().getInt("userAuth") == 0 || PmApplication.getSpUtils().getInt("userAuth") == 13){
                    layoutHandOver.setVisibility(View.VISIBLE);
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {

                        }
                    });
                }

            }else {
                layoutHandOver.setVisibility(View.GONE);
            }
        }else{
            tvToolbarRight.setVisibility(View.GONE);
            layoutHandOver.setVisibility(View.GONE);
        }
        if(mType == 0 && model.getReApproval()==0){//只有未审批通过的  并且审批人没有审批拒绝的，再次申请按钮才显示
            // With mode 0 and reApproval 0, reapply shows only for state 3. Outside that outer
            // condition the button's visibility is not changed here.
            if(model.getState() == 3){
                tvReapply.setVisibility(View.VISIBLE);
            }else{
                tvReapply.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void setUserSign(SignEntity entity) {
        // An empty signature list leaves picFile and picFilePath empty. The user then has to draw
        // a signature before an approval passes the check in the submit dialog.
        if(entity.getSign().size() == 0){
            return;
        }
        // Only the first saved signature is used, as both its path and its file value.
        picFilePath = entity.getSign().get(0).getFilePath();
        picFile = entity.getSign().get(0).getFile();
    }

    @Override
    public void setApprovalData() {
        // Reached after the presenter reports a successful approval. The sign dialog is closed
        // before the result dialog replaces it.
        if (dialogApprove.isShowing()) {
            dialogApprove.dismiss();
        }
        showSubmitDialog();
    }

    @Override
    public void setHandoverInvoiceData() {
        showSubmitDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialogNoMsg();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private TextView tvElecSign;
    private CornorsImageView ivElecSign;
    private EditText editRemark;
    //审核人 提交审核
    private AlertDialog dialogApprove = null;
    /**
     * atype and atype_c are never changed in this class, so every approval sends 4 and 0. Only
     * state varies, set by showApproveDialog.
     */
    private int atype = 4; //审核类型
    private int atype_c = 0; //动作
    private int state = 0; //状态 1=>通过 2=>拒绝
    /**
     * picPath holds a newly drawn signature. picFile and picFilePath hold the saved one from
     * setUserSign. The New pair is what submit actually sends for the saved signature.
     */
    private String picPath = "";
    private String picFile = "";
    private String picFilePath = "";
    private String remark = ""; //说明

    private String picFileNew = "";
    private String picFilePathNew = "";

    /**
     * Each call inflates a fresh dialog and replaces dialogApprove and the three view fields. The
     * handlers in onActivityResult and submit therefore always act on the latest dialog.
     */
    private void showApproveDialog(final int state) {
        this.state = state;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign, null, false);
        dialogApprove = CommDialogUtil.showBottomCustomDialog(this, view);
        final LinearLayout layoutClose = (LinearLayout) view.findViewById(R.id.view_close);
        editRemark = (EditText) view.findViewById(R.id.edit_remark);
        tvElecSign = (TextView) view.findViewById(R.id.tv_elec_sign);
        ivElecSign = (CornorsImageView) view.findViewById(R.id.iv_elec_sign);
        final TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        if (state == 2) {
            tvSubmit.setText("审批拒绝");
        } else {
            tvSubmit.setText("审批通过");
        }

        // The saved signature is copied in again on every opening. This undoes a clear made by an
        // earlier drawn signature.
        picFileNew = picFile;
        picFilePathNew = picFilePath;

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogApprove.isShowing()) {
                    dialogApprove.dismiss();
                }
            }
        });
        // Dismissing the dialog drops any drawn signature and remark, so the next opening starts
        // from the saved signature.
        dialogApprove.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                picPath = "";
                remark = "";
            }
        });
        ivElecSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back through onActivityResult under REQUESTCODE_SIGN.
                intent2ActiviyForResult(StampSignActivity.class, null, REQUESTCODE_SIGN);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is read when the submit button is pressed, before the confirm dialog
                // opens. Text typed after that point is not sent.
                remark = editRemark.getText().toString().trim();
                confirmDialog(false, "", "是否提交该审批？", new OnClickRightCallBack() {
                    @Override
                    public void onClickRight() {
                        // Either a drawn signature or a saved signature path is enough to submit.
                        // If both are empty, only a toast is shown.
                        if (TextUtils.isEmpty(picPath) && TextUtils.isEmpty(picFilePath)) {
                            ToastUtils.showShortToast("请签名");
                        } else {
                            submit();
                        }
                    }
                });
            }
        });
        if (!TextUtils.isEmpty(picFile)) {
            Glide.with(this).load(picFile).crossFade().into(ivElecSign);
        }
    }

    private final int REQUESTCODE_SIGN = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, for example when the user backs out of the signing screen, leaves
        // the current signature unchanged.
        if (data == null) {
            return;
        }

        if (requestCode == REQUESTCODE_SIGN) {
            picPath = data.getStringExtra("picPath");
            // A drawn signature empties the saved-signature pair, so submit sends only picPath.
            // picFilePath itself stays set, which still satisfies the check in the submit dialog.
            picFileNew = "";
            picFilePathNew = "";
            tvElecSign.setVisibility(View.GONE);
            Glide.with(this).load(picPath).centerCrop().into(ivElecSign);
        }
    }

    private void submit() {
        // Sends the fixed type values, the chosen state, the drawn signature path, the remark and
        // the saved-signature pair. An empty string stands for an unused signature source.
        mPresenter.getApproval(mUid, aid, atype, atype_c, state, picPath, remark, picFileNew, picFilePathNew);
    }

    private AlertDialog dialogSubmit = null;

    private void showSubmitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        dialogSubmit = CommDialogUtil.showCenterCustomDialog(this, view);
        final RelativeLayout rlClose = (RelativeLayout) view.findViewById(R.id.rl_close);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogSubmit.isShowing()) {
                    dialogSubmit.dismiss();
                }
            }
        });
        // Closing the result dialog reloads the details, which redraws the panels for the new
        // state, and posts "approveInvoice" on the default EventBus so other screens can react.
        dialogSubmit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mPresenter.getInvoiceApprovalInfo(mUid, aid);
                EventBus.getDefault().post("approveInvoice");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before super.onDestroy, so their windows are not left
        // attached to an activity that is going away.
        if (dialogApprove != null && dialogApprove.isShowing()) {
            dialogApprove.dismiss();
        }
        if (dialogSubmit != null && dialogSubmit.isShowing()) {
            dialogSubmit.dismiss();
        }
        super.onDestroy();
        dialogApprove = null;
        dialogSubmit = null;
        // Asks RxApiManager to cancel the calls made under these three tags. A late reply then
        // does not update a destroyed screen.
        RxApiManager.get().cancel("getInvoiceApprovalInfo");
        RxApiManager.get().cancel("getApproval");
        RxApiManager.get().cancel("getHandoverInvoice");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_details;
    }

}
