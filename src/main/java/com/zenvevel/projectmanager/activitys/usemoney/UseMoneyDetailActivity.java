/*
 * Shows one fund-use application and lets the user act on it: approve or reject it with an
 * electronic signature, reapply, or confirm payment. initView reads the application id and the
 * screen mode from the intent, sets up three lists, and asks the presenter for the detail and for
 * the user's saved signature, which come back through setPayApprovalInfoData and setUserSign.
 * Approving runs from the bottom sign dialog to a confirm prompt, then submit, then the presenter,
 * then setApprovalData, which opens a result dialog. When that dialog is dismissed, the detail is
 * reloaded and "approveUseMoney" is posted on EventBus. The signature fields and state are shared
 * between the dialog, onActivityResult and submit.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.annotation.SuppressLint;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.FileDownAty;
import com.zenvevel.projectmanager.activitys.contract.adapter.FjAdapter;
import com.zenvevel.projectmanager.activitys.stamp.StampSignActivity;
import com.zenvevel.projectmanager.activitys.stamp.adapter.ApprovalProcessAdapter;
import com.zenvevel.projectmanager.activitys.usemoney.adapter.EachDetailAdapter;
import com.zenvevel.projectmanager.activitys.usemoney.adapter.EachMoneyAdapter;
import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailEntity;
import com.zenvevel.projectmanager.activitys.usemoney.presenter.UseMoneyDetailPresenter;
import com.zenvevel.projectmanager.activitys.usemoney.view.UseMoneyDetailView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.entity.LoginEntity;
import com.zenvevel.projectmanager.entity.SignEntity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UseMoneyDetailActivity extends BaseActivity<UseMoneyDetailView, UseMoneyDetailPresenter>
        implements UseMoneyDetailView, BaseQuickAdapter.OnItemClickListener {

    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_path)
    TextView tvPath;
    @InjectView(R.id.tv_company_part)
    TextView tvCompanyPart;
    @InjectView(R.id.layout_company_part)
    LinearLayout layoutCompanyPart;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.layout_fee)
    LinearLayout layoutFee;
    @InjectView(R.id.layout_fzr)
    LinearLayout layoutFzr;
    @InjectView(R.id.tv_fee)
    TextView tvFee;
    @InjectView(R.id.tv_pay_reason)
    TextView tvPayReason;
    @InjectView(R.id.tv_reson)
    TextView tvReson;
    @InjectView(R.id.tv_pay_company)
    TextView tvPayCompany;
    @InjectView(R.id.tv_company)
    TextView tvCompany;
    @InjectView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.recycle_view_each)
    RecyclerView recycleViewEach;
    @InjectView(R.id.tv_remark)
    TextView tvRemark;
    @InjectView(R.id.fileListView)
    RecyclerView fileList;
    @InjectView(R.id.tv_pic_tell)
    TextView tvPicTell;
    @InjectView(R.id.tv_fzr)
    TextView tvFzr;
    @InjectView(R.id.tv_no_img)
    TextView tvNoImg;
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_approve_no)
    TextView tvApproveNo;
    @InjectView(R.id.tv_approve_ok)
    TextView tvApproveOk;
    @InjectView(R.id.layout_approve)
    LinearLayout layoutApprove;
    @InjectView(R.id.tv_reapply)
    TextView tvReapply;

    @InjectView(R.id.rb1)
    RadioButton rb1;
    @InjectView(R.id.rb2)
    RadioButton rb2;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.layout_hand_over)
    LinearLayout layoutHandOver;

    /**
     * Lists the approval records. It is filled from entity.getRecord() on every detail load.
     */
    private ApprovalProcessAdapter adapter;
    /**
     * Lists the individual payment lines. Its item type is chosen from type_1 and the path before
     * its data is set.
     */
    private EachDetailAdapter adapterEach;
    private int aid;// 申请的ID
    /**
     * Fixed at 2 and sent unchanged with every getApproval call.
     */
    private int atype = 2;
    private int atype_c = 0; // 审批路径: 1/2财务 10物资 20工程 30及以上公司
    private int state = 0;// 审批状态 1通过 2不通过
    /**
     * Falls back to 2 when the intent carries no mType extra.
     */
    private int mType; // 0我的申请；1我的审批；2代办

    /**
     * Replaced on each showApproveDialog call. setApprovalData dereferences it, so it assumes the
     * approval dialog has been shown first.
     */
    private AlertDialog dialogApprove = null;
    private AlertDialog dialogSubmit = null;
    private TextView tvElecSign;
    private CornorsImageView ivElecSign;
    private EditText editRemark;

    private String picPath = "";//电子签名的路径
    private String picFile = "";//调用数据接口得到的签名的file
    private String picFilePath = "";//调用数据接口得到的签名的filePath
    private String remark = "";

    /**
     * picFileNew and picFilePathNew are what submit actually sends. showApproveDialog resets them
     * to the saved signature, and onActivityResult clears them once a new signature is drawn.
     */
    private String picFileNew = "";//调用数据接口得到的签名的file
    private String picFilePathNew = "";//调用数据接口得到的签名的filePath

    /**
     * Must match the check in onActivityResult so the signature result is recognised.
     */
    private final int REQUESTCODE_SIGN = 1001;

    RecyclerView recordList;
    FjAdapter fileAdapter;

    /**
     * Only ever set to true and never reset, so once an auth 5 entry is seen it stays true for the
     * rest of the activity's life.
     */
    boolean isAuth;

    /**
     * Puts the id and the type into the extras that initView reads back as aid and mType.
     */
    public static Intent newIntent(Activity activity, int id, int type) {
        Intent intent = new Intent(activity, UseMoneyDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("mType", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usemoney_detail;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        mToolTitle.setText("用款申请详情");
        layoutFee.setVisibility(View.GONE);
        tvPicTell.setText("相关照片：");

        // A missing id yields 0, and that value is still used in both presenter requests below.
        aid = getIntent().getIntExtra("id", 0);
        mType = getIntent().getIntExtra("mType", 2);

        adapterEach = new EachDetailAdapter(this);
        recycleViewEach.setLayoutManager(new LinearLayoutManager(this));
        recycleViewEach.setNestedScrollingEnabled(false);
        recycleViewEach.setAdapter(adapterEach);

        adapter = new ApprovalProcessAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        // Starts empty; the attachments arrive later in setPayApprovalInfoData.
        fileAdapter = new FjAdapter(new ArrayList<>());
        fileList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        fileList.setNestedScrollingEnabled(false);
        fileList.setAdapter(fileAdapter);

        fileAdapter.setOnItemClickListener(this);


        // The detail comes back through setPayApprovalInfoData and the saved signature through
        // setUserSign.
        mPresenter.getPayApprovalInfo(mUid, aid);
        mPresenter.getUserSign(mUid);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the download screen for the tapped attachment, with the file name derived from its
        // path by FileUtil.
        String file = fileAdapter.getData().get(position).getFile();
        startActivity(FileDownAty.newIntent(this, file, FileUtil.getFileNmae(file), -1, ""));
    }


    @Override
    protected UseMoneyDetailPresenter initPresenter() {
        return new UseMoneyDetailPresenter();
    }

    @OnClick({R.id.tv_approve_no, R.id.tv_approve_ok, R.id.tv_reapply, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_approve_no opens the dialog with state 2 and tv_approve_ok with state 1. That
            // value is stored and later sent as the approval result.
            case R.id.tv_approve_no:// 驳回用款申请
                showApproveDialog(2);
                break;
            case R.id.tv_approve_ok:// 同意用款申请
                showApproveDialog(1);
                break;
            case R.id.tv_reapply:// 重新申请
                // Hands aid to UseMoneyAddActivity and then finishes, so this detail screen is
                // closed rather than left behind the new form.
                Bundle bundle = new Bundle();
                bundle.putInt("aid", aid);
                intent2Activity(UseMoneyAddActivity.class, bundle);
                finish();
                break;
            case R.id.tv_submit:
                // rb2 only hides the hand-over panel, with no server call. rb1 asks for
                // confirmation and then calls getPayUseMoney. With neither checked, a toast asks
                // the user to choose.
                if (rb1.isChecked() || rb2.isChecked()) {
                    if (rb2.isChecked()) {
                        layoutHandOver.setVisibility(View.GONE);
                    } else {
                        confirmDialog(false, "", "是否需要提交？", new OnClickRightCallBack() {
                            @Override
                            public void onClickRight() {
                                mPresenter.getPayUseMoney(mUid, aid);
                            }
                        });
                    }
                } else {
                    ToastSelfUtils.showToastMeassge("请选择是否付款");
                }
                break;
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

    @SuppressLint("SetTextI18n")
    @Override
    public void setPayApprovalInfoData(UseMoneyDetailEntity entity) {
        atype_c = entity.getAtype_c();
        tvName.setText(entity.getObjectName()); //项目名
        tvFzr.setText(entity.getPrincipal());//项目负责人

        // atype_c picks the path label. For example, 31 gives the company path and shows the
        // department row with its second label. Values from 3 to 9, 11 to 19 and 21 to 29 leave
        // tvPath as it was.
        if (atype_c == 1 || atype_c == 2) {
            tvPath.setText("财务");
        } else if (atype_c == 10) {
            tvPath.setText("物资");
        } else if (atype_c == 20) {
            tvPath.setText("工程");
        } else if (atype_c >= 30) {
            tvPath.setText("公司");
            layoutCompanyPart.setVisibility(View.VISIBLE);
            if (atype_c == 30) {
                tvCompanyPart.setText("通用");
            } else if (atype_c == 31) {
                tvCompanyPart.setText("法务部");
            } else if (atype_c == 32) {
                tvCompanyPart.setText("办公室");
            } else if (atype_c == 33) {
                tvCompanyPart.setText("人力资源");
            } else if (atype_c == 34) {
                tvCompanyPart.setText("项目管家AI中心");
            } else if (atype_c == 35) {
                tvCompanyPart.setText("大媒体中心");
            } else if (atype_c == 36) {
                tvCompanyPart.setText("大数据");
            }
        }

        // Decided from the path label text rather than from atype_c. The fee row appears only for
        // atype_c 1 or 2: 1 shows "否" (no) and 2 shows "是" (yes).
        if (tvPath.getText().toString().trim().equals("财务")) { // 如果选择的是财务
            layoutFee.setVisibility(View.VISIBLE);
            tvFee.setText(entity.getAtype_c() == 1 ? "否" : "是");
        } else {
            layoutFee.setVisibility(View.GONE);
        }

        // type_1 selects the title and the payment-line item type. For 0, the type further depends
        // on whether the path label contains the materials text. Only 0 shows the person-in-charge
        // row, and any other type_1 value leaves the label and adapter type unchanged.
        switch (entity.getType_1()) {
            case 0:
                tvType.setText("付款申请");
                if (tvPath.getText().toString().contains("物资")) {
                    adapterEach.setType(EachMoneyAdapter.EachMoneyType.TYPE_FKSQ_WZ);
                } else {
                    adapterEach.setType(EachMoneyAdapter.EachMoneyType.TYPE_FKSQ_QT);
                }

                layoutFzr.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvType.setText("资金共享");
                adapterEach.setType(EachMoneyAdapter.EachMoneyType.TYPE_ZJGX);
                layoutFzr.setVisibility(View.GONE);
                break;
            case 2:
                tvType.setText("资金计划");
                adapterEach.setType(EachMoneyAdapter.EachMoneyType.TYPE_ZJJH);
                layoutFzr.setVisibility(View.GONE);
                break;
        }
        tvTime.setText(entity.getPayTime());
        // Only type_1 1 uses the sharing wording for the reason and total labels. The company
        // label below uses its own wording only for type_1 0.
        tvPayReason.setText(entity.getType_1() == 1 ? "共享事由:" : "付款事由:");
        tvReson.setText(entity.getCause());
        tvPayCompany.setText(entity.getType_1() == 0 ? "付款公司:" : "付款单位:");
        tvCompany.setText(entity.getPayCompany());
        tvPayMoney.setText(entity.getType_1() == 1 ? "共享总额:" : "付款总额:");
        // The amount is formatted by StringSelfUtils, and "元" (yuan) is appended.
        tvMoney.setText(StringSelfUtils.getConverDataPointTwo(entity.getPayAmount()) + "元");
        adapterEach.setData(entity.getPayData());
        tvRemark.setText(entity.getRemark());
        if (entity.getPay_file() != null && !entity.getPay_file().isEmpty()) {
            // 重新加载详情时替换附件列表，避免重复
            fileAdapter.setNewData(entity.getPay_file());
        }
        if (entity.getPic() != null && !entity.getPic().isEmpty()) {
            tvNoImg.setVisibility(View.GONE);
            List<String> strings = new ArrayList<>();
            for (UseMoneyDetailEntity.PicBean pic : entity.getPic()) {
                strings.add(pic.getFile());
            }
            // Clearing first keeps a reload after approval from listing the photos twice.
            imagePicker.clearData();
            imagePicker.addItems(strings);
        } else {
            tvNoImg.setVisibility(View.VISIBLE);
        }
        adapter.setData(entity.getRecord());

        // 审批界面
        if (mType == 1) {
            // The approve and reject buttons appear only on the approval screen (mType 1) and only
            // when state_a is 1.
            if (entity.getState_a() == 1) {
                layoutApprove.setVisibility(View.VISIBLE);
            } else {
                layoutApprove.setVisibility(View.GONE);
            }
        } else {
            layoutApprove.setVisibility(View.GONE);
        }

        if (mType == 2) { // 代办界面
            // Reads the user's stored authorities. Any entry with auth 5 enables the payment
            // hand-over panel, and the loop keeps scanning without breaking.
            List<LoginEntity.AuthsBean> authsBeanArrayList = PmApplication.getSpUtils().getAuths("userAuths");
            for (int i = 0; i < authsBeanArrayList.size(); i++) {
                if (authsBeanArrayList.get(i).getAuth() == 5) {
                    isAuth = true;
                }
            }
            if (isAuth) {
                // The panel is shown only when state is 2 and payState is 0. For any other state,
                // its visibility is left as it was.
                if (entity.getState() == 2) {
                    if (entity.getPayState() == 0) {
                        layoutHandOver.setVisibility(View.VISIBLE);
                    } else {
                        layoutHandOver.setVisibility(View.GONE);
                    }

                }
            } else {
                layoutHandOver.setVisibility(View.GONE);
            }
        } else {
            layoutHandOver.setVisibility(View.GONE);
        }

        if (mType == 0) { // 我的申请
            // The reapply button is shown only for mType 0 with reApproval 0 and state 3. If
            // reApproval is not 0, its visibility is not touched.
            if (entity.getReApproval() == 0) { // 0有重新申请  1没有重新申请
                if (entity.getState() == 3) {
                    tvReapply.setVisibility(View.VISIBLE);
                } else {
                    tvReapply.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void setUserSign(SignEntity entity) {
        if (entity.getSign().size() == 0) return;
        picFilePath = entity.getSign().get(0).getFilePath();
        picFile = entity.getSign().get(0).getFile();
    }

    @Override
    public void setApprovalData() {
        if (dialogApprove.isShowing()) {
            dialogApprove.dismiss();
        }

        showSubmitDialog();
    }

    @Override
    public void setPayUseMoneyData() {
        showSubmitDialog();
    }

    /**
     * Each call builds a new dialog and new field references, and stores state (1 approve, 2
     * reject) for submit to send.
     */
    private void showApproveDialog(int state) {
        this.state = state;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign, null, false);
        dialogApprove = CommDialogUtil.showBottomCustomDialog(this, view);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.view_close);
        editRemark = (EditText) view.findViewById(R.id.edit_remark);
        tvElecSign = (TextView) view.findViewById(R.id.tv_elec_sign);
        ivElecSign = (CornorsImageView) view.findViewById(R.id.iv_elec_sign);
        TextView submitView = (TextView) view.findViewById(R.id.tv_submit);

        if (state == 2) {
            submitView.setText("审批拒绝");
            submitView.setBackgroundResource(R.drawable.bg_apply_state_no);
        } else {
            submitView.setText("审批通过");
            submitView.setBackgroundResource(R.drawable.bg_apply_state_ok);
        }

        // Each dialog starts from the saved signature. A drawing from an earlier dialog is
        // dropped, because dismissal clears picPath.
        picFileNew = picFile;
        picFilePathNew = picFilePath;

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogApprove.isShowing()) {
                    dialogApprove.dismiss();
                }
            }
        });

        // Clearing picPath and remark on any dismissal keeps them from carrying into the next
        // dialog or the next submit.
        dialogApprove.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                picPath = "";
                remark = "";
            }
        });

        ivElecSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawn signature's path comes back through onActivityResult under
                // REQUESTCODE_SIGN.
                intent2ActiviyForResult(StampSignActivity.class, null, REQUESTCODE_SIGN);
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is captured when the button is tapped, so edits made while the
                // confirm prompt is open are not sent.
                remark = editRemark.getText().toString().trim();
                confirmDialog(false, "", "是否提交该审批？", new OnClickRightCallBack() {
                    @Override
                    public void onClickRight() {
                        // Submitting needs either a newly drawn signature (picPath) or a saved one
                        // (picFilePath). With neither, a toast asks for a signature and nothing is
                        // sent.
                        if (TextUtils.isEmpty(picPath) && TextUtils.isEmpty(picFilePath)) {
                            ToastUtils.showShortToast("请签名");
                            return;
                        }
                        submit();
                    }
                });
            }
        });

        // Previews the saved signature when one exists, so the user can submit without drawing.
        if (!TextUtils.isEmpty(picFile)) {
            // 页面显示签名
            Glide.with(this)
                    .load(picFile)
                    .crossFade()
                    .into(ivElecSign);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no data is returned, the current signature choice is kept.
        if (data == null) return;
        if (requestCode == REQUESTCODE_SIGN) {
            // A new drawing replaces the saved signature. Clearing the New references means submit
            // sends only picPath for it.
            picPath = data.getStringExtra("picPath");
            picFileNew = "";
            picFilePathNew = "";
            tvElecSign.setVisibility(View.GONE);
            Glide.with(this) //添加图片
                    .load(picPath)      //设置图片路径
                    .centerCrop()
                    .into(ivElecSign);
        }
    }

    // 提交审批
    private void submit() {
        // Sends the fixed atype 2, atype_c from the last detail load, state from the dialog, the
        // remark, and whichever signature references are still set.
        mPresenter.getApproval(mUid, aid, atype, atype_c, state, picPath, remark, picFileNew, picFilePathNew);
    }

    /**
     * The result dialog has no action of its own. Its dismissal, whether from the close area or
     * otherwise, reloads the detail and posts "approveUseMoney" on EventBus for any subscribers.
     */
    private void showSubmitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        dialogSubmit = CommDialogUtil.showCenterCustomDialog(this, view);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_close);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogSubmit.isShowing()) {
                    dialogSubmit.dismiss();
                }
            }
        });

        dialogSubmit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPresenter.getPayApprovalInfo(mUid, aid);
                EventBus.getDefault().post("approveUseMoney");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before super.onDestroy so their windows do not outlive the
        // activity.
        if (dialogApprove != null && dialogApprove.isShowing()) {
            dialogApprove.dismiss();
        }
        if (dialogSubmit != null && dialogSubmit.isShowing()) {
            dialogSubmit.dismiss();
        }
        super.onDestroy();
        dialogApprove = null;
        dialogSubmit = null;
        // Cancels pending requests registered under these three tags, so their results are not
        // delivered to this destroyed screen.
        RxApiManager.get().cancel("getPayApprovalInfo");
        RxApiManager.get().cancel("getApproval");
        RxApiManager.get().cancel("getPayUseMoney");
    }
}
