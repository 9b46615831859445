/*
 * Hosts two LjPartsFragment children, wfFragment and tfFragment, and assembles their rows into a
 * LuJiEntity. The owner supplies earlier data with setModifyData and the code lists with
 * setBhlistBean; initView then finds the children, and setBhLists pushes titles, rows and codes
 * into them. getLuJi later walks each child's RecyclerView, validates the rows with
 * checkDatasIsReport and converts them with getReportDataLists. It returns null as soon as one
 * side is incomplete.
 */
package com.zenvevel.projectmanager.activitys.worklog.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.LuJiEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsFloatEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportUnitProjectEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.LazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

public class LuJiFragment extends LazyLoadFragment {

    private LjPartsFragment wfFragment;
    private LjPartsFragment tfFragment;
    private FragmentManager fm;
    private LuJiEntity luji = null;
    private ReportUnitProjectEntity.ListBean.BhlistBean bhlistBean;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_report_page_luji;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        fm = getChildFragmentManager();
        // Both children are looked up by id in the child FragmentManager, and the casts assume
        // each id holds an LjPartsFragment.
        wfFragment = (LjPartsFragment) fm.findFragmentById(R.id.frag_tianfang);
        tfFragment = (LjPartsFragment) fm.findFragmentById(R.id.frag_wafang);
        // bhlistBean must already be set at this point, because setBhLists dereferences it without
        // a null check.
        setBhLists();
    }

    private void setBhLists() {
        // The existing rows are applied before setBhList, because setBhList is the call that hands
        // each child's datas to its adapter.
        if (luji != null) {
            wfFragment.setModifyList(luji.getWf());
            tfFragment.setModifyList(luji.getTf());
        }
        wfFragment.setFragTitle("挖方");
        tfFragment.setFragTitle("填方");
        wfFragment.setBhList(bhlistBean.getWfbh());
        tfFragment.setBhList(bhlistBean.getTfbh());
    }

    @Override
    protected void lazyLoad() {
    }

    public void setModifyData(LuJiEntity luji) {
        this.luji = luji;
    }

    public void setBhlistBean(ReportUnitProjectEntity.ListBean.BhlistBean bhlistBean) {
        this.bhlistBean = bhlistBean;
        // If the view is already loaded the codes are pushed now; otherwise initView applies them
        // later.
        if (this.isLoad) {
            setBhLists();
        }
    }

    /**
     * Builds a fresh entity one side at a time. A child whose RecyclerView is null falls back to
     * the earlier luji list or an empty list. A live child is validated, and any failure makes the
     * whole call return null after a toast. tf is checked before wf, so only the first failing
     * side's message appears.
     */
    public LuJiEntity getLuJi() {
        LuJiEntity luJiEntity = new LuJiEntity();

        RecyclerView tfRv = tfFragment.getReportData();
        if (tfRv == null) {
            if (luji != null) {
                luJiEntity.setTf(luji.getTf());
            } else {
                luJiEntity.setTf(new ArrayList<PartsFloatEntity>());
            }
        } else {
            List<PartsFloatEntity> tfList = getPartList(tfRv, "填方");
            if (tfList == null) {
                return null;
            }
            luJiEntity.setTf(tfList);
        }


        RecyclerView wfRv = wfFragment.getReportData();
        if (wfRv == null) {
            if (luji != null) {
                luJiEntity.setWf(luji.getWf());
            } else {
                luJiEntity.setWf(new ArrayList<PartsFloatEntity>());
            }
        } else {
            List<PartsFloatEntity> wfList = getPartList(wfRv, "挖方");
            if (wfList == null) {
                return null;
            }
            luJiEntity.setWf(wfList);
        }

        return luJiEntity;
    }

    /**
     * Maps the check flag to a result. 0 collects the rows, and 2 (every row blank) yields an
     * empty list, meaning nothing is reported for this side. 1 and 3 show a toast and return null,
     * which getLuJi treats as a failed collection.
     */
    private List<PartsFloatEntity> getPartList(RecyclerView recyRv, String partName) {
        int checkDatasFlag = checkDatasIsReport(recyRv);
        if (checkDatasFlag == 0) { //不存在未填项
            if (getReportDataLists(recyRv) != null) {
                return getReportDataLists(recyRv);
            } else {
                showToastMeassge(partName + "上报数据不完整");
            }
        } else if (checkDatasFlag == 1) {
            showToastMeassge(partName + "桩号不能为空");

        } else if (checkDatasFlag == 2) {
            return new ArrayList<>();
        } else if (checkDatasFlag == 3) {
            showToastMeassge(partName + "方量不能为空");
        }

        return null;
    }

    /**
     * Works through getChildCount and getChildAt, which cover only the row views currently
     * attached to the RecyclerView, not every adapter item. A code counts as empty when blank or
     * still "请选择", and an amount when blank or just ".". Example with 3 rows: all codes empty and
     * 2 amounts empty gives 2 < 3, so flag 1; all six fields empty gives 2; all codes set with one
     * amount empty gives 3; no rows gives 0.
     */
    private int checkDatasIsReport(RecyclerView recyRv) {
        int flag = 0;
        int childCount = recyRv.getChildCount();
        int emptyCodeCount = 0;
        int emptyNumCount = 0;
        for (int i = 0; i < childCount; i++) {
            View childItem = recyRv.getChildAt(i);
            TextView tvLjParts = (TextView) childItem.findViewById(R.id.tv_parts_code);
            EditText etLjParts = (EditText) childItem.findViewById(R.id.et_part_complete);
            String partsName = tvLjParts.getText().toString().trim();
            String partsNum = etLjParts.getText().toString().trim();
            if (TextUtils.isEmpty(partsName) || TextUtils.equals(partsName, "请选择")) {
                emptyCodeCount++;
            }
            if (TextUtils.isEmpty(partsNum) || TextUtils.equals(partsNum, ".")) {
                emptyNumCount++;
            }

        }
        if (emptyCodeCount == 0 && emptyNumCount > 0) {
            flag = 3;
        } else if (emptyCodeCount > 0) {
            // A count of empty rows cannot exceed childCount, so this branch is reached only when
            // every code is empty.
            if (emptyCodeCount >= childCount) {
                if (emptyCodeCount == childCount) {
                    if (emptyNumCount < childCount) {
                        flag = 1;
                    } else {
                        flag = 2;
                    }
                }
            } else {
                flag = 1;
            }
        }
        return flag;
    }

    /**
     * Reads the raw text of each attached row. It relies on checkDatasIsReport having returned 0,
     * since Float.parseFloat throws NumberFormatException on text that is not a number.
     */
    private List<PartsFloatEntity> getReportDataLists(RecyclerView reportRv) {
        int childCount = reportRv.getChildCount();
        List<PartsFloatEntity> partsList = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View childItem = reportRv.getChildAt(i);
            TextView tvLjParts = (TextView) childItem.findViewById(R.id.tv_parts_code);
            EditText etLjParts = (EditText) childItem.findViewById(R.id.et_part_complete);
            String partsName = tvLjParts.getText().toString();
            String partsNum = etLjParts.getText().toString();

            PartsFloatEntity partsFloatEntity = new PartsFloatEntity();
            partsFloatEntity.setBhdata(partsName);
            partsFloatEntity.setNum(Float.parseFloat(partsNum));
            partsList.add(partsFloatEntity);
        }
        return partsList;
    }

}
