/*
 * Home screen fragment that loads a paged project list through FragmentHomePresenter and shows it
 * either as markers on an AMap map or as a RecyclerView list, switched by btnChange. The presenter
 * answers through setListItem and the show* callbacks. setListItem replaces or extends itemLists,
 * updates the adapter and rebuilds all markers, so marker i always matches itemLists entry i.
 * Tapping a marker or a list row stores that index in itemPosition and opens a full-screen popup
 * menu, whose entries start a per-project activity through menuItemClick. The MapView gets each
 * fragment lifecycle call forwarded; aMap is fetched in onActivityCreated and set up in onStart,
 * and the marker code depends on that order.
 */
package com.zenvevel.projectmanager.activitys.home.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.assessment.AssessmentActivity;
import com.zenvevel.projectmanager.activitys.bim.BimIndexActivity;
import com.zenvevel.projectmanager.activitys.home.presenter.FragmentHomePresenter;
import com.zenvevel.projectmanager.activitys.home.view.FragmentHomeView;
import com.zenvevel.projectmanager.activitys.main.ProjectGISActivity;
import com.zenvevel.projectmanager.activitys.main.adapter.ProjectAdapter;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.material.MeterialActivity;
import com.zenvevel.projectmanager.activitys.mixstation.MixStationActivity;
import com.zenvevel.projectmanager.activitys.monitor.VideoListActivity;
import com.zenvevel.projectmanager.activitys.workorder.WorkOrderActivity;
import com.zenvevel.projectmanager.activitys.workrecord.WorkRecordActivity;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends LazyLoadFragment<FragmentHomeView, FragmentHomePresenter> implements
        FragmentHomeView, View.OnClickListener {

    @InjectView(R.id.fl_view)
    FrameLayout flView;
    @InjectView(R.id.map_view)
    MapView mapView;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.btn_change)
    LinearLayout btnChange;
    @InjectView(R.id.tv_change)
    TextView tvChange;
    @InjectView(R.id.project_recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.list_pro)
    LinearLayout listPro;

    /**
     * Fetched once in onActivityCreated and nulled in onDestroy; initMap, addMarkersToMap and
     * onClickMarker use it without a null check, so they need the map to exist.
     */
    private AMap aMap;
    private List<Marker> listMarkers = new ArrayList<>();//地图上的标记物
    private ProjectAdapter adapter;
    /**
     * True means list mode; most state-layout callbacks below act only when this is true.
     */
    private boolean isChange;//列表or地图
    private boolean isLoadMore;//是否加载更多,上拉加载为true,下拉刷新为false
    /**
     * Paging runs from 1 to pageCount, which each response overwrites; pullUpLoadMore requests a
     * page only while currentPage is below pageCount.
     */
    private int currentPage = 1;//当前页码
    private int pageCount = 1;//总页数
    private PopupWindow popupWindow;
    private AnimationSet animationSet;
    private Animation animation;//弹窗相关的动画
    /**
     * menuItemClick indexes itemLists with this value, so a menu entry works only after a marker
     * or row click has set it to a valid index.
     */
    private int itemPosition = -1;//选中对象在列表中的位置
    /**
     * Only the values 0 and 5 are tested, to reveal the assessment section of the popup.
     */
    private int userAuth;//用户权限
    private boolean isAllMarkers;
    /**
     * Replaced by each response, or extended by a load-more in list mode. Entry i matches marker i
     * in listMarkers because the markers are built from this list in the same order.
     */
    private List<ProjectEntity.SubList> itemLists = new ArrayList<>();//地图标记点对应的对象数组

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView() {

        initUserAuth();

        initRecyclerView();

    }

    @Override
    protected FragmentHomePresenter initPresenter() {
        return new FragmentHomePresenter();
    }

    /**
     * isLoad and mUid come from the base fragment; this first fetch asks for the current page with
     * false as the third argument, while the state-layout retry passes true.
     */
    @Override
    protected void lazyLoad() {
        if (!isLoad) {
            mPresenter.getProjectList(mUid, currentPage, false);
        }
    }

    /**
     * Toggles between the map container flView and the list container listPro, and sets the button
     * text to the mode it will switch to next. Entering list mode stops any refresh spinner and
     * shows the empty view if nothing has loaded yet. Returning to the map leaves the state layout
     * as it was.
     */
    @OnClick(R.id.btn_change)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_change:
                if (!isChange) {
                    flView.setVisibility(View.GONE);
                    listPro.setVisibility(View.VISIBLE);
                    isChange = true;
                    tvChange.setText("地图");
                    closeSwipeRefreshLayout();//切换至列表,隐藏下拉刷新
                    if (null == itemLists || itemLists.size() == 0) {
                        showEmpty();
                    }
                } else {
                    flView.setVisibility(View.VISIBLE);
                    listPro.setVisibility(View.GONE);
                    isChange = false;
                    tvChange.setText("列表");
                }
                break;
        }
    }


    /**
     * Receives clicks from the popup menu built in showPopupWindow. Each entry maps to a type
     * number from 1 to 8 for menuItemClick, and only the cancel icon dismisses the popup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home_menu_gis:
                menuItemClick(1);
                break;
            case R.id.ll_home_menu_bim:
                menuItemClick(2);
                break;
            case R.id.ll_home_menu_order:
                menuItemClick(3);
                break;
            case R.id.ll_home_menu_safe:
                menuItemClick(4);
                break;
            case R.id.ll_home_menu_tong:
                menuItemClick(5);
                break;
            case R.id.ll_home_menu_log:
                menuItemClick(6);
                break;
            case R.id.ll_home_menu_assessment:
                menuItemClick(7);
                break;
            case R.id.ll_home_menu_material:
                menuItemClick(8);
                break;
            case R.id.iv_home_menu_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Every type gets the selected project's pid and pname. The extras then differ: type 1 adds
     * the whole SubList as projectInfo; types 2, 5, 7 and 8 add its add_time; type 6 adds add_time
     * plus lat and lng. Any other type builds the bundle but starts nothing.
     */
    private void menuItemClick(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("pid", itemLists.get(itemPosition).getId());
        bundle.putString("pname", itemLists.get(itemPosition).getName());

        switch (type) {
            case 1:
                bundle.putSerializable("projectInfo", itemLists.get(itemPosition));
                intent2Activity(ProjectGISActivity.class, bundle);
                break;
            case 2:
                bundle.putLong("time", itemLists.get(itemPosition).getAdd_time());
                intent2Activity(BimIndexActivity.class, bundle);
                break;
            case 3:
                intent2Activity(WorkOrderActivity.class, bundle);
                break;
            case 4:
                intent2Activity(VideoListActivity.class, bundle);
                break;
            case 5:
                bundle.putLong("time", itemLists.get(itemPosition).getAdd_time());
                intent2Activity(MixStationActivity.class, bundle);
                break;
            case 6:
                bundle.putLong("time", itemLists.get(itemPosition).getAdd_time());
                bundle.putDouble("lat", itemLists.get(itemPosition).getLat());
                bundle.putDouble("lng", itemLists.get(itemPosition).getLng());
                intent2Activity(WorkRecordActivity.class, bundle);
                break;
            case 7:
                bundle.putLong("time", itemLists.get(itemPosition).getAdd_time());
                intent2Activity(AssessmentActivity.class, bundle);
                break;
            case 8:
                bundle.putLong("time", itemLists.get(itemPosition).getAdd_time());
                intent2Activity(MeterialActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The MapView must receive onCreate with the saved state before getMap is used, so this
        // runs first in the lifecycle.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initMap();
    }

    /**
     * Runs on every onStart, so each time the fragment becomes visible again the map type, UI
     * settings and location style are reapplied and the camera snaps back to zoom 10 until markers
     * are framed again.
     */
    private void initMap() {
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-500);
        aMap.getUiSettings().setCompassEnabled(true);//默认显示指南针,如果不需要,就false

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();// 必须要写
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();// 必须要写
        }
    }

    /**
     * The map writes its state into the same bundle that onActivityCreated later hands to
     * mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);//必须要写
        }
    }

    /**
     * Resets the mode flags, destroys the map and drops aMap, then cancels the requests tracked by
     * RxApiManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isChange = false;
        isLoadMore = false;
        if (mapView != null) {
            mapView.onDestroy();// 销毁地图视图
        }
        aMap = null;
        RxApiManager.get().cancelAll();
    }


    /**
     * Map mode always replaces itemLists, even for a load-more response, and hands the full list
     * to the adapter. List mode with load-more appends instead. For example, page 1 with 10 items
     * followed by page 2 with 10 items leaves 20 entries here, and the adapter receives only the
     * 10 new ones through addData. Markers are always rebuilt from the whole itemLists.
     */
    @Override
    public void setListItem(ProjectEntity projectEntity) {
        pageCount = projectEntity.getPagenum();
        if (isChange && isLoadMore) {
            // Builds a new list rather than appending in place, so the list object from the
            // earlier response stays unchanged.
            itemLists = new ArrayList<>(itemLists);
            itemLists.addAll(projectEntity.getList());
        } else {
            itemLists = projectEntity.getList();
        }
        if (!isChange) {//地图模式
            if (adapter != null) {
                adapter.setData(itemLists);
            }
        } else {//列表模式
            if (isLoadMore) {//加载更多
                adapter.addData(projectEntity.getList());
            } else {
                adapter.setData(itemLists);
            }
        }
        //添加项目标记点
        addMarkersToMap(projectEntity);
    }

    /**
     * These state callbacks change the state layout only in list mode and are ignored in map mode;
     * showNoNet is the one that also reacts in map mode, with a toast.
     */
    @Override
    public void showMessage(String str) {
        if (isChange) {
            stateLayout.showErrorView();
            stateLayout.setTipText(2, str);
        }
    }

    @Override
    public void showLoading() {
        if (isChange) {
            stateLayout.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (isChange) {
            stateLayout.showContentView();
            closeSwipeRefreshLayout();
        }
    }

    @Override
    public void showEmpty() {
        if (isChange) {
            stateLayout.showEmptyView();
            closeSwipeRefreshLayout();
        }
    }

    @Override
    public void showError() {
        if (isChange) {
            stateLayout.showErrorView();
            closeSwipeRefreshLayout();
        }
    }

    /**
     * Map mode has no state layout in view, so a network failure is reported by a short toast
     * instead.
     */
    @Override
    public void showNoNet() {
        if (!isChange) {
            ToastUtils.showShortToast("网络异常");
        } else {
            stateLayout.showNoNetworkView();
            closeSwipeRefreshLayout();
        }
    }

    /**
     * Stops the spinner only if a refresh is actually in progress.
     */
    private void closeSwipeRefreshLayout() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    //加载地图标记点
    public View getBitmapView(Context context, String name) {
        // Inflates the marker layout showing the project name; addMarkersToMap turns this view
        // into the marker icon through BitmapDescriptorFactory.fromView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_infowindow_marker, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_pro_name);
        textView.setText(name);
        return view;
    }


    //初始化标记点
    private void addMarkersToMap(ProjectEntity projectEntity) {
        //先移除之前的标记点
        if (listMarkers.size() != 0 && null != listMarkers && !listMarkers.isEmpty()) {
            // Each old marker is removed from the map before the list is cleared, which keeps the
            // map and listMarkers in step.
            for (Marker marker : listMarkers) {
                marker.remove();
            }
            listMarkers.clear();
        }

        //执行添加操作
        for (int i = 0; i < itemLists.size(); i++) {
            // Markers are added in itemLists order, which is what lets the click handler use the
            // marker's index as the item position.
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(itemLists.get(i).getLat(), itemLists.get(i).getLng()))
                    .icon(BitmapDescriptorFactory.fromView(getBitmapView(getContext(), itemLists.get(i).getName())))
                    .draggable(true);
            Marker marker = aMap.addMarker(markerOptions);
            // The whole response entity is attached, not the single SubList, so the click handler
            // finds the project by position instead.
            marker.setObject(projectEntity);//标记
            setMarkerAnimation(marker);
            listMarkers.add(marker);
            // setOnMarkerClickListener holds one listener, so each call replaces the last one. The
            // listener reads listMarkers at click time and therefore sees every marker.
            onClickMarker();
        }

        // Frames all the new markers once the loop has finished.
        showAllMarkers();

    }


    /**
     * Returns early when there are no markers or the map has been destroyed; otherwise it animates
     * the camera to fit every marker with 200 px padding.
     */
    public void showAllMarkers() {
        if (listMarkers == null || listMarkers.size() <= 0) {
            return;
        }
        if (aMap == null) {
            return;
        }
        LatLngBounds latLngBounds = getLatLngBounds(listMarkers);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200));
    }

    /**
     * Extends the bounds to include each marker position; showAllMarkers calls this only with a
     * non-empty list.
     */
    private LatLngBounds getLatLngBounds(List<Marker> markers) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < markers.size(); i++) {
            LatLng position = markers.get(i).getPosition();
            builder.include(position);
        }
        return builder.build();
    }


    /**
     * 绑定marker动画
     */
    private void setMarkerAnimation(Marker marker) {
        // The marker scales linearly from 0 to full size over 1000 ms, so new markers appear to
        // grow in.
        com.amap.api.maps.model.animation.Animation animation = new ScaleAnimation(0, 1, 0, 1);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        marker.setAnimation(animation);
        marker.startAnimation();
    }


    /**
     * 监听标记点
     */
    private void onClickMarker() {
        // Finds the clicked marker's index in listMarkers by equals and stores it as itemPosition
        // before opening the menu. Returning true consumes the click. Returning false, for a
        // marker not in the list, leaves the click to the map's default handling.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker markerClick) {
                for (int i = 0; i < listMarkers.size(); i++) {
                    Marker marker = listMarkers.get(i);
                    if (markerClick.equals(marker)) {
                        itemPosition = i;//点击的是第i个标记
                        showPopupWindow();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * The recItemClick callback only calls super. Row selection goes through
     * MyOnItemClickListener, which records the position and opens the popup unless it is already
     * showing.
     */
    private void initRecyclerView() {
        adapter = new ProjectAdapter(getContext());

        adapter.setRecItemClick(new RecyclerItemCallback<ProjectEntity.SubList, ProjectAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ProjectEntity.SubList projectNode, int action, ProjectAdapter.ViewHolder holder) {
                super.onItemClick(position, projectNode, action, holder);

            }
        });

        adapter.setMyOnItemClickListener(new ProjectAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                itemPosition = position; //点击的是第i个标记
                if (popupWindow != null && popupWindow.isShowing()) return;
                showPopupWindow();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Scrolling and pull-down use listeners inherited from the base fragment.
        recyclerView.addOnScrollListener(mOnLoadMoreListener);

        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_color);


        // The retry reloads the current page, passing true as the third argument, unlike the other
        // requests.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getProjectList(mUid, currentPage, true);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    /**
     * For example, with pageCount 3 the page goes from 1 to 2, then to 3, and at 3 no further
     * request is sent. isLoadMore stays true until a pull-down refresh clears it.
     */
    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        if (currentPage < pageCount) {
            currentPage += 1;
            isLoadMore = true;
            mPresenter.getProjectList(mUid, currentPage, false);
        }
    }

    /**
     * Resetting to page 1 and clearing isLoadMore makes setListItem replace the items instead of
     * appending.
     */
    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getProjectList(mUid, currentPage, false);
    }

    private void initUserAuth() {
        mSPUtils.getString("userName");
        // Read once in initView; showPopupWindow uses this value only the first time it builds the
        // popup.
        userAuth = mSPUtils.getInt("userAuth");
    }

    /**
     * The animation set is built once and reused. The popup itself is also built only on the first
     * call, so the userAuth check, the click listeners and the entry animations are applied only
     * then. Later calls just show the same popup again.
     */
    private void showPopupWindow() {
        if (animationSet == null) {
            animationSet = new AnimationSet(true);
            animation = new android.view.animation.ScaleAnimation(0f, 1f, 0f, 1f,
                    android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                    android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            animationSet.addAnimation(animation);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1f);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(500);

        }
        if (popupWindow == null) {
            View contentView = ((LayoutInflater) getActivity().getSystemService(getContext().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_home_menu, null, true);
            // MATCH_PARENT by MATCH_PARENT makes the popup fill the screen. The constructor's
            // focusable true is overridden to false below.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            // Only for these two auth values is the assessment section made visible; for any other
            // value it keeps its layout default.
            if (userAuth == 0 || userAuth == 5) {
                LinearLayout ll_assessment = (LinearLayout) contentView.findViewById(R.id.layout_assess);
                ll_assessment.setVisibility(View.VISIBLE);
            }

            LinearLayout ll_gis = (LinearLayout) contentView.findViewById(R.id.ll_home_menu_gis);
            LinearLayout ll_bim = (LinearLayout) contentView.findViewById(R.id.ll_home_menu_bim);
            LinearLayout ll_order = (LinearLayout) contentView.findViewById(R.id.ll_home_menu_order);
            LinearLayout ll_safe = (LinearLayout) contentView.findViewById(R.id.ll_home_menu_safe);
            LinearLayout ll_tong = (LinearLayout) contentView.findViewById(R.id.ll_home_menu_tong);
            LinearLayout ll_log = (LinearLayout) contentView.findViewById(R.id.ll_home_menu_log);
            LinearLayout ll_assessment = (LinearLayout) contentView.findViewById(R.id.ll_home_menu_assessment);
            LinearLayout ll_material = (LinearLayout) contentView.findViewById(R.id.ll_home_menu_material);
            ImageView iv_cancel = (ImageView) contentView.findViewById(R.id.iv_home_menu_cancel);

            ll_gis.startAnimation(animationSet);
            ll_bim.startAnimation(animationSet);
            ll_order.startAnimation(animationSet);
            ll_safe.startAnimation(animationSet);
            ll_tong.startAnimation(animationSet);
            ll_log.startAnimation(animationSet);
            ll_assessment.startAnimation(animationSet);
            ll_material.startAnimation(animationSet);
            iv_cancel.startAnimation(animationSet);


            ll_gis.setOnClickListener(this);
            ll_bim.setOnClickListener(this);
            ll_order.setOnClickListener(this);
            ll_safe.setOnClickListener(this);
            ll_tong.setOnClickListener(this);
            ll_log.setOnClickListener(this);
            ll_assessment.setOnClickListener(this);
            ll_material.setOnClickListener(this);
            iv_cancel.setOnClickListener(this);

            // Outside touches are enabled, and clipping is turned off so the window may extend
            // past the screen bounds.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setClippingEnabled(false);
            popupWindow.update();
        }

        // mapView only supplies the window to attach to, so this works in list mode too; the popup
        // is placed at the top-left corner with no gravity.
        popupWindow.showAtLocation(mapView, Gravity.NO_GRAVITY, 0, 0);
    }


}
