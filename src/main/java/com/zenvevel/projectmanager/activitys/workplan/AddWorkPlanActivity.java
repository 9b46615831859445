/*
 * Screen for adding or editing a work log made of today's summary and tomorrow's plan. initView
 * reads flag and an optional model from the intent, fills in both fields, sets the title and shows
 * formatted dates for today and tomorrow. Submit goes through a confirmation, checks both fields
 * and passes them to AddWorkPlanPresenter. When the presenter reports success, a dialog opens, and
 * dismissing it closes the screen and posts a refresh_day event.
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
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkDayEntity;
import com.zenvevel.projectmanager.activitys.workplan.presenter.AddWorkPlanPresenter;
import com.zenvevel.projectmanager.activitys.workplan.view.AddWorkPlanView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作日志上报
 */

public class AddWorkPlanActivity extends BaseActivity<AddWorkPlanView, AddWorkPlanPresenter> implements AddWorkPlanView {
    @InjectView(R.id.tv_today_date)
    TextView tvTodayDate;
    @InjectView(R.id.tv_today_content)
    EditText tvTodayContent;
    @InjectView(R.id.tv_tomorrow_date)
    TextView tvTomorrowDate;
    @InjectView(R.id.tv_tomorrow_content)
    EditText tvTomorrowContent;
    @InjectView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    /**
     * Taken from the model's id; it stays 0 when no model was passed and is sent with each
     * submission.
     */
    private int workId = 0;
    private String flag = "";
    private SelectWorkDayEntity.ListBean model = null;
    /**
     * Replaced on each showLoading call, so hideLoading only reaches the latest dialog.
     */
    private AlertDialog dialogLoading;
    private AlertDialog dialogSubmit;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        //获取传递过来的参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag", "");
            if (bundle.containsKey("model")) {
                model = (SelectWorkDayEntity.ListBean) bundle.get("model");
                if (model != null) {
                    tvTodayContent.setText(model.getSummary());
                    tvTomorrowContent.setText(model.getPlan());
                    workId = model.getId();
                }
            }
        }

        // Only the exact flag "add" gives the add title; any other flag, including the empty
        // default when there are no extras, gives the edit title.
        if (flag.equals("add")) {
            mToolTitle.setText("新增工作日志");
        } else {
            mToolTitle.setText("编辑工作日志");
        }

        tvToolbarRight.setText("提交");
        tvToolbarRight.setVisibility(View.VISIBLE);

        // Both dates are built as yyyy-MM-dd strings, then passed through getMatriDate before
        // display; tomorrow's date comes from getNextDay applied to the current Date.
        String todayDate = DateTimeUtils.getCurDate("yyyy-MM-dd");
        todayDate = DateTimeUtils.getMatriDate(todayDate);

        String tomorrowDate = DateTimeUtils.getNextDay(new Date(), "yyyy-MM-dd");
        tomorrowDate = DateTimeUtils.getMatriDate(tomorrowDate);
        tvTodayDate.setText(todayDate);
        tvTomorrowDate.setText(tomorrowDate);

    }

    @Override
    protected AddWorkPlanPresenter initPresenter() {
        return new AddWorkPlanPresenter();
    }

    @Override
    public void setWorkDayData() {
        showSubmitSucDialog("工作日志上报成功");
    }

    @Override
    public void showLoading() {
        dialogLoading = CommDialogUtil.showLoadingDialog(this, "正在提交···");
    }

    @Override
    public void hideLoading() {
        // The isShowing check lets hideLoading run safely when no dialog was opened or the dialog
        // is already closed.
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @OnClick({R.id.tv_toolbar_right})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_toolbar_right) {
            // The log is sent only from the confirm callback, never directly from the click.
            confirmDialog(false, "提示", "是否提交", new OnClickRightCallBack() {
                @Override
                public void onClickRight() {
                    submitWorkPlan();
                }
            });
        }
    }

    //提交工作日志
    private void submitWorkPlan() {
        String today = tvTodayContent.getText().toString();
        String tomorrow = tvTomorrowContent.getText().toString();

        // Today is checked first, so with both fields empty only the today prompt shows and
        // nothing is sent.
        if (TextUtils.isEmpty(today)) {
            ToastUtils.showShortToast("请输入今日工作内容");
            return;
        }

        if (TextUtils.isEmpty(tomorrow)) {
            ToastUtils.showShortToast("请输入明日计划内容");
            return;
        }

        mPresenter.getWorkDay(mUid, today, tomorrow, workId, true);

    }

    private void showSubmitSucDialog(String msg) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_close);
        tv_msg.setText(msg);
        // Kept in a field so the close button's listener can reach the dialog it belongs to.
        dialogSubmit = CommDialogUtil.showCenterCustomDialog(this, view);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSubmit != null && dialogSubmit.isShowing()) {
                    dialogSubmit.dismiss();
                }

            }
        });

        // Both the close button and any other dismissal end here, so a successful submit always
        // leaves the screen.
        dialogSubmit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // finish only requests the close, so the refresh_day post below still runs right
                // after it.
                finish();
                //刷新
                EventBus.getDefault().post(new MsgEvent("refresh_day", null));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_work_plan;
    }
}
