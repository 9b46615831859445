/*
 * Shows the user's own purchase applications as a paged, pull-to-refresh list, filtered by
 * project, state and date range. The presenter does the fetching and answers through the ApplyView
 * callbacks: updateList, setPrjName, delSuccess and the error and loading hooks. The filters
 * (objectId, state, startTime, endTime) and the paging counters (page, pageCount) are fields read
 * by getData, so every filter choice stores its new value and then forces the list to refresh.
 * Tapping a row opens its detail screen; a long press offers deletion for rows in state 0 or 1. An
 * EventBus subscription, opened in initView and closed in onDestroy, refreshes the list on
 * request.
 */
package com.zenvevel.projectmanager.activitys.purchase.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.purchase.DetailActivity;
import com.zenvevel.projectmanager.activitys.purchase.adapter.PurchaseAdapter;
import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseEntity;
import com.zenvevel.projectmanager.activitys.purchase.presenter.ApplyPresenter;
import com.zenvevel.projectmanager.activitys.purchase.view.ApplyView;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;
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

public class ApplyFragment extends BaseFragment<ApplyView, ApplyPresenter> implements ApplyView,
        SRecyclerView.OnRefreshCallBack, SRecyclerView.OnLoadMoreCallBack, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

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
     * Project entries with an added "all projects" entry at index 0; prjNameList is built from it
     * in the same order, so a picker position indexes both lists.
     */
    private List<ProjectEntity.SubList> prjList;
    private List<String> prjNameList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Must stay paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        ivExpand.setSelected(false);

        // The default range runs from one month before today up to today; Calendar clamps the day,
        // so the 31st goes back to the last day of the previous month.
        Calendar calendar = Calendar.getInstance();
        endTime = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(startTime + " 至 " + endTime);

        listView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(new PurchaseAdapter(new ArrayList() ,0))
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

    @OnClick({R.id.iv_expand, R.id.tv_project, R.id.tv_date, R.id.tv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
                // The icon is set to the state after the toggle: a visible panel is about to hide,
                // so the icon is deselected.
                if (layoutTop.getVisibility() == View.VISIBLE)
                    ivExpand.setSelected(false);
                else
                    ivExpand.setSelected(true);
                HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();
                break;
            case R.id.tv_project:
                // Project names are fetched only on first use; the presenter's answer lands in
                // setPrjName, which opens the dialog, and later taps reuse the cached list.
                if (prjNameList == null || prjNameList.isEmpty())
                    mPresenter.getPrjNameList(mUid);
                else
                    showPrjDialog();
                break;
            case R.id.tv_state:
                showStatusDialog();
                break;
            case R.id.tv_date:
                // Request code 2001 is the one onActivityResult matches to read back the chosen
                // range.
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PurchaseEntity purchaseEntity = (PurchaseEntity) adapter.getItem(position);
        if (purchaseEntity != null) {
            startActivity(DetailActivity.newIntent(getActivity(), purchaseEntity.getId(), "apply"));
        }
    }

    /**
     * Remembered from the long press so delSuccess can remove the right row once the presenter
     * confirms the deletion.
     */
    private int delId;
    private int delPosition;

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        PurchaseEntity purchaseEntity = (PurchaseEntity) adapter.getData().get(position);
        delId = purchaseEntity.getId();
        delPosition = position;
        // Only rows in state 0 or 1 may be deleted; any other state only shows a toast.
        if (purchaseEntity.getState() != 0 && purchaseEntity.getState() != 1) {
            ToastSelfUtils.showToastMeassge("已审批完成！不能删除");
        } else {
            confirmDialog(false, "", "是否删除？", new OnClickRightCallBack() {
                @Override
                public void onClickRight() {
                    mPresenter.del(mUid,delId);
                }
            });
        }
        // Returning true consumes the long press.
        return true;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check. With pageCount 3 and page 3, page becomes 4,
        // which is above 3, so the list shows no more; showError and showNoNet step it back on
        // failure.
        page++;
        if (page > pageCount)
            listView.setNoMore();
        else
            getData();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1; pageCount is replaced from each response in
        // updateList.
        page = 1;
        getData();
    }

    /**
     * The same yyyy-MM-dd text is shown in tvDate and sent as the query bounds.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    String startTime;
    String endTime;
    int page =1;
    int pageCount = 1;
    /**
     * objectId 0 matches the "all projects" entry and state -1 means no state filter.
     */
    private int objectId = 0;
    private int state = -1;

    private void getData() {
        mPresenter.getMyApply(mUidInt, objectId, state, startTime, endTime, page);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    // The extras must be Date or Number values, since SimpleDateFormat.format
                    // throws IllegalArgumentException for anything else.
                    startTime = simpleDateFormat.format(intent.getSerializableExtra("range_start_date"));
                    endTime = simpleDateFormat.format(intent.getSerializableExtra("range_end_date"));
                    tvDate.setText(startTime + " 至 " + endTime);
                    listView.forceRefresh();
                    break;
            }
        }
    }

    @Override
    public void setPrjName(ProjectEntity projectEntity) {
        // The "all projects" entry is inserted into the list held by projectEntity itself,
        // shifting every project one place down.
        prjList = projectEntity.getList();
        ProjectEntity.SubList subList = new ProjectEntity.SubList();
        subList.setId("0");
        subList.setName("全部项目");
        prjList.add(0, subList);
        prjNameList = getPrjNameList();
        showPrjDialog();
    }

    @Override
    public void updateList(ExtList<PurchaseEntity> purchaseEntityExtList) {
        pageCount = purchaseEntityExtList.getPagecount();
        listView.notifyData(purchaseEntityExtList.getList());
    }

    @Override
    public void delSuccess() {
        ToastUtils.showShortToast("已成功删除");
        // When the deleted row is the only one left, the whole list is reloaded instead of being
        // emptied row by row.
        if (listView.getAdapter().getData().size() == 1) {
            listView.forceRefresh();
        } else {
            // delPosition must still point at the long-pressed row; the removal and the
            // notification use the same index so adapter and view stay in step.
            listView.getAdapter().getData().remove(delPosition);
            listView.getAdapter().notifyItemRemoved(delPosition);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void showError() {
        // On a later page a failure steps the page back and marks the load-more as failed. On the
        // first page the list is cleared.
        if (page > 1) {
            page--;
            listView.loadFail();
        } else
            listView.notifyData(null);
    }

    /**
     * Handled the same way as showError.
     */
    @Override
    public void showNoNet() {
        if (page > 1) {
            page--;
            listView.loadFail();
        } else
            listView.notifyData(null);
    }

    private AlertDialog loadingDialog;

    @Override
    public void showLoading() {
        // One dialog is created on first use and reused; hideLoading assumes showLoading ran
        // first, as loadingDialog is null until then.
        if (loadingDialog == null)
            loadingDialog = CommDialogUtil.showLoadingDialog(getContext(), "正在加载...");
        else
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    private void showPrjDialog() {
        DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, prjNameList, pos -> {
            // The picked position indexes prjList, and its id string is parsed to an int, so
            // position 0 yields 0 for all projects.
            objectId = Integer.parseInt(prjList.get(pos).getId());
            listView.forceRefresh();
        });
    }

    private void showStatusDialog() {
        String[] states = getResources().getStringArray(R.array.apply_type_material);
        DataPickerUtils.showDataDialog(getActivity(), tvState, arrow2, Arrays.asList(states), pos -> {
            // the first entry means "all states"
            if (pos == 0) {
                state = -1;
            } else {
                state = pos - 1;
            }
            listView.forceRefresh();
        });
    }

    private List<String> getPrjNameList() {
        // Returns the cached list when there is one; otherwise it builds the names fresh in
        // prjList order.
        if (prjNameList != null)
            return prjNameList;
        List<String> prjNameList = new ArrayList<>();
        for (ProjectEntity.SubList subList : prjList) {
            prjNameList.add(subList.getName());
        }
        return prjNameList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {
        // getTag must be non-null and, for this tag, the event object must be a Boolean, or the
        // cast throws.
        if (msgEvent.getTag().equals("refreshMyPurchase")) {
            boolean isRefresh = (boolean) msgEvent.getObject();
            if (isRefresh)
                listView.forceRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the subscription opened in initView, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
