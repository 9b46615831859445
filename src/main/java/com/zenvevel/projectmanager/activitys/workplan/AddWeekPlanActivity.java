/*
 * Screen for adding or editing a weekly plan. initView reads flag, wtype and an optional plan
 * model from the intent, fills in the text and sets the title. The toolbar-right Submit asks for
 * confirmation, then checks the trimmed text and passes it to AddWeekPlanPresenter. On success,
 * setWorkWeekData opens a dialog, and dismissing that dialog closes the screen and posts a
 * refresh_week event; onDestroy closes the dialog and cancels requests kept under getWorkWeek.
 */
package com.zenvevel.projectmanager.activitys.workplan;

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
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkWeekEntity;
import com.zenvevel.projectmanager.activitys.workplan.presenter.AddWeekPlanPresenter;
import com.zenvevel.projectmanager.activitys.workplan.view.AddWeekPlanView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增周计划
 * 1:本周，2:下周
 */

public class AddWeekPlanActivity extends BaseActivity<AddWeekPlanView, AddWeekPlanPresenter> implements AddWeekPlanView {
    @InjectView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @InjectView(R.id.ed_content)
    EditText edContent;
    private AlertDialog dialogSubmit;

    /**
     * Taken from the model's id; it stays 0 when no model was passed and is sent with every
     * submission.
     */
    private int planId = 0;
    /**
     * Read with a default of 1 when the bundle lacks the key, but it stays 0 if the intent has no
     * extras at all.
     */
    private int wtype = 0;    //1：本周 2：下周
    private String flag = "";
    private String weeks = "";

    private SelectWorkWeekEntity.ListBean model = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        //获取传递过来的参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag", "");
            wtype = bundle.getInt("wtype", 1);
            if (bundle.containsKey("model")) {
                model = (SelectWorkWeekEntity.ListBean) bundle.get("model");
                if (model != null) {
                    weeks = model.getWeeks();
                    edContent.setText(model.getPlan());
                    planId = model.getId();
                }
            }
        }

        // Only the exact flag "add" gives an add title, picked by wtype: 1 gives 新增本周计划, and any
        // other value, such as 2, gives 新增下周计划. Any other flag, the empty default included, builds
        // an edit title with weeks placed between 编辑 and 计划, so with no model it reads 编辑计划.
        if (flag.equals("add")) {
            if (wtype == 1) {
                mToolTitle.setText("新增本周计划");
            } else {
                mToolTitle.setText("新增下周计划");
            }
        } else {
            mToolTitle.setText("编辑" + weeks + "计划");
        }

        tvToolbarRight.setText("提交");
        tvToolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected AddWeekPlanPresenter initPresenter() {
        return new AddWeekPlanPresenter();
    }

    @OnClick({R.id.tv_toolbar_right})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_toolbar_right) {
            // Submission runs only from the callback given to confirmDialog, never straight from
            // the click.
            confirmDialog(false, "提示", "是否提交", new OnClickRightCallBack() {
                @Override
                public void onClickRight() {
                    submitWeekPlan();
                }
            });
        }
    }

    //提交本周计划
    private void submitWeekPlan() {
        // Trimmed, so text made only of spaces counts as empty and is stopped by the check below.
        String content = edContent.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入计划内容");
            return;
        }

        mPresenter.getWorkWeek(mUid, content, wtype, planId, true);
    }

    @Override
    public void setWorkWeekData() {
        showSubmitSucDialog("周计划上报成功");
    }

    @Override
    public void showLoading() {
        showLoadingDialogNoMsg();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    private void showSubmitSucDialog(String msg) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_close);
        tv_msg.setText(msg);
        // Kept in a field so the close button's listener and onDestroy can both reach this dialog.
        dialogSubmit = CommDialogUtil.showCenterCustomDialog(this, view);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSubmit != null && dialogSubmit.isShowing()) {
                    dialogSubmit.dismiss();
                }

            }
        });

        // Every way the dialog closes, the close button included, runs this listener, so a
        // successful submit always ends the screen.
        dialogSubmit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
                //刷新
                EventBus.getDefault().post(new MsgEvent("refresh_week", null));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_week_plan;
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving its window; this also
        // fires the dismiss listener set in showSubmitSucDialog.
        if (dialogSubmit != null && dialogSubmit.isShowing()) {
            dialogSubmit.dismiss();
        }
        super.onDestroy();
        dialogSubmit = null;
        // Cancels whatever RxApiManager holds under getWorkWeek once the screen is gone.
        RxApiManager.get().cancel("getWorkWeek");
    }
}
