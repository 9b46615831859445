/*
 * Shows a paged, filterable list in a refreshable SRecyclerView, with project, state and
 * date-range filters in a collapsible header. initView sets a default range ending today and
 * registers this fragment for refresh, load-more and item clicks. Each accepted filter choice
 * writes startTime, endTime, projectId or type and forces a list refresh. updateProjects receives
 * the project list through the ApprovalView interface, puts an all-projects entry with id 0 first
 * and selects it. The page counter is shared by onRefresh and onLoadMore, and the error callbacks
 * read it to tell a first-page failure from a later-page one.
 */
package com.zenvevel.projectmanager.activitys.usemoney.fragment;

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
import com.zenvevel.projectmanager.activitys.usemoney.adapter.ApplyAdapter;
import com.zenvevel.projectmanager.activitys.usemoney.presenter.ApprovalPresenter;
import com.zenvevel.projectmanager.activitys.usemoney.view.ApprovalView;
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

public class ApprovalFragment extends BaseFragment<ApprovalView, ApprovalPresenter> implements ApprovalView, SRecyclerView.OnRefreshCallBack,
        SRecyclerView.OnLoadMoreCallBack, BaseQuickAdapter.OnItemClickListener {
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
     * projects and projectStrs hold entries in the same order, so a picker position in projectStrs
     * indexes straight into projects to find the id.
     */
    List<ProjectNameEntity> projects;
    List<String> projectStrs;

    /**
     * The dates are yyyy-MM-dd strings produced by simpleDateFormat; projectId and type stay null
     * until updateProjects runs or a filter is picked.
     */
    String startTime;
    String endTime;
    String projectId;
    String type;

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        ivExpand.setSelected(false);

        // Calendar.add moves back one month and clamps to that month's last day when the same day
        // does not exist.
        Calendar calendar = Calendar.getInstance();
        endTime = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());

        tvDate.setText(startTime + " 至 " + endTime);

        // load(true) comes last in the chain, so the refresh, load-more and click callbacks are
        // already registered when loading starts. The adapter starts with null data.
        listView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(new ApplyAdapter(null))
                .setOnRefreshCallBack(this)
                .setOnLoadMoreCallBack(this)
                .setOnItemClickListener(this)
                .load(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply;
    }

    @Override
    protected ApprovalPresenter initPresenter() {
        return new ApprovalPresenter();
    }

    @OnClick({R.id.tv_date, R.id.tv_project, R.id.tv_state, R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // Request code 2001 must match the check in onActivityResult, where the chosen
                // range is read back.
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
            case R.id.tv_project:
                // Before updateProjects has produced names, the tap shows a short toast and
                // returns instead of opening an empty picker.
                if (projectStrs == null || projectStrs.isEmpty()) {
                    ToastUtils.showShortToast("暂无数据");
                    return;
                }
                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, projectStrs, pos -> {
                    // Picking index 0 maps to the all-projects entry and so sets projectId to "0".
                    projectId = String.valueOf(projects.get(pos).getId());
                    listView.forceRefresh();
                });
                break;
            case R.id.tv_state:
                DataPickerUtils.showDataDialog(getActivity(), tvState, arrow2, Arrays.asList(getResources().getStringArray(R.array.apply_type)),
                        pos -> {
                            // Position 0 of the apply_type array means no state filter, so type is
                            // empty; later positions shift down by one. For example, position 3
                            // sends type "2".
                            if (pos == 0) {
                                type = "";
                            } else {
                                type = String.valueOf(pos - 1);
                            }
                            listView.forceRefresh();
                        });
                break;
            case R.id.iv_expand:
                // The icon's selected state comes from the visibility read before toggle is
                // called: a visible header makes it unselected, a hidden one selected.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }
                HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();
                break;

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns early and leaves the current range and list as they are.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 2001) {
            // The extras go straight to SimpleDateFormat.format, which accepts only a Date or a
            // Number. A missing extra, or an extra of another type, throws
            // IllegalArgumentException.
            startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
            endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
            tvDate.setText(startTime + " 至 " + endTime);
            listView.forceRefresh();
        }
    }

    @Override
    public void updateProjects(List<ProjectNameEntity> projects) {
        // The caller's list is kept and changed in place, so it must be mutable: the entry with id
        // 0 is inserted at index 0.
        this.projects = projects;
        ProjectNameEntity projectNameEntity = new ProjectNameEntity();
        projectNameEntity.setName("全部项目");
        projectNameEntity.setId(0);
        this.projects.add(0, projectNameEntity);

        // Clearing projectStrs first makes getProjectStrs rebuild the names from the new projects
        // instead of returning the cached list.
        projectStrs = null;
        projectStrs = getProjectStrs();
        // The all-projects entry was just added, so this check always passes. The header therefore
        // shows that entry and projectId becomes "0".
        if (!projectStrs.isEmpty()) {
            tvProject.setText(projectStrs.get(0));
            projectId = String.valueOf(projects.get(0).getId());
            listView.forceRefresh();
        }
    }

    private List<String> getProjectStrs() {
        // Returns the cached list when one exists. Otherwise it builds one name per project, in
        // list order, without storing the result in the field.
        if (projectStrs != null) return projectStrs;
        List<String> projectStr = new ArrayList<>();
        for (ProjectNameEntity entity : projects) {
            projectStr.add(entity.getName());
        }
        return projectStr;
    }

    /**
     * page is the page last requested, and pageCount is the highest page that load-more may reach.
     */
    int page = 1;
    int pageCount = 1;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMore() {
        // With page 1 and pageCount 1, the first load-more makes page 2. That exceeds pageCount,
        // so the list is marked as having no more items, and page stays 2 until the next refresh.
        page++;
        if (page > pageCount) {
            listView.setNoMore();
        } else {
            getData();
        }

    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 also makes a later showError or showNoNet treat a failure as a
        // first-page failure.
        page = 1;
        getData();
    }

    private void getData() {
        // Every fetch calls the same presenter method and passes no page number or filter values.
        mPresenter.getProgects();
    }

    @Override
    public void showError() {
        // A page above 1 means a load-more failed, so only the load is marked failed and the
        // loaded items stay. On the first page the list is given null data instead.
        if (page > 1) {
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
    }

    @Override
    public void showNoNet() {
        if (page > 1) {
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
    }
}
