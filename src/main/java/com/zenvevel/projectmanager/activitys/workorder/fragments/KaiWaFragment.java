/*
 * Loads a paged list of work control records through WorkOrderTimePresenter, passing 0 as the
 * third argument of every request where ChuZhaFragment passes 1, and shows them with
 * WorkOrderTimeAdapter. initView sets up the list and the retry handler. lazyLoad,
 * pullDownRefresh, pullUpLoadMore and the retry button all send requests, and the
 * WorkOrderTimeView callbacks update the list and state layout. currentPage, pageCount and
 * isLoadMore are shared between requests and callbacks: they choose between replacing and
 * appending rows, and are rolled back when a load-more fails.
 */
package com.zenvevel.projectmanager.activitys.workorder.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workorder.WorkOrderTimeActivity;
import com.zenvevel.projectmanager.activitys.workorder.adapter.WorkOrderTimeAdapter;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkOrderTimeEntity;
import com.zenvevel.projectmanager.activitys.workorder.presenter.WorkOrderTimePresenter;
import com.zenvevel.projectmanager.activitys.workorder.view.WorkOrderTimeView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class KaiWaFragment extends LazyLoadFragment<WorkOrderTimeView, WorkOrderTimePresenter> implements WorkOrderTimeView {

    @InjectView(R.id.order_recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;

    private WorkOrderTimeAdapter adapter;

    private int cid = 0;

    private int currentPage = 1;
    private int pageCount = 1;
    private boolean isLoadMore = false;

    @Override
    protected void initView() {
        // Read once from a static field of WorkOrderTimeActivity, so that field must hold the
        // right value before this fragment builds its views.
        cid = WorkOrderTimeActivity.relationCid;

        adapter = new WorkOrderTimeAdapter(getContext());
        // The RecyclerView gets the animation wrapper, while adapter stays the one that receives
        // setData and addData.
        ScaleInAnimationAdapter adapter2 = new ScaleInAnimationAdapter(adapter);
        adapter2.setDuration(300);
        mRecyclerView.addItemDecoration(getItemDecoration(8, 8));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter2);
        mRecyclerView.addOnScrollListener(mOnLoadMoreListener);

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry requests currentPage as a replace load; after a failed load-more,
                // showError has already stepped currentPage back.
                mPresenter.getWorkControlList(mUid, cid, 0, currentPage, false);
            }

            @Override
            public void loginClick() {

            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_control_layout;
    }

    @Override
    protected WorkOrderTimePresenter initPresenter() {
        return new WorkOrderTimePresenter();
    }

    @Override
    protected void lazyLoad() {
        if (!isLoad) {
            mPresenter.getWorkControlList(mUid, cid, 0, currentPage, isLoadMore);
        }
    }

    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        // The page is advanced before the check: with pageCount 2 and currentPage 2, it becomes 3
        // and no request goes out, and it stays 3 until pullDownRefresh sets it to 1.
        currentPage++;
        if (currentPage <= pageCount) {
            isLoadMore = true;
            mPresenter.getWorkControlList(mUid, cid, 0, currentPage, isLoadMore);
        }
    }

    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        // Cleared first so that setListItem replaces the rows and resets the loop count.
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getWorkControlList(mUid, cid, 0, currentPage, isLoadMore);
    }


    @Override
    public void setListItem(WorkOrderTimeEntity mEntity) {
        pageCount = mEntity.getPagenum();
        if (isLoadMore) {
            adapter.addData(mEntity.getControlLists());
        } else {
            // The loop total comes only from a replace load, so appended pages continue the same
            // downward numbering.
            adapter.setLoopSize(mEntity.getNum());
            adapter.setData(mEntity.getControlLists());
        }
    }

    @Override
    public void showMessage(String msg) {
        stateLayout.showEmptyView();
        stateLayout.setTipText(2, msg); //显示提示的内容
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        stateLayout.showContentView();
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
    }

    @Override
    public void showError() {
        if (isLoadMore) {
            // Undoes the page advance so the same page is asked for again; a failed page 2 leaves
            // currentPage at 1.
            currentPage--;
            isLoadMore = false;
        }
        stateLayout.showErrorView();
    }

    @Override
    public void showNoNet() {
        if (isLoadMore) {
            currentPage--;
            isLoadMore = false;
        }
        stateLayout.showNoNetworkView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests registered under the workControl tag, which ChuZhaFragment uses as
        // well.
        RxApiManager.get().cancel("workControl");
    }

}
