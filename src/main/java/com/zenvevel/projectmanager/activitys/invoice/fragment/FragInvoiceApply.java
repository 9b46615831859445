/*
 * Shows a filterable, paged list of invoice applications for one `stype`, with totals of invoice
 * count and amount. The unit, state, spec and date-range filters live in fields. They are chosen
 * through picker dialogs or a date-range activity, and each change calls `forceRefresh` on the
 * list. `onRefresh` and `onLoadMore` send the current filters and page to the presenter. The
 * presenter answers through the view callbacks for the unit list, the list data, deletion and
 * errors. The fragment registers with EventBus in `onCreate`, unregisters in `onDestroy`, and
 * refreshes on three string events; long-press delete only works when `stype` is 0.
 */
package com.zenvevel.projectmanager.activitys.invoice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.invoice.InvoiceDetailActivity;
import com.zenvevel.projectmanager.activitys.invoice.adapter.FragInvoiceAdapter;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceListEntity;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.activitys.invoice.presenter.FragInvoicePresenter;
import com.zenvevel.projectmanager.activitys.invoice.view.FragInvoiceView;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;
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
 * <p>
 * 发票申请
 */
public class FragInvoiceApply extends BaseFragment<FragInvoiceView, FragInvoicePresenter> implements FragInvoiceView, SRecyclerView.OnRefreshCallBack,
        SRecyclerView.OnLoadMoreCallBack, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Bundle key under which `newInstance` stores `stype`.
     */
    private static final String ARG_PARAM = "stype";
    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.tv_state)
    TextView tvState;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.layout_top)
    LinearLayout layoutTop;
    @InjectView(R.id.tv_spec)
    TextView tvSpec;
    @InjectView(R.id.arrow4)
    ImageView arrow4;
    @InjectView(R.id.layout_spec)
    RelativeLayout layoutSpec;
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
    @InjectView(R.id.layout_num)
    LinearLayout layoutNum;
    @InjectView(R.id.tv_invoice_num)
    TextView tvInvoiceNum;
    @InjectView(R.id.tv_invoice_money)
    TextView tvInvoiceMoney;
    /**
     * Formats both the date label and the `startTime`/`endTime` strings sent to the presenter as
     * year-month-day.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Read from the arguments in `onCreate` and passed to the adapter, the list request and the
     * detail intent; only 0 enables long-press delete.
     */
    private int stype = 0;
    /**
     * Set when the unit picker is tapped before any units are loaded, so that
     * `setInvoiceUnitListData` opens the dialog once the list arrives.
     */
    private boolean isUnitName = false;
    private String startTime;
    private String endTime;
    /**
     * Derived as picker position minus one, so position 0 gives -1 and position 2 gives 1; -1 is
     * also the value before any pick.
     */
    private int state = -1;
    /**
     * Replaced by each list response; `onLoadMore` stops once `curPage` passes it.
     */
    private int totalPage = 1;
    private int curPage = 1;
    /**
     * True only while a load-more request is pending, so that the error callbacks know to roll
     * `curPage` back.
     */
    private boolean isLoadMore = false;
    private int pageNum = 10;
    /**
     * Recorded on long press and handed to the presenter when deletion is confirmed.
     */
    private int delId = -1;
    private int delPosition = -1;
    private int currentStatePosition = -1;//当前发票状态的位置
    /**
     * After loading, index 0 holds the all-units label and the real units follow, so picker
     * positions 1 and up index real units directly.
     */
    private List<String> listUnit = new ArrayList<>();
    private int currentUnitPosition = -1;//当前单位的位置
    private int currentInvoicePosition = -1;//当前发票种类的位置
    /**
     * An empty string means no filter on unit or spec; it is sent to the presenter as is.
     */
    private String invoiceUnit = "";
    private String invoiceSpec = "";


    /**
     * Keeps `stype` in the arguments Bundle rather than a constructor so it survives the fragment
     * being re-created.
     */
    public static FragInvoiceApply newInstance(int stype) {
        FragInvoiceApply fragment = new FragInvoiceApply();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, stype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments `stype` stays at its default of 0.
        if (getArguments() != null) {
            stype = getArguments().getInt(ARG_PARAM, 0);
        }
        // Paired with the unregister in `onDestroy`.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_apply;
    }

    @Override
    protected void initView() {
        tvProject.setText("全部单位");
        layoutSpec.setVisibility(View.VISIBLE);
        tvSpec.setText("全部种类");
        // The default range runs from one month before today up to today; `Calendar.add` clamps
        // the day when the previous month is shorter.
        Calendar startCalendar = Calendar.getInstance();
        // `endTime` is formatted before `add`, because `add` changes the same Calendar in place.
        endTime = simpleDateFormat.format((startCalendar).getTime());
        startCalendar.add(Calendar.MONTH, -1);
        startTime = simpleDateFormat.format((startCalendar).getTime());
        tvDate.setText(startTime + " 至 " + endTime);

        // The adapter starts with no data; rows arrive through `notifyData`.
        listView.setLayoutManager(new LinearLayoutManager(getContext()))
                .setAdapter(new FragInvoiceAdapter(null, stype))
                .setOnRefreshCallBack(this)
                .setOnLoadMoreCallBack(this)
                .setOnItemClickListener(this)
                .setOnItemLongClickListener(this)
                .load(true);
        // Preloads units with `false`, so no picker opens when they arrive.
        mPresenter.getInvoiceUnitList(mUid, false);
    }

    @Override
    protected FragInvoicePresenter initPresenter() {
        return new FragInvoicePresenter();
    }

    @OnClick({R.id.iv_expand, R.id.tv_spec, R.id.tv_state, R.id.tv_date, R.id.tv_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
                // The selected state is set to what the layout will be after the toggle: currently
                // visible means it is about to hide, so the icon is unselected.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }
                HiddenAnimUtils.newInstance(getActivity(), layoutTop).toggle();
                break;
            case R.id.tv_date:
                // 2001 is the request code that `onActivityResult` checks for.
                startActivityForResult(RangeDateActivity.newIntent(getActivity()), 2001);
                break;
            case R.id.tv_state:
                DataPickerUtils.showDataDialog(getActivity(), tvState, arrow2, Arrays.asList(getResources().getStringArray(R.array.apply_type_invoice)), currentStatePosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        currentStatePosition = position;
                        // With the `state` mapping, picking position 0 sends -1.
                        state = position - 1;
                        listView.forceRefresh();
                    }
                });
                break;
            case R.id.tv_project:
                // If the units are not loaded yet, they are requested with `true` and the flag is
                // set, so the dialog opens in `setInvoiceUnitListData` instead.
                if (listUnit.size() == 0) {
                    mPresenter.getInvoiceUnitList(mUid, true);
                    isUnitName = true;
                } else {
                    DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, listUnit, currentUnitPosition, new DataPickerUtils.DataSelectedListener() {
                        @Override
                        public void onDataSelected(int position) {
                            currentUnitPosition = position;
                            // Position 0 is the all-units entry added in `setInvoiceUnitListData`,
                            // so it clears the unit filter.
                            if (position == 0) {
                                invoiceUnit = "";
                            } else {
                                invoiceUnit = listUnit.get(position);
                            }
                            listView.forceRefresh();
                        }
                    });
                }
                break;
            case R.id.tv_spec:
                DataPickerUtils.showDataDialog(getActivity(), tvSpec, arrow4, Arrays.asList(getResources().getStringArray(R.array.apply_invoice_spec)), currentInvoicePosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        currentInvoicePosition = position;
                        if (position == 0) {
                            invoiceSpec = "";
                        } else {
                            // Uses the label text currently on `tvSpec` rather than reading the
                            // string array at `position`.
                            invoiceSpec = tvSpec.getText().toString().trim();}
                            listView.forceRefresh();
                    }
                });
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result for the date-range request; a cancelled pick keeps the
        // previous range.
        if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            // `SimpleDateFormat.format(Object)` accepts only Date or Number values, so any other
            // extra type throws IllegalArgumentException.
            startTime = simpleDateFormat.format(data.getSerializableExtra("range_start_date"));
            endTime = simpleDateFormat.format(data.getSerializableExtra("range_end_date"));
            tvDate.setText(startTime + " 至 " + endTime);
            listView.forceRefresh();
        }
    }

    /**
     * 发票单位列表
     */
    @Override
    public void setInvoiceUnitListData(InvoiceUnitEntity entity) {
        // Cleared and rebuilt so that repeated loads do not duplicate entries, with the all-units
        // label always at index 0.
        listUnit.clear();
        listUnit.add("全部单位");
        for (int i = 0; i < entity.getList().size(); i++) {
            listUnit.add(entity.getList().get(i).getInvoiceUnit());
        }
        // The dialog opens only when a tap asked for it; the preload in `initView` leaves the flag
        // false.
        if (isUnitName) {
            isUnitName = false;
            DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, listUnit, currentUnitPosition, new DataPickerUtils.DataSelectedListener() {
                @Override
                public void onDataSelected(int position) {
                    currentUnitPosition = position;
                    if (position == 0) {
                        invoiceUnit = "";
                    } else {
                        invoiceUnit = listUnit.get(position);
                    }
                    listView.forceRefresh();
                }
            });
        }


    }

    /**
     * 发票审批列表
     */
    @Override
    public void setInvoiceApprovalListData(InvoiceListEntity entity) {
        // Any successful response, refresh or load-more, ends the pending load-more state.
        isLoadMore = false;
        totalPage = entity.getTotalPage();
        // With no rows in this response the totals bar is hidden; otherwise it shows the count and
        // amount totals the response carries.
        if (entity.getList().size() == 0) {
            layoutNum.setVisibility(View.GONE);
        } else {
            layoutNum.setVisibility(View.VISIBLE);
            // The count is wrapped in a font tag and rendered through `Html.fromHtml`, so only the
            // number is coloured.
            tvInvoiceNum.setText(Html.fromHtml("发票张数：<font color=#0f93f8>" + entity.getTotalInvoiceNum() + "</font> 张"));//张数用蓝色
            tvInvoiceMoney.setText(StringSelfUtils.getMoneyUnitStr("发票金额：", entity.getTotalAmount(), R.color.color_state_1));
        }
        // The same call handles rows from both refresh and load-more responses.
        listView.notifyData(entity.getList());
    }

    /**
     * 删除发票审批
     */
    @Override
    public void setDelInvoiceApprovalData(int position) {
        ToastSelfUtils.showToastMeassge("删除成功");
        // `position` is the one captured at long press; the row is removed from the adapter data
        // before the adapter is notified at that same index.
        listView.getAdapter().getData().remove(position);
        listView.getAdapter().notifyItemRemoved(position);
        // This fragment's own subscriber also receives `delInvoice`, so it calls `forceRefresh` on
        // the list after deleting.
        EventBus.getDefault().post("delInvoice");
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
        // A page above 1 means a load-more failed, so the rows already shown stay and the list
        // gets loadFail. A first-page failure gets null instead. Only a failed load-more rolls
        // curPage back; a failed delete leaves it.
        if (curPage > 1) {
            if (isLoadMore) {
                isLoadMore = false;
                curPage--;
            }
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }

    }

    @Override
    public void showNoNet() {
        // Uses the same recovery as `showError`: after page 1, roll back a pending load-more and
        // call `loadFail`; on page 1, pass null to `notifyData`.
        if (curPage > 1) {
            if (isLoadMore) {
                isLoadMore = false;
                curPage--;
            }
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are cast to `ListBean`; the detail screen gets the row's id together with this
        // fragment's `stype`.
        startActivity(InvoiceDetailActivity.newIntent(getActivity(), ((InvoiceListEntity.ListBean) adapter.getData().get(position)).getId(), stype));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        // Returning false leaves the long press unhandled for any `stype` other than 0.
        if (stype != 0) {
            return false;
        }
        final InvoiceListEntity.ListBean entity = (InvoiceListEntity.ListBean) adapter.getData().get(position);
        final String time = entity.getAddTime();
        delPosition = position;
        delId = entity.getId();
        //长按删除发票申请 只有待审批 当天可以删除
        confirmDialog(false, "", "是否删除？", new OnClickRightCallBack() {
            @Override
            public void onClickRight() {
                // Checked only after the user confirms: the row must have state 0 and an add time
                // that `isToday` accepts.
                if (entity.getState() == 0 && DateTimeUtils.isToday(time)) {
                    mPresenter.getDelInvoiceApproval(mUid, delId, delPosition);
                } else {
                    ToastSelfUtils.showToastMeassge("超过了取消时限或已在审批流程中！不能删除");
                }
            }
        });
        return true;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The page is incremented before the bound check; with `totalPage` 3 and `curPage` 3, the
        // page becomes 4, which is above 3, so `setNoMore` is called and `curPage` stays at 4
        // until the next refresh.
        curPage++;
        if (curPage > totalPage) {
            listView.setNoMore();
        } else {
            isLoadMore = true;
            mPresenter.getInvoiceApprovalList(mUid, invoiceUnit, invoiceSpec, state, stype, startTime, endTime, curPage, pageNum);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 with the current filter fields.
        curPage = 1;
        isLoadMore = false;
        mPresenter.getInvoiceApprovalList(mUid, invoiceUnit, invoiceSpec, state, stype, startTime, endTime, curPage, pageNum);

    }

    /**
     * Delivered on the main thread; only the three listed messages trigger `forceRefresh`, and all
     * other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(String msg) {
        if (msg.equals("addInvoice") || msg.equals("approveInvoice") || msg.equals("delInvoice")) {
            listView.forceRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any pending requests filed under these three tags so that no callbacks reach the
        // destroyed fragment's views.
        RxApiManager.get().cancel("getInvoiceUnitList");
        RxApiManager.get().cancel("getInvoiceApprovalList");
        RxApiManager.get().cancel("getDelInvoiceApproval");
    }

}
