/*
 * Shows a paged list of work-order time records inside a StateLayout, always asking the presenter
 * for stage type 2. The LazyLoadFragment hooks (lazyLoad, pullUpLoadMore, pullDownRefresh) and the
 * retry button all call getWorkControlList with uid, cid, 2, a page and a load-more flag. The
 * presenter answers through the WorkOrderTimeView callbacks. currentPage, pageCount and isLoadMore
 * are shared between requests and callbacks: setListItem appends or replaces data by the flag, and
 * the error callbacks undo a failed page step.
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

public class LiJiaFragment extends LazyLoadFragment<WorkOrderTimeView, WorkOrderTimePresenter> implements WorkOrderTimeView {

    @InjectView(R.id.state_layout)
    StateLayout stateLayout;

    @InjectView(R.id.order_recycler_view)
    RecyclerView mRecyclerView;

    private WorkOrderTimeAdapter adapter;

    /**
     * Stays 0 until initView copies it from the activity's static field.
     */
    private int cid = 0;
    private int currentPage = 1;        //当前页面
    private int pageCount = 1;          //总页数
    private boolean isLoadMore = false;         //是否是加载更多


    @Override
    protected int getLayoutId() {
        return R.layout.frag_control_layout;
    }

    @Override
    protected void initView() {
        // Read once here, so a later change to relationCid is not seen by this fragment.
        cid = WorkOrderTimeActivity.relationCid;

        adapter = new WorkOrderTimeAdapter(getContext());
        // The wrapper only animates items (300 ms scale-in). Data goes to the inner adapter, so
        // setData and addData target adapter, not this wrapper.
        ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(adapter);
        scaleInAnimationAdapter.setDuration(300);
        mRecyclerView.addItemDecoration(getItemDecoration(8, 8));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(scaleInAnimationAdapter);
        mRecyclerView.addOnScrollListener(mOnLoadMoreListener);


        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry reloads currentPage in replace mode. After a failed load-more, showError
                // or showNoNet has already stepped currentPage back.
                mPresenter.getWorkControlList(mUid, cid, 2, currentPage, false);
            }

            @Override
            public void loginClick() {
            }
        });
    }

    @Override
    protected WorkOrderTimePresenter initPresenter() {
        return new WorkOrderTimePresenter();
    }

    @Override
    protected void lazyLoad() {
        // isLoad is inherited; the first page is requested only while it is false.
        if (!isLoad) {
            mPresenter.getWorkControlList(mUid, cid, 2, currentPage, isLoadMore);
        }
    }

    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        // The page is raised before the bound check. With pageCount 3 and currentPage 3, it
        // becomes 4 and no request is sent, but the value 4 is kept.
        currentPage++;
        if (currentPage <= pageCount) {
            isLoadMore = true;
            mPresenter.getWorkControlList(mUid, cid, 2, currentPage, isLoadMore);
        }
    }

    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        // Both resets are needed so setListItem replaces the list and the next load-more asks for
        // page 2.
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getWorkControlList(mUid, cid, 2, currentPage, isLoadMore);
    }


    @Override
    public void setListItem(WorkOrderTimeEntity result) {
        // Each response updates the page total that bounds pullUpLoadMore.
        pageCount = result.getPagenum();
        if (isLoadMore) {
            adapter.addData(result.getControlLists());
        } else {
            // Only the replace path sets the loop size, taken from getNum.
            adapter.setLoopSize(result.getNum());
            adapter.setData(result.getControlLists());
        }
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
    public void showMessage(String msg) {
        // The message is shown as tip type 2 on top of the empty view.
        stateLayout.showEmptyView();
        stateLayout.setTipText(2, msg);       //显示提示信息
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
    }

    @Override
    public void showError() {
        // Example: a load-more for page 2 fails, so currentPage returns to 1 and the next pull
        // asks for page 2 again. Clearing the flag makes a retry replace the list.
        if (isLoadMore) {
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
        // Cancels pending requests under the "workControl" tag, the same tag PenJiangFragment
        // cancels.
        RxApiManager.get().cancel("workControl");
    }
}
