/*
 * Shows a horizontal row of DesignEntity items for one cid and type over a date range, loaded
 * through DesignDetailPresenter. onCreate reads the type, cid and name arguments written by
 * newInstance and sets the default range. onViewCreated fills the three header labels and wires
 * the two date labels to a picker. lazyLoad makes the first request, and every picked date
 * replaces one bound and requests again. Results come back through setCompareDetailData and the
 * state callbacks.
 */
package com.zenvevel.projectmanager.activitys.mixstation.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixstation.adapter.DesignRealDetailAdapter;
import com.zenvevel.projectmanager.activitys.mixstation.entity.DesignEntity;
import com.zenvevel.projectmanager.activitys.mixstation.presenter.DesignDetailPresenter;
import com.zenvevel.projectmanager.activitys.mixstation.view.DesignDetailView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.myView.datepicker.DatePickerDialog;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import java.util.List;

public class CompareFragment extends LazyLoadFragment<DesignDetailView, DesignDetailPresenter> implements DesignDetailView {
    private static final String TYPE = "type";
    private static final String CID = "cid";
    private static final String NAME = "name";
    @InjectView(R.id.chart_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.project_name)
    TextView name_tv;
    @InjectView(R.id.select_begin_date)
    TextView begin_tv;
    @InjectView(R.id.select_end_date)
    TextView end_tv;
    private Dialog dateDialog;
    private DesignRealDetailAdapter adapter;
    /**
     * Both bounds are yyyy-MM-dd strings; they go to the presenter as they are and are parsed back
     * by DateUtil when a picker opens.
     */
    private String beginTime = "";
    private String endTime = "";
    private int mType = 0;
    private int mCid = 0;
    private String name = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults of 0, 0 and the empty name; a bundle
        // that lacks NAME yields a null name.
        if (getArguments() != null) {
            mType = getArguments().getInt(TYPE);
            mCid = getArguments().getInt(CID);
            name = getArguments().getString(NAME);
        }
        // The offset 2*24*60*60*1000 is 172,800,000 ms, which fits in int arithmetic, and both
        // bounds come from the same clock reading formatted as yyyy-MM-dd.
        long currentTimeInMillis = System.currentTimeMillis();
        // default range: the last two days
        beginTime = TimeUtils.millis2String(currentTimeInMillis - 2 * 24 * 60 * 60 * 1000, "yyyy-MM-dd");
        endTime = TimeUtils.millis2String(currentTimeInMillis, "yyyy-MM-dd");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        name_tv.setText(name);
        begin_tv.setText(beginTime);
        end_tv.setText(endTime);
        // Each label opens the picker preset to its own current bound: flag 0 edits the begin date
        // and flag 1 edits the end date.
        begin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(0, DateUtil.getDateForString(beginTime));
            }
        });
        end_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(1, DateUtil.getDateForString(endTime));
            }
        });
    }

    public static CompareFragment newInstance(int type, int cid, String name) {

        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putInt(CID, cid);
        args.putString(NAME, name);
        CompareFragment fragment = new CompareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_compare_layout;
    }

    @Override
    protected void initView() {
        initDatas();
    }


    @Override
    protected DesignDetailPresenter initPresenter() {
        return new DesignDetailPresenter();
    }

    @Override
    protected void lazyLoad() {
        // isLoad and mUid are inherited from LazyLoadFragment; the request runs only while isLoad
        // is false and uses the current beginTime and endTime.
        if (!isLoad) {
            mPresenter.getCompareDetailData(mUid, mCid, mType, beginTime, endTime);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void setCompareDetailData(List<DesignEntity> list) {
        // adapter is created in initView, so this depends on initView having run before the
        // presenter delivers data.
        adapter.setData(list);
    }

    private void initDatas() {
        adapter = new DesignRealDetailAdapter(getContext(), mType);
        // Items are laid out horizontally, but canScrollHorizontally returns false, so the row
        // cannot be scrolled.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * list is read at indexes 0, 1 and 2 for year, month and day, and each value is passed minus
     * one as the preselection; today's year, month and day are set as the maximum.
     */
    private void showDateDialog(final int falg, List<Integer> list) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getContext());
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        builder.setSelectDay(list.get(2) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));


        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // A month or day below 10 gets a leading zero, so 3 and 7 become 03 and 07 while
                // 12 stays 12, which matches the yyyy-MM-dd form of the defaults.
                String selectTime = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);
                // A change to either bound triggers a new request with both current bounds; any
                // flag other than 0 or 1 leaves everything unchanged.
                if (falg == 0) {
                    beginTime = selectTime;
                    begin_tv.setText(beginTime);
                    mPresenter.getCompareDetailData(mUid, mCid, mType, beginTime, endTime);
                } else if (falg == 1) {
                    endTime = selectTime;
                    end_tv.setText(endTime);
                    mPresenter.getCompareDetailData(mUid, mCid, mType, beginTime, endTime);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dateDialog = builder.create();
        dateDialog.show();
    }


    /**
     * The five state callbacks switch stateLayout between its loading, content, empty, error and
     * no-network views.
     */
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
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }
}
