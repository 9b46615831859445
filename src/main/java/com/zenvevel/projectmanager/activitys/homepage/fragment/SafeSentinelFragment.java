/*
 * Lists a project's video feeds in a refreshable list and opens the player for a tapped entry.
 * initView builds the list and triggers the first load. Refresh and load-more both call
 * getListData, whose result comes back through setListItem, and any failure only ends the list's
 * loading state. page and pageCount track paging between onLoadMore and the responses.
 */
package com.zenvevel.projectmanager.activitys.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.homepage.adapter.SafeSentinelAdapter;
import com.zenvevel.projectmanager.activitys.homepage.presenter.SafeSentinelPresenter;
import com.zenvevel.projectmanager.activitys.homepage.view.SafeSentinelView;
import com.zenvevel.projectmanager.activitys.monitor.entity.VideoListEntity;
import com.zenvevel.projectmanager.activitys.video.VideoMonitorPlayAty;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.myView.SRecyclerView;

import java.util.ArrayList;

public class SafeSentinelFragment extends BaseFragment<SafeSentinelView, SafeSentinelPresenter> implements SafeSentinelView, SRecyclerView.OnRefreshCallBack, SRecyclerView.OnLoadMoreCallBack, BaseQuickAdapter.OnItemClickListener {

    SafeSentinelAdapter adapter;
    /**
     * page starts at 0 until the first refresh sets it to 1; pageCount comes from each response's
     * page count.
     */
    int page;
    int pageCount;
    String prjId;

    @InjectView(R.id.list_view)
    SRecyclerView listView;

    public static SafeSentinelFragment newInstance(String prjId) {
        SafeSentinelFragment fragment = new SafeSentinelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("prjId", prjId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            prjId = getArguments().getString("prjId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_safe_sentinel;
    }

    @Override
    protected void initView() {
        adapter = new SafeSentinelAdapter(new ArrayList<>());
        listView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(adapter)
                .setOnLoadMoreCallBack(this)
                .setOnRefreshCallBack(this)
                .setOnItemClickListener(this)
                .load(true);
    }

    private void getListData() {
        mPresenter.getVideoList(prjId, mUid);
    }

    @Override
    protected SafeSentinelPresenter initPresenter() {
        return new SafeSentinelPresenter();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped entry's stream address and name are read by position from the fragment's
        // adapter and handed to the player activity.
        startActivity(VideoMonitorPlayAty.getIntent(getActivity(), this.adapter.getData().get(position).getRtmp(), this.adapter.getData().get(position).getCname()));
    }

    @Override
    public void setListItem(VideoListEntity entity) {

        // pageCount is stored before the list is updated, so onLoadMore can compare against it.
        pageCount = entity.getPagenum();
        listView.notifyData(entity.getList());
    }

    @Override
    public void showMessage(String msg) {
        // A server message is shown as a short toast and, like the other failures, ends the list's
        // loading state.
        ToastUtils.showShortToast(msg);
        listView.loadFail();
    }

    /**
     * The layout has no state view, so a failed load only stops the list's refresh or load-more.
     */
    @Override
    public void showError() {
        listView.loadFail();
    }

    @Override
    public void showNoNet() {
        listView.loadFail();
    }

    @Override
    public void onLoadMore() {
        // With pageCount 2, a load-more from page 1 calls getListData; a second one moves page to
        // 3 and calls setNoMore.
        page++;
        if (page <= pageCount) {
            getListData();
        } else {
            listView.setNoMore();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh resets page to 1 before requesting.
        page = 1;
        getListData();
    }
}
