/*
 * Shows a paged, filterable list of purchase entries fetched through the presenter's getMySee
 * call; a tap opens an entry's detail, and a long-press offers to delete it. Project, state and
 * date-range filters live in fields; each picker or the range screen updates one and calls
 * forceRefresh, and refresh and load-more both end in getData, which sends every filter with the
 * page. The presenter answers through the view methods: updateList stores pageCount and pushes
 * rows, delSuccess removes one row, showError and showNoNet roll back a failed page, and
 * setPrjName fills the project picker. EventBus registration in initView is undone in onDestroy.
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
import com.zenvevel.projectmanager.activitys.purchase.presenter.VisiblePresenter;
import com.zenvevel.projectmanager.activitys.purchase.view.VisibleView;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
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

public class VisibleFragment extends BaseFragment<VisibleView, VisiblePresenter> implements VisibleView,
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

    @InjectView(R.id.list_view)
    SRecyclerView listView;


    private AlertDialog loadingDialog;
    /**
     * Project entries in picker order; setPrjName puts an "all" entry with id "0" at index 0, so
     * picker positions map straight onto this list.
     */
    private List<ProjectEntity.SubList> prjList;
    private List<String> prjNameList;//所有项目名称
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String startTime, endTime;
    /**
     * The page of the latest request, counting from 1; pageCount is the total from the most recent
     * updateList.
     */
    private int page = 1;
    private int pageCount = 1;
    private int objectId = 0;//项目ID，全部的话为 0
    private int state = -1;//申请状态，-1 为全部

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; onMsgEvent only receives events while
        // registered.
        EventBus.getDefault().register(this);
        ivExpand.setSelected(false);
        //时间
        Calendar calendar = Calendar.getInstance();
        endTime = simpleDateFormat.format(calendar.getTime());
        // The default range ends today and starts one month earlier; Calendar clamps the day of
        // month when the earlier month is shorter.
        calendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(startTime + " 至 " + endTime);


        // Rows start empty and are filled by updateList; passing this for every callback routes
        // refresh, load-more, taps and long-presses here.
        listView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(new PurchaseAdapter(null, 2))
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
    protected VisiblePresenter initPresenter() {
        return new VisiblePresenter();
    }

    @OnClick({R.id.tv_project, R.id.tv_state, R.id.tv_date, R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                // Names are fetched on first tap, and setPrjName opens the picker when they
                // arrive.
                if (prjNameList == null || prjNameList.isEmpty()) {
                    mPresenter.getPrjNameList(mUid);
                } else {
                    showPrjDialog();
                }
                break;
            case R.id.tv_state:
                showStatusDialog();
                break;
            case R.id.tv_date:
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
            case R.id.iv_expand:
                // Visibility is read before toggle runs, so ivExpand becomes selected only when
                // layoutTop was not visible at tap time.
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
        // A cancelled pick leaves the previous range and list untouched; 2001 matches the code
        // used in onViewClicked.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2001://选择日期区间
                    // DateFormat.format(Object) accepts only a Date or a Number, so the range
                    // screen must put one of those under each key.
                    startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
                    endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
                    tvDate.setText(startTime + " 至 " + endTime);
                    listView.forceRefresh();
                    break;
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with pageCount 3 after page 3 loaded, page becomes 4, which exceeds 3, so
        // setNoMore is called and nothing is fetched.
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
        // Reads the filter fields at call time, so a filter change must be stored before
        // forceRefresh.
        mPresenter.getMySee(mUidInt, objectId, state, startTime, endTime, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PurchaseEntity purchaseEntity = (PurchaseEntity) adapter.getItem(position);
        if (purchaseEntity != null) {
            // Opens the detail screen with the row's id and the "visible" mode string; a null row
            // does nothing.
            startActivity(DetailActivity.newIntent(getActivity(), purchaseEntity.getId(), "visible"));
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the adapter's data list directly, so position must be within it.
        PurchaseEntity purchaseEntity = (PurchaseEntity) adapter.getData().get(position);
        // Position and id are kept in fields because the confirm callback runs later, after this
        // method has returned.
        delPosition = position;
        delId = purchaseEntity.getId();
        // A delete is offered only when getUserAuth(0) returns true; otherwise a toast is shown
        // and nothing is sent.
        if (StringSelfUtils.getUserAuth(0)) {
            confirmDialog(false, "", "是否删除？", new OnClickRightCallBack() {
                @Override
                public void onClickRight() {
                    // The position travels with the request so the presenter can hand it back to
                    // delSuccess.
                    mPresenter.del(mUid,delId,delPosition);
                }
            });
        } else {
            ToastSelfUtils.showToastMeassge("无删除权限");
        }
        // Returns true, so the long-press is marked consumed.
        return true;
    }

    @Override
    public void setPrjName(ProjectEntity data) {
        prjList = data.getList();
        ProjectEntity.SubList subList = new ProjectEntity.SubList();
        subList.setId("0");
        subList.setName("全部项目");
        // The "all" entry with id "0" matches objectId's meaning of 0, so position 0 clears the
        // project filter.
        prjList.add(0, subList);

        // getPrjNameList builds names from prjList in the same order, keeping indexes aligned for
        // showPrjDialog.
        prjNameList = getPrjNameList();
        showPrjDialog();
    }

    @Override
    public void updateList(ExtList<PurchaseEntity> data) {
        // Stores the server's page total so onLoadMore knows where to stop.
        pageCount = data.getPagecount();
        listView.notifyData(data.getList());
    }

    @Override
    public void delSuccess(int delPosition) {
        // Removes only that row from the adapter's data and notifies a single removal, so the
        // other rows stay without a reload; the index is the one captured at long-press time.
        listView.getAdapter().getData().remove(delPosition);
        listView.getAdapter().notifyItemRemoved(delPosition);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showError() {
        // A failed first page clears the list; a failed later page steps the page back and marks
        // load-more as failed.
        if (page > 1) {
            page--;
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
    }

    @Override
    public void showNoNet() {
        // Same rollback as showError. Example: page 2 fails, page returns to 1, and the next
        // load-more raises it to 2 again and retries.
        if (page > 1) {
            page--;
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and re-shown on later calls.
        if(loadingDialog == null){
            loadingDialog = CommDialogUtil.showLoadingDialog(getContext(),"正在加载...");
        }else {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Expects showLoading to have run first, since loadingDialog stays null until then.
        loadingDialog.dismiss();
    }

    private void showPrjDialog() {
        DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, prjNameList, position -> {
            // position indexes prjList because the picker shows names built from it in the same
            // order; the id text must parse as an int.
            objectId = Integer.parseInt(prjList.get(position).getId());
            listView.forceRefresh();
        });
    }

    private void showStatusDialog() {
        String[] strings = getResources().getStringArray(R.array.apply_type);
        List<String> stateNames = Arrays.asList(strings);
        DataPickerUtils.showDataDialog(getActivity(), tvState, arrow2, stateNames, position -> {
            // Position 0 of the apply_type array means all (-1); later positions shift down by
            // one, so position 1 gives state 0 and position 3 gives state 2.
            if (position == 0) state = -1;
            else state = position - 1;
            listView.forceRefresh();
        });
    }

    private List<String> getPrjNameList() {
        // Returns the stored list when one exists, so names are built from prjList only once.
        if (prjNameList != null) return prjNameList;
        List<String> list = new ArrayList<>();
        for (ProjectEntity.SubList subList : prjList) {
            list.add(subList.getName());
        }
        return list;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {
        // Only the refreshMyPurchase tag is handled; its payload is cast to boolean, and true
        // reloads the list on the main thread.
        if (msgEvent.getTag().equals("refreshMyPurchase")) {
            boolean isRefresh = (boolean) msgEvent.getObject();
            if (isRefresh) listView.forceRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Written in onItemLongClick and read by the confirm callback when the user agrees to delete.
     */
    private int delPosition;
    private int delId;

}
