/*
 * Lets the user fill in and submit a payment or loan request: a new one, or an edit of an existing
 * one when an "id" extra is present. initView asks the presenter for projects and, for edits, the
 * saved detail. The presenter answers through updateProjects and updateInfo, which fill the
 * project lists, prjId, times and the form. The pickers behind onViewClicked store the chosen
 * project id and date parts, and the submit button leads through a confirm dialog to submit, which
 * validates fields in order and calls add. On success, addSuc shows a dialog whose dismissal
 * notifies listeners over EventBus and closes the screen.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.usemoney.entity.DetailEntity;
import com.zenvevel.projectmanager.activitys.usemoney.presenter.AddApplyPresenter;
import com.zenvevel.projectmanager.activitys.usemoney.view.AddApplyView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.StringUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AddApplyActivity extends BaseActivity<AddApplyView, AddApplyPresenter> implements AddApplyView {

    @InjectView(R.id.tv_prj)
    TextView tvPrj;
    @InjectView(R.id.tv_sy)
    TextView tvSy;
    @InjectView(R.id.tv_fs)
    TextView tv_fs;
    @InjectView(R.id.tv_ze)
    TextView  tvZe;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.rb1)
    RadioButton rb1;
    @InjectView(R.id.rb2)
    RadioButton rb2;
    @InjectView(R.id.tv_reason)
    EditText tvReason;
    @InjectView(R.id.tv_fkze)
    EditText tvFkze;
    @InjectView(R.id.tv_zffs)
    TextView tvZffs;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.tv_zfdx)
    EditText tvZfdx;
    @InjectView(R.id.rb3)
    RadioButton rb3;
    @InjectView(R.id.rb4)
    RadioButton rb4;
    @InjectView(R.id.tv_remark)
    EditText tvRemark;
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;
    @InjectView(R.id.tv_skzh)
    EditText tvSkzh;
    @InjectView(R.id.tv_khh)
    EditText tvKhh;

    /**
     * Kept in the same order as projectStrs, so a picker position indexes both lists.
     */
    List<ProjectNameEntity> projects;//项目列表

    List<String > projectStrs;//项目字符列表
    /**
     * Stays empty for a new request; initView replaces a null extra with "" so add always gets a
     * non-null id.
     */
    String aid="";//编辑id

    String time;

    /**
     * Set by the project picker or by updateInfo; null until one of them runs.
     */
    String prjId;//项目id

    /**
     * Date parts read by submit at indices 0 to 4; null until a date is picked or parsed from an
     * edited record.
     */
    int[] times;

    /**
     * Created on the first showLoading call and shown again on later calls instead of being
     * rebuilt.
     */
    AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.aty_add_apply_usemoney;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        aid = getIntent().getStringExtra("id");
        mToolTitle.setText("发起用款申请");

        //用款类别切换时更新UI
        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is rb1's new state: checked shows the payment labels and unchecked the loan
                // labels; the listener only fires when the state changes.
                if(b){
                    tvSy.setText(R.string.fksy3);
                    tvZe.setText(R.string.fkze3);
                    tv_fs.setText(R.string.fkfs3);


                }else{
                    tvSy.setText(R.string.jksy3);
                    tvZe.setText(R.string.jkze3);
                    tv_fs.setText(R.string.jkfs3);
                }
            }
        });

        //获取项目列表
        mPresenter.getProgects();


        // Only edits load the saved record, and the result arrives in updateInfo.
        if (!TextUtils.isEmpty(aid)) {
            mPresenter.getDetail(mUid, Integer.parseInt(aid));
        } else
            aid = "";
    }

    @Override
    protected AddApplyPresenter initPresenter() {
        return new AddApplyPresenter();
    }

    @OnClick({R.id.tv_prj, R.id.tv_zffs, R.id.tv_time, R.id.btn_submit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_prj:
                //选择项目
                if (projectStrs == null || projectStrs.isEmpty()) {
                    ToastUtils.showShortToast("暂无数据");
                    return;
                }
                // The callback maps the picked row back to its project id, relying on projectStrs
                // and projects sharing one order.
                DataPickerUtils.showDataDialog(this, tvPrj, arrow1, projectStrs,
                        position -> prjId = String.valueOf(projects.get(position).getId()));
                break;
            // The pay type needs no stored value, because submit reads it back from the tvZffs
            // text.
            case R.id.tv_zffs:
                //支付方式
                DataPickerUtils.showDataDialog(this, tvZffs, arrow2, Arrays.asList(getResources().getStringArray(R.array.pay_type)),
                        position -> {});
                break;
            // The current times seed the time picker, and the selection replaces them for submit
            // to format.
            case R.id.tv_time:

                //日期选择
                TimeDialogUtils.showTimeDialog2(this, tvTime, arrow3, times,
                        selected -> AddApplyActivity.this.times = selected);
                break;
            // Submission waits for the confirm dialog; dialogSure below calls submit once it is
            // accepted.
            case R.id.btn_submit:

                confirmDialog(false,"提示","是否提交");
                break;

        }
    }

    /**
     * Runs submit after the base handling once the confirmation is accepted.
     */
    @Override
    protected void dialogSure() {
        super.dialogSure();
        submit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded so pictures chosen through the image picker reach it; submit later sends them
        // via getPictures.
        imagePicker.onActivityResult(requestCode, resultCode, data);

    }

    //更新项目列表
    @Override
    public void updateProjects(List<ProjectNameEntity> projects) {
        // projects is stored before getProjectStrs runs, since that method reads it to build the
        // names.
        this.projects = projects;
        this.projectStrs = getProjectStrs();
    }

    //添加申请成功
    @Override
    public void addSuc() {

        // Closing the success dialog, by the close view or any other way, goes through the dismiss
        // listener below.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        Dialog dialog = CommDialogUtil.showCenterCustomDialog(this, dialogView);

        dialogView.findViewById(R.id.rl_close).setOnClickListener(v -> {
            if (dialog.isShowing())
                dialog.dismiss();
        });

        // Every dismissal posts the add notice and a message-count refresh, then finishes the
        // activity.
        dialog.setOnDismissListener(dialogInterface -> {
            EventBus.getDefault().post("useMoneyAdd");
            EventBus.getDefault().post(new MsgEvent("refreshMsgNum", true));
            finish();
        });
    }


    /**
     * 项目字符列表
     */
    private List<String> getProjectStrs() {
        // An existing list is returned as is, so names are built from projects only while
        // projectStrs is still null; projects must be set before that first build.
        if (projectStrs != null)
            return projectStrs;

        List<String> strings = new ArrayList<>();

        for (ProjectNameEntity e : projects) {
            strings.add(e.getName());
        }

        return strings;
    }

    /**
     * 提交申请
     */
    private void submit() {
        //项目
        String prjName = tvPrj.getText().toString();
        //用款事由
        String reason = tvReason.getText().toString();
        //付款总额
        String amount = tvFkze.getText().toString();

        //付款方式
        String payType = tvZffs.getText().toString();
        //支付时间
        String payTime = tvTime.getText().toString();
        //收款人
        String payFor = tvZfdx.getText().toString();
        //收款账号
        String account = tvSkzh.getText().toString();
        //开户行
        String bank = "" + tvKhh.getText().toString();
        //备注
        String remark = "" + tvRemark.getText().toString();

        //用款类型  0 付款 1 借款
        int loanFlag = rb1.isChecked() ? 0 : 1;
        //rb3 选中为 2，否则为 1
        int atype = rb3.isChecked() ? 2 : 1;

        // Checks run in form order and stop at the first empty field, with payment or loan wording
        // chosen by rb1. bank and remark are never checked, so they may be empty.
        if (TextUtils.isEmpty(prjName)) {
            ToastUtils.showShortToast("请选择项目");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            if (rb1.isChecked())
                ToastUtils.showShortToast("请输入付款事由");
            else
                ToastUtils.showShortToast("请输入借款事由");

            return;
        }
        if (TextUtils.isEmpty(amount)) {
            if (rb1.isChecked())
                ToastUtils.showShortToast("请输入付款总额");
            else
                ToastUtils.showShortToast("请输入借款总额");

            return;
        }
        if (TextUtils.isEmpty(payType)) {
            if (rb1.isChecked())
                ToastUtils.showShortToast("请选择付款方式");
            else
                ToastUtils.showShortToast("请选择借款方式");

            return;
        }

        if (TextUtils.isEmpty(payTime)) {
            ToastUtils.showShortToast("请选择需支付时间");
            return;
        }
        if (TextUtils.isEmpty(payFor)) {
            ToastUtils.showShortToast("请输入收款人");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShortToast("请输入收款账号");
            return;
        }

        String time ;
        // Builds year-month-day hour:minute:00 with month through minute padded to two digits,
        // e.g. times {1, 2, 3, 4, 5} gives "1-02-03 04:05:00". A null or too-short times throws
        // here and is reported as a bad pay time.
        try {
             time = times[0] + "-" + String.format(Locale.CHINA,"%02d",times[1]) + "-" + String.format(Locale.CHINA,"%02d",times[2]) + " " + String.format(Locale.CHINA,"%02d",times[3]) + ":" + String.format(Locale.CHINA,"%02d",times[4]) + ":00";
        } catch (Exception e) {
            ToastUtils.showShortToastSafe("需支付时间错误");
            return;

        }

        // aid is "" for a new request and the record id for an edit.
        mPresenter.add(mUid, prjId, aid, reason, payType, amount, time, payFor, account, bank, remark, atype, loanFlag, imagePicker.getPictures());
    }

    /**
     * 编辑时更新页面信息
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void updateInfo(DetailEntity detailSub) {
        // Fills the form from a saved record; a null record is ignored and leaves the form
        // unchanged.
        if (detailSub == null)
            return;
        prjId = String.valueOf(detailSub.getObjectId());
        tvPrj.setText(StringUtils.formateStr(detailSub.getObjectName()));
        tvReason.setText(StringUtils.formateStr(detailSub.getCause()));
        tvFkze.setText(detailSub.getPayAmount()+"");
        tvZffs.setText(StringUtils.formateStr(detailSub.getPayType()));
        tvTime.setText(StringUtils.formateStr(detailSub.getPayTime()));
        // times is parsed back from the shown text so an edit can be resubmitted without picking
        // the date again.
        times = parseTimes(tvTime.getText().toString());
        tvZfdx.setText(StringUtils.formateStr(detailSub.getPayFor()));
        // atype_c 2 checks rb3 and any other value checks rb4, mirroring how submit derives atype.
        if (detailSub.getAtype_c() == 2) {
            rb3.setChecked(true);
        } else {
            rb4.setChecked(true);
        }

        // type_1 0 checks rb1, mirroring loanFlag in submit; a change of rb1's state fires its
        // listener and updates the labels.
        if (detailSub.getType_1() == 0) {
            rb1.setChecked(true);
        } else {
            rb2.setChecked(true);
        }

        tvRemark.setText(StringUtils.formateStr(detailSub.getRemark()));
    }


    private int[] parseTimes(String text) {
        // Splits on runs of non-digits, e.g. "1-02-03 04:05" gives {1, 2, 3, 4, 5}; extra parts
        // such as seconds are ignored.
        String[] parts = text.trim().split("\\D+");
        // Fewer than five numbers, as with empty text, means there is no usable time.
        if (parts.length < 5)
            return null;
        int[] result = new int[5];
        // A leading non-digit leaves an empty first part, whose parseInt failure also yields null.
        try {
            for (int i = 0; i < 5; i++)
                result[i] = Integer.parseInt(parts[i]);
        } catch (NumberFormatException e) {
            return null;
        }
        return result;
    }

    @Override
    public void showLoading() {
        if(dialog==null){
            dialog= CommDialogUtil.showLoadingDialog(this, "正在提交");
        }else{
            dialog.show();

        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dialog.dismiss();
    }
}
