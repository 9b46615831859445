/*
 * Shows a horizontally paged list of BIM models and, for the model on screen, progress comparison
 * data over one calendar year. initView reads type, pid and start time from the hosting
 * BimProgressActivity, shows the current year and builds the list. Refreshes of the list arrive in
 * onRefresh, which asks the presenter for the model list. setBimFileData stores that list and
 * requests comparison data for the page at currentPosition, over a range built by
 * getBeginAndEndTime. setProgressCompareData hands both result lists and the models to the
 * adapter. The chosen year lives in yearDateStr, held between startYear and the current year.
 */
package com.zenvevel.projectmanager.activitys.bim.frag;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.BimProgressActivity;
import com.zenvevel.projectmanager.activitys.bim.BimUnityActivity;
import com.zenvevel.projectmanager.activitys.bim.adapter.BimFileAdapter;
import com.zenvevel.projectmanager.activitys.bim.entity.BimFileEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressCompareEntity;
import com.zenvevel.projectmanager.activitys.bim.presenter.ProgressNewPresenter;
import com.zenvevel.projectmanager.activitys.bim.view.ProgressNewView;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.listener.OnClickUnityListener;
import com.zenvevel.projectmanager.myView.MPagerSnapHelper;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.SnapHelper;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.datepicker.YearPickerDialog;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.List;

/**
 * 进度对比--年模块
 */
public class FragmentProYear extends BaseFragment<ProgressNewView, ProgressNewPresenter> implements ProgressNewView, SRecyclerView.OnRefreshCallBack {
    private BimFileAdapter adapter = null;
    /**
     * The selected year as four digits; getBeginAndEndTime reads its first four characters.
     */
    private String yearDateStr = "";
    private int mType = 1;
    private String mPid = "";
    /**
     * Seconds since the epoch, so every use multiplies by 1000L. It comes first from the activity
     * and is later replaced by each model's add_time.
     */
    private long startTime = 0;
    private int startYear = 0, startMonth = 0, startDay = 0;
    /**
     * beginTime and endTime are "yyyy-MM-dd" bounds, sent with the comparison request.
     */
    private String beginTime = "";
    private String endTime = "";
    private LinearLayoutManager layoutManager = null;
    /**
     * Index of the page on screen, used to pick the model from listBimBeans.
     */
    private int currentPosition = 0;
    /**
     * Id of the model whose comparison was last requested; it stays 0 until a model list arrives.
     */
    private int mCid = 0;
    private Dialog dateDialog;
    private List<BimFileEntity.ListBean> listBimBeans = null;

