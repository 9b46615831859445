/*
 * Shows one payment or loan application and lets the user approve, reject, allocate or reapply for
 * it. `initView` reads the id and mode from the intent and asks the presenter for the record.
 * `updateInfo` fills the screen and decides which action areas are visible. The approve and submit
 * buttons record a `submitType`, then open a confirmation. `dialogSure` then calls `submit`, which
 * picks the presenter call from `submitType`, `state`, `picPath`, `remark` and `sfgf`. Success
 * paths end in a result dialog. Dismissing it posts an EventBus event and closes the screen.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.annotation.SuppressLint;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.stamp.StampSignActivity;
import com.zenvevel.projectmanager.activitys.stamp.adapter.ApprovalProcessAdapter;
import com.zenvevel.projectmanager.activitys.usemoney.entity.DetailEntity;
import com.zenvevel.projectmanager.activitys.usemoney.presenter.DetailPresenter;
import com.zenvevel.projectmanager.activitys.usemoney.view.DetailView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DetailActivity extends BaseActivity<DetailView, DetailPresenter> implements DetailView {


    /**
     * Sets the status bar as a side effect before returning the layout, so the styling is applied
     * as the layout is chosen.
     */
    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.aty_detail_usemoney;

    }

    /**
     * Adds only `id` and `mType`. No `type_1` extra is set, so intents built here take the
     * payment-label branch in `initView` until `updateInfo` relabels.
     */
    public static Intent newIntent(Activity ac, int id, int mType) {
        Intent intent = new Intent(ac, DetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("mType", mType);  //0 我的申请   1 申请审批
        return intent;
    }

    @InjectView(R.id.tv_prj)
    TextView tvPrj;
    @InjectView(R.id.tv_person)
    TextView tvPerson;
    @InjectView(R.id.tv_sqsj)
    TextView tvSqsj;
    @InjectView(R.id.tv_fksy)
    TextView tvFksy;
    @InjectView(R.id.tv_fkze)
    TextView tvFkze;
    @InjectView(R.id.tv_fkfs)
    TextView tvFkfs;
    @InjectView(R.id.tv_xzfsj)
    TextView tvXzfsj;
    @InjectView(R.id.tv_zfdx)
    TextView tvZfdx;
    @InjectView(R.id.tv_sfgf)
    TextView tvSfgf;
    @InjectView(R.id.tv_bz)
    TextView tvBz;
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;
    @InjectView(R.id.recycler_view)
    RecyclerView recordList;
    @InjectView(R.id.payLayout)
    LinearLayout payLayout;
    @InjectView(R.id.layout_approve)
    LinearLayout layoutApprove;
    @InjectView(R.id.tv_reapply)
    TextView tvReapply;//重新申请
    @InjectView(R.id.rb1)
    RadioButton rb1;
    @InjectView(R.id.rb2)
    RadioButton rb2;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;

    @InjectView(R.id.tv_skzh)
    TextView tvSkzh;
    @InjectView(R.id.tv_khh)
    TextView tvKhh;
    @InjectView(R.id.tv_sy)
    TextView tvSy;
    @InjectView(R.id.tv_ze)
    TextView tvZe;
    @InjectView(R.id.tv_fs)
    TextView tvFs;

    /**
     * Lists the approval records. It is filled from `entity.getRecord()` on each `updateInfo`.
     */
    ApprovalProcessAdapter recordAdapter;

    /**
     * Application id read from the intent. It is sent with the detail, approval and pay requests
     * and passed on as a string when reapplying.
     */
    int id;
    /**
     * Chooses the screen's mode. With no extra it defaults to 2, which matches neither mode check
     * in `updateInfo`, so the approve area stays hidden and the pay and reapply views keep their
     * layout defaults.
     */
    int mType;//0 我的申请   1 申请审批


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the value 1 gets the loan labels. Any other value, including a missing extra (0),
        // gets the payment labels.
        int type = getIntent().getIntExtra("type_1", 0);
        if (type == 1) {
            mToolTitle.setText("借款申请详情");
            tvSy.setText(R.string.jksy);
            tvZe.setText(R.string.jkze);
            tvFs.setText(R.string.jkfs);
        } else {
            mToolTitle.setText("付款申请详情");
            tvSy.setText(R.string.fksy);
            tvZe.setText(R.string.fkze);
            tvFs.setText(R.string.fkfs);
        }
        id = getIntent().getIntExtra("id", 0);
        mType = getIntent().getIntExtra("mType", 2);  //0 我的申请   1 申请审批


        recordAdapter = new ApprovalProcessAdapter(getBaseContext());
        recordList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Turns off nested scrolling so the list scrolls with the surrounding page.
        recordList.setNestedScrollingEnabled(false);
        recordList.setAdapter(recordAdapter);

        // Must come last: `updateInfo` uses `recordAdapter` and `mType`, which are set above.
        mPresenter.getDetail(mUid, id);
    }

    @Override
    protected DetailPresenter initPresenter() {
        return new DetailPresenter();
    }

    /**
     * Creates the loading dialog lazily on first use and shows the same instance again after that.
     */
    @Override
    public void showLoading() {
        super.showLoading();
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

    AlertDialog dialog;

    @Override
    public void showError() {
        ToastUtils.showShortToast("请求错误");
    }

    @Override
    public void showNoNet() {
        ToastUtils.showShortToast("网络错误");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateInfo(DetailEntity entity) {
        if (entity == null) return;
        tvPrj.setText(StringUtils.formateStr(entity.getObjectName()));
        tvPerson.setText(StringUtils.formateStr(entity.getUName()));
        tvSqsj.setText(StringUtils.formateStr(entity.getAddTime()));
        tvFksy.setText(StringUtils.formateStr(entity.getCause()));
        tvFkze.setText(entity.getPayAmount() + "元");
        tvFkfs.setText(StringUtils.formateStr(entity.getPayType()));
        tvXzfsj.setText(StringUtils.formateStr(entity.getPayTime()));
        tvZfdx.setText(StringUtils.formateStr(entity.getPayFor()));
        // Only an `atype_c` of 1 shows "否". Any other value, e.g. 0 or 2, shows "是". The raw value
        // is kept in `sfgf` for the approval request.
        tvSfgf.setText(entity.getAtype_c() == 1 ? "否" : "是");
        sfgf = entity.getAtype_c();
        tvBz.setText(StringUtils.formateStr(entity.getRemark()));

        tvSkzh.setText(StringUtils.formateStr(entity.getBankNum()));
        tvKhh.setText(StringUtils.formateStr(entity.getBankLoc()));


        // Overrides the title and labels set in `initView` using the server's `type_1`. For value
        // 1 the title differs from the one `initView` used.
        if (entity.getType_1() == 1) {
            mToolTitle.setText("资金共享详情");
            tvSy.setText(R.string.jksy);
            tvZe.setText(R.string.jkze);
            tvFs.setText(R.string.jkfs);
        } else {
            mToolTitle.setText("付款申请详情");
            tvSy.setText(R.string.fksy);
            tvZe.setText(R.string.fkze);
            tvFs.setText(R.string.fkfs);
        }

        // Images are replaced only when the list has entries. A null or empty list leaves whatever
        // the picker already shows.
        if (entity.getPic() != null && !entity.getPic().isEmpty()) {
            List<String> list = new ArrayList<>();
            for (DetailEntity.PicBean b : entity.getPic()) {
                list.add(b.getFile());
            }
            imagePicker.clearData();
            imagePicker.addItems(list);
        }

        recordAdapter.setData(entity.getRecord());

        // The approve and reject area appears only in mode 1 with `state_a` equal to 1, and it is
        // hidden in every other case.
        if (mType == 1 && entity.getState_a() == 1) {
            layoutApprove.setVisibility(View.VISIBLE);
        } else {
            layoutApprove.setVisibility(View.GONE);
        }

        // `payLayout` is changed only in mode 1 with state 2, otherwise it keeps its previous
        // visibility.
        if (mType == 1 && entity.getState() == 2) {
            if (entity.getPayState() == 1) {
                payLayout.setVisibility(View.GONE);   //0尚未分配 1已经分配
            } else {
                payLayout.setVisibility(View.VISIBLE);   //0尚未分配 1已经分配
            }
        }
        // Reapply is shown only in mode 0 with `reApproval` 0 and state 3. For example, state 3
        // shows it and state 2 hides it. When the outer check fails, the visibility is left as it
        // was.
        if (mType == 0 && entity.getReApproval() == 0) {
            if (entity.getState() == 3)
                tvReapply.setVisibility(View.VISIBLE);
            else
                tvReapply.setVisibility(View.GONE);
        }

    }


    @Override
    public void approvalSuc() {
        if (dialogApprove != null && dialogApprove.isShowing()) {
            dialogApprove.dismiss();
        }
        showSubmitDialog();
    }

    @Override
    public void paySuc() {
        showSubmitDialog();
    }


    @OnClick({R.id.tv_approve_no, R.id.tv_approve_ok, R.id.tv_reapply, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_approve_no:
                showApproveDialog(2);
                break;
            case R.id.tv_approve_ok:
                showApproveDialog(1);
                break;
            case R.id.tv_reapply:  //重新申请
                // Sends the id as a String extra, unlike the int extra this screen reads, then
                // closes this screen.
                startActivity(new Intent(this, AddApplyActivity.class).putExtra("id", String.valueOf(id)));
                finish();
                break;
            case R.id.tv_submit:
                // 201 makes `submit` take the pay branch after the user confirms.
                submitType = 201;
                confirmDialog(false, "", "是否提交？");
                break;
        }
    }

    private final int REQUESTCODE_SIGN = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUESTCODE_SIGN) {
            picPath = data.getStringExtra("picPath");
            // Hides the placeholder text and shows the signature image at `picPath` in the current
            // approve sheet.
            tvElecSign.setVisibility(View.GONE);
            Glide.with(this).load(picPath).centerCrop().into(ivElecSign);
        }

    }

    /**
     * Point at views in the most recently inflated approve sheet. `onActivityResult` writes into
     * them, so they are only valid after `showApproveDialog` has run.
     */
    private TextView tvElecSign;
    private CornorsImageView ivElecSign;
    private String picPath;

    private AlertDialog dialogApprove;

    /**
     * Inflates a new bottom sheet on every call and replaces `dialogApprove`. The sheet's submit
     * button reads `state` and `picPath`, which are shared fields.
     */
    private void showApproveDialog(int state) {
        // Clears any earlier signature so it cannot be reused for a new decision.
        picPath = null;
        this.state = state;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign, null, false);
        dialogApprove = CommDialogUtil.showBottomCustomDialog(this, dialogView);
        LinearLayout viewClose = dialogView.findViewById(R.id.view_close);
        EditText editRemark = dialogView.findViewById(R.id.edit_remark);
        tvElecSign = dialogView.findViewById(R.id.tv_elec_sign);
        ivElecSign = dialogView.findViewById(R.id.iv_elec_sign);
        // This local button belongs to the sheet and hides the injected `tvSubmit` field inside
        // this method.
        TextView tvSubmit = dialogView.findViewById(R.id.tv_submit);
        if (state == 2) {
            tvSubmit.setText("审批拒绝");
        } else {
            tvSubmit.setText("审批通过");
        }

        viewClose.setOnClickListener(view -> {
            if (dialogApprove.isShowing()) {
                dialogApprove.dismiss();
            }
        });
        // 点击签名
        ivElecSign.setOnClickListener(v ->
                intent2ActiviyForResult(StampSignActivity.class, null, REQUESTCODE_SIGN));

        tvSubmit.setOnClickListener(v -> {
            // Requires a signature first. Only after that is the remark captured and `submitType`
            // 202 set before the confirmation.
            if (TextUtils.isEmpty(picPath)) {
                ToastUtils.showShortToast("请签名");
                return;
            }
            remark = editRemark.getText().toString() + "";
            submitType = 202;
            confirmDialog(false, "", "是否提交该审批？");

        });
    }

    private AlertDialog dialogSubmit;

    /**
     * Every success path ends here. Dismissal by any means, including the close button, triggers
     * the listener below.
     */
    private void showSubmitDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        dialogSubmit = CommDialogUtil.showCenterCustomDialog(this, dialogView);
        RelativeLayout rl_close = dialogView.findViewById(R.id.rl_close);
        rl_close.setOnClickListener(view -> {
            if (dialogSubmit.isShowing()) {
                dialogSubmit.dismiss();
            }

        });

        dialogSubmit.setOnDismissListener(dialog -> {
            //刷新页面
            EventBus.getDefault().post("useMoneyAdd");
            finish();
        });

    }


    /**
     * Sent with approvals. It stays at 2 until `updateInfo` stores the entity's `atype_c`.
     */
    private int sfgf = 2;//1 否，其他 是
    /**
     * 202 means approval. Any other value, including the initial 0, falls into the pay branch of
     * `submit`.
     */
    private int submitType;
    private int state;//1 通过 2 拒绝
    private String remark;//审批备注

    @Override
    protected void dialogSure() {
        submit();
    }


    private void submit() {
        // Uses the state, signature path and remark captured in the sheet. The fixed 2 is passed
        // as given.
        if (submitType == 202) { //审批
            mPresenter.approval(mUid, id, 2, sfgf, state, picPath, remark);
        } else {
            // If rb1 is not checked, no request is sent: the result dialog opens straight away,
            // and dismissing it posts the event and closes the screen.
            if (rb1.isChecked()) {  //分配
                mPresenter.pay(mUid, id);
            } else {
                showSubmitDialog();
            }
        }
    }

}
