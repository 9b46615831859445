/*
 * Drives the project home screen. initView sets up the map, loads the avatar and sends presenter
 * requests for the version check, profile, project list and message counts, and the presenter
 * answers through the HomePageView callbacks. setProjectList draws one marker per project and
 * selects the first, which starts a summary request whose reply fills the counters and the two
 * ScheduleViews. Marker taps and the iv_jump click share the selected index and the project list.
 * EventBus events update the avatar and the badge. Lifecycle methods forward to the MapView, and
 * onDestroy cancels the tagged requests.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.assess.AssessActivity;
import com.zenvevel.projectmanager.activitys.competition.CompetitionAty;
import com.zenvevel.projectmanager.activitys.freetalk.TalkActivity;
import com.zenvevel.projectmanager.activitys.home.entity.MessageSummaryEntity;
import com.zenvevel.projectmanager.activitys.homepage.entity.ProjectHomeSummaryEntity;
import com.zenvevel.projectmanager.activitys.homepage.presenter.HomePagePresenter;
import com.zenvevel.projectmanager.activitys.homepage.view.HomePageView;
import com.zenvevel.projectmanager.activitys.institution.InstitutionAty;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.percenter.PerCenterActivity;
import com.zenvevel.projectmanager.activitys.setting.UpdateVersionActivity;
import com.zenvevel.projectmanager.activitys.setting.entity.UpdateEntity;
import com.zenvevel.projectmanager.activitys.workingplan.WorkingPlanActivity;
import com.zenvevel.projectmanager.activitys.workplan.WPlanActivity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.entity.LoginEntity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.ScheduleView;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 项目首页
 */

public class HomePageActivity extends BaseActivity<HomePageView, HomePagePresenter> implements HomePageView {

