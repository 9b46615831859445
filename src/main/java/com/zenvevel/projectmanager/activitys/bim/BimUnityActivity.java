/*
 * Shows a Unity player full screen and, on demand, a dialog with a grid of progress data for one
 * project unit over a date range. getLayoutId reads the unit (cid, type), pid and an optional unit
 * list from the intent extras, and builds ORDER, which AndroidExcuteCommand sends to Unity.
 * Opening the dialog creates a fresh adapter and inflates new views. Each filter change (day or
 * all, either date, unit) asks the presenter for data, and the reply arrives in setBimUnityData,
 * which rebuilds the line picker lists and the grid. Lifecycle, memory, focus and input events are
 * passed on to the Unity player.
 */
package com.zenvevel.projectmanager.activitys.bim;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.adapter.BimUnityAdapter;
import com.zenvevel.projectmanager.activitys.bim.entity.BimUnityEntity;
import com.zenvevel.projectmanager.activitys.bim.presenter.BimUnityPresenter;
import com.zenvevel.projectmanager.activitys.bim.view.BimUnityView;
import com.zenvevel.projectmanager.activitys.homepage.entity.UnitProjectListEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BimUnityActivity extends BaseActivity<BimUnityView, BimUnityPresenter>
        implements BimUnityView, View.OnClickListener {

    private FrameLayout frameUnity;
    private BaseUnityPlayer mUnityPlayer;
    private ImageView ivUnityBack;
    private ImageView ivDialog;
    private ImageView arrow1;
    private ImageView arrow2;

    /**
     * Set once back has been handled in onKeyDown, so the key-up that follows is swallowed and
     * never injected into Unity.
     */
    private boolean isKeyBack = false;
    /**
     * Comma-joined text that AndroidExcuteCommand sends to Unity; built once in getLayoutId.
     */
    private String ORDER = "";
    private String pid = "";
    /**
     * Current dimension, flagDay or flagAll; it stays empty until clickFlag first runs when the
     * dialog opens.
     */
    private String flag = "";

    private String flagDay = "day";
    private String flagAll = "all";

    /**
     * cid is the unit id sent with every request; the unit picker replaces it. type is fixed at
     * start, and the value 1 turns on the line picker and the per-line lists.
     */
    private int cid = 0;
    private int type = 0;
    /**
     * Grid column count, taken in setBimUnityData from the progressdata size of the last entity;
     * initRecyclerView raises 0 to 1.
     */
    private int spanCount = 0;

    /**
     * The range sent with each request, either "yyyy-MM-dd" text read from the date views or the
     * fixed all-time range.
     */
    private String beginTime = "";
    private String endTime = "";

    /**
     * Unit list taken from the first element of the "arrayListUnity" parcelable list in the
     * extras.
     */
    private List<UnitProjectListEntity> typeList;
    /**
     * Unit passed in by the caller; when present it wins over the cid and type extras, and its
     * name preselects the unit picker.
     */
    private UnitProjectListEntity model = null;

    //dialog控件
    private TextView tvDay;
    private TextView tvAll;
    private LinearLayout layoutDate;
    private TextView tvDateIn;
    private TextView tvDateOut;
    private TextView tvIn;
    private TextView tvOut;
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager = null;
    private BimUnityAdapter adapter = null;

    //map
    private HashMap<String, List> mapInName = new HashMap<>();
    //当前集团
    private int currentInPosition = -1;
    /**
     * Three parallel lists that share one index: "listUpid", "listUpname" and "listUpEntity". Each
     * entry of listUpEntity is an index into entityList. All three are rebuilt by every
     * setBimUnityData call.
     */
    private HashMap<String, List> mapOutName = new HashMap<>();
    //当前支线
    private int currentOutPosition = -1;

    /**
     * Day range saved when switching to all. While both are empty, tv_day reads the date views
     * instead.
     */
    private String chBeginTime = "";
    private String chEndTime = "";

    /**
     * Latest presenter result, kept so the line picker can swap the adapter data without a new
     * request.
     */
    private List<BimUnityEntity> entityList;

    @Override
    protected int getLayoutId() {
        isUseToolBar = false;
        // Extras are parsed here, before the layout is returned; without extras pid stays "" and
        // cid and type stay 0.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            pid = bundle.getString("pid");
            model = (UnitProjectListEntity) bundle.getSerializable("model");
            if (model != null) {
                cid = model.getId();
                type = model.getType();
            } else {
                // The progress cards pass the unit as cid and type.
                cid = bundle.getInt("cid");
                type = bundle.getInt("type");
            }
            if (bundle.containsKey("arrayListUnity")) {
                // The extra is a list whose first element is itself the unit list, cast without a
                // check.
                typeList = (List) bundle.getParcelableArrayList("arrayListUnity").get(0);
                if (typeList.size() > 0) {
                    // Two parallel lists with the same index, e.g. units {id 3, "A"} and {id 5,
                    // "B"} give listPid [3, 5] and listPname ["A", "B"]. They are filled only when
                    // the list is non-empty.
                    mapInName.clear();
                    //map初始化
                    List<Integer> listPid = new ArrayList<>();
                    List<String> listPname = new ArrayList<>();
                    for (int i = 0; i < typeList.size(); i++) {
                        listPid.add(typeList.get(i).getId());
                        listPname.add(typeList.get(i).getName());
                    }
                    mapInName.put("listPid", listPid);
                    mapInName.put("listPname", listPname);
                }
            }
        }
        //传给unity的参数：用户id,pid,cid,type
        ORDER = mUidInt + "," + pid + "," + cid + "," + type;
        return R.layout.activity_bim_unity;
    }

    /**
     * The range always follows what the two date views show, whether a picker or code wrote the
     * text.
     */
    private void getBeginAndEndTime() {
        beginTime = tvDateIn.getText().toString().trim();
        endTime = tvDateOut.getText().toString().trim();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        frameUnity = findViewById(R.id.frame_unity);
        ivUnityBack = findViewById(R.id.iv_unity_back);
        ivDialog = findViewById(R.id.iv_dialog);

        ivUnityBack.setOnClickListener(this);
        ivDialog.setOnClickListener(this);

        // The player is created here and added to the frame. The lifecycle and input methods below
        // use it without a null check, so they rely on this having run.
        mUnityPlayer = new BaseUnityPlayer(this);
        frameUnity.addView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    @Override
    protected BimUnityPresenter initPresenter() {
        return new BimUnityPresenter();
    }

    /**
     * arg is only logged; the reply always sends ORDER to the ReceiveCidAndType method of the
     * Unity object "Managers".
     */
    public void AndroidExcuteCommand(String arg) {
        LogUtils.e("我的unity  = " + arg + ",    " + ORDER);
        UnityPlayer.UnitySendMessage("Managers", "ReceiveCidAndType", ORDER);
    }

    @Override
    public void setBimUnityData(List<BimUnityEntity> entities) {
        LogUtils.e("成功  ,   " + entities.size());
        for (int i = 0; i < entities.size(); i++) {
            LogUtils.e("我的 = " + entities.get(i).getData().getModledata().getName());
            LogUtils.e("我的222 = " + entities.get(i).getData().getProgressdata().size());
            if (type == 1) {
                for (int j = 0; j < entities.get(i).getData().getModledata().getUploadNameList().size(); j++) {
                    LogUtils.e("我的支线 = " + entities.get(i).getData().getModledata().getUploadNameList().get(j).getUploadName() + ",    " + entities.get(i).getData().getModledata().getUploadNameList().get(j).getUploadNameId());
                }
            }
        }
        // Kept for the layout_out picker, which indexes it through listUpEntity.
        entityList = entities;

        // Selection resets to the first line, since an index from the earlier result may not fit
        // the new one.
        currentOutPosition = 0;

        mapOutName.clear();
        //map初始化
        List<Integer> listUpid = new ArrayList<>();
        List<String> listUpname = new ArrayList<>();
        List<Integer> listUpEntity = new ArrayList<>();
        // Lines of every entity are flattened into one list. Example: entity 0 has lines L1 and
        // L2, entity 1 has L3, giving listUpname [L1, L2, L3] and listUpEntity [0, 0, 1].
        for (int i = 0; i < entities.size(); i++) {
            spanCount = entities.get(i).getData().getProgressdata().size();
            if (type == 1) {
                for (int j = 0; j < entities.get(i).getData().getModledata().getUploadNameList().size(); j++) {
                    listUpid.add(entities.get(i).getData().getModledata().getUploadNameList().get(j).getUploadNameId());
                    listUpname.add(entities.get(i).getData().getModledata().getUploadNameList().get(j).getUploadName());
                    listUpEntity.add(i);
                }
            }
        }
        mapOutName.put("listUpid", listUpid);
        mapOutName.put("listUpname", listUpname);
        mapOutName.put("listUpEntity", listUpEntity);
        // tvOut shows the first line name only when type is 1 and at least one line exists.
        if (type == 1 && !listUpname.isEmpty()) {
            //出方案
            tvOut.setText((String) mapOutName.get("listUpname").get(currentOutPosition));
        }

        // The grid is rebuilt on every result so the span count follows the new spanCount.
        initRecyclerView(recyclerView);

        if (!entities.isEmpty()) {
            // currentOutPosition is 0 here, so the first entity's progress data is shown first.
            adapter.setData(entities.get(currentOutPosition).getData().getProgressdata());
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastSelfUtils.showShortSucInCenter(this, msg);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        // GridLayoutManager needs a span count of at least 1. The grid also refuses vertical
        // scrolling.
        layoutManager = new GridLayoutManager(this, Math.max(spanCount, 1)) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is the one created when the dialog was last opened.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_unity_back:
                finish();
                break;
            case R.id.iv_dialog:
                // A new adapter is made on each opening. It must exist before clickFlag calls
                // setFlag, and before the request whose reply attaches it to the grid.
                adapter = new BimUnityAdapter(this, type);

                // The dialog views are inflated anew on each opening, and the fields are repointed
                // to them, so later handlers act on the latest dialog.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_bim_unity, null, false);
                tvDay = view.findViewById(R.id.tv_day);
                tvAll = view.findViewById(R.id.tv_all);
                layoutDate = view.findViewById(R.id.layout_date);
                RelativeLayout layoutDateIn = view.findViewById(R.id.layout_date_in);
                tvDateIn = view.findViewById(R.id.tv_date_in);
                RelativeLayout layoutDateOut = view.findViewById(R.id.layout_date_out);
                tvDateOut = view.findViewById(R.id.tv_date_out);
                RelativeLayout layoutIn = view.findViewById(R.id.layout_in);
                tvIn = view.findViewById(R.id.tv_in);
                arrow1 = view.findViewById(R.id.arrow1);
                RelativeLayout layoutOut = view.findViewById(R.id.layout_out);
                tvOut = view.findViewById(R.id.tv_out);
                arrow2 = view.findViewById(R.id.arrow2);
                recyclerView = view.findViewById(R.id.recycler_view);

                tvDay.setOnClickListener(this);
                tvAll.setOnClickListener(this);
                layoutDateIn.setOnClickListener(this);
                layoutDateOut.setOnClickListener(this);
                layoutIn.setOnClickListener(this);
                layoutOut.setOnClickListener(this);

                // The line picker is made visible only for type 1; otherwise it keeps the layout's
                // own visibility.
                if (type == 1) {
                    layoutOut.setVisibility(View.VISIBLE);
                }

                // Both dates default to today, so the first request covers a single day.
                tvDateIn.setText(DateTimeUtils.getCurDate("yyyy-MM-dd"));
                tvDateOut.setText(DateTimeUtils.getCurDate("yyyy-MM-dd"));
                getBeginAndEndTime();
                tvIn.setText(model == null ? "" : model.getName());
                //入集团
                if (!TextUtils.isEmpty(tvIn.getText().toString().trim()) && currentInPosition == -1) {
                    String mInName = tvIn.getText().toString();
                    for (int i = 0; i < mapInName.get("listPname").size(); i++) {
                        if (mInName.equals(mapInName.get("listPname").get(i))) {
                            currentInPosition = i;
                            break;
                        }
                    }
                }
                // Every opening starts in the day dimension, whatever was chosen before.
                clickFlag(flagDay);
                // The dialog takes 85% of the screen width and 80% of its height.
                CommDialogUtil.showBasicCustomDialog(BimUnityActivity.this, view,
                        true, (int) (ScreenUtils.getScreenWidth() * 0.85),
                        (int) (ScreenUtils.getScreenHeight() * 0.8), Gravity.CENTER, 1.0f, 0.5f, R.style.DialogAnimalCenter);
                mPresenter.getBimUnity(mUid, cid + "", beginTime, endTime, type);

                break;
            //日期维度
            case R.id.tv_day:
                // Brings back the range saved when all was chosen, if one exists; otherwise it
                // rereads the date views.
                clickFlag(flagDay);
                layoutDate.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(chBeginTime) && StringUtils.isEmpty(chEndTime)) {
                    getBeginAndEndTime();
                } else {
                    beginTime = chBeginTime;
                    endTime = chEndTime;
                    tvDateIn.setText(beginTime);
                    tvDateOut.setText(endTime);
                }
                mPresenter.getBimUnity(mUid, cid + "", beginTime, endTime, type);
                break;
            //完成维度
            case R.id.tv_all:
                // The day range is saved before the fixed wide range overwrites it, so tv_day can
                // bring it back. A repeated tap on all keeps the saved range.
                if (!flag.equals(flagAll)) {
                    chBeginTime = beginTime;
                    chEndTime = endTime;
                }
                clickFlag(flagAll);
                layoutDate.setVisibility(View.GONE);
                // A fixed wide range stands for all dates; the views show it, but the date row is
                // hidden.
                beginTime = "2016-01-01";
                endTime = "2160-12-31";
                tvDateIn.setText(beginTime);
                tvDateOut.setText(endTime);
                mPresenter.getBimUnity(mUid, cid + "", beginTime, endTime, type);
                break;
            case R.id.layout_date_in:
                // Date picking is ignored in the all dimension.
                if (flag.equals(flagAll))
                    return;
                // The picker writes the chosen date into tvDateIn; the listener then rereads both
                // views and asks for new data.
                TimeDialogUtils.showDateDialog(BimUnityActivity.this, tvDateIn,
                        new TimeDialogUtils.DateSelectedListener() {
                            @Override
                            public void onDateSelected() {
                                getBeginAndEndTime();
                                mPresenter.getBimUnity(mUid, cid + "", beginTime, endTime, type);
                            }
                        });
                break;
            case R.id.layout_date_out:
                if (flag.equals(flagAll))
                    return;
                TimeDialogUtils.showDateDialog(BimUnityActivity.this, tvDateOut,
                        new TimeDialogUtils.DateSelectedListener() {
                            @Override
                            public void onDateSelected() {
                                getBeginAndEndTime();
                                mPresenter.getBimUnity(mUid, cid + "", beginTime, endTime, type);
                            }
                        });
                break;
            // p indexes listPname and listPid alike, so the chosen name and the new cid match. The
            // position becomes the picker's starting selection next time.
            case R.id.layout_in:
                DataPickerUtils.showDataDialog(BimUnityActivity.this, tvIn, arrow1,
                        mapInName.get("listPname"), currentInPosition,
                        new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int p) {
                                currentInPosition = p;
                                cid = (Integer) mapInName.get("listPid").get(p);
                                mPresenter.getBimUnity(mUid, cid + "", beginTime, endTime, type);
                            }
                        });
                break;
            // Picking a line only swaps the adapter's data locally. p indexes the flat name list,
            // mapped to its entity; no request is made.
            case R.id.layout_out:
                DataPickerUtils.showDataDialog(BimUnityActivity.this, tvOut, arrow2,
                        mapOutName.get("listUpname"), currentOutPosition,
                        new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int p) {
                                currentOutPosition = p;
                                adapter.setData(entityList.get((Integer) mapOutName.get("listUpEntity").get(p)).getData().getProgressdata());
                            }
                        });
                break;
        }
    }

    /**
     * Records the dimension, passes it to the adapter and restyles the two tabs. It needs the
     * adapter and the tab views, so it runs only after the dialog has been opened.
     */
    private void clickFlag(String flag) {
        this.flag = flag;
        adapter.setFlag(flag);
        if (flag.equals(flagDay)) {
            setFlagParams(tvDay, tvAll);
        } else if (flag.equals(flagAll)) {
            setFlagParams(tvAll, tvDay);
        }
    }

    /**
     * The chosen tab gets 40dp height, a blue background and white 18sp text; the other gets 30dp,
     * gray and 14sp. The cast needs both tabs to sit in a RelativeLayout.
     */
    private void setFlagParams(TextView clickTv, TextView noClickTv) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clickTv.getLayoutParams();
        layoutParams.height = ConvertUtils.dp2px(40);
        clickTv.setLayoutParams(layoutParams);
        clickTv.setBackgroundResource(R.drawable.bg_blue_rad10_top);
        clickTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        clickTv.setTextSize(18);

        layoutParams = (RelativeLayout.LayoutParams) noClickTv.getLayoutParams();
        layoutParams.height = ConvertUtils.dp2px(30);
        noClickTv.setLayoutParams(layoutParams);
        noClickTv.setBackgroundResource(R.drawable.bg_gray_rad10_top);
        noClickTv.setTextColor(ContextCompat.getColor(this, R.color.base_color_6));
        noClickTv.setTextSize(14);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the stored intent is replaced; the extras read in getLayoutId are not read again,
        // so cid, type and ORDER stay as they were.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The player view is removed and quit before super.onDestroy. Any pending request tagged
        // "getBimUnity" is cancelled afterwards.
        frameUnity.removeAllViews();
        if (mUnityPlayer != null)
            mUnityPlayer.quit();
        super.onDestroy();

        typeList = null;
        RxApiManager.get().cancel("getBimUnity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical trim level reaches the player, as a low-memory call.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
            mUnityPlayer.lowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Multiple-action key events go straight to Unity; all others take the normal dispatch
        // path.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Once back has finished the activity, every later key-up is consumed here.
        if (isKeyBack)
            return true;
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press that is not an up action finishes the activity; every other key goes to
        // Unity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            finish();
            isKeyBack = true;
            return true;
        }
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch and generic motion events are injected into Unity, and the player's result is
        // returned.
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }
}
