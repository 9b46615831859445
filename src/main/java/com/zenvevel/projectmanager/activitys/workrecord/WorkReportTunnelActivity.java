/*
 * Runs the tunnel progress report screen in two modes chosen by the "flag" extra: "add" builds new
 * rows from the previous report, while "edit" shows one record passed in the extras. initView
 * reads the extras, sets up the list and asks the presenter for unit-project names, which arrive
 * in setTunnelNameData. That method picks the selected entry and its direction; in add mode it
 * also requests the prior report, which setBeforeTunnelData turns into rows. A row's station click
 * opens a popup whose values go to the registered SendCallBack. Submit checks permission, filters
 * and range-checks the rows, asks for confirmation, and dialogSure sends Gson JSON to the
 * presenter.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportTopNameAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportTunnelAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.callback.SendCallBack;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTopNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTunnelEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.SDSubmitEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.activitys.workrecord.presenter.WorkReportTunnelPresenter;
import com.zenvevel.projectmanager.activitys.workrecord.view.WorkReportTunnelView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 施工信息填报-隧道
 */
public class WorkReportTunnelActivity extends BaseActivity<WorkReportTunnelView, WorkReportTunnelPresenter> implements WorkReportTunnelView {

    @InjectView(R.id.view_shader)
    View viewShader;
    @InjectView(R.id.ll_choose_name)
    LinearLayout llChooseName;
    @InjectView(R.id.tv_top_name)
    TextView tvTopName;
    @InjectView(R.id.recycler_list)
    RecyclerView recyclerList;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Unit-project name from the extras, matched against the loaded names outside add mode to find
     * selectPosition.
     */
    private String name;
    /**
     * id is the record id sent when editing; mPhone comes from the "userTel" preference.
     */
    private String mPid, id, mPhone;
    private int mType;
    private ReportTunnelAdapter adapter;
    private ReportTopNameAdapter adapterTopName;
    /**
     * Rows built from the previous report in add mode and handed to the adapter.
     */
    private List<WorkRecordEntity.SdBean.UploadNameProgressBean> sdData = new ArrayList<>();
    /**
     * Raw entries of the previous report whose right-side stations seed the new rows.
     */
    private List<ReportTunnelEntity.ListBean> leftList = new ArrayList<>();
    /**
     * Mode string from the extras; the code compares it only with "add" and "edit".
     */
    private String flag;
    /**
     * Record passed under "data", shown as the single row in edit mode.
     */
    private WorkRecordEntity.SdBean.UploadNameProgressBean model;
    /**
     * 施工信息填报起始点
     */
    private TextView tvName, tvLine;
    private EditText editStart, editEnd;
    /**
     * Receives the start text and padded end value when Save is tapped in the station popup.
     */
    private SendCallBack sendCallBack;
    /**
     * Position last tapped in the name popup, -1 until the first tap.
     */
    private int topNamePosition = -1;
    /**
     * Index in listData of the current unit project, -1 until setTunnelNameData runs.
     */
    private int selectPosition = -1;
    /**
     * 0 maps to "YK" and 1 to "ZK" in getKtext; -1 until a unit project is chosen.
     */
    private int direction = -1;
    /**
     * Built by submitSDData and read by dialogSure after confirmation.
     */
    private List<SDSubmitEntity> sdSubmitList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_report_tunnel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        viewShader.setVisibility(View.GONE);
        mToolTitle.setText("进度上报-隧道");
        // Phone number sent with both the submit and the edit request.
        mPhone = mSPUtils.getString("userTel");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPid = bundle.getString("pid");
            mType = bundle.getInt("type");
            flag = bundle.getString("flag");
            // id and name are optional; the presence of "data" alone switches the title to edit
            // and supplies model.
            if (bundle.containsKey("id")) {
                id = bundle.getString("id");
            }
            if (bundle.containsKey("name")) {
                name = bundle.getString("name");
            }
            if (bundle.containsKey("data")) {
                mToolTitle.setText("修改进度-隧道");
                model = (WorkRecordEntity.SdBean.UploadNameProgressBean) bundle.getSerializable("data");
            }
        }
        // The adapter must exist before the name request, because the callbacks write into it.
        initTunnelRecyclerView();
        mPresenter.getTunnelTopName(mUid, mPid, mType);
    }

    /* 初始化隧道录入界面 */
    private void initTunnelRecyclerView() {
        adapter = new ReportTunnelAdapter(this);
        // In edit mode the list starts with the passed record; in add mode rows arrive later
        // through setBeforeTunnelData.
        if (flag.equals("edit")) {
            adapter.addItem(model);
        }
        adapter.setRecItemClick(new RecyclerItemCallback<WorkRecordEntity.SdBean.UploadNameProgressBean, ReportTunnelAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, WorkRecordEntity.SdBean.UploadNameProgressBean model, String station, ReportTunnelAdapter.ViewHolder holder) {
                // The popup shows the tapped station label next to the direction prefix from
                // getKtext.
                showStationPopwindow(getKtext(), station);
            }
        });
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setAdapter(adapter);
    }

    @Override
    protected WorkReportTunnelPresenter initPresenter() {
        return new WorkReportTunnelPresenter();
    }

    /**
     * Unit-project names shared by setTunnelNameData and the name popup.
     */
    private List<ReportTopNameEntity.ListBean> listData = new ArrayList<>();

    @Override
    public void setTunnelNameData(ReportTopNameEntity topNameEntity) {
        // Cleared first so a reload replaces the names instead of appending duplicates.
        listData.clear();
        listData.addAll(topNameEntity.getList());
        // Outside add mode the passed name is shown, and the loop stores the index of its first
        // match.
        if (!flag.equals("add")) {
            tvTopName.setText(name);
            for (int i = 0; i < topNameEntity.getList().size(); i++) {
                if (name.equals(topNameEntity.getList().get(i).getName())) {
                    selectPosition = i;
                    break;
                }
            }
        } else {
            // Add mode defaults to the first unit project.
            selectPosition = 0;
            tvTopName.setText(topNameEntity.getList().get(selectPosition).getName());
        }
        // The chosen entry's direction decides the K prefix used by the adapter and by the station
        // popup.
        direction = topNameEntity.getList().get(selectPosition).getDirection();
        adapter.setDirection(direction);
        // In add mode the previous report is requested for entry 0's cid, which is the selected
        // entry here; otherwise the existing edit row is redrawn.
        if (flag.equals("add")) {
            mPresenter.getBeforeTunnelRecentInfo(mUid, String.valueOf(topNameEntity.getList().get(0).getCid()));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setBeforeTunnelData(ReportTunnelEntity tunnelEntity) {
        // Both lists are cleared so that picking another unit project replaces the rows rather
        // than adding to them.
        sdData.clear();
        leftList.clear();
        leftList.addAll(tunnelEntity.getList());
        // Each previous entry becomes a new row whose left stations equal the old right stations,
        // for example an old sdlczh_r of "120" becomes the new sdlczh_l; the right sides stay
        // empty for the user.
        for (int i = 0; i < leftList.size(); i++) {
            //上次的右侧桩号作为本次的左侧桩号
            WorkRecordEntity.SdBean.UploadNameProgressBean model = new WorkRecordEntity.SdBean.UploadNameProgressBean();
            model.setQdmlczh_l(leftList.get(i).getQdmlczh_r());
            model.setSdlczh_l(leftList.get(i).getSdlczh_r());//上导
            model.setZdlczh_l(leftList.get(i).getZdlczh_r());//中导
            model.setXdlczh_l(leftList.get(i).getXdlczh_r());//下导
            model.setYglczh_l(leftList.get(i).getYglczh_r());//仰拱
            model.setEclczh_l(leftList.get(i).getEclczh_r());//二衬
            model.setZpclczh_l(leftList.get(i).getZpclczh_r());
            model.setJclczh_l(leftList.get(i).getJclczh_r());
            // Cid, upload name, name id and inclined-shaft length are carried over so submitSDData
            // can parse them later.
            model.setCid(leftList.get(i).getCid());
            model.setUploadName(leftList.get(i).getUploadName());
            model.setUploadNameId(leftList.get(i).getUploadNameId());
            model.setLength_inclinedShaft(leftList.get(i).getLength_inclinedShaft());
            sdData.add(model);
        }
        adapter.setData(sdData);
    }

    @Override
    public void uploadTunnelSuccess(Object o) {
        // Result code 201 reports a new entry and 251 an edit; the activity finishes in either
        // case.
        if (flag.equals("add")) {
            ToastSelfUtils.showShortSucInCenter(this, "隧道进度上报成功");
            setResult(201);
        } else if (flag.equals("edit")) {
            ToastSelfUtils.showShortSucInCenter(this, "隧道进度修改成功");
            setResult(251);
        }
        finish();
    }

    @Override
    public void showUploadMessage(String msg) {
        // The failure text is prefixed according to the mode.
        if (flag.equals("add")) {
            ToastUtils.showShortToast("上报失败，" + msg);
        } else if (flag.equals("edit")) {
            ToastUtils.showShortToast("修改失败，" + msg);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Shows the empty view and puts the message in tip slot 2.
        stateLayout.showEmptyView();
        stateLayout.setTipText(2, msg);
    }

    @Override
    public void showFirstLoading() {
        // This loading view covers the initial unit-project request.
        stateLayout.showLoadingView("单位工程加载中...");
    }

    @Override
    public void showLoading() {
        // This loading view covers the submit or edit request.
        if (flag.equals("add")) {
            stateLayout.showLoadingView("隧道进度提交中...");
        } else if (flag.equals("edit")) {
            stateLayout.showLoadingView("隧道进度修改中...");
        }
    }

    @Override
    public void hideLoading() {
        stateLayout.showContentView();
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
    }

    @Override
    public void showError() {
        // Retry restarts the whole chain by reloading the unit-project names.
        stateLayout.showErrorView();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getTunnelTopName(mUid, mPid, mType);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void showNoNet() {
        // Retry behaves the same as on the error view.
        stateLayout.showNoNetworkView();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getTunnelTopName(mUid, mPid, mType);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    private PopupWindow popStation = null;

    /* 进度录入-站点填写 */
    private void showStationPopwindow(String ktext, String station) {
        // The popup is built only when it is null, and the dismiss listener nulls it, so each
        // opening inflates a new layout and rebinds tvName, tvLine, editStart and editEnd.
        if (popStation == null) {
            //初始化显示内容的View
            View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_station, null, true);
            popStation = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout llTop = (LinearLayout) view.findViewById(R.id.ll_top);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvLine = (TextView) view.findViewById(R.id.tv_line);
            editStart = (EditText) view.findViewById(R.id.edit_start);
            editEnd = (EditText) view.findViewById(R.id.edit_end);
            TextView tvSave = (TextView) view.findViewById(R.id.tv_save);

            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the top area closes the popup without saving.
                    popStation.dismiss();
                }
            });
            // The start field accepts at most 5 characters.
            editStart.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            editEnd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // substring(0) is the whole string, so a lone "." becomes "0." with the cursor
                    // placed after the dot.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        editEnd.setText(s);
                        editEnd.setSelection(2);
                    }
                    if (s.toString().contains(".")) {
                        // Keeps at most two decimals; "1.234" has three digits after index 1, so
                        // it is cut to subSequence(0, 4), which is "1.23".
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            editEnd.setText(s);
                            editEnd.setSelection(s.length());
                        }
                    }
                    // Once a dot is present the decimal flag is removed, so a second dot cannot be
                    // typed.
                    if (editEnd.getText().toString().trim().contains(".")) {
                        editEnd.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        editEnd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    StringSelfUtils.judgeNumber(editable, editEnd);
                }
            });
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //保存
                    String endValues = editEnd.getText().toString().trim();
                    String sendValues = null;
                    // An empty end value stops the save, while an empty start is replaced by "0".
                    if (endValues.isEmpty()) {
                        Toast.makeText(WorkReportTunnelActivity.this, "请输入桩号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (editStart.getText().toString().trim().isEmpty()) {
                        editStart.setText("0");
                    }
                    // The integer part is left-padded to three digits: "5" becomes "005", "12.5"
                    // becomes "012.5", and "123" stays as it is.
                    if (!endValues.contains(".")) {
                        if (endValues.length() == 1) {
                            sendValues = "00" + endValues;
                        } else if (endValues.length() == 2) {
                            sendValues = "0" + endValues;
                        } else if (endValues.length() == 3) {
                            sendValues = endValues;
                        }
                    } else {
                        String[] ends = endValues.split("[.]");
                        if (ends[0].length() == 1) {
                            sendValues = "00" + endValues;
                        } else if (ends[0].length() == 2) {
                            sendValues = "0" + endValues;
                        } else if (ends[0].length() == 3) {
                            sendValues = endValues;
                        }
                    }
                    // "0.00" is sent as "000".
                    if (endValues.equals("0.00")) {
                        sendValues = "000";
                    }
                    // Both fields are cleared after the popup closes, so stale values do not carry
                    // into the next opening.
                    sendCallBack.sendContent(editStart.getText().toString().trim(), sendValues);
                    popStation.dismiss();
                    editStart.setText("");
                    editEnd.setText("");
                }
            });
            popStation.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popStation = null;
                }
            });
            // Focusable lets the edit texts take keyboard input; outside touches close the popup
            // over a dimmed background.
            popStation.setFocusable(true);
            popStation.setOutsideTouchable(true);
            //设置动画
            popStation.setAnimationStyle(R.style.DialogAnimalBottom);
            // 设置背景颜色变暗
            ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(this, R.color.black3f));
            //给popWindow设置background
            popStation.setBackgroundDrawable(dw);
        }
        // The labels are refreshed on every opening, including when the popup is reused.
        tvName.setText(station);
        tvLine.setText(ktext);
        // Anchored to the bottom of the window; llChooseName serves only as the token view.
        popStation.showAtLocation(llChooseName, Gravity.BOTTOM, 0, 0);
        editStart.setFocusable(true);
        editStart.setFocusableInTouchMode(true);
        editStart.requestFocus();
        // The keyboard request is delayed 100 ms so it comes after the popup has been shown; the
        // one-shot timer then cancels itself.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editStart.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editStart, 0);
                timer.cancel();
            }
        }, 100);
    }

    public SendCallBack getSendCallBack() {
        return sendCallBack;
    }

    /**
     * Must be set before Save is tapped in the station popup, which calls sendContent on it.
     */
    public void setSendCallBack(SendCallBack sendCallBack) {
        this.sendCallBack = sendCallBack;
    }

    private PopupWindow popName = null;

    /* 分部、分项、单位工程选择 */
    private void showNamePopwindow() {
        // In edit mode the unit project cannot be changed, and an empty name list only shows a
        // toast.
        if (flag.equals("edit")) {
            return;
        }
        if (listData == null || listData.size() == 0) {
            ToastUtils.showShortToastSafe("暂无单位工程");
            return;
        }
        // Built once and then reused, because no dismiss listener nulls popName.
        if (popName == null) {
            //初始化显示内容的View
            View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_name, null, true);
            int location[] = new int[2];
            llChooseName.getLocationOnScreen(location);
            // The popup fills the space below the row minus 20 px: a row whose bottom is at 400 on
            // a 1920 px screen gives a height of 1920 - 400 - 20 = 1500, as wide as the row.
            int y = location[1] + llChooseName.getMeasuredHeight();
            int height = ScreenUtils.getScreenHeight() - y;
            popName = new PopupWindow(view, llChooseName.getMeasuredWidth(), height - 20, true);
            RecyclerView recyclerName = (RecyclerView) view.findViewById(R.id.recycler_name);
            adapterTopName = new ReportTopNameAdapter(this);
            // Only the initial highlight comes from selectPosition; later taps update the
            // highlight through setClickPosition.
            adapterTopName.setSelectPosition(selectPosition);
            adapterTopName.setRecItemClick(new RecyclerItemCallback<ReportTopNameEntity.ListBean, ReportTopNameAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, ReportTopNameEntity.ListBean model, int tag, ReportTopNameAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    topNamePosition = position;
                    /* 记录是第几条 */
                    adapterTopName.setClickPosition(topNamePosition);
                    tvTopName.setText(model.getName());
                    // Picking another entry changes the direction; in add mode it also reloads the
                    // previous report for that cid, and setBeforeTunnelData then replaces the
                    // rows.
                    direction = model.getDirection();
                    adapter.setDirection(model.getDirection());
                    if (flag.equals("add")) {
                        mPresenter.getBeforeTunnelRecentInfo(mUid, String.valueOf(model.getCid()));
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    popName.dismiss();
                }
            });
            adapterTopName.setData(listData);
            recyclerName.setLayoutManager(new LinearLayoutManager(this));
            recyclerName.setAdapter(adapterTopName);
            LinearLayout llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
            llBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popName.dismiss();
                }
            });
            popName.setFocusable(true);
            popName.setOutsideTouchable(true);
        }
        // Drops 10 px below the choose-name row.
        popName.showAsDropDown(llChooseName, 0, 10);
    }

    @OnClick({R.id.btn_submit, R.id.ll_choose_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Only userAuth values 0 and 4 may submit; any other value gets a toast that
                // depends on the mode.
                if (PmApplication.getSpUtils().getInt("userAuth") != 0 && PmApplication.getSpUtils().getInt("userAuth") != 4) {
                    if (flag.equals("add")) {
                        ToastUtils.showShortToast("您没有上报权限！");
                    } else {
                        ToastUtils.showShortToast("您没有修改权限！");
                    }
                } else {
                    submitSDData();
                }
                break;
            case R.id.ll_choose_name:
                showNamePopwindow();
                break;
        }
    }

    /* 确认提交 */
    public void submitSDData() {
        List<SDSubmitEntity.UploadNameProgressBean> uploadNameProgress = new ArrayList<>();
        // Reads the rows currently held by the adapter, which includes any values the user has
        // entered.
        List<WorkRecordEntity.SdBean.UploadNameProgressBean> dataSource = adapter.getDataSource();
        for (int i = 0; i < dataSource.size(); i++) {
            WorkRecordEntity.SdBean.UploadNameProgressBean sdBean = dataSource.get(i);
            // A row is kept only if at least one of its eight left/right station pairs has both
            // sides filled; other rows are skipped without notice.
            SDSubmitEntity.UploadNameProgressBean model = new SDSubmitEntity.UploadNameProgressBean();
            //至少有一项的左右桩号都已填写
            if ((!TextUtils.isEmpty(sdBean.getQdmlczh_l()) && !TextUtils.isEmpty(sdBean.getQdmlczh_r())) ||
                    (!TextUtils.isEmpty(sdBean.getSdlczh_l()) && !TextUtils.isEmpty(sdBean.getSdlczh_r())) ||
                    (!TextUtils.isEmpty(sdBean.getZdlczh_l()) && !TextUtils.isEmpty(sdBean.getZdlczh_r())) ||
                    (!TextUtils.isEmpty(sdBean.getXdlczh_l()) && !TextUtils.isEmpty(sdBean.getXdlczh_r())) ||
                    (!TextUtils.isEmpty(sdBean.getYglczh_l()) && !TextUtils.isEmpty(sdBean.getYglczh_r())) ||
                    (!TextUtils.isEmpty(sdBean.getEclczh_l()) && !TextUtils.isEmpty(sdBean.getEclczh_r())) ||
                    (!TextUtils.isEmpty(sdBean.getZpclczh_l()) && !TextUtils.isEmpty(sdBean.getZpclczh_r())) ||
                    (!TextUtils.isEmpty(sdBean.getJclczh_l()) && !TextUtils.isEmpty(sdBean.getJclczh_r()))
                    ) {
                // Empty station and length values become 0 through getValue, while inclined-shaft
                // length and upload-name id are parsed directly and must be numeric strings.
                model.setQdmlczh_l(getValue(sdBean.getQdmlczh_l()));
                model.setQdmlczh_r(getValue(sdBean.getQdmlczh_r()));
                model.setLength_qdm(getValue(sdBean.getLength_qdm()));
                model.setSdlczh_l(getValue(sdBean.getSdlczh_l()));
                model.setSdlczh_r(getValue(sdBean.getSdlczh_r()));
                model.setLength_sd(getValue(sdBean.getLength_sd()));
                model.setZdlczh_l(getValue(sdBean.getZdlczh_l()));
                model.setZdlczh_r(getValue(sdBean.getZdlczh_r()));
                model.setLength_zd(getValue(sdBean.getLength_zd()));
                model.setXdlczh_l(getValue(sdBean.getXdlczh_l()));
                model.setXdlczh_r(getValue(sdBean.getXdlczh_r()));
                model.setLength_xd(getValue(sdBean.getLength_xd()));
                model.setYglczh_l(getValue(sdBean.getYglczh_l()));
                model.setYglczh_r(getValue(sdBean.getYglczh_r()));
                model.setLength_yg(getValue(sdBean.getLength_yg()));
                model.setEclczh_l(getValue(sdBean.getEclczh_l()));
                model.setEclczh_r(getValue(sdBean.getEclczh_r()));
                model.setLength_ec(getValue(sdBean.getLength_ec()));
                model.setZpclczh_l(getValue(sdBean.getZpclczh_l()));
                model.setZpclczh_r(getValue(sdBean.getZpclczh_r()));
                model.setLength_zpc(getValue(sdBean.getLength_zpc()));
                model.setJclczh_l(getValue(sdBean.getJclczh_l()));
                model.setJclczh_r(getValue(sdBean.getJclczh_r()));
                model.setLength_jc(getValue(sdBean.getLength_jc()));
                model.setLength_inclinedShaft(Float.parseFloat(sdBean.getLength_inclinedShaft()));
                model.setUploadNameId(Float.parseFloat(sdBean.getUploadNameId()));
                model.setUploadName(sdBean.getUploadName());
                model.setRemark("");
                uploadNameProgress.add(model);
            }
        }
        //判断是否有异常数据
        if (uploadNameProgress.size() > 0) {
            for (int i = 0; i < uploadNameProgress.size(); i++) {
                // Lengths above 20 (upper heading), 50 (lower heading or invert) or 12 (secondary
                // lining) block the submit. The last exceeded check sets the label, so sd 25
                // together with ec 15 reports "二衬".
                if (uploadNameProgress.get(i).getLength_sd() > 20f || uploadNameProgress.get(i).getLength_xd() > 50f
                        || uploadNameProgress.get(i).getLength_yg() > 50f || uploadNameProgress.get(i).getLength_ec() > 12f) {
                    String tipStr = "";
                    if (uploadNameProgress.get(i).getLength_sd() > 20f) {
                        tipStr = "上导";
                    }
                    if (uploadNameProgress.get(i).getLength_xd() > 50f) {
                        tipStr = "下导";
                    }
                    if (uploadNameProgress.get(i).getLength_yg() > 50f) {
                        tipStr = "仰拱";
                    }
                    if (uploadNameProgress.get(i).getLength_ec() > 12f) {
                        tipStr = "二衬";
                    }
                    ToastSelfUtils.showShortTextCenter(this, uploadNameProgress.get(i).getUploadName() + "\n\n" + tipStr + "数据有误");
                    return;
                }
            }
        }
        // If no row is complete, a toast is shown and nothing is stored.
        if (uploadNameProgress.isEmpty()) {
            ToastUtils.showShortToast("请至少填写一项完整信息");
        } else {
            SDSubmitEntity model = new SDSubmitEntity();
            // The cid comes from the adapter as a string and must parse as an int.
            model.setCid(Integer.parseInt(adapter.getCid()));
            model.setUploadNameProgress(uploadNameProgress);
            // The payload is a one-element list kept in a field until the user confirms.
            sdSubmitList = new ArrayList<>();
            sdSubmitList.add(model);
            confirmDialog(false, "", "确认信息填写完整，确定提交？");
        }
    }

    /* 弹窗对话框确认 */
    @Override
    protected void dialogSure() {
        // Serializes sdSubmitList with Gson and calls submit in add mode; any other mode calls
        // edit with the record id.
        if (flag.equals("add")) {
            mPresenter.submitWorkTunnel(mUid, mPid, mPhone, String.valueOf(mType), new Gson().toJson(sdSubmitList), "", "");
        } else {
            mPresenter.editWorkTunnel(mUid, id, mPid, mPhone, String.valueOf(mType), new Gson().toJson(sdSubmitList), "", "");
        }
    }

    private float getValue(String p) {
        float value = 0f;
        // A null or empty value gives 0f and "12.5" gives 12.5f; other non-numeric text throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(p)) {
            value = Float.parseFloat(p);
        }
        return value;
    }

    /* 获取上下行K */
    public String getKtext() {
        String ktext = "";
        // Any direction other than 0 or 1, including the initial -1, gives an empty prefix.
        if (direction == 0) {
            ktext = "YK";
        } else if (direction == 1) {
            ktext = "ZK";
        }
        return ktext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the four tagged requests by name, so late responses are not delivered to the
        // destroyed screen.
        RxApiManager.get().cancel("getTunnelTopName");
        RxApiManager.get().cancel("getBeforeTunnelRecentInfo");
        RxApiManager.get().cancel("submitWorkTunnel");
        RxApiManager.get().cancel("editWorkTunnel");
    }
}
