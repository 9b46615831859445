/*
 * Shows a paged list of seal applications (query type 4), filtered by a state and a date range,
 * and opens the detail screen for a tapped item. Every query is built by getListData from the
 * page, state and date fields and goes through the presenter. Results come back through the
 * StampHomeKJView callbacks, and updateData stores the page total that bounds load-more. Choosing
 * a different state, or returning a date range from the picker, force-refreshes the list. If the
 * OA session is missing, a dialog offers a login, and a successful login repeats the query.
 */
package com.zenvevel.projectmanager.activitys.stamp;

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
import com.zenvevel.projectmanager.activitys.stamp.presenter.StampHomeKJPresenter;
import com.zenvevel.projectmanager.activitys.stamp.view.StampHomeKJView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.http.RxApiManager;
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

public class StampHomeKJActivity extends BaseActivity<StampHomeKJView, StampHomeKJPresenter> implements StampHomeKJView, SRecyclerView.OnLoadMoreCallBack, SRecyclerView.OnRefreshCallBack, BaseQuickAdapter.OnItemClickListener {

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
     * page is the zero-based page being requested. pageCount starts at 1, so a load-more before
     * any response reaches 1, is not below 1, and stops at setNoMore.
     */
    int page;
    int pageCount = 1;
    /**
     * state is sent as the query state. It starts at 0 and otherwise holds the position picked in
     * R.array.apply_type.
     */
    int state;

    String startTime = "";//开始时间
    String endTime = "";//结束时间

    /**
     * Both range strings sent to the server use this yyyy-MM-dd pattern.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_kj;
    }

    /**
     * -1 marks that nothing has been picked yet and is handed to the picker as the current
     * selection.
     */
    private int currentStatePosition = -1;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        mToolTitle.setText("盖章申请");
        ivExpand.setSelected(false);

        Calendar calendar = Calendar.getInstance();
        // The end of the default range is today. Calendar.add then moves one month back, clamping
        // the day when the earlier month is shorter, so the 31st becomes that month's last day.
        endTime = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH,-1);
        startTime = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(startTime + " 至 " + endTime);

        listView.setLayoutManager(new LinearLayoutManager(getBaseContext()))
                .setAdapter(new ContractKJAdapter(null)).setOnRefreshCallBack(this).setOnLoadMoreCallBack(this)
                .setOnItemClickListener(this)
                .load(true);

    }

    @Override
    protected StampHomeKJPresenter initPresenter() {
        return new StampHomeKJPresenter();
    }

    /**
     * The page is read from the field, so callers set page before calling. Type 4 is fixed for
     * every request from this screen.
     */
    private void getListData() {
        QueryApplyOA oa = new QueryApplyOA();
        oa.setOtype(4);
        oa.setState(state);
        oa.setStart(startTime);
        oa.setEnd(endTime);
        oa.setPage(page);
        mPresenter.getData(oa);
    }

    AlertDialog loading;

    @Override
    public void showLoading() {
        // The loading dialog is created once and reused on later calls.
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
        // No network is handled the same way as an error: the page steps back so the next
        // load-more asks for it again.
        if (page > 0) page--;
        listView.loadFail();
    }

    @Override
    public void onLoadMore() {
        // Example: with 3 total pages, pages 0, 1 and 2 are fetched. The next call raises page to
        // 3, which is not below 3, so the list shows no more.
        page++;
        if (page < pageCount) {
            getListData();
        } else {
            listView.setNoMore();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again at page 0. pageCount keeps its old value until updateData
        // runs.
        page = 0;
        getListData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's items are cast to ApplyOA, and the detail screen is opened by that item's
        // id.
        Intent intent = StampHomeDetailKJActivity.newIntent(this, ((ApplyOA) adapter.getData().get(position)).getId());
        startActivity(intent);
    }

    @OnClick({R.id.tv_state, R.id.tv_date, R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_state:
                DataPickerUtils.showDataDialog(this, tvState, arrow2,
                        Arrays.asList(getResources().getStringArray(R.array.apply_type)),
                        currentStatePosition, new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int selectedPosition) {
                                // The picked position is always remembered for the picker. The
                                // list reloads only when it differs from the current state, so
                                // picking the same state again sends no request.
                                currentStatePosition = selectedPosition;
                                if (state != selectedPosition) {
                                    state = selectedPosition;
                                    listView.forceRefresh();
                                }
                            }
                        });
                break;
            case R.id.tv_date:
                Intent intent = RangeDateActivity.newIntent(this);
                // 2001 is the request code that onActivityResult matches to read the chosen range.
                startActivityForResult(intent, 2001);
                break;
            case R.id.iv_expand:
                // The icon's selected flag is set from the visibility before the toggle, so
                // selected means the top layout is about to be shown.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }
                HiddenAnimUtils.newInstance(this, layoutTop).toggle();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode , data);
        // A cancelled picker leaves the range unchanged. Both extras are passed straight to
        // SimpleDateFormat.format, so they must hold Date values.
        if (resultCode == Activity.RESULT_OK){
            switch(requestCode){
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
    public void updateData(OAList<ApplyOA> list) {
        // The total page count from the response bounds later onLoadMore calls.
        pageCount = list.getTotal_pages();
        listView.notifyData(list.getResult());
    }

    @Override
    public void showUnLoginView() {
        // loadFail first ends the list's pending load before the login prompt appears.
        listView.loadFail();
        confirmDialog(false, "", "当前没有登录OA系统，立即登录。", new OnClickRightCallBack() {
            @Override
            public void onClickRight() {
                mPresenter.loginOA();
            }
        });
    }

    @Override
    public void loginSuccessful() {
        // After a login, the query is repeated with the current page and filters; page is not
        // reset.
        getListData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any request still running under the "queryApply" tag is cancelled so it does not report
        // back to a destroyed screen.
        RxApiManager.get().cancel("queryApply");
    }

}
