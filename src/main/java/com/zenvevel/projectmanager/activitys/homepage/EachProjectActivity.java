/*
 * Shows the unit projects of one project as markers on an AMap map, and opens per-project screens
 * from a set of tiles. initView reads the project list and the selected index from the intent
 * extras and builds parallel id and name lists. It then sets the toolbar title and asks the
 * presenter for the units of the selected project id. The presenter answers through
 * setUnitProjectListData, which replaces the markers and fits the camera to them. The title
 * picker, the side unit list and the map marker listener share currentPnamePosition, unitList,
 * listMarkers and pos, and the unit list and marker listener open BimUnityActivity with the units
 * of the chosen unit's type.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.blankj.utilcode.utils.ScreenUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.BimUnityActivity;
import com.zenvevel.projectmanager.activitys.cost.CostActivity;
import com.zenvevel.projectmanager.activitys.device.DeviceListActivity;
import com.zenvevel.projectmanager.activitys.homepage.adapter.UnitProjectListAdapter;
import com.zenvevel.projectmanager.activitys.homepage.entity.UnitProjectListEntity;
import com.zenvevel.projectmanager.activitys.homepage.presenter.EachProjectPresenter;
import com.zenvevel.projectmanager.activitys.homepage.view.EachProjectView;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.MixMeterActivity;
import com.zenvevel.projectmanager.activitys.process.ProcessActivty;
import com.zenvevel.projectmanager.activitys.value.ValueSumActivity;
import com.zenvevel.projectmanager.activitys.workrecord.WorkRecordActivity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements EachProjectView so the presenter can push unit data back; mToolTitle, mUid,
 * mPresenter and intent2Activity are not declared here and come from the supertypes.
 */
public class EachProjectActivity extends BaseActivity<EachProjectView, EachProjectPresenter> implements EachProjectView {

