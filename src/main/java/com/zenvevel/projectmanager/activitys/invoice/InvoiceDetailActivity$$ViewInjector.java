/*
 * Binds the invoice detail screen's views to the fields of an InvoiceDetailActivity and routes its
 * button clicks back to that activity. inject looks up each required view by id in the given
 * source through the ButterKnife finder, casts it and stores it in the matching field. It gives
 * five of those views a click listener that forwards to onViewClicked. reset nulls the same fields
 * afterwards, so they must be bound again before the activity reads them.
 */
package com.zenvevel.projectmanager.activitys.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

public class InvoiceDetailActivity$$ViewInjector {
    /**
     * The views are looked up in the order the fields are declared. Because findRequiredView is
     * used, a layout that lacks any of these ids fails here rather than leaving a field null.
     */
    public static void inject(ButterKnife.Finder finder, final InvoiceDetailActivity target, Object source) {
        View view;
        // The description text goes into the finder's error message when the id is missing, naming
        // both the field and the click method that depend on it.
        view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        target.tvToolbarRight = (TextView) view;
        // Each listener sends the clicked view itself to onViewClicked, which then switches on the
        // view's id. That one handler serves all five buttons.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // The casts assume the layout declares each id with this widget type. A different widget
        // type under the same id fails with a ClassCastException at bind time.
        target.tvApplyDate = (TextView) finder.findRequiredView(source, R.id.tv_apply_date, "field 'tvApplyDate'");
        target.tvApplyPerson = (TextView) finder.findRequiredView(source, R.id.tv_apply_person, "field 'tvApplyPerson'");
        target.tvInvoiceDate = (TextView) finder.findRequiredView(source, R.id.tv_invoice_date, "field 'tvInvoiceDate'");
        target.tvUnitName = (TextView) finder.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName'");
        target.tvInvoiceType = (TextView) finder.findRequiredView(source, R.id.tv_invoice_type, "field 'tvInvoiceType'");
        target.tvInvoiceSpec = (TextView) finder.findRequiredView(source, R.id.tv_invoice_spec, "field 'tvInvoiceSpec'");
        target.tvInvoiceNum = (TextView) finder.findRequiredView(source, R.id.tv_invoice_num, "field 'tvInvoiceNum'");
        target.tvInvoiceMoney = (TextView) finder.findRequiredView(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'");
        target.tvScore = (TextView) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvProvider = (TextView) finder.findRequiredView(source, R.id.tv_provider, "field 'tvProvider'");
        target.tvNoImg = (TextView) finder.findRequiredView(source, R.id.tv_no_img, "field 'tvNoImg'");
        target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.layoutApprove = (LinearLayout) finder.findRequiredView(source, R.id.layout_approve, "field 'layoutApprove'");
        view = finder.findRequiredView(source, R.id.tv_reapply, "field 'tvReapply' and method 'onViewClicked'");
        target.tvReapply = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        target.layoutHandOver = (LinearLayout) finder.findRequiredView(source, R.id.layout_hand_over, "field 'layoutHandOver'");
        target.radioGroup = (RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.rb1 = (RadioButton) finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
        target.rb2 = (RadioButton) finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // The two approve buttons are bound only for clicks. No field keeps them, so reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_approve_no, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_approve_ok, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
    }

    /**
     * Only the references are cleared. The click listeners set in inject stay attached to the
     * views themselves.
     */
    public static void reset(InvoiceDetailActivity target) {
        target.tvToolbarRight = null;
        target.tvApplyDate = null;
        target.tvApplyPerson = null;
        target.tvInvoiceDate = null;
        target.tvUnitName = null;
        target.tvInvoiceType = null;
        target.tvInvoiceSpec = null;
        target.tvInvoiceNum = null;
        target.tvInvoiceMoney = null;
        target.tvScore = null;
        target.tvProvider = null;
        target.tvNoImg = null;
        target.imagePicker = null;
        target.recyclerView = null;
        target.layoutApprove = null;
        target.tvReapply = null;
        target.layoutHandOver = null;
        target.radioGroup = null;
        target.rb1 = null;
        target.rb2 = null;
        target.tvSubmit = null;
    }
}
