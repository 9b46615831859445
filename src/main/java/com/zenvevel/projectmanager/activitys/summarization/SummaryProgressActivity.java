/*
 * Shows a read-only progress summary for one project on one date: weather details plus lists of
 * roadbed, bridge, tunnel and competition entries. initView builds the four lists and asks the
 * presenter for project names. setProjectNameData then picks the first project and requests the
 * summary, and setProgressSummaryData fills the lists from the reply. Picking another project or
 * date, or pulling to refresh, requests the summary again with the current project id and the date
 * text in tvDate. The empty, error and no-network callbacks only stop the refresh spinner, and
 * onDestroy cancels both request tags.
 */
package com.zenvevel.projectmanager.activitys.summarization;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.summarization.adapter.CaseCompetitionAdapter;
import com.zenvevel.projectmanager.activitys.summarization.presenter.SummaryProgressPresenter;
import com.zenvevel.projectmanager.activitys.summarization.view.SummaryProgressView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.CaseBridgeAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.CaseRoadAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.adapter.CaseTunnelAdapter;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.uitls.CharUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SummaryProgressActivity extends BaseActivity<SummaryProgressView, SummaryProgressPresenter> implements SummaryProgressView {

    /**
     * Filled by SummaryProgressActivity$$ViewInjector.inject and nulled by its reset, so every id
     * here must match the one used there.
     */
    @InjectView(R.id.view_shader)
    View viewShader;
    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_temperature)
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
    @InjectView(R.id.recycler_view_road)
    RecyclerView recyclerViewRoad;
    @InjectView(R.id.rl_road)
    RelativeLayout rlRoad;
    @InjectView(R.id.iv_add_competition)
    ImageView ivAddCompetition;
    @InjectView(R.id.recycler_view_competition)
    RecyclerView recyclerViewCompetition;
    @InjectView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @InjectView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Project id sent with every summary request. It stays 0 until the project list arrives or the
     * user picks a project.
     */
    private int mPid = 0;
    /**
     * Under the keys listPid and listPname it holds two parallel lists, so index i of one matches
     * index i of the other. It is empty until setProjectNameData runs, and the project click
     * checks for that.
     */
    private HashMap<String, List> mapProjectName = new HashMap<>();// 存放所有项目名称的id和name
    /**
     * Starts at -1 and is handed to the picker as the preselected position. setProjectNameData
     * does not change it, so it only moves when the user picks.
     */
    private int currentPnamePosition = -1;// 当前选择的项目名称的position

    private CaseTunnelAdapter adapterCaseTunnel;
    private CaseBridgeAdapter adapterCaseBridge;
    private CaseRoadAdapter adapterCaseRoad;
    private CaseCompetitionAdapter adapterCompetition;
    /**
     * The same value is given to all four adapters.
     */
    private String flag = "SummaryProgress";

    /**
     * These lists are cleared and refilled on each response, and the same instances are handed to
     * the adapters each time.
     */
    private List<WorkRecordEntity.LjBean> ljData = new ArrayList<>();
    private List<WorkRecordEntity.QlBean> qlData = new ArrayList<>();
    private List<WorkRecordEntity.SdBean.UploadNameProgressBean> sdData = new ArrayList<>();
    private List<WorkRecordEntity.RateBean> rateData = new ArrayList<>();
    private AlertDialog dialogLoading = null;

    /**
     * Date sent with each summary request: whatever tvDate shows. initView sets it in yyyy-MM-dd
     * form, and the date dialog is given tvDate.
     */
    private String getGtime(){
        return tvDate.getText().toString().trim();
    }

    @Override
    protected SummaryProgressPresenter initPresenter() {
        return new SummaryProgressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summary_progress;
    }

    /**
     * The add icons and bottom bar are hidden, so the layout is view-only here. initRecycleView
     * must run before getProjectName, because the reply leads to setProgressSummaryData, which
     * calls setData on the adapters created there.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        viewShader.setVisibility(View.GONE);
        mToolTitle.setText("进度汇总");
        ivAddTunnel.setVisibility(View.GONE);
        ivAddBridge.setVisibility(View.GONE);
        ivAddRoad.setVisibility(View.GONE);
        ivAddCompetition.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.GONE);
        tvProject.setText("全部项目");
        tvDate.setText(DateTimeUtils.getBeforeDay(new Date(),"yyyy-MM-dd"));
        initRecycleView();
        mPresenter.getProjectName();
    }

    /**
     * Both ids route here. The date case requests the summary again once a date is chosen, and the
     * project case needs the loaded project list.
     */
    @OnClick({R.id.tv_date, R.id.tv_project})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_date:
                TimeDialogUtils.showDateDialog(this, tvDate, arrow2, new TimeDialogUtils.DateSelectedListener() {
                    @Override
                    public void onDateSelected() {
                        mPresenter.getProgressSummary_v2(mUid, mPid, getGtime(), true);
                    }
                });
                break;
            case R.id.tv_project:
                // Before setProjectNameData has run the map is empty, so a toast is shown instead
                // of the picker.
                if(mapProjectName.size() == 0){
                    ToastUtils.showShortToast("暂无项目数据");
                }else{
                    DataPickerUtils.showDataDialog(this, tvProject, arrow1, mapProjectName.get("listPname"), currentPnamePosition,
                            new DataPickerUtils.DataSelectedListener() {
                                @Override
                                public void onDataSelected(int position) {
                                    // The picked position indexes listPname, and the same index in
                                    // listPid gives the project id; for example, position 2 picks
                                    // the third id.
                                    currentPnamePosition = position;
                                    mPid = (int) mapProjectName.get("listPid").get(currentPnamePosition);
                                    mPresenter.getProgressSummary_v2(mUid, mPid, getGtime(), true);
                                }
                            });
                }
                break;
        }
    }

    /**
     * Expects at least one entry, because the first project is read to set the default. The ids
     * are stored as Number and read back in onClick with an int cast.
     */
    @Override
    public void setProjectNameData(List<ProjectNameEntity> data) {
        mapProjectName.clear();
        List<Number> listPid = new ArrayList<>();
        List<String> listPname = new ArrayList<>();
        for(int i = 0; i < data.size(); i++){
            listPid.add(data.get(i).getId());
            listPname.add(data.get(i).getName());
        }
        mapProjectName.put("listPid",listPid);
        mapProjectName.put("listPname",listPname);
        // 默认显示第一个项目
        mPid = data.get(0).getId();
        tvProject.setText(data.get(0).getName());
        mPresenter.getProgressSummary_v2(mUid, mPid, getGtime(), true);
    }

    @Override
    public void setProgressSummaryData(WorkRecordEntity record) {
        WorkRecordEntity.DiaryDataBean data = record.getDiaryData();
        String temperature = CharUtil.subZeroAndDot(data.getMinT()) + "℃—"
                + CharUtil.subZeroAndDot(data.getMaxT()) + "℃";
        tvAddress.setText(data.getAddress());
        tvTemperature.setText(temperature);
        setWeatherImage(data.getWeather());
        tvWind.setText(data.getWind()+"级");
        /* 路基 */
        ljData.clear();
        for (int i = 0; i < record.getLj().size(); i++) {
            ljData.add(record.getLj().get(i));
        }
        adapterCaseRoad.setData(ljData);
        /* 桥梁 */
        qlData.clear();
        qlData.addAll(record.getQl());
        adapterCaseBridge.setData(qlData);
        /* 隧道 */
        sdData.clear();
        List<WorkRecordEntity.SdBean> sdBeans = record.getSd();// 隧道 项目名称

        // Flattens the tunnels into rows: every node of every tunnel becomes one row, so tunnels
        // with 2 and 3 nodes give 5 rows.
        for (int i = 0; i < sdBeans.size(); i++) { // 项目个数
            for (int j = 0; j < sdBeans.get(i).getUploadNameProgress().size(); j++) { // 项目下节点数
                WorkRecordEntity.SdBean.UploadNameProgressBean uploadNameProgressBean = sdBeans.get(i).getUploadNameProgress().get(j);// 增加项目名称
                // setName changes the node object taken from the response, so each row carries its
                // parent tunnel's name for the adapter.
                uploadNameProgressBean.setName(sdBeans.get(i).getName());
                sdData.add(uploadNameProgressBean);
            }
        }
        adapterCaseTunnel.setData(sdData);
        /* 竞赛 */
        rateData.clear();
        // getRate returns one object; wrapping it gives the competition adapter a one-element list
        // like the other adapters receive.
        rateData.add(record.getRate());
        adapterCompetition.setData(rateData);
        // Jumps back to the top, so a new project or date starts at the header.
        nestedScrollView.fullScroll(View.FOCUS_UP);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Closes both the loading dialog and the refresh spinner, whichever of them the request was
     * started with.
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
        closeSwipeRefreshLayout();
    }

    @Override
    public void showEmpty() {
        closeSwipeRefreshLayout();
    }

    @Override
    public void showError() {
        closeSwipeRefreshLayout();
    }

    @Override
    public void showNoNet() {
        closeSwipeRefreshLayout();
    }

    /**
     * Checks isRefreshing first, so the call does nothing when the spinner is not showing.
     */
    private void closeSwipeRefreshLayout() {
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Pull-to-refresh uses the inherited mOnRefreshListener. Each list gets its own vertical
     * LinearLayoutManager and an adapter built with the same flag.
     */
    private void initRecycleView() {
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color_1);

        adapterCaseTunnel = new CaseTunnelAdapter(this,flag);
        recyclerViewTunnel.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewTunnel.setAdapter(adapterCaseTunnel);

        adapterCaseBridge = new CaseBridgeAdapter(this,flag);
        recyclerViewBridge.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBridge.setAdapter(adapterCaseBridge);

        adapterCaseRoad = new CaseRoadAdapter(this,flag);
        recyclerViewRoad.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRoad.setAdapter(adapterCaseRoad);

        adapterCompetition = new CaseCompetitionAdapter(this,flag);
        recyclerViewCompetition.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCompetition.setAdapter(adapterCompetition);
    }

    /**
     * Checks for the digits 0, 1, 2 and 3 in that order and stops at the first one contained. So
     * "10" shows 晴 (sunny) and "21" shows 阴 (overcast), while text with none of these digits is
     * shown as is. The 10 dp padding is applied in every case.
     */
    private void setWeatherImage(String weatherText){
        if (weatherText.contains("0")) {
            tvWeather.setText("晴");
        } else if (weatherText.contains("1")) {
            tvWeather.setText("阴");
        } else if (weatherText.contains("2")) {
            tvWeather.setText("雨");
        } else if (weatherText.contains("3")) {
            tvWeather.setText("雪");
        } else {
            tvWeather.setText(weatherText);
        }
        tvWeather.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
    }

    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        mPresenter.getProgressSummary_v2(mUid, mPid, getGtime(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialogLoading = null;
        RxApiManager.get().cancel("getProjectNameList");
        RxApiManager.get().cancel("getProgressSummary_v2");
    }
}