    @InjectView(R.id.iv_header)
    CornorsImageView ivHeader;
    @InjectView(R.id.layout_message)
    RelativeLayout layoutMessage;
    @InjectView(R.id.map_view)
    MapView mapView;
    @InjectView(R.id.iv_jump)
    ImageView ivJump;
    @InjectView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @InjectView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.layout_todo)
    LinearLayout layoutTodo;
    @InjectView(R.id.layout_competition)
    LinearLayout layoutCompetition;
    @InjectView(R.id.layout_assess)
    LinearLayout layoutAssess;
    @InjectView(R.id.layout_institution)
    LinearLayout layoutInstitution;
    @InjectView(R.id.layout_talk)
    LinearLayout layoutTalk;
    @InjectView(R.id.layout_office)
    LinearLayout layoutOffice;
    @InjectView(R.id.sv_rest)
    ScheduleView svRest;
    @InjectView(R.id.sv_progress)
    ScheduleView svProgress;

    /**
     * Taken from mapView in initView and set to null in onDestroy. initMap and the marker methods
     * need it to be non-null.
     */
    private AMap aMap;
    /**
     * Markers are added in project-list order, so index i here matches index i in itemLists. The
     * tap handler depends on that.
     */
    private List<Marker> listMarkers = new ArrayList<Marker>();
    //marker被点击的标记
    private int itemPosition = -1;
    /**
     * Replaced wholesale by each setProjectList reply.
     */
    private List<ProjectEntity.SubList> itemLists = new ArrayList<>();
    /**
     * Reused as a one-element wrapper around itemLists when the selection is passed on by iv_jump.
     */
    private ArrayList arrayList = new ArrayList<>();
    //被点击marker的位置
    private int pos = -1;

    /**
     * Assigned only at the end of showUpdateVersionDialog. The button listeners read it later, on
     * click, once it has been set.
     */
    private AlertDialog updateDialog;

    /**
     * Order matters here. mapView.onCreate must receive the saved state before getMap, initMap
     * needs aMap, and badge must exist before the message-summary reply reaches setUnMsgNum.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        EventBus.getDefault().register(HomePageActivity.this);
        startService(new Intent(this, WebSocketService.class));
        mapView.onCreate(savedInstanceState);
        // 初始化地图对象
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        initMap();
        String versionName = AppUtils.getAppVersionName(this);
        //加载用户头像
        Glide.with(this)
                .load(mSPUtils.getString("pic"))
                .placeholder(R.mipmap.about_jishuzhuguan)
                .dontAnimate()
                .centerCrop()
                .into(ivHeader);
        // setUnMsgNum binds this badge to layoutMessage, so it has to be created before any count
        // arrives.
        badge = new QBadgeView(this);
        //检查版本更新
        mPresenter.checkVersion(mUid, versionName, "1");
        //请求用户信息
        mPresenter.getSelfInfo(mUid);
        //请求项目列表
        mPresenter.getProjectList(mUid);
        //获取消息提示数据
        mPresenter.getMessageSummary(mUid);
        //处理消息
        dealMsg();
    }

    @Override
    protected HomePagePresenter initPresenter() {
        return new HomePagePresenter();
    }

    /**
     * Sets the base map style and controls, and starts at zoom level 10. After markers are added,
     * showAllMarkers reframes the camera.
     */
    private void initMap() {
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置是否显示缩放按钮
        aMap.getUiSettings().setLogoBottomMargin(-500);
        aMap.getUiSettings().setCompassEnabled(true);//显示指南针
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);//只定位一次
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
    }

    private Animation animation;
    private AnimationSet animationSet;

    @OnClick({R.id.tv_tille, R.id.iv_header, R.id.layout_message, R.id.iv_jump, R.id.layout_todo, R.id.layout_competition, R.id.layout_assess, R.id.layout_institution, R.id.layout_talk, R.id.layout_office})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                intent2Activity(PerCenterActivity.class);
                break;
            case R.id.layout_message:
                intent2Activity(MessageActivity.class);
                break;
            case R.id.iv_jump:
                // -1 means no project is selected, either because the list has not arrived or
                // because it was empty, so the tap is ignored.
                if (itemPosition == -1) {
                    return;
                }
                // Passes the whole list as the single element plus the selected index. For
                // example, with projects p0, p1, p2 and the second selected, arrayList is [[p0,
                // p1, p2]] and itemPosition is 1.
                arrayList.clear();
                arrayList.add(itemLists);
                Bundle bundle = new Bundle();
                bundle.putInt("itemPosition", itemPosition);
                bundle.putParcelableArrayList("arrayList", arrayList);
                intent2Activity(EachProjectActivity.class, bundle);
                break;
            case R.id.layout_todo:
                intent2Activity(ToDoingActivity.class);
                break;
            case R.id.layout_competition:
                intent2Activity(CompetitionAty.class);
                break;
            case R.id.layout_assess:
                // Opens AssessActivity only when the permission check passes for these codes.
                // Otherwise it shows a toast.
                if (StringSelfUtils.getIncompletionAuth(0, 2, 5, 6, 7, 9, 10, 12, 13, 15)) {
                    intent2Activity(AssessActivity.class);
                } else {
                    ToastSelfUtils.showToastMeassge("您没有相应权限！");
                }
                break;
            case R.id.layout_institution:
                intent2Activity(InstitutionAty.class);
                break;
            case R.id.layout_talk:
                intent2Activity(TalkActivity.class);
                break;
            case R.id.layout_office:
                intent2Activity(WPlanActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    public void hasNewVersion(UpdateEntity model) {
        // A dialog appears only when the server flag is set. Otherwise nothing happens.
        if (model.isFlag()) {
            showUpdateVersionDialog(model);
        }
    }

    @Override
    public void setProjectList(ProjectEntity model) {
        itemLists.clear();
        itemLists = model.getList();
        pos = 0;
        addMarkersToMap(model);
        if (itemLists.isEmpty()) {
            itemPosition = -1;
            return;
        }
        itemPosition = 0;
        mPresenter.getProjectHomeSummary(mUid, itemLists.get(itemPosition).getId());

    }

    @Override
    public void setProjectHomeSummaryData(ProjectHomeSummaryEntity data) {
        // ivJump becomes visible only once a summary has arrived, so a project is selected
        // whenever it can be tapped.
        ivJump.setVisibility(View.VISIBLE);
        tvPeopleNum.setText(data.getPersonnelNum());
        tvDeviceNum.setText(data.getDeviceNum());
        tvDate.setText(data.getAllTime());
        tvDate.setSelected(true);
        // svRest shows workTime as its value and freeTime as its label. svProgress shows progress1
        // and freeProgress. Each gets a dark-to-high colour pair, blue and orange respectively.
        svRest.setValue(data.getWorkTime());
        svRest.setText(data.getFreeTime());
        svRest.setStart_color(ContextCompat.getColor(this, R.color.color_progress_blue_dark));
        svRest.setEnd_color(ContextCompat.getColor(this, R.color.color_progress_blue_high));
        svProgress.setValue(data.getProgress1());
        svProgress.setText(data.getFreeProgress());
        svProgress.setStart_color(ContextCompat.getColor(this, R.color.color_progress_orange_dark));
        svProgress.setEnd_color(ContextCompat.getColor(this, R.color.color_progress_orange_high));
    }

    @Override
    public void setMessageSummaryData(MessageSummaryEntity data) {
        // Adds up the per-category counts. For example, categories with 2, 0 and 5 give a badge of
        // 7.
        int unMsgNum = 0;
        for (int i = 0; i < data.getList().size(); i++) {
            unMsgNum = unMsgNum + data.getList().get(i).getNum();
        }
        setUnMsgNum(unMsgNum);
    }

    @Override
    public void setSelfInfoData(LoginEntity model) {
        mSPUtils.putString("userName", model.getTruename());
        mSPUtils.putString("userTel", model.getTelnum());
        mSPUtils.putInt("userAuth", model.getAuth());
        mSPUtils.putAuths("userAuths", model.getAuths());
        mSPUtils.putInt("userUid", model.getUid());
        mSPUtils.putString("pic", model.getPic());
        mSPUtils.putInt("oid", model.getOid());
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void loginSuccessful() {
        intent2Activity(WorkingPlanActivity.class);
    }

    @Override
    public void showUnLoginView() {
    }

    /**
     * Removes the previous markers from both the map and the list first, so a repeated reply does
     * not stack markers.
     */
    private void addMarkersToMap(ProjectEntity model) {
        if (listMarkers.size() != 0 && listMarkers != null && !listMarkers.isEmpty()) {
            for (Marker m : listMarkers) {
                m.remove();
            }
            listMarkers.clear();
        }
        for (int i = 0; i < model.getList().size(); i++) {
            MarkerOptions markerOptions = new MarkerOptions();
            // period holds the project id parsed as an int, so a non-numeric id throws
            // NumberFormatException here.
            markerOptions.position(new LatLng(model.getList().get(i).getLat(), model.getList().get(i).getLng()))
                    .period(Integer.parseInt(model.getList().get(i).getId()))
                    .icon(BitmapDescriptorFactory.fromView(getBitmapView(HomePageActivity.this, model.getList().get(i).getName(), R.drawable.bg_homepage_maps)))
                    .draggable(false)
                    .visible(true);
            Marker marker = aMap.addMarker(markerOptions);
            // Only the marker at index pos gets the selected background and is raised above the
            // others.
            if (pos == i) {
                marker.setIcon(BitmapDescriptorFactory.fromView(getBitmapView(HomePageActivity.this, model.getList().get(i).getName(), R.drawable.bg_homepage_map_selecteds)));
                marker.setToTop();
            }
            setMarkerAnimation(marker);
            listMarkers.add(marker);
            // Registers the tap handler, which looks markers up in listMarkers.
            onClickMarker();
        }
        // Reframes the camera only when at least one marker was added.
        if (listMarkers.size() > 0) {
            showAllMarkers();
        }
    }

    /**
     * Inflates a fresh marker layout carrying the project name. Normal and selected icons differ
     * only by the background resource, and the caller turns the view into an icon with fromView.
     */
    public View getBitmapView(Context context, String name, int backgroundId) {
        View screenView = LayoutInflater.from(context).inflate(R.layout.layout_infowindow_marker, null);
        LinearLayout llBg = screenView.findViewById(R.id.layout_marker);
        TextView tvProName = screenView.findViewById(R.id.tv_pro_name);
        llBg.setBackgroundResource(backgroundId);
        tvProName.setText(name);
        return screenView;
    }

    /**
     * Scales each marker from 0 to 1 on both axes over 1000 ms at a linear rate, so new markers
     * grow out of a point.
     */
    private void setMarkerAnimation(Marker marker) {
        // 设置Marker 动画
        com.amap.api.maps.model.animation.Animation markerAnimation = new ScaleAnimation(0, 1, 0, 1);
        markerAnimation.setInterpolator(new LinearInterpolator());
        markerAnimation.setDuration(1000);
        // 设置Marker 动画
        marker.setAnimation(markerAnimation);
        marker.startAnimation();
    }

    /**
     * marker点击
     */
    private void onClickMarker() {
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Finds the tapped marker's index. For example, with pos 0 and a tap on marker 2,
                // itemPosition becomes 2, project 2's summary is requested, marker 2 switches to
                // the selected background, marker 0 reverts, and pos becomes 2.
                for (int i = 0; i < listMarkers.size(); i++) {
                    if (marker.equals(listMarkers.get(i))) {
                        itemPosition = i; //这是被点击的item编号
                        mPresenter.getProjectHomeSummary(mUid, itemLists.get(itemPosition).getId());
                        marker.setIcon(BitmapDescriptorFactory.fromView(getBitmapView(HomePageActivity.this,
                                itemLists.get(itemPosition).getName(), R.drawable.bg_homepage_map_selecteds)));
                        // Tapping the marker that is already selected skips the revert and only
                        // redraws it and requests its summary again.
                        if (pos != i) {
                            listMarkers.get(pos).setIcon(BitmapDescriptorFactory.fromView(getBitmapView(HomePageActivity.this,
                                    itemLists.get(pos).getName(), R.drawable.bg_homepage_maps)));
                        }
                        pos = i;
                        // Returning true marks the tap as handled by this listener.
                        return true;
                    }
                }
                // The marker is not one of ours, so the tap is not consumed.
                return false;
            }
        });
    }

    /**
     * 移动地图，让所有marker居中显示
     */
    public void showAllMarkers() {
        if (listMarkers != null && listMarkers.size() > 0) {
            if (aMap == null)
                return;
            LatLngBounds bounds = getLatLngBounds(listMarkers);
            // Fits every marker inside the view with padding values of 20, 20, 200 and 20 pixels,
            // so no marker sits on the edge.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 20, 20, 200, 20));
        }
    }

    /**
     * Builds the smallest box containing every marker position. Callers pass a non-empty list.
     */
    private LatLngBounds getLatLngBounds(List<Marker> pointList) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < pointList.size(); i++) {
            builder.include(pointList.get(i).getPosition());
        }
        return builder.build();
    }

    private Badge badge;

    /**
     * Rebinds the badge to layoutMessage with the given count each time. Both the summary reply
     * and the "msgNum" event use it.
     */
    private void setUnMsgNum(int number) {
        badge.bindTarget(layoutMessage)
                .setBadgeNumber(number)
                .setBadgePadding(2f, true)
                .setGravityOffset(0f, 0f, true)
                .setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.color_value_red))
                .setBadgeTextColor(ContextCompat.getColor(this, R.color.white))
                .setBadgeTextSize(8f, true)
                .setBadgeGravity(Gravity.TOP | Gravity.END);
    }

    /**
     * Runs on the main thread because it touches views. Each tag expects a payload type: a String
     * URL for "ivHeader", an int for "msgNum", and a boolean for "refreshMsgNum". A mismatched
     * payload throws on the cast, and unknown tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent Msg) {
        switch (Msg.getTag()) {
            case "ivHeader":
                String imgUrl = (String) Msg.getObject();
                Glide.with(this)
                        .load(imgUrl)
                        .placeholder(R.mipmap.about_jishuzhuguan)
                        .dontAnimate()
                        .centerCrop()
                        .into(ivHeader);
                break;
            case "msgNum":
                int number = (int) Msg.getObject();
                setUnMsgNum(number);
                break;
            case "refreshMsgNum":
                boolean isRefresh = (boolean) Msg.getObject();
                if (isRefresh) {
                    // Counts are fetched again from the server only when the payload is true.
                    mPresenter.getMessageSummary(mUid);
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
        // The map's state goes into the same bundle before the activity saves its own.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * Builds the update dialog. mustUpdate 0 shows the "no" button and its divider. Any other
     * value hides them, leaving only the update button.
     */
    public void showUpdateVersionDialog(final UpdateEntity entity) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_update_version, null, false);
        TextView tvDescribe = view.findViewById(R.id.tv_describe);
        tvDescribe.setText(entity.getRemark());
        if (entity.getMustUpdate() == 0) {
            view.findViewById(R.id.tv_no).setVisibility(View.VISIBLE);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_no).setVisibility(View.GONE);
            view.findViewById(R.id.line).setVisibility(View.GONE);
        }
        view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", entity);
                // The update button always opens UpdateVersionActivity with the entity. The dialog
                // is dismissed only when mustUpdate is not 1.
                intent2Activity(UpdateVersionActivity.class, bundle);
                if (entity.getMustUpdate() == 1) {

                } else {
                    if (updateDialog.isShowing()) {
                        updateDialog.dismiss();
                    }
                }
            }
        });
        // The dialog width is 70% of the screen, so 1080 px gives 756 px.
        updateDialog = CommDialogUtil.showBasicCustomDialog(this, view,
                false, true,
                (int) (ScreenUtils.getScreenWidth() * .7), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 1f, 0.5f, R.style.DialogAnimalCenter);
    }

    @Override
    protected void onDestroy() {
        // After the map is destroyed, the activity stops receiving events, and the four requests
        // started from this screen are cancelled by tag, so late replies do not reach a destroyed
        // view.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        aMap = null;
        EventBus.getDefault().unregister(this);
        RxApiManager.get().cancel("getSelfInfo");
        RxApiManager.get().cancel("getProjectList");
        RxApiManager.get().cancel("getProjectHomeSummary");
        RxApiManager.get().cancel("getMessageSummary");
    }

    /**
     * 跳转处理
     */
    private void dealMsg() {
        // When launched from a push notification carrying "pushMsg", the activity moves straight
        // on to MessageActivity after sending its requests.
        if (getIntent().hasExtra("pushMsg")) {
            intent2Activity(MessageActivity.class);
        }
    }
}
