/*
 * Shows monthly competition figures in one RecyclerView whose content depends on a mode held in
 * `flag`, which is one of `cz`, `jd` or `ph`. `getInfo` dispatches on that mode to one of three
 * presenter requests, and the presenter answers through the `MonthView` callbacks. Those callbacks
 * refill the shared `mData` list that `MonthAdapter` draws. Query parameters go through the base
 * class's `mSPUtils` store under `*_month` keys: `initView` and the month dialog write them, and
 * each request method reads them back just before sending. EventBus messages keep the rank picker
 * in step with other screens and build a combined screenshot on request.
 */
package com.zenvevel.projectmanager.activitys.competition.fragment;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.competition.adapter.FilterAdapter;
import com.zenvevel.projectmanager.activitys.competition.adapter.MonthAdapter;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionItem;
import com.zenvevel.projectmanager.activitys.competition.entity.ContentEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.HeaderEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.PenHunEntity;
import com.zenvevel.projectmanager.activitys.competition.presenter.MonthPresenter;
import com.zenvevel.projectmanager.activitys.competition.view.MonthView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.myView.rangeMonthView.MonthEntity;
import com.zenvevel.projectmanager.myView.rangeMonthView.MonthRangeDialog;
import com.zenvevel.projectmanager.myView.rangeMonthView.SelMonthEntity;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;
import com.zenvevel.projectmanager.uitls.ScreenShotUtil;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * @Description: 赛事-月
 */

public class MonthFragment extends LazyLoadFragment<MonthView, MonthPresenter> implements MonthView {


