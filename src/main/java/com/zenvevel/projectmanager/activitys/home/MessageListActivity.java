package com.zenvevel.projectmanager.activitys.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.home.adapter.MessageListAdapter;
import com.zenvevel.projectmanager.activitys.home.entity.MessageListEntity;
import com.zenvevel.projectmanager.activitys.home.entity.MessageSummaryEntity;
import com.zenvevel.projectmanager.activitys.home.presenter.MessageListPresenter;
import com.zenvevel.projectmanager.activitys.home.view.MessageListView;
import com.zenvevel.projectmanager.activitys.institution.InstitutionDetailAty;
import com.zenvevel.projectmanager.activitys.invoice.InvoiceDetailActivity;
import com.zenvevel.projectmanager.activitys.purchase.DetailActivity;
import com.zenvevel.projectmanager.activitys.stamp.StampApplyDetailsActivity;
import com.zenvevel.projectmanager.activitys.usemoney.UseMoneyDetailActivity;
import com.zenvevel.projectmanager.activitys.voting.VotingDetailAty;
import com.zenvevel.projectmanager.activitys.workrecord.WorkRecordActivity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity<MessageListView, MessageListPresenter> implements MessageListView {

    @InjectView(R.id.recycle_view)
    RecyclerView recycleView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MessageListAdapter adapter;
    private MessageSummaryEntity.ListBean model = null;
    private MessageListEntity.ListBean modelAdapter = null;

    private boolean isLoadMore = false;
    private int msgType = -1;           //消息类别 1、投票比选 2、制度管理 3、采购申请4、合同管理 5、用款申请 6、盖章申请 7、发票共享(1-10)

    private int pageCount = 1;
    private int currentPage = 1;
    private int pageNum = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_value_summary;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        getBundle(getIntent().getExtras());
        initRecyclerView();
        mPresenter.getMessageList(mUid, msgType, currentPage, pageNum, true);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new MessageListAdapter(this);
        adapter.setRecItemClick(new RecyclerItemCallback<MessageListEntity.ListBean, MessageListAdapter.ViewHolder>() {
            @Override
            public void OnContentViewClick(int position, MessageListEntity.ListBean model, MessageListAdapter.ViewHolder holder) {
                modelAdapter = model;
                mPresenter.getReadMessage(mUid, model.getMsgId(), true);
            }

            @Override
            public void OnDeleteItemClick(int position, MessageListEntity.ListBean model) {
                confirmDialog(false, "", "是否删除该条数据？", new OnClickRightCallBack() {
                    @Override
                    public void onClickRight() {
                        mPresenter.getDelMessage(mUid, model.getMsgId(), true);
                    }
                });
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setHasStableIds(true);
        recycleView.setAdapter(adapter);
        recycleView.addOnScrollListener(mOnLoadMoreListener);
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
    }

    /**
     * 获取将要跳转的界面传过来的bundle
     *
     * @param b Bundle对象
     */
    private void getBundle(Bundle b) {
        if (b != null && b.containsKey("model")) {
            model = (MessageSummaryEntity.ListBean) b.getSerializable("model");
            if (model != null) {
                msgType = model.getMsgType();
                switch (msgType) {
                    case 1:
                        mToolTitle.setText("投票比选");
                        break;
                    case 2:
                        mToolTitle.setText("制度管理");
                        break;
                    case 3:
                        mToolTitle.setText("采购申请");
                        break;
                    case 4:
                        mToolTitle.setText("合同申请");
                        break;
                    case 5:
                        mToolTitle.setText("用款申请");
                        break;
                    case 6:
                        mToolTitle.setText("盖章申请");
                        break;
                    case 7:
                        mToolTitle.setText("发票共享");
                        break;
                    case 8:
                        mToolTitle.setText("安全提醒");
                        break;
                    case 9:
                        mToolTitle.setText("违章作业");
                        break;
                    case 10:
                        mToolTitle.setText("进度提醒");
                        break;
                }
            }
        }
    }

    @Override
    protected MessageListPresenter initPresenter() {
        return new MessageListPresenter();
    }

    /**
     * 消息列表数据请求回调
     */
    @Override
    public void setMessageListData(MessageListEntity data) {
        pageCount = data.getTotalPage();
        if (isLoadMore) {
            adapter.addData(data.getList());
        } else {
            adapter.setData(data.getList());
        }
    }

    /**
     * 删除消息列表数据请求回调
     */
    @Override
    public void setDelMessageData() {
        ToastUtils.showShortToast("删除成功");
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getMessageList(mUid, msgType, currentPage, pageNum, false);
    }

    /**
     * 阅读消息列表数据请求回调
     */
    @Override
    public void setReadMessageData() {
        //0不跳，其他跳
        if (modelAdapter.getJump() == 0) {
            if (modelAdapter.getRead() == 0) {      //标记已读
                isLoadMore = false;
                currentPage = 1;
                mPresenter.getMessageList(mUid, msgType, currentPage, pageNum, false);
            }
        } else {
            //根据不同类型跳转
            switch (msgType) {
                case 1:     //投票比选
                    Bundle bundle = new Bundle();
                    bundle.putInt("vid", Integer.parseInt(modelAdapter.getUseId()));
                    intent2Activity(VotingDetailAty.class, bundle);
                    break;
                case 2:     //制度管理
                    Bundle bundlePro = new Bundle();
                    bundlePro.putInt("id", Integer.parseInt(modelAdapter.getUseId()));
                    intent2Activity(InstitutionDetailAty.class, bundlePro);
                    break;
                case 3:     //采购申请
                    String action = "";
                    if (modelAdapter.getWorkType().equals("0")) {
                        action = "apply";
                    }
                    if (modelAdapter.getWorkType().equals("1")) {
                        action = "approval";
                    }
                    if (modelAdapter.getWorkType().equals("2")) {
                        action = "visible";
                    }
                    startActivity(DetailActivity.newIntent(this, Integer.parseInt(modelAdapter.getUseId()), action));
                    break;
                case 4:     //合同申请
                    startActivity(com.zenvevel.projectmanager.activitys.contract.DetailActivity.newIntent(this, Integer.parseInt(modelAdapter.getUseId()), Integer.parseInt(modelAdapter.getWorkType())));
                    break;
                case 5:     //用款申请
                    startActivity(UseMoneyDetailActivity.newIntent(this, Integer.parseInt(modelAdapter.getUseId()), Integer.parseInt(modelAdapter.getWorkType())));
                    break;
                case 6:     //盖章申请
                    startActivity(StampApplyDetailsActivity.newIntent(this, Integer.parseInt(modelAdapter.getUseId()), Integer.parseInt(modelAdapter.getWorkType())));
                    break;
                case 7:     //发票共享
                    startActivity(InvoiceDetailActivity.newIntent(this, Integer.parseInt(modelAdapter.getUseId()), Integer.parseInt(modelAdapter.getWorkType())));
                    break;
                case 10:    //进度提醒
                    Bundle bundleTip = new Bundle();
                    bundleTip.putString("pid", modelAdapter.getPid()+"");
                    intent2Activity(WorkRecordActivity.class, bundleTip);
                    break;
            }
            //刷新消息状态
            EventBus.getDefault().post(new MsgEvent("refreshMsgList", true));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void showDelLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideDelLoading() {
        hideLoadingDialog();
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
     * 设置是否进行刷新
     *
     * @param isRefresh 重新请求时是否显示加载状态
     */
    private void setStateLayoutRefresh(final boolean isRefresh) {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getMessageList(mUid, msgType, currentPage, pageNum, isRefresh);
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

        isLoadMore = false;
        currentPage = 1;
        mPresenter.getMessageList(mUid, msgType, currentPage, pageNum, false);
    }

    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();

        if (currentPage < pageCount) {
            currentPage++;
            isLoadMore = true;
            mPresenter.getMessageList(mUid, msgType, currentPage, pageNum, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getMessageList(mUid, msgType, currentPage, pageNum, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxApiManager.get().cancel("getMessageList");
        RxApiManager.get().cancel("getDelMessage");
        RxApiManager.get().cancel("getReadMessage");
    }

}
