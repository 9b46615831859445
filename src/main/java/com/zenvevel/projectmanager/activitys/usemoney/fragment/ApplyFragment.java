/*
 * Shows a paged, filterable list of money-use applications for the list type given at creation,
 * and lets the user open, filter or delete entries. The project, application type, pay type and
 * date range filters are fields that getData sends to the presenter with the current page. Every
 * filter change calls forceRefresh on the list, and onRefresh restarts paging at page 1. The
 * presenter answers through the view callbacks: updateData stores the total page count, showError
 * and showNoNet undo a failed page, and delSuc removes the deleted row. String events on the
 * default EventBus also trigger a refresh.
 */
package com.zenvevel.projectmanager.activitys.usemoney.fragment;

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
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.usemoney.UseMoneyDetailActivity;
import com.zenvevel.projectmanager.activitys.usemoney.adapter.ApplyAdapter;
import com.zenvevel.projectmanager.activitys.usemoney.entity.ApplyEntity;
import com.zenvevel.projectmanager.activitys.usemoney.presenter.ApplyPresenter;
import com.zenvevel.projectmanager.activitys.usemoney.view.ApplyView;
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
 * Description:申请用款列表
 *
 */
public class ApplyFragment extends BaseFragment<ApplyView,ApplyPresenter>implements ApplyView,
        SRecyclerView.OnRefreshCallBack,
        SRecyclerView.OnLoadMoreCallBack,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener{

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply;
    }

    /**
     * Bundle key for the list type read into mType; mType controls long-press deletion and is sent
     * to the presenter and the detail screen.
     */
    private static final String ARG_PARAM1 = "type";
    int mType;
    /**
     * Gives the label and the query the same day-only yyyy-MM-dd form.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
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
     * Query filters; null means no filter and is passed on as it is. type and payType are always
     * set together by the state picker.
     */
    String projectId;
    String type;//申请类型
    String startTime;
    String endTime;
    String payType;//付款方式

    List<ProjectEntity.SubList> projects;
    List<String> projectStrs;

    /**
     * Id and adapter position of the row chosen by a long press, kept so the confirm callback can
     * send both to the presenter.
     */
    int delId;
    int delPosition;

    /**
     * The list type goes into the arguments, so it is kept when the fragment is re-created;
     * onCreate reads it back and defaults to 0.
     */
    public static ApplyFragment newInstance(int type) {
        ApplyFragment fragment = new ApplyFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_PARAM1, 0);
        }
        // Registered here and unregistered in onDestroy, which pairs the subscription with the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        ivExpand.setSelected(false);

        //暂默认获取一个月的数据
        Calendar calendar = Calendar.getInstance();
        // The default range ends today and starts one calendar month earlier. If today is the 31st
        // and the month before is shorter, Calendar moves the start to that month's last day.
        endTime = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(startTime + " 至 " + endTime);

        // The adapter starts with no data, and rows arrive later through updateData. All callbacks
        // are attached before load(true).
        listView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(new ApplyAdapter(null))
                .setOnRefreshCallBack(this)
                .setOnLoadMoreCallBack(this)
                .setOnItemClickListener(this)
                .setOnItemLongClickListener(this)
                .load(true);
    }

    @Override
    protected ApplyPresenter initPresenter() {
        return new ApplyPresenter();
    }

    @OnClick({R.id.iv_expand, R.id.tv_date, R.id.tv_project, R.id.tv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand://展开全部按钮
                // The icon's selected state is set from the visibility before the toggle, so it
                // matches the state the panel is moving to: a visible panel is collapsing, so the
                // icon is unselected.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }
                HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();
                break;
            case R.id.tv_date://时间选择
                // onActivityResult matches request code 2001 to read the chosen range.
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
            case R.id.tv_project://项目选择
                // Projects are fetched only on the first tap, and updateProjects then opens the
                // picker itself. Later taps reuse the cached names and the projects list.
                if (projectStrs == null || projectStrs.isEmpty()) {
                    mPresenter.getProgects(mUid);
                } else {
                    DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, projectStrs, index -> {
                        // Index 0 is the inserted "全部项目" entry with id "0", so choosing it filters
                        // by project id "0" rather than clearing projectId to null.
                        projectId = projects.get(index).getId();
                        listView.forceRefresh();
                    });
                }
                break;
            case R.id.tv_state://申请类型选择
                DataPickerUtils.showDataDialog(getActivity(), tvState, arrow2,
                        Arrays.asList(getResources().getStringArray(R.array.apply_type_use_money)),
                        index -> {
                            // Maps the picker index to the type and payType codes. Index 0 clears
                            // both; indices 1, 2 and 3 give type "0", "1" and "3"; indices 4 and 5
                            // both give type "2", with payType "0" or "1". An index above 5 keeps
                            // the previous filter but still refreshes.
                            switch (index) {
                                case 0:
                                    type = null;
                                    payType = null;
                                    break;
                                case 1:
                                    type = "0";
                                    payType = null;
                                    break;
                                case 2:
                                    type = "1";
                                    payType = null;
                                    break;
                                case 3:
                                    type = "3";
                                    payType = null;
                                    break;
                                case 4:
                                    type = "2";
                                    payType = "0";
                                    break;
                                case 5:
                                    type = "2";
                                    payType = "1";
                                    break;
                                default:
                                    break;
                            }
                            listView.forceRefresh();
                        });
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled range picker leaves the previous range and the list as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    // SimpleDateFormat.format(Object) accepts only Date or Number values, so the
                    // range extras must be one of those.
                    startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
                    endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
                    tvDate.setText(startTime + " 至 " + endTime);
                    listView.forceRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void updateProjects(ProjectEntity entity) {
        // Inserts a "全部项目" entry at index 0 of the list returned by the entity, so each picker
        // index maps to the project at the same position.
        projects = entity.getList();
        ProjectEntity.SubList subList = new ProjectEntity.SubList();
        subList.setName("全部项目");
        subList.setId("0");
        projects.add(0, subList);
        // getProjectStrs builds the names from projects only when projectStrs is null; a non-null
        // list, even an empty one, is returned unchanged.
        projectStrs = getProjectStrs();
        DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, projectStrs, index -> {
            projectId = entity.getList().get(index).getId();
            listView.forceRefresh();
        });
    }

    /**
     * page is the page requested most recently, and pageCount is the total from the last response,
     * which limits onLoadMore.
     */
    int page = 1;
    int pageCount = 1;

    @Override
    public void updateData(ExtList<ApplyEntity> entity) {
        // Only the total page count is read from the response; onLoadMore has already advanced
        // page before the request.
        pageCount = entity.getTotalPage();
        listView.notifyData(entity.getList());
    }

    AlertDialog dialog;

    @Override
    public void showLoading() {
        // The dialog is created on first use and shown again later. hideLoading calls dismiss on
        // it, so showLoading must have run first.
        if(dialog==null){
            dialog = CommDialogUtil.showLoadingDialog(getActivity(), "正在提交");
        }else {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dialog.dismiss();
    }

    @Override
    public void delSuc(int position) {
        // Removes the row from the adapter data and notifies only that position, so no reload is
        // needed. The position is the one saved at long press.
        listView.getAdapter().getData().remove(position);
        listView.getAdapter().notifyItemRemoved(position);
    }

    private List<String> getProjectStrs() {
        if (projectStrs != null) {
            return projectStrs;
        }
        List<String> list = new ArrayList<>();
        for (ProjectEntity.SubList projectBean : projects) {
            list.add(projectBean.getName());
        }
        return list;
    }

    @Override
    public void onLoadMore() {
        // page goes up before the check. With pageCount 3, the calls for pages 2 and 3 fetch data,
        // and the next call reaches page 4, so it only marks the list as having no more.
        page++;
        if (page > pageCount) listView.setNoMore();
        else getData();
    }

    @Override
    public void onRefresh() {
        // Starts paging again from page 1 with the current filters.
        page = 1;
        getData();
    }

    private void getData() {
        // Every filter goes out as it is, nulls included, together with the list type and the
        // current page.
        mPresenter.getData(mUid, projectId, type, payType, mType, startTime, endTime, page);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen receives the record id under "id" and the list type under "mType".
        ApplyEntity entity = (ApplyEntity) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), UseMoneyDetailActivity.class);
        intent.putExtra("id", entity.getId());
        intent.putExtra("mType",mType);
        startActivity(intent);
    }

    @Override
    public void showError() {
        // If a later page fails, page steps back so the next load-more asks for the same page
        // again. If the first page fails, null is passed to notifyData.
        if (page > 1) {
            page--;
            listView.loadFail();
        }
        else listView.notifyData(null);
    }

    @Override
    public void showNoNet() {
        if (page > 1) {
            page--;
            listView.loadFail();
        }
        else listView.notifyData(null);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // For list type 1 this returns false, so the press is not consumed. Every other type
        // returns true, whether or not deletion is allowed.
        if (mType == 1) return false;   //该类型下不可删除
        ApplyEntity entity = (ApplyEntity) adapter.getData().get(position);
        delPosition = position;
        delId = entity.getId();
        if (mType == 0) {    //审批未完成时可删除
            // In list type 0, only entries in state 0 or 1 can be deleted. In any other type, the
            // user permission at index 0 decides.
            if (entity.getState() == 0 || entity.getState() == 1) {
                delItem();
            }else{
                ToastSelfUtils.showToastMeassge("已审批完成！不能删除");
            }
        } else {//有删除权限才可删除
            if (StringSelfUtils.getUserAuth(0)) {
                delItem();
            } else {
                ToastSelfUtils.showToastMeassge("无删除权限");
            }
        }

        return true;
    }

    private void delItem() {
        // The presenter is asked to delete only after the user confirms. delId and delPosition are
        // read at that moment, so a newer long press would have replaced them.
        confirmDialog(false, "", "是否删除？", new OnClickRightCallBack() {
            @Override
            public void onClickRight() {
                mPresenter.del(mUid, delId, delPosition);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String event) {
        //收到用款提交或审批的事件后，刷新列表
        if ("useMoneyAdd".equals(event)
                || event.equals("approveUseMoney")) {
            // Only the submit and approval event strings reload the list; any other string posted
            // on the bus is ignored.
            listView.forceRefresh();
        }
    }


}
