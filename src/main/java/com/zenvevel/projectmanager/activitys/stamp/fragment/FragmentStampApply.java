/*
 * Shows a paged list of stamp applications, filtered by project, approval state and a date range.
 * Every load goes through mPresenter.getStampApprovalList with the current filter fields, and
 * results come back through the StampApplyView callbacks. The callbacks either replace the
 * adapter's rows or append to them, depending on isLoadMore. Changing a filter, deleting, resuming
 * or pulling down resets to page 1 and replaces the rows, while pulling up moves to the next page
 * and appends. The project picker works only after setProjectNameData has filled mapProjectName
 * from getProjectName.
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

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.stamp.StampApplyDetailsActivity;
import com.zenvevel.projectmanager.activitys.stamp.adapter.StampApplyAdapter;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampApplyEntity;
import com.zenvevel.projectmanager.activitys.stamp.presenter.StampApplyPresenter;
import com.zenvevel.projectmanager.activitys.stamp.view.StampApplyView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * @desc 印章申请
 */
public class FragmentStampApply extends LazyLoadFragment<StampApplyView, StampApplyPresenter> implements StampApplyView {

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
    private StampApplyAdapter adapterApply;

    /**
     * Decides in setStampApplyData whether a response is appended (true) or replaces the list
     * (false); it is true only after pullUpLoadMore.
     */
    private boolean isLoadMore = false;
    private boolean isExpand;
    /**
     * Total pages reported by the last response; pullUpLoadMore requests a new page only while
     * currentPage is below it.
     */
    private int pageCount = 1;
    private int currentPage = 1; //当前页数
    private int pageNum = 10;//设置每页获取的记录数
    /**
     * Passed unchanged to the adapter, the details screen and every list request.
     */
    private int stype = 0;
    //当前系统时间
    private String endTime;
    //开始时间，默认为一个月前的时间
    private String startTime;
    /**
     * Produces the yyyy-MM-dd strings sent as startTime and endTime and shown in tvDate.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    //传给API的状态状态state，正常应该从0-3,
    // 而展示给用户的状态是 [全部状态(-1),待审批(0),审批中(1),审批通过(2),审批拒绝(3)]
    private List<String> listState = Arrays.asList("全部状态", "待审批", "审批中", "审批通过", "审批拒绝");
    /**
     * API state sent with each request; -1 means no state filter and is derived as picker position
     * minus 1.
     */
    private int state = -1;
    /**
     * Picker position last chosen, handed back to the picker; -1 means nothing has been chosen
     * yet.
     */
    private int currentStatePosition = -1;
    //项目名称过滤  setProjectNameData()
    private HashMap<String, List> mapProjectName = new HashMap<>();
    private int currentPnamePosition = -1;
    /**
     * Starts at -1, the same id that setProjectNameData gives the "all projects" entry.
     */
    private int mPid = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stamp_apply;
    }

    @Override
    protected void initView() {

        ivExpand.setSelected(false);
        //初始化日期（默认日期跨度一个月）
        Calendar calendar = Calendar.getInstance();
        //格式化日期
        endTime = simpleDateFormat.format(calendar.getTime());
        // Calendar clamps the day when the previous month is shorter, so the 31st becomes the last
        // day of a 30-day month.
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(startTime + " 至 " + endTime);

        // 初始化RecyclerView
        initRecyclerView();

    }

    @Override
    protected StampApplyPresenter initPresenter() {
        return new StampApplyPresenter();
    }

    @Override
    protected void lazyLoad() {
        /***************************isLoad为true 表示页面曾经渲染过，不再请求网络**********************************/
        if (!isLoad) {
            // Runs only while isLoad is false: it fetches the project names for the picker and the
            // first page with the current defaults.
            mPresenter.getProjectName(); // 项目名称
            mPresenter.getStampApprovalList(mUid, mPid, state, stype,
                    startTime, endTime, currentPage, pageNum, true);
        }
    }


    @OnClick({R.id.iv_expand, R.id.tv_date, R.id.tv_project, R.id.tv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                // The map stays empty until setProjectNameData runs, so before the project list
                // arrives a toast replaces the picker.
                if (mapProjectName.size()==0){
                    ToastUtils.showShortToast("暂无项目数据");
                    return;
                }
                //项目名称
                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, mapProjectName.get("listPname"),
                        currentPnamePosition, new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int position) {
                                //上拉加载，重置为false,currentPage重置为1
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    currentPage = 1;
                                }
                                currentPnamePosition = position;
                                // Same index in the parallel id list; position 0 gives -1 and
                                // clears the project filter.
                                mPid = (Integer) mapProjectName.get("listPid").get(position);
                                mPresenter.getStampApprovalList(mUid, mPid, state, stype,
                                        startTime, endTime, currentPage, pageNum, false);
                            }
                        });

                break;
            case R.id.tv_state:
                //状态
                DataPickerUtils.showDataDialog(getActivity(), tvState, arrow2, listState, currentStatePosition,
                        new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int position) {
                                //上拉加载，重置为false,currentPage重置为1
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    currentPage = 1;
                                }
                                currentStatePosition = position;
                                // Maps the picker row to the API state: row 0 "全部状态" gives -1, and
                                // row 2 "审批中" gives 1.
                                state = position - 1;
                                mPresenter.getStampApprovalList(mUid, mPid, state, stype,
                                        startTime, endTime, currentPage, pageNum, false);
                            }
                        });
                break;
            case R.id.tv_date:
                //选择日期
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
            case R.id.iv_expand:
                //顶部筛选栏展开折叠
                if (!isExpand) {
                    isExpand = true;
                    setLayoutTopState(false);
                } else {
                    isExpand = false;
                    setLayoutTopState(true);
                }
                break;
        }
    }

    /**
     * 顶部筛选栏展开折叠
     */
    private void setLayoutTopState(boolean expand) {
        // The icon is selected only while the bar is collapsed, so its selected state follows the
        // bar.
        if (expand) {
            layoutTop.setVisibility(View.VISIBLE);
            ivExpand.setSelected(false);
        } else {
            layoutTop.setVisibility(View.GONE);
            ivExpand.setSelected(true);
        }
        HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {

        adapterApply = new StampApplyAdapter(getActivity(), stype);
        //item点击事件
        adapterApply.setRecItemClick(new RecyclerItemCallback<StampApplyEntity.ListBean, StampApplyAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, StampApplyEntity.ListBean model, int tag, StampApplyAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Bundle bundle = new Bundle();
                // The details screen gets the record id as "aid" together with the current stype.
                bundle.putInt("aid", model.getId());
                bundle.putInt("stype", stype);
                intent2Activity(StampApplyDetailsActivity.class, bundle);
            }

            //item 长按事件
            @Override
            public void onItemLongClick(int position, final StampApplyEntity.ListBean model, int tag, StampApplyAdapter.ViewHolder holder) {
                super.onItemLongClick(position, model, tag, holder);
                final String time = model.getAddTime();
                confirmDialog(false, "", "是否删除？", new OnClickRightCallBack() {
                    @Override
                    public void onClickRight() {
                        //只有待审批中的记录、且是当天申请的数据，才可删除
                        if (model.getState() == 0 && DateTimeUtils.isToday(time)) {
                            mPresenter.getDelStampApproval(mUid, model.getId(), true);
                        } else {
                            ToastUtils.showShortToast("超过了取消时限或已在审批流程中！不能删除");
                        }
                    }
                });
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapterApply);
        recycleView.addOnScrollListener(mOnLoadMoreListener);
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color_1);

    }


    @Override
    public void setProjectNameData(List<ProjectNameEntity> list) {
        // Drops the previous lists so that repeated calls do not add duplicate entries.
        mapProjectName.clear();
        List<Integer> listPid = new ArrayList<>();
        List<String> listPname = new ArrayList<>();
        // Puts "全部项目" with id -1 first, so the picker's row 0 clears the filter; two projects give
        // lists of three entries.
        listPid.add(-1);
        listPname.add("全部项目");
        for (int i = 0; i < list.size(); i++) {
            listPid.add(list.get(i).getId());
            listPname.add(list.get(i).getName());
        }
        //id集合，name集合
        mapProjectName.put("listPid", listPid);
        mapProjectName.put("listPname", listPname);
    }

    @Override
    public void setStampApplyData(StampApplyEntity entity) {
        // Refreshed on every response so that pullUpLoadMore compares against the latest page
        // total.
        pageCount = entity.getTotalPage();
        LogUtils.e("我的pageCount = " + pageCount);
        // An empty response shows the empty state and leaves the adapter's existing rows as they
        // are.
        if (entity.getList().size() == 0) {
            showEmpty();
        } else {
            //上拉加载更多 addData()  下拉刷新 setData()
            if (isLoadMore) {
                adapterApply.addData(entity.getList());
            } else {
                adapterApply.setData(entity.getList());
            }
        }

    }

    @Override
    public void setDelStampApprovalData() {
        ToastUtils.showShortToast("删除成功");
        // Reloads with the current filters from page 1 so the deleted row disappears.
        if (isLoadMore) {
            isLoadMore = false;
            currentPage = 1;
        }
        mPresenter.getStampApprovalList(mUid, mPid, state, stype,
                startTime, endTime, currentPage, pageNum, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Without result data, the range and the list stay as they were.
        if (intent == null) {
            return;
        }
        if (requestCode == 2001) {
            // DateFormat.format(Object) accepts only a Date or a Number, so the extras must be one
            // of these.
            startTime = simpleDateFormat.format(intent.getSerializableExtra("range_start_date"));
            endTime = simpleDateFormat.format(intent.getSerializableExtra("range_end_date"));
            String result = intent.getStringExtra("range_date");
            if (isLoadMore) {
                isLoadMore = false;
                currentPage = 1;
            }
            // startTime and endTime were already replaced above, so a null range_date still
            // changes the range used by later requests; only the label and the reload are skipped.
            if (result != null) {
                tvDate.setText(startTime + " 至 " + endTime);
                mPresenter.getStampApprovalList(mUid, mPid, state, stype,
                        startTime, endTime, currentPage, pageNum, false);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showDelLoading() {
        showLoadingDialog("数据删除中");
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
        // Also stops the swipe spinner, because the same callback ends both a pull-down load and a
        // normal load.
        stateLayout.showContentView();
        closeSwipeRefreshLayout();
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
        // Arms the state layout's retry button with isRefresh true, so a retry from the empty view
        // passes true to the presenter.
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
     * 重新刷新视图
     */
    private void setStateLayoutRefresh(final boolean isRefresh) {

        // A new listener replaces the old one on each call; the filters and currentPage are read
        // when the button is clicked, not when the listener is set.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getStampApprovalList(mUid, mPid, state, stype,
                        startTime, endTime, currentPage, pageNum, isRefresh);
            }

            @Override
            public void loginClick() {
                // do nothing now
            }
        });
    }

    /**
     * 关闭刷新
     */
    private void closeSwipeRefreshLayout() {
        // Only an active pull-down has a spinner to stop; a normal load leaves isRefreshing false.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    //下拉刷新
    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        // Always returns to page 1 and replace mode, so the response overwrites the rows instead
        // of appending to them.
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getStampApprovalList(mUid, mPid, state, stype,
                startTime, endTime, currentPage, pageNum, false);

    }

    //上拉加载更多
    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        // With pageCount 3 and currentPage 3, nothing is requested; with currentPage 2, page 3 is
        // fetched and appended.
        if (currentPage < pageCount) {
            ++currentPage;
            isLoadMore = true;
            mPresenter.getStampApprovalList(mUid, mPid, state, stype,
                    startTime, endTime, currentPage, pageNum, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the current filters, so a deletion or change made on the
        // details screen shows up on return.
        if (isLoadMore) {
            isLoadMore = false;
            currentPage = 1;
        }
        mPresenter.getStampApprovalList(mUid, mPid, state, stype,
                startTime, endTime, currentPage, pageNum, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isExpand = false;
        // Cancels any pending request registered under these three tag names, so no response
        // reaches the destroyed fragment.
        RxApiManager.get().cancel("getProjectNameList");
        RxApiManager.get().cancel("getStampApprovalList");
        RxApiManager.get().cancel("getDelStampApproval");
    }
}
