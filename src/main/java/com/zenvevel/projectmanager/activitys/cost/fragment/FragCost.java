/*
 * Shows an income or cost breakdown for one period, week, month or cumulative, as total,
 * per-category rows and a pie chart, and lets the user correct single amounts. initView registers
 * for EventBus and asks the presenter for data; the presenter calls setProfitData, which rebuilds
 * the seven detail adapters, fills the rows from fixed positions of the returned list and draws
 * the chart. Row and edit clicks open a detail dialog or a modify dialog; the modify dialog writes
 * the shared fields id, fixId, smallType, amount, fixAmount and remark, and its confirm step
 * submits them through getEditProfit. The success callback setEditProfitData posts a refresh event
 * and reloads, which runs setProfitData again.
 */
package com.zenvevel.projectmanager.activitys.cost.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ScreenUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.cost.adapter.FragCostDetailAdapter;
import com.zenvevel.projectmanager.activitys.cost.entity.CostEntity;
import com.zenvevel.projectmanager.activitys.cost.presenter.FragCostPresenter;
import com.zenvevel.projectmanager.activitys.cost.view.FragCostView;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.MoneyEdit;
import com.zenvevel.projectmanager.myView.charts.PieChartView;
import com.zenvevel.projectmanager.myView.charts.circlechart.MyPieChart;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;
import com.github.mikephil.charting.data.PieEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing FragCostView lets the presenter call back showLoading, hideLoading, setProfitData
 * and setEditProfitData; the annotated fields are filled by FragCost$$ViewInjector before any of
 * these run.
 */
public class FragCost extends BaseFragment<FragCostView, FragCostPresenter> implements FragCostView {

    /**
     * Set to costMonth plus costWeek for a week, to costMonth for a month, and hidden for the
     * cumulative view.
     */
    @InjectView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Wrapped in a PieChartView by showPieChart on every data load.
     */
    @InjectView(R.id.chart)
    MyPieChart chart;
    @InjectView(R.id.tv_no_data)
    TextView tvNoData;
    @InjectView(R.id.tv_type)
    TextView tvType;
    /**
     * Shows the header total taken directly from the model, chosen by flag and type.
     */
    @InjectView(R.id.tv_type_money)
    TextView tvTypeMoney;
    /**
     * Its text is set from getNameTypeIn for entry 0 and is read back both as the first pie label
     * and as the modify dialog title, so changing how it is filled changes both.
     */
    @InjectView(R.id.tv_in_name_1)
    TextView tvInName1;
    @InjectView(R.id.tv_in_money_1)
    TextView tvInMoney1;
    /**
     * Opens the modify dialog for entry 0; it is hidden when no work area is chosen and in the
     * cumulative view.
     */
    @InjectView(R.id.iv_in_edit_1)
    ImageView ivInEdit1;
    @InjectView(R.id.tv_in_name_2)
    TextView tvInName2;
    @InjectView(R.id.tv_in_money_2)
    TextView tvInMoney2;
    /**
     * Opens the modify dialog for entry 1, under the same hiding rules as ivInEdit1.
     */
    @InjectView(R.id.iv_in_edit_2)
    ImageView ivInEdit2;
    /**
     * Visible only when flag is 0, the income view.
     */
    @InjectView(R.id.layout_in)
    LinearLayout layoutIn;
    /**
     * The seven cost row names are fixed strings set in setProfitData, in the same order as the
     * colors and the pie labels.
     */
    @InjectView(R.id.tv_out_name_1)
    TextView tvOutName1;
    @InjectView(R.id.tv_out_money_1)
    TextView tvOutMoney1;
    @InjectView(R.id.iv_out_arrow_1)
    ImageView ivOutArrow1;
    @InjectView(R.id.tv_out_name_2)
    TextView tvOutName2;
    @InjectView(R.id.tv_out_money_2)
    TextView tvOutMoney2;
    @InjectView(R.id.iv_out_arrow_2)
    ImageView ivOutArrow2;
    @InjectView(R.id.tv_out_name_3)
    TextView tvOutName3;
    @InjectView(R.id.tv_out_money_3)
    TextView tvOutMoney3;
    @InjectView(R.id.iv_out_arrow_3)
    ImageView ivOutArrow3;
    @InjectView(R.id.tv_out_name_4)
    TextView tvOutName4;
    @InjectView(R.id.tv_out_money_4)
    TextView tvOutMoney4;
    @InjectView(R.id.iv_out_arrow_4)
    ImageView ivOutArrow4;
    @InjectView(R.id.tv_out_name_5)
    TextView tvOutName5;
    @InjectView(R.id.tv_out_money_5)
    TextView tvOutMoney5;
    @InjectView(R.id.iv_out_arrow_5)
    ImageView ivOutArrow5;
    @InjectView(R.id.tv_out_name_6)
    TextView tvOutName6;
    @InjectView(R.id.tv_out_money_6)
    TextView tvOutMoney6;
    @InjectView(R.id.iv_out_arrow_6)
    ImageView ivOutArrow6;
    @InjectView(R.id.tv_out_name_7)
    TextView tvOutName7;
    @InjectView(R.id.tv_out_money_7)
    TextView tvOutMoney7;
    @InjectView(R.id.iv_out_arrow_7)
    ImageView ivOutArrow7;
    /**
     * Visible only when flag is not 0, the cost view.
     */
    @InjectView(R.id.layout_out)
    LinearLayout layoutOut;
    /**
     * Clicking row N opens the detail dialog backed by adapterDetailN, with this row's name and
     * money text as title and total.
     */
    @InjectView(R.id.layout_out_1)
    LinearLayout layoutOut1;
    @InjectView(R.id.layout_out_2)
    LinearLayout layoutOut2;
    @InjectView(R.id.layout_out_3)
    LinearLayout layoutOut3;
    @InjectView(R.id.layout_out_4)
    LinearLayout layoutOut4;
    @InjectView(R.id.layout_out_5)
    LinearLayout layoutOut5;
    @InjectView(R.id.layout_out_6)
    LinearLayout layoutOut6;
    @InjectView(R.id.layout_out_7)
    LinearLayout layoutOut7;
    /**
     * Each list N gets a fresh adapterDetailN every time initRecyclerView runs.
     */
    @InjectView(R.id.recycle_view1)
    RecyclerView recycleView1;
    @InjectView(R.id.recycle_view2)
    RecyclerView recycleView2;
    @InjectView(R.id.recycle_view3)
    RecyclerView recycleView3;
    @InjectView(R.id.recycle_view4)
    RecyclerView recycleView4;
    @InjectView(R.id.recycle_view5)
    RecyclerView recycleView5;
    @InjectView(R.id.recycle_view6)
    RecyclerView recycleView6;
    @InjectView(R.id.recycle_view7)
    RecyclerView recycleView7;
    /**
     * tvInDiff1 and tvInDiff2 show the fixAmount of entries 0 and 1, and their containers are made
     * visible only for the month view.
     */
    @InjectView(R.id.tv_in_diff_1)
    TextView tvInDiff1;
    @InjectView(R.id.layout_in_diff_1)
    LinearLayout layoutInDiff1;
    /**
     * The no-edit icons are only hidden, when no work area is chosen; nothing in this class shows
     * them.
     */
    @InjectView(R.id.iv_in_edit_no_1)
    ImageView ivInEditNo1;
    @InjectView(R.id.tv_in_diff_2)
    TextView tvInDiff2;
    @InjectView(R.id.layout_in_diff_2)
    LinearLayout layoutInDiff2;
    @InjectView(R.id.iv_in_edit_no_2)
    ImageView ivInEditNo2;
    /**
     * In the month view each tvOutDiffN shows the summed fixAmount of that row's group of entries.
     */
    @InjectView(R.id.tv_out_diff_1)
    TextView tvOutDiff1;
    @InjectView(R.id.layout_out_diff_1)
    LinearLayout layoutOutDiff1;
    @InjectView(R.id.tv_out_diff_2)
    TextView tvOutDiff2;
    @InjectView(R.id.layout_out_diff_2)
    LinearLayout layoutOutDiff2;
    @InjectView(R.id.tv_out_diff_3)
    TextView tvOutDiff3;
    @InjectView(R.id.layout_out_diff_3)
    LinearLayout layoutOutDiff3;
    @InjectView(R.id.tv_out_diff_4)
    TextView tvOutDiff4;
    @InjectView(R.id.layout_out_diff_4)
    LinearLayout layoutOutDiff4;
    @InjectView(R.id.tv_out_diff_5)
    TextView tvOutDiff5;
    @InjectView(R.id.layout_out_diff_5)
    LinearLayout layoutOutDiff5;
    @InjectView(R.id.tv_out_diff_6)
    TextView tvOutDiff6;
    @InjectView(R.id.layout_out_diff_6)
    LinearLayout layoutOutDiff6;
    @InjectView(R.id.tv_out_diff_7)
    TextView tvOutDiff7;
    @InjectView(R.id.layout_out_diff_7)
    LinearLayout layoutOutDiff7;

