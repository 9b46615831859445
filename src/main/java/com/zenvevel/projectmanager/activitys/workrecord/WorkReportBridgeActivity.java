/*
 * Collects a bridge progress report: the user picks a unit project, fills one row list per bridge
 * section plus a list of paving ranges, and submits it all as JSON through
 * WorkReportBridgePresenter. The flag extra decides whether the report is new or an edit. Loading
 * runs initView, then getBridgeTopName, then setBridgeNameData, which picks a project and requests
 * getAllBridgeCodeList, then setBridgeData, which fills the code lists the section pickers offer.
 * Rows are edited through three popups: the project list, a code picker per section and a mileage
 * entry for paving rows. Submitting validates the rows, builds the shared array field and asks for
 * confirmation, and dialogSure then sends that array.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportBridgeAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportBridgePZAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportCenterPopAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportTopNameAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.entity.PartsEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportBridgeEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTopNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.activitys.workrecord.presenter.WorkReportBridgePresenter;
import com.zenvevel.projectmanager.activitys.workrecord.view.WorkReportBridgeView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.StringUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 桥梁进度上报
 */
public class WorkReportBridgeActivity extends BaseActivity<WorkReportBridgeView, WorkReportBridgePresenter> implements WorkReportBridgeView {

    @InjectView(R.id.view_shader)
    View viewShader;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.tv_top_name)
    TextView tvTopName;
    @InjectView(R.id.ll_choose_name)
    LinearLayout llChooseName;
    @InjectView(R.id.rv_zj)
    RecyclerView rvZj;
    @InjectView(R.id.rv_ct)
    RecyclerView rvCt;
    @InjectView(R.id.rv_xl)
    RecyclerView rvXl;
    @InjectView(R.id.rv_dz)
    RecyclerView rvDz;
    @InjectView(R.id.rv_gl)
    RecyclerView rvGl;
    @InjectView(R.id.rv_xjl)
    RecyclerView rvXjl;
    @InjectView(R.id.rv_yzl)
    RecyclerView rvYzl;
    @InjectView(R.id.rv_jl)
    RecyclerView rvJl;
    @InjectView(R.id.rv_pz)
    RecyclerView rvPz;
    @InjectView(R.id.edit_remark)
    EditText editRemark;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * One adapter per section; showCenterPopupWindow maps a section key to its adapter, and
     * submitQLData reads each adapter's current rows.
     */
    private ReportBridgeAdapter adapterZj;
    private ReportBridgeAdapter adapterCt;
    private ReportBridgeAdapter adapterXl;
    private ReportBridgeAdapter adapterDz;
    private ReportBridgeAdapter adapterGl;
    private ReportBridgeAdapter adapterXjl;
    private ReportBridgeAdapter adapterYzl;
    private ReportBridgeAdapter adapterJl;
    private ReportBridgePZAdapter adapterPz;

    /**
     * Starting row lists for the adapters; in edit mode they are seeded from qlAllData, and each
     * gets one blank row when it would otherwise be empty.
     */
    private List<WorkRecordEntity.QlBean.PzBean> pzData = new ArrayList<>();
    private List<PartsEntity> zjData = new ArrayList<>();
    private List<PartsEntity> ctData = new ArrayList<>();
    private List<PartsEntity> xlData = new ArrayList<>();
    private List<PartsEntity> dzData = new ArrayList<>();
    private List<PartsEntity> glData = new ArrayList<>();
    private List<PartsEntity> xjlData = new ArrayList<>();
    private List<PartsEntity> yzlData = new ArrayList<>();
    private List<PartsEntity> jlData = new ArrayList<>();

    /**
     * Code choices per section, replaced wholesale in setBridgeData; they stay null until that
     * call, and showCenterPopupWindow treats null the same as an empty list.
     */
    private List<String> listZj;
    private List<String> listCt;
    private List<String> listXl;
    private List<String> listDz;
    private List<String> listGl;
    private List<String> listXjl;
    private List<String> listYzl;
    private List<String> listJl;

    /**
     * popName is built once and reused, while popCenter and popStation are set back to null on
     * dismiss so that the next show rebuilds them.
     */
    private PopupWindow popName = null;
    private int topNamePosition = -1;//单位集合选中的位置
    private int selectPosition = -1;//单位工程当前选中的位置
    /**
     * Unit projects from setBridgeNameData; the name popup is given this list when it is first
     * built.
     */
    private List<ReportTopNameEntity.ListBean> listData = new ArrayList<>();
    private ReportTopNameAdapter adapterTopName;

    private PopupWindow popCenter = null;//部位编号弹窗
    /**
     * Section keys: they select the adapter and code list in showCenterPopupWindow and also serve
     * as the JSON field names in submitQLData.
     */
    private static final String ZJ = "zj";
    private static final String CT = "ct";
    private static final String XL = "xl";
    private static final String DZ = "dz";
    private static final String GL = "gl";
    private static final String XJL = "xjl";
    private static final String YZL = "yzl";
    private static final String JL = "jl";

    private ReportCenterPopAdapter adapterCenterPop;

    private PopupWindow popStation = null;//里程的popWindow
    private TextView tvName;
    private TextView tvLine;
    private EditText editStart;
    private EditText editEnd;
    /**
     * Request body built by submitQLData and read by dialogSure; it holds a single object per
     * submission.
     */
    private JSONArray array;

    private String mPhone;
    private String mPid;
    /**
     * cid of the selected unit project, sent with the code request and inside the submitted JSON.
     */
    private int mCid;
    private int mType;
    /**
     * Expected to be add or edit; many methods call flag.equals directly, so the flag extra has to
     * be present.
     */
    private String flag;
    private int id;
    private String name;
    /**
     * Direction of the selected project; getKtext turns 0 into the YK prefix and 1 into ZK.
     */
    private int direction;
    /**
     * Report being edited, set only when the data extra is given; initRecyclerView and
     * initPzRecyclerView read it whenever flag is edit.
     */
    private WorkRecordEntity.QlBean qlAllData;
    /**
     * pzPosition and pzTag record which paving row and which side (2 left, 3 right) opened the
     * mileage popup, so that sendPzData can apply the entry there.
     */
    private int pzPosition;
    private int pzTag;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_report_bridge;
    }

    @Override
    protected WorkReportBridgePresenter initPresenter() {
        return new WorkReportBridgePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        viewShader.setVisibility(View.GONE);
        mToolTitle.setText("进度上报-桥梁");
        mPhone = mSPUtils.getString("userTel");
        // The extras set the mode: pid and type go into every presenter call, id and name are read
        // only when present, and a data extra switches the title and prefills the remark.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPid = bundle.getString("pid");
            mType = bundle.getInt("type");
            flag = bundle.getString("flag");//判断是新增，还是编辑
            if (bundle.containsKey("id")) {
                id = bundle.getInt("id");
            }
            if (bundle.containsKey("name")) {
                name = bundle.getString("name");
            }
            if (bundle.containsKey("data")) {
                mToolTitle.setText("修改进度-桥梁");
                qlAllData = (WorkRecordEntity.QlBean) bundle.getSerializable("data");
                editRemark.setText(qlAllData.getRemark());
            }
        }
        // The adapters are created before the first request, so setBridgeNameData can already set
        // adapterPz's direction.
        initRecyclerView();
        // Starts the load chain; showError and showNoNet retry this same call.
        mPresenter.getBridgeTopName(mUid, mPid, mType);
    }

    /**
     * 各节构的adapter初始化
     */
    private void initRecyclerView() {
        adapterZj = new ReportBridgeAdapter(this);
        adapterCt = new ReportBridgeAdapter(this);
        adapterXl =  new ReportBridgeAdapter(this);
        adapterDz = new ReportBridgeAdapter(this);
        adapterGl = new ReportBridgeAdapter(this);
        adapterXjl = new ReportBridgeAdapter(this);
        adapterYzl = new ReportBridgeAdapter(this);
        adapterJl = new ReportBridgeAdapter(this);

        // In edit mode each section starts from the saved rows in qlAllData; otherwise null is
        // passed and the section gets a single blank row.
        initOtherRecyclerView(ZJ, adapterZj, rvZj, zjData,flag.equals("edit")?qlAllData.getZj() : null);
        initOtherRecyclerView(CT, adapterCt, rvCt, ctData, flag.equals("edit")?qlAllData.getCt() : null);
        initOtherRecyclerView(XL, adapterXl, rvXl, xlData, flag.equals("edit")?qlAllData.getXl() : null);
        initOtherRecyclerView(DZ, adapterDz, rvDz, dzData, flag.equals("edit")?qlAllData.getDz() : null);
        initOtherRecyclerView(GL, adapterGl, rvGl, glData, flag.equals("edit")?qlAllData.getGl() : null);
        initOtherRecyclerView(XJL, adapterXjl, rvXjl, xjlData, flag.equals("edit")?qlAllData.getXjl() : null);
        initOtherRecyclerView(YZL, adapterYzl, rvYzl, yzlData, flag.equals("edit")?qlAllData.getYzl() : null);
        initOtherRecyclerView(JL, adapterJl, rvJl, jlData, flag.equals("edit")?qlAllData.getJl() : null);
        initPzRecyclerView();
    }

    /**
     * 铺装的adapter初始化，编辑时加载已有的铺装数据
     */
    private void initPzRecyclerView() {
        // Saved paving rows are copied in edit mode, and a blank row is added only if nothing was
        // copied, so the list never starts empty.
        if (flag.equals("edit") && !qlAllData.getPz().isEmpty()) {
            pzData.addAll(qlAllData.getPz());
        }
        if (pzData.isEmpty()) {
            pzData.add(new WorkRecordEntity.QlBean.PzBean());
        }
        adapterPz = new ReportBridgePZAdapter(this);
        adapterPz.setData(pzData);
        // Row taps arrive with a tag: 0 appends a blank row, 1 removes this row, and 2 and 3 open
        // the mileage popup for the left or right value, labelled with the direction prefix.
        adapterPz.setRecItemClick(new RecyclerItemCallback<WorkRecordEntity.QlBean.PzBean, ReportBridgePZAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, WorkRecordEntity.QlBean.PzBean model, int tag, ReportBridgePZAdapter.ViewHolder holder) {
                // Recorded for every tag, so that sendPzData later writes to the row that opened
                // the popup.
                pzPosition = position;
                switch (tag) {
                    case 0:// 点添加
                        adapterPz.addItem(new WorkRecordEntity.QlBean.PzBean());
                        break;
                    case 1://点删除
                        adapterPz.removeItem(position);
                        break;
                    case 2://点左拉
                        pzTag = 2;
                        showPZPopupWindow(getKtext());
                        break;
                    case 3://点右拉
                        pzTag = 3;
                        showPZPopupWindow(getKtext());
                        break;
                }
            }
        });
        rvPz.setAdapter(adapterPz);
        rvPz.setLayoutManager(new LinearLayoutManager(this));
        rvPz.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化其他节构的adapter
     */
    private void initOtherRecyclerView(String section, ReportBridgeAdapter adapter, RecyclerView recyclerView,
                                       List<PartsEntity> data, List<PartsEntity> savedData) {
        // section is the section key (ZJ to JL) handed to showCenterPopupWindow.
        if (null != savedData && !savedData.isEmpty()) {
            // Saved rows fill data first, and a blank row is added only when there were none,
            // which gives each section one editable row to start.
            data.addAll(savedData);
        }
        if (data.isEmpty()){
            data.add(new PartsEntity());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // Tag 0 appends a blank row, 1 removes the tapped row, and 2 opens this section's code
        // picker, which writes the chosen code into the row at position.
        adapter.setRecItemClick(new RecyclerItemCallback<PartsEntity, ReportBridgeAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, PartsEntity model, int tag, ReportBridgeAdapter.ViewHolder holder) {
                switch (tag) {
                    case 0:// 点添加
                        adapter.addItem(new PartsEntity());
                        break;
                    case 1://点删除
                        adapter.removeItem(position);
                        break;
                    case 2://选择部位编号
                        showCenterPopupWindow(section, position);
                        break;
                }
            }
        });
        adapter.setData(data);
        recyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.ll_choose_name, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_name:
                showNamePopupWindow();
                break;
            case R.id.btn_submit:
                // userAuth is read from shared preferences on each tap; for any other value the
                // refusal toast depends on whether the mode is add or edit.
                if (PmApplication.getSpUtils().getInt("userAuth") == 0 || PmApplication.getSpUtils().getInt("userAuth") == 4) {
                    // 只有 userAuth 为 0 或 4 时才能提交
                    submitQLData();
                } else if (flag.equals("add")) {
                    ToastUtils.showShortToast("您没有上报权限！");
                } else {
                    ToastUtils.showShortToast("您没有修改权限！");
                }
                break;
        }
    }

    /**
     * 获取桥梁工程名称统计
     */
    @Override
    public void setBridgeNameData(ReportTopNameEntity data) {
        // listData is replaced rather than merged, so a reload triggered from showError or
        // showNoNet does not duplicate projects.
        listData.clear();
        listData.addAll(data.getList());
        //如果是新增，则默认选中第一个，如果是修改，则选中传过来的
        if (flag.equals("add")) {
            // Add mode takes the first project, which assumes the returned list has at least one
            // entry.
            selectPosition = 0;
            tvTopName.setText(data.getList().get(selectPosition).getName());
        } else {
            tvTopName.setText(name);
            // Edit mode shows the passed name and selects the first project with an equal name; if
            // none matches, selectPosition keeps its earlier value.
            for (int i = 0; i < data.getList().size(); i++) {
                if (name.equals(data.getList().get(i).getName())) {
                    selectPosition = i;
                    break;
                }
            }
        }
        // Direction and cid come from the chosen project; the paving adapter is redrawn with the
        // new direction, and the code lists are requested for this cid.
        direction = data.getList().get(selectPosition).getDirection();
        mCid = data.getList().get(selectPosition).getCid();
        adapterPz.setDirection(direction);
        adapterPz.notifyDataSetChanged();
        mPresenter.getAllBridgeCodeList(mUid, mPid, mCid, mType);
    }

    /**
     * 获取所有桥梁下所有部位上传桩号
     */
    @Override
    public void setBridgeData(ReportBridgeEntity data) {
        // New lists are created on each call, so codes from a previously selected project do not
        // carry over; popups opened later read these fields.
        listZj = new ArrayList<>();
        listCt = new ArrayList<>();
        listXl = new ArrayList<>();
        listDz = new ArrayList<>();
        listGl = new ArrayList<>();
        listXjl = new ArrayList<>();
        listYzl = new ArrayList<>();
        listJl = new ArrayList<>();
        listZj.addAll(data.getZjbh());
        listCt.addAll(data.getCtbh());
        listXl.addAll(data.getXlbh());
        listDz.addAll(data.getDzbh());
        listGl.addAll(data.getGlbh());
        listXjl.addAll(data.getXjlbh());
        listYzl.addAll(data.getYzlbh());
        listJl.addAll(data.getJlbh());
    }

    /**
     * 上报成功后提示并退出
     */
    @Override
    public void uploadBridgeSuccess(Object entity) {
        if (flag.equals("add")) {
            ToastSelfUtils.showShortSucInCenter(this, "桥梁进度上报成功");
            // The caller receives 501 for a new report and 551 for an edit; finish runs in every
            // case, and no result is set if flag is neither value.
            setResult(501);
        } else if (flag.equals("edit")) {
            ToastSelfUtils.showShortSucInCenter(this, "桥梁进度修改成功");
            setResult(551);
        }
        finish();
    }

    /**
     * 上报失败
     */
    @Override
    public void showUploadMessage(String message) {
        // The failure text depends on the mode; with any other flag value nothing is shown.
        if (flag.equals("add")) {
            ToastUtils.showShortToast("上报失败，" + message);
        } else if (flag.equals("edit")) {
            ToastUtils.showShortToast("修改失败，" + message);
        }
    }

    /**
     * 出现异常
     */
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
        stateLayout.showErrorView();
        // The retry restarts from the project list, so the whole load chain runs again; loginClick
        // does nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getBridgeTopName(mUid, mPid, mType);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
        // Same retry as in showError, restarting from the project list.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getBridgeTopName(mUid, mPid, mType);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    /**
     * 桥梁工程名称统计弹窗
     */
    private void showNamePopupWindow() {
        // In edit mode the project cannot be changed, so the picker never opens.
        if (flag.equals("edit")) {
            return;
        }
        if (listData == null || listData.size() == 0) {
            ToastUtils.showShortToastSafe("暂无单位工程");
            return;
        }
        // Built once and kept, so later calls only show it again and its size stays fixed by where
        // llChooseName was on the first show.
        if (popName == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.layout_pop_name, null, true);
            int[] location = new int[2];
            llChooseName.getLocationOnScreen(location);
            // The height fills the space below the row: with the row's top at 300 px, a height of
            // 100 px and a 1920 px screen, y is 400 and the popup is 1480 px high after the 20 px
            // margin.
            int y = location[1] + llChooseName.getMeasuredHeight();//获取当前定位布局的底部坐标
            int screenHeight = ScreenUtils.getScreenHeight();
            int windowHeight = screenHeight - y;
            popName = new PopupWindow(popView, llChooseName.getMeasuredWidth(), windowHeight - 20, true);
            RecyclerView recycler = popView.findViewById(R.id.recycler_name);
            adapterTopName = new ReportTopNameAdapter(this);
            adapterTopName.setSelectPosition(selectPosition);
            adapterTopName.setRecItemClick(new RecyclerItemCallback<ReportTopNameEntity.ListBean, ReportTopNameAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, ReportTopNameEntity.ListBean model, int tag, ReportTopNameAdapter.ViewHolder holder) {
                    // Picking a project updates the shown name, direction and cid, redraws the
                    // paving adapter and requests that project's codes, as setBridgeNameData does
                    // for the default choice.
                    super.onItemClick(position, model, tag, holder);
                    topNamePosition = position;
                    adapterTopName.setClickPosition(topNamePosition);
                    tvTopName.setText(model.getName());
                    direction = model.getDirection();
                    mCid = model.getCid();
                    adapterPz.setDirection(direction);
                    adapterPz.notifyDataSetChanged();
                    mPresenter.getAllBridgeCodeList(mUid, mPid, mCid, mType);
                    popName.dismiss();
                }
            });
            adapterTopName.setData(listData);
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(adapterTopName);
            View view = popView.findViewById(R.id.ll_bottom);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popName.dismiss();
                }
            });
            popName.setFocusable(true);
            popName.setOutsideTouchable(true);
        }
        // Dropped 10 px below the name row.
        popName.showAsDropDown(llChooseName, 0, 10);
    }


    /**
     * @param tag 桥梁部位分类
     */
    private void showCenterPopupWindow(final String tag, final int position) {
        // The section key picks the adapter whose row is edited and the code list to offer; an
        // unknown key leaves dataList null and ends at the message below.
        List<String> dataList = null;
        final ReportBridgeAdapter finalAdapter;
        switch (tag) {
            case ZJ:
                finalAdapter = adapterZj;
                dataList = listZj;
                break;
            case CT:
                finalAdapter = adapterCt;
                dataList = listCt;
                break;
            case XL:
                finalAdapter = adapterXl;
                dataList = listXl;
                break;
            case DZ:
                finalAdapter = adapterDz;
                dataList = listDz;
                break;
            case GL:
                finalAdapter = adapterGl;
                dataList = listGl;
                break;
            case XJL:
                finalAdapter = adapterXjl;
                dataList = listXjl;
                break;
            case YZL:
                finalAdapter = adapterYzl;
                dataList = listYzl;
                break;
            case JL:
                finalAdapter = adapterJl;
                dataList = listJl;
                break;
            default:
                finalAdapter = null;
                break;
        }
        // The lists are null until setBridgeData runs, so a tap before the codes arrive, or on a
        // section with no codes, shows a message instead of an empty picker.
        if (dataList == null || dataList.size() == 0) {
            showMessage("暂无相关数据");
            return;
        }
        // The click handler captures this call's finalAdapter and position; because onDismiss sets
        // popCenter to null, each show builds a new popup for the current section and row.
        if (popCenter == null) {
            View viewPop = LayoutInflater.from(this).inflate(R.layout.layout_pop_rv_center, null, true);
            popCenter = new PopupWindow(viewPop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            RecyclerView rv_bridge = viewPop.findViewById(R.id.rv_bridge);
            adapterCenterPop = new ReportCenterPopAdapter(this);
            adapterCenterPop.setRecItemClick(new RecyclerItemCallback<String, ReportCenterPopAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int p, String model, int tag, ReportCenterPopAdapter.ViewHolder holder) {
                    super.onItemClick(p, model, tag, holder);
                    adapterCenterPop.setClickPosition(p);
                    // Writes the chosen code into the tapped row and redraws only that row.
                    finalAdapter.getDataSource().get(position).setBhdata(model);
                    finalAdapter.notifyItemChanged(position);
                    popCenter.dismiss();
                }
            });
            adapterCenterPop.setData(dataList);
            rv_bridge.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                    // Sizes the list to its content, capped at 10 items: the width is the full
                    // size from widthSpec, and the height adds the measured height of the view at
                    // position 0 once per counted item, so 25 codes with 48 px items measure 480
                    // px.
                    int mItemCount = state.getItemCount();
                    int width = 0;
                    int height = 0;
                    if (mItemCount > 0) {
                        // 最多按10项的高度计算弹窗大小
                        int itemCount = mItemCount > 10 ? 10 : mItemCount;
                        for (int i = 0; i < itemCount; i++) {
                            View child = recycler.getViewForPosition(0);
                            if (child != null) {
                                child.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                int size = View.MeasureSpec.getSize(widthSpec);
                                if (width <= size) {
                                    width = size;
                                }
                                height = height + child.getMeasuredHeight();
                            }
                            setMeasuredDimension(width, height);
                        }
                    } else {
                        // With no items, the default LinearLayoutManager measurement applies.
                        super.onMeasure(recycler, state, widthSpec, heightSpec);
                    }
                }
            });
            rv_bridge.setAdapter(adapterCenterPop);
            RelativeLayout rlPopBridge= viewPop.findViewById(R.id.rl_pop_bridge);
            rlPopBridge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popCenter.dismiss();
                }
            });
            popCenter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popCenter = null;
                }
            });
            popCenter.setFocusable(true);
            popCenter.setOutsideTouchable(true);
        }
        // Shown below the name row, filling the window.
        popCenter.showAsDropDown(llChooseName);
    }

    /**
     * @param line 里程弹窗中显示的桩号前缀
     */
    private void showPZPopupWindow(String line) {
        // Built only when null; onDismiss resets it, so the popup and the field references to its
        // views are rebuilt on each opening after a dismiss.
        if (popStation == null) {
            View stationView = LayoutInflater.from(this).inflate(R.layout.layout_pop_station, null, true);
            popStation = new PopupWindow(stationView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout llTop = stationView.findViewById(R.id.ll_top);
            tvName = stationView.findViewById(R.id.tv_name);
            tvLine = stationView.findViewById(R.id.tv_line);
            editStart = stationView.findViewById(R.id.edit_start);
            editEnd = stationView.findViewById(R.id.edit_end);
            TextView tvSave = stationView.findViewById(R.id.tv_save);
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popStation.dismiss();
                }
            });

            // The left value is capped at 5 characters, while the right value is checked as it is
            // typed.
            editStart.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            editEnd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //如果以小数点开始，则转换成0.开头
                    String substring = s.toString().trim().substring(0);
                    // A lone point becomes 0. with the cursor placed after it.
                    if (substring.equals(".")) {
                        s = "0" + s;
                        editEnd.setText(s);
                        editEnd.setSelection(2);
                    }
                    // 判断小数点后，只能输入两位数
                    if (s.toString().contains(".")) {
                        // More than two decimals are cut off: 3.456 has its point at index 1 and 5
                        // - 1 - 1 = 3 digits after it, so it becomes 3.45.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            editEnd.setText(s);
                            editEnd.setSelection(s.length());
                        }
                    }
                    // 如果已经输入了小数点，则客户端显示数字键盘，不然才去显示带小数点的
                    if (editEnd.getText().toString().trim().contains(".")) {
                        // Once a point is present, the keyboard offers no second one.
                        editEnd.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        editEnd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The remaining checks on the final text are left to
                    // StringSelfUtils.judgeNumber.
                    StringSelfUtils.judgeNumber(s, editEnd);
                }
            });
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty left part counts as 0; an empty right part stops with a toast and
                    // keeps the popup open.
                    String start = editStart.getText().toString().trim();
                    String end = editEnd.getText().toString().trim();
                    if (TextUtils.isEmpty(start)) {
                        start = "0";
                    }
                    if (TextUtils.isEmpty(end)) {
                        Toast.makeText(WorkReportBridgeActivity.this, "请输入具体内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The right part is normalised by StringUtils.judgePoint before sendPzData
                    // joins the two parts, and the fields are then cleared so the next opening
                    // starts blank.
                    String s = StringUtils.judgePoint(end);
                    sendPzData(start, s);
                    editStart.setText("");
                    editEnd.setText("");
                    popStation.dismiss();
                }
            });

            popStation.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popStation = null;
                }
            });
            popStation.setFocusable(true);
            popStation.setOutsideTouchable(true);
            popStation.setAnimationStyle(R.style.DialogAnimalBottom);
            ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(this, R.color.black3f));
            popStation.setBackgroundDrawable(dw);

        }
        // The labels are set on every show, so the prefix follows the current direction.
        tvName.setText("铺装");
        tvLine.setText(line);
        popStation.showAtLocation(llChooseName, Gravity.BOTTOM, 0, 0);
        //软键盘的自动弹出
        editStart.setFocusable(true);
        editStart.setFocusableInTouchMode(true);
        editStart.requestFocus();
        // The keyboard is requested after a 100 ms delay on a Timer, which cancels itself after
        // its single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editStart.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editStart, 0);
                timer.cancel();
            }
        }, 100);
    }

    /**
     * @param start 左里程
     * @param end   右里程
     */
    private void sendPzData(String start, String end) {
        // Writes to the row and side recorded when the popup opened; a pzTag of 2 means left and
        // any other value means right.
        WorkRecordEntity.QlBean.PzBean bean = adapterPz.getDataSource().get(pzPosition);
        if (pzTag == 2) {
            // The two text parts are joined as strings, not added together: start 12 and end 345.5
            // give 12345.5.
            bean.setBhdata_l(start + end);
        } else {
            bean.setBhdata_r(start + end);
        }
        // Once both sides are set, num is their absolute difference and bhdata is the prefixed
        // range; with direction 0, a left of 12345.5 and a right of 12400, num is formatted from
        // 54.5 and bhdata is YK12345.5-YK12400.
        if (!TextUtils.isEmpty(bean.getBhdata_l()) && !TextUtils.isEmpty(bean.getBhdata_r())) {
            float v1 = Float.parseFloat(bean.getBhdata_l());
            float v2 = Float.parseFloat(bean.getBhdata_r());
            float num = v2 - v1;
            bean.setNum(StringSelfUtils.formatFloatPointTwo(Math.abs(num)));
            bean.setBhdata(getKtext() + bean.getBhdata_l() + "-" + getKtext() + bean.getBhdata_r());
        }
        adapterPz.notifyItemChanged(pzPosition);
    }

    /**
     * 封装桥梁进度上报数据,主要是单点与范围数据的提交
     */
    public void submitQLData() {
        JSONArray jsonArray = new JSONArray();
        // This local list shadows the field and reads the adapter's current rows, including any
        // rows added or removed.
        List<WorkRecordEntity.QlBean.PzBean> pzData = adapterPz.getDataSource();
        for (int i = 0; i < pzData.size(); i++) {
            // A paving row with only one side filled stops the whole submission, while rows with
            // neither side filled are skipped.
            if (!TextUtils.isEmpty(pzData.get(i).getBhdata_l()) && TextUtils.isEmpty(pzData.get(i).getBhdata_r())) {
                ToastUtils.showShortToast("请将铺装消息填写完整");
                return;
            }
            if (TextUtils.isEmpty(pzData.get(i).getBhdata_l()) && !TextUtils.isEmpty(pzData.get(i).getBhdata_r())) {
                ToastUtils.showShortToast("请将铺装消息填写完整");
                return;
            }
            // Only rows with a combined bhdata are sent, each with its num parsed back to a float.
            if (!TextUtils.isEmpty(pzData.get(i).getBhdata())) {
                JSONObject object = new JSONObject();
                try {
                    object.put("bhdata", pzData.get(i).getBhdata());
                    object.put("num", Float.parseFloat(pzData.get(i).getNum()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(object);
            }
        }

        // Each section sends its chosen codes, one entry per filled row.
        JSONArray zjJA = AssembleData(adapterZj.getDataSource());
        JSONArray ctJA = AssembleData(adapterCt.getDataSource());
        JSONArray xlJA = AssembleData(adapterXl.getDataSource());
        JSONArray dzJA = AssembleData(adapterDz.getDataSource());
        JSONArray glJA = AssembleData(adapterGl.getDataSource());
        JSONArray xjlJA = AssembleData(adapterXjl.getDataSource());
        JSONArray yzlJA = AssembleData(adapterYzl.getDataSource());
        JSONArray jlJA = AssembleData(adapterJl.getDataSource());

        // A submission needs at least one code, one paving range or a remark.
        if (zjJA.length() <= 0 && ctJA.length() <= 0 && xlJA.length() <= 0 && dzJA.length() <= 0 && glJA.length() <= 0
                && xjlJA.length() <= 0 && yzlJA.length() <= 0 && jlJA.length() <= 0 && jsonArray.length() <= 0
                && editRemark.getText().toString().trim().length() <= 0) {
            ToastUtils.showShortToast("请至少填写一项完整信息");
            return;
        }
        // The body is a one-element array holding cid, the remark, each section keyed by its
        // constant and the paving array under pz; dialogSure reads it, so this has to run first.
        array = new JSONArray();
        try {
            JSONObject data = new JSONObject();
            data.put("cid", mCid);
            data.put("remark", editRemark.getText().toString().trim());
            data.put(ZJ, zjJA);
            data.put(CT, ctJA);
            data.put(XL, xlJA);
            data.put(DZ, dzJA);
            data.put(GL, glJA);
            data.put(XJL, xjlJA);
            data.put(YZL, yzlJA);
            data.put(JL, jlJA);
            data.put("pz", jsonArray);
            array.put(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nothing is sent here; sending happens in dialogSure, which posts this array.
        confirmDialog(false, "", "确认信息填写完整，确定提交？");
    }

    @Override
    protected void dialogSure() {
        // Add mode creates a report, and any other mode edits the report given by the id extra,
        // sent as a string; the empty strings fill the same argument slots in both calls.
        if (flag.equals("add")) {
            mPresenter.submitWorkBridge(mUid, mPid, mPhone, String.valueOf(mType), "", array.toString(), "");
        } else {
            mPresenter.editWorkBridge(mUid, id + "", mPid, mPhone, String.valueOf(mType), "", array.toString(), "");
        }
    }

    /**
     * 封装各部位已选编号的信息
     */
    private JSONArray AssembleData(List<PartsEntity> data) {
        // Rows without a code are skipped, and every kept row counts as num 1.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(data.get(i).getBhdata())) {
                JSONObject object = new JSONObject();
                try {
                    object.put("bhdata", data.get(i).getBhdata());
                    object.put("num", 1);
                    jsonArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    //根据方向返回铺装桩号的前缀
    public String getKtext() {
        // Any direction other than 0 or 1 gives an empty prefix, so the paving ranges then carry
        // no prefix.
        String ktext = "";
        if (direction == 0) {
            ktext = "YK";
        } else if (direction == 1) {
            ktext = "ZK";
        }
        return ktext;
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending request registered with RxApiManager under these four tags.
        super.onDestroy();
        RxApiManager.get().cancel("getBridgeTopName");
        RxApiManager.get().cancel("getAllBridgeCodeList");
        RxApiManager.get().cancel("submitWorkBridge");
        RxApiManager.get().cancel("editWorkBridge");
    }
}
