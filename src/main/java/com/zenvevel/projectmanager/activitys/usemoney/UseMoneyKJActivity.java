/*
 * Shows a paged, refreshable list of application records (query type 3), filtered by a picked
 * state and a date range, and opens a detail screen for a tapped row. On refresh and load-more,
 * the list calls back here; those callbacks set page and call getListData. getListData builds a
 * QueryApplyOA from the shared fields state, startTime, endTime and page and hands it to the
 * presenter. The presenter answers through updateData, showError, showNoNet or showUnLoginView.
 * The last one asks the user to log in, and loginSuccessful then repeats the query. Changing the
 * state or the date range forces a fresh refresh.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.annotation.SuppressLint;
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
import com.zenvevel.projectmanager.activitys.usemoney.presenter.UseMoneyKJPresenter;
import com.zenvevel.projectmanager.activitys.usemoney.view.UseMoneyKJView;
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

public class UseMoneyKJActivity extends BaseActivity<UseMoneyKJView, UseMoneyKJPresenter> implements UseMoneyKJView,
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
     * Created on first use and reused afterwards, so repeated loads show the same dialog instead
     * of stacking new ones.
     */
    AlertDialog loading;
    /*状态*/
    int state;
    /*时间*/
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Total pages from the latest response. Starting at 1 means a load-more before any response
     * finds no further page.
     */
    int pageCount = 1;
    /**
     * Zero-based index of the page most recently requested.
     */
    int page;
    /*开始时间/结束时间*/
    String startTime = "", endTime = "";

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);

        mToolTitle.setText("用款申请");

        ivExpand.setSelected(false);

        // The range ends today and starts one month earlier; Calendar.add clamps the day when the
        // earlier month is shorter.
        Calendar calendar = Calendar.getInstance();
        endTime = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(startTime + " 至 " + endTime);

        ContractKJAdapter adapter = new ContractKJAdapter(null);
        // The adapter starts empty; rows arrive through notifyData in updateData, and refresh,
        // load-more and item-click callbacks all route back to this activity.
        listView.setLayoutManager(new LinearLayoutManager(getBaseContext()))
            .setAdapter(adapter).setOnRefreshCallBack(this)
            .setOnLoadMoreCallBack(this).setOnItemClickListener(this).load(true);
    }

    @Override
    protected UseMoneyKJPresenter initPresenter() {
        return new UseMoneyKJPresenter();
    }

    private void getListData() {
        QueryApplyOA applyOA = new QueryApplyOA();
        // The type is fixed at 3 for this screen; only state, range and page vary between
        // requests.
        applyOA.setOtype(3);
        applyOA.setState(state);
        applyOA.setStart(startTime);
        applyOA.setEnd(endTime);
        applyOA.setPage(page);
        mPresenter.getData(applyOA);
    }

    @Override
    public void showLoading() {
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
    public void showError() {
        // A failed load-more steps the page back, so the retry asks for the same page.
        if (page > 0) page--;
        listView.loadFail();
    }

    @Override
    public void showNoNet() {
        if (page > 0) page--;
        listView.loadFail();
    }

    @Override
    public void onLoadMore() {
        page++;
        if (page < pageCount) {
            getListData();
        } else {
            listView.setNoMore();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page, whatever page had been reached.
        page = 0;
        getListData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, whose items are cast to ApplyOA to read
        // the id for the detail screen.
        ApplyOA applyOA = (ApplyOA) adapter.getData().get(position);
        startActivity(UseMoneyDetailKJActivity.newIntent(this, applyOA.getId()));
    }

    @OnClick({R.id.tv_state, R.id.tv_date, R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
                // The icon's selected state is set from the visibility before the toggle, so a
                // visible panel that is about to hide leaves the icon unselected.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }
                HiddenAnimUtils.newInstance(this, layoutTop).toggle();
                break;
            case R.id.tv_state:
                DataPickerUtils.showDataDialog(this, tvState, arrow2, Arrays.asList(getResources().getStringArray(R.array.apply_type_technology)), state -> {
                    // Picking the same state again does nothing, so no reload is triggered.
                    if (UseMoneyKJActivity.this.state != state) {
                        UseMoneyKJActivity.this.state = state;
                        listView.forceRefresh();
                    }
                });
                break;
            case R.id.tv_date:
                // The request code 2001 is matched in onActivityResult to read the chosen range
                // back.
                startActivityForResult(RangeDateActivity.newIntent(this), 2001);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the previous range and list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    // Both extras are formatted with the same yyyy-MM-dd pattern as the initial
                    // range.
                    startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
                    endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
                    tvDate.setText(startTime + " 至 " + endTime);
                    listView.forceRefresh();
                    break;
            }
        }
    }

    @Override
    public void updateData(OAList<ApplyOA> oaList) {
        // Each response overwrites pageCount, which onLoadMore then uses as its bound.
        pageCount = oaList.getTotal_pages();
        listView.notifyData(oaList.getResult());
    }

    @Override
    public void showUnLoginView() {
        listView.loadFail();
        // Confirming the dialog reaches dialogSure, which starts the OA login.
        confirmDialog(false, "", "当前没有登录OA系统，立即登录。");
    }

    @Override
    protected void dialogSure() {
        super.dialogSure();
        mPresenter.loginOA();
    }

    @Override
    public void loginSuccessful() {
        // After login, the query is repeated with the current filters and page.
        getListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_kj;
    }
}