    /**
     * Read from the arguments, with 0 when absent; it is also handed to every adapter and to
     * getEditProfit.
     */
    private int type = 0;   //0: 周，1: 月，2：累计
    /**
     * Read from the caller's bundle, with 0 when absent; any value other than 0 shows the cost
     * layout.
     */
    private int flag = 0;   //0: 收入，1：支出
    /**
     * The caller's extras, unpacked once in onCreate into the fields below.
     */
    private Bundle bundle;

    private CostEntity model = null;              //网络请求的实体
    /**
     * Positions are fixed: 0 and 1 are the two income entries, and cost entries 2 to 18 form seven
     * groups: 2-3, 4-6, 7-8, 9-12, 13, 14-16 and 17-18. The income view needs at least 2 entries
     * and the cost view at least 19, otherwise get throws IndexOutOfBoundsException.
     */
    private List<CostEntity.ListBean> entityBean = null;   //实体列表 包括 收入  成本
    /**
     * One list instance reused for every getEachEntity call; it is cleared and refilled each time
     * before being handed to an adapter.
     */
    private List<CostEntity.ListBean> listEntity = new ArrayList<>();
    private String costMonth = "";      //月份
    private String costWeek = "";      //周日期
    /**
     * Parallel to listLabel by index and parsed as floats in showPieChart; both lists are cleared
     * at the start of each setProfitData.
     */
    private List<String> listValue = new ArrayList<>();     //饼图数据
    private List<String> listLabel = new ArrayList<>();

    /**
     * One adapter per cost group; all seven are replaced by initRecyclerView on every data load.
     */
    private FragCostDetailAdapter adapterDetail1 = null;
    private FragCostDetailAdapter adapterDetail2 = null;
    private FragCostDetailAdapter adapterDetail3 = null;
    private FragCostDetailAdapter adapterDetail4 = null;
    private FragCostDetailAdapter adapterDetail5 = null;
    private FragCostDetailAdapter adapterDetail6 = null;
    private FragCostDetailAdapter adapterDetail7 = null;

    /**
     * Non-null only while the detail dialog is open: its dismiss listener resets it, and
     * showDialogModify dismisses it first when it is set.
     */
    private AlertDialog dialogDetail = null;
    /**
     * Non-null only while the modify dialog is open; the dismiss listener resets it to null.
     */
    private AlertDialog dialogModify = null;
    /**
     * The list inside the detail dialog; it is replaced each time showDialogDetail runs.
     */
    private RecyclerView recycleView;

