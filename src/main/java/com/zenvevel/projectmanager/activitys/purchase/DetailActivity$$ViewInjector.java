/*
 * Copies the purchase detail screen's widgets from their layout ids into DetailActivity's fields,
 * and attaches click listeners to four buttons that all call the activity's single onViewClicked.
 * inject must run once the views exist in source, and reset undoes the field part afterwards. Each
 * lookup goes through ButterKnife's findRequiredView, which fails if the id is missing; the quoted
 * text names the field or method that needed the view.
 */
package com.zenvevel.projectmanager.activitys.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class DetailActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can capture it. finder decides how ids are
     * looked up in source, so the same code works whether source is the activity or a view holding
     * the layout.
     */
    public static void inject(ButterKnife.Finder finder, final DetailActivity target, Object source) {
        target.tvPrjName = ((TextView) finder.findRequiredView(source, R.id.tv_prj_name, "field 'tvPrjName'"));
        target.tvWorkArea = ((TextView) finder.findRequiredView(source, R.id.tv_work_area, "field 'tvWorkArea'"));
        target.tvApplyTime = ((TextView) finder.findRequiredView(source, R.id.tv_apply_time, "field 'tvApplyTime'"));
        target.tvMaterialName = ((TextView) finder.findRequiredView(source, R.id.tv_material_name, "field 'tvMaterialName'"));
        target.tvModel = ((TextView) finder.findRequiredView(source, R.id.tv_model, "field 'tvModel'"));
        target.tvNumber = ((TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"));
        target.tvUnit = ((TextView) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"));
        target.tvUnitPrice = ((TextView) finder.findRequiredView(source, R.id.tv_unit_price, "field 'tvUnitPrice'"));
        target.tvTotalPrice = ((TextView) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"));
        target.tvUse = ((TextView) finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'"));
        target.tvDate = ((TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"));
        target.tvWay = ((TextView) finder.findRequiredView(source, R.id.tv_way, "field 'tvWay'"));
        target.tvContractUnit = ((TextView) finder.findRequiredView(source, R.id.tv_contract_unit, "field 'tvContractUnit'"));
        target.tvRequire = ((TextView) finder.findRequiredView(source, R.id.tv_require, "field 'tvRequire'"));
        target.layoutApproval = ((LinearLayout) finder.findRequiredView(source, R.id.layout_approval, "field 'layoutApproval'"));
        target.layoutReapply = ((FrameLayout) finder.findRequiredView(source, R.id.layout_reapply, "field 'layoutReapply'"));
        target.layoutPurchase = ((FrameLayout) finder.findRequiredView(source, R.id.layout_purchase, "field 'layoutPurchase'"));
        target.recordList = ((RecyclerView) finder.findRequiredView(source, R.id.record_list, "field 'recordList'"));
        // One lookup serves both the btnConfirmPurchase field and its listener, which is why its
        // message names both. The local view is then reused for each of the next three buttons.
        View view = finder.findRequiredView(source, R.id.btn_confirm_purchase, "field 'btnConfirmPurchase' and method 'onViewClicked'");
        target.btnConfirmPurchase = ((TextView) view);
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // btn_refuse, btn_pass and btn_reapply get listeners but no field. All four listeners
        // forward the clicked view, so onViewClicked has to tell them apart by id.
        view = finder.findRequiredView(source, R.id.btn_refuse, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_pass, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_reapply, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls the same nineteen fields that inject assigned, so the activity stops referencing those
     * views. The click listeners set on the views are not removed here.
     */
    public static void reset(DetailActivity target) {
        target.tvPrjName = null;
        target.tvWorkArea = null;
        target.tvApplyTime = null;
        target.tvMaterialName = null;
        target.tvModel = null;
        target.tvNumber = null;
        target.tvUnit = null;
        target.tvUnitPrice = null;
        target.tvTotalPrice = null;
        target.tvUse = null;
        target.tvDate = null;
        target.tvWay = null;
        target.tvContractUnit = null;
        target.tvRequire = null;
        target.layoutApproval = null;
        target.layoutReapply = null;
        target.layoutPurchase = null;
        target.recordList = null;
        target.btnConfirmPurchase = null;
    }
}
