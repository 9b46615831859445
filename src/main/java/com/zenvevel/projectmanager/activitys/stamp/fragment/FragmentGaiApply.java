/*
 * Shows a paged list of stamp approval requests that can be filtered by project, approval state
 * and date range. A project picker, a state picker and a date-range activity each update a filter
 * field, then call listView.forceRefresh. Through onRefresh and onLoadMore this becomes a
 * presenter request using mPid, state, stype, startTime, endTime and currentPage. Presenter
 * callbacks fill the list, store totalPage, remove deleted rows or undo a failed page advance.
 * EventBus strings from this screen and others also trigger a refresh. The subscription runs from
 * onCreate to onDestroy, where the three tagged network requests are cancelled as well.
 */
package com.zenvevel.projectmanager.activitys.stamp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zenvevel.projectmanager.activitys.stamp.StampApplyDetailsActivity;
import com.zenvevel.projectmanager.activitys.stamp.adapter.FragmentStampAdapter;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampApplyEntity;
import com.zenvevel.projectmanager.activitys.stamp.presenter.FragmentStampPresenter;
import com.zenvevel.projectmanager.activitys.stamp.view.FragmentStampView;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//印章审批公用的一个fragment
public class FragmentGaiApply extends BaseFragment<FragmentStampView, FragmentStampPresenter> implements FragmentStampView, SRecyclerView.OnRefreshCallBack, SRecyclerView.OnLoadMoreCallBack, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Bundle key under which newInstance stores stype and onCreate reads it back.
     */
    private static final String ARG_PARAM = "stype";
    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_state)
    TextView tvState;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.layout_top)
    LinearLayout layoutTop;
    @InjectView(R.id.iv_expand)
    ImageView ivExpand;
    @InjectView(R.id.list_view)
    SRecyclerView listView;

    /**
     * totalPage comes from the last list response. onLoadMore compares it with currentPage to
     * decide whether to ask for another page of pageNum rows.
     */
    private int totalPage = 1;
    private int currentPage = 1;
    private int pageNum = 10;
    private String startTime;
    private String endTime;
    /**
     * Formats both startTime and endTime as yyyy-MM-dd for the list request and for the date
     * label.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Picker position p maps to request state p - 1. Entry 0 therefore sends -1, the same value
     * state holds before any choice.
     */
    private List<String> listState = Arrays.asList("全部状态", "待审批", "审批中", "审批通过", "审批拒绝");


    /**
     * Sent with every list request. It also decides long-click deletion: 1 disables it, 0 allows
     * it only for states 0 and 1, and any other value needs user permission.
     */
    private int stype = 0;//分工区，分项目
    private int state = -1;

    private int currentStatePosition = -1;
    /**
     * Holds two parallel raw lists under "listPid" and "listPname", where index i of one matches
     * index i of the other. It stays empty until setProjectNameData runs.
     */
    private HashMap<String, List> mapProjectName = new HashMap<>();
    private int currentPnamePosition = -1;
    /**
     * -1 pairs with the "全部项目" entry at index 0 of listPid.
     */
    private int mPid = -1;

    /**
     * Set when a project tap arrives before names are loaded, so that setProjectNameData opens the
     * picker once the data arrives and then clears the flag.
     */
    private boolean isHasPName = false;

    public static FragmentGaiApply newInstance(int stype) {
        FragmentGaiApply fragment = new FragmentGaiApply();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, stype);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments stype stays 0.
        if (getArguments() != null) {
            stype = getArguments().getInt(ARG_PARAM, 0);
        }
        // Registered here and unregistered in onDestroy, so OnMessageEvent runs for the whole life
        // of the fragment, even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        tvProject.setText("全部项目");

        //默认查询最近一个月
        Calendar c = Calendar.getInstance();
        // endTime is today and startTime is one month earlier. Calendar clamps the day, so a 31st
        // moves to the last day of a shorter previous month.
        endTime = simpleDateFormat.format(c.getTime());
        c.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(c.getTime());

        tvDate.setText(startTime + " 至 " + endTime);


        // The adapter starts with null data. load(true) starts the first fetch, which goes through
        // onRefresh with the default filters set just above.
        listView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(new FragmentStampAdapter(null, stype))
                .setOnRefreshCallBack(this)
                .setOnLoadMoreCallBack(this)
                .setOnItemClickListener(this)
                .setOnItemLongClickListener(this)
                .load(true);

        // Loads project names in advance, without opening the picker.
        mPresenter.getProjectName(mUid, false);

    }

    @Override
    protected FragmentStampPresenter initPresenter() {
        return new FragmentStampPresenter();
    }

    @OnClick({R.id.tv_project, R.id.tv_state, R.id.tv_date, R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                // An empty map means names are not loaded yet. The request is sent with true and
                // isHasPName is set, so the picker opens when setProjectNameData receives the
                // data.
                if (mapProjectName.size() == 0) {
                    mPresenter.getProjectName(mUid, true);
                    isHasPName = true;
                } else {
                    DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, mapProjectName.get("listPname"), currentPnamePosition, new DataPickerUtils.DataSelectedListener() {
                        @Override
                        public void onDataSelected(int position) {
                            currentPnamePosition = position;
                            // The chosen position indexes listPid directly. Position 0 gives -1,
                            // the value for all projects.
                            mPid = (Integer) mapProjectName.get("listPid").get(position);
                            listView.forceRefresh();
                        }
                    });
                }
                break;
            case R.id.tv_state:
                DataPickerUtils.showDataDialog(getActivity(), tvState, arrow2, listState, currentStatePosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        currentStatePosition = position;
                        // For example, choosing "审批中" at position 2 sets state to 1.
                        state = position - 1;
                        listView.forceRefresh();
                    }
                });
                break;
            case R.id.tv_date:
                // Request code 2001 is the one onActivityResult checks for the chosen range.
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
            case R.id.iv_expand:
                // The selected state of ivExpand is set from the visibility of layoutTop before
                // toggle runs, so it shows what the panel is about to become.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }
                // With no break this case falls through into default, which only breaks.
                HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();
            default:
                break;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the old range and list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2001) {
                // SimpleDateFormat.format accepts a Date or a Number. Any other extra, including a
                // missing one, throws IllegalArgumentException.
                startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
                endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
                tvDate.setText(startTime + " 至 " + endTime);
                listView.forceRefresh();
            }
        }
    }


    //项目名称的数据
    @Override
    public void setProjectNameData(ProjectEntity projectEntity) {
        // Rebuilt from scratch on every response, so a repeated load does not duplicate entries.
        mapProjectName.clear();

        List<Integer> listPid = new ArrayList<>();
        List<String> listPname = new ArrayList<>();

        // A leading "all projects" entry with id -1 keeps picker positions aligned with ids. For
        // example, server projects with ids "7" and "9" give listPid [-1, 7, 9], so position 2
        // selects 9. With no projects, only this entry remains.
        listPid.add(-1);
        listPname.add("全部项目");

        for (int i = 0; i < projectEntity.getList().size(); i++) {
            // Project ids arrive as strings. A non-numeric id throws NumberFormatException and
            // stops the build before the map is filled.
            listPid.add(Integer.parseInt(projectEntity.getList().get(i).getId()));
            listPname.add(projectEntity.getList().get(i).getName());
        }

        mapProjectName.put("listPid", listPid);
        mapProjectName.put("listPname", listPname);

        if (isHasPName) {
            isHasPName = false;
            DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, mapProjectName.get("listPname"), currentPnamePosition, new DataPickerUtils.DataSelectedListener() {
                @Override
                public void onDataSelected(int position) {
                    currentPnamePosition = position;
                    mPid = (Integer) mapProjectName.get("listPid").get(position);
                    listView.forceRefresh();
                }
            });
        }
    }

    //印章审批申请列表数据
    @Override
    public void setStampApplyData(StampApplyEntity stampApplyEntity) {
        // Stored before notifying, so the next onLoadMore compares against the new page count.
        totalPage = stampApplyEntity.getTotalPage();
        listView.notifyData(stampApplyEntity.getList());
    }

    @Override
    public void setDelStampApprovalData(int position) {
        ToastSelfUtils.showToastMeassge("删除成功");
        // The position is the one captured at the long click. The row is removed from the adapter
        // data before notifyItemRemoved so the two stay consistent.
        listView.getAdapter().getData().remove(position);
        listView.getAdapter().notifyItemRemoved(position);
        // This fragment also receives "delStamp" in OnMessageEvent, so each successful delete ends
        // in a forceRefresh of this list.
        EventBus.getDefault().post("delStamp");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item id and stype are passed to the details screen, which makes this fragment
        // reusable for both list types.
        startActivity(StampApplyDetailsActivity.newIntent(getActivity(), ((StampApplyEntity.ListBean) (adapter.getData().get(position))).getId(), stype));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        if (stype == 1) {//文件不能删除
            // Returning false leaves the long click unconsumed.
            return false;
        }
        final StampApplyEntity.ListBean listBean = (StampApplyEntity.ListBean) (adapter.getData().get(position));
        if (stype == 0) {//分工区
            // Only states 0 and 1 can be deleted; any other state shows a message instead.
            if (listBean.getState() == 0 || listBean.getState() == 1) {
                confirmDialog(false, "", "是否删除？", new OnClickRightCallBack() {
                    @Override
                    public void onClickRight() {
                        mPresenter.getDelStampApproval(mUid, listBean.getId(), position);
                    }
                });
            } else {
                ToastSelfUtils.showToastMeassge("已审批完成！不能删除");
            }
        } else {//分项目
            // getUserAuth(0) must be true, or the delete is refused with a message.
            if (!StringSelfUtils.getUserAuth(0)) {
                ToastSelfUtils.showToastMeassge("无删除权限");
            } else {
                confirmDialog(false, "", "是否删除？", new OnClickRightCallBack() {
                    @Override
                    public void onClickRight() {
                        mPresenter.getDelStampApproval(mUid, listBean.getId(), position);
                    }
                });
            }
        }
        // Every path except stype 1 consumes the long click.
        return true;
    }

    @Override
    public void onLoadMore() {
        // The page counter is advanced first. Past totalPage, setNoMore is called and no request
        // is sent. If a request fails, showError moves the counter back.
        ++currentPage;
        if (currentPage > totalPage) {
            listView.setNoMore();
        } else {
            mPresenter.getStampApprovalList(mUid, mPid, state, stype, startTime, endTime, currentPage, pageNum);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 with the current filter fields.
        currentPage = 1;
        mPresenter.getStampApprovalList(mUid, mPid, state, stype, startTime, endTime, currentPage, pageNum);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stamp_apply1;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError() {
        // After a failed later page, currentPage is stepped back so the next load-more asks for
        // the same page again. A failure on page 1 passes null to notifyData.
        if (currentPage > 1) {
            listView.loadFail();
            --currentPage;
        } else {
            listView.notifyData(null);
        }
    }

    @Override
    public void showNoNet() {
        // Handled the same way as showError, with the same page rollback.
        if (currentPage > 1) {
            listView.loadFail();
            --currentPage;
        } else {
            listView.notifyData(null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(String event) {
        // Only these three strings trigger a refresh; any other String event is ignored.
        if (event.equals("addStamp") || event.equals("approveStamp") || event.equals("delStamp")) {
            listView.forceRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister pairs with the register in onCreate. The three cancel tags match the
        // presenter calls made by this fragment.
        EventBus.getDefault().unregister(this);
        RxApiManager.get().cancel("getProjectNameList");
        RxApiManager.get().cancel("getStampApprovalList");
        RxApiManager.get().cancel("getDelStampApproval");
    }
}
