/*
 * Drives a paged list filtered by project, state and date range, where every filter change calls
 * forceRefresh on the list. initView sets the default range and wires the list's refresh,
 * load-more and item-click callbacks back to this fragment. The presenter delivers projects
 * through updateProjects, which prepends an all-projects entry and selects it. The project picker
 * maps a chosen position straight into projects, so projects and projectStrs must stay in the same
 * order. page and pageCount decide whether load-more fetches or stops, and whether a failure
 * counts as a failed extra page or an empty first page.
 */
package com.zenvevel.projectmanager.activitys.contract.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.adapter.ApprovalAdapter;
import com.zenvevel.projectmanager.activitys.contract.presenter.ApprovalPresenter;
import com.zenvevel.projectmanager.activitys.contract.view.ApprovalView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ApprovalFragment extends BaseFragment<ApprovalView, ApprovalPresenter>
        implements ApprovalView, SRecyclerView.OnRefreshCallBack, SRecyclerView.OnLoadMoreCallBack,
        BaseQuickAdapter.OnItemClickListener {

    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.tv_state)
    TextView tvState;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.layout_top)
    LinearLayout layoutTop;
    @InjectView(R.id.iv_expand)
    ImageView ivExpand;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.list_view)
    SRecyclerView listView;


    /**
     * Picker labels, one per entry of projects in the same order; null until updateProjects builds
     * them.
     */
    List<String> projectStrs;
    List<ProjectNameEntity> projects;

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    String startTime;
    String endTime;
    /**
     * Filters from the pickers: projectId is "0" for the all-projects entry, and type is empty for
     * the first state option.
     */
    String projectId;
    String type;

    /**
     * page is the page being requested and returns to 1 on refresh; nothing shown changes
     * pageCount from 1.
     */
    int page = 1;
    int pageCount = 1;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        ivExpand.setSelected(false);
        Calendar calendar = Calendar.getInstance();
        endTime = simpleDateFormat.format(calendar.getTime());
        // Calendar clamps the day, so going back a month from the 31st into a 30-day month lands
        // on the 30th.
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(startTime + " 至 " + endTime);

        listView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(new ApprovalAdapter(null))
                .setOnRefreshCallBack(this)
                .setOnLoadMoreCallBack(this)
                .setOnItemClickListener(this)
                .load(true);
    }

    @Override
    protected ApprovalPresenter initPresenter() {
        return new ApprovalPresenter();
    }

    @OnClick({R.id.tv_project, R.id.tv_state, R.id.tv_date, R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                if (projectStrs == null || projectStrs.isEmpty()) {
                    ToastUtils.showShortToast("暂无数据");
                    return;
                }
                // The position indexes projects directly, which works because projectStrs was
                // built from projects in order; position 0 yields id 0.
                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, projectStrs, position -> {
                    projectId = String.valueOf(projects.get(position).getId());
                    listView.forceRefresh();
                });
                break;
            case R.id.tv_state:
                DataPickerUtils.showDataDialog(getActivity(), tvState, arrow2,
                        Arrays.asList(getResources().getStringArray(R.array.apply_type)),
                        position -> {
                    // The first state option clears the filter and the rest shift down by one, so
                    // position 2 sends type "1".
                    if (position == 0) type = "";
                    else type = String.valueOf(position - 1);
                    listView.forceRefresh();
                });
                break;
            case R.id.tv_date:
                // onActivityResult acts only on this request code with an OK result; a cancelled
                // pick leaves the range unchanged.
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
            case R.id.iv_expand:
                // Selection is set from the visibility before the toggle, so it matches the state
                // after it: a visible panel is about to hide, so the icon is deselected.
                if (layoutTop.getVisibility() == View.VISIBLE)
                    ivExpand.setSelected(false);
                else ivExpand.setSelected(true);
                HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            // SimpleDateFormat.format(Object) accepts only Date or Number values, so both extras
            // must be one of those.
            startTime = simpleDateFormat.format(
                    data.getSerializableExtra("range_start_date"));
            endTime = simpleDateFormat.format(
                    data.getSerializableExtra("range_end_date"));
            tvDate.setText(startTime + " 至 " + endTime);
            listView.forceRefresh();
        }
    }

    @Override
    public void updateProjects(List<ProjectNameEntity> projects) {
        this.projects = projects;
        // The entry goes into the list the presenter passed in, not a copy, so that list must
        // allow add.
        ProjectNameEntity all = new ProjectNameEntity();
        all.setName("全部项目");
        all.setId(0);
        this.projects.add(0, all);
        // Clearing projectStrs makes getProjectStrs rebuild the labels from the new list instead
        // of returning the old ones.
        projectStrs = null;
        projectStrs = getProjectStrs();
        // The entry just added guarantees this runs: the all-projects label shows, projectId
        // becomes "0" and the list refreshes.
        if (!projectStrs.isEmpty()) {
            tvProject.setText(projectStrs.get(0));
            projectId = String.valueOf(projects.get(0).getId());
            listView.forceRefresh();
        }
    }

    private List<String> getProjectStrs() {
        // Once built, the names are reused. updateProjects clears them so a new list is rebuilt.
        if (projectStrs != null) return projectStrs;
        List<String> names = new ArrayList<>();
        for (ProjectNameEntity project : projects) {
            names.add(project.getName());
        }
        return names;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMore() {
        // With pageCount at 1, the first load-more moves page to 2 and marks the list as having no
        // more.
        page++;
        if (page > pageCount) listView.setNoMore();
        else getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    private void getData() {
        // Projects load once: updateProjects forces a refresh, which would otherwise fetch them
        // again without end.
        if (projects == null) mPresenter.getProgects();
    }

    @Override
    public void showError() {
        // page above 1 means a load-more failed, so only that load is reported as failed; a
        // first-page failure passes null to notifyData.
        if (page > 1) listView.loadFail();
        else listView.notifyData(null);
    }

    @Override
    public void showNoNet() {
        if (page > 1) listView.loadFail();
        else listView.notifyData(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply;
    }
}
