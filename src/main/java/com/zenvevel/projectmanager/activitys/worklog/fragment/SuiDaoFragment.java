/*
 * Shows a reporting form as three lists: a horizontal history pager that snaps page by page, an
 * indicator row marking the visible page, and a vertical list of editable entry rows. A caller
 * configures it with setDirection for a new report from a ListBean, or with setModifyData to edit
 * an existing SuiDao. If the fragment is already loaded, either call rebuilds the lists at once;
 * otherwise lazyLoad does it later. projectUnitList and selectedUnitList are parallel, with one
 * slot per row position, so a unit name can't be chosen twice. getSuidao reads the values back
 * from the row views on screen and returns null, after a toast, when a row is incomplete.
 */
package com.zenvevel.projectmanager.activitys.worklog.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.adapter.SDReportCurrentAdapter;
import com.zenvevel.projectmanager.activitys.worklog.adapter.SDReportHistoryAdapter;
import com.zenvevel.projectmanager.activitys.worklog.adapter.SDReportHistoryIndicatorAdapter;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportUnitProjectEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.SDIndicatorEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.myView.MPagerSnapHelper;
import com.zenvevel.projectmanager.myView.ScrollLinearLayoutManager;
import com.zenvevel.projectmanager.myView.SnapHelper;
import com.zenvevel.projectmanager.myView.SpinnerPopWindow;
import com.zenvevel.projectmanager.myView.charts.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class SuiDaoFragment extends LazyLoadFragment {
    @InjectView(R.id.rv_record_frag_suidao)
    RecyclerView rvReportHistory;
    @InjectView(R.id.rv_history_indicator)
    RecyclerView historyIndicator;
    @InjectView(R.id.rv_up_frag_suidao)
    RecyclerView rvReportCurrent;
    private SDReportHistoryAdapter historyAdapter;
    private SDReportCurrentAdapter currentAdapter;
    private SDReportHistoryIndicatorAdapter historyIndicatorAdapter;
    /**
     * Index of the fully visible history page; initHistoryIndicator marks it with type 0.
     */
    private int currentHistoryPosition = 0;
    /**
     * Replaced by plistBean.getProgress() in initProjectUnitList.
     */
    private List<ReportUnitProjectEntity.ListBean.ProgressBean> historyData = new ArrayList<>();

    private List<WorkLogEntity.SuiDao.UploadNameProgressBean> currentData = new ArrayList<>();
    /**
     * Blank row placed in an empty current list; every "add" click (type 0) appends this same
     * instance again.
     */
    private WorkLogEntity.SuiDao.UploadNameProgressBean secondSub = new WorkLogEntity.SuiDao.UploadNameProgressBean();
    private List<String> projectUnitList = new ArrayList<>();//分类名称list
    private List<String> selectedUnitList = new ArrayList<>();//已经选择的分类名称list
    /**
     * Passed to both the history and current adapters before their data is set.
     */
    private int direction = 0;
    /**
     * Null until setDirection; initProjectUnitList and the unit picker dereference it, so
     * setDirection must come before either runs.
     */
    private ReportUnitProjectEntity.ListBean plistBean = null;
    /**
     * The object getSuidao fills and returns; setDirection writes its header fields and
     * setModifyData replaces it.
     */
    private WorkLogEntity.SuiDao suiDao = new WorkLogEntity.SuiDao();
    /**
     * Set by setModifyData; while true, title taps (type 2) do not open the unit picker.
     */
    private boolean isModify = false;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_suidao;
    }

    @Override
    protected void initView() {
        // This manager is captured by the page listener below to find the visible page.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvReportHistory.setLayoutManager(manager);
        historyAdapter = new SDReportHistoryAdapter(getActivity());
        MPagerSnapHelper snapHelper = new MPagerSnapHelper();
        snapHelper.attachToRecyclerView(rvReportHistory);
        //历史记录滑动修改横向指示条
        snapHelper.setOnPageChangeListener(new SnapHelper.onPageChangeListener() {
            @Override
            public void onPageChange() {
                // NO_POSITION comes back while no page is fully visible, for example mid-swipe;
                // that and an unchanged page skip the rebuild.
                int position = manager.findFirstCompletelyVisibleItemPosition();
                //非空判断和重复判断。
                if (position == currentHistoryPosition || position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Swiping from page 0 to page 2 stores 2, and the rebuilt indicator marks index 2.
                currentHistoryPosition = position;
                initHistoryIndicator();
            }
        });
        rvReportHistory.setHasFixedSize(true);
        rvReportHistory.setAdapter(historyAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        historyIndicator.setLayoutManager(manager1);
        historyIndicatorAdapter = new SDReportHistoryIndicatorAdapter(getActivity());
        historyIndicator.setAdapter(historyIndicatorAdapter);

        rvReportCurrent.setLayoutManager(new ScrollLinearLayoutManager(getActivity()));
        currentAdapter = new SDReportCurrentAdapter(getActivity());
        rvReportCurrent.setAdapter(currentAdapter);
        // The adapter reports a type with each click: 2 opens the unit picker from a row's title,
        // 0 adds a row and 1 deletes the row at position.
        currentAdapter.setRecItemClick(new RecyclerItemCallback<WorkLogEntity.SuiDao.UploadNameProgressBean, SDReportCurrentAdapter.ViewHolder>() {
            @Override
            public void onItemClick(final int position, final WorkLogEntity.SuiDao.UploadNameProgressBean data, int type, SDReportCurrentAdapter.ViewHolder holder) {

                if (type == 2) {
                    if (isModify) {
                        return;
                    }
                    final TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tv_title);
                    final TextView tvCid = (TextView) holder.itemView.findViewById(R.id.tv_item_cid);
                    final TextView tvNameId = (TextView) holder.itemView.findViewById(R.id.tv_item_name_id);
                    //当前已选的分类
                    String currentUnit = tvTitle.getText().toString();
                    // With no unit names there is nothing to pick, so only a toast is shown.
                    if (projectUnitList.size() <= 0) {
                        showToastMeassge("暂无桩基编号");
                    } else {
                        showUnitSubDialog(tvTitle, currentUnit, tvCid, tvNameId, position);
                    }
                } else if (type == 0) {
                    // Caps rows at the number of unit names, counting the row views now attached:
                    // with 3 names and 3 rows shown, no row is added.
                    if(rvReportCurrent.getChildCount() < projectUnitList.size()) {
                        currentAdapter.addElement(secondSub);
                    }
                } else if (type == 1) {
                    //删除已选
                    selectedUnitList.remove(position);
                    // Appending "" keeps selectedUnitList as long as projectUnitList, while the
                    // slots of later rows shift up with their rows.
                    selectedUnitList.add("");
                    // Removing the row after the slot shift keeps row i paired with slot i; with
                    // slots [A, B, ""], deleting row 0 leaves [B, "", ""].
                    currentAdapter.removeElement(position);
                }
            }
        });
    }

    /**
     * 初始化 历史上报信息
     */
    private void initHistoryData() {
        // With no history, both the pager and its indicator are hidden and their adapters are left
        // as they were.
        if (historyData != null && historyData.size() > 0) {
            rvReportHistory.setVisibility(View.VISIBLE);
            historyIndicator.setVisibility(View.VISIBLE);
            historyAdapter.setDirection(direction);
            initHistoryIndicator();
            historyAdapter.setData(historyData);
        } else {
            rvReportHistory.setVisibility(View.GONE);
            historyIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * 构造历史上报指示条
     */
    private void initHistoryIndicator() {
        // One entry per history page, type 0 for the current page and 1 for the rest; 3 pages with
        // position 1 give types [1, 0, 1].
        List<SDIndicatorEntity> data = new ArrayList<>();
        for (int i = 0; i < historyData.size(); i++) {
            SDIndicatorEntity bean = new SDIndicatorEntity();
            if (i == currentHistoryPosition) {
                bean.setType(0);
            } else {
                bean.setType(1);
            }
            data.add(bean);
        }
        historyIndicatorAdapter.setData(data);
    }

    /**
     * 初始化 当前上报信息
     */
    private void initCurrentData() {
        // Guarantees at least one row: a null or empty list gets a fresh blank secondSub, which
        // later type 0 clicks reuse.
        if (currentData == null || currentData.size() <= 0) {
            secondSub = new WorkLogEntity.SuiDao.UploadNameProgressBean();
            if (currentData == null) {
                currentData = new ArrayList<>();
            }
            currentData.add(secondSub);
        }
        currentAdapter.setDirection(direction);
        currentAdapter.setData(currentData);
    }

    /**
     * 拿到所有分类名称
     */
    private void initProjectUnitList() {
        // Fresh lists of equal length, one "" per unit name, so selectedUnitList.get(row) is valid
        // for any row below the name count and "" marks an unused slot.
        projectUnitList = new ArrayList<>();
        selectedUnitList = new ArrayList<>();
        for (int i = 0; i < plistBean.getUploadName().size(); i++) {
            projectUnitList.add(plistBean.getUploadName().get(i).getUploadName());
            selectedUnitList.add("");
        }
        historyData = plistBean.getProgress();
    }

    /**
     * rvPosition is the row's index in the current list and picks the selectedUnitList slot to
     * update; the popup's position indexes plistBean.getUploadName().
     */
    private void showUnitSubDialog(final TextView tvTitle, String currentUnit, final TextView tvCid, final TextView tvNameId, final int rvPosition) {
        final SpinnerPopWindow popWindow = new SpinnerPopWindow(getActivity(), projectUnitList, currentUnit);
        popWindow.setOnItemClickListener(new SpinnerPopWindow.onItemClickListener() {
            @Override
            public void onItemClik(int position) {
                // Choosing the name the row already holds just closes the popup.
                if (selectedUnitList.get(rvPosition).equals(plistBean.getUploadName().get(position).getUploadName())) {
                    popWindow.dismiss();
                    return;
                }
                //防止重复选取
                if (selectedUnitList.contains(plistBean.getUploadName().get(position).getUploadName())) {
                    showToastMeassge("请不要重复添加！");
                } else {
                    // Remove then add at the same index replaces the slot, keeping the list length
                    // equal to projectUnitList.
                    selectedUnitList.remove(rvPosition);
                    selectedUnitList.add(rvPosition, plistBean.getUploadName().get(position).getUploadName());
                    int cid = plistBean.getUploadName().get(position).getCid();
                    int nameId = plistBean.getUploadName().get(position).getUploadNameId();
                    // cid and nameId are written as text into the row; getSuidao later parses them
                    // back with Integer.parseInt.
                    tvCid.setText(cid + "");
                    tvNameId.setText(nameId + "");
                    tvTitle.setText(plistBean.getUploadName().get(position).getUploadName());
                    popWindow.dismiss();
                }
            }
        });
        // Drops the popup below the title, shifted left by 25 dp converted to pixels.
        popWindow.showAsDropDown(tvTitle, -MyUtils.dip2px(PmApplication.getmContext(), 25), 0);
    }

    @Override
    protected void lazyLoad() {
        // History is built before the current rows; both depend on state set earlier by
        // setDirection or setModifyData.
        initHistoryData();
        initCurrentData();
    }

    /**
     * 从外部设置 正洞方向
     *
     * @param direction
     */
    public void setDirection(int direction, ReportUnitProjectEntity.ListBean bean) {
        // Starts a new report: leaves modify mode, returns the pager indicator to page 0 and
        // clears the current rows.
        this.direction = direction;
        this.plistBean = bean;
        isModify = false;
        currentHistoryPosition = 0;
        currentData = new ArrayList<>();
        // Copies the ListBean's id, direction, name and type onto suiDao, the header of the object
        // getSuidao returns.
        suiDao.setCid(bean.getId());
        suiDao.setDirection(bean.getDirection());
        suiDao.setName(bean.getName());
        suiDao.setType(bean.getType());
        // Must run after plistBean is assigned; it also repoints historyData at this bean's
        // progress.
        initProjectUnitList();
        // isLoad comes from the base class. When it is set, the lists are rebuilt now; otherwise
        // lazyLoad builds them when the fragment loads.
        if (isLoad) {
            initHistoryData();
            initCurrentData();
        }
    }

    /**
     * 修改状态加载的数据
     *
     * @param direction
     * @param bean
     */
    public void setModifyData(int direction, WorkLogEntity.SuiDao bean) {
        // Leaves plistBean, historyData and the unit-name lists as an earlier setDirection left
        // them; only the rows, direction and suiDao change.
        this.direction = direction;
        currentData = bean.getUploadNameProgress();
        isModify = true;
        suiDao = bean;
        if (isLoad) {
            initHistoryData();
            initCurrentData();
        }
    }

    /**
     * 拿到需要上传的数据
     */
    public WorkLogEntity.SuiDao getSuidao() {
        // Builds the result from the row views attached to rvReportCurrent, not from the adapter's
        // list, so only rows that currently have a view are read.
        List<WorkLogEntity.SuiDao.UploadNameProgressBean> data = new ArrayList<>();
        for (int i = 0; i < rvReportCurrent.getChildCount(); i++) {
            WorkLogEntity.SuiDao.UploadNameProgressBean bean = new WorkLogEntity.SuiDao.UploadNameProgressBean();
            View itemView = rvReportCurrent.getChildAt(i);
            TextView uploadNameProgress = (TextView) itemView.findViewById(R.id.tv_title);
            TextView cid = (TextView) itemView.findViewById(R.id.tv_item_cid);
            TextView nameId = (TextView) itemView.findViewById(R.id.tv_item_name_id);
            EditText et_shang_left = (EditText) itemView.findViewById(R.id.et_shang_left);
            EditText et_shang_right = (EditText) itemView.findViewById(R.id.et_shang_right);
            TextView tv_shang_num = (TextView) itemView.findViewById(R.id.tv_shang_num);
            EditText et_xia_left = (EditText) itemView.findViewById(R.id.et_xia_left);
            EditText et_xia_right = (EditText) itemView.findViewById(R.id.et_xia_right);
            TextView tv_xia_num = (TextView) itemView.findViewById(R.id.tv_xia_num);
            EditText et_yang_left = (EditText) itemView.findViewById(R.id.et_yang_left);
            EditText et_yang_right = (EditText) itemView.findViewById(R.id.et_yang_right);
            TextView tv_yang_num = (TextView) itemView.findViewById(R.id.tv_yang_num);
            EditText er_left = (EditText) itemView.findViewById(R.id.et_er_left);
            EditText er_right = (EditText) itemView.findViewById(R.id.et_er_right);
            TextView tv_er_num = (TextView) itemView.findViewById(R.id.tv_er_num);
            EditText et_xie_num = (EditText) itemView.findViewById(R.id.et_xie_num);

            // A row without a chosen unit name aborts the whole collection with a toast and null.
            if (uploadNameProgress.getText().toString().trim().length() > 0) {
                // The four length fields and the inclined-shaft field must be non-empty, or the
                // collection aborts with null.
                if (TextUtils.isEmpty(tv_shang_num.getText().toString()) || TextUtils.isEmpty(tv_xia_num.getText().toString()) ||
                        TextUtils.isEmpty(tv_yang_num.getText().toString()) || TextUtils.isEmpty(tv_er_num.getText().toString()) ||
                        TextUtils.isEmpty(et_xie_num.getText().toString())) {
                    showToastMeassge("请将数据填写完整！");
                    return null;
                }
                bean.setCid(Integer.parseInt(cid.getText().toString()));
                bean.setUploadNameId(Integer.parseInt(nameId.getText().toString()));
                bean.setUploadName(uploadNameProgress.getText().toString().trim());
                bean.setSdlczh_l(Float.parseFloat(et_shang_left.getText().toString().trim()));
                bean.setSdlczh_r(Float.parseFloat(et_shang_right.getText().toString().trim()));
                // Length texts carry a "米" suffix that is stripped before parsing, so "12.5米"
                // becomes 12.5f.
                bean.setLength_sd(Float.parseFloat(tv_shang_num.getText().toString().replace("米", "").trim()));
                bean.setXdlczh_l(Float.parseFloat(et_xia_left.getText().toString().trim()));
                bean.setXdlczh_r(Float.parseFloat(et_xia_right.getText().toString().trim()));
                bean.setLength_xd(Float.parseFloat(tv_xia_num.getText().toString().replace("米", "").trim()));
                bean.setYglczh_l(Float.parseFloat(et_yang_left.getText().toString().trim()));
                bean.setYglczh_r(Float.parseFloat(et_yang_right.getText().toString().trim()));
                bean.setLength_yg(Float.parseFloat(tv_yang_num.getText().toString().replace("米", "").trim()));
                bean.setEclczh_l(Float.parseFloat(er_left.getText().toString().trim()));
                bean.setEclczh_r(Float.parseFloat(er_right.getText().toString().trim()));
                bean.setLength_ec(Float.parseFloat(tv_er_num.getText().toString().replace("米", "").trim()));
                bean.setLength_inclinedShaft(Float.parseFloat(et_xie_num.getText().toString().replace("米", "").trim()));

                data.add(bean);
            } else {
                showToastMeassge("请选择分类！");
                return null;
            }
        }
        // Replaces the progress list on the shared suiDao and returns that same object, so later
        // calls overwrite earlier results.
        suiDao.setUploadNameProgress(data);
        return suiDao;
    }
}
