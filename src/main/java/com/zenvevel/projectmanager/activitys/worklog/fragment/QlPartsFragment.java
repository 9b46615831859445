/*
 * Shows one editable section of rows, each holding a code picked from a supplied list and a state
 * picked from two fixed values. The host sets the title, the code list and optionally saved rows.
 * lazyLoad builds the adapter once, with either the saved rows or a single blank row. A click
 * callback routes each row's cells to a popup picker or to row removal. The host reads the rows
 * back directly from the RecyclerView that getReportData returns.
 */
package com.zenvevel.projectmanager.activitys.worklog.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.adapter.QlPartsAdapter;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.myView.SpinnerPopWindow;
import com.zenvevel.projectmanager.myView.charts.MyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QlPartsFragment extends LazyLoadFragment{
    @InjectView(R.id.tv_parts_title)
    TextView tvPartsTitle;
    @InjectView(R.id.iv_add_parts)
    ImageView ivAddParts;
    @InjectView(R.id.parts_rv)
    RecyclerView recyclerView;
    private QlPartsAdapter adapter;
    private List<String> bhList;
    private boolean isInit = false;
    private List<PartsEntity> datas = new ArrayList<>();
    /**
     * Blank row template. Both init and the add button pass this same instance to the adapter.
     */
    private PartsEntity secondSub = new PartsEntity();
    /**
     * Saved rows from setModifyList. When non-empty, init shows them instead of the blank row.
     */
    private List<PartsEntity> dataList = null;
    List<String> stateList = Arrays.asList("已完成", "未完成");
    private Toast mToast = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_parts_qiaoliang;
    }

    @Override
    protected void initView() {
        ivAddParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.addElement(secondSub);
            }
        });
    }

    private void showToast(String str) {
        // The first call creates the toast with default placement; only later calls set center
        // gravity before updating the text.
        if (mToast == null) {
            mToast = Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT);
        } else {
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setText(str);
        }
        mToast.show();
    }

    /**
     * Opens a popup listing bhList under the code cell and passes the cell's current text along.
     * Picking index i writes bhList.get(i) into the cell and closes the popup. The popup is
     * shifted 35 dp left, converted to pixels by MyUtils.dip2px.
     */
    private void showUnitSubDialog(final TextView tvCode, String haveText) {
        final SpinnerPopWindow numSpinner = new SpinnerPopWindow<>(getActivity(), bhList, haveText);
        numSpinner.setOnItemClickListener(new SpinnerPopWindow.onItemClickListener() {
            @Override
            public void onItemClik(int i) {
                tvCode.setText(bhList.get(i));
                numSpinner.dismiss();
            }
        });
        numSpinner.showAsDropDown(tvCode, -MyUtils.dip2px(PmApplication.getmContext(), 35), 0);
    }

    private void showStateDialog(final TextView tvState, String haveText) {
        final SpinnerPopWindow stateSpinner = new SpinnerPopWindow<>(getActivity(), stateList, haveText);
        stateSpinner.setOnItemClickListener(new SpinnerPopWindow.onItemClickListener() {
            @Override
            public void onItemClik(int i) {
                tvState.setText(stateList.get(i));
                stateSpinner.dismiss();
            }
        });
        // Same picker over the two fixed states, shifted only 4 dp left.
        stateSpinner.showAsDropDown(tvState, -MyUtils.dip2px(PmApplication.getmContext(), 4), 0);
    }

    @Override
    protected void lazyLoad() {
        // isInit keeps the adapter from being rebuilt when lazyLoad runs again.
        if (!isInit) {
            init();
            isInit = true;
        }
    }

    /**
     * Replaces both the saved list and the shown data and pushes them to the adapter, so lazyLoad
     * must already have created the adapter.
     */
    public void setModifyList(List<PartsEntity> dataList) {
        this.dataList = dataList;
        datas = dataList;
        adapter.setData(datas);
    }

    public void setTitleName(String title) {
        tvPartsTitle.setText(title);
    }

    public void setBhList(List<String> bhList) {
        this.bhList = bhList;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    private void init() {
        // Example: a new report with no saved rows shows one row, the shared blank entity. An
        // empty saved list is treated the same way.
        if (dataList != null && dataList.size() > 0) {
            datas = dataList;
        } else {
            datas.add(secondSub);
        }
        adapter = new QlPartsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setData(datas);
        adapter.setRecItemClick(new RecyclerItemCallback<PartsEntity, QlPartsAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, PartsEntity model, int tag, QlPartsAdapter.ViewHolder holder) {
                // The tag identifies the clicked cell: 0 is the code, 1 the state, 2 is ignored,
                // and 3 deletes this row.
                switch (tag) {
                    case 0:
                        TextView tvCode = (TextView) holder.itemView.findViewById(R.id.tv_parts_code);
                        // A code list that is still null counts as empty.
                        if (bhList == null || bhList.size() <= 0) {
                            showToast("暂无桩基编号");
                        } else {
                            showUnitSubDialog(tvCode, tvCode.getText().toString());
                        }
                        break;
                    case 1:
                        TextView tvState = (TextView) holder.itemView.findViewById(R.id.tv_part_state);
                        showStateDialog(tvState, tvState.getText().toString());
                        break;
                    case 2:
                        break;
                    case 3:
                        adapter.removeElement(position);
                        break;
                }

            }
        });
    }

    /**
     * Returns the live RecyclerView, or null while views are not injected. The host reads and
     * validates the row views itself.
     */
    public RecyclerView getReportData() {
        return recyclerView;
    }

}
