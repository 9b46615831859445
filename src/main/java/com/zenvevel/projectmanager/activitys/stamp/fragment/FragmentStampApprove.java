/*
 * Shows a paged list of stamp approval records that the user can filter by project, approval state
 * and date range. Filter choices, pull-to-refresh, paging on scroll, the retry button and every
 * resume all call the presenter's getStampApprovalList with the same shared fields (mPid, state,
 * stype, startTime, endTime, currentPage, pageNum). The presenter then calls back into the
 * StampApplyView methods here, which either fill the adapter or switch the state layout.
 * isLoadMore and currentPage together decide whether a result is appended or replaces the list, so
 * any new request path must reset them the way the existing ones do.
 */
package com.zenvevel.projectmanager.activitys.stamp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.stamp.StampApplyDetailsActivity;
import com.zenvevel.projectmanager.activitys.stamp.adapter.StampApplyAdapter;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampApplyEntity;
import com.zenvevel.projectmanager.activitys.stamp.presenter.StampApplyPresenter;
import com.zenvevel.projectmanager.activitys.stamp.view.StampApplyView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FragmentStampApprove extends LazyLoadFragment<StampApplyView, StampApplyPresenter> implements StampApplyView {
    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.tv_state)
    TextView tvState;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.layout_top)
    LinearLayout layoutTop;
    @InjectView(R.id.iv_expand)
    ImageView ivExpand;
    @InjectView(R.id.recycle_view)
    RecyclerView recycleView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.arrow3)
    ImageView arrow3;

    /**
     * True only after a request for a later page. setStampApplyData then appends, and every filter
     * change or refresh clears it and goes back to page 1.
     */
    private boolean isLoadMore = false;
    /**
     * Total pages from the last response. pullUpLoadMore stops once currentPage reaches it.
     */
    private int pageCount = 1;
    private int currentPage = 1;
    private int pageNum = 10;
    /**
     * Fixed at 1 in this screen. It goes to the adapter, to every list request and to the details
     * screen.
     */
    private int stype = 1;

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String startTime;
    private String endTime;

    /**
     * Index 0 is the all-states entry. A picked index becomes state by subtracting one.
     */
    private List<String> listState = Arrays.asList("全部状态", "待审批", "审批中", "审批通过", "审批拒绝");
    /**
     * -1 goes with the all-states entry. Picking index 3 sends 2.
     */
    private int state = -1;
    /**
     * Last picked index in the state dialog, handed back to DataPickerUtils. -1 means nothing has
     * been picked yet.
     */
    private int currentStatePosition = -1;
    /**
     * Holds two parallel lists under listPid and listPname. Entry n of one matches entry n of the
     * other.
     */
    private HashMap<String, List> mapProjectName = new HashMap<>();
    private int currentPnamePosition = -1;
    /**
     * -1 matches the all-projects entry placed first in listPid.
     */
    private int mPid=-1;

    /**
     * True while the filter bar is collapsed.
     */
    private boolean isExpand;
    private StampApplyAdapter adapterApply;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stamp_apply;
    }

    @Override
    protected void initView() {
        ivExpand.setSelected(false);
        Calendar calendar = Calendar.getInstance();
        // End is today. It must be formatted before the calendar is moved back one month to give
        // the start.
        endTime = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(startTime + " 至 " + endTime);

        initRecyclerView();
    }

    @Override
    protected StampApplyPresenter initPresenter() {
        return new StampApplyPresenter();
    }

    @Override
    protected void lazyLoad() {
        // isLoad comes from LazyLoadFragment. This first load also fetches project names and
        // passes true as the final flag, as the retry button does; other calls pass false.
        if (!isLoad) {
            mPresenter.getProjectName();
            mPresenter.getStampApprovalList(mUid, mPid, state, stype, startTime, endTime, currentPage, pageNum, true);
        }
    }

    @OnClick({R.id.iv_expand, R.id.tv_date, R.id.tv_project, R.id.tv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
                //伸缩
                if (!isExpand) {
                    isExpand = true;
                    setLayoutTopState(false);
                } else {
                    isExpand = false;
                    setLayoutTopState(true);
                }
                break;
            case R.id.tv_project:
                // The map is empty until setProjectNameData runs, so no picker is shown before
                // project names arrive.
                if (mapProjectName.size() == 0) {
                    ToastUtils.showShortToast("暂无项目数据");
                    return;
                }
                //筛选项目
                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, mapProjectName.get("listPname"), currentPnamePosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        // Going back to page 1 makes the filtered result replace the list instead
                        // of being appended.
                        if (isLoadMore) {
                            isLoadMore = false;
                            currentPage = 1;
                        }
                        currentPnamePosition = position;
                        // position indexes listPid the same way it indexes listPname, so position
                        // 0 sends -1, meaning all projects.
                        mPid = (Integer) mapProjectName.get("listPid").get(position);
                        mPresenter.getStampApprovalList(mUid,mPid,state,stype,startTime,endTime,currentPage,pageNum,false);
                    }
                });
                break;
            case R.id.tv_state:
                //筛选状态
                DataPickerUtils.showDataDialog(getActivity(), tvState, arrow2, listState, currentStatePosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        if (isLoadMore) {
                            isLoadMore = false;
                            currentPage = 1;
                        }
                        currentStatePosition = position;
                        // Example: picking index 1, the first state after all-states, sends state
                        // 0.
                        state = position - 1;
                        mPresenter.getStampApprovalList(mUid,mPid,state,stype,startTime,endTime,currentPage,pageNum,false);
                    }
                });
                break;
            case R.id.tv_date:
                //选择日期
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
        }
    }

    /**
     * With isShow true the bar becomes visible and the icon is unselected; with false the bar is
     * hidden and the icon selected. In both cases HiddenAnimUtils is then toggled on layoutTop.
     */
    private void setLayoutTopState(boolean isShow){
        if(isShow){
            layoutTop.setVisibility(View.VISIBLE);
            ivExpand.setSelected(false);
        }else {
            layoutTop.setVisibility(View.GONE);
            ivExpand.setSelected(true);
        }
        HiddenAnimUtils.newInstance(getActivity(),layoutTop).toggle();
    }

    //初始化recycleView
    @SuppressWarnings("unchecked")
    private void initRecyclerView() {
        adapterApply = new StampApplyAdapter(getActivity(), stype);
        // A tapped row opens the details screen with the record id as aid, plus stype.
        adapterApply.setRecItemClick(new RecyclerItemCallback<StampApplyEntity.ListBean, StampApplyAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, StampApplyEntity.ListBean model, int tag, StampApplyAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Bundle bundle = new Bundle();
                bundle.putInt("aid", model.getId());
                bundle.putInt("stype", stype);
                intent2Activity(StampApplyDetailsActivity.class, bundle);
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapterApply);
        // mOnLoadMoreListener and mOnRefreshListener are inherited from LazyLoadFragment.
        recycleView.addOnScrollListener(mOnLoadMoreListener);

        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color_1);
    }


    @Override
    public void setProjectNameData(List<ProjectNameEntity> entity) {
        // Clearing first keeps repeated calls from stacking entries. Two projects give three
        // entries in each list, with the all-projects placeholder at index 0.
        mapProjectName.clear();
        List<Integer> listPid = new ArrayList<>();
        List<String> listPName = new ArrayList<>();
        listPid.add(-1);
        listPName.add("全部项目");
        for (int i = 0; i < entity.size(); i++) {
            listPid.add(entity.get(i).getId());
            listPName.add(entity.get(i).getName());
        }
        mapProjectName.put("listPid", listPid);
        mapProjectName.put("listPname", listPName);
    }

    @Override
    public void setStampApplyData(StampApplyEntity data) {
        // pageCount is updated even when the list is empty. An empty list shows the empty view and
        // leaves the adapter as it was.
        pageCount = data.getTotalPage();
        if(data.getList().size()==0){
            showEmpty();
            return;
        }
        if (isLoadMore) {
            adapterApply.addData(data.getList());
        } else {
            adapterApply.setData(data.getList());
        }
    }

    @Override
    public void setDelStampApprovalData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data the filters stay unchanged.
        if (data == null) {
            return;
        }

        if (requestCode == 2001) {
            // DateFormat.format accepts only a Date or a Number here, otherwise it throws
            // IllegalArgumentException.
            startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
            endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
            String strResult = data.getStringExtra("range_date");
            if (isLoadMore) {
                isLoadMore = false;
                currentPage = 1;
            }
            // startTime and endTime are already replaced above. Only the label update and the
            // reload depend on range_date being present.
            if (strResult != null) {
                tvDate.setText(startTime + " 至 " + endTime);
                mPresenter.getStampApprovalList(mUid, mPid,state, stype, startTime, endTime, currentPage, pageNum, false);
            }
        }
    }

    @Override
    public void showDelLoading() {

    }

    @Override
    public void hideDelLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        // Switches back to content and stops any pull-to-refresh spinner.
        stateLayout.showContentView();
        closeSwipeRefreshLayout();
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
        // Each error-type view gets a retry action before the spinner stops.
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
     * The retry repeats the list request with the current filters, page and the given flag.
     * loginClick does nothing.
     */
    private void setStateLayoutRefresh(final boolean isRefresh){
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getStampApprovalList(mUid, mPid,state, stype, startTime, endTime, currentPage, pageNum, isRefresh);
            }

            @Override
            public void loginClick() {

            }
        });

    }

    private void closeSwipeRefreshLayout() {
        // Only stops the spinner if one is showing, so calling this after a load without a pull is
        // harmless.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        // A pull always restarts at page 1 and replaces the list.
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getStampApprovalList(mUid,mPid,state,stype,startTime,endTime,currentPage,pageNum,false);
    }

    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        // Example: with pageCount 3 and currentPage 2, this requests page 3 and then does nothing
        // on later pulls.
        if (currentPage < pageCount) {
            currentPage++;
            isLoadMore = true;
            mPresenter.getStampApprovalList(mUid,mPid,state,stype,startTime,endTime,currentPage,pageNum,false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 with the current filters, so the list is refreshed
        // after returning from another screen.
        if (isLoadMore) {
            isLoadMore = false;
            currentPage = 1;
        }
        mPresenter.getStampApprovalList(mUid,mPid,state,stype,startTime,endTime,currentPage,pageNum,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isExpand = false;
        // Cancels both in-flight requests by their tags so no response reaches this fragment after
        // it is destroyed.
        RxApiManager.get().cancel("getProjectNameList");
        RxApiManager.get().cancel("getStampApprovalList");
    }
}