    /**
     * Unpacked from the bundle with -1 or "" when missing, and passed unchanged to every getProfit
     * and getEditProfit call; workAreaId -1 also hides the edit icons.
     */
    private int pid = -1;
    private int workAreaId = -1;
    private int weekId = -1;
    private int weekNum = -1;
    private String month = "";

    /**
     * Submit parameters shared between showDialogModify, its text watchers and the confirm step; a
     * month edit sets id to -1 and amount to "", while a week or cumulative edit sets fixId to -1
     * and fixAmount to "".
     */
    private int id = -1;
    private int fixId = -1;
    private int smallType = -1;
    private String amount = "";
    private String fixAmount = "";
    private String remark = "";

    /**
     * Content view of the modify dialog; replaced on every showDialogModify, so the buttons and
     * watchers always belong to the latest dialog.
     */
    private View view = null;
    // 周、累计
    private TextView tvName = null;
    /**
     * tvName, etMoney and etRemark are bound only in the non-month layout and stay null until such
     * a dialog has been opened.
     */
    private MoneyEdit etMoney = null;
    private EditText etRemark = null;
    // 月
    private TextView tvMoneyInit = null;
    /**
     * tvMoneyInit, tvMoneyDiff and etMoneyFix are bound only when the month layout is inflated.
     */
    private TextView tvMoneyDiff = null;
    private MoneyEdit etMoneyFix = null;

    /**
     * Packs type and the caller's bundle into the arguments so that onCreate can restore them; the
     * bundle may be null, in which case only type is read back.
     */
    public static FragCost newInstance(int type, Bundle bundle) {

        Bundle args = new Bundle();

        args.putInt("type", type);
        args.putBundle("bundle", bundle);
        FragCost fragment = new FragCost();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments every field keeps its default; a bundle lacking a key gives that key's
     * default, for example no "weekId" leaves weekId at -1.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
            bundle = getArguments().getBundle("bundle");
            if (bundle != null) {
                flag = bundle.getInt("flag", 0);
                costMonth = bundle.getString("costMonth", "");
                costWeek = bundle.getString("costWeek", "");
                pid = bundle.getInt("pid", -1);
                workAreaId = bundle.getInt("workAreaId", -1);
                month = bundle.getString("month", "");
                weekId = bundle.getInt("weekId", -1);
                weekNum = bundle.getInt("weekNum", -1);
            }
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_cost;
    }

    /**
     * Registers for EventBus before the first load so that refresh messages reach OnMessageEvent;
     * the matching unregister is in onDestroy.
     */
    @Override
    protected void initView() {

        EventBus.getDefault().register(this);
        mPresenter.getProfit(mUid, pid, workAreaId, month, weekId, weekNum, true);
    }

    @Override
    protected FragCostPresenter initPresenter() {
        return new FragCostPresenter();
    }

