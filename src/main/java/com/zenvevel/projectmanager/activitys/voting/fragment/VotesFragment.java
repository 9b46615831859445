/*
 * Shows a paged, pull-to-refresh list of votes filtered by project and date range, and lets a long
 * press delete a vote. Loading starts in initView by fetching project names; when they arrive, the
 * first entry is selected and the list refreshes, which requests page 1 through the presenter. The
 * presenter answers through the view callbacks, which fill or empty the list. The shared page,
 * pageCount, prjId and date fields decide every request, so any picker, calendar result or event
 * changes them and then refreshes. A long press stores the vote's id and row so the later confirm
 * and delete callbacks know what to remove.
 */
package com.zenvevel.projectmanager.activitys.voting.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.voting.VotingDetailAty;
import com.zenvevel.projectmanager.activitys.voting.adapter.VotingAdapter;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingEntity;
import com.zenvevel.projectmanager.activitys.voting.presenter.VotesPresenter;
import com.zenvevel.projectmanager.activitys.voting.view.VotingFragmentView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VotesFragment extends LazyLoadFragment<VotingFragmentView, VotesPresenter> implements VotingFragmentView, BaseQuickAdapter.OnItemClickListener, SRecyclerView.OnRefreshCallBack, SRecyclerView.OnLoadMoreCallBack, BaseQuickAdapter.OnItemLongClickListener {

    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.list_view)
    SRecyclerView listView;

    /**
     * Page size sent with every list request.
     */
    private static final int pageNum = 10;
    private int type;
    private Dialog loadingDialog;
    private VotingAdapter adapter;

    private List<ProjectEntity.SubList> prjName = new ArrayList<>();
    private List<String> prjList = new ArrayList<>();
    /**
     * Index of the picker row last chosen; it indexes prjList and prjName alike.
     */
    private int curPosition = 0;

    /**
     * pageCount comes from the last list response and caps onLoadMore.
     */
    private int page = 1, pageCount;
    private int prjId, vid = 0;
    /**
     * Row index saved at long press so deleteSuccess can remove that row.
     */
    private int itemPosition;
    /**
     * Request dates in yyyy-MM-dd; initView defaults them to the last 30 days.
     */
    private String sTime = "", eTime = "";
    private SimpleDateFormat simpleDateFormat;

    public static VotesFragment newInstance(int type, boolean showStatus) {
        VotesFragment fragment = new VotesFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("showStatus", showStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voting;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        type = arguments.getInt("type", 0);
        boolean showStatus = arguments.getBoolean("showStatus", false);

        adapter = new VotingAdapter(new ArrayList<VotingEntity>(), showStatus);
        adapter.setOnItemLongClickListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()))
                .setAdapter(adapter)
                .setOnRefreshCallBack(this)
                .setOnLoadMoreCallBack(this)
                .setOnItemClickListener(this)
                .load(false);

        loadingDialog = CommDialogUtil.showLoadingDialog(getActivity(), "加载中...");

        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        eTime = DateTimeUtils.getCurDate("yyyy-MM-dd");
        sTime = DateTimeUtils.getOldDate(-30, "yyyy-MM-dd");
        tvTime.setText(DateTimeUtils.getOldDate(-30, "yyyy.MM.dd") + " - " + DateTimeUtils.getCurDate("yyyy.MM.dd"));

        // Passing false means the names are only loaded and the list refreshed, with no picker
        // opened.
        mPresenter.getPrjNameList(mUid, false);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected VotesPresenter initPresenter() {
        return new VotesPresenter();
    }

    @OnClick({R.id.layout_select_project, R.id.btn_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_select_project:
                // If names have not been loaded yet, fetch them with true so the picker opens once
                // they arrive.
                if (prjList.isEmpty()) {
                    mPresenter.getPrjNameList(mUid, true);
                } else {
                    showPrjDialog();
                }
                break;
            case R.id.btn_calendar:
                // Request code 1001 is matched in onActivityResult to read the chosen range.
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 1001);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VotingEntity entity = (VotingEntity) adapter.getItem(position);
        if (entity != null) {
            startActivity(VotingDetailAty.newIntent(getActivity(), entity.getState(), entity.getVid(), entity.getMode()));
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        VotingEntity votingEntity = (VotingEntity) adapter.getItem(position);
        if (votingEntity != null) {
            vid = votingEntity.getVid();
            itemPosition = position;
            confirmDialog(false, "", "确定删除该投票吗？");
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and empties the rows before requesting, so the reply replaces rather
        // than appends.
        page = 1;
        listView.getAdapter().getData().clear();
        listView.getAdapter().notifyDataSetChanged();
        getVotingData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the check: with pageCount 3 and page 3, it becomes 4, which
        // exceeds 3, so no request is sent and the footer shows no more.
        page++;
        if (page > pageCount) {
            listView.setNoMore();
        } else {
            getVotingData();
        }
    }

    private void getVotingData() {
        // mUid is a numeric string here; parseInt turns it into the id the request needs.
        mPresenter.getVotingList(Integer.parseInt(mUid), type, prjId, sTime, eTime, page, pageNum);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            tvTime.setText(data.getStringExtra("range_date"));
            // The label text is shown as returned, while the two dates are reformatted to
            // yyyy-MM-dd for the request.
            Date sDate = (Date) data.getSerializableExtra("range_start_date");
            Date eDate = (Date) data.getSerializableExtra("range_end_date");
            sTime = simpleDateFormat.format(sDate);
            eTime = simpleDateFormat.format(eDate);

            listView.forceRefresh();
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showEmpty() {
        listView.notifyData(null);
    }

    @Override
    public void setListData(ExtList<VotingEntity> extList) {
        // Saved so onLoadMore knows when to stop.
        pageCount = extList.getTotalPage();
        listView.notifyData(extList.getList());
    }

    @Override
    public void setPrjName(ProjectEntity entity, boolean isShow) {
        // Prepends an entry with id "0", selects it, and rebuilds the two parallel lists, so
        // picker position pos maps to prjName.get(pos). For example, two projects with ids 5 and 7
        // give three rows, with prjId set to 0. An empty reply only shows a toast and changes no
        // state.
        if (!entity.getList().isEmpty()) {
            ProjectEntity.SubList subList = new ProjectEntity.SubList();
            subList.setName("全部项目");
            subList.setId("0");
            entity.getList().add(0, subList);
            prjName.clear();
            prjList.clear();
            prjName.addAll(entity.getList());
            prjId = Integer.parseInt(entity.getList().get(0).getId());
            tvName.setText(entity.getList().get(0).getName());
            for (int i = 0; i < entity.getList().size(); i++) {
                prjList.add(entity.getList().get(i).getName());
            }
            if (isShow) {
                showPrjDialog();
            } else {
                listView.forceRefresh();
            }
        } else {
            ToastUtils.showShortToast("暂无项目数据");
        }
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showShortToast("已成功删除");
        // With one row left, the list is refreshed from the server rather than shrunk to nothing;
        // otherwise only the stored row is removed and animated out.
        if (listView.getAdapter().getData().size() == 1) {
            listView.forceRefresh();
        } else {
            listView.getAdapter().getData().remove(itemPosition);
            listView.getAdapter().notifyItemRemoved(itemPosition);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showError() {
        // page > 1 means a load-more failed, so the shown rows are kept, the page steps back and
        // the footer is marked failed. A first-page failure shows the empty state.
        if (page > 1) {
            page--;
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
    }

    @Override
    public void showNoNet() {
        // Same handling as showError: a failed load-more steps the page back and marks the footer
        // failed, while a first-page failure shows the empty state.
        if (page > 1) {
            page--;
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
    }

    private void showPrjDialog() {
        // The picker opens at the last chosen row and writes the choice into tvName; the selected
        // index gives the project id, and the list then refreshes.
        DataPickerUtils.showDataDialog(getActivity(), tvName, prjList, curPosition, new DataPickerUtils.DataSelectedListener() {
            @Override
            public void onDataSelected(int pos) {
                curPosition = pos;
                prjId = Integer.parseInt(prjName.get(pos).getId());
                listView.forceRefresh();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        // Only fragments built with type 1 react, and only to the "refreshMyVote" tag carrying
        // true.
        if (type == 1 && event.getTag().equals("refreshMyVote")) {
            if ((boolean) event.getObject()) {
                listView.forceRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the EventBus registration in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void dialogSure() {
        // Runs when the long-press dialog is confirmed, deleting the vote whose id was stored
        // then.
        super.dialogSure();
        mPresenter.deleteVoting(mUidInt, vid);
    }
}
