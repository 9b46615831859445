/*
 * Shows the output values of one project: it reads the project from the launching Intent, shows
 * its totals in the header, and lists value records in a pull-to-refresh RecyclerView fed by
 * ValueSinPresenter. Results and load states come back through the ValueSinView callbacks. Swipe
 * refresh, scroll-to-end paging and the StateLayout retry button all call getSingleValue again
 * with the same uid and objectId. pageCount, currentPage and isLoadMore together decide whether a
 * result replaces the list or is appended to it.
 */
package com.zenvevel.projectmanager.activitys.value;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.value.adapter.ValueSinAdapter;
import com.zenvevel.projectmanager.activitys.value.entity.ValueSinEntity;
import com.zenvevel.projectmanager.activitys.value.entity.ValueSumEntity;
import com.zenvevel.projectmanager.activitys.value.presenter.ValueSinPresenter;
import com.zenvevel.projectmanager.activitys.value.view.ValueSinView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

/**
 * 描述：单个项目的产值
 */
public class ValueSinActivity extends BaseActivity<ValueSinView, ValueSinPresenter> implements ValueSinView {

    @InjectView(R.id.recycle_view)
    RecyclerView recycleView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.tv_single_all)
    TextView tvSingleAll;
    @InjectView(R.id.tv_single_add)
    TextView tvSingleAdd;

    /**
     * Decides in setValueSinData whether incoming rows are appended (true) or replace the list
     * (false); set by pullUpLoadMore, cleared by pullDownRefresh.
     */
    private ValueSinAdapter adapterSin;
    private boolean isLoadMore = false;
    /**
     * Total page count taken from the last response; it caps how far currentPage may advance.
     */
    private int pageCount = 1;
    private int currentPage = 1;
    private ValueSumEntity.ListBean model;
    /**
     * Project id sent with every request; it stays empty if the Intent carries neither "model" nor
     * "model_each".
     */
    private String objectId = "";
    private ProjectEntity.SubList modelEach = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_value_single;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);

        // 标题栏下面的阴影条
        viewShader.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Entry from the summary list: ValueSumActivity puts the tapped row under "model",
            // which supplies the id, the title and both header amounts.
            if (bundle.containsKey("model")) {      // 产值汇总进入
                model = (ValueSumEntity.ListBean) bundle.getSerializable("model");

                objectId = model.getObjectId();
                LogUtils.e("我的objectId = " + objectId);
                mToolTitle.setText(model.getObjectName());
                tvSingleAll.setText(StringSelfUtils.converYuanToTenThousand(model.getAllAmount()));
                tvSingleAdd.setText(StringSelfUtils.converYuanToTenThousand(model.getTotalAmount()));
            }

            // Checked after "model", so if both keys are present these values overwrite objectId
            // and the title. Only the total is set here, so tvSingleAdd keeps its layout text on
            // this path.
            if (bundle.containsKey("model_each")) {
                modelEach = (ProjectEntity.SubList) bundle.getSerializable("model_each");

                objectId = modelEach.getId();
                mToolTitle.setText(modelEach.getName());
                // model 只传一个总产值
                tvSingleAll.setText(StringSelfUtils.converYuanToTenThousand(modelEach.getTotalvalue() + ""));
            }
        }
        // The adapter and listeners must be in place before the first request, because results
        // arrive through setValueSinData, which uses adapterSin.
        initRecyclerView();
        mPresenter.getSingleValue(mUid, objectId, true);
    }

    @Override
    protected ValueSinPresenter initPresenter() {
        return new ValueSinPresenter();
    }

    private void initRecyclerView() {
        adapterSin = new ValueSinAdapter(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapterSin);
        recycleView.addOnScrollListener(mOnLoadMoreListener);
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
    }

    @Override
    public void setValueSinData(ValueSinEntity entity) {
        // Stored before the rows are applied, so the next pullUpLoadMore compares against the page
        // count of this response.
        pageCount = entity.getPagenum();
        if (isLoadMore) {
            adapterSin.addData(entity.getList());
        } else {
            adapterSin.setData(entity.getList());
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
        // Each empty, error or no-network state installs a retry handler that calls getSingleValue
        // with true. It does not reset currentPage or isLoadMore.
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
     * Replaces any earlier listener on stateLayout, so only the most recent retry handler is
     * active.
     */
    private void setStateLayoutRefresh(final boolean isRefresh) {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getSingleValue(mUid, objectId, isRefresh);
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
        super.pullDownRefresh();
        // Resetting isLoadMore and currentPage makes the next result replace the list and lets
        // paging start again from page one.
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getSingleValue(mUid, objectId, false);
    }

    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        // Paging stops at the server's count. For example, with pagenum 3 and currentPage 1, two
        // scrolls to the end raise it to 2 and then 3, and after that no request is sent.
        if (currentPage < pageCount) {
            currentPage++;
            isLoadMore = true;
            mPresenter.getSingleValue(mUid, objectId, false);
        }
    }

    @OnClick(R.id.tv_single_all)
    public void onViewClicked(View view) {
        // Only tv_single_all is bound to this handler, and every branch currently does nothing.
        switch (view.getId()) {
            case R.id.tv_single_all:
                break;
            case R.id.tv_single_add:
                break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request under the "getSingleValue" tag, so a late response does not
        // reach this destroyed activity.
        RxApiManager.get().cancel("getSingleValue");
    }
}
