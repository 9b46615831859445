/*
 * Shows one of three work-log record lists in a lazily loaded fragment. The list is chosen by a
 * type that newInstance stores in the fragment arguments and onCreate reads back. When the base
 * class fires lazyLoad, initFragView pulls the WorkLogEntity from the host WorkLogActivity and
 * checks the list for that type. An empty list shows the tip text; a non-empty one gets the
 * matching adapter. For type 0 the records are first flattened by setSDData, so each progress
 * entry becomes its own row carrying its parent's name.
 */
package com.zenvevel.projectmanager.activitys.worklog.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.WorkLogActivity;
import com.zenvevel.projectmanager.activitys.worklog.adapter.LJRecortAdapter;
import com.zenvevel.projectmanager.activitys.worklog.adapter.QLRecortAdapter;
import com.zenvevel.projectmanager.activitys.worklog.adapter.SDRecortAdapter;
import com.zenvevel.projectmanager.activitys.worklog.entity.SDRecortAdapterData;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.myView.ScrollLinearLayoutManager;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends LazyLoadFragment {
    @InjectView(R.id.rv_record_work_log)
    RecyclerView mRecyclerView;
    @InjectView(R.id.tv_tip_report)
    TextView tvTip;
    private static final String TYPE = "type";
    private int mType;//0/隧道 1/桥梁 2/路基
    private WorkLogActivity pActivity;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Keeping the type in the arguments Bundle rather than a field lets Android restore it when it
     * recreates the fragment.
     */
    public static ReportFragment newInstance(int type) {
        ReportFragment fragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType keeps its default 0, so initFragView takes the first branch.
        if (getArguments() != null) {
            mType = getArguments().getInt(TYPE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_work_log_record;
    }

    @Override
    protected void initView() {

    }

    public void initFragView() {
        // Requires the host activity to be a WorkLogActivity, and its work-log data to be ready by
        // the time lazyLoad runs.
        pActivity = (WorkLogActivity) getActivity();
        WorkLogEntity mWorkLog = pActivity.getWorkLogData();

        // The layout manager is set before the type check, so a type outside 0–2 leaves an empty
        // list with the tip untouched.
        mRecyclerView.setLayoutManager(new ScrollLinearLayoutManager(pActivity));
        if (mType == 0) {
            // An empty list only shows the tip and sets no adapter.
            if(mWorkLog.getSd().size() <= 0) {
                tvTip.setVisibility(View.VISIBLE);
            } else {
                tvTip.setVisibility(View.GONE);
                SDRecortAdapter adapter = new SDRecortAdapter(pActivity);
                mRecyclerView.setAdapter(adapter);
                adapter.setData(setSDData(mWorkLog.getSd()));
            }
        } else if (mType == 1) {
            if(mWorkLog.getQl().size() <= 0) {
                tvTip.setVisibility(View.VISIBLE);
            } else {
                tvTip.setVisibility(View.GONE);
                QLRecortAdapter adapter = new QLRecortAdapter(pActivity);
                adapter.setData(mWorkLog.getQl());
                mRecyclerView.setAdapter(adapter);
            }
        } else if (mType == 2) {
            if(mWorkLog.getLj().size() <= 0) {
                tvTip.setVisibility(View.VISIBLE);
            } else {
                tvTip.setVisibility(View.GONE);
                LJRecortAdapter adapter = new LJRecortAdapter(pActivity);
                adapter.setData(mWorkLog.getLj());
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Two-level flattening: for every SuiDao, one row is added per progress entry, tagged with
     * that SuiDao's name. For example, entries A (3 progress items) and B (0 items) give 3 rows,
     * all named A. A null or empty input returns an empty list.
     */
    private List<SDRecortAdapterData> setSDData(List<WorkLogEntity.SuiDao> list) {
        List<SDRecortAdapterData> data = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getUploadNameProgress().size(); j++) {
                    SDRecortAdapterData bean = new SDRecortAdapterData();
                    bean.setUploadNameProgressBean(list.get(i).getUploadNameProgress().get(j));
                    bean.setName(list.get(i).getName());
                    data.add(bean);
                    LogUtils.d("name=" + list.get(i).getName());
                }
            }
            LogUtils.d("data.size=" + data.size());
            return data;
        } else {
            return data;
        }
    }

    /**
     * The only caller of initFragView here, so the list is built on the base class's lazy-load
     * signal rather than at view creation.
     */
    @Override
    protected void lazyLoad() {
        initFragView();
    }
}
