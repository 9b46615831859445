/*
 * Shows one contract application, chosen by the int "id" extra, together with its attachments and
 * approval progress. initView sets up two lists, attachments through OAFjAdapter and approval
 * steps through OAApprovalProcessAdapter, then asks ContractDetailKJPresenter for both the detail
 * and the progress. The presenter answers through the ContractDetailKJView callbacks: updateDetail
 * fills the text fields and the attachment list, and setProgress fills the progress list.
 * showUnLoginView prompts for an OA login, after which loginSuccessful repeats both requests.
 * Tapping an attachment opens FileDownAty with that file's URL.
 */
package com.zenvevel.projectmanager.activitys.contract;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.adapter.OAFjAdapter;
import com.zenvevel.projectmanager.activitys.contract.entity.ContractDetailKj;
import com.zenvevel.projectmanager.activitys.contract.presenter.ContractDetailKJPresenter;
import com.zenvevel.projectmanager.activitys.contract.view.ContractDetailKJView;
import com.zenvevel.projectmanager.activitys.purchase.adapter.OAApprovalProcessAdapter;
import com.zenvevel.projectmanager.activitys.purchase.entity.OAPurchaseDetailBody;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;
import com.zenvevel.projectmanager.http.oa.OAFileBean;
import com.zenvevel.projectmanager.myView.ImageShowView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.ArrayList;

public class ContractDetailKJActivity extends BaseActivity<ContractDetailKJView, ContractDetailKJPresenter> implements ContractDetailKJView, BaseQuickAdapter.OnItemClickListener {
    @InjectView(R.id.tv_bh)
    TextView tvBh;
    @InjectView(R.id.tv_sqlx)
    TextView tvSqlx;
    @InjectView(R.id.tv_sqsy)
    TextView tvSqsy;
    @InjectView(R.id.tv_htbs)
    TextView tvHtbs;
    @InjectView(R.id.tv_sqsj)
    TextView tvSqsj;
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
    @InjectView(R.id.imgShowView)
    ImageShowView imgShowView;
    @InjectView(R.id.fileListView)
    RecyclerView fileListView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    OAFjAdapter fjAdapter;
    OAApprovalProcessAdapter progressAdapter;
    AlertDialog loading;
    /**
     * Application id from the intent; 0 when the extra is missing, and that 0 is still sent to the
     * presenter.
     */
    int id;

    public static Intent newIntent(Activity activity, int id) {
        Intent intent = new Intent(activity, ContractDetailKJActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void initView(Bundle bundle) {
        setStatusBar(R.color.white, 0, true);
        id = getIntent().getIntExtra("id", 0);
        mToolTitle.setText("合同申请详情");

        fjAdapter = new OAFjAdapter(new ArrayList<>());
        fjAdapter.setOnItemClickListener(this);
        fileListView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        fileListView.setNestedScrollingEnabled(false);
        fileListView.setAdapter(fjAdapter);

        progressAdapter = new OAApprovalProcessAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(progressAdapter);

        // Runs after both adapters exist, because the presenter callbacks write into them.
        getDetail();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_detail_kj;
    }

    @Override
    protected ContractDetailKJPresenter initPresenter() {
        return new ContractDetailKJPresenter();
    }

    /**
     * Both requests use the same id; loginSuccessful runs this again.
     */
    private void getDetail() {
        mPresenter.getDetail(id);
        mPresenter.queryApprovalProgress(new OAPurchaseDetailBody(id));
    }

    @Override
    public void showLoading() {
        // The dialog is built on the first call and only re-shown after that, so repeated loads
        // reuse one instance.
        if (loading == null) {
            loading = CommDialogUtil.showLoadingDialog(this, "正在加载");
        } else {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never run.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void showUnLoginView() {
        // Prompts the user to log into the OA system; dialogSure, overridden below, starts the
        // login.
        confirmDialog(false, "", "当前没有登录OA系统，立即登录。");
    }

    @Override
    protected void dialogSure() {
        super.dialogSure();
        // The base handling runs first, then the OA login request, whose success comes back
        // through loginSuccessful.
        mPresenter.loginOA();
    }

    @Override
    public void loginSuccessful() {
        getDetail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Position i indexes the adapter's current data, which updateDetail replaces on every
        // load.
        OAFileBean oaFileBean = fjAdapter.getData().get(i);
        String url = oaFileBean.getUrl();
        // The file name passed along is derived from the URL; -1 and an empty string fill the last
        // two arguments.
        startActivity(FileDownAty.newIntent(this, url, FileUtil.getFileNmae(url), -1, ""));
    }

    @Override
    public void updateDetail(ContractDetailKj contractDetailKj) {
        // Clearing first keeps a repeated load, such as the one after login, from appending a
        // second copy of the attachments.
        fjAdapter.getData().clear();
        fjAdapter.notifyDataSetChanged();

        tvBh.setText(StringUtils.formateStr(contractDetailKj.getNumber()));
        // Fixed label ("contract application") whatever the response contains.
        tvSqlx.setText("合同申请");
        tvSqsy.setText(StringUtils.formateStr(contractDetailKj.getReason()));
        tvHtbs.setText(StringUtils.formateStr(contractDetailKj.getLnumber()));
        tvSqsj.setText(StringUtils.formateStr(contractDetailKj.getStart()));
        tvWfdwmc.setText(StringUtils.formateStr(contractDetailKj.getFcompany()));
        tvWffzr.setText(StringUtils.formateStr(contractDetailKj.getFperson()));
        tvDfdwmc.setText(StringUtils.formateStr(contractDetailKj.getTcompany()));
        tvDffzr.setText(StringUtils.formateStr(contractDetailKj.getTperson()));
        tvHtsm.setText(StringUtils.formateStr(contractDetailKj.getLedger()));
        fjAdapter.addData(contractDetailKj.getAppendives());
    }

    @Override
    public void setProgress(OAApprovalProcessEntity oaApprovalProcessEntity) {
        // The adapter receives the exams list from the result, replacing whatever it showed
        // before.
        progressAdapter.setData(oaApprovalProcessEntity.getResult().getExams());
    }
}
