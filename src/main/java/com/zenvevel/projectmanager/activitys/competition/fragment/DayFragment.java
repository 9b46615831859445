/*
 * Shows the day ranking of a competition screen: a header with the ranking type and date range,
 * and a list of ranked rows. On setup it asks the presenter for the weeks of the current month.
 * setWeek picks a week relative to today, saves its range under startDay_day and endDay_day, and
 * requests plan and progress data. setRingGamePlanAndProcessData turns that data into numbered
 * rows. Choosing a ranking type or a custom date range reloads through the same saved range, and
 * EventBus messages either reset the ranking choice or build a combined screenshot.
 */
package com.zenvevel.projectmanager.activitys.competition.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.competition.adapter.DayAdapter;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionItem;
import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.activitys.competition.presenter.DayPresenter;
import com.zenvevel.projectmanager.activitys.competition.view.DayView;
import com.zenvevel.projectmanager.activitys.cost.entity.WeekInfoEntity;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;
import com.zenvevel.projectmanager.uitls.ScreenShotUtil;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class DayFragment extends LazyLoadFragment<DayView, DayPresenter> implements DayView {


    @InjectView(R.id.layout_parame)
    LinearLayout layoutParame;
    @InjectView(R.id.list_view)
    RecyclerView listView;
    @InjectView(R.id.layout_top)
    LinearLayout layoutTop;
    @InjectView(R.id.layout_project)
    RelativeLayout layoutProject;
    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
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
     * Formats the range picker's dates in the same yyyy-MM-dd pattern that setWeek uses to compare
     * week ranges.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Index into listRank. It stays -1 until initView sets it to 1.
     */
    private int currentRankPos = -1;
    private List<String> listRank = null;

    /**
     * Empty until a week or custom range is chosen; setWeek empties both again when the month has
     * no weeks.
     */
    private String startDay = "";
    private String endDay = "";


    private String date = "";
    private List<CompetitionItem> mData = new ArrayList<>();

    private DayAdapter adapter;
    private List<WeekInfoEntity.ListBean> weekData=new ArrayList<>();

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy, so OnMessageEvent only receives events while the
        // fragment exists.
        EventBus.getDefault().register(this);
        // Index 1 is the default ranking type. It is shown on setup and restored by the rankDay
        // event, and picking any other entry posts noDayRankSelect.
        listRank = Arrays.asList(getResources().getStringArray(R.array.competition_ranking));
        ivExpand.setSelected(true);
        layoutTop.setVisibility(View.VISIBLE);
        layoutState.setVisibility(View.GONE);
        tvProject.setText("");
        tvDate.setText("");

        currentRankPos=1;
        tvProject.setText(listRank.get(1));

        // mData is later cleared and refilled in place rather than replaced, so this adapter never
        // needs a new list.
        adapter = new DayAdapter(getActivity(), mData);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);

        date = StringSelfUtils.getCurrentMonth();
        // Starts the load chain: the presenter answers through setWeek, which then requests the
        // ranking rows.
        mPresenter.getWeek(mUidInt,date);
    }

    @Override
    protected DayPresenter initPresenter() {
        return new DayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competition_day;
    }


    /**
     * Reads the range back from preferences, with empty strings when nothing is saved. setWeek and
     * onActivityResult save the range just before calling this, and the ranking picker reuses
     * whatever was saved last.
     */
    private void getDataRingGamePlanAndProcess() {
        startDay=mSPUtils.getString("startDay_day","");
        endDay=mSPUtils.getString("endDay_day","");

        mPresenter.getRingGamePlanAndProcess(mUid, startDay, endDay);
    }


    @OnClick({R.id.iv_expand, R.id.layout_date, R.id.layout_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
                // The icon state is set from the visibility before the toggle, so it matches the
                // state after the animation: a header that is visible now will collapse, so the
                // icon is unselected.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }
                HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();

                break;
            case R.id.layout_date:
                // 2001 is matched in onActivityResult to read the chosen range back.
                startActivityForResult(RangeDateActivity.newIntent(getActivity(),true),2001);
                break;
            case R.id.layout_project:
                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, listRank, currentRankPos, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        currentRankPos = position;

                        // Compares entry texts, not indexes. noDayRankSelect goes out only when
                        // the pick's text differs from the default, while changePos is posted for
                        // every pick.
                        if (!listRank.get(currentRankPos).equals(listRank.get(1))){
                            EventBus.getDefault().post(new MsgEvent("noDayRankSelect",currentRankPos));
                        }
                        EventBus.getDefault().post(new MsgEvent("changePos",currentRankPos));
                        getDataRingGamePlanAndProcess();
                    }
                });
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the range, the label and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    // The extras must hold values that SimpleDateFormat.format accepts, such as
                    // Date objects.
                    startDay = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
                    endDay = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
                    tvDate.setText(startDay + " 至 " + endDay);

                    // Saved first because getDataRingGamePlanAndProcess reads the range from
                    // preferences, not from these fields.
                    mSPUtils.putString("startDay_day",startDay);
                    mSPUtils.putString("endDay_day",endDay);

                    getDataRingGamePlanAndProcess();
                    break;
            }

        }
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
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void loginClick() {

            }

            @Override
            public void refreshClick() {

            }
        });
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }

    @Override
    public void setWeek(WeekInfoEntity weekData) {
        this.weekData.clear();

        // With no weeks, the label shows a no-data message, the range fields are emptied and the
        // empty view is shown. The range saved in preferences is left as it was.
        if (weekData.getList().size()==0){
            tvDate.setText("暂无周数据");
           startDay = "";
          endDay = "";
            showEmpty();
        }else {
            for (int i = 0; i < weekData.getList().size(); i++) {
                WeekInfoEntity.ListBean entity = weekData.getList().get(i);
                String today = TimeUtils.date2String(new Date(),"yyyy-MM-dd");
                // Every week whose range contains today triggers a save and a request, and the
                // loop keeps going after a match.
                if (StringSelfUtils.belongCalendar(today, entity.getStartTime(), entity.getEndTime(), "yyyy-MM-dd")) {
                    // The range used is the week before today's. For i > 0 it is the previous
                    // entry of getList. For the first entry it is the last entry of getList2, or
                    // today's own week when getList2 is empty. Example: weeks days 1-7 and 8-14
                    // with today on day 10 gives i = 1, so days 1-7 are shown and saved.
                    if (i == 0) {
                        if (weekData.getList2().size() == 0) {
                            tvDate.setText(weekData.getList().get(i).getStartTime() + " 至 " + weekData.getList().get(i).getEndTime());
                            startDay = weekData.getList().get(i).getStartTime();
                            endDay = weekData.getList().get(i).getEndTime();
                        } else {
                            tvDate.setText(weekData.getList2().get(weekData.getList2().size() - 1).getStartTime() + " 至 " + weekData.getList2().get(weekData.getList2().size() - 1).getEndTime());
                            startDay = weekData.getList2().get(weekData.getList2().size() - 1).getStartTime();
                            endDay = weekData.getList2().get(weekData.getList2().size() - 1).getEndTime();
                        }
                    } else {
                        tvDate.setText(weekData.getList().get(i-1).getStartTime() + " 至 " + weekData.getList().get(i-1).getEndTime());
                        startDay = weekData.getList().get(i-1).getStartTime();
                        endDay = weekData.getList().get(i-1).getEndTime();
                    }
                    // Saved before the request because getDataRingGamePlanAndProcess reads the
                    // range from these keys.
                    mSPUtils.putString("startDay_day",startDay);
                    mSPUtils.putString("endDay_day",endDay);
                    getDataRingGamePlanAndProcess();
                }
            }
        }
    }

    @Override
    public void setRingGamePlanAndProcessData(DegreeEntity degreeEntity) {
        // Replaces all rows with each response; an empty list leaves the adapter with nothing to
        // show.
        mData.clear();
        for (int i = 0; i < degreeEntity.getList().size(); i++) {
            DegreeEntity.ListBean mData1 = degreeEntity.getList().get(i);
            // Numbers rows from 1 in response order, so the third entry gets pos 3.
            mData1.setPos(i+1);
            mData.add(mData1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        // The message appears in the empty view in place of the list.
        stateLayout.showEmptyView(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent event) {
        // rankDay restores the default ranking label and index without requesting new data.
        if (event.getTag().equals("rankDay")) {
            currentRankPos = 1;
            tvProject.setText(listRank.get(1));
        }else if (event.getTag().equals("shotDay")){
            Bitmap bitmapTop= (Bitmap) event.getObject();
            // The empty string only starts the chain, and flatMap ignores it.
            Observable.just("")
                    .flatMap(new Func1<String, Observable<Bitmap>>() {
                        @Override
                        public Observable<Bitmap> call(final String s) {
                            return Observable.create(new Observable.OnSubscribe<Bitmap>() {
                                @Override
                                public void call(Subscriber<? super Bitmap> subscriber) {
                                    // Runs on the main thread. The result is delivered on the
                                    // main thread and posted as "shotSuc". A failed capture shows
                                    // a toast and posts nothing.
                                    Bitmap bmp1 = ScreenShotUtil.shotLinearLayout(layoutParame);
                                    Bitmap bmp = ScreenShotUtil.shotRecyclerView(listView);
                                    // Only onNext is emitted here, never onCompleted, so the
                                    // subscriber sees either one bitmap or an error.
                                    subscriber.onNext(ScreenShotUtil.groupToBitmaps(bitmapTop,bmp1,bmp));
                                }
                            });
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Bitmap>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShortToast("截图失败");
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            // Listeners for shotSuc receive the combined image of the event's
                            // bitmap, the header capture and the list capture.
                            EventBus.getDefault().post(new MsgEvent("shotSuc",bitmap));
                        }
                    });


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed fragment and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
