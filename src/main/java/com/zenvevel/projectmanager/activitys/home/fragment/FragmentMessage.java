/*
 * Shows the home page's message summary list and keeps it up to date with the server. The list
 * loads lazily, refreshes on pull-down and appends on load-more, each time asking
 * FragmentMessagePresenter for the summary. The presenter answers through the FragmentMessageView
 * callbacks, which switch the state layout and stop the swipe spinner. isLoadMore, set by the
 * refresh and load-more handlers, decides whether the next result replaces or extends the
 * adapter's data. Each result also posts the summed num of its items on the event bus.
 */
package com.zenvevel.projectmanager.activitys.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.home.MessageListActivity;
import com.zenvevel.projectmanager.activitys.home.adapter.FragmentMessageAdapter;
import com.zenvevel.projectmanager.activitys.home.entity.MessageSummaryEntity;
import com.zenvevel.projectmanager.activitys.home.presenter.FragmentMessagePresenter;
import com.zenvevel.projectmanager.activitys.home.view.FragmentMessageView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页消息
 */

public class FragmentMessage extends LazyLoadFragment<FragmentMessageView, FragmentMessagePresenter> implements FragmentMessageView {

    /**
     * Filled by FragmentMessage$$ViewInjector.inject, which fails if either id is missing from the
     * layout, and set back to null by its reset.
     */
    @InjectView(R.id.recycle_view)
    RecyclerView recycleView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * True after a load-more request and false after a pull-down refresh, so setMessageSummaryData
     * appends or replaces accordingly.
     */
    private boolean isLoadMore = false;
    /**
     * Page count from the latest response. pullUpLoadMore only sends another request while
     * currentPage is below it; for example, with 3 pages, two load-mores are sent starting from
     * page 1.
     */
    private int pageCount = 1;
    private int currentPage = 1;

    private FragmentMessageAdapter adapter;


    @Override
    protected void initView() {

        initRecyclerView();
    }


    @Override
    protected FragmentMessagePresenter initPresenter() {
        return new FragmentMessagePresenter();
    }

    @Override
    protected void lazyLoad() {
        // Fetches with the full loading view only while the base class's isLoad flag is false.
        if (!isLoad)
            mPresenter.getMessageSummary(mUid, true);
    }


    //初始化RecyclerView
    private void initRecyclerView() {
        adapter = new FragmentMessageAdapter(getActivity());
        // The list view gets the animation wrapper, while item data and clicks stay on the inner
        // adapter.
        ScaleInAnimationAdapter mScaleInAnimationAdapter = new ScaleInAnimationAdapter(adapter);
        mScaleInAnimationAdapter.setDuration(300);

        adapter.setRecItemClick(new RecyclerItemCallback<MessageSummaryEntity.ListBean, FragmentMessageAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, MessageSummaryEntity.ListBean model, int tag, FragmentMessageAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Bundle bundle = new Bundle();
                // The clicked summary item is passed whole to MessageListActivity as a
                // Serializable extra under the key model.
                bundle.putSerializable("model", model);
                intent2Activity(MessageListActivity.class, bundle);
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(mScaleInAnimationAdapter);
        recycleView.addOnScrollListener(mOnLoadMoreListener);
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color_1);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sends Constant.XX_IN over the web socket each time the fragment resumes; onPause sends
        // the paired XX_OUT.
        WebSocketService.sendMessage(Constant.XX_IN);
    }

    @Override
    public void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.XX_OUT);
    }

    @Override
    public void setMessageSummaryData(MessageSummaryEntity data) {
        // Only called with a non-empty list, because the presenter sends empty results to
        // showEmpty instead.
        pageCount = data.getPageCount();

        if (isLoadMore) {
            adapter.addData(data.getList());
        } else {
            adapter.setData(data.getList());
        }

        // Sums num over this response's items only, so after a load-more the earlier pages are not
        // counted; for example, items with num 2, 0 and 5 post 7.
        int number = 0;
        for (int i = 0; i < data.getList().size(); i++) {
            number += data.getList().get(i).getNum();
        }

        EventBus.getDefault().post(new MsgEvent("msgNum", number));


    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showLoading() {
        if (stateLayout != null) {
            stateLayout.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (stateLayout != null) {
            stateLayout.showContentView();
        }
        // Also stops the swipe spinner, since refreshes and load-mores skip the loading view and
        // rely on this call to end it.
        closeSwipeRefreshLayout();
    }

    @Override
    public void showEmpty() {
        if (stateLayout != null) {
            stateLayout.showEmptyView();
        }
        // Arms the state layout's retry button to reload with the full loading view.
        setStateLayoutRefresh(true);
        closeSwipeRefreshLayout();
    }

    @Override
    public void showError() {
        if (stateLayout != null) {
            stateLayout.showErrorView();
        }
        setStateLayoutRefresh(true);
        closeSwipeRefreshLayout();
    }

    @Override
    public void showNoNet() {
        if (stateLayout != null) {
            stateLayout.showNoNetworkView();
        }
        setStateLayoutRefresh(true);
        closeSwipeRefreshLayout();
    }


    private void setStateLayoutRefresh(final boolean isRefresh) {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // isRefresh is captured when the listener is set, and every caller in this class
                // passes true.
                mPresenter.getMessageSummary(mUid, isRefresh);
            }

            @Override
            public void loginClick() {

            }
        });
    }


    //关闭加载动画
    private void closeSwipeRefreshLayout() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();

        // Resets to the first page and to replace mode before requesting. Passing false keeps the
        // loading view hidden, so the swipe spinner shows progress instead.
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getMessageSummary(mUid, false);
    }

    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        //加载更多
        if (currentPage < pageCount) {
            // Counts the page before the request and switches to append mode; the request itself
            // carries only the user id.
            currentPage++;
            isLoadMore = true;
            mPresenter.getMessageSummary(mUid, false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's request by the tag it was registered under, so the two strings
        // must match.
        RxApiManager.get().cancel("getMessageSummary");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_message;
    }
}
