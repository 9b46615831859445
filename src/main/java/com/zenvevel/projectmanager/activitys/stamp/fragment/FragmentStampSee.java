/*
 * Shows a paged list of stamp applications, filtered by project, approval state and date range,
 * loaded through StampApplyPresenter and delivered back through the StampApplyView callbacks. The
 * pickers, the date-range activity, pull-down, pull-up, onResume and the state-layout retry all
 * call getStampApprovalList with the shared fields mUid, mPid, state, stype, startTime, endTime,
 * currentPage and pageNum. isLoadMore decides whether a result is appended to or replaces the
 * adapter's contents, and every filter change resets it and currentPage to 1. initView sets the
 * default date range, so startTime and endTime are null until it has run.
 */
package com.zenvevel.projectmanager.activitys.stamp.fragment;

import android.app.Activity;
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

public class FragmentStampSee extends LazyLoadFragment<StampApplyView, StampApplyPresenter> implements StampApplyView {
    private StampApplyAdapter adapterSee;

    /**
     * Set only by pullUpLoadMore; while true, setStampApplyData appends instead of replacing, and
     * currentPage can be above 1 only while it is true.
     */
    private boolean isLoadMore = false;
    /**
     * Total pages from the last response; pullUpLoadMore stops asking once currentPage reaches it.
     */
    private int pageCount = 1;
    private int currentPage = 1;
    private int pageNum = 10;
    /**
     * Passed unchanged to the adapter, to every list request and to the detail screen's bundle.
     */
    private int stype = 2;
    private String startTime, endTime;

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

    private boolean isExpand;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * A picker position maps to state as position - 1, so the first entry (all states) sends -1
     * and the other four send 0 to 3.
     */
    private List<String> listState = Arrays.asList("全部状态", "待审批", "审批中", "审批通过", "审批拒绝");
    private int state = -1;
    private int currentStatePosition = -1;
    /**
     * Holds two parallel lists keyed "listPid" and "listPname", filled by setProjectNameData; the
     * raw List type means the values are cast when read.
     */
    private HashMap<String, List> mapProjectName = new HashMap<>();
    private int currentPnamePosition = -1;
    /**
     * -1 matches the all-projects entry that setProjectNameData puts at index 0.
     */
    private int mPid = -1;

    @Override
    protected void initView() {
        ivExpand.setSelected(false);

        // End is today and start is one month earlier; Calendar clamps the day, so a 31st end
        // gives a start on the last day of a shorter previous month.
        Calendar instance = Calendar.getInstance();
        endTime = simpleDateFormat.format(instance.getTime());
        instance.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(instance.getTime());
        tvDate.setText(startTime + " 至 " + endTime);

        initRecyclerView();

    }

    @Override
    protected StampApplyPresenter initPresenter() {
        return new StampApplyPresenter();
    }

    @Override
    protected void lazyLoad() {
        // Both requests are skipped once isLoad is set; this first list call passes true as its
        // last argument, while filter changes pass false.
        if (!isLoad) {
            mPresenter.getProjectName();
            mPresenter.getStampApprovalList(mUid, mPid, state, stype, startTime, endTime, currentPage, pageNum, true);
        }
    }

