/*
 * Shows a paged, refreshable list of contract applications filtered by a state index and a date
 * range, and opens a detail screen for a tapped item. The list's refresh and load-more callbacks
 * call getListData, which builds a query from state, startTime, endTime and page and hands it to
 * the presenter. The presenter answers through updateData, the loading and error methods, or
 * showUnLoginView. Confirming that login dialog calls loginOA, and loginSuccessful then repeats
 * the request. Picking another state or a new date range calls forceRefresh on the list.
 */
package com.zenvevel.projectmanager.activitys.contract;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.adapter.ContractKJAdapter;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;
import com.zenvevel.projectmanager.activitys.contract.entity.QueryApplyOA;
import com.zenvevel.projectmanager.activitys.contract.presenter.ContractKJPresenter;
import com.zenvevel.projectmanager.activitys.contract.view.ContractKJView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.oa.OAList;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class ContractKJActivity extends BaseActivity<ContractKJView, ContractKJPresenter> implements ContractKJView,
        SRecyclerView.OnLoadMoreCallBack, SRecyclerView.OnRefreshCallBack, BaseQuickAdapter.OnItemClickListener {

    @InjectView(R.id.tv_state)
    TextView tvState;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.layout_top)
    LinearLayout layoutTop;
    @InjectView(R.id.iv_expand)
    ImageView ivExpand;
    @InjectView(R.id.list_view)
    SRecyclerView listView;
    /**
     * The same year-month-day pattern formats the default range and the dates returned by the
     * range picker, so the query always gets dates of one shape.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Index chosen in the state picker and sent as the query's state. It is 0 until the user
     * picks.
     */
    int state;
    AlertDialog loading;
    String startTime = "";
    String endTime = "";

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);

        mToolTitle.setText("合同申请");

        ivExpand.setSelected(false);

        //时间
        Calendar c = Calendar.getInstance();
        // The default range ends today.
        endTime = simpleDateFormat.format(c.getTime());
        // Calendar.add clamps the day of the month, so going back from day 31 into a 30-day month
        // gives day 30.
        c.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(c.getTime());
        tvDate.setText(startTime + " 至 " + endTime);

        // The adapter starts with no data. This activity is the refresh, load-more and item-click
        // callback, and load(true) starts the first load.
        listView
                .setLayoutManager(new LinearLayoutManager(getBaseContext()))
                .setAdapter(new ContractKJAdapter(null))
                .setOnRefreshCallBack(this)
                .setOnLoadMoreCallBack(this)
                .setOnItemClickListener(this)
                .load(true);

    }

    @Override
    protected ContractKJPresenter initPresenter() {
        return new ContractKJPresenter();
    }


    /**
     * page is the zero-based index of the last requested page. pageCount comes from the last
     * response and is 1 before any response arrives.
     */
    int page;
    int pageCount = 1;

    /**
     * Builds a new query each call from the current filter fields, with otype fixed at 2. Results
     * arrive later through updateData.
     */
    private void getListData() {
        QueryApplyOA mQueryApplyOA = new QueryApplyOA();
        mQueryApplyOA.setOtype(2);
        mQueryApplyOA.setState(state);
        mQueryApplyOA.setStart(startTime);
        mQueryApplyOA.setEnd(endTime);
        mQueryApplyOA.setPage(page);

        mPresenter.getData(mQueryApplyOA);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_kj;
    }


    @Override
    public void showLoading() {
        // The dialog is created once and shown again on later loads.
        if (loading == null) {
            loading = CommDialogUtil.showLoadingDialog(this, "正在加载");
        } else {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loading != null)
            loading.dismiss();
    }


    @Override
    public void showError() {
        // Undoes the increment made by onLoadMore, so the failed page is asked for again. The
        // guard keeps page at 0 when a refresh fails.
        if (page > 0) page--;
        listView.loadFail();
    }

    @Override
    public void showNoNet() {
        if (page > 0) page--;
        listView.loadFail();
    }


    /**
     * With pageCount 3: page 0→1 requests, 1→2 requests, then 2→3 fails 3<3, so setNoMore runs and
     * no request is sent.
     */
    @Override
    public void onLoadMore() {
        page++;
        if (page < pageCount)
            getListData();
        else
            listView.setNoMore();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at the first page.
        page = 0;
        getListData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data must hold ApplyOA items, or this cast fails.
        ApplyOA item = (ApplyOA) adapter.getData().get(position);
        startActivity(ContractDetailKJActivity.newIntent(this, item.getId()));
    }

    @OnClick({R.id.tv_state, R.id.arrow2, R.id.tv_date, R.id.arrow3, R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
                // Visibility is read before the toggle, so the icon is selected when the panel is
                // about to open.
                if (layoutTop.getVisibility() == View.VISIBLE)
                    ivExpand.setSelected(false);
                else
                    ivExpand.setSelected(true);
                HiddenAnimUtils.newInstance(this, layoutTop).toggle();
                break;
            case R.id.tv_state:
                DataPickerUtils.showDataDialog(this, tvState, arrow2,
                        Arrays.asList(getResources().getStringArray(R.array.apply_type_technology)), chooseIndex -> {
                            // A repeat pick of the same index does not reload the list.
                            if (state != chooseIndex) {
                                this.state = chooseIndex;
                                listView.forceRefresh();
                            }
                        });
                break;
            case R.id.arrow2:
                break;
            case R.id.tv_date:
                // 2001 is the request code matched in onActivityResult.
                startActivityForResult(RangeDateActivity.newIntent(this), 2001);
                break;
            case R.id.arrow3:
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the range unchanged. SimpleDateFormat.format throws
        // IllegalArgumentException if an extra is not a Date or Number.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
                    endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
                    tvDate.setText(startTime + " 至 " + endTime);
                    listView.forceRefresh();
                    break;
            }
        }
    }

    @Override
    public void updateData(OAList<ApplyOA> entity) {
        // pageCount is refreshed on every response, so onLoadMore always compares against the
        // latest total.
        pageCount = entity.getTotal_pages();
        listView.notifyData(entity.getResult());
    }


    @Override
    public void showUnLoginView() {
        // Ends the list's loading state before asking the user to log in.
        listView.loadFail();
        confirmDialog(false, "",
                "当前没有登录OA系统，立即登录。");
    }

    @Override
    protected void dialogSure() {
        super.dialogSure();
        // Once the user confirms, the presenter performs the login and reports back through
        // loginSuccessful.
        mPresenter.loginOA();
    }

    @Override
    public void loginSuccessful() {
        // Repeats the request for the current page and filters rather than restarting from page 0.
        getListData();
    }
}
