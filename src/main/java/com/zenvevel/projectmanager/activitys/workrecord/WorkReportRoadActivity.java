/*
 * An Android screen that fills in or edits a progress report built from three row lists (tf, wf
 * and custom) plus a free remark, and sends it as JSON through the presenter. In "add" mode the
 * chain is getRoadTopName, then setRoadNameData, which selects entry 0 through selName, then
 * getAllRoadCodeList, setRoadData, getRoadCustomSubjectInfo and getCustomObjectData, which leave
 * the code and subject lists ready for the row pickers. In "edit" mode the record passed in the
 * extras seeds the rows and the cid, and the chain starts at getAllRoadCodeList. Submitting checks
 * permission, validates the rows and builds the payload in submitLJData, asks for confirmation,
 * and dialogSure sends it; uploadRoadSuccess sets a result code and finishes.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportCenterPopAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportCenterPopCustomAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportRoadAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportRoadCustomAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportTopNameAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.callback.ItemDoClickCallBack;
import com.zenvevel.projectmanager.activitys.workrecord.entity.AddCustomEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.GetCustomEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportRoadEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTopNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.activitys.workrecord.presenter.WorkReportRoadPresenter;
import com.zenvevel.projectmanager.activitys.workrecord.view.WorkReportRoadView;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.InputSelfUtils;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单位工程上报之路基
 */

public class WorkReportRoadActivity extends WorkMiddleActivity<WorkReportRoadView, WorkReportRoadPresenter> implements WorkReportRoadView {

