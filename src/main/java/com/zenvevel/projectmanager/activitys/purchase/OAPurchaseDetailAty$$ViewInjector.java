/*
 * Binds the twenty views of the purchase detail screen to the fields of an OAPurchaseDetailAty and
 * clears them again. inject looks each id up in the given source, casts the view to its field's
 * type and stores it. Only btn_collapse also gets a click listener, which calls the target's
 * no-argument onViewClicked. reset nulls the same twenty fields, so the views may be used only
 * between inject and reset.
 */
package com.zenvevel.projectmanager.activitys.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class OAPurchaseDetailAty$$ViewInjector {
    /**
     * Every lookup is required: a missing id fails with the quoted field description, so the
     * detail layout must contain all twenty ids.
     */
    public static void inject(ButterKnife.Finder finder, final OAPurchaseDetailAty target, Object source) {
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.tvNumbering = (TextView) finder.findRequiredView(source, R.id.tv_numbering, "field 'tvNumbering'");
        target.tvApplicationType = (TextView) finder.findRequiredView(source, R.id.tv_application_type, "field 'tvApplicationType'");
        target.tvApplicationReason = (TextView) finder.findRequiredView(source, R.id.tv_application_reason, "field 'tvApplicationReason'");
        target.tvUseDepartment = (TextView) finder.findRequiredView(source, R.id.tv_use_department, "field 'tvUseDepartment'");
        target.tvUser = (TextView) finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
        target.tvApplicationTime = (TextView) finder.findRequiredView(source, R.id.tv_application_time, "field 'tvApplicationTime'");
        target.tvDeliveryTime = (TextView) finder.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
        View view;
        // The shared view variable lets the same instance become btnCollapse and receive the
        // listener. The clicked view is not passed on, because onViewClicked takes no argument.
        target.btnCollapse = (TextView) (view = finder.findRequiredView(source, R.id.btn_collapse, "field 'btnCollapse' and method 'onViewClicked'"));
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                target.onViewClicked();
            }

        });
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvSpecification = (TextView) finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
        target.tvQuantity = (TextView) finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
        target.tvUnit = (TextView) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
        target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvTotalCost = (TextView) finder.findRequiredView(source, R.id.tv_total_cost, "field 'tvTotalCost'");
        target.tvPaymentMethod = (TextView) finder.findRequiredView(source, R.id.tv_payment_method, "field 'tvPaymentMethod'");
        target.tvContract = (TextView) finder.findRequiredView(source, R.id.tv_contract, "field 'tvContract'");
        target.tvRemarks = (TextView) finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'");
        // listProgress is cast to RecyclerView and layoutPurchaseDetails to LinearLayout, so a
        // view of another type under these ids fails with ClassCastException.
        target.listProgress = (RecyclerView) finder.findRequiredView(source, R.id.list_progress, "field 'listProgress'");
        target.layoutPurchaseDetails = (LinearLayout) finder.findRequiredView(source, R.id.layout_purchase_details, "field 'layoutPurchaseDetails'");
    }

    /**
     * Clears every field set by inject. The click listener on btn_collapse is not removed here.
     */
    public static void reset(OAPurchaseDetailAty target) {
        target.title = null;
        target.tvNumbering = null;
        target.tvApplicationType = null;
        target.tvApplicationReason = null;
        target.tvUseDepartment = null;
        target.tvUser = null;
        target.tvApplicationTime = null;
        target.tvDeliveryTime = null;
        target.btnCollapse = null;
        target.tvName = null;
        target.tvSpecification = null;
        target.tvQuantity = null;
        target.tvUnit = null;
        target.tvPrice = null;
        target.tvTotalCost = null;
        target.tvPaymentMethod = null;
        target.tvContract = null;
        target.tvRemarks = null;
        target.listProgress = null;
        target.layoutPurchaseDetails = null;
    }
}