    /**
     * Turns parallel value and label lists into pie entries and draws them with seven fixed
     * colors. Every value must parse with Float.parseFloat, so an empty or non-numeric string
     * throws NumberFormatException, and labels must be at least as long as values.
     */
    private void showPieChart(List<String> dataValue, List<String> data) {
        // The map only carries the two lists; the keys "values" and "lables" must match exactly
        // between put and get, or get returns null.
        Map<String, Object> map = new HashMap();
        map.put("values", dataValue);
        map.put("lables", data);
        List<PieEntry> entries = new ArrayList<>();
        // Example: values ["120.50", "80"] with labels ["A", "B"] give two entries, 120.5f
        // labelled A and 80f labelled B.
        for (int i = 0; i < ((List<String>) map.get("values")).size(); i++) {
            entries.add(new PieEntry(Float.parseFloat(((List<String>) map.get("values")).get(i)), ((List<String>) map.get("lables")).get(i)));
        }
        // Color N matches the color_cost_N passed to getMoneyUnitStr for row N, so each slice
        // takes the same color as its row text; the income view uses only the first two.
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getActivity(), R.color.color_cost_1));
        colors.add(ContextCompat.getColor(getActivity(), R.color.color_cost_2));
        colors.add(ContextCompat.getColor(getActivity(), R.color.color_cost_3));
        colors.add(ContextCompat.getColor(getActivity(), R.color.color_cost_4));
        colors.add(ContextCompat.getColor(getActivity(), R.color.color_cost_5));
        colors.add(ContextCompat.getColor(getActivity(), R.color.color_cost_6));
        colors.add(ContextCompat.getColor(getActivity(), R.color.color_cost_7));
        PieChartView pieChartView = new PieChartView(chart);
        pieChartView.showSolidPieChart(entries, colors);
        // The Handler binds to the calling thread's looper and runs the block 100 ms later,
        // setting the chart's no-data text and forcing a redraw after the data has been handed
        // over.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                chart.setNoDataText("暂无数据");
                chart.setNoDataTextColor(Color.BLACK);
                chart.notifyDataSetChanged();
                chart.invalidate();
            }
        }, 100);
    }

    /**
     * Builds seven new adapters carrying type and workAreaId, gives each list a vertical
     * LinearLayoutManager with nested scrolling off, and routes every item click to
     * showDialogModify. It runs at the start of each setProfitData, so old adapters and their data
     * are dropped on reload.
     */
    private void initRecyclerView() {
        adapterDetail1 = new FragCostDetailAdapter(getActivity(), type, workAreaId);
        adapterDetail2 = new FragCostDetailAdapter(getActivity(), type, workAreaId);
        adapterDetail3 = new FragCostDetailAdapter(getActivity(), type, workAreaId);
        adapterDetail4 = new FragCostDetailAdapter(getActivity(), type, workAreaId);
        adapterDetail5 = new FragCostDetailAdapter(getActivity(), type, workAreaId);
        adapterDetail6 = new FragCostDetailAdapter(getActivity(), type, workAreaId);
        adapterDetail7 = new FragCostDetailAdapter(getActivity(), type, workAreaId);

        recycleView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView3.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView4.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView5.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView6.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView7.setLayoutManager(new LinearLayoutManager(getActivity()));

        recycleView1.setNestedScrollingEnabled(false);
        recycleView2.setNestedScrollingEnabled(false);
        recycleView3.setNestedScrollingEnabled(false);
        recycleView4.setNestedScrollingEnabled(false);
        recycleView5.setNestedScrollingEnabled(false);
        recycleView6.setNestedScrollingEnabled(false);
        recycleView7.setNestedScrollingEnabled(false);

        recycleView1.setAdapter(adapterDetail1);
        recycleView2.setAdapter(adapterDetail2);
        recycleView3.setAdapter(adapterDetail3);
        recycleView4.setAdapter(adapterDetail4);
        recycleView5.setAdapter(adapterDetail5);
        recycleView6.setAdapter(adapterDetail6);
        recycleView7.setAdapter(adapterDetail7);
        // Gathering the adapters in a list lets one loop attach the same click callback to all
        // seven.
        List<FragCostDetailAdapter> listAdapters = getAllAdapters(adapterDetail1, adapterDetail2, adapterDetail3, adapterDetail4, adapterDetail5, adapterDetail6, adapterDetail7);
        for (FragCostDetailAdapter adapter : listAdapters
                ) {
            adapter.setRecItemClick(new RecyclerItemCallback<CostEntity.ListBean, FragCostDetailAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, CostEntity.ListBean model, int tag, FragCostDetailAdapter.ViewHolder holder) {
                    // mType -1 marks a detail item, so showDialogModify takes the dialog title
                    // from the entry's smallType instead of an income row name.
                    showDialogModify(-1, model, type);
                }
            });
        }
    }

    /**
     * Copies the varargs into a new ArrayList in the given order.
     */
    private List<FragCostDetailAdapter> getAllAdapters(FragCostDetailAdapter... adapters) {
        List<FragCostDetailAdapter> listAdapters = new ArrayList<>();
        for (int i = 0; i < adapters.length; i++
                ) {
            listAdapters.add(adapters[i]);
        }
        return listAdapters;
    }

    /**
     * Replaces the contents of listEntity with the given entries, in order, and passes that list
     * to the adapter; with a null adapter the list is still refilled but nothing receives it.
     */
    private void getEachEntity(FragCostDetailAdapter adapter, CostEntity.ListBean... entity) {
        listEntity.clear();
        for (int i = 0; i < entity.length; i++
                ) {
            listEntity.add(entity[i]);
        }
        if (adapter != null) adapter.setData(listEntity);
    }

    /**
     * Dispatches by view id. A cost row opens the detail dialog of its group; an income edit icon
     * opens the modify dialog for entry 0 or 1, which relies on setProfitData having assigned
     * entityBean first.
     */
    @OnClick({R.id.iv_in_edit_1, R.id.iv_in_edit_2, R.id.layout_out_1, R.id.layout_out_2, R.id.layout_out_3, R.id.layout_out_4, R.id.layout_out_5, R.id.layout_out_6, R.id.layout_out_7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_out_1:
                showDialogDetail(adapterDetail1, tvOutName1, tvOutMoney1);
                break;
            case R.id.layout_out_2:
                showDialogDetail(adapterDetail2, tvOutName2, tvOutMoney2);
                break;
            case R.id.layout_out_3:
                showDialogDetail(adapterDetail3, tvOutName3, tvOutMoney3);
                break;
            case R.id.layout_out_4:
                showDialogDetail(adapterDetail4, tvOutName4, tvOutMoney4);
                break;
            case R.id.layout_out_5:
                showDialogDetail(adapterDetail5, tvOutName5, tvOutMoney5);
                break;
            case R.id.layout_out_6:
                showDialogDetail(adapterDetail6, tvOutName6, tvOutMoney6);
                break;
            case R.id.layout_out_7:
                showDialogDetail(adapterDetail7, tvOutName7, tvOutMoney7);
                break;
            case R.id.iv_in_edit_1:
                showDialogModify(0, entityBean.get(0), type);
                break;
            case R.id.iv_in_edit_2:
                showDialogModify(1, entityBean.get(1), type);
                break;
        }
    }

    private void hiddenOrShow(ImageView arrowView, View contentView) {
        if (contentView.getVisibility() == View.VISIBLE) {
            arrowView.setImageResource(R.mipmap.approval_02);
        } else {
            arrowView.setImageResource(R.mipmap.approval_08);
        }
        HiddenAnimUtils.newInstance(getActivity(), contentView).toggle();
    }

    /**
     * Inflates the detail layout with a minimum height of a third of the screen height and shows
     * it as a bottom dialog. The title is the row name followed by a fixed suffix, the total is a
     * fixed prefix followed by the row's current money text, and the list shows the group's
     * existing adapter, so it lists the entries getEachEntity gave that adapter.
     */
    private void showDialogDetail(FragCostDetailAdapter adapter, TextView tvTitle, TextView tvMoney) {
        View viewDetail = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cost_detail, null, false);
        viewDetail.setMinimumHeight(ScreenUtils.getScreenHeight() / 3);
        dialogDetail = CommDialogUtil.showBottomCustomDialog(getActivity(), viewDetail);

        LinearLayout viewClose = viewDetail.findViewById(R.id.view_close);
        TextView tvDetailName = viewDetail.findViewById(R.id.tv_detail_name);
        TextView tvAllMoney = viewDetail.findViewById(R.id.tv_all_money);
        recycleView = viewDetail.findViewById(R.id.recycle_view);

        tvDetailName.setText(tvTitle.getText().toString().trim() + "支出明细");
        tvAllMoney.setText("合计：" + tvMoney.getText().toString().trim());
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(adapter);

        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check avoids dismissing a dialog that has already gone.
                if (dialogDetail.isShowing()) dialogDetail.dismiss();
            }
        });
        // Resetting the field lets showDialogModify tell whether a detail dialog is still open.
        dialogDetail.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogDetail = null;
            }
        });
    }

    /**
     * mType : 收入条目位置（0、1），明细条目为 -1
     * entity ：实体
     * type : 0 周，1 月，2 累计
     */
    private void showDialogModify(int mType, CostEntity.ListBean entity, int type) {
        // Item clicks inside the detail dialog end up here, so that dialog is closed first and the
        // modify dialog does not open on top of it.
        if (dialogDetail != null) dialogDetail.dismiss();
        // type 1, the month view, edits a correction amount against the entry's month amount;
        // other types edit an amount plus a remark. Each branch binds only its own views and
        // clears the other mode's submit fields.
        if (type == 1) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_cost_modify_month, null, false);
            tvMoneyInit = view.findViewById(R.id.tv_money_init);
            etMoneyFix = view.findViewById(R.id.et_money_fix);
            tvMoneyDiff = view.findViewById(R.id.tv_money_diff);
            etMoneyFix.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Rejects a leading zero followed by anything but a dot: "05" is cut back to
                    // "0" with the cursor after it, while "0.5" is kept. The reset text "0" has
                    // length 1 and fails the check, so the watcher does not loop.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        //首位为0，且不只有一位
                        if (!s.toString().substring(1, 2).equals(".")) {
                            //0后面不为"."
                            etMoneyFix.setText(s.subSequence(0, 1));
                            etMoneyFix.setSelection(1);
                            return;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The difference is the correction minus the initial amount in BigDecimal: an
                    // initial "100.00" and a typed "120.5" give "20.50". fixAmount takes this
                    // difference, not the typed amount, and an empty field gives "".
                    String moneyFix = etMoneyFix.getText().toString().trim();
                    String moneyInit = tvMoneyInit.getText().toString().trim();
                    if (!TextUtils.isEmpty(moneyFix)) {
                        BigDecimal bdModify = new BigDecimal(moneyFix);
                        BigDecimal bdInit = new BigDecimal(moneyInit);
                        BigDecimal result = bdModify.subtract(bdInit);
                        tvMoneyDiff.setText(result.toString());
                    } else {
                        tvMoneyDiff.setText("");
                    }
                    fixAmount = tvMoneyDiff.getText().toString().trim();
                }
            });

            // The initial amount shown is the entry's month amount, and fixId comes from the
            // entry; id -1 and an empty amount mean a month submit carries no plain amount.
            tvMoneyInit.setText(entity.getMonthAmount());
            fixId = entity.getFixId();
            id = -1;
            amount = "";
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_cost_modify, null, false);
            tvName = view.findViewById(R.id.tv_name);
            etMoney = view.findViewById(R.id.et_money);
            etRemark = view.findViewById(R.id.et_remark);
            etMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same leading-zero rule as in the month layout: "07" becomes "0" and "0.7" is
                    // kept.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        //首位为0，且不只有一位
                        if (!s.toString().substring(1, 2).equals(".")) {
                            //0后面不为"."
                            etMoney.setText(s.subSequence(0, 1));
                            etMoney.setSelection(1);
                            return;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // amount always mirrors the trimmed field text, so the submit reads whatever
                    // was last typed.
                    amount = etMoney.getText().toString().trim();

                }
            });
            // Week and cumulative edits are keyed by the entry's id, and fixId -1 with an empty
            // fixAmount marks that no correction is sent.
            id = entity.getId();
            fixId = -1;
            fixAmount = "";
        }

        Button btnNo = view.findViewById(R.id.btn_no);
        Button btnOk = view.findViewById(R.id.btn_ok);

        // mType 0 and 1 copy the income row names as the title, and -1 maps the entry's smallType
        // through getCostName; the type check is needed because tvName exists only in the
        // non-month layout.
        if (mType == 0) {
            if (type != 1) tvName.setText(tvInName1.getText().toString().trim());
        } else if (mType == 1) {
            if (type != 1) tvName.setText(tvInName2.getText().toString().trim());
        } else {
            if (type != 1 && entity != null) {
                tvName.setText(StringSelfUtils.getCostName(entity.getSmallType()));
            }
        }
        // The dialog is centered and 80 percent of the screen width, for example 864 px on a 1080
        // px wide screen.
        dialogModify = CommDialogUtil.showBasicCustomDialog(getActivity(), view, true, (int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 1, (float) 0.5, R.style.DialogAnimalCenter);
        // AlertDialog can carry FLAG_ALT_FOCUSABLE_IM, which keeps the soft keyboard from showing;
        // clearing it lets the amount and remark fields take input.
        if (dialogModify != null)
            dialogModify.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogModify.isShowing()) dialogModify.dismiss();
            }
        });
        // type in this listener is the method parameter, which callers pass from the field. Empty
        // input and a trailing dot such as "12." are refused with a toast before anything is sent;
        // for a month edit the remark is cleared.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    //月
                    if (TextUtils.isEmpty(etMoneyFix.getText().toString().trim())) {
                        ToastSelfUtils.showToastMeassge("请输入修正金额");
                        return;
                    } else if (etMoneyFix.getText().toString().trim().endsWith(".")) {
                        ToastSelfUtils.showToastMeassge("修正金额格式错误");
                        return;
                    }
                    remark = "";
                } else {
                    //周、累计
                    if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                        ToastSelfUtils.showToastMeassge("请输入金额");
                        return;
                    } else if (etMoney.getText().toString().trim().endsWith(".")) {
                        ToastSelfUtils.showToastMeassge("金额格式错误");
                        return;
                    }
                    remark = etRemark.getText().toString().trim();
                }
                // smallType is taken from the entry at submit time, so it belongs to the entry
                // this dialog was opened for.
                smallType = entity.getSmallType();
                // The request is sent only from the onClickRight callback, so backing out of the
                // confirmation sends nothing and leaves the modify dialog open.
                confirmDialog(false, "", "是否提交？", new OnClickRightCallBack() {
                    @Override
                    public void onClickRight() {
                        // Sends every shared submit field; the result comes back through
                        // setEditProfitData, which reloads the data.
                        mPresenter.getEditProfit(mUid, type, id, fixId, pid, workAreaId, month, weekId, weekNum, smallType, amount, fixAmount, remark);
                        if (dialogModify.isShowing()) dialogModify.dismiss();
                    }
                });
            }
        });
        dialogModify.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogModify = null;
            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Order matters: adapters are rebuilt before getEachEntity fills them, the pie lists are
     * cleared before rows append to them, and the chart is drawn last from the finished lists.
     */
    @Override
    public void setProfitData(CostEntity model) {
        this.model = model;
        entityBean = model.getList();
        initRecyclerView();
        listValue.clear();
        listLabel.clear();
        if (workAreaId == -1) {
            //未选择工区，隐藏编辑按钮
            ivInEdit1.setVisibility(View.GONE);
            ivInEdit2.setVisibility(View.GONE);
            ivInEditNo1.setVisibility(View.GONE);
            ivInEditNo2.setVisibility(View.GONE);
        }
        if (flag == 0) {
            //收入
            tvType.setText("收入费用");
            layoutIn.setVisibility(View.VISIBLE);
            layoutOut.setVisibility(View.GONE);
            // Row names come from getNameTypeIn and are then read back as pie labels, so labels
            // always match the row text.
            tvInName1.setText(getNameTypeIn(entityBean.get(0).getEntryout(), entityBean.get(0).getBigType(), entityBean.get(0).getSmallType()));
            tvInName2.setText(getNameTypeIn(entityBean.get(1).getEntryout(), entityBean.get(1).getBigType(), entityBean.get(1).getSmallType()));
            listLabel.add(tvInName1.getText().toString().trim());
            listLabel.add(tvInName2.getText().toString().trim());
            if (type == 0) {
                //周
                tvTypeMoney.setText(model.getInAmount());
                // The week view shows each entry's raw amount in its color, and the same strings
                // become the pie values.
                tvInMoney1.setText(StringSelfUtils.getMoneyUnitStr(entityBean.get(0).getAmount(), R.color.color_cost_1));
                tvInMoney2.setText(StringSelfUtils.getMoneyUnitStr(entityBean.get(1).getAmount(), R.color.color_cost_2));
                listValue.add(entityBean.get(0).getAmount());
                listValue.add(entityBean.get(1).getAmount());
            } else if (type == 1) {
                //月
                layoutInDiff1.setVisibility(View.VISIBLE);
                layoutInDiff2.setVisibility(View.VISIBLE);
                tvTypeMoney.setText(model.getInFixedAmount());
                tvInMoney1.setText(entityBean.get(0).getMonthFixedAmount() + "元");
                tvInMoney2.setText(entityBean.get(1).getMonthFixedAmount() + "元");
                tvInDiff1.setText(entityBean.get(0).getFixAmount());
                tvInDiff2.setText(entityBean.get(1).getFixAmount());
                listValue.add(entityBean.get(0).getMonthFixedAmount());
                listValue.add(entityBean.get(1).getMonthFixedAmount());
            } else if (type == 2) {
                //累计
                ivInEdit1.setVisibility(View.GONE);
                ivInEdit2.setVisibility(View.GONE);
                tvTypeMoney.setText(model.getInTotalFixedAmount());
                tvInMoney1.setText(StringSelfUtils.getMoneyUnitStr(entityBean.get(0).getTotalFixedAmount(), R.color.color_cost_1));
                tvInMoney2.setText(StringSelfUtils.getMoneyUnitStr(entityBean.get(1).getTotalFixedAmount(), R.color.color_cost_2));
                listValue.add(entityBean.get(0).getTotalFixedAmount());
                listValue.add(entityBean.get(1).getTotalFixedAmount());
            }

        } else {
            //支出
            tvType.setText("成本费用");
            layoutIn.setVisibility(View.GONE);
            layoutOut.setVisibility(View.VISIBLE);
            // Row order here must match the entry groups below and the seven chart colors.
            tvOutName1.setText("人工费");
            tvOutName2.setText("机械使用费");
            tvOutName3.setText("材料费");
            tvOutName4.setText("其他费");
            tvOutName5.setText("税金及其他");
            tvOutName6.setText("间接费");
            tvOutName7.setText("营业外支出");
            listLabel.add(tvOutName1.getText().toString().trim());
            listLabel.add(tvOutName2.getText().toString().trim());
            listLabel.add(tvOutName3.getText().toString().trim());
            listLabel.add(tvOutName4.getText().toString().trim());
            listLabel.add(tvOutName5.getText().toString().trim());
            listLabel.add(tvOutName6.getText().toString().trim());
            listLabel.add(tvOutName7.getText().toString().trim());
            if (type == 0) {
                //周
                tvTypeMoney.setText(model.getOutAmount());

                // Each row sums its group with getAddDecimal, formats the sum with
                // formatFloatPointTwo and colors it; for example group 1 with amounts 100 and 50.5
                // sums to 150.5 before formatting.
                tvOutMoney1.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(2).getAmount(), entityBean.get(3).getAmount())), R.color.color_cost_1));
                // The same group is then loaded into the row's adapter, which the detail dialog
                // later shows.
                getEachEntity(adapterDetail1, entityBean.get(2), entityBean.get(3));

                tvOutMoney2.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(4).getAmount(), entityBean.get(5).getAmount(), entityBean.get(6).getAmount())), R.color.color_cost_2));
                getEachEntity(adapterDetail2, entityBean.get(4), entityBean.get(5), entityBean.get(6));

                tvOutMoney3.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(7).getAmount(), entityBean.get(8).getAmount())), R.color.color_cost_3));
                getEachEntity(adapterDetail3, entityBean.get(7), entityBean.get(8));

                tvOutMoney4.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(9).getAmount(), entityBean.get(10).getAmount(), entityBean.get(11).getAmount(), entityBean.get(12).getAmount())), R.color.color_cost_4));
                getEachEntity(adapterDetail4, entityBean.get(9), entityBean.get(10), entityBean.get(11), entityBean.get(12));

                tvOutMoney5.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(13).getAmount())), R.color.color_cost_5));
                getEachEntity(adapterDetail5, entityBean.get(13));

                tvOutMoney6.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(14).getAmount(), entityBean.get(15).getAmount(), entityBean.get(16).getAmount())), R.color.color_cost_6));
                getEachEntity(adapterDetail6, entityBean.get(14), entityBean.get(15), entityBean.get(16));

                tvOutMoney7.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(17).getAmount(), entityBean.get(18).getAmount())), R.color.color_cost_7));
                getEachEntity(adapterDetail7, entityBean.get(17), entityBean.get(18));

                // The pie values recompute the same sums without getMoneyUnitStr, because
                // showPieChart needs plain numeric strings.
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(2).getAmount(), entityBean.get(3).getAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(4).getAmount(), entityBean.get(5).getAmount(), entityBean.get(6).getAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(7).getAmount(), entityBean.get(8).getAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(9).getAmount(), entityBean.get(10).getAmount(), entityBean.get(11).getAmount(), entityBean.get(12).getAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(13).getAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(14).getAmount(), entityBean.get(15).getAmount(), entityBean.get(16).getAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(17).getAmount(), entityBean.get(18).getAmount())));
            } else if (type == 1) {
                //月
                tvTypeMoney.setText(model.getOutFixedAmount());

                // The month view uses getMonthFixedAmount for the row and pie values, and the
                // row's diff view shows the group's summed fixAmount.
                tvOutMoney1.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(2).getMonthFixedAmount(), entityBean.get(3).getMonthFixedAmount())), R.color.color_cost_1));
                tvOutDiff1.setText(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(2).getFixAmount(), entityBean.get(3).getFixAmount())));
                getEachEntity(adapterDetail1, entityBean.get(2), entityBean.get(3));

                tvOutMoney2.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(4).getMonthFixedAmount(), entityBean.get(5).getMonthFixedAmount(), entityBean.get(6).getMonthFixedAmount())), R.color.color_cost_2));
                tvOutDiff2.setText(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(4).getFixAmount(), entityBean.get(5).getFixAmount(), entityBean.get(6).getFixAmount())));
                getEachEntity(adapterDetail2, entityBean.get(4), entityBean.get(5), entityBean.get(6));

                tvOutMoney3.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(7).getMonthFixedAmount(), entityBean.get(8).getMonthFixedAmount())), R.color.color_cost_3));
                tvOutDiff3.setText(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(7).getFixAmount(), entityBean.get(8).getFixAmount())));
                getEachEntity(adapterDetail3, entityBean.get(7), entityBean.get(8));

                tvOutMoney4.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(9).getMonthFixedAmount(), entityBean.get(10).getMonthFixedAmount(), entityBean.get(11).getMonthFixedAmount(), entityBean.get(12).getMonthFixedAmount())), R.color.color_cost_4));
                tvOutDiff4.setText(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(9).getFixAmount(), entityBean.get(10).getFixAmount(), entityBean.get(11).getFixAmount(), entityBean.get(12).getFixAmount())));
                getEachEntity(adapterDetail4, entityBean.get(9), entityBean.get(10), entityBean.get(11), entityBean.get(12));

                tvOutMoney5.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(13).getMonthFixedAmount())), R.color.color_cost_5));
                tvOutDiff5.setText(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(13).getFixAmount())));
                getEachEntity(adapterDetail5, entityBean.get(13));

                tvOutMoney6.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(14).getMonthFixedAmount(), entityBean.get(15).getMonthFixedAmount(), entityBean.get(16).getMonthFixedAmount())), R.color.color_cost_6));
                tvOutDiff6.setText(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(14).getFixAmount(), entityBean.get(15).getFixAmount(), entityBean.get(16).getFixAmount())));
                getEachEntity(adapterDetail6, entityBean.get(14), entityBean.get(15), entityBean.get(16));

                tvOutMoney7.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(17).getMonthFixedAmount(), entityBean.get(18).getMonthFixedAmount())), R.color.color_cost_7));
                tvOutDiff7.setText(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(17).getFixAmount(), entityBean.get(18).getFixAmount())));
                getEachEntity(adapterDetail7, entityBean.get(17), entityBean.get(18));

                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(2).getMonthFixedAmount(), entityBean.get(3).getMonthFixedAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(4).getMonthFixedAmount(), entityBean.get(5).getMonthFixedAmount(), entityBean.get(6).getMonthFixedAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(7).getMonthFixedAmount(), entityBean.get(8).getMonthFixedAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(9).getMonthFixedAmount(), entityBean.get(10).getMonthFixedAmount(), entityBean.get(11).getMonthFixedAmount(), entityBean.get(12).getMonthFixedAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(13).getMonthFixedAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(14).getMonthFixedAmount(), entityBean.get(15).getMonthFixedAmount(), entityBean.get(16).getMonthFixedAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(17).getMonthFixedAmount(), entityBean.get(18).getMonthFixedAmount())));
            } else if (type == 2) {
                //累计
                tvTypeMoney.setText(model.getOutTotalFixedAmount());

                // The cumulative view uses getTotalFixedAmount and shows no diff values.
                tvOutMoney1.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(2).getTotalFixedAmount(), entityBean.get(3).getTotalFixedAmount())), R.color.color_cost_1));
                getEachEntity(adapterDetail1, entityBean.get(2), entityBean.get(3));

                tvOutMoney2.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(4).getTotalFixedAmount(), entityBean.get(5).getTotalFixedAmount(), entityBean.get(6).getTotalFixedAmount())), R.color.color_cost_2));
                getEachEntity(adapterDetail2, entityBean.get(4), entityBean.get(5), entityBean.get(6));

                tvOutMoney3.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(7).getTotalFixedAmount(), entityBean.get(8).getTotalFixedAmount())), R.color.color_cost_3));
                getEachEntity(adapterDetail3, entityBean.get(7), entityBean.get(8));

                tvOutMoney4.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(9).getTotalFixedAmount(), entityBean.get(10).getTotalFixedAmount(), entityBean.get(11).getTotalFixedAmount(), entityBean.get(12).getTotalFixedAmount())), R.color.color_cost_4));
                getEachEntity(adapterDetail4, entityBean.get(9), entityBean.get(10), entityBean.get(11), entityBean.get(12));

                tvOutMoney5.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(13).getTotalFixedAmount())), R.color.color_cost_5));
                getEachEntity(adapterDetail5, entityBean.get(13));

                tvOutMoney6.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(14).getTotalFixedAmount(), entityBean.get(15).getTotalFixedAmount(), entityBean.get(16).getTotalFixedAmount())), R.color.color_cost_6));
                getEachEntity(adapterDetail6, entityBean.get(14), entityBean.get(15), entityBean.get(16));

                tvOutMoney7.setText(StringSelfUtils.getMoneyUnitStr(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(17).getTotalFixedAmount(), entityBean.get(18).getTotalFixedAmount())), R.color.color_cost_7));
                getEachEntity(adapterDetail7, entityBean.get(17), entityBean.get(18));

                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(2).getTotalFixedAmount(), entityBean.get(3).getTotalFixedAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(4).getTotalFixedAmount(), entityBean.get(5).getTotalFixedAmount(), entityBean.get(6).getTotalFixedAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(7).getTotalFixedAmount(), entityBean.get(8).getTotalFixedAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(9).getTotalFixedAmount(), entityBean.get(10).getTotalFixedAmount(), entityBean.get(11).getTotalFixedAmount(), entityBean.get(12).getTotalFixedAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(13).getTotalFixedAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(14).getTotalFixedAmount(), entityBean.get(15).getTotalFixedAmount(), entityBean.get(16).getTotalFixedAmount())));
                listValue.add(StringSelfUtils.formatFloatPointTwo(StringSelfUtils.getAddDecimal(entityBean.get(17).getTotalFixedAmount(), entityBean.get(18).getTotalFixedAmount())));
            }
        }
        // Each period gets its own description; the cumulative view hides it, so nothing in this
        // class shows it again.
        if (type == 0) {
            //周
            tvDesc.setText(costMonth + costWeek);
        } else if (type == 1) {
            //月
            tvDesc.setText(costMonth);
        } else if (type == 2) {
            //累计
            tvDesc.setVisibility(View.GONE);
        }

        showPieChart(listValue, listLabel);
    }

    @Override
    public void setEditProfitData() {
        ToastSelfUtils.showToastMeassge("提交成功");
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putInt("type", type);
        EventBus.getDefault().post(new MsgEvent("refreshProfit", bundle));
        mPresenter.getProfit(mUid, pid, workAreaId, month, weekId, weekNum, true);
    }

    /**
     * Runs on the main thread; only the exact string "refreshProfit" triggers a reload with the
     * same parameters as initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(String msg) {
        if (msg.equals("refreshProfit")) {
            mPresenter.getProfit(mUid, pid, workAreaId, month, weekId, weekNum, true);
        }
    }

    /**
     * Unregisters to match initView and cancels both requests by tag, so no response arrives after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RxApiManager.get().cancel("getProfit");
        RxApiManager.get().cancel("getEditProfit");
    }

    /**
     * Only inOut 0 with bigType 1 gives a name: (0, 1, 1) gives the output-value name and (0, 1,
     * 2) the "other" name. Any other combination, such as (1, 1, 1), returns "", which then
     * becomes an empty row name and pie label.
     */
    private String getNameTypeIn(int inOut, int bigType, int smallType) {
        String strType = "";
        if (inOut == 0 && bigType == 1) {
            if (smallType == 1) {
                strType = "产值收入";
            } else if (smallType == 2) {
                strType = "其他";
            }
        }
        return strType;
    }

    private String getNameTypeOut(int inOut, int smallType) {
        String strType = "";
        if (inOut == 1) {
            if (smallType == 2) {
                strType = "人工费";
            } else if (smallType == 3) {
                strType = "机械使用费";
            } else if (smallType == 4) {
                strType = "材料费";
            } else if (smallType == 5) {
                strType = "其他费";
            } else if (smallType == 6) {
                strType = "间接费";
            } else if (smallType == 7) {
                strType = "营业外支出";
            }
        }
        return strType;
    }
}