    @InjectView(R.id.day_date)
    TextView yearDate;
    @InjectView(R.id.list_view)
    SRecyclerView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bim_progress_day;
    }

    @Override
    protected void initView() {
        BimProgressActivity activity = (BimProgressActivity) getActivity();
        mType = activity.getType();
        mPid = activity.getPid();
        startTime = activity.getStarTime();
        // Slices the "yyyy-MM-dd" form of startTime, so "2019-03-07" gives startYear 2019,
        // startMonth 3 and startDay 7. startYear is the lowest year the arrows and the picker
        // allow.
        startYear = Integer.parseInt(TimeUtils.millis2String(startTime * 1000L, "yyyy-MM-dd").substring(0, 4));
        startMonth = Integer.parseInt(TimeUtils.millis2String(startTime * 1000L, "yyyy-MM-dd").substring(5, 7));
        startDay = Integer.parseInt(TimeUtils.millis2String(startTime * 1000L, "yyyy-MM-dd").substring(8, TimeUtils.millis2String(startTime * 1000L, "yyyy-MM-dd").length()));
        // The view opens on the current year, and a range is computed before any model data
        // exists.
        yearDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy");
        yearDate.setText(yearDateStr);
        getBeginAndEndTime();
        initRecyclerView();
    }

    @Override
    protected ProgressNewPresenter initPresenter() {
        return new ProgressNewPresenter();
    }

    @Override
    public void showMessage(String message) {
        ToastSelfUtils.showToastMeassge(getActivity(), message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh indicator of the list.
        listView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // This is the callback registered in initRecyclerView, so every forceRefresh after a page
        // or year change reloads the model list.
        getBimFileData();
    }

    //获取时间轴起止时间
    private void getBeginAndEndTime() {
        // In the year of startTime the range begins on that date, otherwise on January 1. With a
        // start of 2019-03-07, 2019 gives 2019-03-07 and 2020 gives 2020-01-01. startTime is the
        // selected model's add_time once one is loaded, so its year can differ from startYear.
        if (yearDateStr.substring(0, 4).equals(TimeUtils.millis2String(startTime * 1000L, "yyyy"))) {
            beginTime = TimeUtils.millis2String(startTime * 1000L, "yyyy-MM-dd");
        } else {
            beginTime = yearDateStr.substring(0, 4) + "-01-01";
        }
        //判定文字所处的截止时间
        if (yearDateStr.substring(0, 4).equals(yearNow)) {
            // For the year held in yearNow, the range stops at yearNow-monthNow-dayNow; for any
            // other year it stops on December 31.
            endTime = yearNow + "-" + monthNow + "-" + dayNow;
        } else {
            endTime = yearDateStr.substring(0, 4) + "-12-31";
        }
    }

    //获取顶部模型列表接口
    private void getBimFileData() {
        mPresenter.getBimFile(mUid, mPid, mType);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // The adapter starts with no data. The models are set only in setProgressCompareData,
        // after their comparison lists.
        adapter = new BimFileAdapter(null, mType);
        adapter.setOnClickUnityListener(new OnClickUnityListener() {
            @Override
            public void OnClickUnity() {
                // The Unity screen gets mCid, the model last requested in getDetailData, and not
                // necessarily the card that was tapped.
                Bundle bundle = new Bundle();
                bundle.putString("pid", mPid);
                bundle.putInt("cid", mCid);
                bundle.putInt("type", mType);
                intent2Activity(BimUnityActivity.class, bundle);
            }
        });
        listView.setLayoutManager(layoutManager)
                .setAdapter(adapter)
                .setOnRefreshCallBack(this)
                .load(true);
        MPagerSnapHelper helper = new MPagerSnapHelper();
        helper.attachToRecyclerView(listView.getRecyclerView());
        helper.setOnPageChangeListener(new SnapHelper.onPageChangeListener() {
            @Override
            public void onPageChange() {
                // Pages are ignored when unchanged, or when no item is fully visible
                // (NO_POSITION). Swiping from page 0 to 1 sets currentPosition to 1, and the
                // refresh then requests model 1's comparison.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position == currentPosition) {
                    return;
                }
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                currentPosition = position;
                listView.forceRefresh();
            }
        });
    }

    //获取进度对比数据的接口
    private void getDetailData() {
        // With no models, no comparison request is made.
        if (listBimBeans == null || listBimBeans.size() == 0) {
            return;
        }
        // A shorter list than the remembered page falls back to its last model.
        if (currentPosition >= listBimBeans.size()) currentPosition = listBimBeans.size() - 1;
        BimFileEntity.ListBean bean = listBimBeans.get(currentPosition);
        mCid = bean.getId();
        // beginTime follows this model's own start date. startYear still comes from the activity,
        // so the lowest selectable year does not change.
        startTime = bean.getAdd_time();
        getBeginAndEndTime();
        mPresenter.getProgressCompare(mUid, mCid, mType, beginTime, endTime);
    }

    @OnClick({R.id.img_date_left, R.id.day_date, R.id.img_date_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The left arrow goes back a year and the right arrow forward; the label opens the
            // year picker.
            case R.id.img_date_left:
                dateChange(1);
                break;
            case R.id.img_date_right:
                dateChange(0);
                break;
            case R.id.day_date:
                showDateDialog(DateUtil.getYearForString(yearDateStr));
                break;
        }
    }

    //显示日历
    private void showDateDialog(final List<Integer> list) {
        YearPickerDialog.Builder builder = new YearPickerDialog.Builder(getContext());
        builder.setSelectYear(list.get(0) - 1);
        builder.setMaxYear(DateUtil.getYear());
        /**
         * 设置点击时的处理
         */
        builder.setOnDateSelectedListener(new YearPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                String year = "" + dates[0];
                // Only years from startYear on are accepted. With startYear 2019, picking 2018 shows
                // the toast.
                if (dates[0] >= startYear) {
                    yearDateStr = year;
                    yearDate.setText(yearDateStr);
                    // The range is not recomputed here; getDetailData does that once the refreshed
                    // model list arrives.
                    listView.forceRefresh();
                } else {
                    ToastSelfUtils.showToastMeassge(getContext(), "不能小于项目开工时间");
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // The dialog is kept so that onDestroy can dismiss it if it is still showing.
        dateDialog = builder.create();
        dateDialog.show();
    }


    //日期切换功能
    private void dateChange(int type) {
        // Reads the year from the label, which always mirrors yearDateStr.
        int year = Integer.parseInt(yearDate.getText().toString());
        // Moving forward from the current year is ignored without a message.
        if (yearDateStr.equals(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy")) && type == 0) {
            return;
        }
        // With startYear 2019, going back from 2020 gives 2019; pressing back again at 2019 shows
        // the toast and changes nothing.
        if (year == startYear && type == 1) {
            ToastSelfUtils.showToastMeassge(getContext(), "不能小于项目开工时间");
            return;
        } else {
            switch (type) {
                case 0:
                    yearDateStr = "" + (year + 1);
                    break;
                case 1:
                    yearDateStr = "" + (year - 1);
                    break;
            }
        }
        yearDate.setText(yearDateStr);
        getBeginAndEndTime();
        listView.forceRefresh();
    }

    @Override
    public void setBimFileData(BimFileEntity bimFileEntity) {
        // Replaces the whole model list; getDetailData then clamps currentPosition and requests
        // that page.
        listBimBeans = bimFileEntity.getList();
        getDetailData();
    }

    /**
     * 对比数据展示
     */
    @Override
    public void setProgressCompareData(ProgressCompareEntity entity) {
        ((BimFileAdapter) listView.getAdapter()).setListBeans(entity.getList());
        ((BimFileAdapter) listView.getAdapter()).setList2Beans(entity.getList2());
        // Both comparison lists are given to the adapter before setNewData hands it the models
        // again.
        listView.getAdapter().setNewData(listBimBeans);
    }


    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy.
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
        super.onDestroy();
        // Cancels the pending requests registered under these two tags.
        RxApiManager.get().cancel("getBimFile");
        RxApiManager.get().cancel("getProgressCompare");
    }
}
