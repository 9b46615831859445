/*
 * Shows a project's sub-projects as a horizontally snapping card list and, for the card in view,
 * the construction progress of one selected month. lazyLoad asks the presenter for the sub-project
 * list. setProjectData fills the cards and calls getDetailData, which requests progress for the
 * current card's id over the month range built by getBeginAndEndTime; the results land in
 * setProgressData. Swiping to another card, the arrow buttons and the month picker each change
 * either the card index or monthDateStr, then issue the same progress request. monthDateStr, kept
 * as yyyy-MM, is the shared month state, and the arrows keep it between the project start month
 * and the current month.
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

import com.blankj.utilcode.utils.LogUtils;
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
import com.zenvevel.projectmanager.myView.datepicker.MonthPickerDialog;

import java.util.List;

public class FragmentMonth1 extends LazyLoadFragment<ProgressView, ProgressPresenter> implements ProgressView {
    @InjectView(R.id.img_date_left)
    ImageView imgDateLeft;
    @InjectView(R.id.day_date)
    TextView monthDate;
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


    private ProgressAdapter progressAdapter;
    private ProgressAdapter progressInAdapter;//施工进度（其中内业）
    private ProgressAdapter progressOutAdapter;//施工进度（其中外业）

    private CardAdapter cardAdapter;
    /**
     * Type 1 also enables the inner and outer work progress lists in initProgressData and
     * setProgressData.
     */
    private int mType = 1;  //项目类型
    private String mPid = "";
    private int mCid = 0;
    LinearLayoutManager layoutManager;
    /**
     * Starts at 0, so the first card is the one getDetailData loads after setProjectData.
     */
    private int currentPosition = 0; //当前tantan viewPage停留的位置
    private Dialog dateDialog;

    private String monthDateStr = "";
    private String beginTime = "";
    private String endTime = "";

    /**
     * Held in seconds: initView multiplies it by 1000 before formatting.
     */
    private long startTime = 0L;
    private int startYear = 0;//项目开工年份
    private int startMonth = 0;//项目开工月份

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_branch_progress;
    }

    @Override
    protected void initView() {
        // The host must be a BimProgressActivity, or this cast throws ClassCastException. The
        // type, pid and project start time all come from it.
        BimProgressActivity activity = (BimProgressActivity) getActivity();
        mType = activity.getType();
        mPid = activity.getPid();
        startTime = activity.getStarTime();

        // The value is formatted as yyyy-MM-dd, so characters 0 to 3 hold the year and 5 to 6 the
        // month. For example, "04" parses to startMonth 4.
        startYear = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(0, 4));
        startMonth = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(5, 7));

        // monthDateStr must be set before getBeginAndEndTime runs, because that method slices it
        // at fixed positions.
        monthDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM");
        monthDate.setText(monthDateStr);

        getBeginAndEndTime();
        initCardData();
        initProgressData();
    }

    /**
     * Builds the first and last day of monthDateStr's month as yyyy-MM-dd strings. For example,
     * month 02 of year Y gives beginTime Y-02-01, and endTime takes its day from getMonthOfDay for
     * that year and month. This relies on monthDateStr being exactly yyyy-MM with a two-digit
     * month.
     */
    private void getBeginAndEndTime() {
        beginTime = monthDateStr.substring(0, 4) + "-" + monthDateStr.substring(5, 7) + "-" + "01";
        LogUtils.e("monthDateStr = " + monthDateStr);
        endTime = monthDateStr.substring(0, 4) + "-" + monthDateStr.substring(5, 7) + "-" + getMonthOfDay(Integer.parseInt(monthDateStr.substring(0, 4)), Integer.parseInt(monthDateStr.substring(5, 7)));
    }

    private void initCardData() {
        cardAdapter = new CardAdapter(getContext());
        // Tapping a card opens BimUnityActivity with the project pid, that card's id as cid, and
        // the project type.
        cardAdapter.setListener(p -> {
            SubProjectEntity subProjectEntity = cardAdapter.getDataSource().get(p);
            Bundle bundle = new Bundle();
            bundle.putString("pid", mPid);
            bundle.putInt("cid", subProjectEntity.getId());
            bundle.putInt("type", mType);
            intent2Activity(BimUnityActivity.class, bundle);
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView_tantan.setLayoutManager(layoutManager);
        MPagerSnapHelper mPagerSnapHelper = new MPagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView_tantan);
        // Snap callbacks can fire without a page change. Only a new, fully visible position
        // triggers a reload.
        mPagerSnapHelper.setOnPageChangeListener(new SnapHelper.onPageChangeListener() {
            @Override
            public void onPageChange() {
                int newPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (newPosition == currentPosition) {
                    return;
                }
                // NO_POSITION means no card is completely visible, for example mid-scroll.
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

    private void initProgressData() {
        progressAdapter = new ProgressAdapter(getContext(), mType);
        // Each list gets a vertical layout and its own adapter. The inner and outer lists are only
        // built for type 1, and setProgressData only touches their adapters in that case.
        mRecyclerView_progress.addItemDecoration(getItemDecoration(0, 10));
        mRecyclerView_progress.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView_progress.setAdapter(progressAdapter);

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

    /**
     * Reads the card at currentPosition, so the adapter must already hold data. The card's id is
     * kept in mCid so later month changes refetch for the same card, and its add time replaces
     * startTime.
     */
    private void getDetailData() {
        SubProjectEntity subProjectEntity = cardAdapter.getDataSource().get(currentPosition);
        mCid = subProjectEntity.getId();
        startTime = subProjectEntity.getAdd_time();
        //显示分项名称
        if (projectName == null) {
            return;
        }
        projectName.setText(subProjectEntity.getName());
        //获取分项的详细数据
        getBeginAndEndTime();
        mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
    }

    @Override
    protected ProgressPresenter initPresenter() {
        return new ProgressPresenter();
    }

    @Override
    protected void lazyLoad() {
        //尚未加载时，获取分项列表数据
        if (!isLoad) {
            // The result comes back through setProjectData.
            mPresenter.getBimProjectData(mUid, mPid, mType);
        }
    }

    @Override
    public void setProjectData(List<SubProjectEntity> subProjectList) {
        // Expects at least one sub-project: the first name is shown at once, and getDetailData
        // loads the card at currentPosition.
        cardAdapter.setData(subProjectList);
        projectName.setText(subProjectList.get(0).getName());

        getDetailData();
    }

    @Override
    public void setProgressData(ProgressAllEntity<ProgressListEntity, ProgressList2Entity> entity) {
        progressAdapter.setData(entity.getList());
        // The inner and outer sections need type 1 and at least two entries in list2. Entry 0
        // fills the inner list and entry 1 the outer list. With zero or one entry, or with another
        // type, all four views are hidden.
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

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoNet() {

    }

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

    @OnClick({R.id.img_date_left, R.id.day_date, R.id.img_date_right})
    public void onViewClicked(View view) {
        // The left arrow steps back through dateChange(1) and the right arrow forward through
        // dateChange(0). The label opens the month picker, seeded from monthDateStr.
        switch (view.getId()) {
            case R.id.img_date_left:
                dateChange(1);
                break;
            case R.id.day_date:
                List<Integer> list = DateUtil.getMonthForString(monthDateStr);
                showDateDialog(list);
                break;
            case R.id.img_date_right:
                dateChange(0);
                break;
        }
    }

    private void showDateDialog(List<Integer> date) {
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getContext());
        builder.setSelectYear(date.get(0) - 1);
        builder.setSelectMonth(date.get(1) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setOnDateSelectedListener(new MonthPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // date[1] is treated as a month from 1 to 12 and zero-padded to match yyyy-MM. For
                // example, year Y and month 3 give "Y-03".
                String time = date[0] + "-" + (date[1] > 9 ? date[1] : ("0" + date[1]));
                // Accepts any month from the project start month onward. An earlier pick only
                // shows a toast and leaves monthDateStr unchanged.
                if (date[0] > startYear || (date[0] == startYear && date[1] >= startMonth)) {
                    //可以选择
                    monthDateStr = time;
                    monthDate.setText(monthDateStr);
                    getBeginAndEndTime();
                    mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
                } else {
                    showToastMeassge("不能小于项目开工时间");
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // Kept in a field so onDestroyView can dismiss it if it is still open.
        dateDialog = builder.create();

        dateDialog.show();
    }

    /**
     * 0增加一个月 1减少一个月
     */
    private void dateChange(int type) {
        // Year and month are parsed from the label text, which mirrors monthDateStr because every
        // change sets both.
        String dateText = monthDate.getText().toString();
        String[] dateParts = dateText.split("-");
        String strMonth = dateParts[1];
        String strYear = dateParts[0];
        int month = Integer.parseInt(strMonth);
        int year = Integer.parseInt(strYear);

        //如果选择的月份是当前月份，右边加号不能点击
        if (monthDateStr.equals(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"))) {
            if (type == 0) {
                return;
            }
        }
        // Stepping back from the project start month shows a toast instead.
        if ((month == startMonth && year == startYear)) {
            if (type == 1) {
                showToastMeassge("不能小于项目开工时间");
                return;
            }
        }
        switch (type) {
            case 0:
                // Month 12 of year Y becomes Y+1-01. Month 8 becomes "09" through the padding
                // branch, and month 9 becomes "10".
                if (month == 12) {
                    monthDateStr = (year + 1) + "-" + "01";
                } else {
                    monthDateStr = year + "-" + (month < 9 ? ("0" + (month + 1)) : (month + 1));
                }
                break;
            case 1:
                if (month == 1) {
                    monthDateStr = (year - 1) + "-" + "12";
                } else {
                    // Month 10 becomes "09" and month 11 becomes "10". Month 1 wraps to 12 of the
                    // previous year in the branch above.
                    monthDateStr = year + "-" + (month <= 10 ? ("0" + (month - 1)) : (month - 1));
                }
                break;
            default:
                break;
        }
        // The label, the date range and the request all follow the new month for the card held in
        // mCid.
        monthDate.setText(monthDateStr);
        getBeginAndEndTime();
        mPresenter.getProgressData(mUid, mCid, mType, beginTime, endTime);
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super.onDestroyView so the dialog does not outlive the fragment's view.
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
        super.onDestroyView();
        ButterKnife.reset(this);
        // Cancels the requests RxApiManager tracks under these tags, so their results stop
        // arriving once the views are nulled.
        RxApiManager.get().cancel("bimProject");
        RxApiManager.get().cancel("bimProgress");
    }
}
