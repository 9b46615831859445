/*
 * Shows a paged, filterable list of contract applications for a record type given at creation, and
 * lets the user open or delete entries. The project, type and date-range filters are held in
 * fields, and changing any of them calls forceRefresh on the list. onRefresh resets page to 1, and
 * getData sends every filter plus the page to the presenter. The presenter answers through
 * updateProjects, updateData, delSuc, showError and showNoNet, while page, pageCount and
 * loadingMore carry paging state between a request and its answer. An EventBus message
 * "contractAdd" also forces a refresh.
 */
package com.zenvevel.projectmanager.activitys.contract.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.DetailActivity;
import com.zenvevel.projectmanager.activitys.contract.adapter.ApplyAdapter;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyEntity;
import com.zenvevel.projectmanager.activitys.contract.presenter.ApplyPresenter;
import com.zenvevel.projectmanager.activitys.contract.view.ApplyView;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合同记录
 */
public class ApplyFragment extends BaseFragment<ApplyView, ApplyPresenter> implements
        ApplyView, SRecyclerView.OnRefreshCallBack, SRecyclerView.OnLoadMoreCallBack,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Bundle key under which newInstance stores the record type that onCreate reads into mType.
     */
    private static final String ARG_PARAM1 = "type";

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

    AlertDialog dialog;
    /**
     * Record type from the arguments, 0 when absent. A value of 1 blocks long-click delete, 0
     * allows deleting only entries in state 0 or 1, and any other value needs
     * StringSelfUtils.getUserAuth(0).
     */
    int mType;
    /**
     * Selected project id; it stays null until a project is picked, and the all-projects entry
     * sets it to "0".
     */
    String projectId;
    /**
     * Type filter text: null until the picker is used, empty for no filter, otherwise the picker
     * index minus one.
     */
    String type;
    String startTime, endTime;
    /**
     * Projects from the presenter with an all-projects entry at index 0, so picker index i matches
     * entry i.
     */
    List<ProjectEntity.SubList> projects;
    List<String> projectStrs;
    /**
     * Position and id of the row to delete. Both are set on long click and used once the delete is
     * confirmed.
     */
    int delPosition, delId;

    public static ApplyFragment newInstance(int param1) {
        ApplyFragment fragment = new ApplyFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_PARAM1, 0);
        }
        // Registered here and unregistered in onDestroy, so refresh receives events for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        ivExpand.setSelected(false);
        // The default range ends today and starts the same day one month earlier, both formatted
        // as yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance();
        endTime = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(startTime + " 至 " + endTime);
        // The adapter starts with no data; rows arrive through updateData and listView.notifyData.
        listView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(new ApplyAdapter(null))
                .setOnRefreshCallBack(this)
                .setOnLoadMoreCallBack(this)
                .setOnItemClickListener(this)
                .setOnItemLongClickListener(this)
                .load(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply;
    }

    @Override
    protected ApplyPresenter initPresenter() {
        return new ApplyPresenter();
    }

    @OnClick({R.id.tv_project, R.id.tv_state, R.id.iv_expand, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                // Project names are fetched only once. updateProjects shows the picker when they
                // arrive, and later clicks reuse the cached names.
                if (projectStrs == null || projectStrs.isEmpty()) {
                    mPresenter.getProgects(mUid);
                } else {
                    DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, projectStrs, i -> {
                        // Index 0 is the all-projects entry, whose id is "0".
                        projectId = String.valueOf(projects.get(i).getId());
                        listView.forceRefresh();
                    });
                }
                break;
            case R.id.iv_expand:
                // The icon's selection shows the state after the toggle: a visible panel is about
                // to hide, so the icon is deselected.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }
                HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();
                break;
            case R.id.tv_state:
                DataPickerUtils.showDataDialog(getActivity(), tvState, arrow2, Arrays.asList(getResources()
                        .getStringArray(R.array.apply_type)), index -> {
                    // Picker index 0 clears the type filter. Index n sends n - 1 as text, so index
                    // 2 sends "1".
                    if (index == 0) {
                        type = "";
                    } else {
                        type = index - 1 + "";
                    }
                    listView.forceRefresh();
                });
                break;
            case R.id.tv_date:
                // onActivityResult matches request code 2001 to read the picked range.
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current range and the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2001:
                // Both extras are formatted with the same yyyy-MM-dd pattern, and the new strings
                // replace the range used by the next request.
                startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
                endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
                tvDate.setText(startTime + " 至 " + endTime);
                listView.forceRefresh();
                break;
        }
    }

    /**
     * Initialized when the fragment is constructed, so it is ready for initView and
     * onActivityResult even though it is declared below them.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    public void updateProjects(ProjectEntity entity) {
        // The all-projects entry goes in at index 0 of the received list, which moves the real
        // projects to index 1 onward.
        projects = entity.getList();
        ProjectEntity.SubList all = new ProjectEntity.SubList();
        all.setName("全部项目");
        all.setId("0");
        projects.add(0, all);
        projectStrs = getProjectStrs();
        DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, projectStrs, i -> {
            projectId = entity.getList().get(i).getId();
            listView.forceRefresh();
        });
    }

    @Override
    public void updateData(ExtList<ApplyEntity> data) {
        // pageCount sets the limit for onLoadMore. Clearing loadingMore marks the request as
        // answered, so a later failure does not step page back.
        pageCount = data.getTotalPage();
        loadingMore = false;
        listView.notifyData(data.getList());
    }

    @Override
    public void delSuc(int delPosition) {
        // Removes the row at the position stored on long click; every later row moves up by one
        // position.
        listView.getAdapter().getData().remove(delPosition);
        listView.getAdapter().notifyItemRemoved(delPosition);
    }

    /**
     * Returns the cached names when present. Otherwise it builds one name per projects entry in
     * the same order, so name index i and projects index i match.
     */
    private List<String> getProjectStrs() {
        if (projectStrs != null) {
            return projectStrs;
        }
        List<String> names = new ArrayList<>();
        for (ProjectEntity.SubList entity : projects) {
            names.add(entity.getName());
        }
        return names;
    }


    @Override
    public void onLoadMore() {
        // page is advanced first. Past pageCount no request is sent, and page stays advanced until
        // onRefresh resets it. Example: with pageCount 3 and page 3, page becomes 4 and setNoMore
        // is called.
        page++;
        if (page > pageCount) {
            listView.setNoMore();
        } else {
            loadingMore = true;
            getData();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadingMore = false;
        getData();
    }

    private void getData() {
        // projectId and type are still null here if no filter has been picked yet.
        mPresenter.getData(mUid, projectId, type, mType, startTime, endTime, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen receives the row's id and the same mType as this list.
        int id = ((ApplyEntity) adapter.getData().get(position)).getId();
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("mType", mType);
        startActivity(intent);
    }

    int page = 1;
    int pageCount = 1;
    /**
     * Set while a load-more request is out, so that only its failure takes page back. Failed
     * project and delete requests also end in showError or showNoNet.
     */
    boolean loadingMore;

    /**
     * A failed load-more steps page back: if page 3 fails, page returns to 2 and the next
     * onLoadMore asks for page 3 again. A failure on the first page clears the list through
     * notifyData(null).
     */
    @Override
    public void showError() {
        if (page > 1) {
            if (loadingMore) page--;
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
        loadingMore = false;
    }

    /**
     * Same handling as showError, so a network loss and an error leave paging in the same state.
     */
    @Override
    public void showNoNet() {
        if (page > 1) {
            if (loadingMore) page--;
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
        loadingMore = false;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves the long press unconsumed, so mType 1 has no way to delete.
        if (mType == 1) {
            return false;
        }
        ApplyEntity entity = (ApplyEntity) adapter.getData().get(position);
        delPosition = position;
        delId = entity.getId();
        if (mType == 0) {
            // In mType 0 only entries in state 0 or 1 can be deleted; any other state shows a
            // toast instead.
            if (entity.getState() != 0 && entity.getState() != 1) {
                ToastSelfUtils.showToastMeassge("已审批完成！不能删除");
            } else {
                delItem();
            }
        } else {
            if (StringSelfUtils.getUserAuth(0)) {
                delItem();
            } else {
                ToastSelfUtils.showToastMeassge("无删除权限");
            }
        }
        // The press counts as handled whether or not the delete goes ahead.
        return true;
    }

    private void delItem() {
        confirmDialog(false, "", "是否删除？", new OnClickRightCallBack() {
            @Override
            public void onClickRight() {
                // delPosition is passed along so that delSuc removes the same row once the delete
                // succeeds.
                mPresenter.del(mUid, delId, delPosition);
            }
        });
    }

    /**
     * Runs on the main thread because it works on the list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String data) {
        if ("contractAdd".equals(data)) {
            listView.forceRefresh();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and shown again on later calls.
        if (dialog == null) {
            dialog = CommDialogUtil.showLoadingDialog(getActivity(), "正在提交");
        } else {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dialog.dismiss();
    }
}
