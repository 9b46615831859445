/*
 * Lists a project's report records grouped by name. initView reads "type" and "pid" from the
 * intent, sets up the RecyclerView with a scale-in animation wrapper, and requests the record
 * list; the state layout's refresh button repeats the request. setRecordList flattens the groups
 * into one list, putting a header row before each group's records, and hands it to RecordAdapter.
 */
package com.zenvevel.projectmanager.activitys.assessment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.assessment.adapter.RecordAdapter;
import com.zenvevel.projectmanager.activitys.assessment.entity.RecordList;
import com.zenvevel.projectmanager.activitys.assessment.presenter.RecordPresenter;
import com.zenvevel.projectmanager.activitys.assessment.view.RecordView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class RecordAssessActivity extends BaseActivity<RecordView, RecordPresenter>
        implements RecordView {
    @InjectView(R.id.record_rv)
    RecyclerView mRecyclerView;
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    private RecordAdapter adapter;
    private String type;
    private String pid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("报表记录");
        // Both values come from the starting intent; AssessmentActivity always sends type "0".
        type = getIntent().getStringExtra("type");
        pid = getIntent().getStringExtra("pid");
        adapter = new RecordAdapter(this);
        // RecordAdapter is wrapped so that items animate in by scaling over 300 ms; the
        // RecyclerView gets the wrapper, while data still goes to adapter.
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setDuration(300);

        mRecyclerView.addItemDecoration(getItemDecoration(0, 15));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(animationAdapter);
        mRecyclerView.addOnScrollListener(mOnLoadMoreListener);

        // The first argument is always the literal "1", with the type and pid read above.
        mPresenter.getRecordList("1", type, pid);

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getRecordList("1", type, pid);
            }

            @Override
            public void loginClick() {

            }
        });

    }

    @Override
    protected RecordPresenter initPresenter() {
        return new RecordPresenter();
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
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }

    @Override
    public void setRecordList(RecordList mList) {
        // Example: groups A with 2 records and B with 1 record become 5 rows: header A, two
        // records, header B, one record. Each group's record list must be non-null, because addAll
        // is called on it.
        List<RecordList.ListBean.RecordBean> mlist = new ArrayList<>();
        for (int i = 0; i < mList.getList().size(); i++) {
            // a header row (addtime -1) carrying the group name, followed by its records
            String name = mList.getList().get(i).getName();
            RecordList.ListBean.RecordBean recordBean = new RecordList.ListBean.RecordBean();
            // addtime -1 is how a row is marked as a group header rather than a real record.
            recordBean.setAddtime(-1);
            recordBean.setContent(name);
            mlist.add(recordBean);
            ArrayList<RecordList.ListBean.RecordBean> record = mList.getList().get(i).getRecord();
            mlist.addAll(record);
        }
        // Replaces the adapter's data with the flattened rows and their headers.
        adapter.setData(mlist);
    }

    @Override
    public void showMessage(String message) {

    }
}
