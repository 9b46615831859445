/*
 * Shows a paged list of weekly work plans, filtered by project, by member and by a recent-weeks
 * range, through a chain of presenter calls and callbacks. lazyLoad asks for project names;
 * setProjectNameData builds the project picker and chooses a project, then asks for members;
 * setSelectUserData chooses a member, then asks for plans; setSelectWorkWeek2Data fills the list
 * and asks again for the week-report status, which setSelectWeekWriteData broadcasts over
 * EventBus. The pickers, the range dialog, pull-down refresh, load-more and the "refresh_week"
 * event all share selectUid, mPid, remark, currentPage and isLoadMore. onDestroy clears the saved
 * range choices, cancels the requests and unregisters from EventBus.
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
import com.zenvevel.projectmanager.activitys.workplan.AddWeekPlanActivity;
import com.zenvevel.projectmanager.activitys.workplan.adapter.FragmentWeekAdapter;
import com.zenvevel.projectmanager.activitys.workplan.entity.ReportWeekEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectUserEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkWeekEntity;
import com.zenvevel.projectmanager.activitys.workplan.presenter.FragmentWeekPresenter;
import com.zenvevel.projectmanager.activitys.workplan.view.FragmentWeekView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentWeek extends LazyLoadFragment<FragmentWeekView, FragmentWeekPresenter> implements FragmentWeekView {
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
    @InjectView(R.id.recycle_view)
    RecyclerView recycleView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds two parallel lists under "listPid" (Integer ids) and "listPname" (names). Index 0 is
     * always the prepended all-projects entry with id 0.
     */
    private HashMap<String, List> mapProjectName = new HashMap<>();//项目数据的数组
    /**
     * Stays -1 until project data arrives; after that it is the picker index into both project
     * lists.
     */
    private int currentPnamePosition = -1;//项目位置
    /**
     * 0 is the id of the prepended all-projects entry, so it also stands for that choice.
     */
    private int mPid = 0;//项目Id

    private int selectUid = 0;// 即成员id
    /**
     * Holds parallel lists under "listUid" (String uids, parsed with Integer.parseInt when chosen)
     * and "listTruename".
     */
    private HashMap<String, List> mapSelectUser = new HashMap<>();//人员数据的数组
    private int currentSelectUserPosition = -1;//人员位置

    private FragmentWeekAdapter adapterWeek;
    private String remark = "";//筛选的时间段
    private boolean isMatch;//用于人员数据请求之后，人员名单是否匹配当前用户
    private boolean isPatter;//用于项目数据请求之后，项目名称是否对齐，如果对齐，则会切换至当前显示项目，否则则会切换至展示第一个项目信息
    private boolean isAdd;//为true时通知可新增周计划，否则通知可编辑
    /**
     * When false, setSelectUserData tries to pick the member matching mUid; the project picker
     * sets it to true so a newly chosen project shows its first member.
     */
    private boolean isOne;//成员名单是否请求，就把第一个作为默认名字
    private boolean isLoadMore = false;//加载更多
    /**
     * Comes from the server's pagecount and is the upper bound for pullUpLoadMore.
     */
    private int pageCount = 1;//页数
    private int currentPage = 1;//当前页数

    //弹出框
    private AlertDialog dialogWeek;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrokplan_week;
    }

    @Override
    protected void initView() {
        // Placeholder until setProjectNameData writes the chosen project's name.
        tvProject.setText("全部项目");
        initRecyclerView();
        // The registration lets OnMessageEvent receive "refresh_week"; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    //创建实例
    @Override
    protected FragmentWeekPresenter initPresenter() {
        return new FragmentWeekPresenter();
    }

    @Override
    protected void lazyLoad() {
        // On the first load this starts the chain with project names and the report status. On
        // later loads it only re-posts whether a week plan can be added or edited.
        if (!isLoad) {
            mPresenter.getProjectName();
            mPresenter.getSelectWeekWrite(mUid);
        } else {
            if (isAdd) {
                EventBus.getDefault().post(new MsgEvent("canAddWorkWeek", null));
            } else {
                EventBus.getDefault().post(new MsgEvent("canEditWorkWeek", null));
            }
        }
    }

    private void initRecyclerView() {
        adapterWeek = new FragmentWeekAdapter(getActivity());
        adapterWeek.setRecItemClick(new RecyclerItemCallback<SelectWorkWeekEntity.ListBean, FragmentWeekAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, final SelectWorkWeekEntity.ListBean model, int tag, FragmentWeekAdapter.ViewHolder holder) {
                // Only items with editor flag 1 and a positive id offer re-editing. After
                // confirmation the item itself goes to AddWeekPlanActivity as "model", with flag
                // "edit".
                if (model.getEditor() == 1 && model.getId() > 0) {
                    confirmDialog(false, "", "需要对此周计划重新编辑吗", new OnClickRightCallBack() {
                        @Override
                        public void onClickRight() {
                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "edit");
                            bundle.putSerializable("model", model);
                            intent2Activity(AddWeekPlanActivity.class, bundle);
                        }
                    });
                }
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapterWeek);
        // The scroll and refresh listeners are inherited, not declared in this class.
        recycleView.addOnScrollListener(mOnLoadMoreListener);
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color_1);
    }

    @OnClick({R.id.tv_project, R.id.tv_name, R.id.iv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_project://项目
                // setProjectNameData always puts both keys, so an empty map means no project data
                // has arrived yet.
                if (mapProjectName.size() == 0) {//没有数据
                    ToastUtils.showShortToast("暂无项目数据");
                    return;
                }
                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, mapProjectName.get("listPname"), currentPnamePosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        // A new filter has to start from page 1; otherwise a page reached by
                        // load-more would be asked for under the new project.
                        if (isLoadMore) {
                            isLoadMore = false;//加载更多标志置false
                            currentPage = 1;
                        }

                        currentPnamePosition = position;
                        // The id is read at the same index as the chosen name; for example,
                        // position 0 gives 0, the all-projects entry.
                        mPid = (Integer) mapProjectName.get("listPid").get(position);

                        // The old member belongs to the previous project, so the label and uid are
                        // cleared until setSelectUserData chooses the first member of the new
                        // list.
                        tvName.setText("");
                        selectUid = 0;

                        currentSelectUserPosition = 0;
                        isOne = true;
                        mPresenter.getSelectUser(mPid);//请求该项目的人员名单
                    }
                });
                break;
            case R.id.tv_name://人员
                if (mapSelectUser.size() == 0) {//没有数据
                    ToastUtils.showShortToast("暂无项目人员");
                    return;
                }
                DataPickerUtils.showDataDialog(getActivity(), tvName, arrow2, mapSelectUser.get("listTruename"), currentSelectUserPosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {

                        if (isLoadMore) {
                            isLoadMore = false;//加载更多标志置false
                            currentPage = 1;
                        }
                        currentSelectUserPosition = position;
                        // A uid that is not numeric makes parseInt throw NumberFormatException
                        // here.
                        selectUid = Integer.parseInt((String) mapSelectUser.get("listUid").get(position));
                        // Passes true as the last argument, while pull-down refresh and load-more
                        // pass false.
                        mPresenter.getSelectWorkWeek2(selectUid, mUid, remark, mPid, currentPage, true);//具体人员
                    }
                });
                break;
            case R.id.iv_date:
                showWeekDialog();
                break;
        }
    }

    //设置项目名称数据
    @Override
    public void setProjectNameData(List<ProjectNameEntity> datas) {
        // Rebuilds from scratch and clears isPatter, so a match from an earlier load does not
        // carry over.
        mapProjectName.clear();
        isPatter = false;
        List listPid = new ArrayList();
        List listPname = new ArrayList();

        // Prepending id 0 keeps position 0 as "all projects"; for example, two projects from the
        // server give lists of three entries.
        listPid.add(0);
        listPname.add("全部项目");

        for (int i = 0; i < datas.size(); i++) {
            listPid.add(datas.get(i).getId());
            listPname.add(datas.get(i).getName());
        }
        //重新添加数据
        mapProjectName.put("listPid", listPid);
        mapProjectName.put("listPname", listPname);

        // The loop has no break, so if mOid occurs more than once the last match wins; an mOid of
        // 0 matches the prepended entry.
        for (int i = 0; i < mapProjectName.get("listPid").size(); i++) {
            if (mOid == ((Integer) mapProjectName.get("listPid").get(i)).intValue()) {
                currentPnamePosition = i;
                tvProject.setText((String) mapProjectName.get("listPname").get(i));
                mPid = (Integer) mapProjectName.get("listPid").get(i);
                isPatter = true;
            }
        }
        //如果无法对接上当前项目，就用第一个项目
        if (!isPatter) {
            currentPnamePosition = 0;
            tvProject.setText(mapProjectName.get("listPname").get(0).toString());
            mPid = (Integer) mapProjectName.get("listPid").get(0);
        }
        // The next step of the chain; member data then leads to the plan request.
        mPresenter.getSelectUser(mPid);//人员数据请求
    }

    //设置人员数据
    @Override
    public void setSelectUserData(SelectUserEntity data) {
        // Clearing first means a null or empty member list leaves the map empty, so the name
        // picker shows its no-members toast.
        mapSelectUser.clear();
        if (data.getList() != null) {
            // An empty list shows the empty state and stops, so no plan request is made.
            if (data.getList().size() == 0) {
                tvName.setText("暂无人员");
                showEmpty();
                return;
            }
            List listUid = new ArrayList();
            List listTruename = new ArrayList();

            for (int i = 0; i < data.getList().size(); i++) {
                listUid.add(data.getList().get(i).getUid());
                listTruename.add(data.getList().get(i).getTruename());
            }
            mapSelectUser.put("listUid", listUid);
            mapSelectUser.put("listTruename", listTruename);

            // Compares mUid with each uid string using equals; with several matches the last one
            // sets the position, label and selectUid.
            if (!isOne) {//成员名单没有请求过
                for (int i = 0; i < mapSelectUser.get("listUid").size(); i++) {
                    if (mUid.equals(mapSelectUser.get("listUid").get(i))) {
                        currentSelectUserPosition = i;
                        tvName.setText((String) mapSelectUser.get("listTruename").get(i));
                        selectUid = Integer.parseInt((String) mapSelectUser.get("listUid").get(i));
                        isMatch = true;
                    }
                }
                //无法匹配用户id
                if (!isMatch) {
                    tvName.setText(data.getList().get(0).getTruename());
                    selectUid = Integer.parseInt(data.getList().get(0).getUid());
                }
            } else {//请求成员数据过 直接显示第一个成员名字
                tvName.setText(data.getList().get(0).getTruename());
                selectUid = Integer.parseInt(data.getList().get(0).getUid());
            }
            // Uses the page currentPage currently holds, which is 1 unless load-more has advanced
            // it.
            mPresenter.getSelectWorkWeek2(selectUid, mUid, remark, mPid, currentPage, true);//周计划数据
        } else {
            tvName.setText("暂无人员");
            showEmpty();
        }
    }

    @Override
    public void setSelectWeekWriteData(ReportWeekEntity data) {
        // Other screens get the report entity under key "report" with the event tag
        // "isReportWeek".
        Bundle bundle = new Bundle();
        bundle.putSerializable("report", data);
        EventBus.getDefault().post(new MsgEvent("isReportWeek", bundle));
    }

    @Override
    public void setSelectWorkWeek2Data(SelectWorkWeekEntity data) {
        // Re-requests the report status on every plan result, so an "isReportWeek" event follows
        // each list load, even an empty one.
        mPresenter.getSelectWeekWrite(mUid);
        // A null list shows the empty state and leaves pageCount and the adapter's rows untouched.
        if (data.getList() == null) {
            showEmpty();
            return;
        }
        // For example, a pagecount of 3 lets pullUpLoadMore fetch pages 2 and 3, then it stops.
        pageCount = data.getPagecount();
        // Load-more results are appended; every other result replaces the list.
        if (isLoadMore) {
            adapterWeek.addData(data.getList());
        } else {
            adapterWeek.setData(data.getList());
        }

    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showShortToast(s);
    }

    //弹出框
    private void showWeekDialog() {
        //用Inflater加载视图
        final View viewdialog = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_workplan_week_choose, null, false);
        // The dialog is stored in a field so the listeners below can dismiss it.
        dialogWeek = CommDialogUtil.showBottomCustomDialog(getActivity(), viewdialog);

        LinearLayout viewClose = (LinearLayout) viewdialog.findViewById(R.id.view_close);
        final TextView nearlyWeekOne = (TextView) viewdialog.findViewById(R.id.nearly_one_week);
        final TextView nearlyWeekThree = (TextView) viewdialog.findViewById(R.id.nearly_three_week);
        final TextView nearlyWeekFive = (TextView) viewdialog.findViewById(R.id.nearly_five_week);
        Button btnOk = (Button) viewdialog.findViewById(R.id.btn_ok);
        // This local isOne hides the field of the same name. Saved choices restore the last
        // selection while the fragment lives, because onDestroy removes these keys.
        boolean isOne = mSPUtils.getBoolean("nearlyWeekOne", false);
        boolean isThree = mSPUtils.getBoolean("nearlyWeekThree", false);
        boolean isFive = mSPUtils.getBoolean("nearlyWeekFive", false);
        if (isOne) {
            nearlyWeekOne.setSelected(true);//有数据就一直选上它
        }

        if (isThree) {
            nearlyWeekThree.setSelected(true);//有数据就一直选上它
        }

        if (isFive) {
            nearlyWeekFive.setSelected(true);//有数据就一直选上它
        }

        //点击空白处按钮
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭弹出框
                if (dialogWeek.isShowing()) {
                    dialogWeek.dismiss();
                }
            }
        });
        //点击近一周
        nearlyWeekOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!nearlyWeekOne.isSelected()) {
                    nearlyWeekOne.setSelected(true);
                } else {
                    nearlyWeekOne.setSelected(false);
                }
                nearlyWeekThree.setSelected(false);
                nearlyWeekFive.setSelected(false);
                mSPUtils.putBoolean("nearlyWeekOne", nearlyWeekOne.isSelected());
                mSPUtils.putBoolean("nearlyWeekThree", nearlyWeekThree.isSelected());
                mSPUtils.putBoolean("nearlyWeekFive", nearlyWeekFive.isSelected());
            }
        });
        //点击近三周
        nearlyWeekThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nearlyWeekOne.setSelected(false);
                if (!nearlyWeekThree.isSelected()) {
                    nearlyWeekThree.setSelected(true);
                } else {
                    nearlyWeekThree.setSelected(false);
                }
                nearlyWeekFive.setSelected(false);
                mSPUtils.putBoolean("nearlyWeekOne", nearlyWeekOne.isSelected());
                mSPUtils.putBoolean("nearlyWeekThree", nearlyWeekThree.isSelected());
                mSPUtils.putBoolean("nearlyWeekFive", nearlyWeekFive.isSelected());
            }
        });
        //点击近五周
        nearlyWeekFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nearlyWeekOne.setSelected(false);
                nearlyWeekThree.setSelected(false);
                if (!nearlyWeekFive.isSelected()) {
                    nearlyWeekFive.setSelected(true);
                } else {
                    nearlyWeekFive.setSelected(false);
                }
                mSPUtils.putBoolean("nearlyWeekOne", nearlyWeekOne.isSelected());
                mSPUtils.putBoolean("nearlyWeekThree", nearlyWeekThree.isSelected());
                mSPUtils.putBoolean("nearlyWeekFive", nearlyWeekFive.isSelected());
            }
        });

        //确定时，选中的状态的字符串
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogWeek.isShowing()) {
                    dialogWeek.dismiss();
                }
                // remark takes the selected option's shown text, trimmed, and is empty when
                // nothing is selected; it becomes the range filter for every later plan request.
                if (nearlyWeekOne.isSelected()) {//近一周选中，请求对应数据此
                    remark = nearlyWeekOne.getText().toString().trim();
                } else if (nearlyWeekThree.isSelected()) {//近三周选中，请求对应数据此
                    remark = nearlyWeekThree.getText().toString().trim();
                } else if (nearlyWeekFive.isSelected()) {//近五周选中，请求对应数据此
                    remark = nearlyWeekFive.getText().toString().trim();
                } else {
                    remark = "";
                }
                if (isLoadMore) {
                    isLoadMore = false;//加载更多标志置false
                    currentPage = 1;
                }

                mPresenter.getSelectWorkWeek2(selectUid, mUid, remark, mPid, currentPage, true);//周计划数据
            }
        });

    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        stateLayout.showContentView();
        closeSwipeRefreshLayout();
    }

    @Override
    public void showEmpty() {
        // Each error or empty state also sets up the retry handler and stops the pull-down
        // spinner.
        stateLayout.showEmptyView();
        setStateLayoutRefresh(true);
        closeSwipeRefreshLayout();
    }

    @Override
    public void showError() {
        stateLayout.showErrorView();
        setStateLayoutRefresh(true);
        closeSwipeRefreshLayout();
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
        setStateLayoutRefresh(true);
        closeSwipeRefreshLayout();
    }

    /**
     * 刷新器
     */
    private void setStateLayoutRefresh(final boolean isRefresh) {
        // Retry resends the current filters and page, with the isRefresh value captured when the
        // handler was set.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getSelectWorkWeek2(selectUid, mUid, remark, mPid, currentPage, isRefresh);//周计划数据
            }

            @Override
            public void loginClick() {
            }
        });
    }

    /**
     * 关闭下拉刷新控件
     */
    private void closeSwipeRefreshLayout() {
        // Only turns the spinner off when it is running, so a result that did not come from
        // pull-down leaves it alone.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        // Resetting isLoadMore makes the result replace the list from page 1.
        isLoadMore = false;//加载更多标志置false
        currentPage = 1;
        mPresenter.getSelectWorkWeek2(selectUid, mUid, remark, mPid, currentPage, false);//周计划数据
    }

    /**
     * 上拉加载更多
     */
    @Override
    protected void pullUpLoadMore() {
        super.pullUpLoadMore();
        // Does nothing on the last page; otherwise it advances the page and marks the result to be
        // appended.
        if (currentPage < pageCount) {
            currentPage++;
            isLoadMore = true;
            mPresenter.getSelectWorkWeek2(selectUid, mUid, remark, mPid, currentPage, false);//周计划数据
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the selection flags and removes the saved range choices, so the next dialog opens
        // with no range selected.
        isOne = false;
        isMatch = false;
        isAdd = false;
        if (mSPUtils.contains("nearlyWeekOne")) {
            mSPUtils.remove("nearlyWeekOne");
        }
        if (mSPUtils.contains("nearlyWeekThree")) {
            mSPUtils.remove("nearlyWeekThree");
        }
        if (mSPUtils.contains("nearlyWeekFive")) {
            mSPUtils.remove("nearlyWeekFive");
        }
        // Cancels, by name, the four requests this fragment issues, before it stops listening for
        // events.
        RxApiManager.get().cancel("getProjectNameList");
        RxApiManager.get().cancel("getSelectUser");
        RxApiManager.get().cancel("getSelectWeekWrite");
        RxApiManager.get().cancel("getSelectWorkWeek2");
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent messageEvent) {
        // Reloads with the current filters; the page goes back to 1 only if load-more had moved
        // it.
        if (messageEvent.getTag().equals("refresh_week")) {
            if (isLoadMore) {
                isLoadMore = false;//加载更多标志置false
                currentPage = 1;
            }
            mPresenter.getSelectWorkWeek2(selectUid, mUid, remark, mPid, currentPage, false);//周计划数据
        }
    }
}
