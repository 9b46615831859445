/*
 * Lists the user's message summaries grouped by type, with pull-to-refresh and paging. Requests go
 * through MessagePresenter.getMessageSummary and come back to setMessageSummaryData or one of the
 * show methods, which switch the StateLayout view and stop the swipe spinner. isLoadMore and
 * currentPage decide between replacing and appending rows, and every restart path first sets them
 * to false and 1. The screen registers on EventBus in initView and unregisters in onDestroy, and
 * it posts the unread total as a msgNum event. onResume and onPause send the XX_IN and XX_OUT
 * constants over WebSocketService.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.freetalk.TalkListActivity;
import com.zenvevel.projectmanager.activitys.home.MessageListActivity;
import com.zenvevel.projectmanager.activitys.home.adapter.FragmentMessageAdapter;
import com.zenvevel.projectmanager.activitys.home.entity.MessageSummaryEntity;
import com.zenvevel.projectmanager.activitys.homepage.presenter.MessagePresenter;
import com.zenvevel.projectmanager.activitys.homepage.view.MessageView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity<MessageView, MessagePresenter> implements MessageView {

    @InjectView(R.id.recycle_view)
    RecyclerView recycleView;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private boolean isLoadMore = false;
    /**
     * pageCount comes from the latest response; currentPage is the last page requested, starting
     * at 1.
     */
    private int pageCount = 1, currentPage = 1;

    private FragmentMessageAdapter adapter = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        EventBus.getDefault().register(this);
        mToolTitle.setText("消息");
        initRecyclerView();
        // The first load passes true; pull-down and event refreshes pass false.
        mPresenter.getMessageSummary(mUid, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_message;
    }

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void setMessageSummaryData(MessageSummaryEntity messageSummaryEntity) {
        pageCount = messageSummaryEntity.getPageCount();
        // Load-more appends to the rows already shown; any other load replaces them.
        if (isLoadMore) {
            adapter.addData(messageSummaryEntity.getList());
        } else {
            adapter.setData(messageSummaryEntity.getList());
        }

        // Sums getNum over the entries in this response, so counts of 2, 0 and 3 post 5 under the
        // msgNum tag.
        int unMsgNum = 0;
        for (int i = 0; i < messageSummaryEntity.getList().size(); i++) {
            unMsgNum += messageSummaryEntity.getList().get(i).getNum();
        }
        EventBus.getDefault().post(new MsgEvent("msgNum", unMsgNum));
    }

    private void initRecyclerView() {
        adapter = new FragmentMessageAdapter(this);
        // Rows appear through a scale-in animation wrapper set to 300 ms, while the click callback
        // is set on the inner adapter.
        ScaleInAnimationAdapter scaleAnimationAdapter = new ScaleInAnimationAdapter(adapter);
        scaleAnimationAdapter.setDuration(300);

        adapter.setRecItemClick(new RecyclerItemCallback<MessageSummaryEntity.ListBean, FragmentMessageAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, MessageSummaryEntity.ListBean model, int tag, FragmentMessageAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", model);
                // Type 11 opens the chat list without extras; every other type opens
                // MessageListActivity with the row under the model key.
                if (model.getMsgType() == 11) {
                    intent2Activity(TalkListActivity.class);
                } else {
                    intent2Activity(MessageListActivity.class, bundle);
                }
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(scaleAnimationAdapter);

        recycleView.addOnScrollListener(mOnLoadMoreListener);
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color_1);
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
        closeSwipeRefreshLayout();
    }

    @Override
    public void showEmpty() {
        if (stateLayout != null) {
            stateLayout.showEmptyView();
        }
        // Each empty, error or no-network state installs a retry listener that restarts from page
        // 1.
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
        // Replaces any earlier listener; isRefresh is captured and passed to the request on retry.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                isLoadMore = false;
                currentPage = 1;
                mPresenter.getMessageSummary(mUid, isRefresh);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    private void closeSwipeRefreshLayout() {
        // Acts only while the spinner is showing, so calling this after a load that did not start
        // from a swipe leaves the layout unchanged.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getMessageSummary(mUid, false);
    }

    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        // Stops at the last page: with pageCount 3, a pull-up on page 3 does nothing, while on
        // page 2 it moves to page 3 and requests in append mode.
        if (currentPage < pageCount) {
            currentPage++;
            isLoadMore = true;
            mPresenter.getMessageSummary(mUid, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends XX_IN while the screen is in the foreground and XX_OUT when it leaves.
        WebSocketService.sendMessage(Constant.XX_IN);
    }

    @Override
    public void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.XX_OUT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in initView and cancels the request tracked under the
        // getMessageSummary tag.
        EventBus.getDefault().unregister(this);
        RxApiManager.get().cancel("getMessageSummary");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent event) {
        // Handles only refreshMsgList events; their object must be a Boolean, and false leaves the
        // list as it is.
        if (event.getTag().equals("refreshMsgList")) {
            boolean isRefresh = (boolean) event.getObject();
            if (isRefresh) {
                isLoadMore = false;
                currentPage = 1;
                mPresenter.getMessageSummary(mUid, false);
            }
        }
    }
}
