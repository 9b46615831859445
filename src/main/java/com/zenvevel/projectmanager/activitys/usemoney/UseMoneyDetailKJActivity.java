/*
 * Shows one use-money application, chosen by the "id" extra, as text fields, images, an attachment
 * list and an approval-progress list. initView wires the two RecyclerView adapters and then calls
 * getDetail, which asks the presenter for the record and for its approval progress. Results come
 * back through updateDetail and setProgress from UseMoneyDetailKjView. showUnLoginView offers an
 * OA login; confirming it calls loginOA, and loginSuccessful requests both again. Tapping an
 * attachment opens FileDownAty for its URL.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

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
import com.zenvevel.projectmanager.activitys.contract.FileDownAty;
import com.zenvevel.projectmanager.activitys.contract.adapter.OAFjAdapter;
import com.zenvevel.projectmanager.activitys.purchase.adapter.OAApprovalProcessAdapter;
import com.zenvevel.projectmanager.activitys.purchase.entity.OAPurchaseDetailBody;
import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailKj;
import com.zenvevel.projectmanager.activitys.usemoney.presenter.UseMoneyDetailKjPresenter;
import com.zenvevel.projectmanager.activitys.usemoney.view.UseMoneyDetailKjView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;
import com.zenvevel.projectmanager.http.oa.OAFileBean;
import com.zenvevel.projectmanager.myView.ImageShowView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.ArrayList;

public class UseMoneyDetailKJActivity extends BaseActivity<UseMoneyDetailKjView, UseMoneyDetailKjPresenter> implements UseMoneyDetailKjView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Record id sent to the presenter; it is 0 when the intent has no "id" extra.
     */
    int id;

    public static Intent newIntent(Activity activity, int id) {
        Intent intent = new Intent(activity, UseMoneyDetailKJActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @InjectView(R.id.tv_bh)
    TextView tvBh;
    @InjectView(R.id.tv_cgsqbh)
    TextView tvCgsqbh;
    @InjectView(R.id.tv_htsqbh)
    TextView tvHtsqbh;
    @InjectView(R.id.tv_jksy)
    TextView tvJksy;
    @InjectView(R.id.tv_fkze)
    TextView tvFkze;
    @InjectView(R.id.tv_fkfs)
    TextView tvFkfs;
    @InjectView(R.id.tv_xzfrq)
    TextView tvXzfrq;
    @InjectView(R.id.tv_zfdx)
    TextView tvZfdx;
    @InjectView(R.id.tv_yhzh)
    TextView tvYhzh;
    @InjectView(R.id.tv_khh)
    TextView tvKhh;
    @InjectView(R.id.tv_bz)
    TextView tvBz;
    @InjectView(R.id.imgShowView)
    ImageShowView imgShowView;
    @InjectView(R.id.fileListView)
    RecyclerView fileListView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        id = getIntent().getIntExtra("id", 0);
        mToolTitle.setText("用款申请详情");
        // Both adapters are created before getDetail runs, because updateDetail and setProgress
        // write straight into them.
        fjAdapter = new OAFjAdapter(new ArrayList<OAFileBean>());
        fileListView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        fileListView.setNestedScrollingEnabled(false);
        fileListView.setAdapter(fjAdapter);
        fjAdapter.setOnItemClickListener(this);

        progressAdapter = new OAApprovalProcessAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(progressAdapter);
        getDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_money_detail_kj;
    }


    @Override
    protected UseMoneyDetailKjPresenter initPresenter() {
        return new UseMoneyDetailKjPresenter();
    }

    private void getDetail() {
        // These are two separate requests, and each result comes back through its own callback:
        // the record in updateDetail, the approval steps in setProgress.
        mPresenter.getDetail(id);
        OAPurchaseDetailBody body = new OAPurchaseDetailBody(id);
        mPresenter.queryApprovalProgress(body);
    }

    AlertDialog loading;

    @Override
    public void showLoading() {
        // The dialog is built once and shown again on later calls. hideLoading only dismisses it,
        // so the same instance is reused.
        if (loading == null) {
            loading = CommDialogUtil.showLoadingDialog(this, "正在加载");
        } else {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void showUnLoginView() {
        confirmDialog(false, "", "当前没有登录OA系统，立即登录。");
    }

    @Override
    protected void dialogSure() {
        super.dialogSure();
        // After the base handling, starts the OA login; loginSuccessful then repeats both detail
        // requests.
        mPresenter.loginOA();
    }

    @Override
    public void loginSuccessful() {
        getDetail();
    }

    OAFjAdapter fjAdapter;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the attachment adapter's data, and the file name passed on is taken
        // from the URL by FileUtil.getFileNmae.
        String url = fjAdapter.getData().get(position).getUrl();
        startActivity(FileDownAty.newIntent(this, url, FileUtil.getFileNmae(url), -1, ""));
    }

    @Override
    public void updateDetail(UseMoneyDetailKj detail) {
        // Attachments and images are cleared before new ones are added, so a repeat call, such as
        // after a fresh login, replaces them instead of appending.
        fjAdapter.getData().clear();
        fjAdapter.notifyDataSetChanged();
        tvBh.setText(StringUtils.formateStr(detail.getNumber()));
        tvCgsqbh.setText(StringUtils.formateStr(detail.getPnumber()));
        tvHtsqbh.setText(StringUtils.formateStr(detail.getLnumber()));
        tvJksy.setText(StringUtils.formateStr(detail.getReason()));
        tvFkze.setText(StringUtils.formateStr(detail.getPprice()));
        tvFkfs.setText(StringUtils.formateStr(detail.getPmethod()));
        tvXzfrq.setText(StringUtils.formateStr(detail.getPhope()));
        tvYhzh.setText(StringUtils.formateStr(detail.getBill()));
        tvKhh.setText(StringUtils.formateStr(detail.getBank()));
        tvBz.setText(StringUtils.formateStr(detail.getRemark()));
        tvZfdx.setText(StringUtils.formateStr(detail.getReceiver()));
        imgShowView.clearData();
        imgShowView.addItems(detail.getPicUrls());
        fjAdapter.addData(detail.getAppendives());
    }

    OAApprovalProcessAdapter progressAdapter;

    @Override
    public void setProgress(OAApprovalProcessEntity process) {
        // The progress list shows the exams list taken from the result, handed over in one call.
        progressAdapter.setData(process.getResult().getExams());
    }
}