    @InjectView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;

    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.view_shader)
    View viewShader;
    @InjectView(R.id.map_view)
    MapView mapView;

    //项目信息
    private HashMap<String, List> mapProjectName = new HashMap<>();
    //单位工程信息
    private HashMap<String, List> mapUnityType = new HashMap<>();
    /**
     * Index into itemLists and into both lists in mapProjectName; it stays -1 until the extras or
     * a title match set it.
     */
    private int currentPnamePosition = -1;//选中的项目名称

    /**
     * Project id sent to the presenter and passed on to BimUnityActivity; it stays "0" until a
     * project is selected.
     */
    private String mPid = "0";//项目id

    /**
     * Raw list used as the Parcelable array extra; each time it is refilled it holds exactly one
     * element, typeList.
     */
    private ArrayList arrayList = new ArrayList();
    private AlertDialog dialogDetail = null;
    private AlertDialog dialogUnit = null;
    private UnitProjectListAdapter adapter = null;

    /**
     * Units that share the clicked unit's type, rebuilt on each unit click; it is the same object
     * placed in arrayList, so both are cleared together.
     */
    private List<UnitProjectListEntity> typeList = new ArrayList<>();
    /**
     * Markers in the same order as unitList, so index i in one matches index i in the other.
     */
    private List<Marker> listMarkers = new ArrayList<>();
    /**
     * Index of the marker last tapped on the map; set to 0 when a non-empty unit list arrives.
     */
    private int unitPosition = -1;//点击的第几个单位，默认-1
    /**
     * Index of the highlighted marker; its icon is put back to the normal drawable before another
     * marker is highlighted.
     */
    private int pos = -1;//永远记录点击的那个单位
    //定位
    private AMap aMap;
    /**
     * Projects read from the intent extras; the picker and the detail, work and device tiles index
     * it with currentPnamePosition.
     */
    private List<ProjectEntity.SubList> itemLists;
    /**
     * Latest unit list from the presenter; its order matches listMarkers and the side list's
     * positions.
     */
    private List<UnitProjectListEntity> unitList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        viewShader.setVisibility(View.GONE);
        ivToolbarRight.setImageResource(R.mipmap.icon_project_filter);
        ivToolbarRight.setVisibility(View.VISIBLE);
        // The filter icon stays unclickable until setUnitProjectListData arrives, and again while
        // a newly picked project's units load.
        ivToolbarRight.setClickable(false);
        /**
         * 设置头部显示
         **/
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "arrayList" extra is a list whose first element is itself the project list, so
            // get(0) unwraps it.
            if (bundle.containsKey("arrayList")) {
                //项目列表
                itemLists = (List) bundle.getParcelableArrayList("arrayList").get(0);
                if (itemLists.size() > 0) {
                    mapProjectName.clear();
                    List listID = new ArrayList();
                    List listName = new ArrayList();
                    String id = "";
                    // Fills listID and listName in step, so for example picker position 2 maps
                    // straight to the id at listPid index 2.
                    for (int i = 0; i < itemLists.size(); i++) {
                        id = itemLists.get(i).getId();
                        listID.add(id);
                        listName.add(itemLists.get(i).getName());
                    }
                    // Keys "listPid" and "listPname" hold the two parallel lists that the title
                    // picker and its callback read.
                    mapProjectName.put("listPid", listID);
                    mapProjectName.put("listPname", listName);
                    //选中的项目名称
                    if (bundle.containsKey("itemPosition")) {
                        // For example, itemPosition 1 takes listPid index 1 as mPid, shows the
                        // name of itemLists index 1, and starts the unit load for that id.
                        currentPnamePosition = bundle.getInt("itemPosition");
                        mPid = (String) mapProjectName.get("listPid").get(currentPnamePosition);
                        mToolTitle.setText(itemLists.get(currentPnamePosition).getName());
                        mPresenter.getUnitProjectList(mUid, mPid);
                    }
                    //显示项目名称
                    for (int i = 0; i < mapProjectName.get("listPname").size(); i++) {
                        // Re-derives the position by matching the shown title against the names;
                        // with repeated names the last match wins, and with no match the earlier
                        // value stays.
                        if (mToolTitle.getText().toString().trim().equals(mapProjectName.get("listPname").get(i))) {
                            currentPnamePosition = i;
                        }
                    }
                }
            }
        }
        // MapView needs the saved state before getMap is called; onPause, onResume and onDestroy
        // below pass on the rest of the lifecycle.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // initMap relies on aMap being set just above.
        initMap();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_each_project;
    }

    @Override
    protected EachProjectPresenter initPresenter() {
        return new EachProjectPresenter();
    }

    /****
     * first加载数据
     *****/
    @Override
    public void setUnitProjectListData(List<UnitProjectListEntity> models) {
        // When markers exist, each is removed from the map and the list is emptied, so a newly
        // picked project's markers do not pile onto the old ones.
        if (!(listMarkers.size() == 0 || listMarkers == null || listMarkers.isEmpty())) {
            for (Marker m : listMarkers) {
                m.remove();
            }
            listMarkers.clear();
        }
        // The filter icon is re-enabled even when the result is empty; the click handler then
        // shows a toast instead of the dialog.
        ivToolbarRight.setClickable(true);
        unitList = models;
        // An empty or null result returns here with no markers drawn, and unitPosition and pos
        // keep their earlier values.
        if (unitList == null || unitList.size() == 0) return;
        // The first unit counts as selected, so pos 0 is the marker whose icon gets reset when
        // another is highlighted.
        unitPosition = 0;
        pos = 0;
        addMarkersToMap(models);
    }


    /**
     * ButterKnife wires every listed id to this method, and each case below is chosen by the
     * clicked view's id.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.title, R.id.layout_meter_mix, R.id.layout_device, R.id.layout_detail, R.id.layout_value,
            R.id.layout_work, R.id.layout_examine, R.id.layout_security, R.id.layout_process})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // The bundle is filled before the switch, only when itemLists is loaded and
        // currentPnamePosition is in range.
        if (itemLists != null && currentPnamePosition >= 0 && currentPnamePosition < itemLists.size()) {
            bundle.putString("pid", itemLists.get(currentPnamePosition).getId());
            bundle.putString("pname", itemLists.get(currentPnamePosition).getName());
        }
        switch (view.getId()) {
            case R.id.title:
                //项目弹框
                if (itemLists == null || itemLists.size() == 0) {
                    ToastSelfUtils.showToastMeassge("暂无项目数据");
                    return;
                }
                // The picker shows the name list at the current position; picking one disables the
                // filter icon, updates the position and mPid, and reloads units, whose result
                // replaces the markers.
                DataPickerUtils.showDataDialog(this, mToolTitle, arrow1, mapProjectName.get("listPname"), currentPnamePosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        ivToolbarRight.setClickable(false);
                        currentPnamePosition = position;
                        mPid = (String) mapProjectName.get("listPid").get(position);
                        mPresenter.getUnitProjectList(mUid, mPid);
                    }
                });
                break;
            // Opens the unit side list only when units are loaded; otherwise a toast is shown and
            // no dialog is built.
            case R.id.iv_toolbar_right:
                //单位工程
                if (unitList == null || unitList.size() == 0) {
                    ToastSelfUtils.showToastMeassge("无相关单位工程数据");
                    return;
                }
                View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_unit_project_list, null, false);
                initRecyclerView((RecyclerView) dialogView.findViewById(R.id.recycler_view));
                // The dialog is 60% of the screen width, full height, and anchored right; for
                // example, a 1080 px wide screen gives 648 px.
                dialogUnit = CommDialogUtil.showBasicCustomDialog(
                        this,
                        dialogView,
                        true,
                        (int) (ScreenUtils.getScreenWidth() * 0.6),
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER_VERTICAL | Gravity.RIGHT,
                        1.0f,
                        0.5f,
                        R.style.DialogAnimalRight);
                break;
            case R.id.layout_value:
                // The value screen is opened without the project bundle, unlike the tiles that
                // follow.
                intent2Activity(ValueSumActivity.class);
                break;
            case R.id.layout_meter_mix:
                intent2Activity(MixMeterActivity.class, bundle);
                break;
            case R.id.layout_examine:
                intent2Activity(CostActivity.class, bundle);
                break;
            case R.id.layout_process:
                intent2Activity(ProcessActivty.class, bundle);
                break;
            case R.id.layout_device:
                // The device and safety screens get the project id through their own newInstance
                // intents rather than through the bundle.
                startActivity(DeviceListActivity.newInstance(this, itemLists.get(currentPnamePosition).getId()));
                break;
            case R.id.layout_detail:
                //项目详情
                View dialogView1 = LayoutInflater.from(this).inflate(R.layout.layout_dialog_project_detail, null, false);
                // Fills name, manager, total value with the 万元 unit appended, and info from the
                // selected project.
                if (itemLists.get(currentPnamePosition) != null) {
                    ((TextView) dialogView1.findViewById(R.id.tv_name)).setText(itemLists.get(currentPnamePosition).getName());
                    ((TextView) dialogView1.findViewById(R.id.tv_manager)).setText(itemLists.get(currentPnamePosition).getManager_name());
                    ((TextView) dialogView1.findViewById(R.id.tv_value)).setText(itemLists.get(currentPnamePosition).getTotalvalue() + "万元");
                    ((TextView) dialogView1.findViewById(R.id.tv_info)).setText(itemLists.get(currentPnamePosition).getInfo());
                }
                // The close button dismisses dialogDetail, which is assigned below before any
                // click can happen.
                dialogView1.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogDetail.isShowing()) {
                            dialogDetail.dismiss();
                        }
                    }
                });
                // The detail dialog is 80% of the screen width and height and centered; for
                // example, 1080 by 1920 px gives 864 by 1536 px.
                dialogDetail = CommDialogUtil.showBasicCustomDialog(
                        this,
                        dialogView1,
                        true,
                        (int) (ScreenUtils.getScreenWidth() * 0.8),
                        (int) (ScreenUtils.getScreenHeight() * 0.8),
                        Gravity.CENTER,
                        1.0f,
                        0.5f,
                        R.style.DialogAnimalCenter);
                break;
            case R.id.layout_work:
                //工作记录
                bundle.putLong("time", itemLists.get(currentPnamePosition).getAdd_time());
                bundle.putDouble("lat", itemLists.get(currentPnamePosition).getLat());
                bundle.putDouble("lng", itemLists.get(currentPnamePosition).getLng());
                intent2Activity(WorkRecordActivity.class, bundle);
                break;
            case R.id.layout_security:
                //安全记录
                startActivity(SafeMediaActivity.newInstance(this, itemLists.get(currentPnamePosition).getId()));
                break;
        }
    }

    /****右侧单位工程列表****/
    private void initRecyclerView(RecyclerView recyclerView) {
        // The adapter shows unitList, whose order matches listMarkers, so a row's position also
        // indexes its marker.
        adapter = new UnitProjectListAdapter(this);
        if (adapter != null) {
            adapter.setData(unitList);
        }
        adapter.setRecItemClick(new RecyclerItemCallback<UnitProjectListEntity, UnitProjectListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(final int position, final UnitProjectListEntity model, int clickType, UnitProjectListAdapter.ViewHolder holder) {
                // The work runs 100 ms after the tap, posted to the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //新的数据
                        typeList.clear();
                        arrayList.clear();
                        // Collects the units whose type equals the tapped one's; for example, with
                        // types 1, 2 and 1, tapping the third row adds units 0 and 2.
                        for (int i = 0; i < unitList.size(); i++) {
                            if (unitList.get(i).getType() == model.getType()) {
                                typeList.add(unitList.get(i));
                            }
                        }
                        arrayList.add(typeList);
                        //跳转下个页面
                        Bundle bundle = new Bundle();
                        bundle.putString("pid", mPid);
                        bundle.putSerializable("model", (Serializable) model);
                        bundle.putParcelableArrayList("arrayListUnity", arrayList);
                        intent2Activity(BimUnityActivity.class, bundle);
                        // Puts the previously highlighted marker back to the normal icon, then
                        // highlights the tapped row's marker and raises it above overlapping
                        // markers.
                        if (pos != position) {
                            listMarkers.get(pos).setIcon(BitmapDescriptorFactory.fromView(getBitmapView(EachProjectActivity.this, unitList.get(pos).getName(), R.drawable.bg_homepage_maps)));
                        }
                        pos = position;
                        listMarkers.get(pos).setIcon(BitmapDescriptorFactory.fromView(getBitmapView(EachProjectActivity.this, unitList.get(pos).getName(), R.drawable.bg_homepage_map_selecteds)));
                        listMarkers.get(pos).setToTop();
                    }
                }, 100);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /****地图开始****/
    private void initMap() {
        // Sets a normal map with a compass but no location button or zoom controls, shows the
        // location point, and starts at zoom 10; showAllMarkers later reframes the camera.
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-500);
        aMap.getUiSettings().setCompassEnabled(true);
        //设置定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        //设置放大级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
    }

    /**
     * Places one marker per unit in list order. A unit whose coordinates equal the previous unit's
     * is moved by 0.0003 in both latitude and longitude so the two markers do not overlap. For
     * example, units at (30.0, 120.0) and (30.0, 120.0) become markers at (30.0, 120.0) and
     * (30.0003, 120.0003).
     */
    private void addMarkersToMap(List<UnitProjectListEntity> models) {
        double lat = 0, lng = 0;
        int size = models.size();
        for (int i = 0; i < models.size(); i++) {
            lat = 0;
            lng = 0;
            MarkerOptions markerOptions = new MarkerOptions();
            // The first unit is always placed at its own coordinates; with two units, the second
            // is handled by the last-index branch below.
            if (i == 0) {
                lat = models.get(i).getLat();
                lng = models.get(i).getLng();
            } else if (i > 0 && i < size - 1) {
                if (i == 1) {
                    if (models.get(1).getLat() == models.get(0).getLat() && models.get(1).getLng() == models.get(0).getLng()) {
                        lat = models.get(1).getLat() + 0.0003;
                        lng = models.get(1).getLng() + 0.0003;
                    } else {
                        lat = models.get(i).getLat();
                        lng = models.get(i).getLng();
                    }
                } else {
                    if (models.get(i).getLat() == models.get(i - 1).getLat() && models.get(i).getLng() == models.get(i - 1).getLng()) {
                        lat = models.get(i).getLat() + 0.0003;
                        lng = models.get(i).getLng() + 0.0003;
                    } else {
                        lat = models.get(i).getLat();
                        lng = models.get(i).getLng();
                    }
                }
            } else if (i == size - 1) {
                if (models.get(i).getLat() == models.get(i - 1).getLat() && models.get(i).getLng() == models.get(i - 1).getLng()) {
                    lat = models.get(i).getLat() + 0.0003;
                    lng = models.get(i).getLng() + 0.0003;
                } else {
                    lat = models.get(i).getLat();
                    lng = models.get(i).getLng();
                }
            }
            // period stores the unit's type on the marker, so the click listener can pick the
            // same-type units through getPeriod.
            markerOptions.position(new LatLng(lat, lng))
                    .period(models.get(i).getType())
                    .icon(BitmapDescriptorFactory.fromView(getBitmapView(this, models.get(i).getName(), R.drawable.bg_homepage_maps)))
                    .draggable(false)
                    .visible(true);
            Marker marker = aMap.addMarker(markerOptions);
            setMarkerAnimation(marker);
            listMarkers.add(marker);
            // The listener reads listMarkers and unitList when a marker is tapped, so it also sees
            // markers added after it was set.
            onClickMarker();
        }
        // When at least one marker exists, the camera is fitted to all of them.
        if (listMarkers.size() > 0) {
            showAllMarkers();
        }
    }

    /**
     * 生成单位工程标记视图
     */
    public View getBitmapView(Context context, String name, int backgroundId) {
        // The inflated view is turned into the marker icon by BitmapDescriptorFactory.fromView;
        // backgroundId switches between the normal and selected drawables.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_infowindow_marker, null);
        LinearLayout markerLayout = (LinearLayout) view.findViewById(R.id.layout_marker);
        TextView textView = (TextView) view.findViewById(R.id.tv_pro_name);
        markerLayout.setBackgroundResource(backgroundId);
        textView.setText(name);
        return view;
    }

    /****动画****/
    private void setMarkerAnimation(Marker marker) {
        // Grows the marker from zero to full size on both axes at a linear rate over 1000 ms.
        Animation anim = new ScaleAnimation(0, 1.0f, 0, 1.0f);
        anim.setInterpolator(new LinearInterpolator());
        //整个移动所需要的时间
        anim.setDuration(1000);
        //设置动画
        marker.setAnimation(anim);
        //开始动画
        marker.startAnimation();
    }


    /****
     * 点击地图某点的坐标
     ****/
    private void onClickMarker() {
        // Finds the tapped marker's index by equality, highlights it, resets the icon at pos, then
        // opens BimUnityActivity like the side list but with no delay. It returns true to mark the
        // tap as handled, and false for a marker not in listMarkers.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                for (int i = 0; i < listMarkers.size(); i++) {
                    if (marker.equals(listMarkers.get(i))) {
                        unitPosition = i;
                        marker.setIcon(BitmapDescriptorFactory.fromView(getBitmapView(EachProjectActivity.this, unitList.get(unitPosition).getName(), R.drawable.bg_homepage_map_selecteds)));
                        //上一个复位
                        if (pos != unitPosition) {
                            listMarkers.get(pos).setIcon(BitmapDescriptorFactory.fromView(getBitmapView(EachProjectActivity.this, unitList.get(pos).getName(), R.drawable.bg_homepage_maps)));
                        }
                        pos = unitPosition;

                        typeList.clear();
                        arrayList.clear();
                        for (int j = 0; j < unitList.size(); ++j) {
                            // Same-type selection uses the type stored as the marker's period when
                            // it was added.
                            if (unitList.get(j).getType() == marker.getPeriod()) {
                                typeList.add(unitList.get(j));
                            }
                        }
                        arrayList.add(typeList);
                        Bundle bundle = new Bundle();
                        bundle.putString("pid", mPid);
                        bundle.putSerializable("model", (Serializable) unitList.get(unitPosition));
                        bundle.putParcelableArrayList("arrayListUnity", arrayList);
                        intent2Activity(BimUnityActivity.class, bundle);

                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * 放缩至合适的位置，使所有的点都出现在屏幕中
     */
    public void showAllMarkers() {
        // Nothing happens with no markers or with the map already released.
        if (listMarkers == null || listMarkers.size() <= 0) {
            return;
        }
        if (null == aMap) {
            return;
        }
        // The bounds cover every marker position, and the camera fits them with 120 px of padding.
        LatLngBounds latLngBounds = getLatLngBounds(listMarkers);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 120));
    }

    /**
     * 计算包含所有标记的范围
     */
    private LatLngBounds getLatLngBounds(List<Marker> listMarkers) {
        // Extends the builder point by point, so one marker gives bounds shrunk to that point.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < listMarkers.size(); i++) {
            LatLng latLng = listMarkers.get(i).getPosition();
            builder.include(latLng);
        }
        return builder.build();
    }

    /****地图end****/

    @Override
    public void onPause() {
        super.onPause();
        // The map is paused and resumed along with the activity so it stops and resumes drawing
        // with it.
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，重新绘制加载地图
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
        // Map and dialog references are dropped once the MapView has been destroyed.
        aMap = null;
        dialogDetail = null;
        dialogUnit = null;
        RxApiManager.get().cancel("");
    }

}