    @OnClick({R.id.tv_project, R.id.tv_state, R.id.tv_date, R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                // Project names arrive through setProjectNameData; until then the map is empty and
                // only a toast is shown.
                if (mapProjectName.size() == 0) {
                    ToastUtils.showShortToast("暂无项目数据");
                    break;
                }
                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, mapProjectName.get("listPname"), currentPnamePosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        // A new filter restarts paging, so appended pages are dropped and the
                        // filtered result replaces the list starting from page 1.
                        if (isLoadMore) {
                            isLoadMore = false;
                            currentPage = 1;
                        }
                        currentPnamePosition = position;
                        // Picker and pid lists share indices, so position 0 gives -1 (all
                        // projects) and position 2 gives the id of the second project received.
                        mPid = (int) mapProjectName.get("listPid").get(position);
                        mPresenter.getStampApprovalList(mUid, mPid, state, stype, startTime, endTime, currentPage, pageNum, false);
                    }
                });
                break;
            case R.id.tv_state:
                DataPickerUtils.showDataDialog(getActivity(), tvState, arrow2, listState, currentStatePosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        if (isLoadMore) {
                            isLoadMore = false;
                            currentPage = 1;
                        }
                        currentStatePosition = position;
                        // For example, position 0 sends -1 and position 3 sends 2.
                        state = position - 1;
                        mPresenter.getStampApprovalList(mUid, mPid, state, stype, startTime, endTime, currentPage, pageNum, false);
                    }
                });
                break;
            case R.id.tv_date:
                // The chosen range comes back in onActivityResult under request code 2001.
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
            case R.id.iv_expand:
                // isExpand true means the filter bar is hidden; ivExpand's selected state follows
                // it.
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
     * Visibility and icon are set directly first, and then HiddenAnimUtils toggles layoutTop.
     */
    private void setLayoutTopState(boolean isShow) {
        if (isShow) {
            layoutTop.setVisibility(View.VISIBLE);
            ivExpand.setSelected(false);
        } else {
            layoutTop.setVisibility(View.GONE);
            ivExpand.setSelected(true);
        }
        HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();
    }

    private void initRecyclerView() {
        adapterSee = new StampApplyAdapter(getActivity(), stype);
        // A tapped row opens StampApplyDetailsActivity with the item's id as "aid" and this
        // fragment's stype.
        adapterSee.setRecItemClick(new RecyclerItemCallback<StampApplyEntity.ListBean, StampApplyAdapter.ViewHolder>() {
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
        recycleView.setAdapter(adapterSee);
        recycleView.addOnScrollListener(mOnLoadMoreListener);
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color_1);
    }

    @Override
    public void setProjectNameData(List<ProjectNameEntity> data) {
        // Both lists get a leading all-projects entry with pid -1 so picker positions line up with
        // listPid; for example, two projects give lists of three. Empty input still leaves the map
        // non-empty.
        mapProjectName.clear();
        List<Integer> listPid = new ArrayList<>();
        List<String> listPname = new ArrayList<>();
        listPid.add(-1);
        listPname.add("全部项目");
        for (int i = 0; i < data.size(); i++) {
            listPid.add(data.get(i).getId());
            listPname.add(data.get(i).getName());
        }
        mapProjectName.put("listPid", listPid);
        mapProjectName.put("listPname", listPname);
    }

    @Override
    public void setDelStampApprovalData() {

    }

    @Override
    public void setStampApplyData(StampApplyEntity data) {
        // pageCount is stored before the empty check, so it is updated even when the page holds no
        // items.
        pageCount = data.getTotalPage();
        // An empty page shows the empty view and leaves the adapter as it was, also during
        // load-more.
        if (data.getList().size() == 0) {
            showEmpty();
            return;
        }
        if (isLoadMore) {
            adapterSee.addData(data.getList());
        } else {
            adapterSee.setData(data.getList());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        // The dates are reformatted as yyyy-MM-dd before they are sent.
        if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
            endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
            String date = data.getStringExtra("range_date");
            // startTime and endTime change even without "range_date", but the label and the
            // request only update when it is present.
            if (isLoadMore) {
                isLoadMore = false;
                currentPage = 1;
            }
            if (date != null) {
                tvDate.setText(startTime + " 至 " + endTime);
                mPresenter.getStampApprovalList(mUid, mPid, state, stype, startTime, endTime, currentPage, pageNum, false);
            }
        }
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
        stateLayout.showContentView();
        closeSwipeRefreshLayout();
    }

    @Override
    public void showDelLoading() {

    }

    @Override
    public void hideDelLoading() {

    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
        // Each of the empty, error and no-network views arms a retry that reloads with the current
        // filters and page.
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
     * 设置 loading、empty、error、noNet 状态界面重新刷新调用的接口
     */
    private void setStateLayoutRefresh(boolean isRefresh) {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // isRefresh is captured by the listener; all three callers pass true, so a retry
                // sends true like the first load.
                mPresenter.getStampApprovalList(mUid, mPid, state, stype, startTime, endTime, currentPage, pageNum, isRefresh);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    /**
     * 关闭刷新界面
     */
    private void closeSwipeRefreshLayout() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void pullDownRefresh() {//下拉刷新
        super.pullDownRefresh();
        // Paging restarts so the response replaces the list with page 1.
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getStampApprovalList(mUid, mPid, state, stype, startTime, endTime, currentPage, pageNum, false);
    }

    @Override
    protected void pullUpLoadMore() {//上拉加载
        super.pullUpLoadMore();
        // For example, with pageCount 3, pulls on pages 1 and 2 fetch pages 2 and 3; at page 3
        // nothing is requested.
        if (currentPage < pageCount) {
            currentPage++;
            isLoadMore = true;
            mPresenter.getStampApprovalList(mUid, mPid, state, stype, startTime, endTime, currentPage, pageNum, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page with the current filters, dropping any appended
        // pages.
        if (isLoadMore) {
            isLoadMore = false;
            currentPage = 1;
        }
        mPresenter.getStampApprovalList(mUid, mPid, state, stype, startTime, endTime, currentPage, pageNum, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isExpand = false;
        // Cancels pending requests registered with RxApiManager under these two tags.
        RxApiManager.get().cancel("getProjectNameList");
        RxApiManager.get().cancel("getStampApprovalList");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stamp_apply;
    }
}
