/*
 * Lists media records that can be filtered by project, data type and date range, pages through
 * them with the presenter, and lets the user open, add or delete records. Filter changes, a
 * finished add and an "addMedia" EventBus message all call listView.forceRefresh. The onRefresh
 * and onLoadMore callbacks reset or advance page, then request through getListData using the
 * current filter fields. Replies come back through updateListData, showError, showNoNet,
 * updateProjects or delSuccess, while page, pageCount and loadingMore carry the paging state
 * between each request and its reply.
 */
package com.zenvevel.projectmanager.activitys.mediaData.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mediaData.AddMediaActivity;
import com.zenvevel.projectmanager.activitys.mediaData.MediaDetailActivity;
import com.zenvevel.projectmanager.activitys.mediaData.adapter.MediaAdapter;
import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaListEntity;
import com.zenvevel.projectmanager.activitys.mediaData.presenter.MediaListPresenter;
import com.zenvevel.projectmanager.activitys.mediaData.view.MediaListView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaListFragment extends BaseFragment<MediaListView, MediaListPresenter> implements MediaListView, SRecyclerView.OnLoadMoreCallBack, SRecyclerView.OnRefreshCallBack, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener {

    private static final String ARG_PARAM1 = "type";

    /**
     * Set from the "type" argument. When it is 0, the add button is hidden and "0" is sent in
     * place of the user id; any other value shows the button and sends mUid.
     */
    private int mType = 0;

    /**
     * projects and projectStrs stay index-aligned, so a picker position maps to the matching
     * project id; both hold the all-projects entry at index 0.
     */
    List<ProjectNameEntity> projects;
    List<String> projectStrs;

    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.list_view)
    SRecyclerView listView;
    @InjectView(R.id.btn_add)
    ImageView btnAdd;

    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.arrow2)
    ImageView arrow2;

    /**
     * Null until a project is picked; picking the all-projects entry sets it to "0".
     */
    String projectId;
    /**
     * The position chosen in the type picker, sent to the presenter unchanged.
     */
    int dataType = 0;
    private String startTime;
    private String endTime;

    /**
     * page is the last page requested, counted from 1; pageCount is the total reported by the
     * latest reply.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * True while a load-more request is pending, so that a failure knows to undo the page
     * increment.
     */
    private boolean loadingMore;
    private MediaAdapter adapter;

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public MediaListFragment() {
        // Required empty public constructor
    }

    public static MediaListFragment newInstance(int param1) {
        MediaListFragment fragment = new MediaListFragment();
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
        EventBus.getDefault().register(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        if (mType != 0) {
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.GONE);
        }
        // The default range is the month ending today: endTime is today and startTime is one
        // calendar month earlier, both formatted yyyy-MM-dd for requests and shown with dots
        // instead of dashes.
        Calendar calendar = Calendar.getInstance();
        endTime = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());

        //初始化时间
        tvTime.setText(startTime.replace("-", ".") + "-" + endTime.replaceAll("-", "."));
        // The fragment itself handles refresh, load-more, click and long-click for the list; the
        // adapter starts empty and is filled through listView.notifyData.
        adapter = new MediaAdapter(new ArrayList<>());
        listView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(adapter)
                .setOnLoadMoreCallBack(this)
                .setOnRefreshCallBack(this)
                .setOnItemLongClickListener(this)
                .setOnItemClickListener(this)
                .load(true);
    }

    @Override
    protected MediaListPresenter initPresenter() {
        return new MediaListPresenter();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_list;
    }

    public void switchUiType(boolean showMap) {
        adapter.setViewType(showMap ? 1 : 0);
    }

    @OnClick({R.id.tv_project, R.id.tv_type, R.id.btn_add, R.id.btn_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project://项目
                // The first tap only fetches projects, and updateProjects then opens the picker
                // itself once the reply arrives.
                if (projectStrs == null || projectStrs.isEmpty()) {
                    mPresenter.getProgects();
                } else {
                    DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, projectStrs, pos -> {
                        projectId = String.valueOf(projects.get(pos).getId());
                        listView.forceRefresh();
                    });
                }
                break;
            case R.id.tv_type://资料类型

                // The picker position becomes dataType directly, so the order of
                // R.array.media_type defines the values the presenter receives.
                DataPickerUtils.showDataDialog(getActivity(), tvType, arrow2, Arrays.asList(getResources().getStringArray(R.array.media_type)), pos -> {
                    dataType = pos;
                    listView.forceRefresh();
                });
                break;
            case R.id.btn_add://新增
                // Request codes 2101 and 2001 are matched again in onActivityResult, so changing
                // one means changing both.
                startActivityForResult(new Intent(getActivity(), AddMediaActivity.class), 2101);
                break;
            case R.id.btn_date://时间选择
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {//时间段选择
            // The range is stored even when range_date is missing, but only a non-null label
            // updates the text and triggers a refresh.
            startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
            endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
            String showDate = data.getStringExtra("range_date");
            if (showDate != null) {
                tvTime.setText(showDate);
                listView.forceRefresh();
            }
        } else if (requestCode == 2101 && resultCode == Activity.RESULT_OK) {//添加成功
            listView.forceRefresh();
        }
    }

    @Override
    public void updateProjects(List<ProjectNameEntity> projects) {
        this.projects = projects;
        // An all-projects entry with id 0 is inserted at index 0 of the list the presenter passed
        // in, so picking the first row sets projectId to "0".
        ProjectNameEntity all = new ProjectNameEntity();
        all.setName("全部项目");
        all.setId(0);
        this.projects.add(0, all);
        projectStrs = getProjectStrs();
        DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, projectStrs, pos -> {
            projectId = String.valueOf(projects.get(pos).getId());
            listView.forceRefresh();
        });
    }

    @Override
    public void updateListData(ExtList<MediaListEntity> data) {
        // pageCount is replaced from each reply, so the limit checked in onLoadMore always follows
        // the latest count.
        pageCount = data.getPagecount();
        loadingMore = false;
        listView.notifyData(data.getList());
    }

    @Override
    public void delSuccess(int position) {
        // position is the value saved in onItemLongClick and carried through delMedia; the row is
        // removed locally and the page is not reloaded.
        listView.getAdapter().getData().remove(position);
        listView.getAdapter().notifyItemRemoved(position);
    }

    private List<String> getProjectStrs() {
        // Once built, the name list is reused; it is built from projects as they stand, including
        // the inserted all-projects entry.
        if (projectStrs != null) {
            return projectStrs;
        }
        projectStrs = new ArrayList<>();
        for (ProjectNameEntity entity : projects) {
            projectStrs.add(entity.getName());
        }
        return projectStrs;
    }

    private void getListData() {
        // Every filter field goes into each request, so a refresh always uses the latest picker
        // and date choices.
        mPresenter.getData(mType == 0 ? "0" : mUid, projectId, dataType, startTime, endTime, page);
    }

    @Override
    public void onLoadMore() {
        // With pageCount 3 and page 3, page becomes 4, which exceeds the count, so no request is
        // sent and the list is marked as having no more; page stays 4 until onRefresh resets it to
        // 1.
        page++;
        if (page <= pageCount) {
            loadingMore = true;
            getListData();
        } else {
            listView.setNoMore();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadingMore = false;
        getListData();
    }

    @Override
    public void showError() {
        // Undoes the increment from onLoadMore: if the request for page 2 fails, page returns to
        // 1, so the next load-more asks for page 2 again.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        listView.loadFail();
    }

    @Override
    public void showNoNet() {
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        listView.loadFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int id = this.adapter.getData().get(position).getId();
        Intent intent = new Intent(getActivity(), MediaDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * These hold the record chosen by a long press until the confirm dialog's sure action passes
     * them to delMedia.
     */
    int delId;
    int delPosition;

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        delPosition = position;
        delId = this.adapter.getData().get(position).getId();
        confirmDialog(false, "", "是否删除？");
        return true;
    }

    @Override
    protected void dialogSure() {
        super.dialogSure();
        mPresenter.delMedia(mUid, delId, delPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String type) {
        // Every String posted on the default EventBus reaches this method on the main thread, but
        // only "addMedia" triggers a refresh.
        if ("addMedia".equals(type)) {
            listView.forceRefresh();
        }
    }
}
