/*
 * Shows one day's construction log for a project and lets the user change it: weather, address,
 * the tunnel, bridge and roadbed progress lists, the construction and quality records, and photos.
 * The user can pick another day, add or edit entries, delete progress items and share a text
 * summary. initView reads pid, pname and the project start time from the intent extras, builds the
 * adapters, works out the default day with getPartTime and asks WorkRecordPresenter for that day.
 * The presenter answers through the WorkRecordView methods, mainly setWorkRecordData, which fills
 * every view and rewires the list item callbacks. dateStr and its yyyy-MM-dd form gtime are shared
 * by every reload, and the time fields from getPartTime, compared with chooseTime and the stored
 * userAuth value, decide whether the add and edit icons show.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.ShowImagesActivity;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.CaseBridgeAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.CaseRoadAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.CaseTunnelAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ImageDisplayAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.activitys.workrecord.presenter.WorkRecordPresenter;
import com.zenvevel.projectmanager.activitys.workrecord.view.WorkRecordView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.datepicker.DatePickerDialog;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.decoration.GridSpacingItemDecoration;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.CharUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorkRecordActivity extends BaseActivity<WorkRecordView, WorkRecordPresenter> implements WorkRecordView {
    /**
     * These view fields must be filled by the view injector before initView touches them. Their
     * ids must match the fields the injector's inject method assigns.
     */
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.view_shader)
    View viewShader;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_temperature)//温度
            TextView tvTemperature;
    @InjectView(R.id.tv_weather)
    TextView tvWeather;
    @InjectView(R.id.tv_wind)
    TextView tvWind;
    @InjectView(R.id.iv_add_tunnel)
    ImageView ivAddTunnel;
    @InjectView(R.id.recycler_view_tunnel)
    RecyclerView recyclerViewTunnel;
    @InjectView(R.id.rl_tunnel)
    RelativeLayout rlTunnel;
    @InjectView(R.id.iv_add_bridge)
    ImageView ivAddBridge;
    @InjectView(R.id.recycler_view_bridge)
    RecyclerView recyclerViewBridge;
    @InjectView(R.id.rl_bridge)
    RelativeLayout rlBridge;
    @InjectView(R.id.iv_add_road)
    ImageView ivAddRoad;
    @InjectView(R.id.iv_add_case_record)
    ImageView ivAddCaseRecord;
    @InjectView(R.id.recycler_view_road)
    RecyclerView recyclerViewRoad;
    @InjectView(R.id.rl_road)
    RelativeLayout rlRoad;
    @InjectView(R.id.layout_competition)
    RelativeLayout layoutCompetition;
    @InjectView(R.id.rl_competition)
    RelativeLayout rlCompetition;
    @InjectView(R.id.tv_case_record_content)
    TextView tvCaseRecordContent;
    @InjectView(R.id.tv_case_quality_content)
    TextView tvCaseQualityContent;
    @InjectView(R.id.recycler_view_image)
    RecyclerView RecyclerViewImage;
    @InjectView(R.id.tv_work_image)
    TextView tvWorkImage;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;
    @InjectView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * dateStr is the shown day in the yyyy年MM月dd日 form. Other code cuts it at fixed positions: 0-4
     * for the year, 5-7 for the month (skipping 年) and 8-10 for the day (skipping 月). It must
     * therefore always have exactly that width, with two-digit month and day.
     */
    private String dateStr = "";
    /**
     * gtime is the yyyy-MM-dd form of dateStr and is the day sent to the presenter on every
     * reload. It is recomputed with getGtime wherever dateStr changes, so the two never disagree.
     */
    private String gtime = "";
    private CaseTunnelAdapter adapterCaseTunnel;
    private CaseBridgeAdapter adapterCaseBridge;
    private CaseRoadAdapter adapterCaseRoad;
    private Dialog dateDialog;
    /**
     * mPid and mPname come from the "pid" and "pname" intent extras. The pid goes to the presenter
     * and every child screen, and the pname heads the shared text.
     */
    private String mPid;
    private String mPname;

    /**
     * Type codes given to confirmDialog and returned in dialogSure. SUIDAO, QIAOLIANG and LUJI
     * equal the type values (1, 2 and 3) put in the add and edit bundles and passed to
     * deleteProgress. CASE equals the type value 5 sent to the log editor.
     */
    public static final int SUIDAO = 1;
    public static final int QIAOLIANG = 2;
    public static final int LUJI = 3;
    public static final int CASE = 5;

    /**
     * startTime is read from the "time" extra in seconds and multiplied by 1000 before formatting.
     * Its year, month and day parts set the earliest day the date picker accepts.
     */
    private long startTime = 0;//开工日期
    private int startYear = 0;//开工日期——年
    private int startMonth = 0;//开工日期——月
    private int startDay = 0;//开工日期——日

    private int selectYear;//选择的时间——年
    private int selectMonth;//选择的时间——月
    private int selectDay;//选择的时间——日
    /**
     * diaryId stays -1 until setWorkRecordData parses the loaded diary's id. onViewClicked sends
     * the record texts to the editor only when it is above 0.
     */
    private int diaryId = -1;//ID
    private String productStr;//施工记录详情
    private String technologyStr;//质检记录详情
    /**
     * listImages is null before the first load. After any load it is either the loaded picture
     * list or an empty list, and it is passed to the log editor.
     */
    private List<String> listImages;//图片集合
    private String flag = "WorkRecord";//施工日志标识
    /**
     * chooseTime is the picked day at local midnight in milliseconds, and stays 0 until the user
     * picks a day. setWorkRecordData skips its icon rules while it is 0.
     */
    private long chooseTime;//选择的时间
    /**
     * These three lists back the adapters. They are cleared and refilled on each load rather than
     * replaced, and dialogSure removes deleted items from them by position.
     */
    private List<WorkRecordEntity.LjBean> ljBeanList = new ArrayList<>();//路基数据集合
    private List<WorkRecordEntity.QlBean> qlData = new ArrayList<>();//桥涵数据集合
    private List<WorkRecordEntity.SdBean.UploadNameProgressBean> sdData = new ArrayList<>();//隧道数据集合

    private ImageDisplayAdapter adapterImageDisplay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_record;
    }

    @Override
    protected WorkRecordPresenter initPresenter() {
        return new WorkRecordPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The shader view and both competition layouts are always hidden on this screen. The right
        // toolbar icon is shown as the date picker button that onViewClicked handles.
        setStatusBar(R.color.white, 0, true);
        mToolTitle.setText("施工日志");
        viewShader.setVisibility(View.GONE);
        layoutCompetition.setVisibility(View.GONE);
        rlCompetition.setVisibility(View.GONE);
        // getExtras() must be non-null and must carry "pid", "pname" and "time". If the bundle is
        // missing, getString is called on null and throws here.
        mPid = getIntent().getExtras().getString("pid");
        mPname = getIntent().getExtras().getString("pname");
        ivToolbarRight.setImageResource(R.mipmap.icon_date_v3);
        ivToolbarRight.setVisibility(View.VISIBLE);
        startTime = getIntent().getExtras().getLong("time");
        // Each part is cut from the yyyy-MM-dd text by position: 0-4 for the year, 5-7 for the
        // month and 8 to the end for the day. Parsing as int drops leading zeros, so a month of
        // "05" becomes 5.
        startYear = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(0, 4));
        startMonth = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(5, 7));
        startDay = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(8, TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").length()));

        // The adapters must exist before getPartTime runs. getPartTime calls isHideIvAll, which
        // sets the hide flags on those adapters, and with no adapters that call would throw.
        initRecycleView();

        // Besides returning the default day, getPartTime fills the six time fields that
        // setWorkRecordData later compares against chooseTime.
        dateStr = getPartTime(new Date());
        gtime = getGtime(dateStr);

        LogUtils.e("dateStr = "+dateStr);
        tvDate.setText(dateStr);

        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_color);

        // This first load passes true. Every reload here passes true, except pullDownRefresh,
        // which passes false.
        mPresenter.getWorkRecord(mUid, mPid, gtime, true);

    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        // All three progress adapters get the same flag value, "WorkRecord".
        adapterCaseTunnel = new CaseTunnelAdapter(this,flag);
        recyclerViewTunnel.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewTunnel.setAdapter(adapterCaseTunnel);

        adapterCaseBridge = new CaseBridgeAdapter(this,flag);
        recyclerViewBridge.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBridge.setAdapter(adapterCaseBridge);

        adapterCaseRoad = new CaseRoadAdapter(this,flag);
        recyclerViewRoad.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRoad.setAdapter(adapterCaseRoad);

        adapterImageDisplay = new ImageDisplayAdapter(this);
        // A four-column grid that reports it cannot scroll vertically. The photo list therefore
        // does not scroll on its own and moves with the surrounding NestedScrollView.
        RecyclerViewImage.setLayoutManager(new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        RecyclerViewImage.setAdapter(adapterImageDisplay);
        // The spacing decoration is added once here. Later loads only call setData on the same
        // adapter.
        RecyclerViewImage.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtils.dp2px(10), true));

    }

    /**
     * getPartTime sets these fields, as epoch milliseconds, once from initView. They describe the
     * day the screen was opened, even if the screen stays open past midnight.
     */
    long todayZeroTime;
    long today24Time;
    long before12Time;
    long beforeZeroTime;
    long todayNowTime;
    long today12Time;

    /**
     * 控制是否显示图标
     * */
    private void isHideIvAdd(boolean isHide){
        if (isHide) {
            ivAddTunnel.setVisibility(View.GONE);
            ivAddBridge.setVisibility(View.GONE);
            ivAddRoad.setVisibility(View.GONE);
            ivAddCaseRecord.setVisibility(View.GONE);
        } else {
            LogUtils.e("权限1 = "+ PmApplication.getSpUtils().getInt("userAuth"));
            if (PmApplication.getSpUtils().getInt("userAuth")==0||
                    PmApplication.getSpUtils().getInt("userAuth")==4){
                LogUtils.e("qqqqq");
                ivAddTunnel.setVisibility(View.VISIBLE);
                ivAddBridge.setVisibility(View.VISIBLE);
                ivAddRoad.setVisibility(View.VISIBLE);
                ivAddCaseRecord.setVisibility(View.VISIBLE);
            }else{
                LogUtils.e("aaaa");
                ivAddTunnel.setVisibility(View.GONE);
                ivAddBridge.setVisibility(View.GONE);
                ivAddRoad.setVisibility(View.GONE);
                ivAddCaseRecord.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 控制adapter是否显示图标
     * */
    private void isHideIvAdapter(boolean isHide){
        if (isHide){
            LogUtils.e("wwww");
            adapterCaseTunnel.setHideIvTunnel(true);
            adapterCaseBridge.setHideIvBridge(true);
            adapterCaseRoad.setHideIvRoad(true);
        }else {
            LogUtils.e("权限2 = "+ PmApplication.getSpUtils().getInt("userAuth"));
            if (PmApplication.getSpUtils().getInt("userAuth")==0||
                    PmApplication.getSpUtils().getInt("userAuth")==4) {
                LogUtils.e("222");
                adapterCaseTunnel.setHideIvTunnel(false);
                adapterCaseBridge.setHideIvBridge(false);
                adapterCaseRoad.setHideIvRoad(false);
            }else {
                adapterCaseTunnel.setHideIvTunnel(true);
                adapterCaseBridge.setHideIvBridge(true);
                adapterCaseRoad.setHideIvRoad(true);
            }
        }
    }

    /**
     * 统一设置adapter和显示图标
     * */
    private void isHideIvAll(boolean isHide){
        isHideIvAdd(isHide);
        isHideIvAdapter(isHide);
    }

    /**
     * 今日开始和结束时间 和 昨日开始和结束时间
     * */
    private String getPartTime(Date date) {

        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);

        Calendar calendar3 = Calendar.getInstance();
        // Calendar is lenient by default, so HOUR_OF_DAY 24 rolls over to 0:00 of the next day,
        // which marks the end of today.
        calendar3.set(Calendar.HOUR_OF_DAY, 24);
        calendar3.set(Calendar.MINUTE, 0);
        calendar3.set(Calendar.SECOND, 0);
        calendar3.set(Calendar.MILLISECOND, 0);

        Calendar calendar7 = Calendar.getInstance();
        calendar7.set(Calendar.HOUR_OF_DAY, 12);
        calendar7.set(Calendar.MINUTE, 0);
        calendar7.set(Calendar.SECOND, 0);
        calendar7.set(Calendar.MILLISECOND, 0);

        Calendar calendar5 = Calendar.getInstance();
        calendar5.setTime(date);
        calendar5.set(Calendar.HOUR_OF_DAY, 12);
        calendar5.set(Calendar.MINUTE, 0);
        calendar5.set(Calendar.SECOND, 0);
        calendar5.set(Calendar.MILLISECOND, 0);
        // Adding -1 to DAY_OF_MONTH after the hour is set crosses month and year boundaries. For
        // example, the 1st at 12:00 becomes the last day of the previous month at 12:00.
        calendar5.add(Calendar.DAY_OF_MONTH, -1);
        Date ydaytime12 = calendar5.getTime();

        Calendar calendar6 = Calendar.getInstance();
        calendar6.setTime(date);
        calendar6.set(Calendar.HOUR_OF_DAY, 0);
        calendar6.set(Calendar.MINUTE, 0);
        calendar6.set(Calendar.SECOND, 0);
        calendar6.set(Calendar.MILLISECOND, 0);
        calendar6.add(Calendar.DAY_OF_MONTH, -1);
        Date ydaytime0 = calendar6.getTime();

        String beginTime = null;
        String yesterdayTime = null;

        todayZeroTime = TimeUtils.date2Millis(calendar1.getTime());//今天开始时间
        today24Time = TimeUtils.date2Millis(calendar3.getTime());//今天结束时间
        before12Time = TimeUtils.date2Millis(ydaytime12);//昨天12点
        beforeZeroTime = TimeUtils.date2Millis(ydaytime0);//昨天0点
        todayNowTime = TimeUtils.date2Millis(date);//当前的时间戳
        today12Time = TimeUtils.date2Millis(calendar7.getTime());//今天12点

        // If the screen is opened at 15:00, the difference from today's noon is positive and today
        // is returned. If it is opened at 09:00, or at exactly 12:00:00.000 where the difference
        // is 0, yesterday is returned.
        if ((todayNowTime-today12Time)>0) {
            //今天
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            beginTime = simpleDateFormat.format(date);
            // Both branches pass false, so on opening the icons depend only on the stored userAuth
            // value.
            isHideIvAll(false);
        } else {
            //昨天
            SimpleDateFormat f = new SimpleDateFormat("yyyy年MM月dd日");
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            ca.add(Calendar.DATE, -1);
            yesterdayTime = f.format(ca.getTime());
            beginTime = yesterdayTime;
            isHideIvAll(false);
        }

        return beginTime;
    }

    /**
     * Each started screen uses a request code that onActivityResult pairs with a result code,
     * which is how the lists reload when that screen returns. The add requests are 200 for tunnel,
     * 500 for bridge, 800 for roadbed and 1200 for the written log.
     */
    @OnClick({R.id.rl_share, R.id.iv_add_tunnel, R.id.iv_add_bridge, R.id.iv_add_road, R.id.iv_add_case_record, R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_tunnel://添加隧道施工进度
                Bundle bundle = new Bundle();
                bundle.putString("pid", mPid);
                bundle.putInt("type", 1);
                bundle.putString("flag","add");
                intent2ActiviyForResult(WorkReportTunnelActivity.class, bundle, 200);
                break;
            case R.id.iv_add_bridge://添加桥梁施工进度
                Bundle bundle2 = new Bundle();
                bundle2.putString("pid", mPid);
                bundle2.putInt("type", 2);
                bundle2.putString("flag","add");
                intent2ActiviyForResult(WorkReportBridgeActivity.class, bundle2,500);
                break;
            case R.id.iv_add_road://添加路基施工进度
                Bundle bundle3 = new Bundle();
                bundle3.putString("pid", mPid);
                bundle3.putInt("type", 3);
                bundle3.putString("flag","add");
                intent2ActiviyForResult(WorkReportRoadActivity.class, bundle3,800);
                break;
            case R.id.iv_add_case_record://添加施工日志
                Bundle bundle4 = new Bundle();
                bundle4.putString("pid", mPid);
                bundle4.putInt("type", 5);
                // diaryId and listImages are always sent, even when listImages is still null
                // before the first load. The two record texts are added only when diaryId is above
                // 0, meaning a diary was loaded.
                bundle4.putInt("diaryId", diaryId);
                bundle4.putSerializable("listImages", (Serializable)listImages);
                if (diaryId>0){
                    bundle4.putString("productStr",productStr);
                    bundle4.putString("technologyStr",technologyStr);
                }
                intent2ActiviyForResult(WorkWriteActivity.class, bundle4,1200);
                break;
            case R.id.iv_toolbar_right:
                // Rebuilds yyyy-MM-dd from the fixed positions of dateStr and opens the picker
                // preset to the day currently shown.
                showDateDialog(DateUtil.getDateForString(dateStr.substring(0, 4) + "-" + dateStr.substring(5, 7) + "-" +
                        dateStr.substring(8, 10)));
                break;
            case R.id.rl_share:
                // Builds a plain-text summary. It starts with the project name and the shown date,
                // then lists each tunnel, bridge and roadbed item's name followed only by the
                // sections that hold data. Every line ends with a newline.
                boolean isReported=false;
                StringBuffer buffer = new StringBuffer();
                buffer.append(mPname);
                buffer.append("\n");
                buffer.append(tvDate.getText().toString().trim());
                buffer.append("\n");
                if (adapterCaseTunnel.getDataSource().size()>0) {
                    for (int i = 0; i < adapterCaseTunnel.getDataSource().size(); i++) {
                        buffer.append("\n");
                        buffer.append(adapterCaseTunnel.getDataSource().get(i).getUploadName());
                        buffer.append("\n");
                        // A tunnel section is written when any of its four values parses above
                        // zero. Float.parseFloat throws on null or non-numeric text, so each of
                        // these getters must return a number string.
                        if (Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getLength_sd()) > 0
                                ||Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getTotal_sd()) > 0
                                ||Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getSdlczh_l()) > 0
                                ||Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getSdlczh_r()) > 0) {
                            buffer.append("上导：");
                            buffer.append(adapterCaseTunnel.getSdStr(adapterCaseTunnel.getDataSource().get(i)));
                            buffer.append("\n");
                        }
                        if (Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getLength_xd()) > 0
                                ||Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getTotal_xd()) > 0
                                ||Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getXdlczh_l()) > 0
                                ||Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getXdlczh_r()) > 0) {
                            buffer.append("下导：");
                            buffer.append(adapterCaseTunnel.getXdStr(adapterCaseTunnel.getDataSource().get(i)));
                            buffer.append("\n");
                        }
                        if (Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getLength_yg()) > 0
                                ||Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getTotal_yg()) > 0
                                ||Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getYglczh_l()) > 0
                                ||Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getYglczh_r()) > 0) {
                            buffer.append("仰拱：");
                            buffer.append(adapterCaseTunnel.getYgStr(adapterCaseTunnel.getDataSource().get(i)));
                            buffer.append("\n");
                        }
                        if (Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getLength_ec()) > 0
                                ||Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getTotal_ec()) > 0
                                ||Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getEclczh_l()) > 0
                                ||Float.parseFloat(adapterCaseTunnel.getDataSource().get(i).getEclczh_r()) > 0) {
                            buffer.append("二衬：");
                            buffer.append(adapterCaseTunnel.getEcStr(adapterCaseTunnel.getDataSource().get(i)));
                            buffer.append("\n");
                        }
                    }
                }

                if (adapterCaseBridge.getDataSource().size()>0) {
                    for (int i = 0; i < adapterCaseBridge.getDataSource().size(); i++) {
                        buffer.append("\n");
                        buffer.append(adapterCaseBridge.getDataSource().get(i).getName());
                        buffer.append("\n");
                        // A bridge section is written only when its list is non-empty. All
                        // sections use getStr except the pavement list, which uses getPZStr.
                        if (adapterCaseBridge.getDataSource().get(i).getZj().size() > 0) {
                            buffer.append("桩基：");
                            buffer.append(adapterCaseBridge.getStr(adapterCaseBridge.getDataSource().get(i).getZj()));
                            buffer.append("\n");
                        }
                        if (adapterCaseBridge.getDataSource().get(i).getCt().size() > 0) {
                            buffer.append("承台：");
                            buffer.append(adapterCaseBridge.getStr(adapterCaseBridge.getDataSource().get(i).getCt()));
                            buffer.append("\n");
                        }
                        if (adapterCaseBridge.getDataSource().get(i).getXl().size() > 0) {
                            buffer.append("系梁：");
                            buffer.append(adapterCaseBridge.getStr(adapterCaseBridge.getDataSource().get(i).getXl()));
                            buffer.append("\n");
                        }
                        if (adapterCaseBridge.getDataSource().get(i).getDz().size() > 0) {
                            buffer.append("墩柱：");
                            buffer.append(adapterCaseBridge.getStr(adapterCaseBridge.getDataSource().get(i).getDz()));
                            buffer.append("\n");
                        }
                        if (adapterCaseBridge.getDataSource().get(i).getGl().size() > 0) {
                            buffer.append("盖梁：");
                            buffer.append(adapterCaseBridge.getStr(adapterCaseBridge.getDataSource().get(i).getGl()));
                            buffer.append("\n");
                        }
                        if (adapterCaseBridge.getDataSource().get(i).getXjl().size() > 0) {
                            buffer.append("现浇梁：");
                            buffer.append(adapterCaseBridge.getStr(adapterCaseBridge.getDataSource().get(i).getXjl()));
                            buffer.append("\n");
                        }
                        if (adapterCaseBridge.getDataSource().get(i).getYzl().size() > 0) {
                            buffer.append("预制梁：");
                            buffer.append(adapterCaseBridge.getStr(adapterCaseBridge.getDataSource().get(i).getYzl()));
                            buffer.append("\n");
                        }
                        if (adapterCaseBridge.getDataSource().get(i).getJl().size() > 0) {
                            buffer.append("架梁：");
                            buffer.append(adapterCaseBridge.getStr(adapterCaseBridge.getDataSource().get(i).getJl()));
                            buffer.append("\n");
                        }
                        if (adapterCaseBridge.getDataSource().get(i).getPz().size() > 0) {
                            buffer.append("铺装：");
                            buffer.append(adapterCaseBridge.getPZStr(adapterCaseBridge.getDataSource().get(i).getPz()));
                            buffer.append("\n");
                        }
                        // The remark line is skipped when the remark is null or empty. The roadbed
                        // block below follows the same rule.
                        if (!TextUtils.isEmpty(adapterCaseBridge.getDataSource().get(i).getRemark())) {
                            buffer.append("备注：");
                            buffer.append(adapterCaseBridge.getDataSource().get(i).getRemark());
                            buffer.append("\n");
                        }
                    }
                }

                if (adapterCaseRoad.getDataSource().size()>0) {
                    for (int i = 0; i < adapterCaseRoad.getDataSource().size(); i++) {
                        buffer.append("\n");
                        buffer.append(adapterCaseRoad.getDataSource().get(i).getName());
                        buffer.append("\n");
                        if (adapterCaseRoad.getDataSource().get(i).getTf().size() > 0) {
                            buffer.append("填方：");
                            buffer.append(adapterCaseRoad.getStr(adapterCaseRoad.getDataSource().get(i).getTf()));
                            buffer.append("\n");
                        }
                        if (adapterCaseRoad.getDataSource().get(i).getWf().size() > 0) {
                            buffer.append("挖方：");
                            buffer.append(adapterCaseRoad.getStr(adapterCaseRoad.getDataSource().get(i).getWf()));
                            buffer.append("\n");
                        }
                        if (adapterCaseRoad.getDataSource().get(i).getCustom().size() > 0) {
                            buffer.append("自定义：");
                            buffer.append(adapterCaseRoad.getCustomStr(adapterCaseRoad.getDataSource().get(i).getCustom()));
                            buffer.append("\n");
                        }
                        if (!TextUtils.isEmpty(adapterCaseRoad.getDataSource().get(i).getRemark())) {
                            buffer.append("备注：");
                            buffer.append(adapterCaseRoad.getDataSource().get(i).getRemark());
                            buffer.append("\n");
                        }
                    }
                }

                // The text always ends with a newline at this point, so this removes exactly that
                // final newline. With no items it is the newline after the date line; otherwise it
                // is the one after the last section or name.
                buffer.deleteCharAt(buffer.length() - 1);
                // isReported is true only when all three lists are empty. It is sent to
                // WorkShareActivity together with the text.
                if(adapterCaseTunnel.getDataSource().size()==0&&
                        adapterCaseBridge.getDataSource().size()==0&&
                        adapterCaseRoad.getDataSource().size()==0){
                    isReported=true;
                }
                Bundle bundleShare = new Bundle();
                bundleShare.putString("share", buffer.toString());
                bundleShare.putBoolean("isReported",isReported);
                intent2Activity(WorkShareActivity.class, bundleShare);
                break;
        }
    }

    /**
     * 页面结果添加成功刷新列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each add or edit screen answers with its request code plus one: 200/201, 250/251,
        // 500/501, 550/551, 800/801 and 850/851. Request 1200 accepts both 1201 and 1251. Any
        // match reloads the current gtime with the loading view. Other results, such as a cancel,
        // change nothing.
        if (requestCode == 200 && resultCode == 201) {//添加隧道刷新
            mPresenter.getWorkRecord(mUid, mPid, gtime, true);
        }
        if (requestCode == 250 && resultCode == 251) {//编辑添加隧道刷新
            mPresenter.getWorkRecord(mUid, mPid, gtime, true);
        }

        if (requestCode == 500 && resultCode == 501) {//添加桥梁刷新
            mPresenter.getWorkRecord(mUid, mPid, gtime, true);
        }
        if (requestCode == 550 && resultCode == 551) {//编辑添加桥梁刷新
            mPresenter.getWorkRecord(mUid, mPid, gtime, true);
        }

        if (requestCode == 800 && resultCode == 801) {//添加路基刷新
            mPresenter.getWorkRecord(mUid, mPid, gtime, true);
        }
        if (requestCode == 850 && resultCode == 851) {//编辑添加路基刷新
            mPresenter.getWorkRecord(mUid, mPid, gtime, true);
        }

        if (requestCode == 1200 && resultCode == 1201) {//添加施工日志刷新
            mPresenter.getWorkRecord(mUid, mPid, gtime, true);
        }
        if (requestCode == 1200 && resultCode == 1251) {//编辑施工日志刷新
            mPresenter.getWorkRecord(mUid, mPid, gtime, true);
        }
    }

    /**
     * date holds year, month and day as returned by DateUtil.getDateForString, and each is passed
     * to the builder minus one. The maximum year, month and day are set from today's date.
     */
    private void showDateDialog(List<Integer> date) {

        DatePickerDialog.Builder dialogBuilder = new DatePickerDialog.Builder(this);
        dialogBuilder.setSelectYear(date.get(0) - 1);
        dialogBuilder.setSelectMonth(date.get(1) - 1);
        dialogBuilder.setSelectDay(date.get(2) - 1);
        dialogBuilder.setMaxYear(DateUtil.getYear());
        dialogBuilder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        dialogBuilder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dialogBuilder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                String selectedDate;
                String month = "";
                String day = "";
                int year = date[0];
                // Month and day are padded to two digits, so 7 becomes "07". This keeps the fixed
                // substring positions used below and in getGtime valid.
                if (date[1] > 9) {
                    month = date[1] + "";
                } else {
                    month = "0" + date[1];
                }
                if (date[2] > 9) {
                    day = date[2] + "";
                } else {
                    day = "0" + date[2];
                }
                selectedDate = year + "-" + month + "-" + day;
                // string2Millis with yyyy-MM-dd gives the picked day at local midnight, so
                // chooseTime never falls on a noon boundary. timeStamp is the same instant in
                // seconds, and is multiplied back by 1000 to cut out the date parts.
                chooseTime = TimeUtils.string2Millis(selectedDate,"yyyy-MM-dd");
                long timeStamp = TimeUtils.string2Millis(selectedDate,"yyyy-MM-dd") / 1000;
                LogUtils.e("选择的时间戳 = "+chooseTime);

                selectYear = Integer.parseInt(TimeUtils.millis2String(timeStamp * 1000, "yyyy-MM-dd").substring(0, 4));
                selectMonth = Integer.parseInt(TimeUtils.millis2String(timeStamp * 1000, "yyyy-MM-dd").substring(5, 7));
                selectDay = Integer.parseInt(TimeUtils.millis2String(timeStamp * 1000, "yyyy-MM-dd").substring(8, TimeUtils.millis2String(timeStamp * 1000, "yyyy-MM-dd").length()));

                // Together these three checks reject any day before the project start: the same
                // year and month with an earlier day, an earlier year, or the same year with an
                // earlier month. A rejected pick shows a toast and leaves dateStr, gtime and the
                // lists unchanged. chooseTime has already been updated by then.
                if (selectDay<startDay&&selectMonth==startMonth&&selectYear==startYear){
                    showToastMeassge("不能小于项目开工时间");
                    return;
                }
                if (selectYear<startYear){
                    showToastMeassge("不能小于项目开工时间");
                    return;
                }

                if (selectMonth<startMonth&&selectYear==startYear){
                    showToastMeassge("不能小于项目开工时间");
                    return;
                }

                // Converts to yyyy年MM月dd日 so that dateStr keeps the fixed width that getGtime and
                // the date button rely on.
                String beginTime=selectedDate.substring(0, 4) + "年" + selectedDate.substring(5, 7) + "月" + selectedDate.substring(8, 10) + "日";
                dateStr = beginTime;
                gtime = getGtime(dateStr);
                tvDate.setText(dateStr);
                mPresenter.getWorkRecord(mUid, mPid, gtime, true);
            }

            @Override
            public void onCancel() {

            }
        });
        dateDialog = dialogBuilder.create();
        dateDialog.show();
    }

    /**
     * Takes characters 0-4, 5-7 and 8-10, skipping the 年 and 月 separators. Input shorter than 10
     * characters throws StringIndexOutOfBoundsException.
     */
    private String getGtime(String dateStr) {
        return dateStr.substring(0, 4) + "-" + dateStr.substring(5, 7) + "-" + dateStr.substring(8, 10);
    }

    /**
     * Applies one day's record in four steps. It first decides icon visibility from the picked
     * day, then fills the header, texts and photos. Next it replaces the three lists and sets
     * their item callbacks again. Finally it scrolls to the top.
     */
    @Override
    public void setWorkRecordData(WorkRecordEntity entity) {
        // While chooseTime is 0 this whole block is skipped, and the icon state left by
        // getPartTime stays.
        if (chooseTime>0){//选择点击的时间
            // Opened before noon, yesterday is the editable day. Example: opened at 09:00 with
            // yesterday picked, chooseTime is yesterday 0:00. That is below before12Time but not
            // below beforeZeroTime, so the icons are allowed. Picking today gives today 0:00,
            // which lies between yesterday noon and today noon and is not below todayZeroTime, so
            // the icons are hidden.
            if (todayNowTime<today12Time){//小于今天12点，比如今天6点
                if (chooseTime<before12Time) {//选择的时间小于昨日12点
                    if (chooseTime<beforeZeroTime) {//选择小于昨日0点
                        isHideIvAll(true);
                    }else {//否则大于昨日0点
                        isHideIvAll(false);
                    }
                }

                if (chooseTime>before12Time&&chooseTime<today12Time){
                    if (chooseTime>=todayZeroTime) {//选在昨日12点到今天12点之间的都是大于今日0点
                        isHideIvAll(true);
                    }else{
                        //实际上逻辑走不到这里
                        isHideIvAll(false);
                    }
                }

                if (chooseTime>today12Time){
                    //今日12点到今日24点
                    isHideIvAll(true);
                }
            }else {
                // Opened at or after noon, today is the editable day. Only a chooseTime from
                // today's 0:00 up to, but not including, today24Time allows the icons; any earlier
                // day hides them.
                if (chooseTime<todayZeroTime){
                    //今天之前
                    isHideIvAll(true);
                }

                if (chooseTime>=todayZeroTime&&chooseTime<today24Time){
                    //今日0点到今日24点
                    isHideIvAll(false);
                }

                if (chooseTime>today24Time){
                    //今天之后
                    isHideIvAll(true);
                }
            }
        }

        // getDiaryData() must be non-null, since every header field and the diary id are read from
        // it.
        WorkRecordEntity.DiaryDataBean dataBean = entity.getDiaryData();

        // The temperature text is the minimum, then ℃—, then the maximum and ℃, each value first
        // passed through CharUtil.subZeroAndDot.
        String tempStr = CharUtil.subZeroAndDot(dataBean.getMinT()) + "℃—" + CharUtil.subZeroAndDot(dataBean.getMaxT()) + "℃";
        String productRecord = "";
        if (TextUtils.isEmpty(dataBean.getProdrecord())) {
            productRecord = "暂无相关记录";
        } else {
            productRecord = dataBean.getProdrecord();
        }
        String technologyRecord = "";
        if (TextUtils.isEmpty(dataBean.getTechnical())) {
            technologyRecord = "暂无相关记录";
        } else {
            technologyRecord = dataBean.getTechnical();
        }
        // With pictures, listImages takes the loaded list and the grid is shown. Without them,
        // listImages becomes a new empty list and the placeholder text is shown. Either way
        // listImages is non-null after a load.
        if (dataBean.getPicture() != null&&dataBean.getPicture().size()>0&&!dataBean.getPicture().isEmpty()) {
            listImages = dataBean.getPicture();
            tvWorkImage.setVisibility(View.GONE);
            RecyclerViewImage.setVisibility(View.VISIBLE);
            setImageDisplay1(RecyclerViewImage,listImages);
        }else{
            listImages =new ArrayList<>();
            tvWorkImage.setText("暂无相关图片");
            tvWorkImage.setVisibility(View.VISIBLE);
            RecyclerViewImage.setVisibility(View.GONE);
        }

        tvAddress.setText(dataBean.getAddress());
        tvTemperature.setText(tempStr);
        setWeatherImage(dataBean.getWeather());
        tvWind.setText(dataBean.getWind()+"级");
        tvCaseRecordContent.setText(productRecord);
        tvCaseQualityContent.setText(technologyRecord);
        // These hold the real text, or "" when it is empty, instead of the placeholder shown on
        // screen. That way the editor never receives the placeholder as content.
        productStr = TextUtils.isEmpty(dataBean.getProdrecord())?"":productRecord;
        technologyStr = TextUtils.isEmpty(dataBean.getTechnical())?"":technologyRecord;
        // getId() must be a numeric string, or parseInt throws. The result becomes the diaryId
        // that onViewClicked checks.
        diaryId = Integer.parseInt(dataBean.getId());

        //路基数据
        ljBeanList.clear();
        // The list is emptied and refilled in place, so it stays the same list object that
        // dialogSure removes from.
        for (int i = 0; i < entity.getLj().size(); i++) {
            ljBeanList.add(entity.getLj().get(i));
        }
        adapterCaseRoad.setData(ljBeanList);

        // Action 0 asks to confirm a delete, passing LUJI, the position and the item. Action 1
        // opens the roadbed editor in edit mode with the item as "model" and request code 850.
        adapterCaseRoad.setRecItemClick(new RecyclerItemCallback<WorkRecordEntity.LjBean, CaseRoadAdapter.ViewHolder>() {
            @Override
            public void onItemClick(final int position, WorkRecordEntity.LjBean ljBean, int action, CaseRoadAdapter.ViewHolder holder) {
                if (action == 0) {//删除
                    confirmDialog(false,"","是否删除该条路基数据",LUJI,position,ljBean);
                }else if (action == 1){//修改数据跳转修改页面重新添加

                    Bundle bundle = new Bundle();
                    bundle.putString("pid", mPid);
                    bundle.putInt("type", 3);
                    bundle.putString("flag","edit");
                    bundle.putSerializable("model", ljBean);
                    intent2ActiviyForResult(WorkReportRoadActivity.class, bundle, 850);
                }
            }
        });


        //桥涵数据
        qlData.clear();
        // Bridge edits send the name, the int id and the item as "data" with request code 550. A
        // delete confirms with QIAOLIANG.
        qlData.addAll(entity.getQl());
        adapterCaseBridge.setData(qlData);
        adapterCaseBridge.setRecItemClick(new RecyclerItemCallback<WorkRecordEntity.QlBean, CaseBridgeAdapter.ViewHolder>() {
            @Override
            public void onItemClick(final int position, WorkRecordEntity.QlBean qlBean, int action, CaseBridgeAdapter.ViewHolder holder) {
                if (action == 0) {//删除
                    confirmDialog(false,"","是否删除该条桥梁数据",QIAOLIANG,position,qlBean);
                }else if (action == 1){//修改

                    Bundle bundle = new Bundle();
                    bundle.putString("pid", mPid);
                    bundle.putInt("type", 2);
                    bundle.putString("flag","edit");
                    bundle.putString("name",qlBean.getName());
                    bundle.putInt("id",qlBean.getId());
                    bundle.putSerializable("data", qlBean);
                    intent2ActiviyForResult(WorkReportBridgeActivity.class, bundle, 550);

                }
            }
        });

        //隧道数据
        sdData.clear();
        List<WorkRecordEntity.SdBean> sd = entity.getSd();
        // Each tunnel holds several progress entries, which are flattened into one row list. Each
        // entry is given its parent tunnel's name for the adapter and the edit screen. For
        // example, two tunnels with 2 and 1 entries give 3 rows.
        for (int i = 0; i < sd.size(); i++) {
            for (int j = 0; j < sd.get(i).getUploadNameProgress().size(); j++) {
                WorkRecordEntity.SdBean.UploadNameProgressBean progressBean = sd.get(i).getUploadNameProgress().get(j);
                progressBean.setName(sd.get(i).getName());
                sdData.add(progressBean);
            }
        }
        adapterCaseTunnel.setData(sdData);
        // Tunnel edits send the entry as "data" along with its name and string id, using request
        // code 250. A delete confirms with SUIDAO.
        adapterCaseTunnel.setRecItemClick(new RecyclerItemCallback<WorkRecordEntity.SdBean.UploadNameProgressBean, CaseTunnelAdapter.ViewHolder>() {
            @Override
            public void onItemClick(final int position, WorkRecordEntity.SdBean.UploadNameProgressBean progressBean, int action, CaseTunnelAdapter.ViewHolder holder) {
                if (action == 0) {//删除
                    confirmDialog(false,"","是否删除该条隧道数据",SUIDAO,position,progressBean);
                }else if (action == 1){//修改数据跳转修改页面重新添加

                    Bundle bundle = new Bundle();
                    bundle.putString("pid", mPid);
                    bundle.putInt("type", 1);
                    bundle.putSerializable("data", progressBean);
                    bundle.putString("name",progressBean.getName());
                    bundle.putString("id",progressBean.getId());
                    bundle.putString("flag","edit");
                    intent2ActiviyForResult(WorkReportTunnelActivity.class, bundle,250);
                }
            }
        });

        // Scrolls back to the top so that each newly loaded day starts at its header.
        nestedScrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Runs after the server confirms a delete. It reloads the day through pullDownRefresh, which
     * passes false, and the item has already been removed locally by dialogSure.
     */
    @Override
    public void deleteSuccess(Object entity) {
        ToastUtils.showShortToast("日志删除成功");
        pullDownRefresh();
    }

    /**
     * Receives the type, position and item that were given to confirmDialog. The item is removed
     * from the backing list and the adapter first, and then deleteProgress is sent with type 1, 2
     * or 3. Tunnel ids are strings that are parsed to int here.
     */
    @Override
    protected void dialogSure(int type, int position,Object object) {
        if (type==SUIDAO){
            sdData.remove(position);
            adapterCaseTunnel.removeElement(position);
            int id =Integer.parseInt(((WorkRecordEntity.SdBean.UploadNameProgressBean) object).getId());
            mPresenter.deleteProgress(mUid, mPid, id, 1);
        }else if (type==QIAOLIANG){
            qlData.remove(position);
            adapterCaseBridge.removeElement(position);
            mPresenter.deleteProgress(mUid, mPid, ((WorkRecordEntity.QlBean) object).getId(), 2);
        }else if (type==LUJI){
            ljBeanList.remove(position);
            adapterCaseRoad.removeElement(position);
            mPresenter.deleteProgress(mUid, mPid, ((WorkRecordEntity.LjBean) object).getId(), 3);
        }
    }

    /**
     * Tests the digits in the order 0, 1, 2, 3 using contains, so the first digit found anywhere
     * in the text picks the label. For example, "10" gets the label for "0". Text containing none
     * of them is shown as it is. weather must be non-null.
     */
    private void setWeatherImage(String weather) {
        if (weather.contains("0")) {
            tvWeather.setText("晴");
        } else if (weather.contains("1")) {
            tvWeather.setText("阴");
        }else if (weather.contains("2")) {
            tvWeather.setText("雨");
        }else if (weather.contains("3")) {
            tvWeather.setText("雪");
        }else {
            tvWeather.setText(weather);
        }
        tvWeather.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
    }

    /**
     * Runs the base refresh step, then reloads the current gtime with false, unlike the other
     * reloads, which pass true.
     */
    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        mPresenter.getWorkRecord(mUid, mPid, gtime, false);
    }

    @Override
    public void showMessage(String message) {
        // The presenter's message is shown in the empty-state view, which replaces the content.
        stateLayout.showEmptyView();
        stateLayout.setTipText(2, message);
    }

    @Override
    public void showLoading() {
        // The share row is hidden while loading and shown again in hideLoading, so the share
        // summary is built from the lists of a finished load.
        rlShare.setVisibility(View.GONE);
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rlShare.setVisibility(View.VISIBLE);
        stateLayout.showContentView();
        // Also stops the pull-to-refresh spinner when the load that pull-to-refresh started has
        // finished.
        closeSwipeRefreshLayout();

    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
        closeSwipeRefreshLayout();
    }

    @Override
    public void showError() {
        stateLayout.showErrorView();
        closeSwipeRefreshLayout();
        // The retry action reloads the current gtime with the loading view. The listener is set
        // again each time the error view is shown.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getWorkRecord(mUid, mPid, gtime, true);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
        closeSwipeRefreshLayout();
        // Same retry behaviour as in showError, for the no-network view.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getWorkRecord(mUid, mPid, gtime, true);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    /**
     * Turns the spinner off only when it is running, so calling this after an ordinary load does
     * nothing.
     */
    private void closeSwipeRefreshLayout() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Creates a separate adapter, grid and spacing on the given RecyclerView and fills it from a
     * comma-separated string. Tapping an image opens ShowImagesActivity with a copy of the list
     * and the tapped position.
     */
    private void setImageDisplay(RecyclerView recyclerview, String s) {
        ImageDisplayAdapter adapter = new ImageDisplayAdapter(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtils.dp2px(10), true));

        List<String> list = new ArrayList<>();
        if (s.contains(",")) {
            // Arrays.asList gives a fixed-size list. The add below only runs on the new ArrayList
            // in the other branch, so the two branches never mix.
            list = Arrays.asList(s.split(","));
        } else {
            list.add(s);
        }
        adapter.setData(list);

        final List<String> finalImageList = list;
        adapter.setRecItemClick(new RecyclerItemCallback<String, ImageDisplayAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String s, int action, ImageDisplayAdapter.ViewHolder holder) {
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < finalImageList.size(); i++) {
                    arrayList.add(finalImageList.get(i));
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", arrayList);
                bundle.putInt("position", position);
                intent2Activity(ShowImagesActivity.class, bundle);

            }
        });

    }

    /**
     * Joins listImages with commas, drops the trailing comma and splits again. For example, [a, b]
     * becomes "a,b," then "a,b" and finally [a, b]. An entry that itself contains a comma ends up
     * split into several entries.
     */
    private void setImageDisplay1(RecyclerView recyclerview, List<String> listImages) {
        StringBuilder sb = new StringBuilder();
        if (listImages.size()>0&&listImages!=null) {
            for (String str : listImages) {
                sb.append(str);
                sb.append(",");

            }
        }
        // deleteCharAt needs at least one character. setWorkRecordData calls this only when the
        // picture list is non-empty, and an empty list would make this throw.
        String s = sb.deleteCharAt(sb.length() - 1).toString();
        List<String> list = new ArrayList<>();
        if (s.contains(",")) {
            list = Arrays.asList(s.split(","));
        } else {
            list.add(s);
        }
        adapterImageDisplay.setData(list);

        final List<String> finalImageList = list;
        adapterImageDisplay.setRecItemClick(new RecyclerItemCallback<String, ImageDisplayAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String imageUrl, int action, ImageDisplayAdapter.ViewHolder holder) {
                // Copies the list into an ArrayList because putStringArrayList needs that type. It
                // then opens ShowImagesActivity at the tapped position.
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < finalImageList.size(); i++) {
                    arrayList.add(finalImageList.get(i));
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", arrayList);
                bundle.putInt("position", position);
                intent2Activity(ShowImagesActivity.class, bundle);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base cleanup, the requests registered under the getWorkRecord and
        // deleteProgress tags are cancelled through RxApiManager.
        RxApiManager.get().cancel("getWorkRecord");
        RxApiManager.get().cancel("deleteProgress");
    }
}
