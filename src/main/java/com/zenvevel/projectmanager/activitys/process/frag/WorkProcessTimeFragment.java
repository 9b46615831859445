/*
 * Lists the timing records of one stage type for the item identified by cid, one page at a time.
 * newInstance puts cid and type in the arguments, onCreate reads them back, and lazyLoad then asks
 * WorkProcessTimePresenter for page 1. A pull-up requests the next page while currentPage is below
 * pageCount. A pull-down cancels pending work and restarts at page 1. setWorkControlListData
 * appends to or replaces the adapter's data depending on isLoadMore, and failed loads move
 * currentPage back so the same page is requested again.
 */
package com.zenvevel.projectmanager.activitys.process.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.process.adapter.WorkProcessTimeAdapter;
import com.zenvevel.projectmanager.activitys.process.presenter.WorkProcessTimePresenter;
import com.zenvevel.projectmanager.activitys.process.view.WorkProcessTimeView;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkOrderTimeEntity;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class WorkProcessTimeFragment extends LazyLoadFragment<WorkProcessTimeView,WorkProcessTimePresenter> implements WorkProcessTimeView{

    @InjectView(R.id.order_recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private static final String CID = "cid";
    private static final String TYPE = "type";

    private int cid = 0;
    private int type = 0;
    /**
     * currentPage is the last page requested. pageCount is replaced by each response's pagenum and
     * caps pull-up loading.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    /**
     * Chooses between appending and replacing in setWorkControlListData. pullUpLoadMore sets it to
     * true and pullDownRefresh sets it to false.
     */
    private boolean isLoadMore = false;
    private WorkProcessTimeAdapter adapter = null;

    public static WorkProcessTimeFragment newInstance(int cid, int type){
        WorkProcessTimeFragment fragment = new WorkProcessTimeFragment() ;
        Bundle args = new Bundle() ;
        args.putInt(CID,cid);
        args.putInt(TYPE,type);
        fragment.setArguments(args) ;
        return fragment ;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            cid = getArguments().getInt(CID) ;
            type = getArguments().getInt(TYPE) ;

        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.frag_work_process_time;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected WorkProcessTimePresenter initPresenter() {
        return new WorkProcessTimePresenter();
    }

    @Override
    protected void lazyLoad() {
        if (!isLoad){
            // The first load reuses currentPage, which starts at 1, and passes true as the last
            // argument, as pullUpLoadMore does.
            mPresenter.getWorkControlList(mUid,cid,type,currentPage,true) ;
        }
    }


    @Override
    public void setWorkControlListData(WorkOrderTimeEntity workOrderTimeEntity) {
        pageCount = workOrderTimeEntity.getPagenum() ;
        // For example, with pagenum 3 and currentPage 1, a pull-up raises currentPage to 2 and its
        // response is appended. A second pull-up loads page 3, and later ones send no request. A
        // refresh response replaces the data and also sets the adapter's loop size from num.
        if (isLoadMore){
            adapter.addData(workOrderTimeEntity.getControlLists());
        }else {
            //设置有多少次数据
            adapter.setLoopSize(workOrderTimeEntity.getNum());
            adapter.setData(workOrderTimeEntity.getControlLists());
        }
    }

    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        if (currentPage < pageCount){
            currentPage ++ ;
            isLoadMore = true ;
            mPresenter.getWorkControlList(mUid,cid,type,currentPage,true) ;
        }
    }
    /**
     * 下拉刷新
     */
    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        // Pending workControl work is cancelled before the flags are reset. The last argument is
        // false here, unlike in the other two requests.
        RxApiManager.get().cancel("workControl") ;
        isLoadMore = false ;
        currentPage = 1 ;
        mPresenter.getWorkControlList(mUid,cid,type,currentPage,false) ;
    }

    @Override
    public void showMessage(String msg) {
        ToastSelfUtils.showToastMeassge(msg);
    }

    @Override
    public void showLoading() {
        showLoadingDialog("");
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
        closeSwipeRefreshLayout();
    }

    @Override
    public void showError() {
        stateLayout.showErrorView();
        // Undoes the increment made by pullUpLoadMore. If page 2 fails, currentPage goes back to
        // 1, so the next pull-up asks for page 2 again; page 1 is never rolled back.
        if (isLoadMore && currentPage > 1){
            currentPage -- ;
        }
        closeSwipeRefreshLayout();
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
        closeSwipeRefreshLayout();
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
        if (isLoadMore && currentPage > 1){
            currentPage -- ;
        }
        closeSwipeRefreshLayout();

    }

    /**
     * 关闭下拉刷新控件
     */
    private void closeSwipeRefreshLayout() {
        // Only stops the spinner if it is showing, so calling this after a load that was not a
        // refresh leaves the spinner untouched.
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new WorkProcessTimeAdapter(getContext());
        // The adapter is wrapped for a 300 ms scale-in animation, while the unwrapped adapter
        // stays in the field so setWorkControlListData can change its data.
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setDuration(300);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(animationAdapter);
        recyclerView.addOnScrollListener(mOnLoadMoreListener) ;
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels workControl work when the fragment itself is destroyed, not when only its view
        // is.
        RxApiManager.get().cancel("workControl") ;
    }
}
