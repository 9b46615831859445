/*
 * Shows one day's construction log for a project and lets the user move between days, open
 * pictures, switch report tabs, add or edit the log and share its production record. initView
 * reads the position, project id and start time from the intent extras, builds a strip of day
 * entries from the start day up to today, and asks the presenter for today's log. The presenter
 * answers through the WorkLogView callbacks, where setLogData fills the views and rebuilds three
 * ReportFragment tabs. Selecting a day in the strip or returning from the calendar screen updates
 * selectedData and the selection marks, then requests that day's log again. Sharing first requests
 * permissions, then opens a bottom dialog whose buttons land back in onClick.
 */
package com.zenvevel.projectmanager.activitys.worklog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.adapter.TimeChoiceAdapter;
import com.zenvevel.projectmanager.activitys.worklog.entity.TimeChoiceEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.activitys.worklog.fragment.ReportFragment;
import com.zenvevel.projectmanager.activitys.worklog.presenter.WorkLogPresenter;
import com.zenvevel.projectmanager.activitys.worklog.view.WorkLogView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.listener.PermissionsResultListener;
import com.zenvevel.projectmanager.myView.RoundRectDrawableWithShadow;
import com.zenvevel.projectmanager.myView.charts.MyUtils;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.CharUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkLogActivity extends BaseActivity<WorkLogView, WorkLogPresenter>
        implements WorkLogView, View.OnClickListener{


    //当前位置坐标
    private double lat;
    /**
     * With lat, receives the "lat" and "lng" extras in initView and is passed unchanged to the
     * submit screen, both for adding and for editing.
     */
    private double lng;

    /**
     * Read from the "pid" extra; sent with every presenter request and forwarded to the submit
     * screen.
     */
    private String mPid = "";

    /**
     * Title and description set on the share image in initUMshare.
     */
    private final static String shareTitle = "项目管家";
    private final static String shareContent = "施工日志-生产记录";


    @InjectView(R.id.toolbar_tv_right)
    TextView tvAdd;

    @InjectView(R.id.tv_data_work_log_title)
    TextView tvCalendar;

    LinearLayoutManager layoutManger;//时间选择
    @InjectView(R.id.rv_data_work_log)
    RecyclerView rvDate;

    @InjectView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * 天气信息
     */
    @InjectView(R.id.iv_weather_work_log)
    ImageView weatherIv;
    @InjectView(R.id.tv_weather_work_log)
    TextView weatherTv;


    @InjectView(R.id.tv_location_work_log)
    TextView loactionTv;
    @InjectView(R.id.tv_wind_work_log)
    TextView windTv;
    @InjectView(R.id.tv_tem_work_log)
    TextView temperatureTv;

    @InjectView(R.id.tv_data_work_log_content)
    TextView timeTv;
    @InjectView(R.id.iv_updata_work_log)
    ImageView ivUpdata;
    @InjectView(R.id.emergency_tv)
    TextView emergencyTv;
    @InjectView(R.id.tv_indicator_sd)
    TextView tvIndicatorSd;
    @InjectView(R.id.tv_indicator_ql)
    TextView tvIndicatorQl;
    @InjectView(R.id.tv_indicator_lj)
    TextView tvIndicatorLj;
    @InjectView(R.id.frame_work_log)
    FrameLayout frameLayout;

    @InjectView(R.id.tv_product_work_log)
    TextView productTv;
    @InjectView(R.id.tv_technology_work_log)
    TextView technologyTv;
    @InjectView(R.id.tv_recorder)
    TextView recorderTv;

    @InjectView(R.id.image_layout)
    ConstraintLayout imageLayout;
    @InjectView(R.id.image_log1)
    ImageView imageLog1;
    @InjectView(R.id.image_log2)
    ImageView imageLog2;
    @InjectView(R.id.image_log3)
    ImageView imageLog3;
    @InjectView(R.id.image_log4)
    ImageView imageLog4;

    @InjectView(R.id.btn_modify_record)
    LinearLayout btnModifyRecord;

    @InjectView(R.id.layout_log_card)
    FrameLayout layoutCard;

    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;

    private Dialog shareDialog;


    /**
     * Start of the log range in seconds, rounded down to midnight in initView; the calendar screen
     * receives it, and onActivityResult subtracts it to find a strip index.
     */
    private long startTime = 0;
    /**
     * Year and month of startTime, each parsed from its yyyy-MM-dd text in initView.
     */
    private int startYear = 0;
    private int startMonth = 0;

    /**
     * Day entries ordered oldest first, so index 0 is the start day and the last index is today; a
     * position in this list is also a position in the strip adapter.
     */
    private List<TimeChoiceEntity> dateLists;//时间集合

    private String todayText = "";
    /**
     * Held as yyyy-MM-dd; the retry listener refetches this date, and setDataToView shows it with
     * dots.
     */
    private String selectedData = "";//本次选中的日期
    /**
     * Last entity delivered to setLogData; it is passed to the edit screen and returned by
     * getWorkLogData.
     */
    private WorkLogEntity needModifyData = null;

    /**
     * Picture URLs of the shown log, handed to the image viewer; replaced only when a loaded log
     * has pictures.
     */
    private ArrayList<String> images;
    private ArrayList<Bitmap> imagesBitmap;

    private Dialog dateDialog;//时间选择框

    private boolean isToday = true;//是否是今天
    /**
     * Index in dateLists of the marked day; refreshCalendar clears the entry at this index before
     * moving it.
     */
    private int currentTimeChoicePostion =0;//当前选中 的时间
    /**
     * Set from the production record text; when false, the share button shows a toast instead of
     * the share dialog.
     */
    private boolean isProduct;//有生产记录
    /**
     * 切换
     */
    private ReportFragment tunnelsFragment;
    private ReportFragment bridgesFragment;
    private ReportFragment subgradesFragment;

    /**
     * Starts as a bare Fragment that is never added, so the first showFragment call never takes
     * its early return.
     */
    private Fragment currentFragment = new Fragment();
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    /**
     * Reused by every showImages call; its two keys are overwritten each time.
     */
    Bundle bundleImg = new Bundle();




    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_log;
    }

    @Override
    protected WorkLogPresenter initPresenter() {
        return new WorkLogPresenter();
    }

    /**
     * ButterKnife.inject runs after super.onCreate; every field marked with InjectView stays null
     * until it returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rlShare.setOnClickListener(this);

        mToolTitle.setText("施工日志");
        tvAdd.setText("新增");
        tvAdd.setVisibility(View.VISIBLE);
        tvAdd.setOnClickListener(this);
        tvCalendar.setOnClickListener(this);
        imageLog1.setOnClickListener(this);
        imageLog2.setOnClickListener(this);
        imageLog3.setOnClickListener(this);
        imageLog4.setOnClickListener(this);
        tvIndicatorSd.setOnClickListener(this);
        tvIndicatorQl.setOnClickListener(this);
        tvIndicatorLj.setOnClickListener(this);

        // Draws the log card as a white rounded rectangle with a shadow. The two dip values, 24.5
        // and 5, are converted to pixels for this screen's density, and the shadow fades between
        // the two card_shadow colours.
        RoundRectDrawableWithShadow cardBackground = new RoundRectDrawableWithShadow(getResources(),
                ColorStateList.valueOf(Color.WHITE), MyUtils.dip2px(this, 24.5f),
                MyUtils.dip2px(this, 5));
        cardBackground.setShadowStartColor(getResources().getColor(R.color.card_shadow_40));
        cardBackground.setShadowEndColor(getResources().getColor(R.color.card_shadow_00));
        layoutCard.setBackground(cardBackground);

        //初始化坐标
        lat = getIntent().getExtras().getDouble("lat");
        lng = getIntent().getExtras().getDouble("lng");
        //初始化参数
        mPid = getIntent().getExtras().getString("pid");

        // The intent must carry extras, because getExtras() returns null otherwise and these reads
        // would throw. "time" is treated as seconds, since it is multiplied by 1000 before
        // formatting.
        startTime = getIntent().getExtras().getLong("time");
        // Formatting to yyyy-MM-dd and parsing back drops the time of day. For example, a value at
        // 14:30 on some day becomes 00:00 of that day, which is then divided back to seconds.
        startTime = TimeUtils.string2Millis(
                TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd"),
                "yyyy-MM-dd") / 1000;
        // substring(0,4) is the year and substring(5,7) the two-digit month of the yyyy-MM-dd
        // text, so a month text of "03" parses to 3.
        startYear = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd")
                .substring(0,4));
        startMonth = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd")
                .substring(5,7));
        // Fixed for the life of the activity; used as the first request date and as the reload
        // date after a submit.
        todayText =TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM-dd");
        tvCalendar.setText(todayText.substring(0,4));
        selectedData = todayText;
        // Counts whole days between the start midnight and now, truncated by integer division. For
        // example, start midnight plus 2 days 5 hours gives 2, and initCalendar then builds 3
        // entries with today last.
        int dayCount = (int) ((System.currentTimeMillis() - startTime * 1000) / (1000 * 60 * 60 * 24));


        //网络请求
        mPresenter.getWorkLog(mUid, mPid, todayText, true);

        // initCalendar must run before initTimeChoiceRv, which hands dateLists to the adapter and
        // scrolls to currentTimeChoicePostion.
        initCalendar(dayCount);

        initTimeChoiceRv();

        btnModifyRecord.setOnClickListener(this);

        initUMshare();
    }


    /**
     * Rebuilds the three report tabs for every loaded log. When tabs already exist, the old three
     * are removed in one transaction and currentFragment is reset to a fresh unattached Fragment,
     * so showFragment neither skips the switch nor hides a removed tab. The new instances get
     * indices 0, 1 and 2, and the first is shown.
     */
    private void initReport(){

        //初始化隧道数据
        fragmentManager = getSupportFragmentManager();

        if (tunnelsFragment != null) {
            fragmentManager.beginTransaction().remove(tunnelsFragment).remove(bridgesFragment)
                    .remove(subgradesFragment).commit();
            currentFragment = new Fragment();
        }

        tunnelsFragment = ReportFragment.newInstance(0);
        bridgesFragment = ReportFragment.newInstance(1);
        subgradesFragment = ReportFragment.newInstance(2);

        //默认显示隧道
        showFragment(tunnelsFragment, "sd");
    }

    /**
     * Switches the visible tab inside frame_work_log; asking for the fragment that is already
     * current does nothing. An added fragment is shown and a new one is added with the given tag.
     * In both cases the previous fragment is hidden in the same transaction, and only then is
     * currentFragment updated.
     */
    private void showFragment(Fragment fragment, String tagStr) {
        if (currentFragment == fragment){
            return;
        }
        transaction = fragmentManager.beginTransaction();
        if (fragment.isAdded()){
            transaction.show(fragment).hide(currentFragment).commit();
        }else {
            transaction.add(R.id.frame_work_log, fragment, tagStr).hide(currentFragment).commit();
        }

        currentFragment = fragment;
    }

    /**
     * Marks one of the three tab labels. All three are first reset to gray with no drawables. The
     * given label then gets the main colour and the icon_bimdeline drawable below its text, at the
     * drawable's intrinsic size. Callers pass the label that matches the fragment they show.
     */
    private void freshIndicator(TextView v){

        tvIndicatorSd.setTextColor(getResources().getColor(R.color.text_light_gray));
        tvIndicatorSd.setCompoundDrawables(null,null,null, null);

        tvIndicatorQl.setTextColor(getResources().getColor(R.color.text_light_gray));
        tvIndicatorQl.setCompoundDrawables(null,null,null, null);

        tvIndicatorLj.setTextColor(getResources().getColor(R.color.text_light_gray));
        tvIndicatorLj.setCompoundDrawables(null,null,null, null);

        v.setTextColor(getResources().getColor(R.color.main_color));

        v.setCompoundDrawablesWithIntrinsicBounds(null,null,null,
                    getResources().getDrawable(R.mipmap.icon_bimdeline));

    }


    /**
     * 初始化时间选择------------------
     */
    private TimeChoiceAdapter timeChoiceAdapter;
    /**
     * Builds the horizontal day strip from dateLists and scrolls it to currentTimeChoicePostion,
     * which initCalendar set to the last entry, today.
     */
    private void initTimeChoiceRv() {
        timeChoiceAdapter = new TimeChoiceAdapter(this);
        timeChoiceAdapter.setData(dateLists);
        timeChoiceAdapter.setRecItemClick(new RecyclerItemCallback<TimeChoiceEntity, TimeChoiceAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, TimeChoiceEntity model, int tag, TimeChoiceAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Clicking the day already marked does nothing, which also keeps refreshCalendar
                // from clearing the mark it has just set.
                if (currentTimeChoicePostion == position)
                    return;
                refreshCalendar(model,position);

                // Rebuilds yyyy-MM-dd from the entry: year Y with data "03.07" becomes "Y-03-07".
                selectedData = model.getYear() + "-" + model.getData().replace(".", "-");
                mPresenter.getWorkLog(mUid,mPid,selectedData,true);
            }

            @Override
            public void onItemLongClick(int position, TimeChoiceEntity model, int tag, TimeChoiceAdapter.ViewHolder holder) {
                super.onItemLongClick(position, model, tag, holder);
            }
        });

        layoutManger = new LinearLayoutManager(this);
        layoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDate.setLayoutManager(layoutManger);
        rvDate.addItemDecoration(getItemDecoration(0, 0));
        rvDate.setAdapter(timeChoiceAdapter);

        MoveToPosition(layoutManger, rvDate, currentTimeChoicePostion);
    }

    /**
     * Moves the selection mark from currentTimeChoicePostion to postion. Only the last entry is
     * today, and only then are the add and modify buttons shown; the year label is rewritten only
     * when the year changes. The new entry is marked before the old one is cleared, so equal
     * positions would leave the entry unmarked. For that reason callers skip an unchanged
     * position.
     */
    public void refreshCalendar(TimeChoiceEntity model , int postion){
        if(postion == dateLists.size() - 1){
            isToday = true;
            tvAdd.setVisibility(View.VISIBLE);
            btnModifyRecord.setVisibility(View.VISIBLE);

        }else{
            isToday = false;
            tvAdd.setVisibility(View.GONE);
            btnModifyRecord.setVisibility(View.GONE);
        }
        if(!StringUtils.equals(tvCalendar.getText().toString(),model.getYear()) ){

            tvCalendar.setText(model.getYear());

        }


        model.setSelected(true);
        timeChoiceAdapter.updateElement(model,postion);

        TimeChoiceEntity lastSelected = dateLists.get(currentTimeChoicePostion);
        lastSelected.setSelected(false);
        timeChoiceAdapter.updateElement(lastSelected,currentTimeChoicePostion);

        currentTimeChoicePostion = postion;

    }


    /**
     * Fills dateLists with dayCount + 1 entries, stepping back one day at a time from the current
     * date. Each entry is inserted at index 0, so the list ends oldest first. The first entry
     * created, today, sits at the last index and is the only one marked selected. For example,
     * dayCount 2 yields the day before yesterday, yesterday and today.
     */
    private void initCalendar(int dayCount) {
        dateLists = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i <= dayCount; i++) {
            TimeChoiceEntity dateItem = new TimeChoiceEntity();
            if (i == 0) {
                dateItem.setSelected(true);
            } else {
                dateItem.setSelected(false);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
            dateItem.setYear(calendar.get(Calendar.YEAR) + "");
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            dateItem.setWeek(getWeek(weekDay));
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Pads month and day to two digits, so month 3 and day 7 give "03.07". Calendar months
            // start at 0, hence the + 1 above.
            dateItem.setData((month < 10 ? ("0" + month) : month) + "." + (day < 10 ? ("0" + day) : day));
            dateLists.add(0, dateItem);
        }
        currentTimeChoicePostion = dateLists.size() - 1;
    }

    /**
     * The presenter's success callback. The entity is stored before the views are filled and the
     * tabs rebuilt. The indicator is reset to the first label because initReport always shows the
     * first tab.
     */
    @Override
    public void setLogData(WorkLogEntity entity) {
        needModifyData = entity;
        setDataToView(entity);
        initReport();
        freshIndicator(tvIndicatorSd);
    }

    public WorkLogEntity getWorkLogData(){
        return needModifyData;
    }

    private void setDataToView(WorkLogEntity entity){

        // The date line follows the selected date, not the entity, so "Y-03-07" is shown as
        // "Y.03.07".
        timeTv.setText(selectedData.replace("-","."));

        WorkLogEntity.DiaryData data = entity.getDiaryData();

        String emergency = "";
        // An emergency value of 0 selects the first label; any other value selects the second.
        emergency = data.getEmergency()==0?"无":"有";

        String temperatureText = "";
        // Min and max are joined as min℃—max℃ after subZeroAndDot has trimmed each number.
        temperatureText = CharUtil.subZeroAndDot((data.getMinT())) + "℃—" + CharUtil.subZeroAndDot(data.getMaxT())+"℃";


        String productText = "";
        productText = TextUtils.isEmpty(data.getProdrecord())? "暂无相关记录" : data.getProdrecord();
        // isProduct follows the same emptiness test, so an empty record both shows the placeholder
        // and blocks sharing.
        isProduct = !TextUtils.isEmpty(data.getProdrecord());



        String technicalText = "";
        technicalText = TextUtils.isEmpty(data.getTechnical())? "暂无相关记录" : data.getTechnical();

        // A null or empty picture list hides the whole image area. Otherwise the list is kept in
        // images for the viewer and loaded into the thumbnails.
        if(data.getPicture() == null || data.getPicture().size() <= 0){

            imageLayout.setVisibility(View.GONE);

        }else {
            imageLayout.setVisibility(View.VISIBLE);

            images = (ArrayList<String>) data.getPicture();

            initPicitures(data.getPicture());
        }


        emergencyTv.setText(emergency);
        setWeatherImage(data.getWeather());
        windTv.setText(data.getWind()+"级");
        temperatureTv.setText(temperatureText);
        loactionTv.setText(data.getAddress());

        productTv.setText(productText);
        technologyTv.setText(technicalText);



        recorderTv.setText("记录人："+data.getRecorduser());

    }

    /**
     * Picks the label and icon by which digit the weather string contains, checked in the order
     * "0", "2", "3", and the first match wins. A string containing both "0" and "3" therefore
     * takes the "0" branch, and a string with none of them falls to the last branch. A null string
     * throws on contains.
     */
    public void setWeatherImage(String weather){

        if(weather.contains("0")){
            weatherTv.setText("晴");
            weatherIv.setImageResource(R.mipmap.icon_sunshine);
        }else if(weather.contains("2")){
            weatherTv.setText("雨");
            weatherIv.setImageResource(R.mipmap.icon_rain);
        }else if (weather.contains("3")){
            weatherTv.setText("雪");
            weatherIv.setImageResource(R.mipmap.icon_snow);
        }else{
            weatherTv.setText("阴");
            weatherIv.setImageResource(R.mipmap.icon_cloudy);
        }

    }

    /**
     * Shows as many thumbnails as there are URLs, from one to four, and loads each through Glide
     * with a dark placeholder and a cross-fade. Unused slots are INVISIBLE rather than GONE, so
     * the shown ones keep their places in the layout. A list longer than four matches no case and
     * leaves the thumbnails as they were.
     */
    private void initPicitures(List<String> list){

        switch (list.size()){

            case 1:
                imageLog1.setVisibility(View.VISIBLE);
                imageLog2.setVisibility(View.INVISIBLE);
                imageLog3.setVisibility(View.INVISIBLE);
                imageLog4.setVisibility(View.INVISIBLE);

                Glide.with(this).load(list.get(0)).placeholder(R.color.black30).crossFade().into(imageLog1);

                break;
            case 2:
                imageLog1.setVisibility(View.VISIBLE);
                imageLog2.setVisibility(View.VISIBLE);
                imageLog3.setVisibility(View.INVISIBLE);
                imageLog4.setVisibility(View.INVISIBLE);

                Glide.with(this).load(list.get(0)).placeholder(R.color.black30).crossFade().into(imageLog1);
                Glide.with(this).load(list.get(1)).placeholder(R.color.black30).crossFade().into(imageLog2);

                break;
            case 3:
                imageLog1.setVisibility(View.VISIBLE);
                imageLog2.setVisibility(View.VISIBLE);
                imageLog3.setVisibility(View.VISIBLE);
                imageLog4.setVisibility(View.INVISIBLE);

                Glide.with(this).load(list.get(0)).placeholder(R.color.black30).crossFade().into(imageLog1);
                Glide.with(this).load(list.get(1)).placeholder(R.color.black30).crossFade().into(imageLog2);
                Glide.with(this).load(list.get(2)).placeholder(R.color.black30).crossFade().into(imageLog3);

                break;
            case 4:
                imageLog1.setVisibility(View.VISIBLE);
                imageLog2.setVisibility(View.VISIBLE);
                imageLog3.setVisibility(View.VISIBLE);
                imageLog4.setVisibility(View.VISIBLE);

                Glide.with(this).load(list.get(0)).placeholder(R.color.black30).crossFade().into(imageLog1);
                Glide.with(this).load(list.get(1)).placeholder(R.color.black30).crossFade().into(imageLog2);
                Glide.with(this).load(list.get(2)).placeholder(R.color.black30).crossFade().into(imageLog3);
                Glide.with(this).load(list.get(3)).placeholder(R.color.black30).crossFade().into(imageLog4);

                break;
        }
    }

    /**
     * Opens ShowImagesActivity with all picture URLs and the index of the tapped thumbnail. Before
     * that, for each picture up to four, the matching thumbnail's drawing cache is destroyed and
     * re-enabled, so getDrawingCache captures its current image into imagesBitmap.
     */
    private void showImages(int currentVisable){
        imagesBitmap = new ArrayList<>();

        for (int i = 0; i < images.size(); i++){

            switch (i){

                case 0:
                    imageLog1.destroyDrawingCache();
                    imageLog1.setDrawingCacheEnabled(true);
                    imagesBitmap.add(imageLog1.getDrawingCache());
                    break;
                case 1:
                    imageLog2.destroyDrawingCache();
                    imageLog2.setDrawingCacheEnabled(true);
                    imagesBitmap.add(imageLog2.getDrawingCache());
                    break;
                case 2:
                    imageLog3.destroyDrawingCache();
                    imageLog3.setDrawingCacheEnabled(true);
                    imagesBitmap.add(imageLog3.getDrawingCache());
                    break;
                case 3:
                    imageLog4.destroyDrawingCache();
                    imageLog4.setDrawingCacheEnabled(true);
                    imagesBitmap.add(imageLog4.getDrawingCache());
                    break;

            }
        }

        bundleImg.putStringArrayList("images",images);
        bundleImg.putInt("position", currentVisable);

        intent2Activity(ShowImagesActivity.class, bundleImg);

    }


    /**
     * Switches to the empty state and puts the message into its tip text.
     */
    @Override
    public void showMessage(String msg) {
        stateLayout.showEmptyView();
        stateLayout.setTipText(2, msg);
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        stateLayout.showContentView();
    }


    /**
     * Besides showing the empty state, clears the production text and isProduct, so the share
     * button cannot share an earlier day's record.
     */
    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
        isProduct = false;
        productTv.setText("");
    }

    /**
     * Each call installs a retry listener that requests the currently selected date, not today.
     * The production text and isProduct are cleared for the same reason as in showEmpty.
     */
    @Override
    public void showError() {
        stateLayout.showErrorView();
        isProduct = false;
        productTv.setText("");
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getWorkLog(mUid,mPid,selectedData,true);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }

    /**
     * Releases the share API for this activity and cancels pending requests registered under the
     * tag "workLog".
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        RxApiManager.get().cancel("workLog");
    }


    private ShareAction mShareAction;
    /**
     * Builds one ShareAction that every share reuses: a logo image with a thumbnail, the fixed
     * title and description, and shareListener as callback. The text is added only at share time,
     * from productTv.
     */
    private void initUMshare() {
        UMImage image = new UMImage(this, R.mipmap.logo);
        image.setThumb(new UMImage(this, R.mipmap.msg_info));

        image.setTitle(shareTitle);
        image.setDescription(shareContent);
        mShareAction = new ShareAction(this)
                .withExtra(image)
                .setCallback(shareListener);
    }

    /**
     * Sends content as plain text through an explicit ACTION_SEND intent to a fixed component of
     * another app. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it. If that component
     * is not installed, startActivity throws ActivityNotFoundException.
     */
    public void shareQQ(Context context, String content) {

        Intent intent2 = new Intent();
        intent2.setAction(Intent.ACTION_SEND);
        intent2.setType("text/plain");
        intent2.putExtra(Intent.EXTRA_TEXT, content);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.setComponent(new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity"));
        context.startActivity(intent2);
    }

    /**
     * Single handler for the toolbar, calendar label, modify button, thumbnails, tab labels, share
     * button and the share dialog's buttons. Screens are started with request code 101, which
     * onActivityResult checks.
     */
    @Override
    public void onClick(View v) {
        Intent intent ;
        Bundle bundle;
        switch (v.getId()){
            case R.id.toolbar_tv_right:
                intent = new Intent(WorkLogActivity.this,SubmitWorkLogActivity.class);
                bundle = new Bundle();
                bundle.putDouble("lat",lat);
                bundle.putDouble("lng",lng);
                bundle.putString("pid",mPid);
                bundle.putInt("tag",0);
                intent.putExtras(bundle);
                // tag 0 opens the submit screen without data; the modify branch below uses tag 1
                // and passes needModifyData.
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_data_work_log_title:
                intent = new Intent(WorkLogActivity.this, CalendarActivity.class);
                bundle = new Bundle();
                // startTime is sent as seconds at the start day's midnight, and selectedData as
                // yyyy-MM-dd.
                bundle.putLong("startTime",startTime);
                bundle.putString("selectedTime",selectedData);
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
                break;
            case R.id.btn_modify_record:
                // Only a stored userAuth of exactly 4 may edit; any other value shows a toast and
                // stops here.
                if(PmApplication.getSpUtils().getInt("userAuth") != 4){
                    ToastUtils.showShortToast("您没有修改权限！");
                    return;
                }
                intent = new Intent(WorkLogActivity.this,SubmitWorkLogActivity.class);
                bundle = new Bundle();
                bundle.putDouble("lat",lat);
                bundle.putDouble("lng",lng);
                bundle.putString("pid",mPid);
                bundle.putInt("tag",1);
                bundle.putSerializable("data", needModifyData);
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
                break;

            case R.id.image_log1:
                showImages(0);
                break;
            case R.id.image_log2:
                showImages(1);
                break;
            case R.id.image_log3:
                showImages(2);
                break;
            case R.id.image_log4:
                showImages(3);
                break;
            // Each tab label first updates the indicator and then shows its fragment under the
            // same tag used in initReport: "sd", "ql" or "lj".
            case R.id.tv_indicator_sd:
                freshIndicator(tvIndicatorSd);
                showFragment(tunnelsFragment, "sd");
                break;
            case R.id.tv_indicator_ql:
                freshIndicator(tvIndicatorQl);
                showFragment(bridgesFragment, "ql");
                break;
            case R.id.tv_indicator_lj:
                freshIndicator(tvIndicatorLj);
                showFragment(subgradesFragment, "lj");
                break;

            case R.id.rl_share:

                setPermision();

                break;

            // Shares the production text through the prepared ShareAction; shareListener dismisses
            // the dialog when a result arrives.
            case R.id.share_wx:

                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText(productTv.getText().toString())
                        .share();

                break;

            case R.id.share_qq:

                shareQQ(this,productTv.getText().toString());

                // The trimmed record is also put on the clipboard.
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(productTv.getText().toString().trim());

                break;

            case R.id.cancle_btn:
                shareDialog.dismiss();
                break;
        }
    }


    /**
     * Handles the two result codes for request 101 and then always forwards the result to the
     * share API, so share results reach it. Result 102 reloads todayText, not the selected date,
     * and leaves the strip selection where it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101 && resultCode == 102) {
            mPresenter.getWorkLog( mUid,mPid,todayText,true);
        }
        // Result 11110 carries the calendar choice as a year, a 0-based month and a day, so data
        // must be non-null here.
        if (requestCode == 101 && resultCode == 11110) {
            int choiceYear = data.getIntExtra("year", 0);
            int choiceMonth = data.getIntExtra("month", 0);
            int choiceDay = data.getIntExtra("day", 0);

            // The month is 0-based, so values below 9 become "01" to "09": month 8 gives "09",
            // month 9 gives "10", and day 5 gives "05".
            String realMonth = choiceMonth < 9 ? "0" + (choiceMonth + 1) : (choiceMonth + 1) + "";
            String realDay = choiceDay < 10 ? "0" + choiceDay : choiceDay + "";
            String dateyy_mm_dd = choiceYear + "-" + realMonth + "-" + realDay;

            // Choosing the date already selected does nothing, which also keeps refreshCalendar
            // from clearing the current mark.
            if(StringUtils.equals(selectedData, dateyy_mm_dd))
                return;

            selectedData = dateyy_mm_dd;
            long time = TimeUtils.string2Millis(selectedData, "yyyy-MM-dd");
            // Whole days from the start midnight to the chosen midnight. Because dateLists begins
            // at the start day, this is the chosen day's index; for example, two days after the
            // start gives index 2. A date before the start day or after today has no entry, and
            // get throws.
            int dayCount = (int) ((time - startTime * 1000) / (1000 * 60 * 60 * 24));


            TimeChoiceEntity model = dateLists.get(dayCount);
            model.setSelected(true);
            refreshCalendar(model,dayCount);
            MoveToPosition(layoutManger, rvDate, dayCount);

            // This request passes false where the other getWorkLog calls pass true.
            mPresenter.getWorkLog(mUid,mPid,selectedData,false);
        }

        // Logs every result, whether handled or not.
        LogUtils.e("回调 : "  + ",   requestCode = " + requestCode + ",    resultCode = " + resultCode );

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Requests the listed permissions through the base activity and decides what to show only when
     * they are granted. With no production record, a centered custom toast appears and the dialog
     * is not opened; otherwise the share dialog opens. A denial does nothing.
     */
    private void setPermision(){
        ArrayList<String> permissionsList = new ArrayList<String>();

        permissionsList.add("android.permission.SYSTEM_ALERT_WINDOW");
        permissionsList.add("android.permission.GET_ACCOUNTS");
        permissionsList.add("android.permission.WRITE_APN_SETTINGS");
        permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionsList.add("android.permission.ACCESS_FINE_LOCATION");
        permissionsList.add("android.permission.READ_LOGS");
        permissionsList.add("android.permission.READ_PHONE_STATE");
        permissionsList.add("android.permission.READ_EXTERNAL_STORAGE");

        permissionsList.add("android.permission.SET_DEBUG_APP");
        requestPermission(permissionsList, true, new PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {

                if(!isProduct){
                    Toast toast=Toast.makeText(WorkLogActivity.this,"",Toast.LENGTH_SHORT);
                    View view=LayoutInflater.from(WorkLogActivity.this).inflate(R.layout.layout_toast_show,null);
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }

                showShareDialog();
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }


    /// 分享
    public void showShareDialog(){
        // Builds a new dialog on each call and keeps it in shareDialog, which the cancel button
        // and shareListener dismiss. Three options are hidden, leaving the share_qq row and the
        // cancel button visible, and all their clicks go to onClick.
        View popupView = getLayoutInflater().inflate(
                R.layout.share_dialog_layout, null);
        shareDialog = new Dialog(this,
                R.style.Theme_Light_NoTitle_Dialog);

        LinearLayout shareWx = (LinearLayout) popupView.findViewById(R.id.share_wx);
        LinearLayout shareFriends = (LinearLayout) popupView.findViewById(R.id.share_circle);
        LinearLayout shareQq = (LinearLayout) popupView.findViewById(R.id.share_qq);
        LinearLayout shareZone = (LinearLayout) popupView.findViewById(R.id.share_zone);
        TextView cancle = (TextView) popupView.findViewById(R.id.cancle_btn);



        shareWx.setVisibility(View.GONE);
        shareFriends.setVisibility(View.GONE);
        shareZone.setVisibility(View.GONE);

        shareWx.setOnClickListener(this);
        shareFriends.setOnClickListener(this);
        shareQq.setOnClickListener(this);
        shareZone.setOnClickListener(this);
        cancle.setOnClickListener(this);

        shareDialog.setContentView(popupView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // y is set to the display height and width to match parent, which places the dialog along
        // the bottom of the screen with the rising animation.
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        shareDialog.onWindowAttributesChanged(lp);

        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    /**
     * Only onResult acts, dismissing the share dialog if it is still open; start, error and cancel
     * change nothing on screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            if(shareDialog!=null && shareDialog.isShowing()){
                shareDialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(t!=null){
                t.getMessage();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    /**
     * 获取星期
     *
     * @param week int
     * @return String
     */
    private String getWeek(int week) {
        // Maps Calendar.DAY_OF_WEEK values, where Sunday is 1 and Saturday 7, to the week labels;
        // any other value gives an empty string.
        switch (week) {
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
        }
        return "";
    }

}
