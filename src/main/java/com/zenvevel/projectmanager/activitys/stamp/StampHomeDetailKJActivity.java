/*
 * Shows one stamp application's details, chosen by the id that newIntent puts into the intent.
 * initView sets up an attachment list and an approval-step list, then getDetail asks the presenter
 * for the record and for its approval progress. The presenter answers through
 * setStampHomeDetailKJData and setQueryApprovalProgressData. When OA login is missing,
 * showUnLoginView asks the user to log in, and loginSuccessful runs both requests again. onDestroy
 * cancels both requests by tag.
 */
package com.zenvevel.projectmanager.activitys.stamp;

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
import com.zenvevel.projectmanager.activitys.stamp.entity.StampHomeDetailKJEntity;
import com.zenvevel.projectmanager.activitys.stamp.presenter.StampHomeDetailKJPresenter;
import com.zenvevel.projectmanager.activitys.stamp.view.StampHomeDetailKJView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;
import com.zenvevel.projectmanager.myView.ImageShowView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.ArrayList;

/**
 * 盖章审批--盖章申请
 */
public class StampHomeDetailKJActivity extends BaseActivity<StampHomeDetailKJView, StampHomeDetailKJPresenter> implements StampHomeDetailKJView, BaseQuickAdapter.OnItemClickListener {

    @InjectView(R.id.tv_bh)
    TextView tvBh;
    @InjectView(R.id.tv_yzsy)
    TextView tvYzsy;
    @InjectView(R.id.tv_yzbm)
    TextView tvYzbm;
    @InjectView(R.id.tv_syr)
    TextView tvSyr;
    @InjectView(R.id.tv_syrq)
    TextView tvSyrq;
    @InjectView(R.id.tv_gzwjmc)
    TextView tvGzwjmc;
    @InjectView(R.id.tv_wjfs)
    TextView tvWjfs;
    @InjectView(R.id.tv_wjlx)
    TextView tvWjlx;
    @InjectView(R.id.tv_jghzyz)
    TextView tvJghzyz;
    @InjectView(R.id.tv_remark)
    TextView tvRemark;
    @InjectView(R.id.imgShowView)
    ImageShowView imgShowView;
    @InjectView(R.id.recycler_view_file)
    RecyclerView recyclerViewFile;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read from the "id" extra, and 0 when the extra is absent. Both requests use it.
     */
    private int id;

    private OAFjAdapter fjAdapter;

    private OAApprovalProcessAdapter progressAdapter;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    AlertDialog loading;


    /**
     * The "id" key must match the one that initView reads back with getIntExtra.
     */
    public static Intent newIntent(Activity activity, int id) {
        Intent intent = new Intent(activity, StampHomeDetailKJActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stamp_details_kj;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        id = getIntent().getIntExtra("id", 0);
        mToolTitle.setText("盖章申请详情");

        // Starts empty; each detail response fills it, and tapping a row opens that attachment's
        // URL.
        fjAdapter = new OAFjAdapter(new ArrayList<>());
        recyclerViewFile.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerViewFile.setNestedScrollingEnabled(false);
        recyclerViewFile.setAdapter(fjAdapter);
        fjAdapter.setOnItemClickListener(this);

        // Receives the activity; its data is replaced with each progress response.
        progressAdapter = new OAApprovalProcessAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(progressAdapter);

        getDetail();
    }

    @Override
    protected StampHomeDetailKJPresenter initPresenter() {
        return new StampHomeDetailKJPresenter();
    }


    private void getDetail() {
        // Two separate requests for the same record; the progress request wraps the id in
        // OAPurchaseDetailBody.
        mPresenter.getStampHomeDetailKJ(id);
        mPresenter.getQueryApprovalProgress(new OAPurchaseDetailBody(id));
    }


    @Override
    public void showLoading() {
        // The first call builds the dialog through CommDialogUtil; later calls show the same
        // instance again.
        if (loading == null) {
            loading = CommDialogUtil.showLoadingDialog(this, "正在加载");
        } else {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        // loading is still null if showLoading never ran, so the check avoids dismissing nothing.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void showUnLoginView() {
        confirmDialog(false, "", "当前没有登录OA系统，立即登录。", new OnClickRightCallBack() {
            @Override
            public void onClickRight() {
                // A successful login reaches loginSuccessful, which reloads the screen.
                mPresenter.loginOA();
            }
        });
    }

    @Override
    public void loginSuccessful() {
        // Runs both requests again with the same id now that login has succeeded.
        getDetail();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data. FileUtil derives the file name from the
        // URL, and -1 and "" are passed to FileDownAty as they are.
        String url = fjAdapter.getData().get(position).getUrl();
        startActivity(FileDownAty.newIntent(this, url, FileUtil.getFileNmae(url),-1,""));
    }

    @Override
    public void setStampHomeDetailKJData(StampHomeDetailKJEntity body) {

        // addData appends, so old attachments are cleared first; without this a reload after login
        // would list every file twice.
        fjAdapter.getData().clear();
        fjAdapter.notifyDataSetChanged();


        // Every text field goes through StringUtils.formateStr before it is shown.
        tvBh.setText(StringUtils.formateStr(body.getNumber()));
        tvYzsy.setText(StringUtils.formateStr(body.getReason()));
        tvYzbm.setText(StringUtils.formateStr(body.getDname()));
        tvSyr.setText(StringUtils.formateStr(body.getAname()));
        tvSyrq.setText(StringUtils.formateStr(body.getShope()));
        tvGzwjmc.setText(StringUtils.formateStr(body.getSfile()));
        tvWjfs.setText(StringUtils.formateStr(body.getFnum()));
        tvWjlx.setText(StringUtils.formateStr(body.getFtype()));
        tvJghzyz.setText(StringUtils.formateStr(body.getStype()));
        tvRemark.setText(StringUtils.formateStr(body.getSremark()));
        // Cleared before adding for the same reason as the attachment list: addItems adds to what
        // is already there.
        imgShowView.clearData();
        imgShowView.addItems(body.getPicUrls());

        fjAdapter.addData(body.getAppendives());
    }

    @Override
    public void setQueryApprovalProgressData(OAApprovalProcessEntity body) {
        // Shows the exams list from the response's result as the approval steps.
        progressAdapter.setData(body.getResult().getExams());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These tag strings must match the tags the two requests are registered under, or they
        // keep running after the screen is gone.
        RxApiManager.get().cancel("getStampHomeDetailKJ");
        RxApiManager.get().cancel("getQueryApprovalProgress");
    }

}
