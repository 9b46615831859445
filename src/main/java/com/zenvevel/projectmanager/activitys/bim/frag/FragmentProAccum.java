/*
 * Shows a horizontally paged list of BimFileEntity items for the host BimProgressActivity and
 * loads comparison data for the item fully in view. onRefresh asks the presenter for the file list
 * via getBimFile. setBimFileData stores that list and calls getDetailData, which requests
 * getProgressCompare for the current item's id. setProgressCompareData then hands both compare
 * lists and the file list to the adapter. Snapping to a different item updates currentPosition and
 * forces a list refresh, and the adapter's Unity click opens BimUnityActivity with pid, cid and
 * type.
 */
package com.zenvevel.projectmanager.activitys.bim.frag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.BimProgressActivity;
import com.zenvevel.projectmanager.activitys.bim.BimUnityActivity;
import com.zenvevel.projectmanager.activitys.bim.adapter.BimFileAdapter;
import com.zenvevel.projectmanager.activitys.bim.entity.BimFileEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressCompareEntity;
import com.zenvevel.projectmanager.activitys.bim.presenter.ProgressNewPresenter;
import com.zenvevel.projectmanager.activitys.bim.view.ProgressNewView;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.listener.OnClickUnityListener;
import com.zenvevel.projectmanager.myView.MPagerSnapHelper;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.SnapHelper;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.List;

public class FragmentProAccum extends BaseFragment<ProgressNewView, ProgressNewPresenter> implements ProgressNewView, SRecyclerView.OnRefreshCallBack {

    @InjectView(R.id.layout_time)
    LinearLayout layoutTime;
    @InjectView(R.id.view_line)
    View viewLine;
    @InjectView(R.id.list_view)
    SRecyclerView listView;

    private BimFileAdapter adapter = null;
    /**
     * Overwritten in initView with the host activity's type before any request uses it.
     */
    private int mType = 1;
    private String mPid = "";
    /**
     * Stays 0 until getDetailData has run once, so a Unity click before data arrives passes cid 0.
     */
    private int mCid = 0;
    private String beginTime = "";
    private String endTime = "";
    private LinearLayoutManager layoutManager = null;
    /**
     * Index into listBimBeans of the page in view; getDetailData clamps it when the list shrinks.
     */
    private int currentPosition = 0;
    private List<BimFileEntity.ListBean> listBimBeans = null;

    @Override
    protected void initView() {
        layoutTime.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        // The casts require the host to be BimProgressActivity; any other host throws
        // ClassCastException here.
        mType = ((BimProgressActivity) getActivity()).getType();
        mPid = ((BimProgressActivity) getActivity()).getPid();

        getBeginAndEndTime();
        initRecyclerView();
    }

    @Override
    protected ProgressNewPresenter initPresenter() {
        return new ProgressNewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_progress_day;
    }


    /**
     * 获取起始日期
     */
    private void getBeginAndEndTime() {

        // Both bounds are constant literals, so every compare request uses the same range;
        // getDetailData calls this again before each request.
        beginTime = "2016-01-01";
        endTime = "2160-12-31";

    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // Starts with no data; rows arrive only through setNewData in setProgressCompareData.
        adapter = new BimFileAdapter(null, mType);
        adapter.setOnClickUnityListener(new OnClickUnityListener() {
            @Override
            public void OnClickUnity() {
                Bundle bundle = new Bundle();
                bundle.putString("pid", mPid);
                bundle.putInt("cid", mCid);
                bundle.putInt("type", mType);
                intent2Activity(BimUnityActivity.class, bundle);
            }
        });

        listView.setLayoutManager(layoutManager)
                .setAdapter(adapter)
                .setOnRefreshCallBack(this)
                .load(true);

        // Attached to the RecyclerView inside SRecyclerView, because that is the view that
        // scrolls.
        final MPagerSnapHelper helper = new MPagerSnapHelper();
        helper.attachToRecyclerView(listView.getRecyclerView());

        helper.setOnPageChangeListener(new SnapHelper.onPageChangeListener() {
            @Override
            public void onPageChange() {
                // If no item is fully visible, for example mid-swipe, this returns NO_POSITION
                // (-1) and nothing reloads. Snapping from item 0 to item 2 sets currentPosition to
                // 2 and forces a refresh. Landing back on the same item does nothing.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();

                if (position == currentPosition) {
                    return;
                } else if (position == RecyclerView.NO_POSITION) {
                    return;
                } else {
                    currentPosition = position;
                    listView.forceRefresh();
                }
            }
        });

    }

    /**
     * 添加历史进度条数据
     */
    private void getDetailData() {

        // A null or empty file list sends no compare request, so the adapter keeps whatever it
        // showed before.
        if (listBimBeans == null || listBimBeans.size() == 0) return;
        // Example: with currentPosition 4 and a list that now holds 3 items, currentPosition
        // becomes 2.
        if (currentPosition >= listBimBeans.size()) currentPosition = listBimBeans.size() - 1;

        // Sets mCid here, so the Unity click sends the id of the item whose compare data was last
        // requested.
        mCid = listBimBeans.get(currentPosition).getId();
        getBeginAndEndTime();
        // mUid is inherited from BaseFragment.
        mPresenter.getProgressCompare(mUid, mCid, mType, beginTime, endTime);

    }


    @Override
    public void setBimFileData(BimFileEntity entity) {
        // entity.getList() may be null or empty; getDetailData then stops.
        listBimBeans = entity.getList();
        getDetailData();
    }

    @Override
    public void setProgressCompareData(ProgressCompareEntity entity) {
        ((BimFileAdapter) listView.getAdapter()).setListBeans(entity.getList());
        ((BimFileAdapter) listView.getAdapter()).setList2Beans(entity.getList2());
        // Both compare lists are handed over before setNewData, so the file list is applied with
        // its compare data already in place.
        listView.getAdapter().setNewData(listBimBeans);
    }

    @Override
    public void showMessage(String message) {
        ToastSelfUtils.showToastMeassge(getActivity(), message);
    }

    /**
     * Left empty; the only loading state handled is the refresh indicator, which hideLoading turns
     * off.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        listView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Starts the whole load chain; the snap listener's forceRefresh goes through this callback
        // too.
        getBimFileData();
    }

    /**
     * 获取历史进度条
     */
    private void getBimFileData() {
        mPresenter.getBimFile(mUid, mPid, mType);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels work registered with RxApiManager under these two tags, so late results do not
        // reach a destroyed fragment.
        RxApiManager.get().cancel("getBimFile");
        RxApiManager.get().cancel("getProgressCompare");
    }


}
