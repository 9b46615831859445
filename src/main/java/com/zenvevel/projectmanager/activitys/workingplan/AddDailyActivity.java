/*
 * Screen for writing a daily work log. It shows today's and tomorrow's dates, collects a summary
 * for today and a plan for tomorrow, and passes both to AddDailyPresenter. Submitting goes from a
 * toolbar tap to a confirmation dialog, then to the non-empty checks, then to getUploadJournalOA.
 * The presenter answers through setUploadJournalOAData, which shows a toast and closes the screen.
 * initView relies on the injected view fields already being set.
 */
package com.zenvevel.projectmanager.activitys.workingplan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workingplan.presenter.AddDailyPresenter;
import com.zenvevel.projectmanager.activitys.workingplan.view.AddDailyView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;

import java.util.Date;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class AddDailyActivity extends BaseActivity<AddDailyView, AddDailyPresenter> implements AddDailyView {
    @InjectView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @InjectView(R.id.tv_today_date)
    TextView tvTodayDate;
    @InjectView(R.id.tv_today_content)
    EditText tvTodayContent;
    @InjectView(R.id.tv_tomorrow_date)
    TextView tvTomorrowDate;
    @InjectView(R.id.tv_tomorrow_content)
    EditText tvTomorrowContent;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers a base address under the domain key "MB" with RetrofitUrlManager, so requests
        // carrying that domain key are sent there. The other two activities in this package
        // register the same key.
        RetrofitUrlManager.getInstance().putDomain("MB", "https://oms.company.example/");
        setStatusBar(R.color.white, 0, true);
        mToolTitle.setText("新增工作日志");
        tvToolbarRight.setText("提交");
        tvToolbarRight.setVisibility(View.VISIBLE);
        // Each date is first formatted as yyyy-MM-dd and then passed through getMatriDate for
        // display. Both dates come from the clock when the screen opens, so they do not roll over
        // if it stays open past midnight.
        String today = DateTimeUtils.getMatriDate(DateTimeUtils.getCurDate("yyyy-MM-dd"));
        String tomorrow = DateTimeUtils.getMatriDate(DateTimeUtils.getNextDay(new Date(),"yyyy-MM-dd"));
        tvTodayDate.setText(today);
        tvTomorrowDate.setText(tomorrow);
    }


    @OnClick(R.id.tv_toolbar_right)
    public void onClick(View v) {
        // Validation runs only after the user confirms, so an empty field is reported after the
        // dialog and never before it.
        confirmDialog(false, "提示", "是否提交", new OnClickRightCallBack() {
            @Override
            public void onClickRight() {
                submitDaily();
            }
        });
    }

    /**
     * Both texts are trimmed, so input made only of spaces counts as empty. The summary is checked
     * first, so when both fields are empty only the summary prompt appears.
     */
    private void submitDaily() {
        String dailySum = tvTodayContent.getText().toString().trim();
        String plan = tvTomorrowContent.getText().toString().trim();
        if (TextUtils.isEmpty(dailySum)) {
            ToastUtils.showShortToast("请输入今日工作总结");
            return;
        }
        if (TextUtils.isEmpty(plan)) {
            ToastUtils.showShortToast("请输入明日工作计划");
            return;
        }
        mPresenter.getUploadJournalOA(dailySum, plan);
    }

    @Override
    public void setUploadJournalOAData() {
        ToastUtils.showShortToast("日志上传成功");
        finish();
    }

    /**
     * The login callbacks are required by the view contract, and this screen does nothing with
     * them.
     */
    @Override
    public void loginSuccessful() {

    }

    @Override
    public void showUnLoginView() {

    }

    @Override
    protected AddDailyPresenter initPresenter() {
        return new AddDailyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_work_plan_oa;
    }
}
