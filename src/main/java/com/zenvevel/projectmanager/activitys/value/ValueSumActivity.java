/*
 * Lists output value totals per project in a pull-to-refresh RecyclerView fed by
 * ValueSumPresenter, whose results and load states return through the ValueSumView callbacks.
 * Tapping a row opens ValueSinActivity for that project. Swipe refresh, scroll-to-end paging and
 * the StateLayout retry button all call getSummaryValue again. pageCount, currentPage and
 * isLoadMore decide whether a result replaces the list or is appended to it.
 */
package com.zenvevel.projectmanager.activitys.value;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.value.adapter.ValueSumAdapter;
import com.zenvevel.projectmanager.activitys.value.entity.ValueSumEntity;
import com.zenvevel.projectmanager.activitys.value.presenter.ValueSumPresenter;
import com.zenvevel.projectmanager.activitys.value.view.ValueSumView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

/**
 * 描述：产值汇总
 */
public class ValueSumActivity extends BaseActivity<ValueSumView, ValueSumPresenter> implements ValueSumView {

    @InjectView(R.id.recycle_view)
    RecyclerView recycleView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;

    private ValueSumAdapter adapterSum;
    /**
     * True only after pullUpLoadMore, which makes setValueSumData append rows instead of replacing
     * them; pullDownRefresh clears it.
     */
    private boolean isLoadMore = false;
    /**
     * Page count from the last response; pullUpLoadMore will not advance currentPage past it.
     */
    private int pageCount = 1;
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_value_summary;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        mToolTitle.setText("产值汇总");
        initRecyclerView();
        mPresenter.getSummaryValue(mUid, true);
    }

    @Override
    protected ValueSumPresenter initPresenter() {
        return new ValueSumPresenter();
    }

    private void initRecyclerView() {
        adapterSum = new ValueSumAdapter(this);
        // The tapped row is passed under the key "model", which ValueSinActivity reads to get the
        // project id, title and amounts.
        adapterSum.setRecItemClick(new RecyclerItemCallback<ValueSumEntity.ListBean, ValueSumAdapter.ViewHolder>(){
            @Override
            public void onItemClick(int position, ValueSumEntity.ListBean model, int tag, ValueSumAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", model);
                intent2Activity(ValueSinActivity.class, bundle);
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapterSum);
        // The scroll and refresh listeners come from BaseActivity and call back into
        // pullUpLoadMore and pullDownRefresh.
        recycleView.addOnScrollListener(mOnLoadMoreListener);
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
    }

    @Override
    public void setValueSumData(ValueSumEntity entity) {
        // Saved before the rows are applied, so the paging check in pullUpLoadMore uses this
        // response's count.
        pageCount = entity.getPagenum();
        if (isLoadMore) {
            adapterSum.addData(entity.getList());
        } else {
            adapterSum.setData(entity.getList());
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        stateLayout.showContentView();
        closeSwipeRefreshLayout();
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
        setStateLayoutRefresh(true);
        closeSwipeRefreshLayout();
    }

    @Override
    public void showError() {
        stateLayout.showErrorView();
        setStateLayoutRefresh(true);
        closeSwipeRefreshLayout();
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
        setStateLayoutRefresh(true);
        closeSwipeRefreshLayout();
    }

    /**
     * Replaces any earlier retry handler on stateLayout with one that calls getSummaryValue with
     * true, leaving currentPage and isLoadMore unchanged.
     */
    private void setStateLayoutRefresh(final boolean isRefresh) {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getSummaryValue(mUid, isRefresh);
            }

            @Override
            public void loginClick() {
            }
        });
    }

    private void closeSwipeRefreshLayout() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void pullDownRefresh() {
        // Resets the paging state, so the result replaces the list and paging can advance again
        // from page one.
        super.pullDownRefresh();
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getSummaryValue(mUid, false);
    }

    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        // For example, with pagenum 2 and currentPage 1, one scroll to the end moves to page 2,
        // and later scrolls send nothing.
        if (currentPage < pageCount) {
            currentPage++;
            isLoadMore = true;
            mPresenter.getSummaryValue(mUid, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request under the "getSummaryValue" tag, so no response is delivered to this
        // activity after it is destroyed.
        RxApiManager.get().cancel("getSummaryValue");
    }
}
