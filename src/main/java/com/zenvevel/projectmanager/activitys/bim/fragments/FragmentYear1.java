/*
 * Shows a year of progress for the sub-projects of one project, inside a lazily loaded fragment.
 * Loading runs as a chain: lazyLoad asks the presenter for sub-project cards, setProjectData fills
 * the horizontal card pager and calls getDetailData, which requests progress for the card in view
 * over the range built by getBeginAndEndTime, and setProgressData fills the lists. Swiping to
 * another card, stepping the year with the arrows and picking a year in the dialog each rebuild
 * beginTime and endTime and request progress again. yearDateStr, startTime, mCid and
 * currentPosition are shared state that these paths read and overwrite.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.datepicker.YearPickerDialog;

import java.util.List;

public class FragmentYear1 extends LazyLoadFragment<ProgressView, ProgressPresenter> implements ProgressView {
    @InjectView(R.id.img_date_left)
    ImageView imgDateLeft;
    @InjectView(R.id.day_date)
    TextView yearDate;
    @InjectView(R.id.img_date_right)
    ImageView imgDateRight;
    @InjectView(R.id.project_name)
    TextView projectName;
    @InjectView(R.id.tan_tan_list)
    RecyclerView mRecyclerView_tantan;
    @InjectView(R.id.progress_list)
    RecyclerView mRecyclerView_progress;
    @InjectView(R.id.tv_progress_in)
    TextView tvProgressIn;
    @InjectView(R.id.recyclerView_in)
    RecyclerView recyclerViewIn;
    @InjectView(R.id.tv_progress_out)
    TextView tvProgressOut;
    @InjectView(R.id.recyclerView_out)
    RecyclerView recyclerViewOut;

    private Dialog dateDialog;

    private CardAdapter cardAdapter;
    private ProgressAdapter progressAdapter;
    private ProgressAdapter progressInAdapter;
    private ProgressAdapter progressOutAdapter;

    /**
     * initView replaces these with the type, project id and start time of the hosting activity. A
     * type of 1 also turns on the in and out progress lists.
     */
    private int mType = 1;
    private String mPid = "";
    /**
     * Id of the card whose progress is shown. getDetailData sets it, and the year controls reuse
     * it when only the year changes.
     */
    private int mCid = 0;
    LinearLayoutManager layoutManager;
    /**
     * Index of the card in view. onPageChange compares against it, so a snap back onto the same
     * card makes no new request.
     */
    private int currentPosition = 0;

    /**
     * Four-digit year shown in yearDate. getBeginAndEndTime reads only its first four characters.
     */
    private String yearDateStr = "";
    private String beginTime = "";
    private String endTime = "";

    /**
     * Timestamp in seconds, multiplied by 1000 before formatting. It starts as the activity's
     * start time and is then replaced by each card's add time.
     */
    private long startTime = 0;
    /**
     * Lowest year the year controls accept. initView sets it once from the activity's start time,
     * and a card change does not alter it.
     */
    private int startYear = 0;
    private int startMonth = 0;
    private int startDay = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_branch_progress;
    }

    @Override
    protected void initView() {

        // The cast assumes the host is BimProgressActivity. Any other host throws a
        // ClassCastException here.
        BimProgressActivity activity = (BimProgressActivity) getActivity();
        mType = activity.getType();
        mPid = activity.getPid();
        startTime = activity.getStarTime();

        // The date is formatted as yyyy-MM-dd and cut by position. For example, "2019-03-07" gives
        // year 2019, month 3 and day 7, since Integer.parseInt accepts the leading zeros.
        startYear = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(0, 4));
        startMonth = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(5, 7));
        startDay = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(8, TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").length()));

        // The view opens on the current year, so the first range ends today.
        yearDateStr = TimeUtils.millis2String(System.currentTimeMillis(),"yyyy");
        yearDate.setText(yearDateStr);

        // This first range is built before any card loads, from the activity's start time.
        // getDetailData builds it again once a card is in view.
        getBeginAndEndTime();

        initCardData();
        initProgressData();
    }

    /**
     * Builds the request range for yearDateStr. In the year of startTime, the selected card's add
     * time once one is loaded, the range begins on that date, otherwise on January 1st. In the
     * yearNow year it ends on yearNow-monthNow-dayNow, otherwise on December 31st. Example: for
     * year "2020" with a startTime in 2019, the range is "2020-01-01" to "2020-12-31".
     */
    private void getBeginAndEndTime() {

        if (yearDateStr.substring(0, 4).equals(TimeUtils.millis2String(startTime * 1000, "yyyy"))) {
            beginTime = TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd");
        } else {
            beginTime = yearDateStr.substring(0, 4) + "-01-01";
        }

        if (yearDateStr.substring(0, 4).equals(yearNow)) {
            endTime = yearNow + "-" + monthNow + "-" + dayNow;
        } else {
            endTime = yearDateStr.substring(0, 4) + "-12-31";
        }
    }

    /**
     * 初始化卡片信息
     */
    private void initCardData() {
        cardAdapter = new CardAdapter(getContext());

        // Tapping a card opens BimUnityActivity with this project's pid, the tapped card's own id
        // (not necessarily the card in view) and the type.
        cardAdapter.setListener(new CardAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SubProjectEntity entity = cardAdapter.getDataSource().get(position);


                Bundle bundle = new Bundle();
                bundle.putString("pid", mPid);
                bundle.putInt("cid", entity.getId());
                bundle.putInt("type", mType);
                intent2Activity(BimUnityActivity.class, bundle);
            }
        });


        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView_tantan.setLayoutManager(layoutManager);
        // The snap helper pages the horizontal list one card at a time and reports when a page
        // settles.
        MPagerSnapHelper helper = new MPagerSnapHelper();
        helper.attachToRecyclerView(mRecyclerView_tantan);
        helper.setOnPageChangeListener(new SnapHelper.onPageChangeListener() {
            @Override
            public void onPageChange() {

                // Only a fully visible card counts. NO_POSITION means no card is fully visible, so
                // nothing is requested.
                int newPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (newPosition == currentPosition) {
                    return;
                }
                if (newPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                currentPosition = newPosition;


                getDetailData();
            }
        });

        mRecyclerView_tantan.setHasFixedSize(true);
        mRecyclerView_tantan.setAdapter(cardAdapter);
    }

    /**
     * 初始化进度信息
     */
    private void initProgressData() {
        progressAdapter = new ProgressAdapter(getContext(), mType);
        mRecyclerView_progress.addItemDecoration(getItemDecoration(0, 10));
        mRecyclerView_progress.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView_progress.setAdapter(progressAdapter);

        // The in and out lists get adapters only for type 1. setProgressData touches these
        // adapters only under the same condition, so they are never used while null.
        if (mType == 1) {
            progressInAdapter = new ProgressAdapter(getContext(), mType);
            recyclerViewIn.addItemDecoration(getItemDecoration(0, 10));
            recyclerViewIn.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewIn.setAdapter(progressInAdapter);

            progressOutAdapter = new ProgressAdapter(getContext(), mType);
            recyclerViewOut.addItemDecoration(getItemDecoration(0, 10));
            recyclerViewOut.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewOut.setAdapter(progressOutAdapter);

        }
    }

    private void getDetailData() {
        // currentPosition must be a valid index into the loaded cards. It starts at 0, the first
        // card that setProjectData supplies.
        SubProjectEntity entity = cardAdapter.getDataSource().get(currentPosition);

        mCid = entity.getId();
        // startTime switches to this card's add time, so in that card's first year the range
        // begins on its add date.
        startTime = entity.getAdd_time();

        // After onDestroyView the bound views are null, so the request is skipped, although mCid
        // and startTime have already changed.
        if (projectName == null) {
            return;
        }
        projectName.setText(entity.getName());

        getBeginAndEndTime();

        mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
    }

    @Override
    protected ProgressPresenter initPresenter() {
        return new ProgressPresenter();
    }


    @Override
    protected void lazyLoad() {
        // isLoad is kept by LazyLoadFragment, and the cards are requested only while it is false.
        if (!isLoad) {
            mPresenter.getBimProjectData(mUid, mPid, mType);

        }
    }

    @Override
    public void setProjectData(List<SubProjectEntity> entity) {
        cardAdapter.setData(entity);

        projectName.setText(entity.get(0).getName());

        getDetailData();
    }

    @Override
    public void setProgressData(ProgressAllEntity<ProgressListEntity, ProgressList2Entity> entity) {
        progressAdapter.setData(entity.getList());

        // Both extra sections need at least two entries in list2: entry 0 fills the in list and
        // entry 1 the out list. With fewer entries, or for any other type, both sections are
        // hidden.
        if (mType == 1 && entity.getList2().size() > 1) {
            tvProgressIn.setVisibility(View.VISIBLE);
            recyclerViewIn.setVisibility(View.VISIBLE);
            tvProgressIn.setText(entity.getList2().get(0).getUploadName());
            progressInAdapter.setData(entity.getList2().get(0).getData());

            tvProgressOut.setVisibility(View.VISIBLE);
            recyclerViewOut.setVisibility(View.VISIBLE);
            tvProgressOut.setText(entity.getList2().get(1).getUploadName());
            progressOutAdapter.setData(entity.getList2().get(1).getData());
        } else {
            tvProgressIn.setVisibility(View.GONE);
            recyclerViewIn.setVisibility(View.GONE);

            tvProgressOut.setVisibility(View.GONE);
            recyclerViewOut.setVisibility(View.GONE);

        }
    }

    /**
     * These ProgressView callbacks are empty, so loading, errors, empty results and lost network
     * change nothing on screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoNet() {

    }

    @OnClick({R.id.img_date_left, R.id.day_date, R.id.img_date_right})
    public void onViewClicked(View view) {
        // The arrow ids map to dateChange's status codes: left is 1 (previous year) and right is 0
        // (next year).
        switch (view.getId()) {
            case R.id.img_date_left:
                dateChange(1);
                break;
            case R.id.day_date:

                showDateDialog(DateUtil.getYearForString(yearDateStr));
                break;
            case R.id.img_date_right:
                dateChange(0);
                break;
        }
    }

    private void showDateDialog(List<Integer> dates) {
        YearPickerDialog.Builder builder = new YearPickerDialog.Builder(getContext());
        builder.setSelectYear(dates.get(0) - 1);
        // Years after DateUtil.getYear() cannot be picked. The lower bound, startYear, is checked
        // only after a year is selected.
        builder.setMaxYear(DateUtil.getYear());
        builder.setOnDateSelectedListener(new YearPickerDialog.OnDateSelectedListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDateSelected(int[] date) {
                String year = date[0] + "";
                // A picked year must not be earlier than startYear. Otherwise only a toast is shown and
                // nothing is reloaded.
                if (date[0] >= startYear) {
                    yearDateStr = year;
                    yearDate.setText(yearDateStr);
                    getBeginAndEndTime();

                    // mCid is reused, so the picked year applies to the card in view.
                    mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
                } else {
                    showToastMeassge("不能小于项目开工时间");
                }
            }
        });
        dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * 日期切换
     *
     * @param status 0右 1 左
     */
    private void dateChange(int status) {

        // The year is parsed from the label, which always shows the text of yearDateStr.
        int newYear = Integer.parseInt(yearDate.getText().toString());

        // Moving right is refused while the current year is shown, and moving left is refused at
        // startYear. Example: with startYear 2019 and the label at 2020, left moves to 2019; a
        // second left shows the toast and stops.
        if (yearDateStr.equals(TimeUtils.millis2String(System.currentTimeMillis(),"yyyy"))) {
            if (status == 0) {
                return;
            }
        }

        if (newYear == startYear) {
            if (status == 1) {
                showToastMeassge("不能小于项目开工时间");
                return;
            }
        }

        switch (status) {
            case 0:
                yearDateStr = "" + (newYear + 1);
                break;
            case 1:
                yearDateStr = "" + (newYear - 1);
                break;
        }

        yearDate.setText(yearDateStr);
        getBeginAndEndTime();
        mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
    }

    @Override
    public void onDestroyView() {
        // The open picker is dismissed first so it does not outlast the fragment's views.
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
        super.onDestroyView();
        // After reset the view fields are null, which is what getDetailData checks before using
        // projectName.
        ButterKnife.reset(this);
        // Pending card and progress requests are cancelled by tag once the views are released.
        RxApiManager.get().cancel("bimProject");
        RxApiManager.get().cancel("bimProgress");
    }


}
