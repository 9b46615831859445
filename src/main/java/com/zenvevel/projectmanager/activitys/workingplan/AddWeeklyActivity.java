/*
 * Screen for entering a weekly plan as one block of text and submitting it through
 * AddWeekingPlanPresenter. A toolbar tap asks for confirmation, and empty trimmed text is rejected
 * with a toast; otherwise the text goes to the presenter. showLoading and hideLoading manage a
 * progress dialog, and setUploadPersonalWeeklyTargetOAData reports success with a dialog.
 * Dismissing that dialog closes the screen and posts a "refresh_week" event. onDestroy dismisses
 * any dialog that is still showing and drops both references.
 */
package com.zenvevel.projectmanager.activitys.workingplan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workingplan.presenter.AddWeekingPlanPresenter;
import com.zenvevel.projectmanager.activitys.workingplan.view.AddWeekingPlanView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.EventBus;

public class AddWeeklyActivity extends BaseActivity<AddWeekingPlanView, AddWeekingPlanPresenter> implements AddWeekingPlanView {
    @InjectView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @InjectView(R.id.ed_content)
    EditText edContent;
    /**
     * Both dialogs are kept in fields so they can be dismissed later, from the close click, from
     * hideLoading or from onDestroy. A null value means that dialog has not been shown yet, or has
     * already been cleared.
     */
    private AlertDialog dialogSubmit = null;
    private AlertDialog dialogLoading = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses the same "MB" domain registration as the other screens in this package, so this
        // screen's requests resolve against that base address.
        RetrofitUrlManager.getInstance().putDomain("MB", "https://oms.company.example/");
        setStatusBar(R.color.white, 0, true);
        mToolTitle.setText("新增周计划");
        tvToolbarRight.setText("提交");
        tvToolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void loginSuccessful() {

    }

    @Override
    public void showUnLoginView() {

    }

    @Override
    protected AddWeekingPlanPresenter initPresenter() {
        return new AddWeekingPlanPresenter();
    }

    /**
     * Only the toolbar right view is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.tv_toolbar_right)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                confirmDialog(false, "提示", "是否提交", new OnClickRightCallBack() {
                    @Override
                    public void onClickRight() {
                        submitWeekPlan();
                    }
                });
                break;
        }
    }

    /**
     * Trimming means text made only of whitespace is rejected. getQueryPersonalWeeklyTargetOA is
     * the presenter call that sends the plan.
     */
    private void submitWeekPlan() {
        String content = edContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入计划内容");
            return;
        }
        mPresenter.getQueryPersonalWeeklyTargetOA(content);
    }

    @Override
    public void setUploadPersonalWeeklyTargetOAData() {
        showSubmitSucDialog("周计划上传成功");
    }

    /**
     * Each call replaces dialogLoading, so hideLoading and onDestroy can reach only the most
     * recently shown loading dialog.
     */
    @Override
    public void showLoading() {
        dialogLoading = CommDialogUtil.showLoadingDialog(this, "正在提交");
    }

    @Override
    public void hideLoading() {
        // The null and isShowing checks make this a no-op when no loading dialog was ever shown or
        // it is already closed.
        if(dialogLoading != null && dialogLoading.isShowing()){
            dialogLoading.dismiss();
        }
    }

    /**
     * 显示提交成功对话框
     */
    private void showSubmitSucDialog(String msg) {
        // The layout is inflated with no parent because it becomes the dialog's content; the lint
        // warning about a null root is suppressed for that reason.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(com.zenvevel.projectmanager.R.layout.dialog_approve_sign_submit, null, false);
        TextView tv_msg = (TextView) view.findViewById(com.zenvevel.projectmanager.R.id.tv_msg);
        RelativeLayout rl_close = (RelativeLayout) view.findViewById(com.zenvevel.projectmanager.R.id.rl_close);
        tv_msg.setText(msg);
        tv_msg.setVisibility(View.VISIBLE);
        // dialogSubmit is assigned before the close listener is attached, and that listener reads
        // the field only when it is clicked.
        dialogSubmit = CommDialogUtil.showCenterCustomDialog(this, view);
        rl_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialogSubmit != null && dialogSubmit.isShowing()) {
                    dialogSubmit.dismiss();
                }
            }
        });
        // Tapping the close area dismisses the dialog, which lands here. The activity then
        // finishes and the event is posted, so leaving the success dialog always leads back out of
        // this screen.
        dialogSubmit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AddWeeklyActivity.this.finish();
                // Subscribers elsewhere receive the "refresh_week" tag. WorkingPlanActivity in
                // this package reacts only to "detect_week".
                EventBus.getDefault().post(new MsgEvent("refresh_week", null));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed before their references are dropped, so a dialog still
        // showing is closed along with its activity.
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
        if (dialogSubmit != null && dialogSubmit.isShowing()) {
            dialogSubmit.dismiss();
        }
        dialogSubmit = null;
        dialogLoading = null;
    }

    @Override

    protected int getLayoutId() {
        return R.layout.activity_add_week_plan_oa;
    }
}
