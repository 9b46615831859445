/*
 * Drives a weekly competition ranking screen: the user picks a ranking type, a month and a week,
 * and the fragment asks WeekPresenter for matching rows and shows them in one RecyclerView.
 * setWeek chooses a week, saves month, week id, week number and date range in mSPUtils, then
 * getInfo uses flag to run one of three queries. The query helpers read those saved keys back, so
 * they must be written before getInfo runs. Results land in the three data setters, which refill
 * the shared mData list. EventBus messages keep the ranking type in step with other screens and
 * request a screenshot.
 */
package com.zenvevel.projectmanager.activitys.competition.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.competition.adapter.FilterAdapter;
import com.zenvevel.projectmanager.activitys.competition.adapter.WeekAdapter;
import com.zenvevel.projectmanager.activitys.competition.dialog.WeekDialog;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionItem;
import com.zenvevel.projectmanager.activitys.competition.entity.ContentEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.HeaderEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.PenHunEntity;
import com.zenvevel.projectmanager.activitys.competition.presenter.WeekPresenter;
import com.zenvevel.projectmanager.activitys.competition.view.WeekView;
import com.zenvevel.projectmanager.activitys.cost.entity.WeekInfoEntity;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.myView.MoneyEdit;
import com.zenvevel.projectmanager.myView.rangeMonthView.MonthEntity;
import com.zenvevel.projectmanager.myView.rangeMonthView.MonthRangeDialog;
import com.zenvevel.projectmanager.myView.rangeMonthView.SelMonthEntity;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;
import com.zenvevel.projectmanager.uitls.ScreenShotUtil;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class WeekFragment extends LazyLoadFragment<WeekView, WeekPresenter> implements WeekView{

    @InjectView(R.id.layout_parame)
    LinearLayout layoutParame;
    @InjectView(R.id.list_view)
    RecyclerView listView;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.layout_top)
    LinearLayout layoutTop;
    @InjectView(R.id.layout_project)
    RelativeLayout layoutProject;
    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.layout_spec)
    RelativeLayout layoutSpec;
    @InjectView(R.id.tv_spec)
    TextView tvSpec;
    @InjectView(R.id.layout_state)
    RelativeLayout layoutState;
    @InjectView(R.id.tv_state)
    TextView tvState;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.layout_date)
    RelativeLayout layoutDate;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.iv_expand)
    ImageView ivExpand;
    private WeekAdapter adapter;
    /**
     * Backing list of the adapter, shared by every data setter and the filter dialog. Each of them
     * clears it, refills it and then notifies the adapter.
     */
    private List<CompetitionItem> mData = new ArrayList<>();
    private List<WeekInfoEntity.ListBean> weekData = new ArrayList<>();
    /**
     * weekPos is the index of the selected week in weekData and is passed to WeekDialog. weekId
     * and weekNumber are -1 when no week is chosen.
     */
    private int weekId = -1, weekNumber = -1,weekPos=0;//周id
    private int objectId = -1, unitId = -1;
    /**
     * flag holds one of cz, jd or ph and decides which query getInfo runs.
     */
    private String sTime = "", eTime = "", month = "", flag = "";
    private String cz = "CZ", jd = "JD", ph = "PH";
    String value = "", vType = "";
    /**
     * typeWeek is saved as 0 in initView and read back in getData.
     */
    private int currentRankPos = -1, typeWeek = 0;//索引
    private int phId = -1;//碰魂图id
    /**
     * Ranking names from the competition_ranking array. Indexes 0, 1 and 2 pair with the flags cz,
     * jd and ph.
     */
    private List<String> listRank = null;
    private AlertDialog dialogSubmit = null;
    /**
     * The last full list of rule groups received by setData. The filter dialog builds its choices
     * from it.
     */
    private List<CompetitionEntity> dataAll = new ArrayList<>();
    /**
     * Headers of the groups now shown. The filter dialog uses them to preselect its entries.
     */
    List<HeaderEntity> listHeader = new ArrayList<>();
    /**
     * Stays true until the first setWeek finishes. Only that first call picks the week from
     * today's date.
     */
    boolean isOne = true;
    private View view;
    /**
     * Set once the user picks a ranking type. From then on, each data setter posts "changeWeek".
     */
    boolean isChange = false;

    /**
     * The position goes into the arguments so it survives recreation. onCreate reads it back with
     * -1 as the default, and initView turns -1 into 0.
     */
    public static WeekFragment newInstance(int currentRankPos) {
        WeekFragment fragment = new WeekFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currentRankPos", currentRankPos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentRankPos = getArguments().getInt("currentRankPos", -1);
        }
    }

    /**
     * A pos outside 0..2 leaves flag as it was and returns that old value.
     */
    private String getSelectFlag(int pos) {
        if (pos == 0) {
            flag = cz;
        } else if (pos == 1) {
            flag = jd;
        } else if (pos == 2) {
            flag = ph;
        }
        return flag;
    }


    @Override
    protected void initView() {
        // Registration here is undone in onDestroy.
        EventBus.getDefault().register(this);

        listRank = Arrays.asList(getResources().getStringArray(R.array.competition_ranking));
        ivExpand.setSelected(true);
        layoutTop.setVisibility(View.VISIBLE);
        tvProject.setText("");
        tvState.setText("");
        tvDate.setText("");
        // This is only a first label. setWeek replaces it with the month of the week it selects.
        tvState.setText(StringSelfUtils.getCurYearMonth());//默认日期
        if (currentRankPos == -1) {
            currentRankPos = 0;
        }
        // flag and the project label must be set before getRankEventBus, which reads the label
        // text.
        flag = getSelectFlag(currentRankPos);
        tvProject.setText(listRank.get(currentRankPos));
        showSpec();
        adapter = new WeekAdapter(getActivity(), mData);
        adapter.setRecItemClick(new RecyclerItemCallback() {
            @Override
            public void onItemClick(int position, Object obj, String tag, Object extra) {
                PenHunEntity.ListBean bean = (PenHunEntity.ListBean) obj;
                objectId = bean.getObjectId();
                unitId = bean.getUnitId();
                phId = bean.getId();
                showSubmitDialog(tag);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);

        month = StringSelfUtils.getCurrentMonth();
        // The reply arrives in setWeek, which stores the chosen week and calls getInfo. So every
        // list load on this screen begins from this week request.
        mPresenter.getWeek(mUidInt, month);
        mSPUtils.putInt("typeWeek_week", typeWeek);
        getRankEventBus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competition_week;
    }

    @Override
    protected WeekPresenter initPresenter() {
        return new WeekPresenter();
    }

    /**
     * Left empty: loading starts in initView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    //获取平台存储数据
    private void getData() {
        // weekNumber has already been checked against -1 by getInfo before this runs.
        typeWeek=mSPUtils.getInt("typeWeek_week",0);
        weekNumber = mSPUtils.getInt("weekNumber_week", -1);
        month = mSPUtils.getString("month_week", "");
        mPresenter.getRingGameSummary(mUidInt, typeWeek, weekNumber, month);
    }

    //获取成型环计划与进度(周/月)
    private void getDataPlanAndProcess() {
        sTime = mSPUtils.getString("sTime_week", "");
        eTime = mSPUtils.getString("eTime_week", "");
        mPresenter.getRingGamePlanAndProcess(mUid, sTime, eTime);
    }

    //获取碰魂图信息列表
    private void getDataRingGameTongList() {
        // Unlike the other two queries, this one is sent even when weekId and weekNumber are still
        // -1.
        month = mSPUtils.getString("month_week", "");
        weekId = mSPUtils.getInt("weekId_week", -1);
        weekNumber = mSPUtils.getInt("weekNumber_week", -1);
        mPresenter.getRingGameTongList(mUid, month, "", weekId, weekNumber);
    }

    //根据榜单来判断
    private void getInfo() {
        // The spec row is hidden first, so only the cz branch shows it again through showSpec.
        layoutSpec.setVisibility(View.GONE);
        if (flag.equals(cz)) {
            showSpec();//规格
            if (weekNumber == -1) {
                showEmpty();
            } else {
                getData();
            }
        } else if (flag.equals(jd)) {
            // The check uses the fields, while getDataPlanAndProcess reads the saved keys. setWeek
            // and the week dialog write both together, so they match.
            if (sTime.equals("") && eTime.equals("")) {
                showEmpty();
            } else {
                getDataPlanAndProcess();
            }
        } else if (flag.equals(ph)) {
            getDataRingGameTongList();//碰魂图
        }
    }


    //显示指定的规格
    private void showSpec() {
        // Gives the project row and the spec row equal weight 1 with a 10dp gap, so the two share
        // the width of the top bar.
        layoutSpec.setVisibility(View.VISIBLE);
        tvSpec.setText("擂台赛名称");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        layoutProject.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params1.setMarginStart(ConvertUtils.dp2px(10));
        layoutSpec.setLayoutParams(params1);
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        stateLayout.showContentView();
    }

    @Override
    public void showSubLoading() {
        this.showLoadingDialog("");
    }

    @Override
    public void hideSubLoading() {
        this.hideLoadingDialog();
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
    }

    /**
     * The retry button calls getInfo again with the current flag and the saved week values.
     */
    @Override
    public void showError() {
        stateLayout.showErrorView();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getInfo();//重新获取数据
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

    @Override
    public void showMessage(String message) {
        stateLayout.showEmptyView(message);
    }

    /**
     * 设置周日期
     *
     * @param weekInfoEntity
     */
    @Override
    public void setWeek(WeekInfoEntity weekInfoEntity) {
        weekData.clear();
        // With no weeks, the week fields are reset and the empty view shows. The method still
        // saves and calls getInfo, where cz and jd show the empty view again.
        if (weekInfoEntity.getList().size() == 0) {
            tvDate.setText("暂无周数据");
            weekId = -1;
            weekNumber = -1;
            sTime = "";
            eTime = "";
            showEmpty();
        } else {
            for (int i = 0; i < weekInfoEntity.getList().size(); i++) {
                WeekInfoEntity.ListBean listBean = weekInfoEntity.getList().get(i);
                if (isOne) {//判断是否是打开是第一次加载
                    // The date range check uses the "yyyy-MM-dd" pattern for both today's date and
                    // each week's bounds.
                    if (StringSelfUtils.belongCalendar(TimeUtils.date2String(new Date(), "yyyy-MM-dd"), listBean.getStartTime(), listBean.getEndTime(), "yyyy-MM-dd")) {//属于当前日期
                        if (i == 0) {//第一个就不存在上一个日期了
                            if (weekInfoEntity.getList2().size() == 0) {//当月没有上个月的日期了，取第一个
                                weekInfoEntity.getList().get(i).setSelected(true);
                                weekPos=i;
                                tvDate.setText(weekInfoEntity.getList().get(i).getStartTime() + " 至 " + weekInfoEntity.getList().get(i).getEndTime());
                                tvState.setText(StringSelfUtils.getSelectMonthChn(weekInfoEntity.getList().get(i).getMonth()));
                                weekId = weekInfoEntity.getList().get(i).getWeekId();
                                weekNumber = weekInfoEntity.getList().get(i).getWeekNum();
                                sTime = weekInfoEntity.getList().get(i).getStartTime();
                                eTime = weekInfoEntity.getList().get(i).getEndTime();
                            } else {
                                weekInfoEntity.getList2().get(weekInfoEntity.getList2().size() - 1).setSelected(true);
                                weekPos=weekInfoEntity.getList2().size()-1;
                                tvDate.setText(weekInfoEntity.getList2().get(weekInfoEntity.getList2().size() - 1).getStartTime() + " 至 " +
                                        weekInfoEntity.getList2().get(weekInfoEntity.getList2().size() - 1).getEndTime());
                                tvState.setText(StringSelfUtils.getSelectMonthChn(weekInfoEntity.getList2().get(weekInfoEntity.getList2().size() - 1).getMonth()));
                                month = StringSelfUtils.getSelectMonthReplace(weekInfoEntity.getList2().get(weekInfoEntity.getList2().size() - 1).getMonth());//月份
                                weekId = weekInfoEntity.getList2().get(weekInfoEntity.getList2().size() - 1).getWeekId();
                                weekNumber = weekInfoEntity.getList2().get(weekInfoEntity.getList2().size() - 1).getWeekNum();
                                sTime = weekInfoEntity.getList2().get(weekInfoEntity.getList2().size() - 1).getStartTime();
                                eTime = weekInfoEntity.getList2().get(weekInfoEntity.getList2().size() - 1).getEndTime();
                            }
                        } else {
                            weekInfoEntity.getList().get(i - 1).setSelected(true);
                            weekPos=i-1;
                            tvDate.setText(weekInfoEntity.getList().get(i - 1).getStartTime() + " 至 " + weekInfoEntity.getList().get(i - 1).getEndTime());
                            tvState.setText(StringSelfUtils.getSelectMonthChn(weekInfoEntity.getList().get(i - 1).getMonth()));
                            weekId = weekInfoEntity.getList().get(i - 1).getWeekId();
                            weekNumber = weekInfoEntity.getList().get(i - 1).getWeekNum();
                            sTime = weekInfoEntity.getList().get(i - 1).getStartTime();
                            eTime = weekInfoEntity.getList().get(i - 1).getEndTime();
                        }
                    }
                } else {
                    weekInfoEntity.getList().get(0).setSelected(true);
                    weekPos=0;
                    tvDate.setText(weekInfoEntity.getList().get(0).getStartTime() + " 至 " + weekInfoEntity.getList().get(0).getEndTime());
                    tvState.setText(StringSelfUtils.getSelectMonthChn(weekInfoEntity.getList().get(0).getMonth()));
                    weekId = weekInfoEntity.getList().get(0).getWeekId();
                    weekNumber = weekInfoEntity.getList().get(0).getWeekNum();
                    sTime = weekInfoEntity.getList().get(0).getStartTime();
                    eTime = weekInfoEntity.getList().get(0).getEndTime();
                }
                weekData.add(listBean);
            }
        }
        // month is rebuilt from the label text, so whichever branch set tvState decides the saved
        // month. This also replaces the value set from list2 just above.
        month = StringSelfUtils.getSelectMonthReplace(tvState.getText().toString().trim());//月份
        mSPUtils.putString("month_week", month);
        mSPUtils.putString("sTime_week", sTime);
        mSPUtils.putString("eTime_week", eTime);
        mSPUtils.putInt("weekId_week", weekId);
        mSPUtils.putInt("weekNumber_week", weekNumber);
        getInfo();
        // Cleared only after getInfo, so any later month change selects the first week of that
        // month.
        isOne = false;
    }

    /**
     * @param list 设置排名数据
     */
    @Override
    public void setData(List<CompetitionEntity> list) {
        mData.clear();
        dataAll = list;
        for (int i = 0; i < list.size(); i++) {
            HeaderEntity headerEntity = new HeaderEntity();
            headerEntity.setRuleId(list.get(i).getRuleId());
            headerEntity.setRuleName(list.get(i).getRuleName());
            listHeader.add(headerEntity);
            mData.add(headerEntity);
            for (int j = 0; j < list.get(i).getList().size(); j++) {
                ContentEntity contentEntity = list.get(i).getList().get(j);
                contentEntity.setPosition(j + 1);
                mData.add(contentEntity);
            }
        }
        adapter.notifyDataSetChanged();
        // Sent only after the user has picked a ranking type. It carries currentRankPos so
        // listeners can follow the choice.
        if (isChange) {
            EventBus.getDefault().post(new MsgEvent("changeWeek", currentRankPos));
        }
    }

    //设置日，月，周计划数据
    @Override
    public void setRingGamePlanAndProcessData(DegreeEntity entity) {
        mData.clear();
        for (int i = 0; i < entity.getList().size(); i++) {
            DegreeEntity.ListBean listBean = entity.getList().get(i);
            // Rows are numbered 1..n in the order they come back. An empty result shows an empty
            // list, not the empty view.
            listBean.setPos(i + 1);
            mData.add(listBean);
        }
        adapter.notifyDataSetChanged();
        if (isChange) {
            EventBus.getDefault().post(new MsgEvent("changeWeek", currentRankPos));
        }
    }

    //设置碰魂图信息列表
    @Override
    public void setRingGameTongListData(PenHunEntity entity) {
        mData.clear();
        // Rows of type 4 are kept only when getIncompletionAuth(0) is true or their show value is
        // not 0. Rows of other types are always kept.
        List<PenHunEntity.ListBean> listOk = new ArrayList<>();
        for (int j = 0; j < entity.getList().size(); j++) {
            PenHunEntity.ListBean listBeanOk = entity.getList().get(j);
            if (listBeanOk.getType() == 4) {
                if (StringSelfUtils.getIncompletionAuth(0)) {//有补录权限
                    listOk.add(listBeanOk);
                } else if (listBeanOk.getShow() != 0) {
                    listOk.add(listBeanOk);
                }
            } else {
                listOk.add(listBeanOk);
            }
        }
        // Numbers are given after filtering, so they stay in sequence. For example, types 1, 4
        // (show 0) and 2, without that permission, become two rows numbered 1 and 2.
        for (int i = 0; i < listOk.size(); i++) {
            PenHunEntity.ListBean listBean = listOk.get(i);
            listBean.setPos(i + 1);
            mData.add(listOk.get(i));
        }
        if (mData.size()==0){
            showEmpty();
        }
        adapter.notifyDataSetChanged();
        if (isChange) {
            EventBus.getDefault().post(new MsgEvent("changeWeek", currentRankPos));
        }
    }

    @Override
    public void setSubmitRingGameTongData() {
        ToastUtils.showShortToast("提交成功");
        // Reloads the list with the saved month and week, so the submitted value shows up.
        getDataRingGameTongList();//刷新
    }

    @OnClick({R.id.iv_expand, R.id.layout_project, R.id.layout_spec, R.id.layout_state, R.id.layout_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
                // The icon's selected state is set from the visibility before the toggle: if the
                // panel is visible now, it is about to hide and the icon is unselected.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }
                HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();
                break;
            case R.id.layout_project:
                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, listRank, currentRankPos, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int selectedPos) {
                        isChange = true;
                        currentRankPos = selectedPos;
                        // The choice is matched by comparing names with listRank. Index 1 sets jd
                        // and announces "hasDayRank"; index 0 sets cz and index 2 sets ph, both
                        // with "noDayRank". getInfo then reloads with the saved week.
                        if (listRank.get(currentRankPos).equals(listRank.get(1))) {
                            EventBus.getDefault().post(new MsgEvent("hasDayRank", null));
                            flag = jd;
                        } else {
                            EventBus.getDefault().post(new MsgEvent("noDayRank", null));
                            if (listRank.get(currentRankPos).equals(listRank.get(0))) {
                                flag = cz;
                            } else if (listRank.get(currentRankPos).equals(listRank.get(2))) {
                                flag = ph;
                            }
                        }
                        getInfo();
                    }
                });
                break;
            case R.id.layout_spec:
                showFilterDialog();
                break;
            case R.id.layout_state://时间
                showMonthDialog();
                break;
            case R.id.layout_date://时间
                showWeekDialog(weekData);
                break;
        }
    }

    /**
     * 显示月份日期
     */
    private void showMonthDialog() {
        // Single-month mode, so only key 0 of the returned array is read.
        MonthRangeDialog monthRangeDialog = new MonthRangeDialog();
        monthRangeDialog.setRangeYear(5, 5);
        monthRangeDialog.setSelMode(MonthRangeDialog.SelMode.Single);
        monthRangeDialog.setOnMonthSelectListener(new MonthRangeDialog.OnMonthSelectListener() {
            @Override
            public void onSelected(SparseArray<SelMonthEntity> array) {
                SelMonthEntity entity = array.get(0);
                MonthEntity monthEntity = entity.getMonthEntity();
                // The month is padded to two digits, so month 3 gives "-03" after the year. The
                // label uses the unpadded number.
                month = monthEntity.getYear() + "-" + ((monthEntity.getMonth() < 10) ? ("0" + monthEntity.getMonth()) : monthEntity.getMonth());//月份
                tvState.setText(monthEntity.getYear() + "年" + monthEntity.getMonth() + "月");
                // The reply goes to setWeek. Since the first load is over, it selects the first
                // week of that month.
                mPresenter.getWeek(mUidInt, month);//获取周
            }
        });
        monthRangeDialog.show(getActivity().getSupportFragmentManager(), "MonthSingle");  // 点击之后展示的dialog
    }

    /**
     * 周选择
     *
     * @param weekData
     */
    private void showWeekDialog(List<WeekInfoEntity.ListBean> weekData) {
        // With no weeks loaded, the dialog is not opened at all.
        if (weekData.isEmpty() || weekData.size() == 0) {
            ToastUtils.showShortToast("该月份暂无周数据");
            return;
        }
        WeekDialog dialog = new WeekDialog();
        dialog.onItemClick(weekPos);
        dialog.setData(weekData,weekPos);
        dialog.setListener(new WeekDialog.DialogCallBack() {
            @Override
            public void onCallBack(int pos) {
                // The chosen week replaces the selection and is saved under the same five keys
                // setWeek uses, before getInfo reads them back.
                weekPos=pos;
                String startTime = weekData.get(pos).getStartTime();
                String endTime = weekData.get(pos).getEndTime();
                month = StringSelfUtils.getSelectMonthReplace(weekData.get(pos).getMonth());//月份
                weekId = weekData.get(pos).getWeekId();
                weekNumber = weekData.get(pos).getWeekNum();
                tvDate.setText(startTime + "  至  " + endTime);
                sTime = startTime;
                eTime = endTime;
                mSPUtils.putString("month_week", month);
                mSPUtils.putString("sTime_week", sTime);
                mSPUtils.putString("eTime_week", eTime);
                mSPUtils.putInt("weekId_week", weekId);
                mSPUtils.putInt("weekNumber_week", weekNumber);
                getInfo();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "WeekDialog");  // 点击之后展示的dialog
    }

    /**
     * 提交界面
     *
     * @param tag
     */
    private void showSubmitDialog(String tag) {
        // The inflated view is kept in the view field, and the dialog's controls are reached
        // through it.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_penhun, null, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        MoneyEdit etValue = (MoneyEdit) view.findViewById(R.id.et_value);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        // "design" gives vType "0" and "fact" gives "1". Any other tag leaves the hint and the
        // last vType unchanged.
        if (tag.equals("design")) {
            tvName.setText(R.string.concrete_design_value_no);
            etValue.setHint("输入设计用量");
            vType = "0";
        } else if (tag.equals("fact")) {
            tvName.setText(R.string.concrete_fact_value_no);
            etValue.setHint("输入实际用量");
            vType = "1";
        }
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stops leading zeros: if the text starts with "0" and the second character is not
                // ".", the field goes back to "0". So "05" becomes "0", while "0.5" is allowed.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    etValue.setText(s.subSequence(0, 1));
                    etValue.setSelection(1);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                value = etValue.getText().toString().trim();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSubmit.isShowing()) {
                    dialogSubmit.dismiss();
                }
            }
        });
        // The dialog is 80% of the screen width and as tall as its content.
        dialogSubmit = CommDialogUtil.showBasicCustomDialog(getActivity(), view, true,
                (int) (ScreenUtils.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 1.0f, 0.5f, R.style.DialogAnimalCenter);
        if (dialogSubmit != null) {
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the amount field
            // inside the dialog window.
            dialogSubmit.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input, or input ending with ".", is refused with a toast that names the
                // design or actual amount.
                if (tag.equals("design")) {
                    if (TextUtils.isEmpty(etValue.getText().toString().trim())) {
                        ToastSelfUtils.showToastMeassge("请输入设计用量");
                        return;
                    }
                    if (etValue.getText().toString().trim().endsWith(".")) {
                        ToastSelfUtils.showToastMeassge("设计用量格式输入错误");
                        return;
                    }
                } else if (tag.equals("fact")) {
                    if (TextUtils.isEmpty(etValue.getText().toString().trim())) {
                        ToastSelfUtils.showToastMeassge("请输入实际用量");
                        return;
                    }
                    if (etValue.getText().toString().trim().endsWith(".")) {
                        ToastSelfUtils.showToastMeassge("实际用量格式输入错误");
                        return;
                    }
                }
                value = etValue.getText().toString().trim();
                confirmDialog(false, "", "是否提交？", new OnClickRightCallBack() {
                    @Override
                    public void onClickRight() {
                        // The ids come from the row clicked in initView's item callback. Month and
                        // week come from the current selection, so the value is saved against the
                        // week on screen.
                        mPresenter.getSubmitRingGameTong(phId, mUid, objectId, unitId, month, weekId, weekNumber, vType, value);
                        if (dialogSubmit.isShowing()) {
                            dialogSubmit.dismiss();
                        }
                    }
                });
            }
        });
        dialogSubmit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Nulling the field on dismiss means a new dialog is built on each row click.
                dialogSubmit = null;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent msgEvent) {
        // "rankWeek" asks for the ranking type to be announced again.
        if (msgEvent.getTag().equals("rankWeek")) {
            getRankEventBus();
        } else if (msgEvent.getTag().equals("noDayRankSelect") || msgEvent.getTag().equals("changePos")) {
            currentRankPos = (int) msgEvent.getObject();
            if (currentRankPos == 0) {
                flag = cz;
                tvProject.setText(listRank.get(0));
                showSpec();//规格
            }
            if (currentRankPos == 2) {
                flag = ph;
                tvProject.setText(listRank.get(2));
            }
            if (msgEvent.getTag().equals("changePos")) {
                if (currentRankPos == 1) {
                    flag = jd;
                    tvProject.setText(listRank.get(1));
                }
            }
            getInfo();
        } else if (msgEvent.getTag().equals("shotWeek")) {
            // "shotWeek" carries the top part of the screenshot. The filter bar and the list are
            // captured here, joined in that order, and sent back as "shotSuc".
            Bitmap bitmapTop = (Bitmap) msgEvent.getObject();
            // just("") only starts the chain. Both scheduler calls keep the capture and the result
            // on the main thread.
            Observable.just("").flatMap(new Func1<String, Observable<Bitmap>>() {
                @Override
                public Observable<Bitmap> call(String s) {
                    return Observable.create(new Observable.OnSubscribe<Bitmap>() {
                        @Override
                        public void call(Subscriber<? super Bitmap> subscriber) {
                            // This capture runs on the main thread, since it measures and
                            // draws views. A failed capture shows a toast and posts no event.
                            Bitmap bitmapParam = ScreenShotUtil.shotLinearLayout(layoutParame);
                            Bitmap bitmapList = ScreenShotUtil.shotRecyclerView(listView);
                            Bitmap bitmap = ScreenShotUtil.groupToBitmaps(bitmapTop, bitmapParam, bitmapList);
                            subscriber.onNext(bitmap);
                        }
                    });
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showShortToast("截图失败");
                }

                @Override
                public void onNext(Bitmap bitmap1) {
                    EventBus.getDefault().post(new MsgEvent("shotSuc", bitmap1));
                }
            });
        }
    }

    /**
     * 迭代拿当前的排行榜单
     */
    private void getRankEventBus() {
        // Whether the day ranking applies depends only on the project label matching listRank[1].
        if ((tvProject.getText().toString().trim()).equals(listRank.get(1))) {
            EventBus.getDefault().post(new MsgEvent("hasDayRank", null));
        } else {
            EventBus.getDefault().post(new MsgEvent("noDayRank", null));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 显示规格
     */
    private void showFilterDialog() {
        // Nothing opens until setData has received at least one rule group.
        if (dataAll.size() == 0) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_competition_filter, null, false);
        CommDialogUtil.showBasicCustomDialog(getActivity(), view, true, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 1.0f, 0.5f);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        FilterAdapter adapterFilter = new FilterAdapter(getActivity());
        recyclerView.setAdapter(adapterFilter);
        adapterFilter.setData(dataAll);
        // Filter entries whose rule name matches a header now shown start out selected.
        for (int i = 0; i < listHeader.size(); i++) {
            for (int j = 0; j < adapterFilter.getDataSource().size(); j++) {
                if (listHeader.get(i).getRuleName().equals(adapterFilter.getDataSource().get(j).getRuleName())) {
                    adapterFilter.getDataSource().get(j).setSelected(true);
                }
            }
        }
        adapterFilter.setRecItemClick(new RecyclerItemCallback<CompetitionEntity, FilterAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, CompetitionEntity competitionEntity, int type, FilterAdapter.ViewHolder holder) {
                // Rebuilds the list from the selected entries, numbering each group's items from
                // 1. The adapter position i is used to index dataAll, so both lists must stay in
                // the same order.
                mData.clear();
                listHeader.clear();
                for (int i = 0; i < adapterFilter.getDataSource().size(); i++) {
                    if (adapterFilter.getDataSource().get(i).isSelected()) {//选中的
                        HeaderEntity entity = new HeaderEntity();
                        entity.setRuleId(dataAll.get(i).getRuleId());
                        entity.setRuleName(dataAll.get(i).getRuleName());
                        listHeader.add(entity);
                        mData.add(entity);
                        for (int j = 0; j < dataAll.get(i).getList().size(); j++) {
                            ContentEntity mContentEntity = dataAll.get(i).getList().get(j);
                            mContentEntity.setPosition(j + 1);
                            mData.add(mContentEntity);
                        }
                    }
                }
                // An empty selection shows the empty view. Otherwise the state layout switches
                // back to its content.
                if (mData.size() == 0) {
                    showEmpty();
                } else {
                    hideLoading();
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapterFilter.notifyDataSetChanged();
    }
}
