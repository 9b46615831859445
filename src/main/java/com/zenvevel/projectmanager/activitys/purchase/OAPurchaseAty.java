/*
 * Shows a paged, refreshable list of purchase requests fetched through OAPurchasePresenter,
 * filtered by a state picker and a date range. initView builds one QueryApplyOA from fixed filter
 * values and a date range ending today, then wires the SRecyclerView's refresh, load-more and
 * item-click callbacks to this activity. Every fetch sends that same query object, which the state
 * dialog and the date-range result edit in place before calling forceRefresh. The presenter
 * answers through updateList, which records the page and page count that onLoadMore and the error
 * handlers compare against.
 */
package com.zenvevel.projectmanager.activitys.purchase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;
import com.zenvevel.projectmanager.activitys.contract.entity.QueryApplyOA;
import com.zenvevel.projectmanager.activitys.purchase.adapter.OAPurchaseAdapter;
import com.zenvevel.projectmanager.activitys.purchase.presenter.OAPurchasePresenter;
import com.zenvevel.projectmanager.activitys.purchase.view.OAPurchaseView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.oa.OAList;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OAPurchaseAty extends BaseActivity<OAPurchaseView, OAPurchasePresenter>
        implements OAPurchaseView, SRecyclerView.OnRefreshCallBack,SRecyclerView.OnLoadMoreCallBack, BaseQuickAdapter.OnItemClickListener {

    @InjectView(R.id.title)
    TextView title;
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
    @InjectView(R.id.layout_project)
    RelativeLayout layoutProject;


    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Query shared by all fetches. It is created in initView and then edited in place by the state
     * and date filters.
     */
    private QueryApplyOA applyBody;
    /**
     * page and pageCount come from the last updateList result. onRefresh resets page to 0, and
     * onLoadMore increments it before comparing.
     */
    private int page = 1;
    private int pageCount = 1;
    // 默认进来后加载的数据
    private String startTime, endTime;
    private List<String> stateList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technology_purchase;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        title.setText(R.string.purchase_requisition);
        layoutProject.setVisibility(View.GONE);
        ivExpand.setSelected(false);
        // 设置默认的时间，获取今天到一个月前的时间
        Calendar calendar = Calendar.getInstance();
        endTime = simpleDateFormat.format(calendar.getTime());
        // Calendar.add clamps the day when the previous month is shorter, so starting from the
        // 31st the start date becomes the last day of the previous month.
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(startTime + " 至 " + endTime);

        applyBody = new QueryApplyOA();
        // otype, my and mtype are set only here; later code changes only state, start and end.
        applyBody.setOtype(1);
        applyBody.setState(0);
        applyBody.setStart(startTime);
        applyBody.setEnd(endTime);
        applyBody.setMy(3);
        applyBody.setMtype(0);

        // 初始化设置状态
        stateList = Arrays.asList(getResources().getStringArray(R.array.apply_type_technology));
        // The label starts at the first entry of the state array, which pairs with the state 0 set
        // on the query above.
        tvState.setText(stateList.get(0));

        // 设置加载更多的布局
        listView.setLayoutManager(new LinearLayoutManager(this))
                .setAdapter(new OAPurchaseAdapter(new ArrayList<>()))
                .setOnRefreshCallBack(this)
                .setOnLoadMoreCallBack(this)
                .setOnItemClickListener(this)
                .load(true);
    }

    @Override
    protected OAPurchasePresenter initPresenter() {
        return new OAPurchasePresenter();
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
         // page is incremented first, and a fetch runs only while page is below pageCount. For
         // example, with pageCount 3 a page of 1 becomes 2 and fetches, while a page of 2 becomes
         // 3 and calls setNoMore instead.
         page += 1;
         if (page < pageCount){
            getData();
         }else {
            listView.setNoMore();
         }
    }

    @OnClick({R.id.tv_state, R.id.tv_date, R.id.iv_expand})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_state:
                showStatusDialog();
                break;
            case R.id.tv_date:
                // Request code 2001 is matched in onActivityResult to pick up the chosen date
                // range.
                startActivityForResult(RangeDateActivity.newIntent(this), 2001);
                break;
            case R.id.iv_expand:
                // The selected state is set from the visibility before toggle runs. A visible top
                // layout is about to hide, so the icon is deselected.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }

                HiddenAnimUtils.newInstance(this, layoutTop)
                        .toggle();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ApplyOA applyOA = (ApplyOA) adapter.getItem(position);
        if (applyOA != null) {
            startActivity(OAPurchaseDetailAty.newIntent(this, applyOA.getId()));
        }
    }

    private void getData() {
        // The OA user id is read from stored preferences under oauserid on every call rather than
        // cached.
        mPresenter.getTechnologyPurchase(PmApplication.getSpUtils().getString("oauserid"), applyBody);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            // Both extras are expected to hold Date values, since SimpleDateFormat.format(Object)
            // accepts only dates and numbers.
            startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
            endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
            tvDate.setText(startTime + " 至 " + endTime);
            applyBody.setStart(startTime);
            applyBody.setEnd(endTime);
            // The new range is written into the shared query before forceRefresh, so the reloaded
            // list uses it.
            listView.forceRefresh();
        }
    }

    @Override
    public void updateList(OAList<ApplyOA> result) {
        // Keeps the server's page number and total page count so onLoadMore can decide whether
        // another page exists.
        page = result.getPage();
        pageCount = result.getTotal_pages();
        listView.notifyData(result.getResult());
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void showError() {
        // With page above 0 the failure is shown as a failed load; at page 0, which onRefresh
        // sets, notifyData(null) is passed instead.
        if (page > 0) {
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
    }

    @Override
    public void showNoNet() {
        // The split is the same as in showError but with page above 1, so a failure at page 1 also
        // goes through notifyData(null).
        if (page > 1) {
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void showStatusDialog() {
        // tvState and arrow2 are handed to the picker. The picker's selection is then written as
        // the query state, and the list is reloaded.
        DataPickerUtils.showDataDialog(this, tvState, arrow2, stateList, selected -> {
            applyBody.setState(selected);
            listView.forceRefresh();
        });
    }

    @Override
    public void showUnLoginView() {
        // The pending load is marked as failed before the OA login prompt appears. loginSuccessful
        // then forces a refresh with the same query.
        listView.loadFail();
        confirmDialog(false, "", "当前没有登录OA系统，立即登录。");

    }

    @Override
    public void loginSuccessful() {
        listView.forceRefresh();
    }
}
