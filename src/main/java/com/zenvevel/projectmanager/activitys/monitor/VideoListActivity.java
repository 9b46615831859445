/*
 * Shows the camera channels of the project given in the "pid" extra as a two-column paged grid,
 * and opens EZRealPlayActivity when an item's play control is tapped. Once READ_PHONE_STATE is
 * granted, a cached EZ access token and its expiry are read from preferences. If the token is
 * missing or expired, the presenter fetches a new one, which setData stores and applies.
 * setListItem fills the adapter and, on a background thread, looks up each item's EZDeviceInfo, so
 * a tap can pass full device and camera objects instead of only the Ezopen value.
 */
package com.zenvevel.projectmanager.activitys.monitor;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.monitor.adapter.VideoListAdapter;
import com.zenvevel.projectmanager.activitys.monitor.entity.EZPlayTokenEntity;
import com.zenvevel.projectmanager.activitys.monitor.entity.VideoListEntity;
import com.zenvevel.projectmanager.activitys.monitor.presenter.VideoListPresenter;
import com.zenvevel.projectmanager.activitys.monitor.view.IVideoListView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.listener.PermissionsResultListener;
import com.zenvevel.projectmanager.myView.charts.MyUtils;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity<IVideoListView, VideoListPresenter> implements IVideoListView {


    @InjectView(R.id.video_recyle_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.stateLayout)
    StateLayout stateLayout;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    EZDeviceInfo deviceInfo;
    /**
     * Filled by the background lookups in setListItem and searched by serial in getDeviceInfo. An
     * item whose lookup has not finished or failed is not found, so its tap falls back to the
     * Ezopen extra.
     */
    private List<EZDeviceInfo> deviceInfos;
    /**
     * Every list item received so far, in arrival order; cleared together with deviceInfos on
     * pull-down refresh.
     */
    private List<VideoListEntity.SubList> listVideos;
    private VideoListAdapter adapter;
    private String relation_id = "";
    /**
     * Set by pullUpLoadMore and cleared by pullDownRefresh; setListItem reads it to choose between
     * appending and replacing adapter data.
     */
    private boolean isLoadMore = false;
    /**
     * Example: with pageCount 3, two pull-ups move currentPage to 2 and 3 and request more; a
     * third moves it to 4 and sends nothing.
     */
    private int currentPage = 1;
    private int pageCount = 1;

    /**
     * Preference keys shared by setData, which writes the expiry and token, and the permission
     * callback, which reads them back.
     */
    private final String TOKEN_TIME_STR = "EZPlayTokenTime";
    private final String TOKEN_STR = "EZPlayToken";


    @Override
    protected void initView(Bundle savedInstanceState) {
        deviceInfos = new ArrayList<>();
        listVideos = new ArrayList<>();
        mToolTitle.setText("安全哨兵");
        ViewCompat.setElevation(mToolbar, MyUtils.dip2px(this, 3));
        // The launching intent must carry extras; if there are none, getExtras returns null and
        // this call throws.
        relation_id = getIntent().getExtras().getString("pid");

        // The adapter has to exist before initCameraList attaches it to the RecyclerView.
        initCameraAdapter();
        initCameraList();

        // The first page is requested right away, independently of the permission and token
        // handling below.
        mPresenter.getVideoList(relation_id, mUid, false);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getVideoList(relation_id, mUid, false);
            }

            @Override
            public void loginClick() {
            }
        });

        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_PHONE_STATE);
        requestPermission(list, true, new PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                //获取保存的token过期时间
                long ezTokenTiem = PmApplication.getSpUtils().getLong(TOKEN_TIME_STR);
                String ezToken = PmApplication.getSpUtils().getString(TOKEN_STR);
                LogUtils.d("ezTokenTiem=" + ezTokenTiem);

                //判断获取到的token是否过期。如果过期重新获取一个新的token
                if (ezToken == null || System.currentTimeMillis() >= ezTokenTiem) {
                    mPresenter.getEZPlayAccessToken();
                } else {
                    //初始化获取到的token
                    initData(ezToken);
                }
            }

            @Override
            public void onPermissionDenied() {
                // Without the phone-state permission the screen closes.
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected VideoListPresenter initPresenter() {
        return new VideoListPresenter();
    }

    private void initCameraAdapter() {

        adapter = new VideoListAdapter(this);
        adapter.setRecItemClick(new RecyclerItemCallback<VideoListEntity.SubList, VideoListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, VideoListEntity.SubList model, int tag, VideoListAdapter.ViewHolder holder) {
                // Only taps tagged PALY_TAG start playback; any other tag is ignored.
                if (tag == VideoListAdapter.PALY_TAG) {
                    EZDeviceInfo deviceInfo = getDeviceInfo(model.getDeviceSerial());
                    // ChannelNo is one-based text, so "1" becomes camera index 0. When no device
                    // info was found, getCameraInfoFromDevice returns null.
                    EZCameraInfo cameraInfox = getCameraInfoFromDevice(deviceInfo, Integer.parseInt(model.getChannelNo())-1);
                    Intent intent = new Intent(VideoListActivity.this, EZRealPlayActivity.class);
                    // With no device info the player receives only the Ezopen value; otherwise it
                    // gets the camera and device objects under the videogo extra keys. Serial,
                    // channel and name are sent in both cases.
                    if (deviceInfo == null) {
                        intent.putExtra("Ezopen", model.getEzopen());
                    } else {
                        intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfox);
                        intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", deviceInfo);
                    }
                    intent.putExtra("DeviceSerial", model.getDeviceSerial());
                    intent.putExtra("ChannelNo", model.getChannelNo());
                    intent.putExtra("name", model.getCname());

                    startActivityForResult(intent, 0);
                }
            }
        });

    }

    private void initCameraList() {

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(getItemDecoration(0, 0));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(mOnLoadMoreListener);
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);

        swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
    }

    @Override
    public void setListItem(final VideoListEntity data) {
        // Taken from every response, so pullUpLoadMore always compares against the latest page
        // total.
        pageCount = data.getPagenum();

        // The SDK device lookups run off the UI thread. A failed lookup is logged and skipped, so
        // deviceInfos can end up shorter than listVideos.
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < data.getList().size(); i++) {
                    listVideos.add(data.getList().get(i));
                    try {
                        EZDeviceInfo ezDeviceInfo = PmApplication.getOpenSDK().getDeviceInfo
                                (data.getList().get(i).getDeviceSerial());
                        deviceInfos.add(ezDeviceInfo);
                    } catch (BaseException e) {
                        LogUtils.e("抛出的错误 = " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }.start();

        // The adapter is updated at once, without waiting for the device lookups started above.
        if (isLoadMore) {
            adapter.addData(data.getList());
        } else {
            adapter.setData(data.getList());
        }
    }

    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        // The page counter moves forward before the bound check, so each pull-up past the last
        // page still advances it without requesting anything.
        currentPage += 1;
        if (currentPage <= pageCount) {
            isLoadMore = true;
            mPresenter.getVideoList(relation_id, mUid, true);
        }
    }

    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        // Resetting paging and clearing both lookup lists makes the next setListItem replace the
        // grid and rebuild device info from scratch.
        isLoadMore = false;
        currentPage = 1;
        deviceInfos.clear();
        listVideos.clear();
        mPresenter.getVideoList(relation_id, mUid, true);
    }

    @Override
    public void showMessage(String msg) {

        // The message is shown as the tip text of the empty view instead of in a separate dialog.
        stateLayout.showEmptyView();
        stateLayout.setTipText(2, msg);
    }

    @Override
    public void setData(EZPlayTokenEntity data) {
        // Persisting the expiry and token lets a later visit skip the fetch until expiry. The
        // token is also applied to the SDK right away.
        long ezTokenTiem = data.getData().getExpireTime();
        String ezToken = data.getData().getAccessToken();
        PmApplication.getSpUtils().putLong(TOKEN_TIME_STR, ezTokenTiem);
        PmApplication.getSpUtils().putString(TOKEN_STR, ezToken);
        PmApplication.getOpenSDK().setAccessToken(ezToken);
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        closeSwipeRefresh();
        stateLayout.showContentView();
    }

    @Override
    public void showEmpty() {
        closeSwipeRefresh();
        stateLayout.showEmptyView();
    }

    @Override
    public void showError() {
        closeSwipeRefresh();
        stateLayout.showErrorView();
    }

    @Override
    public void showNoNet() {
        closeSwipeRefresh();
        stateLayout.showNoNetworkView();
    }

    /**
     * Called from every outcome of a load, so the pull-to-refresh spinner stops whether content,
     * empty, error or no-network is shown.
     */
    private void closeSwipeRefresh() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ZNJK_IN on each resume and ZNJK_OUT on each pause report over WebSocketService whether
        // this screen is visible.
        WebSocketService.sendMessage(Constant.ZNJK_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.ZNJK_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request kept under the "videoList" tag once the screen is gone.
        RxApiManager.get().cancel("videoList");
    }

    /**
     * Returns null for a missing device, a device with no cameras, a null camera list, or an index
     * at or past the list size. For example, with two cameras, index 1 gives the second camera and
     * index 2 gives null.
     */
    public static EZCameraInfo getCameraInfoFromDevice(EZDeviceInfo deviceInfo, int cameraNo) {
        if (null == deviceInfo) {
            return null;
        }
        if (deviceInfo.getCameraNum() <= 0 || deviceInfo.getCameraInfoList() == null || deviceInfo.getCameraInfoList().size() <= cameraNo) {
            return null;
        }
        return deviceInfo.getCameraInfoList().get(cameraNo);
    }

    private void initData(String accessToken) {
        // Applies a still-valid cached token through EZOpenSDK.getInstance(), while setData
        // applies a fresh one through PmApplication.getOpenSDK().
        EZOpenSDK.getInstance().setAccessToken(accessToken);
    }
    /**
     * Linear scan that returns the first entry with a matching serial, or null when none matches.
     */
    private EZDeviceInfo getDeviceInfo(String deviceSerial) {
        EZDeviceInfo ezDeviceInfo = null;
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (deviceInfos.get(i).getDeviceSerial().equals(deviceSerial)) {
                ezDeviceInfo = deviceInfos.get(i);
                break;
            }
        }
        return ezDeviceInfo;
    }
    private String getDeviceInfo1(String deviceSerial) {
        VideoListEntity.SubList subList = null;
        // Scans every item without stopping, so the last item with a matching serial wins.
        for (VideoListEntity.SubList sublist1 : listVideos) {
            if (sublist1.getDeviceSerial().equals(deviceSerial)) {
                subList = sublist1;
            }
        }

        return subList.getDeviceSerial();
    }
    public static String getCameraInfoFromDevice1(VideoListEntity.SubList subList, int cameraNo) {
        if (null == subList) {
            LogUtils.e("11111");
            return null;
        }
        // Returns the item's channel number only when both the channel and the serial are present;
        // otherwise it returns null.
        if (subList.getChannelNo() == null || subList.getDeviceSerial() == null) {
            return null;
        }
        return subList.getChannelNo();
    }

}
