/*
 * Shows one contract application fetched by id and lets an approver approve or reject it with a
 * signature and a remark. initView reads the id and mType extras, sets up the approval-record and
 * attachment lists, and asks the presenter for the detail and the user's stored signature, which
 * come back through updateInfo and setUserSign. An approve button opens a bottom dialog whose
 * submit button asks for confirmation, and dialogSure then sends the approval using the state,
 * remark and signature values held in fields. After approvalSuc a result dialog is shown, and
 * dismissing it posts an event and closes the screen.
 */
package com.zenvevel.projectmanager.activitys.contract;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.adapter.FjAdapter;
import com.zenvevel.projectmanager.activitys.contract.entity.DetailEntity;
import com.zenvevel.projectmanager.activitys.contract.presenter.DetailPresenter;
import com.zenvevel.projectmanager.activitys.contract.view.DetailView;
import com.zenvevel.projectmanager.activitys.stamp.StampSignActivity;
import com.zenvevel.projectmanager.activitys.stamp.adapter.ApprovalProcessAdapter;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.entity.SignEntity;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DetailActivity extends BaseActivity<DetailView, DetailPresenter> implements DetailView, BaseQuickAdapter.OnItemClickListener {

    @InjectView(R.id.tv_prj)
    TextView tvPrj;
    @InjectView(R.id.tv_person)
    TextView tvPerson;
    @InjectView(R.id.tv_sqsj)
    TextView tvSqsj;
    @InjectView(R.id.tv_htlx)
    TextView tvHtlx;
    @InjectView(R.id.tv_htbs)
    TextView tvHtbs;
    @InjectView(R.id.tv_htmc)
    TextView tvHtmc;
    @InjectView(R.id.tv_wfdwmc)
    TextView tvWfdwmc;
    @InjectView(R.id.tv_wffzr)
    TextView tvWffzr;
    @InjectView(R.id.tv_dfdwmc)
    TextView tvDfdwmc;
    @InjectView(R.id.tv_dffzr)
    TextView tvDffzr;
    @InjectView(R.id.tv_htsm)
    TextView tvHtsm;
    @InjectView(R.id.recycler_view)
    RecyclerView recordList;
    @InjectView(R.id.fileListView)
    RecyclerView fileList;
    @InjectView(R.id.layout_approve)
    LinearLayout layoutApprove;
    @InjectView(R.id.tv_reapply)
    TextView tvReapply;
    @InjectView(R.id.tv_pic_tell)
    TextView tvPicTell;
    @InjectView(R.id.tv_no_img)
    TextView tvNoImg;
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;

    /**
     * Belong to the most recently opened approve dialog; they are reassigned by each
     * showApproveDialog and are still null until the first dialog opens, yet onActivityResult
     * writes to them.
     */
    private TextView tvElecSign;
    private CornorsImageView ivElecSign;
    /**
     * 1 for approve and 2 for reject, set by showApproveDialog from onViewClicked and sent by
     * submit.
     */
    private int state;
    /**
     * Copied from the dialog's text box when its submit button passes the signature check.
     */
    private String remark;

    int id = 0;
    int mType; // 0-我申请的、1-待我审批
    ApprovalProcessAdapter recordAdapter;
    FjAdapter fileAdapter;
    AlertDialog dialog;

    /**
     * Starts at 1 and is overwritten by updateInfo with the detail's getAtype_c, so submit sends
     * the loaded value once the detail has arrived.
     */
    private int htlx = 1; // 1-劳务合同，2-框架协议，其他-物资合同

    private final int REQUESTCODE_SIGN = 1001;
    private AlertDialog dialogApprove;
    private AlertDialog dialogSubmit;
    /**
     * picPath is the path returned by the signing screen. picFile and picFilePath hold the stored
     * signature from setUserSign. The New pair is what submit sends: showApproveDialog fills it
     * from the stored pair, and onActivityResult blanks it, so a freshly drawn signature replaces
     * the stored one in the request.
     */
    private String picPath = "";
    private String picFile = "";
    private String picFilePath = "";
    private String picFileNew = "";
    private String picFilePathNew = "";

    public static Intent newIntent(Activity activity, int id, int type) {
        return new Intent(activity, DetailActivity.class).putExtra("id", id).putExtra("mType", type);
    }

    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.aty_detail_contract;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("合同申请详情");
        id = getIntent().getIntExtra("id", 0);
        // A missing mType defaults to 2, which matches neither branch in updateInfo, so the
        // approve bar and the reapply button then keep the visibility set by the layout.
        mType = getIntent().getIntExtra("mType", 2);
        recordAdapter = new ApprovalProcessAdapter(getBaseContext());
        fileAdapter = new FjAdapter(new ArrayList<>());
        recordList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recordList.setNestedScrollingEnabled(false);
        recordList.setAdapter(recordAdapter);


        tvPicTell.setText("相关照片：");
        fileList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        fileList.setNestedScrollingEnabled(false);
        fileList.setAdapter(fileAdapter);
        // Taps on an attachment go to onItemClick, which opens it in FileDownAty.
        fileAdapter.setOnItemClickListener(this);
        // The two requests are sent back to back. showApproveDialog reads picFile and picFilePath
        // as they are when it opens, so they are still empty if setUserSign has not run yet.
        mPresenter.getDetail(mUid, id);
        mPresenter.getUserSign(mUid);
    }

    @Override
    protected DetailPresenter initPresenter() {
        return new DetailPresenter();
    }

    @Override
    public void updateInfo(DetailEntity result) {
        // A null result leaves the screen as it is.
        if (result == null) {
            return;
        }
        tvPrj.setText(StringUtils.formateStr(result.getObjectName()));
        tvPerson.setText(StringUtils.formateStr(result.getUName()));
        tvSqsj.setText(StringUtils.formateStr(result.getAddTime()));
        tvHtbs.setText(StringUtils.formateStr(result.getNum()));
        tvHtmc.setText(StringUtils.formateStr(result.getCName()));
        tvWfdwmc.setText(StringUtils.formateStr(result.getUnitOur()));
        tvWffzr.setText(StringUtils.formateStr(result.getManOur()));
        tvDfdwmc.setText(StringUtils.formateStr(result.getUnitOther()));
        tvDffzr.setText(StringUtils.formateStr(result.getManOther()));
        tvHtsm.setText(StringUtils.formateStr(result.getRemark()));
        // Any value other than 1 or 2 falls to the third label.
        htlx = result.getAtype_c();
        if (result.getAtype_c() == 1) {
            tvHtlx.setText("劳务合同");
        } else if (result.getAtype_c() == 2) {
            tvHtlx.setText("框架协议");
        } else {
            tvHtlx.setText("物资合同");
        }
        recordAdapter.setData(result.getRecord());
        // The picker is cleared before the URLs of all pic entries are added, so a repeated call
        // does not duplicate pictures. With a null or empty list, only the no-image text is shown.
        if (result.getPic() != null && !result.getPic().isEmpty()) {
            tvNoImg.setVisibility(View.GONE);
            List<String> dataList = new ArrayList<>();
            for (DetailEntity.FileBean fileBean : result.getPic()) {
                dataList.add(fileBean.getFile());
            }
            imagePicker.clearData();
            imagePicker.addItems(dataList);
        } else {
            tvNoImg.setVisibility(View.VISIBLE);
        }
        // A null or empty file list leaves the attachment adapter untouched.
        if (result.getFile() != null && !result.getFile().isEmpty()) {
            fileAdapter.addData(result.getFile());
        }
        // Only for mType 1 does state_a decide the approve bar: 1 shows it and any other value
        // hides it.
        if (mType == 1) {
            if (result.getState_a() == 1) {
                layoutApprove.setVisibility(View.VISIBLE);
            } else {
                layoutApprove.setVisibility(View.GONE);
            }
        }
        // The reapply button is handled only for mType 0 with reApproval 0; state 3 then shows it
        // and any other state hides it.
        if (mType == 0 && result.getReApproval() == 0) {
            if (result.getState() == 3) {
                tvReapply.setVisibility(View.VISIBLE);
            } else {
                tvReapply.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserSign(SignEntity result) {
        // With no stored signature the fields keep their earlier values; otherwise only the first
        // entry is used.
        if (result.getSign().size()==0)return;
        picFilePath = result.getSign().get(0).getFilePath();
        picFile = result.getSign().get(0).getFile();
    }

    @Override
    public void approvalSuc() {
        // Closes the approve dialog if it is still open. The result dialog that follows ends the
        // activity when it is dismissed.
        if (dialogApprove != null && dialogApprove.isShowing()) {
            dialogApprove.dismiss();
        }
        showSubmitDialog();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The loading dialog is created on the first call and reused afterwards.
        if (dialog == null) {
            dialog = CommDialogUtil.showLoadingDialog(this, "正在请求");
        } else {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError() {
        ToastUtils.showShortToast("请求错误");
    }

    @Override
    public void showNoNet() {
        ToastUtils.showShortToast("网络错误");
    }

    @OnClick({R.id.tv_reapply, R.id.tv_approve_no, R.id.tv_approve_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reapply:
                // The id goes to AddApplyActivity as a String extra, and this screen closes.
                startActivity(new Intent(this, AddApplyActivity.class).putExtra("id", String.valueOf(id)));
                finish();
                break;
            case R.id.tv_approve_no:
                // Reject opens the dialog with state 2, approve with state 1.
                showApproveDialog(2);
                break;
            case R.id.tv_approve_ok:
                showApproveDialog(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result without data is ignored, so any signature already shown stays in effect.
        if (intent == null) return;
        if (requestCode == REQUESTCODE_SIGN) {
            picPath = intent.getStringExtra("picPath");
            // Blanking the New pair makes submit send the drawn picPath instead of the stored
            // signature.
            picFileNew = "";
            picFilePathNew = "";
            tvElecSign.setVisibility(View.GONE);
            Glide.with(this).load(picPath).centerCrop().into(ivElecSign);
        }
    }

    private void showApproveDialog(int state) {
        // Clears a signature drawn in an earlier dialog, so each dialog starts from the stored
        // signature.
        picPath = null;
        this.state = state;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign, null, false);
        dialogApprove = CommDialogUtil.showBottomCustomDialog(this, view);
        LinearLayout viewClose = view.findViewById(R.id.view_close);
        EditText editRemark = view.findViewById(R.id.edit_remark);
        tvElecSign = view.findViewById(R.id.tv_elec_sign);
        ivElecSign = view.findViewById(R.id.iv_elec_sign);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        if (state == 2) {
            tvSubmit.setText("审批拒绝");
        } else {
            tvSubmit.setText("审批通过");
        }
        // The stored signature is the default for this submission until a new one is drawn.
        picFileNew = picFile;
        picFilePathNew = picFilePath;
        viewClose.setOnClickListener(v -> {
            if (dialogApprove.isShowing()) dialogApprove.dismiss();
        });
        ivElecSign.setOnClickListener(v -> {
            // The signing screen's result returns through onActivityResult with REQUESTCODE_SIGN.
            intent2ActiviyForResult(StampSignActivity.class, null, REQUESTCODE_SIGN);
        });
        tvSubmit.setOnClickListener(v -> {
            // Submission needs a newly drawn signature or a stored one; with neither, a toast is
            // shown and nothing is sent.
            if (TextUtils.isEmpty(picPath)&&TextUtils.isEmpty(picFilePath)){
                ToastUtils.showShortToast("请签名");
                return;
            }
            // Concatenating with "" turns the Editable into a String.
            remark = editRemark.getText() + "";
            confirmDialog(false, "", "是否提交该审批？");

        });
        // A stored signature is preloaded into the image; without one, the image stays as laid out
        // until the user draws.
        if (!TextUtils.isEmpty(picFile))
            Glide.with(this).load(picFile).crossFade().into(ivElecSign);
    }


    private void showSubmitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        dialogSubmit = CommDialogUtil.showCenterCustomDialog(this, view);
        RelativeLayout rlClose = view.findViewById(R.id.rl_close);
        rlClose.setOnClickListener(v -> {
            if (dialogSubmit.isShowing()) dialogSubmit.dismiss();
        });
        // Every dismissal, through rlClose or otherwise, posts "contractAdd" on the default
        // EventBus and finishes the activity.
        dialogSubmit.setOnDismissListener(dialog1 -> {
            EventBus.getDefault().post("contractAdd");
            finish();
        });
    }

    @Override
    protected void dialogSure() {
        submit();
    }

    private void submit() {
        // Sends htlx, state, the drawn path, the remark and the New signature pair. Which of the
        // signature values are filled depends on whether a new signature was drawn in this dialog.
        mPresenter.approval(mUid, id, 1, htlx, state, picPath, remark, picFileNew, picFilePathNew);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped attachment's URL goes to FileDownAty with a name derived from it, id -1 and
        // an empty flag, so downSuccess there skips the download statistics call.
        String fileUrl = fileAdapter.getData().get(position).getFile();
        startActivity(FileDownAty.newIntent(this, fileUrl, FileUtil.getFileNmae(fileUrl), -1, ""));
    }
}
