/*
 * Lets a user fill in one daily work log, either a new one or one passed in the intent for
 * editing, and hands it to SubmitPresenter for upload. initView reads the coordinates, mode and
 * project id from the intent and sets up the photo grid. In edit mode it also fills every field
 * and the record list from a WorkLogEntity; in add mode it starts a weather refresh. That refresh
 * reverse-geocodes the coordinates with AMap and passes a forecast query to the presenter, and
 * setWeather and stopWeatherRefresh are the view callbacks for its outcome. Progress records come
 * back from ProgressReportActivity through onActivityResult, which keeps recordData and cidList
 * index-aligned, and submitLog splits them by type before calling submitLog or modifyLog.
 */
package com.zenvevel.projectmanager.activitys.worklog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.setting.adapter.OpinitonAdapter;
import com.zenvevel.projectmanager.activitys.setting.entity.ImageEntity;
import com.zenvevel.projectmanager.activitys.worklog.adapter.ReportRecordAdapter;
import com.zenvevel.projectmanager.activitys.worklog.entity.LuJiEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsFloatEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.QiaoLiangEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportRecordEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.activitys.worklog.presenter.SubmitPresenter;
import com.zenvevel.projectmanager.activitys.worklog.view.SubmitView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.ScrollLinearLayoutManager;
import com.zenvevel.projectmanager.myView.charts.MyUtils;
import com.zenvevel.projectmanager.myView.decoration.GridSpacingItemDecoration;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SubmitWorkLogActivity extends BaseActivity<SubmitView, SubmitPresenter> implements SubmitView {

    /**
     * Request code for ProgressReportActivity, used both when adding a record (progressReport) and
     * when editing one from the record list. onActivityResult tells the two apart by the returned
     * tag, not by this code.
     */
    public static final int REQUEST_CODE1 = 0;//请求码
    /**
     * Request code for the image picker started in choosePhoto.
     */
    private static final int REQUEST_CODE = 1003;

    /**
     * These views are package-private because SubmitWorkLogActivity$$ViewInjector, in the same
     * package, assigns them directly by id.
     */
    @InjectView(R.id.tv_data_work_log_content)
    TextView logTime;
    @InjectView(R.id.iv_weather_work_log)
    ImageView ivWeather;
    @InjectView(R.id.tv_weather_work_log)
    TextView weather;
    @InjectView(R.id.tv_location_work_log)
    TextView tvLocation;
    @InjectView(R.id.tv_wind_work_log)
    TextView wind;
    @InjectView(R.id.tv_tem_work_log)
    TextView temperature;
    @InjectView(R.id.iv_updata_work_log)
    ImageView updataWeather;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;
    @InjectView(R.id.radio_button_left)//否，默认值
            RadioButton rbSafeNo;
    @InjectView(R.id.radio_button_right)
    RadioButton rbSafeYes;
    @InjectView(R.id.produce_log)
    EditText produceLog;
    @InjectView(R.id.technology_log)
    EditText echnologyLog;
    /**
     * Photo grid. submitLog passes this view itself to the presenter, not the datas list.
     */
    @InjectView(R.id.image_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.state_layout)
    StateLayout mStateLayout;
    @InjectView(R.id.submit_btn)
    Button submitBtn;
    @InjectView(R.id.btn_continue_report)
    TextView btnReport;
    @InjectView(R.id.rv_report_record)
    RecyclerView reportRecordRecyclerView;

    private static final String TAG = "SubmitWorkLogActivity";
    /**
     * Adapter for the photo grid. Its items mirror datas, including the trailing add slot.
     */
    private OpinitonAdapter adapter;
    /**
     * Besides choosing submitLog or modifyLog, this mode picks the submit button text and the
     * success toast text.
     */
    private int tagAddModify = 0;//0代表新增，1代表修改

    /**
     * Photo paths shown in the grid, followed by the marker "addImage" as the last entry while
     * fewer than four photos are chosen. choosePhoto and onActivityResult both rely on that last
     * slot.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Progress records shown in reportRecordRecyclerView. Position i here matches position i in
     * cidList.
     */
    private List<ReportRecordEntity> recordData = new ArrayList<>();
    /**
     * Index waiting for delete confirmation, or -1 when none is pending. It is set by a tag 0
     * click in the record list and cleared in dialogSure.
     */
    private int deletePosition = -1;
    /**
     * Index of the record being edited in ProgressReportActivity. onActivityResult replaces the
     * entry at this index when the result carries tag 1.
     */
    private int modifyPosition = -1;
    private String mPid = "";
    /**
     * Either 0 or 1, kept in step with the radio group: the left button gives 0 and any other
     * choice gives 1.
     */
    private int safeFlag = 0;
    /**
     * Server id of the log being edited, -1 until known. modifyLog is only sent once this is set.
     */
    private int id = -1;
    private WorkLogEntity needModifyData = null;
    /**
     * Temperatures kept as text, taken either from the forecast (night temperature as min, day as
     * max) or from the stored log.
     */
    private String minTem;
    private String maxTem;
    /**
     * cid values of the records already in recordData. They are sent as "cid_list" when adding a
     * new record.
     */
    private ArrayList<Integer> cidList = new ArrayList<>();
    /**
     * Coordinates from the intent, used by every reverse geocode in updateWeather.
     */
    private double lat;
    private double lng;
    /**
     * A value from "0" to "3", set only by setWeatherImage. Its order matches the array in
     * initView, so a stored index maps back to the same weather.
     */
    private String weatherIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_work_log;
    }

    /**
     * Returns the log date as yyyy-MM-dd: the day of d if d is after today's noon, otherwise the
     * day before. Noon is built from the current day, not from d, so the split only fits a d on
     * today. For example, 14:30 gives today's date, while 09:00 or exactly 12:00:00.000 gives
     * yesterday's date, because the test is strictly greater than zero.
     */
    private String getJudgTime(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date noon = calendar.getTime();
        long millis = TimeUtils.date2Millis(d);
        long noonMillis = TimeUtils.date2Millis(noon);
        long dif = millis - noonMillis;
        String time = "";
        if (dif > 0) {//12点以后不能填写前一天的日志
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            time = sdf.format(d);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            // Calendar.add rolls the month and year as needed, so the first of a month yields the
            // last day of the previous month.
            c.add(Calendar.DATE, -1);

            time = sdf.format(c.getTime());
        }
        return time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("新增");
        updataWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateWeather();
            }
        });
        lat = getIntent().getExtras().getDouble("lat");
        lng = getIntent().getExtras().getDouble("lng");
        tagAddModify = getIntent().getExtras().getInt("tag", 0);//0代表新增，1代表修改
        mPid = getIntent().getExtras().getString("pid");
        logTime.setText(getJudgTime(new Date()));//处理日期条目
        initSelectedImg();
        if (tagAddModify == 1) {
            // The "id" extra is only a fallback. When "data" is present, the id from its diary
            // data replaces it.
            id = getIntent().getExtras().getInt("id", -1);
            needModifyData = (WorkLogEntity) getIntent().getExtras().getSerializable("data");
            if (needModifyData != null) {
                // The stored weather is an index into this array, in the same order as the indexes
                // setWeatherImage assigns. Passing s[index] back through setWeatherImage therefore
                // restores the same icon, text and weatherIndex. parseInt expects "0" to "3".
                String[] s = new String[]{"晴", "阴", "雨", "雪"};
                WorkLogEntity.DiaryData data = needModifyData.getDiaryData();
                id = data.getId();//将id传递，提交到服务器
                minTem = data.getMinT();
                maxTem = data.getMaxT();
                setWeatherImage(s[Integer.parseInt(data.getWeather())]);
                wind.setText(data.getWind() + "级");
                temperature.setText(minTem + "℃—" + maxTem + "℃");
                tvLocation.setText(data.getAddress());
                // The radio button is set before initRadioGroup attaches its listener, so safeFlag
                // has to be set by hand for the yes case. The no case keeps the default 0.
                if (data.getEmergency() == 0) {
                    rbSafeNo.setChecked(true);
                } else {
                    rbSafeYes.setChecked(true);
                    safeFlag = 1;
                }
                String prodrecord = TextUtils.isEmpty(data.getProdrecord()) ? "" : data.getProdrecord();
                produceLog.setText(prodrecord);
                String technical = TextUtils.isEmpty(data.getTechnical()) ? "" : data.getTechnical();
                echnologyLog.setText(technical);
                // Each stored record becomes a ReportRecordEntity of type 1, 2 or 3, appended in
                // the order sd, ql, lj. Its cid is appended to cidList at the same time, so both
                // lists keep matching indexes.
                List<WorkLogEntity.SuiDao> suiDao = needModifyData.getSd();
                if (suiDao != null && suiDao.size() > 0) {
                    for (int i = 0; i < suiDao.size(); i++) {
                        cidList.add(suiDao.get(i).getCid());
                        ReportRecordEntity e = new ReportRecordEntity();
                        e.setType(1);
                        e.setName(suiDao.get(i).getName());
                        e.setDirection(suiDao.get(i).getDirection());
                        // The SuiDao object is stored as is, while ql and lj entries are copied
                        // into QiaoLiangEntity and LuJiEntity below.
                        e.setSuidao(suiDao.get(i));
                        recordData.add(e);
                    }
                }
                List<WorkLogEntity.QiaoLiang> qiaoLiang = needModifyData.getQl();
                if (qiaoLiang != null && qiaoLiang.size() > 0) {
                    for (int j = 0; j < qiaoLiang.size(); j++) {
                        cidList.add(qiaoLiang.get(j).getCid());
                        ReportRecordEntity e = new ReportRecordEntity();
                        QiaoLiangEntity q = new QiaoLiangEntity();
                        e.setType(2);
                        e.setName(qiaoLiang.get(j).getName());
                        e.setDirection(qiaoLiang.get(j).getDirection());
                        q.setCid(qiaoLiang.get(j).getCid());
                        q.setZj(qiaoLiang.get(j).getZj());
                        q.setCt(qiaoLiang.get(j).getCt());
                        q.setDz(qiaoLiang.get(j).getDz());
                        q.setGl(qiaoLiang.get(j).getGl());
                        q.setJl(qiaoLiang.get(j).getJl());
                        // The pz list is reused, not copied, so the rewrite below also changes the
                        // objects held by needModifyData.
                        List<PartsFloatEntity> pz = qiaoLiang.get(j).getPz();
                        if (pz.size() > 0) {
                            for (int i = 0; i < pz.size(); i++) {
                                // Converts the stored number to the editing form by dropping the
                                // first two characters and the two characters after the first
                                // dash. For example, "AB12-CD34" gives str1 "12" and str2 "34",
                                // and becomes "12-34". This expects a dash at position two or
                                // later, with at least two characters after it.
                                String bh = pz.get(i).getBhdata();
                                if (!TextUtils.isEmpty(bh)) {
                                    int location = bh.indexOf("-");
                                    String str1 = bh.substring(2, location);
                                    String str2 = bh.substring(location + 3);
                                    pz.get(i).setBhdata(str1 + "-" + str2);
                                }
                            }
                        }
                        q.setPz(pz);
                        e.setQiaoliang(q);
                        recordData.add(e);
                    }
                }
                List<WorkLogEntity.LuJi> luji = needModifyData.getLj();
                if (luji != null && luji.size() > 0) {
                    for (int k = 0; k < luji.size(); k++) {
                        cidList.add(luji.get(k).getCid());
                        ReportRecordEntity e = new ReportRecordEntity();
                        LuJiEntity l = new LuJiEntity();
                        e.setType(3);
                        e.setName(luji.get(k).getName());
                        e.setDirection(luji.get(k).getDirection());
                        l.setCid(luji.get(k).getCid());
                        // Same rewrite as for pz, applied to both the tf and wf lists.
                        List<PartsFloatEntity> tf = luji.get(k).getTf();
                        if (tf.size() > 0) {
                            for (int i = 0; i < tf.size(); i++) {
                                String bh = tf.get(i).getBhdata();
                                if (!TextUtils.isEmpty(bh)) {
                                    int location = bh.indexOf("-");
                                    String str1 = bh.substring(2, location);
                                    String str2 = bh.substring(location + 3);
                                    tf.get(i).setBhdata(str1 + "-" + str2);
                                }
                            }
                        }
                        l.setTf(tf);
                        List<PartsFloatEntity> wf = luji.get(k).getWf();
                        if (wf.size() > 0) {
                            for (int i = 0; i < wf.size(); i++) {
                                String bh = wf.get(i).getBhdata();
                                if (!TextUtils.isEmpty(bh)) {
                                    int location = bh.indexOf("-");
                                    String str1 = bh.substring(2, location);
                                    String str2 = bh.substring(location + 3);
                                    wf.get(i).setBhdata(str1 + "-" + str2);
                                }
                            }
                        }
                        l.setWf(wf);
                        e.setLuji(l);
                        recordData.add(e);
                    }
                }


                //获取图片
                List<String> pictures = data.getPicture();
                // With four photos no add slot is appended, which keeps choosePhoto capped at
                // four. From here on, datas refers to the entity's own list. If pictures is null
                // or empty, datas keeps the single "addImage" from initSelectedImg.
                if (pictures != null && pictures.size() > 0) {
                    if (pictures.size() < 4) {
                        pictures.add("addImage");
                    }
                    datas = pictures;
                    adapter.setData(wrapImageModle(datas));
                }
            }

            submitBtn.setText("确认修改");
        } else {
            // Only add mode fetches the weather on open. Edit mode shows the stored values until
            // the user taps refresh.
            updateWeather();
        }
        Log.i("tag", "初始化修改完毕*****");

        initRadioGroup();

        // Created after the edit branch, so it starts with the restored records.
        recordAdapter = new ReportRecordAdapter(SubmitWorkLogActivity.this);
        recordAdapter.setDatas(recordData);

        recordAdapter.setRecItemClick(new RecyclerItemCallback() {
            @Override
            public void onItemClick(int position, Object model, int tag, Object holder) {
                // tag 1 opens ProgressReportActivity in edit mode with this record's data. tag 0
                // only asks for confirmation; the deletion itself waits for dialogSure.
                if (tag == 1) {
                    modifyPosition = position;
                    Intent intent = new Intent(SubmitWorkLogActivity.this, ProgressReportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", mPid);
                    bundle.putInt("tag", 1);
                    bundle.putString("name", recordData.get(position).getName());
                    bundle.putInt("type", recordData.get(position).getType());
                    bundle.putInt("direction", recordData.get(position).getDirection());
                    // Only the object matching the record's type is set, so the other two of these
                    // extras are normally null.
                    bundle.putSerializable("sd", recordData.get(position).getSuidao());
                    bundle.putSerializable("ql", recordData.get(position).getQiaoliang());
                    bundle.putSerializable("lj", recordData.get(position).getLuji());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE1);
                    Log.i("tag", "修改" + position + "项");
                } else if (tag == 0) {
                    deletePosition = position;
                    confirmDialog("提示", "确定要删除吗？");
                }
            }
        });
        reportRecordRecyclerView.setLayoutManager(new ScrollLinearLayoutManager(SubmitWorkLogActivity.this));
        reportRecordRecyclerView.setAdapter(recordAdapter);
    }

    @Override
    protected void dialogSure() {
        super.dialogSure();
        if (deletePosition != -1) {
            cidList.remove(deletePosition);
            recordAdapter.removeElement(deletePosition);
            recordData.remove(deletePosition);
            changeBtnText();
            recordAdapter.setDatas(recordData);
            deletePosition = -1;
        }
    }

    @Override
    protected SubmitPresenter initPresenter() {
        return new SubmitPresenter();
    }


    /**
     * The left button maps to 0; every other checked id, including the right button, maps to 1.
     */
    private void initRadioGroup() {
        // 设置监听事件
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_button_left) {
                    safeFlag = 0;
                } else {
                    safeFlag = 1;
                }

            }
        });
    }

    /**
     * Built once on the first successful reverse geocode and reused on every later refresh, so the
     * forecast keeps using the first city found.
     */
    WeatherSearchQuery mquery = null;
    WeatherSearch mweathersearch = null;

    /**
     * Starts the spinner, then reverse-geocodes lat and lng as GPS coordinates with a search
     * radius of 200. On success it shows the city and hands the forecast query and search object
     * to the presenter. The spinner keeps turning until stopWeatherRefresh clears it.
     */
    public void updateWeather() {
        // The rotation is loaded once from the application context and reused on later refreshes.
        if (rotate != null) {
            updataWeather.startAnimation(rotate);
        } else {
            rotate = AnimationUtils.loadAnimation(PmApplication.getmContext(), R.anim.rotate_anim);
            updataWeather.setAnimation(rotate);
            updataWeather.startAnimation(rotate);
        }
        GeocodeSearch geocoderSearch = new GeocodeSearch(SubmitWorkLogActivity.this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // 1000 is the only result code handled. The weather query below is built from the
                // full city name, not the shortened label.
                if (i == 1000) {
                    String city = regeocodeResult.getRegeocodeAddress().getCity();
                    // Shows the first two characters of the city name. A shorter name is shown whole.
                    tvLocation.setText(city.length() > 2 ? city.substring(0, 2) : city);
                    if (mquery == null) {
                        mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_FORECAST);
                        mweathersearch = new WeatherSearch(PmApplication.getmContext());
                    }
                    mPresenter.updataWeather(mquery, mweathersearch);
                }
            }
        });
        //三个参数，第一个代表经纬度，第二个代表范围，第三个代表是GPS坐标系
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lng), 200, GeocodeSearch.GPS);
        // This call is asynchronous; the listener above runs later with the result.
        geocoderSearch.getFromLocationAsyn(query);
    }

    private ReportRecordAdapter recordAdapter;

    /**
     * Only users whose stored userAuth equals 4 may submit; anyone else gets a toast and nothing
     * is sent. The address sent is whatever the label shows: two characters after a refresh, or
     * the stored address in edit mode before one.
     */
    public void submitLog(View v) {
        if (PmApplication.getSpUtils().getInt("userAuth") != 4) {
            ToastUtils.showShortToast("您没有上报权限！");
            return;
        }
        String address = tvLocation.getText().toString();
        String windStr = wind.getText().toString();
        String prodrecord = produceLog.getText().toString();
        String technical = echnologyLog.getText().toString();
        String tel = mSPUtils.getString("userTel");

        List<WorkLogEntity.SuiDao> suiDao = new ArrayList<>();
        List<QiaoLiangEntity> qiaoLiang = new ArrayList<>();
        List<LuJiEntity> luji = new ArrayList<>();
        // Splits records by type: types 2 and 3 get their own lists, and every other type,
        // including 1 and the 4 that onActivityResult can store, goes to suiDao.
        if (recordData.size() > 0) {
            for (int i = 0; i < recordData.size(); i++) {
                switch (recordData.get(i).getType()) {
                    case 2:
                        qiaoLiang.add(recordData.get(i).getQiaoliang());
                        break;
                    case 3:
                        luji.add(recordData.get(i).getLuji());
                        break;
                    default:
                        suiDao.add(recordData.get(i).getSuidao());
                        break;
                }
            }
        }
        if (tagAddModify == 0) {//新增
            mPresenter.submitLog(mUid, mPid, weatherIndex, windStr, minTem, maxTem,
                    safeFlag, prodrecord, technical, mRecyclerView, tel, suiDao, qiaoLiang, luji, address);
        } else {
            // In edit mode with no known id, the tap sends nothing.
            if (id != -1) {//修改
                mPresenter.modifyLog(mUid, mPid, weatherIndex, windStr, minTem, maxTem,
                        safeFlag, prodrecord, technical, mRecyclerView, tel, suiDao, qiaoLiang, luji, id, address);
            }
        }
    }

    @Override
    public void submitSuccess(Object s) {
        Toast toast = new Toast(SubmitWorkLogActivity.this);
        LayoutInflater inflater = LayoutInflater.from(SubmitWorkLogActivity.this);
        View toastView = inflater.inflate(R.layout.layout_login_toast, null);
        TextView tip = (TextView) toastView.findViewById(R.id.tv_tip_toast);
        if (tagAddModify == 0) {
            tip.setText("上报成功");
        } else {
            tip.setText("修改成功");
        }
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("tip", "success");
                setResult(102, intent);
                finish();
            }
        }, 1500);
    }

    @Override
    public void showMessage(String s) {
        showToastMeassge(s);
    }

    @Override
    public void setWeather(LocalDayWeatherForecast w) {
        setWeatherImage(w.getDayWeather());

        wind.setText(w.getDayWindDirection() + "风" + w.getDayWindPower() + "级");

        minTem = w.getNightTemp();
        maxTem = w.getDayTemp();
        temperature.setText(minTem + "℃—" + maxTem + "℃");
    }

    /**
     * Tests the text for the characters of indexes 0, 2 and 3 in that order, and falls back to
     * index 1 with the cloudy icon when none match. So text containing both the index-2 and
     * index-3 characters gets index 2.
     */
    public void setWeatherImage(String weatherType) {
        if (weatherType.contains("晴")) {
            weather.setText("晴");
            weatherIndex = "0";
            ivWeather.setImageResource(R.mipmap.icon_sunshine);
        } else if (weatherType.contains("雨")) {
            weather.setText("雨");
            weatherIndex = "2";
            ivWeather.setImageResource(R.mipmap.icon_rain);
        } else if (weatherType.contains("雪")) {
            weather.setText("雪");
            weatherIndex = "3";
            ivWeather.setImageResource(R.mipmap.icon_snow);
        } else {
            weather.setText("阴");
            weatherIndex = "1";
            ivWeather.setImageResource(R.mipmap.icon_cloudy);
        }
    }

    /**
     * Shared spinner animation, created on first use by updateWeather.
     */
    Animation rotate = null;

    @Override
    public void stopWeatherRefresh() {
        updataWeather.clearAnimation();
    }

    @Override
    public void showLoading() {
        mStateLayout.showLoadingView();
        submitBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        mStateLayout.showContentView();
        submitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        mStateLayout.showEmptyView();
        submitBtn.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        mStateLayout.showErrorView();
        submitBtn.setVisibility(View.GONE);
    }

    @Override
    public void showNoNet() {
        mStateLayout.showNoNetworkView();
        submitBtn.setVisibility(View.GONE);
    }

    /**
     * Picker thumbnails are loaded through Glide with the application context rather than the
     * activity.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    };

    /**
     * Sets up a four-column grid with 10 dp spacing, where datas starts as the single "addImage"
     * slot. An item click with tag 0 opens the picker. Tag 1 removes that photo from datas and
     * from the adapter at the same position, then restores the add slot if needed.
     */
    private void initSelectedImg() {
        adapter = new OpinitonAdapter(SubmitWorkLogActivity.this);

        mRecyclerView.setLayoutManager(new GridLayoutManager(SubmitWorkLogActivity.this, 4));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, MyUtils.dip2px(SubmitWorkLogActivity.this, 10), true));
        datas.add("addImage");
        adapter.setData(wrapImageModle(datas));
        adapter.setRecItemClick(new RecyclerItemCallback<ImageEntity, OpinitonAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ImageEntity model, int tag, OpinitonAdapter.ViewHolder holder) {
                if (tag == 0) {
                    choosePhoto();
                } else if (tag == 1) {
                    datas.remove(position);
                    adapter.removeElement(position);
                    changStatus();
                }
            }
        });
    }

    /**
     * After a removal, appends an add slot to both the adapter and datas when none remains. For
     * example, with four photos and no slot, removing one leaves three photos plus "addImage".
     */
    private void changStatus() {
        List<ImageEntity> items = adapter.getDataSource();
        boolean isAddExist = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isAddEnable()) {
                isAddExist = true;
                break;
            }
        }
        if (isAddExist == false) {
            adapter.addElement(new ImageEntity(true, "addImage"));
            datas.add("addImage");
        }

    }

    /**
     * Opens the multi-select picker with camera support. maxNum is 5 minus datas.size(), and datas
     * holds the add slot while it is shown, so the total stays at four. For example, two photos
     * plus the slot make 3, which allows 2 more.
     */
    private void choosePhoto() {
        // 自由配置选项
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(true)
                //按钮的背景颜色
                .btnBgColor(Color.TRANSPARENT)
                .titleBgColor(ContextCompat.getColor(SubmitWorkLogActivity.this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(SubmitWorkLogActivity.this, R.color.main_color))
                // 返回图标ResId
                .backResId(R.mipmap.btn_back)
                .title("请选择图片")
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(5 - datas.size())
                .build();
        // 跳转到图片选择器
        ImgSelActivity.startActivity(SubmitWorkLogActivity.this, config, REQUEST_CODE);
    }


    /**
     * Turns paths into grid items. Only the exact marker "addImage" becomes an add item; every
     * other string is a photo.
     */
    private List<ImageEntity> wrapImageModle(List<String> datas) {
        List<ImageEntity> data = new ArrayList<>();
        for (String e : datas) {
            if (e.equals("addImage")) {
                data.add(new ImageEntity(true, e));
            } else {
                data.add(new ImageEntity(false, e));
            }
        }
        return data;
    }

    /**
     * Opens ProgressReportActivity in add mode (tag 0) with the cids already recorded.
     */
    public void progressReport(View v) {
        Intent intent = new Intent(SubmitWorkLogActivity.this, ProgressReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("pid", mPid);
        bundle.putInt("tag", 0);
        bundle.putIntegerArrayList("cid_list", cidList);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && intent != null) {
            ArrayList<String> images = intent.getStringArrayListExtra("result");
            // Drops the last entry, which is the add slot while fewer than four photos exist, then
            // re-adds the slot if the total is still under four. For example, one photo plus the
            // slot, with two picked, gives three photos and a new slot.
            datas.remove(datas.size() - 1);
            datas.addAll(images);
            if (datas.size() < 4) {
                datas.add("addImage");
            }
            adapter.setData(wrapImageModle(datas));
        }

        // A type of -1 means no record came back, and nothing changes. Type 4 is stored the same
        // way as type 1.
        if (requestCode == REQUEST_CODE1 && resultCode == ProgressReportActivity.RESULT_CODE) {
            int type = intent.getExtras().getInt("type", -1);
            int tag = intent.getExtras().getInt("tag");
            int cid = intent.getExtras().getInt("cid");
            if (type != -1) {
                ReportRecordEntity e = new ReportRecordEntity();
                switch (type) {
                    case 1:
                        e.setSuidao((WorkLogEntity.SuiDao) intent.getExtras().getSerializable("suidao"));
                        break;
                    case 2:
                        e.setQiaoliang((QiaoLiangEntity) intent.getExtras().getSerializable("qiaoliang"));
                        break;
                    case 3:
                        e.setLuji((LuJiEntity) intent.getExtras().getSerializable("luji"));
                        break;
                    case 4:
                        e.setSuidao((WorkLogEntity.SuiDao) intent.getExtras().getSerializable("suidao"));
                        break;
                    default:
                        break;
                }
                e.setName(intent.getExtras().getString("name"));
                // The default of 2 never applies here, since type was already found present above.
                e.setType(intent.getExtras().getInt("type", 2));
                e.setDirection(intent.getExtras().getInt("direction", 0));
                // An edit (tag 1) replaces the entry at modifyPosition and leaves cidList as is.
                // An add appends the record and its cid together, keeping both lists
                // index-aligned.
                if (tag == 1) {
                    recordData.remove(modifyPosition);
                    recordData.add(modifyPosition, e);
                } else {
                    recordData.add(e);
                    cidList.add(cid);
                }

                recordAdapter.setDatas(recordData);
                changeBtnText();
            }
        }
    }

    private void changeBtnText() {
        int size = recordData.size();
    }

    @Override
    protected void onDestroy() {
        // Cancels whatever RxApiManager tracks under the "submitLog" key.
        super.onDestroy();
        RxApiManager.get().cancel("submitLog");
    }
}
