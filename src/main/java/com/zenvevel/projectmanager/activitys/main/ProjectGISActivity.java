/*
 * Shows one project on a satellite map with a marker that scales in, along with its name, manager
 * and a collapsible description, and opens tunnel, bridge or road unit-project lists. initView
 * reads the pid and the serialized project from the intent, starts the MapView, configures the map
 * and wires the click handlers. It then calls setListItem, which fills the text, places the marker
 * and moves the camera. The MapView receives the resume, pause and destroy lifecycle calls. Resume
 * and pause also send XMXQ_IN and XMXQ_OUT through WebSocketService.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.main.presenter.ProjectDetailPresenter;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.myView.CollapsedTextView;
import com.zenvevel.projectmanager.myView.SuperTextView;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

public class ProjectGISActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.map_view)
    MapView mMapView;
    @InjectView(R.id.project_name)
    SuperTextView projectName;
    @InjectView(R.id.project_manager)
    SuperTextView projectManager;
    @InjectView(R.id.project_desc)
    CollapsedTextView projectDesc;
    @InjectView(R.id.iv_anim_gis_kind)
    ImageView ivAnimGisKind;
    @InjectView(R.id.gis_tunnel)
    ImageView ivGisTunnel;
    @InjectView(R.id.gis_bridge)
    ImageView ivGisBridge;
    @InjectView(R.id.gis_road)
    ImageView ivGisRoad;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.menu_turn)
    SuperTextView menuTurn;
    @InjectView(R.id.layout_gis_anim_kind)
    LinearLayout layoutGisAnimKind;
    /**
     * Project passed in through the intent. setListItem reads coordinates and text from it, so it
     * must be set before that call.
     */
    private ProjectEntity.SubList data;
    private AMap aMap;
    private String relationId = "";
    /**
     * Marker coordinates copied from data. The starting value is 0,0, and backPosition recenters
     * only when both are nonzero.
     */
    private double latitude = 0, longitude = 0;

    /**
     * Created on the first setKindAinm call and reused afterwards, so every toggle of the kind
     * panel goes through one helper instance.
     */
    private HiddenAnimUtils animUtils = null;

    @Override
    protected ProjectDetailPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Clears the BaseActivity flag isUseToolBar as a side effect of being asked for the
        // layout; this screen has its own iv_back and menu_turn views.
        isUseToolBar = false;
        return R.layout.activity_project_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assumes the extras carry pid and projectInfo. Without extras getString throws, and a
        // missing project makes setListItem fail on null.
        Bundle bundle = getIntent().getExtras();
        relationId = bundle.getString("pid");
        data = (ProjectEntity.SubList) bundle.getSerializable("projectInfo");

        // mMapView.onCreate must run before initGaoDeMap fetches the map, and aMap must exist
        // before setListItem adds the marker, so these steps keep this order.
        mMapView.onCreate(savedInstanceState);
        initGaoDeMap();

        ivGisTunnel.setOnClickListener(this);
        ivGisBridge.setOnClickListener(this);
        ivGisRoad.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        menuTurn.setOnClickListener(this);

        ivAnimGisKind.setOnClickListener(this);
        setListItem();
    }

    private void initGaoDeMap() {
        aMap = mMapView.getMap();
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE); //卫星地图
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false); //隐藏地图定位按钮
        mUiSettings.setZoomControlsEnabled(false); //隐藏缩放控件

    }

    private void initCollapsedTextView() {
        //设置默认收缩显示的行数
        projectDesc.setCollapsedLines(3);
        //设置是否收起文字的显示
        projectDesc.setTurnText(false);
        projectDesc.setTipsGravity(0);
    }

    public void setListItem() {
        latitude = data.getLat();
        longitude = data.getLng();
        projectName.setText(data.getName());
        // Label and value are nested font tags, so the label prints grey and the manager name
        // darker in the same line.
        projectManager.setText(Html.fromHtml("<font color='#898989'>项目经理：<font color='#333333'>" + data.getManager_name() + "</font></font>"));
        projectDesc.setText(Html.fromHtml("<font color='#898989'>项目描述：<font color='#333333'>" + data.getInfo() + "</font></font>"));
        initCollapsedTextView();

        //设置地图标记
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_map_location));

        // The marker can be dragged, but its position is never read back. cameraMap and
        // backPosition still center on the stored latitude and longitude.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(bitmapDescriptor)
                .draggable(true));

        cameraMap();

        //设置动画
        setMarkerAnimation(marker);
    }

    private void cameraMap() {
        //设置地图视野范围
        LatLng latLng = new LatLng(latitude, longitude);
        // Centers on the project coordinates at zoom level 13 and animates the move rather than
        // jumping.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 13);
        aMap.animateCamera(cameraUpdate);
    }

    private void setMarkerAnimation(Marker marker) {
        // Scales the marker from 0 to 1 on both axes over 1500 ms at a constant rate, so it grows
        // in from nothing once it is placed.
        Animation animation = new ScaleAnimation(0, 1, 0, 1);
        animation.setInterpolator(new LinearInterpolator());

        animation.setDuration(1500);
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    /**
     * Recenters only when both coordinates are nonzero, so a project at exactly latitude 0 or
     * longitude 0 is never recentered here.
     */
    public void backPosition(View view) {
        if (latitude != 0 && longitude != 0) {
            cameraMap();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        // Sent each time the screen comes to the foreground. onPause sends the matching XMXQ_OUT,
        // so every IN is followed by an OUT.
        WebSocketService.sendMessage(Constant.XMXQ_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
        WebSocketService.sendMessage(Constant.XMXQ_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_anim_gis_kind:
                setKindAinm();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.menu_turn:
                projectDesc.textTurn();
                break;
            // The road button does two jobs. While the kind panel is hidden it expands the panel,
            // and only while the panel is showing does it open the road list as type 3.
            case R.id.gis_road:
                if (layoutGisAnimKind.getVisibility() == View.VISIBLE){
                    startUnitProject(relationId, 3);
                }else{
                    setKindAinm();
                }
                break;
            // Tunnel and bridge open their lists right away, as types 1 and 2, whether or not the
            // panel is visible.
            case R.id.gis_tunnel:
                startUnitProject(relationId, 1);
                break;
            case R.id.gis_bridge:
                startUnitProject(relationId, 2);
                break;
        }
    }

    private void setKindAinm(){
        if (null == animUtils) {
            animUtils = HiddenAnimUtils.newInstance(ProjectGISActivity.this, layoutGisAnimKind);
            animUtils.setAnimHeight(false);
        }

        // Icons are chosen from the visibility before toggle runs. A visible panel gets the left
        // arrow and btn_filt; a hidden one gets the right arrow and btn_luji.
        if (layoutGisAnimKind.getVisibility() == View.VISIBLE){
            ivAnimGisKind.setImageResource(R.mipmap.btn_map_arrowleft);
            ivGisRoad.setImageResource(R.mipmap.btn_filt);
        }else{
            ivAnimGisKind.setImageResource(R.mipmap.btn_map_arrowright);
            ivGisRoad.setImageResource(R.mipmap.btn_luji);
        }
        animUtils.toggle();
    }

    /**
     * UnitProjectActivity reads these back as pid and type, and titles itself 1 tunnel, 2 bridge,
     * 3 road.
     */
    private void startUnitProject(String relationId, int kindType) {
        Bundle bundle = new Bundle();
        bundle.putString("pid", relationId);
        bundle.putInt("type", kindType);
        intent2Activity(UnitProjectActivity.class, bundle);
    }
}
