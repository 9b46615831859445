/*
 * Shows BIM construction progress for one project: a horizontal, page-snapping list of sub-project
 * cards above a list of progress records filtered by a begin and end date. The host
 * BimProgressActivity supplies the type and project id. lazyLoad asks ProgressPresenter for the
 * sub-projects, and setProjectData fills the cards and calls getDetailData, which requests
 * progress for the card at currentPosition over the current range. Swiping to a new card or
 * picking a valid date repeats that request, and the presenter's view callbacks switch the
 * StateLayout between loading, content, empty, error and no-network.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.BimProgressActivity;
import com.zenvevel.projectmanager.activitys.bim.BimUnityActivity;
import com.zenvevel.projectmanager.activitys.bim.adapter.CardAdapter;
import com.zenvevel.projectmanager.activitys.bim.adapter.ProgressAdapter;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressAllEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressList2Entity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressListEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.SubProjectEntity;
import com.zenvevel.projectmanager.activitys.bim.presenter.ProgressPresenter;
import com.zenvevel.projectmanager.activitys.bim.view.ProgressView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.MPagerSnapHelper;
import com.zenvevel.projectmanager.myView.SnapHelper;
import com.zenvevel.projectmanager.myView.datepicker.DatePickerDialog;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import java.util.List;

public class FragmentProgress extends LazyLoadFragment<ProgressView, ProgressPresenter> implements ProgressView, View.OnClickListener {

    @InjectView(R.id.project_name)
    TextView projectName;
    @InjectView(R.id.tan_tan_list)
    RecyclerView tantanList;
    @InjectView(R.id.progress_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.state_layout)
    StateLayout mStateLayout;
    @InjectView(R.id.select_begin_date)
    TextView beginBtn;
    @InjectView(R.id.select_end_date)
    TextView endBtn;

    LinearLayoutManager layoutManager;

    private CardAdapter cardAdapter;
    private ProgressAdapter progressAdapter;

    private Dialog dateDialog;

    /**
     * Start time of the selected sub-project, copied from its add_time and compared against picked
     * dates once they are converted to seconds.
     */
    private long startTime = 0;
    /**
     * Range bounds are kept as yyyy-MM-dd strings, the same pattern the date dialog uses to parse
     * them back for its checks.
     */
    private String beginTime = "", endTime = "";
    private int mType = 1, mCid = 0;
    private String mPid = "";
    private final static int TAG_BEGIN = 0, TAG_END = 1;
    /**
     * Index of the card whose progress is shown; getDetailData reads this card, and the snap
     * listener changes it only when a different card is fully visible.
     */
    private int currentPosition = 0;

    @Override
    protected void initView() {

        // The host must be a BimProgressActivity; any other activity makes these casts throw
        // ClassCastException.
        mType = ((BimProgressActivity) getActivity()).getType();
        mPid = ((BimProgressActivity) getActivity()).getPid();

        // The adapters are set up before any data arrives, so setProjectData and setProgressData
        // have something to fill.
        initCardData();
        initProgressData();

        // The default range runs from yesterday to today: 24*60*60*1000 = 86,400,000 ms is
        // subtracted from now, and both ends are formatted as yyyy-MM-dd.
        long nowTime = System.currentTimeMillis();
        beginTime = TimeUtils.millis2String(nowTime - 24 * 60 * 60 * 1000, "yyyy-MM-dd");
        endTime = TimeUtils.millis2String(nowTime, "yyyy-MM-dd");
        beginBtn.setText(beginTime);
        endBtn.setText(endTime);

        beginBtn.setOnClickListener(this);
        endBtn.setOnClickListener(this);
    }

    /**
     * Shows a full-screen, focusable popup over the fragment. Tapping its button stores true under
     * "bim" in mSPUtils, and setProjectData checks that flag, so the popup stops appearing once it
     * has been acknowledged.
     */
    private void showPopupWindow() {

        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.popupwindow_order_left_right, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        Button btn = (Button) contentView
                .findViewById(R.id.btn_know);
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.showAtLocation(projectName, Gravity.CENTER, 0, 0);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    mSPUtils.putBoolean("bim", true);
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected ProgressPresenter initPresenter() {
        return new ProgressPresenter();
    }

    @Override
    protected void lazyLoad() {

        // Requests the sub-projects only while isLoad is false; the result comes back through
        // setProjectData.
        if (!isLoad) {
            mPresenter.getBimProjectData(mUid, mPid, mType);
        }
    }

    @Override
    public void setProjectData(List<SubProjectEntity> projectData) {
        // Expects a non-empty list, because get(0) on an empty list throws
        // IndexOutOfBoundsException. The cards are filled first because getDetailData reads the
        // card at currentPosition from the adapter.
        cardAdapter.setData(projectData);
        projectName.setText(projectData.get(0).getName());

        getDetailData();

        if (!mSPUtils.getBoolean("bim", false))
            showPopupWindow();
    }

    @Override
    public void setProgressData(ProgressAllEntity<ProgressListEntity, ProgressList2Entity> progressData) {
        progressAdapter.setData(progressData.getList());
    }

    @Override
    public void showError() {
        mStateLayout.showErrorView();
    }

    @Override
    public void showNoNet() {
        mStateLayout.showNoNetworkView();
    }

    private void initCardData() {

        cardAdapter = new CardAdapter(getContext());
        cardAdapter.setListener(new CardAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the tapped card's index. Its id becomes cid and is passed with the
                // project id and type in a Bundle to BimUnityActivity.
                SubProjectEntity entity = cardAdapter.getDataSource().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("pid", mPid);
                bundle.putInt("cid", entity.getId());
                bundle.putInt("type", mType);
                intent2Activity(BimUnityActivity.class, bundle);
            }
        });

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        tantanList.setLayoutManager(layoutManager);

        // Snaps the horizontal list so one card settles at a time, and reports each settled page
        // through onPageChange.
        MPagerSnapHelper mPagerSnapHelper = new MPagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(tantanList);
        mPagerSnapHelper.setOnPageChangeListener(new SnapHelper.onPageChangeListener() {
            @Override
            public void onPageChange() {
                // Ignores a settle on the same card, or one with no fully visible card
                // (NO_POSITION), so progress is re-requested only when the shown card actually
                // changes.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position == currentPosition)
                    return;
                if (position == RecyclerView.NO_POSITION)
                    return;
                currentPosition = position;

                getDetailData();
            }
        });

        tantanList.setHasFixedSize(true);
        tantanList.setAdapter(cardAdapter);
    }

    private void initProgressData() {

        progressAdapter = new ProgressAdapter(getContext(), mType);
        mRecyclerView.addItemDecoration(getItemDecoration(0, 10));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(progressAdapter);

    }

    /**
     * Updates mCid and startTime from the card at currentPosition, then requests that card's
     * progress for the current range. The projectName null check stops both the label update and
     * the request once the views have been reset.
     */
    private void getDetailData() {

        SubProjectEntity entity = cardAdapter.getDataSource().get(currentPosition);
        mCid = entity.getId();
        startTime = entity.getAdd_time();

        if (projectName==null)
            return;
        projectName.setText(entity.getName());

        mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.select_begin_date:
                // DateUtil splits the current bound into a list read as year, month and day, which
                // presets the picker.
                showDateDialog(TAG_BEGIN, DateUtil.getDateForString(beginTime));
                break;

            case R.id.select_end_date:
                showDateDialog(TAG_END, DateUtil.getDateForString(endTime));
                break;
        }
    }

    private void showDateDialog(final int flag, List<Integer> dateTime) {

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getContext());
        builder.setSelectYear(dateTime.get(0) - 1);
        builder.setSelectMonth(dateTime.get(1) - 1);
        builder.setSelectDay(dateTime.get(2) - 1);
        // The picker's maximum is set to today's year, month and day, while the preset comes from
        // the bound being edited.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {

                // Zero-pads the month and day to build yyyy-MM-dd. For example, year Y, month 3,
                // day 5 gives "Y-03-05", while a month of 12 stays "12".
                String time = date[0] + "-" +
                        (date[1] > 9 ? date[1] : ("0" + date[1]))
                        + "-" + (date[2] > 9 ? date[2] : ("0" + date[2]));

                // Divides milliseconds by 1000 to get seconds, the same unit used for startTime
                // and for the other bound in the checks below.
                long selectTime = TimeUtils.string2Millis(time, "yyyy-MM-dd") / 1000;

                // A date before the sub-project's start time is rejected with a toast, and the
                // range stays unchanged.
                if (selectTime < startTime) {
                    showToastMeassge("不能小于项目开工时间");
                    return;
                }

                // A new begin date may not follow the end date, and a new end date may not precede
                // the begin date; an equal date is accepted on either side.
                if (flag == TAG_BEGIN) {
                    if (selectTime > (TimeUtils.string2Millis(endTime, "yyyy-MM-dd") / 1000)) {
                        showToastMeassge("开始时间不能大于结束时间！");
                        return;
                    }
                    beginTime = time;
                    beginBtn.setText(beginTime);

                } else if (flag == TAG_END) {
                    if (selectTime < (TimeUtils.string2Millis(beginTime, "yyyy-MM-dd") / 1000)) {
                        showToastMeassge("结束时间不能小于开始时间！");
                        return;
                    }
                    endTime = time;
                    endBtn.setText(endTime);

                }
                // This point is reached only after a valid pick, so progress reloads for the
                // current card with the updated range.
                mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
            }

            @Override
            public void onCancel() {

            }
        });

        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    public void showMessage(String msg) {
        // Shows the presenter's message as tip text in the empty state instead of the list.
        mStateLayout.showEmptyView();
        mStateLayout.setTipText(2, msg);
    }

    @Override
    public void showLoading() {
        mStateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        mStateLayout.showContentView();
    }

    @Override
    public void showEmpty() {
        mStateLayout.showEmptyView();
    }

    @Override
    public void onDestroyView() {
        // Dismisses an open date dialog before the view goes away, so it is not left attached to a
        // destroyed window.
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
        super.onDestroyView();
        // Cancels any pending requests registered with RxApiManager under the "bimProject" and
        // "bimProgress" tags.
        RxApiManager.get().cancel("bimProject");
        RxApiManager.get().cancel("bimProgress");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_progress;
    }

}
