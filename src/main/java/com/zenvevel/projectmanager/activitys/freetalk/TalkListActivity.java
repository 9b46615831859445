/*
 * Shows a paged list of messages in the list view, which calls onRefresh and onLoadMore to ask the
 * presenter for a page. Each result arrives in setMessageListData, which also records the total
 * page count. page, pageCount and loadingMore track paging, and showError and showNoNet take back
 * a page step that failed. Deletes, content taps (which mark the message read and then open
 * TalkActivity) and the confirmed clear-all go to the presenter, and their success callbacks post
 * a "refreshMsgList" event over EventBus.
 */
package com.zenvevel.projectmanager.activitys.freetalk;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.freetalk.adapter.FreeTalkListAdapter;
import com.zenvevel.projectmanager.activitys.freetalk.presenter.TalkListPresenter;
import com.zenvevel.projectmanager.activitys.freetalk.view.TalkListView;
import com.zenvevel.projectmanager.activitys.home.entity.MessageListEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.myView.SRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TalkListActivity extends BaseActivity<TalkListView, TalkListPresenter> implements TalkListView, SRecyclerView.OnLoadMoreCallBack, SRecyclerView.OnRefreshCallBack {

    @InjectView(R.id.clear_tv)
    TextView clearTv;
    @InjectView(R.id.talk_recyclerView)
    SRecyclerView talkRecyclerView;

    /**
     * Starts at 0. onRefresh sets it to 1, and onLoadMore raises it by one.
     */
    private int page;
    /**
     * Stays 1 until the first response replaces it with the server's total.
     */
    private int pageCount = 1;
    /**
     * Set while a load-more request is out, so that only its failure takes page back. Failed
     * deletes and clears also end in showError or showNoNet.
     */
    private boolean loadingMore;
    FreeTalkListAdapter adapter;


    @Override
    protected int getLayoutId() {

        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_talk_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Log.e("talklog","自由谈界面");
        mToolTitle.setText("自由谈");

        adapter = new FreeTalkListAdapter(this, new ArrayList<>());
        adapter.setOnDelListener(new FreeTalkListAdapter.OnDelListener() {
            @Override
            public void onDel(View v, int id) {
                // Deletes are ignored while the list is refreshing.
                if (!talkRecyclerView.isRefreshing()) {
                    mPresenter.delMsg(mUid, id);
                }
            }

            @Override
            public void onContentClick(int msgId) {
                mPresenter.getReadMessage(mUid, msgId, true);
            }
        });

        talkRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()))
                .setAdapter(adapter)
                .setOnLoadMoreCallBack(this)
                .setOnRefreshCallBack(this)
                .load(true);
    }

    @Override
    protected TalkListPresenter initPresenter() {
        return new TalkListPresenter();
    }

    @OnClick(R.id.clear_tv)
    public void onViewClicked() {
        // The right-button callback only defers to its superclass. The clear request itself is
        // sent from dialogSure.
        confirmDialog(false, "", "确认清空", new OnClickRightCallBack() {
            @Override
            public void onClickRight() {
                super.onClickRight();
            }
        });
    }

    @Override
    protected void dialogSure() {
        mPresenter.clearMsg(mUid);
    }

    @Override
    public void onLoadMore() {
        // page moves forward even when there is nothing more. For example, with pageCount 3 and
        // page 3, page becomes 4, setNoMore is called, and no request is made. A later refresh
        // resets page to 1.
        page++;
        if (page > pageCount) {
            talkRecyclerView.setNoMore();
        } else {
            loadingMore = true;
            mPresenter.getMsg(mUid, page);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadingMore = false;
        mPresenter.getMsg(mUid, page);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void setMessageListData(MessageListEntity info) {

        talkRecyclerView.notifyData(info.getList());

        pageCount = info.getTotalPage();
        // Success clears the flag, so a later failure of a delete or clear does not take the page
        // back.
        loadingMore = false;
    }

    @Override
    public void setReadMessageData() {
        talkRecyclerView.forceRefresh();

        intent2Activity(TalkActivity.class);
        EventBus.getDefault().post(new MsgEvent("refreshMsgList", true));
    }

    @Override
    public void clearSuccess() {
        ToastUtils.showShortToast("已清空消息列表");
        EventBus.getDefault().post(new MsgEvent("refreshMsgList", true));
        // Empties the adapter's data in place instead of reloading it, and page is not reset.
        talkRecyclerView.getAdapter().getData().clear();
        talkRecyclerView.getAdapter().notifyDataSetChanged();
    }


    @Override
    public void Refresh() {
        EventBus.getDefault().post(new MsgEvent("refreshMsgList", true));
        talkRecyclerView.forceRefresh();
    }

    @Override
    public void showError() {
        // A failed load-more undoes its step. For example, page 3 drops back to 2, so the next
        // load-more asks for 3 again. At page 1 or below, the list is given null.
        if (page > 1) {
            if (loadingMore) page--;
            talkRecyclerView.loadFail();
        } else {
            talkRecyclerView.notifyData(null);
        }
        loadingMore = false;
    }

    @Override
    public void showNoNet() {
        // Handles failure the same way as showError.
        if (page > 1) {
            if (loadingMore) page--;
            talkRecyclerView.loadFail();
        } else {
            talkRecyclerView.notifyData(null);
        }
        loadingMore = false;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

}
