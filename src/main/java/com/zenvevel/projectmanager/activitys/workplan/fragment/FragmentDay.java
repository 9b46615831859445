/*
 * Shows a paged, filterable list of daily work-log entries for one project member. The flow is a
 * chain. lazyLoad requests projects, setProjectNameData picks a project and requests its members,
 * setSelectUserData picks a member, and setSelectWorkDay2Data fills the adapter. The pickers, the
 * date-range dialog, pull-to-refresh, load-more, retry and the "refresh_day" event all re-send the
 * same log query. That query is built from shared state: mPid, selectUid, remark and currentPage.
 * isLoadMore decides whether a response is appended to the list or replaces it.
 */
package com.zenvevel.projectmanager.activitys.workplan.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.activitys.workplan.AddWorkPlanActivity;
import com.zenvevel.projectmanager.activitys.workplan.adapter.FragmentDayAdapter;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectUserEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkDayEntity;
import com.zenvevel.projectmanager.activitys.workplan.presenter.FragmentDayPresenter;
import com.zenvevel.projectmanager.activitys.workplan.view.FragmentDayView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * summery: 日志
 */

public class FragmentDay extends LazyLoadFragment<FragmentDayView, FragmentDayPresenter> implements FragmentDayView {
    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.iv_date)
    ImageView ivDate;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.recycle_view)
    RecyclerView recycleView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private FragmentDayAdapter adapterDay;

    /**
     * Holds two parallel lists: "listPid" (Integer ids) and "listPname" (display names). Index 0
     * is always the all-projects entry with id 0, and a picker position indexes both lists.
     */
    private HashMap<String, List> mapProjectName = new HashMap<>();
    /**
     * Stays -1 until project data arrives; after that it is the picked index into both project
     * lists.
     */
    private int currentPnamePosition = -1;
    /**
     * Set when mOid matched a project id in setProjectNameData; when it is false, the all-projects
     * entry is chosen instead.
     */
    private boolean isPatter;
    /**
     * Project id sent with every log query; 0 selects the all-projects entry.
     */
    private int mPid = 0;
    private int selectUid = 0;
    /**
     * Holds parallel String lists "listUid" and "listTruename" for the chosen project's members.
     * Uids are parsed to int when one is chosen.
     */
    private HashMap<String, List> mapSelectUser = new HashMap<>();
    private int currentSelectUserPosition = -1;
    private AlertDialog dialogDay;
    private String remark = "";
    /**
     * Set once mUid was found in a member list and cleared only in onDestroy. While it is true,
     * the first-member fallback in setSelectUserData is skipped.
     */
    private boolean isMatch;
    /**
     * Becomes true after a project is picked by hand. From then on, setSelectUserData defaults to
     * the first member instead of searching for mUid.
     */
    private boolean isOne;
    /**
     * While true, setSelectWorkDay2Data appends the response rather than replacing the list.
     * currentPage rises above 1 only in pullUpLoadMore, which also sets this flag, so resetting
     * both fields together whenever the flag is set is enough to return to page 1.
     */
    private boolean isLoadMore = false;
    /**
     * Total page count from the last non-null response; pullUpLoadMore stops asking once
     * currentPage reaches it.
     */
    private int pageCount = 1;
    private int currentPage = 1;

    @Override
    protected void initView() {
        //项目
        tvProject.setText("全部项目");

        initRecyclerView();

        String date = DateTimeUtils.getCurDate("yyyy-MM-dd");
        String matrixDate = DateTimeUtils.getMatriDate(date);
        tvDate.setText(matrixDate);

        // Matched by the unregister call in onDestroy; OnMessageEvent only receives events between
        // the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrokplan_day;
    }

    @Override
    protected FragmentDayPresenter initPresenter() {
        return new FragmentDayPresenter();
    }

    @Override
    protected void lazyLoad() {
        // isLoad is inherited; only when it is false does this start the project → member → log
        // request chain.
        if (!isLoad) {
            mPresenter.getProjectName();
        }
    }

    private void initRecyclerView() {
        adapterDay = new FragmentDayAdapter(getActivity());
        adapterDay.setRecItemClick(new RecyclerItemCallback<SelectWorkDayEntity.ListBean, FragmentDayAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, final SelectWorkDayEntity.ListBean model, String tag, final FragmentDayAdapter.ViewHolder holder) {
                // The adapter's tag names the tapped element. "editItem" and "addItem" open
                // AddWorkPlanActivity with flag "edit" (plus the entry) or "add"; any other tag is
                // ignored.
                switch (tag) {
                    case "editItem":
                        // Editing is offered only for entries whose editor value is 1 and whose id
                        // is positive; other taps do nothing.
                        if (model.getEditor() == 1 && model.getId() > 0) {
                            //显示对话框
                            confirmDialog(false, "", "需要对此条日志重新编辑吗", new OnClickRightCallBack() {
                                @Override
                                public void onClickRight() {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("flag", "edit");
                                    bundle.putSerializable("model", model);
                                    intent2Activity(AddWorkPlanActivity.class, bundle);
                                }
                            });
                        }
                        break;
                    case "addItem":
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "add");
                        intent2Activity(AddWorkPlanActivity.class, bundle);
                        break;
                }

            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapterDay);
        recycleView.addOnScrollListener(mOnLoadMoreListener);
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color_1);
    }

    @OnClick({R.id.tv_project, R.id.tv_name, R.id.iv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                // The map stays empty until setProjectNameData runs, so the picker cannot open
                // before the first project response.
                if (mapProjectName.size() == 0) {
                    ToastUtils.showShortToast("暂无项目数据");
                    return;
                }
                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1,
                        mapProjectName.get("listPname"),
                        currentPnamePosition, new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int position) {
                                // A new project returns paging to page 1 and clears the member
                                // choice. Together, isOne and position 0 make the next member list
                                // default to its first member.
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    currentPage = 1;
                                }

                                currentPnamePosition = position;
                                mPid = (Integer) mapProjectName.get("listPid").get(position);
                                tvName.setText("");
                                selectUid = 0;
                                currentSelectUserPosition = 0;
                                isOne = true;
                                // No log query is sent here; the member response in
                                // setSelectUserData sends it.
                                mPresenter.getSelectUser(mPid);
                            }
                        });
                break;
            case R.id.tv_name:
                if (mapSelectUser.size() == 0) {
                    ToastUtils.showShortToast("暂无项目人员");
                    return;
                }
                DataPickerUtils.showDataDialog(getActivity(), tvName, arrow2, mapSelectUser.get("listTruename"), currentSelectUserPosition,
                        new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int position) {
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    currentPage = 1;
                                }

                                currentSelectUserPosition = position;
                                // Uids are kept as strings; a non-numeric uid makes parseInt throw
                                // NumberFormatException.
                                selectUid = Integer.parseInt((String) mapSelectUser.get("listUid").get(position));
                                mPresenter.getSelectWorkDay2(selectUid, mUid, remark, mPid, currentPage, true);
                            }
                        });
                break;
            case R.id.iv_date:
                //筛选那些条目
                showDayDialog();
                break;
        }
    }

    @Override
    public void setProjectNameData(List<ProjectNameEntity> data) {
        mapProjectName.clear();
        //先全部展示，再按登录所在项目执行
        isPatter = false;
        List<Integer> listPid = new ArrayList<>();
        // Example: projects with ids 7 and 9 give listPid [0, 7, 9], so each project sits at its
        // data index + 1.
        List<String> listPname = new ArrayList<>();
        listPid.add(0);
        listPname.add("全部项目");
        for (int i = 0; i < data.size(); i++) {
            listPid.add(data.get(i).getId());
            listPname.add(data.get(i).getName());
        }
        mapProjectName.put("listPid", listPid);
        mapProjectName.put("listPname", listPname);
        //工作日志默认显示登录人所在项目的内容
        for (int j = 0; j < mapProjectName.get("listPid").size(); j++) {
            if (mOid == ((Integer) mapProjectName.get("listPid").get(j)).intValue()) {
                currentPnamePosition = j;
                tvProject.setText((String) mapProjectName.get("listPname").get(j));
                mPid = (Integer) mapProjectName.get("listPid").get(j);

                isPatter = true;
            }
        }
        // No match means the project falls back to index 0, the all-projects entry with mPid 0.
        if (!isPatter) {
            //执行全部项目
            currentPnamePosition = 0;
            tvProject.setText(mapProjectName.get("listPname").get(0).toString());
            mPid = (Integer) mapProjectName.get("listPid").get(0);
        }
        mPresenter.getSelectUser(mPid);
    }

    @Override
    public void setSelectUserData(SelectUserEntity data) {
        mapSelectUser.clear();
        // An empty member list shows the empty state and ends the chain. mapSelectUser stays
        // empty, so tapping the name label then only shows a toast.
        if (data.getList() == null || data.getList().size() == 0) {
            tvName.setText("暂无人员");
            showEmpty();
            return;
        }

        List<String> listUid = new ArrayList<>();
        List<String> listTruename = new ArrayList<>();
        for (int i = 0; i < data.getList().size(); i++) {
            listUid.add(data.getList().get(i).getUid());
            listTruename.add(data.getList().get(i).getTruename());
        }
        mapSelectUser.put("listUid", listUid);
        mapSelectUser.put("listTruename", listTruename);
        //默认显示登录人的姓名
        if (!isOne) {
            for (int i = 0; i < mapSelectUser.get("listUid").size(); i++) {
                if ((mUid).equals(mapSelectUser.get("listUid").get(i))) {
                    currentSelectUserPosition = i;
                    tvName.setText((String) mapSelectUser.get("listTruename").get(i));
                    selectUid = Integer.parseInt((String) mapSelectUser.get("listUid").get(i));
                    isMatch = true;
                }
            }
            if (!isMatch) {
                tvName.setText(data.getList().get(0).getTruename());
                selectUid = Integer.parseInt(data.getList().get(0).getUid());
            }
        } else {
            tvName.setText(data.getList().get(0).getTruename());
            selectUid = Integer.parseInt(data.getList().get(0).getUid());
        }

        // currentPage is sent as it stands; each path that changes the filter has already reset it
        // to 1 whenever isLoadMore was set.
        mPresenter.getSelectWorkDay2(selectUid, mUid, remark, mPid, currentPage, true);
    }


    @Override
    public void setSelectWorkDay2Data(SelectWorkDayEntity data) {

        // A null list shows the empty view but leaves pageCount and the adapter's previous rows as
        // they were.
        if(data.getList() == null){
            showEmpty();
            return;
        }

        pageCount = data.getPagecount();

        if (isLoadMore) {
            adapterDay.addData(data.getList());
        } else {
            adapterDay.setData(data.getList());
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    private void showDayDialog() {
        // The same dialog layout also carries week options; here they are hidden, and only the
        // 3-day and 7-day choices are shown.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_workplan_week_choose, null, false);
        dialogDay = CommDialogUtil.showBottomCustomDialog(getActivity(), dialogView);
        LinearLayout close = (LinearLayout) dialogView.findViewById(R.id.view_close);
        final TextView nearlyOneWeek = (TextView) dialogView.findViewById(R.id.nearly_one_week);
        final TextView nearlyThreeWeek = (TextView) dialogView.findViewById(R.id.nearly_three_week);
        final TextView nearlyWeekFive = (TextView) dialogView.findViewById(R.id.nearly_five_week);
        final TextView nearlyDay3 = (TextView) dialogView.findViewById(R.id.nearly_day3);
        final TextView nearlyDay7 = (TextView) dialogView.findViewById(R.id.nearly_day7);
        Button sure = (Button) dialogView.findViewById(R.id.btn_ok);
        nearlyOneWeek.setVisibility(View.GONE);
        nearlyThreeWeek.setVisibility(View.GONE);
        nearlyWeekFive.setVisibility(View.GONE);
        nearlyDay3.setVisibility(View.VISIBLE);
        nearlyDay7.setVisibility(View.VISIBLE);

        // Earlier choices are restored from mSPUtils. onDestroy removes both keys, so a choice
        // lasts for the fragment's lifetime.
        boolean isnearlyDay3 = mSPUtils.getBoolean("nearlyDay3", false);
        boolean isnearlyDay7 = mSPUtils.getBoolean("nearlyDay7", false);

        if (isnearlyDay3) {
            nearlyDay3.setSelected(true);
        }
        if (isnearlyDay7) {
            nearlyDay7.setSelected(true);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogDay.isShowing()) {
                    dialogDay.dismiss();
                }
            }
        });
        nearlyDay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling one option always clears the other, so at most one is selected. Both
                // states are saved immediately, even if the dialog is then closed without
                // confirming.
                if (!nearlyDay3.isSelected()) {
                    nearlyDay3.setSelected(true);
                } else {
                    nearlyDay3.setSelected(false);
                }
                nearlyDay7.setSelected(false);

                mSPUtils.putBoolean("nearlyDay3", nearlyDay3.isSelected());
                mSPUtils.putBoolean("nearlyDay7", nearlyDay7.isSelected());
            }
        });

        nearlyDay7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nearlyDay3.setSelected(false);
                if (!nearlyDay7.isSelected()) {
                    nearlyDay7.setSelected(true);
                } else {
                    nearlyDay7.setSelected(false);
                }
                // nearlyWeekFive is hidden in this dialog, so clearing it changes nothing visible.
                nearlyWeekFive.setSelected(false);

                mSPUtils.putBoolean("nearlyDay3", nearlyDay3.isSelected());
                mSPUtils.putBoolean("nearlyDay7", nearlyDay7.isSelected());
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogDay.isShowing()) {
                    dialogDay.dismiss();
                }
                // remark becomes the trimmed label text of the selected option, or "" when neither
                // is selected. That text is sent as the query's remark.
                if (nearlyDay3.isSelected()) {
                    remark = nearlyDay3.getText().toString().trim();
                } else {
                    if (nearlyDay7.isSelected()) {
                        remark = nearlyDay7.getText().toString().trim();
                    } else {
                        remark = "";
                    }
                }
                // A new date filter starts again from page 1 and replaces the list.
                if(isLoadMore){
                    isLoadMore = false;
                    currentPage = 1;
                }
                mPresenter.getSelectWorkDay2(selectUid, mUid, remark, mPid, currentPage, true);
            }
        });
    }

    @Override
    public void showLoading() {
        if(stateLayout != null){
            stateLayout.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if(stateLayout != null){
            stateLayout.showContentView();
            // Each state change also stops any running pull-to-refresh spinner.
            closeSwipeRefreshLayout();
        }
    }

    @Override
    public void showEmpty() {
        if(stateLayout != null){
            stateLayout.showEmptyView();
            // Re-arms the retry listener with true, the same last argument the picker and dialog
            // queries use; the pull and event queries pass false.
            setStateLayoutRefresh(true);
            closeSwipeRefreshLayout();
        }
    }

    @Override
    public void showError() {
        if(stateLayout != null){
            stateLayout.showErrorView();
            setStateLayoutRefresh(true);
            closeSwipeRefreshLayout();
        }
    }

    @Override
    public void showNoNet() {
        if(stateLayout != null){
            stateLayout.showNoNetworkView();
            setStateLayoutRefresh(true);
            closeSwipeRefreshLayout();
        }
    }

    /**
     * Replaces any earlier listener. Retry re-sends the current project, member, remark and page.
     * Callers call this only inside their stateLayout null checks.
     */
    private void setStateLayoutRefresh(final boolean isRefresh) {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getSelectWorkDay2(selectUid, mUid, remark, mPid, currentPage, isRefresh);
            }

            @Override
            public void loginClick() {

            }
        });
    }


    private void closeSwipeRefreshLayout(){
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        // Pull-to-refresh always goes back to page 1 and replaces the list.
        isLoadMore = false;
        currentPage = 1;

        mPresenter.getSelectWorkDay2(selectUid, mUid, remark, mPid, currentPage, false);


    }



    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        // Example: with pageCount 3 and currentPage 2, page 3 is requested and appended; at page 3
        // nothing more is requested.
        if (currentPage < pageCount) {
            currentPage+=1;
            isLoadMore = true;
            mPresenter.getSelectWorkDay2(selectUid, mUid, remark, mPid, currentPage, false);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent msgEvent) {
        String tag = msgEvent.getTag();
        // Only the "refresh_day" tag reloads the list, returning to page 1 if load-more had
        // advanced it; other tags are ignored.
        if (tag.equals("refresh_day")) {
            if(isLoadMore){
                isLoadMore = false;
                currentPage = 1;
            }
            mPresenter.getSelectWorkDay2(selectUid, mUid, remark, mPid, currentPage,false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the member-default flags and the saved date choices. Then it cancels any
        // still-running requests under their three tags and unregisters from the EventBus
        // registration made in initView.
        isOne = false;
        isMatch = false;
        if (mSPUtils.contains("nearlyDay3")) {
            mSPUtils.remove("nearlyDay3");
        }
        if (mSPUtils.contains("nearlyDay7")) {
            mSPUtils.remove("nearlyDay7");
        }
        RxApiManager.get().cancel("getProjectNameList");
        RxApiManager.get().cancel("getSelectUser");
        RxApiManager.get().cancel("getSelectWorkDay2");
        EventBus.getDefault().unregister(this);
    }

}