    @InjectView(R.id.layout_parame)
    LinearLayout layoutParame;
    @InjectView(R.id.list_view)
    RecyclerView listView;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.layout_top)
    LinearLayout layoutTop;
    private MonthAdapter adapter;

    /**
     * This is the same list instance handed to `MonthAdapter`. It is cleared and refilled in
     * place, never reassigned, so `notifyDataSetChanged` sees the new rows.
     */
    private List<CompetitionItem> mData = new ArrayList<>();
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
    @InjectView(R.id.arrow4)
    ImageView arrow4;
    @InjectView(R.id.layout_state)
    RelativeLayout layoutState;
    @InjectView(R.id.layout_date)
    RelativeLayout layoutDate;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.iv_expand)
    ImageView ivExpand;

    /**
     * `startDate` and `endDate` are written as year, dash, then a two-digit month. `endDate` is
     * empty when only one month is chosen.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * The first and last day of the chosen span, from `StringSelfUtils`. They are sent by the `jd`
     * request.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * The month bounds for the `ph` request. When a single month is picked, both hold the same
     * value.
     */
    private String month1 = "";
    private String month2 = "";
    /**
     * Selects which request `getInfo` sends. If it matches none of the three mode strings,
     * `getInfo` sends nothing.
     */
    private String flag = "";
    private String cz = "CZ";
    private String jd = "JD";
    private String ph = "PH";
    /**
     * Index into `listRank` of the current ranking choice. It is -1 until `initView` sets it to 0.
     */
    private int currentRankPos = -1;
    /**
     * Only ever written as 1 in this class, then read back from the store by `getData` with 1 as
     * the default.
     */
    private int typeMonth = 1;
    private List<String> listRank = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competition;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in `onDestroy`. `OnMessageEvent` only receives events
        // between those two calls.
        EventBus.getDefault().register(this);
        //添加排行榜
        listRank = Arrays.asList(getResources().getStringArray(R.array.competition_ranking));
        ivExpand.setSelected(true);
        layoutTop.setVisibility(View.VISIBLE);
        layoutState.setVisibility(View.GONE);
        tvProject.setText("");
        tvDate.setText("");
        flag = cz;
        currentRankPos = 0;
        tvProject.setText(listRank.get(0));
        // The default mode is `cz`, whose spec row is visible with its label.
        showSpec();
        adapter = new MonthAdapter(getActivity(), mData);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        // `Calendar.MONTH` counts from 0, so adding 1 gives the calendar month. For example, index
        // 2 becomes 3, which is padded to "03" on the next line, while 11 stays "11".
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        startDate = mYear + "-" + (mMonth < 10 ? ("0" + mMonth) : mMonth);
        endDate = startDate;
        startTime = StringSelfUtils.getFisrtDayOfMonth(mYear, mMonth);
        endTime = StringSelfUtils.getLastDayOfMonth(mYear, mMonth);
        month1 = startDate;
        month2 = endDate;
        tvDate.setText(StringSelfUtils.getCurYearMonth());
        //保存赛事-月参数到本地
        mSPUtils.putInt("typeMonth_month", typeMonth);
        mSPUtils.putString("startDate_month", startDate);
        mSPUtils.putString("endDate_month", endDate);
        mSPUtils.putString("startTime_month", startTime);
        mSPUtils.putString("endTime_month", endTime);
        mSPUtils.putString("month1_month", month1);
        mSPUtils.putString("month2_month", month2);
        //通知排行榜当前是否为进度排行
        getRankEventBus();
    }

    @Override
    protected MonthPresenter initPresenter() {
        return new MonthPresenter();
    }

    @Override
    protected void lazyLoad() {
        // `isLoad` comes from the base class. Once it is true, showing the fragment again sends no
        // new request.
        if (!isLoad) {
            getInfo();
        }
    }

    /**
     * 获取 赛事-月 数据
     */
    private void getData() {
        // Reloads the stored values into the fields first, so the request uses whatever `initView`
        // or the month dialog saved last.
        typeMonth = mSPUtils.getInt("typeMonth_month", 1);
        startDate = mSPUtils.getString("startDate_month", "");
        endDate = mSPUtils.getString("endDate_month", "");
        mPresenter.getRingGameSummary(mUidInt, typeMonth, startDate, endDate);
    }

    /**
     * 获取 月-计划进度统计 数据
     */
    private void getDataPlanAndProcess() {
        startTime = mSPUtils.getString("startTime_month", "");
        endTime = mSPUtils.getString("endTime_month", "");
        mPresenter.getRingGamePlanAndProcess(mUid, startTime, endTime);
    }

    /**
     * 获取 月-排名列表 数据
     */
    private void getDataRingGameTongList() {
        month1 = mSPUtils.getString("month1_month", "");
        month2 = mSPUtils.getString("month2_month", "");
        mPresenter.getRingGameTongList(mUid, month1, month2, "", "");
    }

    private void getInfo() {
        // The spec row is hidden for every mode, and only the `cz` branch shows it again through
        // `showSpec`.
        layoutSpec.setVisibility(View.GONE);
        if (flag.equals(cz)) {
            showSpec();
            getData();
        } else if (flag.equals(jd)) {
            getDataPlanAndProcess();
        } else if (flag.equals(ph)) {
            getDataRingGameTongList();
        }
    }

    private void showSpec() {
        layoutSpec.setVisibility(View.VISIBLE);
        tvSpec.setText("擂台赛名称");
        // Width 0 with weight 1 on both rows makes the project and spec rows split the parent's
        // width equally. The spec row also gets a 10 dp start margin.
        LinearLayout.LayoutParams paramsProject = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layoutProject.setLayoutParams(paramsProject);
        LinearLayout.LayoutParams paramsSpec = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        paramsSpec.setMarginStart(ConvertUtils.dp2px(10));
        layoutSpec.setLayoutParams(paramsSpec);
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
    public void showEmpty() {
        stateLayout.showEmptyView();
    }

    @Override
    public void showError() {
        stateLayout.showErrorView();
        // The retry button re-runs `getInfo` with the current `flag`, so the request that failed
        // is sent again with the stored parameters. The login action does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getInfo();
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
    public void showMessage(String msg) {
        // The message is shown inside the empty view instead of a toast.
        stateLayout.showEmptyView(msg);
    }


    @Override
    public void setRingGamePlanAndProcessData(DegreeEntity data) {
        // Rebuilds the list from the progress data, numbering rows from 1 in server order. For
        // example, three items get positions 1, 2 and 3.
        mData.clear();
        for (int i = 0; i < data.getList().size(); i++) {
            DegreeEntity.ListBean listBean = data.getList().get(i);
            listBean.setPos(i + 1);
            mData.add(listBean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setRingGameTongListData(PenHunEntity data) {
        mData.clear();
        List<PenHunEntity.ListBean> listFilter = new ArrayList<>();
        for (int i = 0; i < data.getList().size(); i++) {
            PenHunEntity.ListBean listBean = data.getList().get(i);
            // Rows with type 4 and show 0 are dropped before numbering.
            if (listBean.getType() == 4 && listBean.getShow() == 0) {
                continue;
            }
            listFilter.add(listBean);
        }
        // Numbering happens after filtering, so positions stay contiguous. For example, A, a
        // dropped B, then C become A at 1 and C at 2.
        for (int i = 0; i < listFilter.size(); i++) {
            PenHunEntity.ListBean listBean = listFilter.get(i);
            listBean.setPos(i + 1);
            mData.add(listFilter.get(i));
        }
        //没有数据则显示EmptyView
        if (mData.size() == 0) {
            showEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    private List<CompetitionEntity> dataAll = new ArrayList<>();

    @Override
    public void setData(List<CompetitionEntity> data) {
        // Keeps the whole grouped result so `showFilterDialog` can offer every group later, even
        // after filtering has shrunk `mData`.
        dataAll = data;
        mData.clear();
        // Flattens each group into a header row followed by its items, with numbering restarting
        // at 1 per group. For example, groups of two and one items give header, 1, 2, header, 1.
        for (int i = 0; i < data.size(); i++) {
            HeaderEntity entity = new HeaderEntity();
            entity.setRuleId(data.get(i).getRuleId());
            entity.setRuleName(data.get(i).getRuleName());
            // Records the headers currently on screen. `showFilterDialog` uses these to preselect
            // groups by name.
            listHeader.add(entity);
            mData.add(entity);
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                ContentEntity contentEntity = data.get(i).getList().get(j);
                contentEntity.setPosition(j + 1);
                mData.add(contentEntity);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_expand, R.id.layout_date, R.id.layout_project, R.id.layout_spec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand: {
                //顶部隐藏功能
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }
                HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();
            }
            break;
            case R.id.layout_project: {
                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, listRank, currentRankPos, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        currentRankPos = position;
                        // The choice is matched by comparing strings with entries 1, 0 and 2 of
                        // `listRank`. Entry 1 switches to `jd` and tells listeners that a day
                        // ranking exists, while every other entry posts `noDayRank`.
                        if (listRank.get(currentRankPos).equals(listRank.get(1))) {
                            EventBus.getDefault().post(new MsgEvent("hasDayRank", null));
                            flag = jd;
                            getInfo();
                        } else {
                            EventBus.getDefault().post(new MsgEvent("noDayRank", null));
                            if (listRank.get(currentRankPos).equals(listRank.get(0))) {
                                flag = cz;
                                getInfo();
                            } else if (listRank.get(currentRankPos).equals(listRank.get(2))) {
                                flag = ph;
                                getInfo();
                            }
                        }
                        // Posted after the mode change so other screens can align their picker
                        // with `currentRankPos`.
                        EventBus.getDefault().post(new MsgEvent("changePos", currentRankPos));
                    }
                });
            }
            break;
            case R.id.layout_date:
                showMonthSelectDialog();

                break;
            case R.id.layout_spec: {
                showFilterDialog();
                break;
            }
        }
    }

    private void showMonthSelectDialog() {
        MonthRangeDialog monthRangeDialog = new MonthRangeDialog();
        monthRangeDialog.setRangeYear(5, 5);
        monthRangeDialog.setSelMode(MonthRangeDialog.SelMode.Range);
        monthRangeDialog.setOnMonthSelectListener(new MonthRangeDialog.OnMonthSelectListener() {
            @Override
            public void onSelected(SparseArray<SelMonthEntity> selMonths) {
                // Key 0 holds the start month. Key 1 exists only when a second month was picked,
                // so the single-month defaults are set first and overwritten below.
                SelMonthEntity startEntity = selMonths.get(0);
                MonthEntity monthEntity = startEntity.getMonthEntity();
                int monthValue = monthEntity.getMonth();
                startDate = monthEntity.getYear() + "-" + (monthValue < 10 ? "0" + monthValue : monthValue);
                String startText = monthEntity.getYear() + "年" + monthValue + "月";
                startTime = StringSelfUtils.getFisrtDayOfMonth(monthEntity.getYear(), monthValue);
                endTime = StringSelfUtils.getLastDayOfMonth(monthEntity.getYear(), monthValue);
                month1 = startDate;
                month2 = startDate;
                // When only one month is picked, `endDate` is empty and `endTime` is the last day
                // of the start month, so the span covers exactly that month.
                endDate = "";
                String endText = "";
                //选择了结束月份
                if (selMonths.size() > 1) {
                    SelMonthEntity endEntity = selMonths.get(1);
                    MonthEntity monthEntity1 = endEntity.getMonthEntity();
                    int monthValue1 = monthEntity1.getMonth();
                    endDate = monthEntity1.getYear() + "-" + (monthValue1 < 10 ? "0" + monthValue1 : monthValue1);
                    endText = monthEntity1.getYear() + "年" + monthValue1 + "月";
                    // `startTime` keeps the first day of the start month. Only the end side moves,
                    // so, for example, a start of 2 and an end of 4 spans from the first of month
                    // 2 to the last day of month 4.
                    endTime = StringSelfUtils.getLastDayOfMonth(monthEntity1.getYear(), monthValue1);
                    month2 = endDate;
                }
                if (endDate.isEmpty()) {
                    tvDate.setText(startText);
                } else {
                    tvDate.setText(startText + "  至  " + endText);
                }
                //保存赛事-月参数到本地
                mSPUtils.putString("startDate_month", startDate);
                mSPUtils.putString("endDate_month", endDate);
                mSPUtils.putString("startTime_month", startTime);
                mSPUtils.putString("endTime_month", endTime);
                mSPUtils.putString("month1_month", month1);
                mSPUtils.putString("month2_month", month2);
                getInfo();
            }
        });
        monthRangeDialog.show(getActivity().getSupportFragmentManager(), "MonthRange");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent event) {
        if (event.getTag().equals("rankMonth")) {
            // Re-sends the day-rank state, so another screen that asks gets an answer based on the
            // current picker text.
            getRankEventBus();
        }
        else if (event.getTag().equals("noDayRankSelect")||event.getTag().equals("changeWeek")) {
            // The event object must be an `Integer`, or this cast throws. Position 0 selects `cz`
            // and shows the spec row, and position 2 selects `ph`.
            currentRankPos = (int) event.getObject();
            if (currentRankPos==0){
                flag = cz;
                tvProject.setText(listRank.get(0));
                showSpec();
            }
            if (currentRankPos==2){
                flag = ph;
                tvProject.setText(listRank.get(2));
            }
            // Position 1 switches to `jd` only for `changeWeek`. For `noDayRankSelect` with
            // position 1, `currentRankPos` changes but `flag` keeps its previous mode.
            if (event.getTag().equals("changeWeek")){
                if (currentRankPos==1) {
                    flag=jd;
                    tvProject.setText(listRank.get(1));
                }
            }
            getInfo();
        }
        else if (event.getTag().equals("shotMonth")) {
            // The bitmap carried by the event is joined with captures of the parameter block and
            // the list, in that order, and the result is posted back as `shotSuc`.
            Bitmap shotBitmap1 = (Bitmap) event.getObject();
            Observable.just("").flatMap(new Func1<String, Observable<Bitmap>>() {
                @Override
                public Observable<Bitmap> call(String s) {
                    // Capture runs on the main thread, since it measures and draws views.
                    // A failed capture shows a toast and posts no shotSuc.
                    return Observable.create(new Observable.OnSubscribe<Bitmap>() {
                        @Override
                        public void call(Subscriber<? super Bitmap> subscriber) {
                            Bitmap shotBitmap2 = ScreenShotUtil.shotLinearLayout(layoutParame);
                            Bitmap shotBitmap3 = ScreenShotUtil.shotRecyclerView(listView);
                            Bitmap bitmap = ScreenShotUtil.groupToBitmaps(shotBitmap1, shotBitmap2, shotBitmap3);
                            subscriber.onNext(bitmap);
                        }
                    });
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Bitmap>() {
                        @Override
                        public void onNext(Bitmap bitmap) {
                            EventBus.getDefault().post(new MsgEvent("shotSuc", bitmap));
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShortToast("截图失败");
                        }
                    });
        }
    }

    private void getRankEventBus() {
        // Decides from the text shown in `tvProject` rather than from `currentRankPos`, trimming
        // it before comparing with entry 1 of `listRank`.
        if (tvProject.getText().toString().trim().equals(listRank.get(1))) {
            EventBus.getDefault().post(new MsgEvent("hasDayRank", null));
        } else {
            EventBus.getDefault().post(new MsgEvent("noDayRank", null));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `initView`, so events are no longer delivered after the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Headers of the groups now in `mData`. They are rebuilt on every filter click and matched by
     * rule name to preselect dialog items.
     */
    List<HeaderEntity> listHeader = new ArrayList<>();

    private void showFilterDialog() {
        // Before `setData` has delivered groups there is nothing to filter, so no dialog opens.
        if (dataAll.size() == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.dialog_competition_filter, null, false);
        CommDialogUtil.showBasicCustomDialog(getActivity(), contentView, true, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 1, 0.5f);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        FilterAdapter adapterFilter = new FilterAdapter(getActivity());
        recyclerView.setAdapter(adapterFilter);
        adapterFilter.setData(dataAll);
        // Each group whose rule name matches a visible header starts selected, so the dialog opens
        // showing the current filter.
        for (int i = 0; i < listHeader.size(); i++) {
            for (int j = 0; j < adapterFilter.getDataSource().size(); j++) {
                if (listHeader.get(i).getRuleName().equals(adapterFilter.getDataSource().get(j).getRuleName())) {
                    adapterFilter.getDataSource().get(j).setSelected(true);
                }
            }
        }

        adapterFilter.setRecItemClick(new RecyclerItemCallback<CompetitionEntity, FilterAdapter.ViewHolder>() {

            @Override
            public void onItemClick(int position, CompetitionEntity model, int tag, FilterAdapter.ViewHolder holder) {
                // Rebuilds `mData` and `listHeader` from the selected groups. The same index `i`
                // is used on the adapter's data source and on `dataAll`, so both lists must stay
                // in the same order.
                mData.clear();
                listHeader.clear();
                for (int i = 0; i < adapterFilter.getDataSource().size(); i++) {
                    if (adapterFilter.getDataSource().get(i).isSelected()) {
                        HeaderEntity entity = new HeaderEntity();
                        entity.setRuleId(dataAll.get(i).getRuleId());
                        entity.setRuleName(dataAll.get(i).getRuleName());
                        listHeader.add(entity);
                        mData.add(entity);
                        for (int j = 0; j < dataAll.get(i).getList().size(); j++) {
                            ContentEntity contentEntity = dataAll.get(i).getList().get(j);
                            contentEntity.setPosition(j + 1);
                            mData.add(contentEntity);
                        }
                    }
                }
                // Switches the state layout explicitly, because an earlier empty result may still
                // be showing the empty view.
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