    /**
     * These fields are assigned directly by the generated injector in the same package, so they
     * cannot be made private.
     */
    @InjectView(R.id.view_shader)
    View viewShader;
    @InjectView(R.id.tv_top_name)
    TextView tvTopName;
    @InjectView(R.id.ll_choose_name)
    LinearLayout llChooseName;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.rv_tf)
    RecyclerView rvTf;
    @InjectView(R.id.rv_wf)
    RecyclerView rvWf;
    @InjectView(R.id.tv_news)
    TextView tvNews;
    @InjectView(R.id.rv_custom)
    RecyclerView rvCustom;
    @InjectView(R.id.edit_remark)
    EditText editRemark;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * The type code from the extras; it goes unchanged into every presenter call and is sent as a
     * string on submit.
     */
    private int mType;
    /**
     * The project id from the "pid" extra, sent with each request.
     */
    private String mPid;
    /**
     * The id of the chosen name entry. In edit mode it comes from the model extra, in add mode
     * from the picked entry, and it becomes the "cid" field of the submitted JSON.
     */
    private int mCid;
    /**
     * Read from shared preferences under "userTel" and passed to both the submit and the edit
     * request.
     */
    private String mPhone;

    /**
     * Either "add" or "edit" as read from the extras. Most branches compare against these two
     * literals, and with any other value those branches do nothing. It must be set before
     * initRecyclerView runs.
     */
    private String flag;

    /**
     * Channel keys that getRVData captures in each row's click handler, so
     * showCenterPopRoadPopwindow knows which code list and which adapter to use.
     */
    private static final String TF = "tf";
    private static final String WF = "wf";
    private static final String CUSTOM = "custom";
    /**
     * Codes offered by the picker for each channel, rebuilt by every setRoadData. Until the first
     * code list arrives they are null, which the picker treats as no data.
     */
    private List<String> listTf;
    private List<String> listWf;
    /**
     * This is created in setRoadData and then refilled by getCustomObjectData. It stays null
     * until the code list has loaded.
     */
    private List<GetCustomEntity.ListBean> listGetCustom;
    private List<WorkRecordEntity.LjBean.TWBean> tfRoadList;
    private List<WorkRecordEntity.LjBean.TWBean> wfRoadList;
    /**
     * The starting rows for the custom adapter; later changes and the submit go through
     * adapterCustom.getDataSource().
     */
    private List<WorkRecordEntity.LjBean.CustomBean> customRoadList;

    /**
     * The name entries from the latest setRoadNameData, which the name popup lists.
     */
    private List<ReportTopNameEntity.ListBean> listTopNameData;
    /**
     * Both start at -1 before any choice. selectPosition is set by selName and passed to the name
     * popup as the highlighted row; topNamePosition records the row last clicked in the popup.
     */
    private int topNamePosition = -1;
    private int selectPosition = -1;

    private ReportTopNameAdapter adapterTopName;

    /**
     * Each popup is created on first use and reused on later shows; onDestroy drops the
     * references.
     */
    private PopupWindow popName = null;

    private ReportRoadAdapter adapterTf;
    private ReportRoadAdapter adapterWf;
    private ReportRoadCustomAdapter adapterCustom;

    private ReportCenterPopAdapter adapterCenterPop;
    private PopupWindow popCenter = null;

    private ReportCenterPopCustomAdapter adapterCenterPopCustom;
    private PopupWindow popCenterCustom = null;

    private PopupWindow popCustom = null;
    private EditText editCustomName;

    private String customName;

    /**
     * The record being edited, read from the "model" extra. It is only set when that key is
     * present, and initView, initRecyclerView, getRVData and dialogSure read it only in edit mode.
     */
    private WorkRecordEntity.LjBean ljAllData;
    /**
     * The payload built by submitLJData and read by dialogSure once the user confirms. It holds
     * one object with cid, remark, tf, wf and custom.
     */
    private JSONArray array;

    /**
     * submitLJData1 sets these to record which parts were empty, and uploadRoadSuccess clears
     * them.
     */
    private boolean isremark = false;
    private boolean istf = false;
    private boolean iswf = false;
    private boolean isCustom = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_report_road;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        viewShader.setVisibility(View.GONE);
        mToolTitle.setText("进度上报-路基");
        // The extras supply pid, type and flag, plus, in edit mode, a serializable model whose cid
        // becomes mCid.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPid = getIntent().getExtras().getString("pid");
            mPhone = mSPUtils.getString("userTel");
            mType = getIntent().getExtras().getInt("type");
            flag = getIntent().getExtras().getString("flag");
            if (bundle.containsKey("model")) {
                ljAllData = (WorkRecordEntity.LjBean) bundle.getSerializable("model");
                mCid = ljAllData.getCid();
            }
        }
        // This must run after flag and ljAllData are read, because it seeds the rows from them.
        initRecyclerView();
        // Add mode loads the name list first, and its callback goes on to load the code lists.
        // Edit mode already has the cid, so it loads the code lists directly and fills the name
        // and remark from the model.
        if (flag.equals("add")) {
            mPresenter.getRoadTopName(mUid, mPid, mType);
        } else if (flag.equals("edit")) {
            mToolTitle.setText("修改进度-路基");
            mPresenter.getAllRoadCodeList(mUid, mPid, mCid, mType);
            tvTopName.setText(ljAllData.getName());
            editRemark.setText(ljAllData.getRemark());
        }
    }

    /**
     * Creates the three row adapters. tf and wf are seeded and wired by getRVData; the custom rows
     * are seeded below.
     */
    private void initRecyclerView() {
        adapterTf = new ReportRoadAdapter(this);
        adapterWf = new ReportRoadAdapter(this);
        adapterCustom = new ReportRoadCustomAdapter(this);
        getRVData(TF, adapterTf, rvTf, tfRoadList);
        getRVData(WF, adapterWf, rvWf, wfRoadList);
        customRoadList = new ArrayList<>();
        // In edit mode each saved custom row is copied into a new bean with bhdata, customId and
        // num. If no custom rows were saved, one blank row is added so the list always starts with
        // at least one row, and add mode always starts with exactly one blank row.
        if (flag.equals("edit")) {
            if (ljAllData.getCustom().size() == 0) {
                customRoadList.add(new WorkRecordEntity.LjBean.CustomBean());
            }
            for (int i = 0; i < ljAllData.getCustom().size(); i++) {
                WorkRecordEntity.LjBean.CustomBean customBean = new WorkRecordEntity.LjBean.CustomBean();
                customBean.setBhdata(ljAllData.getCustom().get(i).getBhdata());
                customBean.setCustomId(ljAllData.getCustom().get(i).getCustomId());
                customBean.setNum(ljAllData.getCustom().get(i).getNum());
                customRoadList.add(customBean);
            }
        } else {
            customRoadList.add(new WorkRecordEntity.LjBean.CustomBean());
        }

        // With vertical and nested scrolling turned off, this list does not scroll on its own.
        rvCustom.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCustom.setNestedScrollingEnabled(false);
        // The row adapter reports clickType 0 to append a blank row, 1 to remove the clicked row,
        // and 2 to open the subject picker for that row's position.
        adapterCustom.setRecItemClick(new RecyclerItemCallback<WorkRecordEntity.LjBean.CustomBean, ReportRoadCustomAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, WorkRecordEntity.LjBean.CustomBean model, int clickType, ReportRoadCustomAdapter.ViewHolder holder) {
                if(clickType == 0){//新增一项
                    adapterCustom.addItem(new WorkRecordEntity.LjBean.CustomBean());
                }else if(clickType == 1){//移除一项
                    adapterCustom.removeItem(position);
                }else if(clickType == 2){
                    showCenterPopCustomRoadPopwindow(CUSTOM, position);
                }
            }
        });
        adapterCustom.setData(customRoadList);
        rvCustom.setAdapter(adapterCustom);
    }

    /**
     * Seeds one code-and-number list and wires its clicks. In edit mode each saved row's bhdata is
     * passed through StringSelfUtils.converMileageByLine before display, and num is copied as it
     * is. An empty saved list, or add mode, gives a single blank row.
     */
    private void getRVData(final String type, final ReportRoadAdapter finalAdapter, RecyclerView recyclerView, List<WorkRecordEntity.LjBean.TWBean> list) {
        List<WorkRecordEntity.LjBean.TWBean> roadList = new ArrayList<>();
        if (flag.equals("edit")) {
            if (type.equals(TF)) {
                if (ljAllData.getTf().size() == 0) {
                    roadList.add(new WorkRecordEntity.LjBean.TWBean());
                }
                for (int i = 0; i < ljAllData.getTf().size(); i++) {
                    WorkRecordEntity.LjBean.TWBean twBean = new WorkRecordEntity.LjBean.TWBean();
                    twBean.setBhdata(StringSelfUtils.converMileageByLine(ljAllData.getTf().get(i).getBhdata()));
                    twBean.setNum(ljAllData.getTf().get(i).getNum());
                    roadList.add(twBean);
                }
            } else if (type.equals(WF)) {
                if (ljAllData.getWf().size() == 0) {
                    roadList.add(new WorkRecordEntity.LjBean.TWBean());
                }
                for (int i = 0; i < ljAllData.getWf().size(); i++) {
                    WorkRecordEntity.LjBean.TWBean twBean = new WorkRecordEntity.LjBean.TWBean();
                    twBean.setBhdata(StringSelfUtils.converMileageByLine(ljAllData.getWf().get(i).getBhdata()));
                    twBean.setNum(ljAllData.getWf().get(i).getNum());
                    roadList.add(twBean);
                }
            }
        } else {
            roadList.add(new WorkRecordEntity.LjBean.TWBean());
        }
        finalAdapter.setData(roadList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        // type and finalAdapter are captured, so clickType 2 opens the picker that fills this
        // adapter's clicked row.
        finalAdapter.setRecItemClick(new RecyclerItemCallback<WorkRecordEntity.LjBean.TWBean, ReportRoadAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, WorkRecordEntity.LjBean.TWBean model, int clickType, ReportRoadAdapter.ViewHolder holder) {
                if(clickType == 0){//新增一项
                    finalAdapter.addItem(new WorkRecordEntity.LjBean.TWBean());
                }else if(clickType == 1){//移除一项
                    finalAdapter.removeItem(position);
                }else if(clickType == 2){
                    showCenterPopRoadPopwindow(type, position);
                }
            }
        });
        recyclerView.setAdapter(finalAdapter);
    }

    @Override
    protected WorkReportRoadPresenter initPresenter() {
        return new WorkReportRoadPresenter();
    }

    @Override
    public void setRoadNameData(ReportTopNameEntity topNameEntity) {
        // Presenter callback with the name list. It stores the entries, collects their display
        // names in the same order, and then selects index 0 through selName, which loads that
        // entry's code lists.
        List<String> topNameList = new ArrayList<>();
        listTopNameData = topNameEntity.getList();
        adapterTopName = new ReportTopNameAdapter(this);
        for (int i = 0; i < topNameEntity.getList().size(); i++) {
            topNameList.add(topNameEntity.getList().get(i).getName());
        }
        selName(topNameEntity, topNameList, 0);
    }

    private void selName(ReportTopNameEntity topNameEntity, List<String> topNameList, int selPosition) {
        // Shows the chosen name, takes its cid and requests the code lists; selectPosition later
        // marks this entry in the name popup.
        selectPosition = selPosition;
        tvTopName.setText(topNameList.get(selectPosition));
        mCid = topNameEntity.getList().get(selectPosition).getCid();
        mPresenter.getAllRoadCodeList(mUid, mPid, mCid, mType);
    }

    @Override
    public void setRoadData(ReportRoadEntity roadEntity) {
        // The lists are replaced with new ones, so choosing another name drops the earlier codes.
        // listGetCustom is created here, before the subject request, because getCustomObjectData
        // clears it in place.
        listTf = new ArrayList<>();
        listWf = new ArrayList<>();
        listGetCustom = new ArrayList<>();

        getRoadList(roadEntity.getTfbh(), listTf);
        getRoadList(roadEntity.getWfbh(), listWf);

        mPresenter.getRoadCustomSubjectInfo(mUid, mPid);
    }

    /**
     * codeList must be non-null, or size() throws.
     */
    private void getRoadList(List<String> codeList, List<String> newList) {
        // Copies entries in order; an empty codeList leaves newList empty, and the picker then
        // shows its no-data message.
        for (int i = 0; i < codeList.size(); i++) {
            newList.add(codeList.get(i));
        }
    }

    @Override
    public void setNewCustomData(AddCustomEntity bean) {
        ToastUtils.showShortToast("新增科目成功");
        // The full subject list is fetched again after an add. The response replaces the contents
        // of listGetCustom.
        mPresenter.getRoadCustomSubjectInfo(mUid, mPid);
    }

    @Override
    public void getCustomObjectData(GetCustomEntity bean) {
        // Clears the list and then copies each entry in order, so the result holds only the latest
        // response. On the next show the subject popup binds this same list.
        listGetCustom.clear();
        for (int i = 0; i < bean.getList().size(); i++) {
            listGetCustom.add(bean.getList().get(i));
        }
    }

    @Override
    public void uploadRoadSuccess(Object result) {
        // Clears the emptiness flags used by submitLJData1.
        isremark = false;
        istf = false;
        iswf = false;
        isCustom = false;
        // Sets result code 801 after an add or 851 after an edit, then finishes the screen.
        if (flag.equals("add")) {
            ToastSelfUtils.showShortSucInCenter(this, "路基进度上报成功");
            setResult(801);
        } else if (flag.equals("edit")) {
            ToastSelfUtils.showShortSucInCenter(this, "路基进度修改成功");
            setResult(851);
        }
        finish();
    }

    @Override
    public void showUploadMessage(String message) {
        // The presenter's message is appended to a failure prefix that matches the mode.
        if (flag.equals("add")) {
            ToastUtils.showShortToast("上报失败，" + message);
        } else if (flag.equals("edit")) {
            ToastUtils.showShortToast("修改失败，" + message);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void showFirstLoading() {
        stateLayout.showLoadingView("单位工程加载中...");
    }

    @Override
    public void showLoading() {
        // The loading text matches the mode; showFirstLoading covers the initial name load.
        if (flag.equals("add")) {
            stateLayout.showLoadingView("路基进度提交中...");
        } else if (flag.equals("edit")) {
            stateLayout.showLoadingView("路基进度修改中...");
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

        // In either mode the retry button reloads the name list, the first step of the add chain.
        stateLayout.showErrorView();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getRoadTopName(mUid, mPid, mType);
            }

            @Override
            public void loginClick() {
            }
        });
    }

    @Override
    public void showNoNet() {
        // Like showError, retry starts again from the name list.
        stateLayout.showNoNetworkView();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getRoadTopName(mUid, mPid, mType);
            }

            @Override
            public void loginClick() {
            }
        });
    }

    @OnClick({R.id.ll_choose_name, R.id.tv_news, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Handles the three views the injector binds, told apart by id.
        switch (view.getId()) {
            case R.id.ll_choose_name:
                // In edit mode the name is fixed, so the chooser does not open.
                if (flag.equals("edit")) {
                    return;
                }
                // When an entry is picked, the callback marks its row, shows its name, takes its
                // cid and reloads the code lists for it; any exception thrown there is only
                // logged.
                showNamePopwindow(listTopNameData, popName, adapterTopName, selectPosition, llChooseName, 0, 10, new ItemDoClickCallBack() {
                    @Override
                    public void doItemClick(int position, Object model, int tag, Object holder) {
                        try {
                            topNamePosition = position;
                            adapterTopName.setClickPosition(topNamePosition);
                            tvTopName.setText(((ReportTopNameEntity.ListBean) model).getName());
                            mCid = ((ReportTopNameEntity.ListBean) model).getCid();
                            mPresenter.getAllRoadCodeList(mUid, mPid, mCid, mType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.btn_submit:
                // Only a stored userAuth of 0 or 4 may submit. Any other value gets a
                // no-permission toast worded for add or edit, and nothing is built.
                if (PmApplication.getSpUtils().getInt("userAuth") != 0 && PmApplication.getSpUtils().getInt("userAuth") != 4) {
                    if (flag.equals("add")) {
                        ToastUtils.showShortToast("您没有上报权限！");
                    } else {
                        ToastUtils.showShortToast("您没有修改权限！");
                    }
                } else {
                    submitLJData();
                }
                break;
            case R.id.tv_news:
                showCustomPopPopwindow();
                break;
        }
    }

    /**
     * Opens the name dropdown. It does nothing in edit mode and shows a toast when no names are
     * loaded.
     */
    private void showNamePopwindow() {
        if (flag.equals("edit")) {
            return;
        }
        if (listTopNameData == null || listTopNameData.size() == 0) {
            ToastUtils.showShortToastSafe("暂无单位工程");
            return;
        }
        if (popName == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_name, null, true);

            int[] location = new int[2];
            llChooseName.getLocationOnScreen(location);
            int y = location[1] + llChooseName.getMeasuredHeight();//距离Y轴位置
            // The popup runs from just below the anchor to 20 px above the screen bottom. For
            // example, an anchor whose bottom is at y = 300 on a 1920 px screen gives 1920 - 300 -
            // 20 = 1600. It is as wide as the anchor, and both sizes are fixed when the popup is
            // first built.
            int height = ScreenUtils.getScreenHeight() - y - 20;

            popName = new PopupWindow(view, llChooseName.getMeasuredWidth(), height, true);

            LinearLayout llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
            RecyclerView recyclerViewName = (RecyclerView) view.findViewById(R.id.recycler_name);

            adapterTopName = new ReportTopNameAdapter(this);
            adapterTopName.setData(listTopNameData);
            recyclerViewName.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewName.setAdapter(adapterTopName);
            llBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popName.dismiss();
                }
            });
            popName.setFocusable(true);
            popName.setOutsideTouchable(true);
        }
        // The highlight and the click handler are set on every show, so the highlighted row
        // follows the current selectPosition.
        adapterTopName.setSelectPosition(selectPosition);
        adapterTopName.setRecItemClick(new RecyclerItemCallback<ReportTopNameEntity.ListBean, ReportTopNameAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ReportTopNameEntity.ListBean model, int tag, ReportTopNameAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // A pick updates the shown name and mCid, reloads that entry's code lists, and
                // closes the popup.
                topNamePosition = position;
                adapterTopName.setClickPosition(topNamePosition);
                tvTopName.setText(model.getName());
                mCid = model.getCid();
                mPresenter.getAllRoadCodeList(mUid, mPid, mCid, mType);
                popName.dismiss();
            }
        });
        popName.showAsDropDown(llChooseName, 0, 10);
    }

    private void showCenterPopCustomRoadPopwindow(String type, final int pos) {
        // With no subjects loaded, whether the list is null or empty, only a message is shown and
        // no popup opens.
        if (listGetCustom == null || listGetCustom.size() == 0 || listGetCustom.isEmpty()) {
            showMessage("暂无相关数据");
            return;
        }
        if (popCenterCustom == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_rv_center, null, true);
            popCenterCustom = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            RelativeLayout rlPopBridge = (RelativeLayout) view.findViewById(R.id.rl_pop_bridge);
            RecyclerView rv_bridge = (RecyclerView) view.findViewById(R.id.rv_bridge);
            adapterCenterPopCustom = new ReportCenterPopCustomAdapter(this);

            rv_bridge.setLayoutManager(getLayoutManager(10));
            rv_bridge.setAdapter(adapterCenterPopCustom);

            rlPopBridge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popCenterCustom.dismiss();
                }
            });
            popCenterCustom.setFocusable(true);
            popCenterCustom.setOutsideTouchable(true);
        }
        // The data is bound on every show, so the popup always lists the current subjects.
        adapterCenterPopCustom.setData(listGetCustom);
        adapterCenterPopCustom.notifyDataSetChanged();
        // The listener is replaced on every show so that it captures this call's pos, the custom
        // row that opened the picker.
        adapterCenterPopCustom.setRecItemClick(new RecyclerItemCallback<GetCustomEntity.ListBean, ReportCenterPopCustomAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, GetCustomEntity.ListBean model, int clickType, ReportCenterPopCustomAdapter.ViewHolder holder) {
                super.onItemClick(position, model, clickType, holder);
                // The chosen subject's bhdata and customId are written into that row, and only
                // that row is redrawn.
                adapterCustom.getDataSource().get(pos).setBhdata(model.getBhdata());
                adapterCustom.getDataSource().get(pos).setCustomId(model.getCustomId());
                adapterCustom.notifyItemChanged(pos);
                popCenterCustom.dismiss();
            }
        });
        popCenterCustom.showAtLocation(llChooseName, Gravity.CENTER, 0, 0);
    }

    private void showCenterPopRoadPopwindow(String channel, final int pos) {
        // channel selects both the code list and the adapter whose row receives the picked code.
        // Any other channel gives a null list and only the no-data message.
        final List<String> list;
        final ReportRoadAdapter finalAdapter;
        if (channel.equals(TF)) {
            finalAdapter = adapterTf;
            list = listTf;
        } else if (channel.equals(WF)) {
            finalAdapter = adapterWf;
            list = listWf;
        } else {
            list = null;
            finalAdapter = null;
        }

        if (list == null || list.size() == 0 || list.isEmpty()) {
            showMessage("暂无相关数据");
            return;
        }
        if (popCenter == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_rv_center, null, true);
            popCenter = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            RelativeLayout rlPopBridge = (RelativeLayout) view.findViewById(R.id.rl_pop_bridge);
            RecyclerView rv_bridge = (RecyclerView) view.findViewById(R.id.rv_bridge);
            adapterCenterPop = new ReportCenterPopAdapter(this);

            rv_bridge.setLayoutManager(getLayoutManager(10));
            rv_bridge.setAdapter(adapterCenterPop);

            rlPopBridge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popCenter.dismiss();
                }
            });
            popCenter.setFocusable(true);
            popCenter.setOutsideTouchable(true);
        }
        // The code list is bound on every show, from the channel that opened it.
        adapterCenterPop.setData(list);
        adapterCenterPop.notifyDataSetChanged();
        // This listener is also replaced on every show, so it captures this call's adapter and
        // pos. The picked code string becomes the row's bhdata.
        adapterCenterPop.setRecItemClick(new RecyclerItemCallback<String, ReportCenterPopAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int clickType, ReportCenterPopAdapter.ViewHolder holder) {
                super.onItemClick(position, model, clickType, holder);
                adapterCenterPop.setClickPosition(position);
                finalAdapter.getDataSource().get(pos).setBhdata(model);
                finalAdapter.notifyItemChanged(pos);
                popCenter.dismiss();
            }
        });
        popCenter.showAtLocation(llChooseName, Gravity.CENTER, 0, 0);
    }

    private void showCustomPopPopwindow() {
        // A dialog for adding a subject by name, built once. Each show clears the text, requests
        // focus and opens the soft keyboard after 100 ms.
        if (popCustom == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_custom, null, true);

            popCustom = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            editCustomName = (EditText) view.findViewById(R.id.edit_custom_name);
            TextView tvNo = (TextView) view.findViewById(R.id.tv_no);
            TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popCustom.dismiss();
                }
            });
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A blank or whitespace-only name is refused with a toast and the dialog stays
                    // open. Otherwise the add request is sent and the dialog closes, and on
                    // success setNewCustomData fetches the subject list again.
                    customName = editCustomName.getText().toString().trim();
                    if (TextUtils.isEmpty(customName)) {
                        ToastUtils.showShortToast("请填写科目名称");
                    } else {
                        mPresenter.getAddRoadNewCustomSubject(mUid, mPid, customName);
                        popCustom.dismiss();
                    }
                }
            });

            popCustom.setFocusable(true);
            // Touches outside this dialog do not close it; only the cancel and OK buttons do.
            popCustom.setOutsideTouchable(false);
        }
        editCustomName.setText("");
        popCustom.showAtLocation(llChooseName, Gravity.NO_GRAVITY, 0,0);
        editCustomName.setFocusable(true);
        editCustomName.setFocusableInTouchMode(true);
        editCustomName.requestFocus();
        InputSelfUtils.showSoftInputByView(editCustomName, 100L);
    }
    
    /**
     * Validates every row and builds the payload, then only asks for confirmation; dialogSure
     * sends the request. A row with no bhdata is skipped whatever its num holds, while a row that
     * has a bhdata but an empty num stops the whole submit with a toast.
     */
    public void submitLJData() {
        List<WorkRecordEntity.LjBean.TWBean> tfRoadData = adapterTf.getDataSource();
        List<WorkRecordEntity.LjBean.TWBean> wfRoadData = adapterWf.getDataSource();
        List<WorkRecordEntity.LjBean.CustomBean> customRoadData = adapterCustom.getDataSource();

        JSONArray jaTf = new JSONArray();
        JSONArray jaWf = new JSONArray();
        JSONArray jaCustom = new JSONArray();

        for (int i = 0; i < tfRoadData.size(); i++) {
            if (!TextUtils.isEmpty(tfRoadData.get(i).getBhdata())) {
                if (TextUtils.isEmpty(tfRoadData.get(i).getNum())) {
                    ToastUtils.showShortToast("请将消息填写完整");
                    return;
                }
                JSONObject job = new JSONObject();
                try {
                    job.put("bhdata", tfRoadData.get(i).getBhdata());
                    // num must parse as a float. For example, "12.5" goes out as the number 12.5,
                    // while "abc" throws NumberFormatException, which stops the submit with the
                    // same toast.
                    job.put("num", Float.parseFloat(tfRoadData.get(i).getNum()));
                    jaTf.put(job);
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast("请将消息填写完整");
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        for (int i = 0; i < wfRoadData.size(); i++) {
            if (!TextUtils.isEmpty(wfRoadData.get(i).getBhdata())) {
                if (TextUtils.isEmpty(wfRoadData.get(i).getNum())) {
                    ToastUtils.showShortToast("请将消息填写完整");
                    return;
                }
                JSONObject job = new JSONObject();
                try {
                    job.put("bhdata", wfRoadData.get(i).getBhdata());
                    job.put("num", Float.parseFloat(wfRoadData.get(i).getNum()));
                    jaWf.put(job);
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast("请将消息填写完整");
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        for (int i = 0; i < customRoadData.size(); i++) {
            if (!TextUtils.isEmpty(customRoadData.get(i).getBhdata())) {
                if (TextUtils.isEmpty(customRoadData.get(i).getNum())) {
                    ToastUtils.showShortToast("请将消息填写完整");
                    return;
                }
                JSONObject job = new JSONObject();
                try {
                    job.put("bhdata", customRoadData.get(i).getBhdata());
                    // Custom rows are not parsed: num goes out as the raw string, with the
                    // subject's customId next to bhdata.
                    job.put("customId", customRoadData.get(i).getCustomId());
                    job.put("num", customRoadData.get(i).getNum());
                    jaCustom.put(job);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // At least one part must be non-empty: any tf, wf or custom row, or a non-blank remark.
        // For example, only the remark "ok" with every row blank still passes.
        if (jaTf.length() <= 0 && jaWf.length() <= 0 && jaCustom.length() <= 0 && editRemark.getText().toString().trim().length() <= 0) {
            ToastUtils.showShortToast("请至少填写一项完整信息");
        } else {
            // The payload is an array holding a single object, kept in the array field until the
            // user confirms.
            array = new JSONArray();
            try {
                JSONObject jobAll = new JSONObject();
                jobAll.put("cid", mCid);
                jobAll.put("remark", editRemark.getText().toString().trim());
                jobAll.put("tf", jaTf);
                jobAll.put("wf", jaWf);
                jobAll.put("custom", jaCustom);
                array.put(jobAll);
            } catch (Exception e) {
                e.printStackTrace();
            }
            confirmDialog(false, "", "确认信息填写完整，确定提交？");
        }
    }

    @Override
    protected void dialogSure() {
        // Runs once the user confirms. Add sends the payload through submitWorkRoad, and edit
        // sends it through editWorkRoad together with the edited record's id.
        if (flag.equals("add")) {
            mPresenter.submitWorkRoad(mUid, mPid, mPhone, String.valueOf(mType), "", "", array.toString());
        } else if (flag.equals("edit")) {
            mPresenter.editWorkRoad(mUid, String.valueOf(ljAllData.getId()), mPid, mPhone, String.valueOf(mType), "", "", array.toString());
        }
    }

    //提交路基数据
    public void submitLJData1() {
        // Builds a payload like submitLJData but converts num through StringSelfUtils, asks for no
        // confirmation and sends the request at once. The tf, wf and custom keys are added only
        // when a row of that part has a bhdata. Each is* flag ends with the state of the last row
        // checked; for example, tf rows [filled, blank] leave istf true. The request is skipped
        // only when all four flags are true.
        JSONArray jaAll = new JSONArray();
        try {
            List<WorkRecordEntity.LjBean.TWBean> tfRoadData = adapterTf.getDataSource();
            List<WorkRecordEntity.LjBean.TWBean> wfRoadData = adapterWf.getDataSource();
            List<WorkRecordEntity.LjBean.CustomBean> customRoadData = adapterCustom.getDataSource();
            JSONObject jobAll = new JSONObject();
            jobAll.put("cid", mCid);
            if (!TextUtils.isEmpty(editRemark.getText().toString().trim())) {
                jobAll.put("remark", editRemark.getText().toString().trim());
                isremark = false;
            } else {
                isremark = true;
                jobAll.put("remark", "");
            }
            JSONArray jaTf = new JSONArray();
            JSONArray jaWf = new JSONArray();
            JSONArray jaCustom = new JSONArray();

            for (int i = 0; i < tfRoadData.size(); i++) {
                JSONObject job = new JSONObject();
                if (!TextUtils.isEmpty(tfRoadData.get(i).getBhdata())) {
                    LogUtils.e("填方 = " + tfRoadData.get(i).getNum() + "   ," + StringSelfUtils.toFloatChange(tfRoadData.get(i).getNum()));
                    job.put("bhdata", tfRoadData.get(i).getBhdata());
                    job.put("num", StringSelfUtils.toFloatChange(tfRoadData.get(i).getNum()));
                    jaTf.put(job);
                    jobAll.put("tf", jaTf);
                    istf = false;
                } else {
                    istf = true;
                }
            }
            for (int i = 0; i < wfRoadData.size(); i++) {
                JSONObject job = new JSONObject();
                if (!TextUtils.isEmpty(wfRoadData.get(i).getBhdata())) {
                    LogUtils.e("挖方 = " + wfRoadData.get(i).getBhdata() + "   ," + StringSelfUtils.toFloatChange(wfRoadData.get(i).getNum()));
                    job.put("bhdata", wfRoadData.get(i).getBhdata());
                    job.put("num", StringSelfUtils.toFloatChange(wfRoadData.get(i).getNum()));
                    jaWf.put(job);
                    jobAll.put("wf", jaWf);
                    iswf = false;
                } else {
                    iswf = true;
                }
            }
            for (int i = 0; i < customRoadData.size(); i++) {
                JSONObject job = new JSONObject();
                if (!TextUtils.isEmpty(customRoadData.get(i).getBhdata())) {
                    LogUtils.e("自定义 = " + customRoadData.get(i).getBhdata() + "   ," + StringSelfUtils.toStringChange(customRoadData.get(i).getNum()) + "   ," + customRoadData.get(i).getCustomId());
                    job.put("bhdata", customRoadData.get(i).getBhdata());
                    job.put("customId", customRoadData.get(i).getCustomId());
                    job.put("num", StringSelfUtils.toStringChange(customRoadData.get(i).getNum()));
                    jaCustom.put(job);
                    jobAll.put("custom", jaCustom);
                    isCustom = false;
                } else {
                    isCustom = true;
                }
            }
            jaAll.put(jobAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isremark && istf && iswf && isCustom) {
            ToastUtils.showShortToastSafe("请至少填写一项数据");
        } else {
            if (flag.equals("add")) {
                mPresenter.submitWorkRoad(mUid, mPid, mPhone, String.valueOf(mType), "", "", jaAll.toString());
            } else if (flag.equals("edit")) {
                mPresenter.editWorkRoad(mUid, String.valueOf(ljAllData.getId()), mPid, mPhone, String.valueOf(mType), "", "", jaAll.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the popup references so the next instance builds its own popups.
        if (popName != null) {
            popName = null;
        }
        if (popCenter != null) {
            popCenter = null;
        }
        if (popCustom != null) {
            popCustom = null;
        }
        if (popCenterCustom != null) {
            popCenterCustom = null;
        }
        // Cancels the pending requests under these tags, one for each presenter call this screen
        // makes.
        RxApiManager.get().cancel("getRoadTopName");
        RxApiManager.get().cancel("getAllRoadCodeList");
        RxApiManager.get().cancel("submitWorkRoad");
        RxApiManager.get().cancel("getAddRoadNewCustomSubject");
        RxApiManager.get().cancel("getRoadCustomSubjectInfo");
        RxApiManager.get().cancel("editWorkRoad");
    }
}
