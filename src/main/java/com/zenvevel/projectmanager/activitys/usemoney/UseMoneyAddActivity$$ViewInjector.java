/*
 * Connects UseMoneyAddActivity to its layout. It looks up every widget the activity uses by
 * resource id from a source, stores each in the matching activity field, and gives six of the text
 * views click listeners that all call the activity's onViewClicked. Once inject has run, the
 * activity can read and change these fields. Once reset has run, they are null again. inject must
 * run before any of the activity's code touches a field, because each field stays null until its
 * lookup here.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

/**
 * Holds only static methods. Neither method keeps state of its own, so all state lives in the
 * target activity's fields.
 */
public class UseMoneyAddActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which in ButterKnife fails with the quoted
     * description when the id is missing from the source. One absent widget therefore stops the
     * whole injection and leaves the later fields unset. The target is final so that the anonymous
     * listeners below can call it after inject returns.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.usemoney.UseMoneyAddActivity target, Object source) {
        // The view local is reused for each widget that needs both a field and a listener. It is
        // cast and stored first, and then the listener is attached to that same view.
        View view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        target.tvToolbarRight = (TextView) view;
        // Every one of these listeners passes the clicked view to the single onViewClicked method.
        // That method tells the widgets apart by view.getId(), so a new clickable widget also
        // needs a case there.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay_name, "field 'tvPayName' and method 'onViewClicked'");
        target.tvPayName = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        // Widgets that are only read or restyled by the activity, such as the arrow images and
        // layouts, get a field and no listener.
        target.arrow4 = (ImageView) finder.findRequiredView(source, R.id.arrow4, "field 'arrow4'");
        view = finder.findRequiredView(source, R.id.tv_pay_path, "field 'tvPayPath' and method 'onViewClicked'");
        target.tvPayPath = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
        target.layoutFzr = (LinearLayout) finder.findRequiredView(source, R.id.layout_fzr, "field 'layoutFzr'");
        target.layoutCompanyPart = (LinearLayout) finder.findRequiredView(source, R.id.layout_company_part, "field 'layoutCompanyPart'");
        view = finder.findRequiredView(source, R.id.tv_company_part, "field 'tvCompanyPart' and method 'onViewClicked'");
        target.tvCompanyPart = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        // This field and viewFee are stored as plain View with no cast, because the activity only
        // toggles their visibility.
        target.viewCompanyPart = finder.findRequiredView(source, R.id.view_company_part, "field 'viewCompanyPart'");
        target.arrow5 = (ImageView) finder.findRequiredView(source, R.id.arrow5, "field 'arrow5'");
        target.rbType1 = (RadioButton) finder.findRequiredView(source, R.id.rb_type1, "field 'rbType1'");
        target.rbType2 = (RadioButton) finder.findRequiredView(source, R.id.rb_type2, "field 'rbType2'");
        target.rbType3 = (RadioButton) finder.findRequiredView(source, R.id.rb_type3, "field 'rbType3'");
        target.radioGroupType = (RadioGroup) finder.findRequiredView(source, R.id.radio_group_type, "field 'radioGroupType'");
        view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime' and method 'onViewClicked'");
        target.tvPayTime = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.tvPrincipal = (TextView) finder.findRequiredView(source, R.id.tv_principal, "field 'tvPrincipal'");
        target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
        target.layoutFee = (LinearLayout) finder.findRequiredView(source, R.id.layout_fee, "field 'layoutFee'");
        target.viewFee = finder.findRequiredView(source, R.id.view_fee, "field 'viewFee'");
        target.rbFee1 = (RadioButton) finder.findRequiredView(source, R.id.rb_fee1, "field 'rbFee1'");
        target.rbFee2 = (RadioButton) finder.findRequiredView(source, R.id.rb_fee2, "field 'rbFee2'");
        target.radioGroupFee = (RadioGroup) finder.findRequiredView(source, R.id.radio_group_fee, "field 'radioGroupFee'");
        target.tvReason = (TextView) finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.etPayReason = (EditText) finder.findRequiredView(source, R.id.et_pay_reason, "field 'etPayReason'");
        target.tvCompany = (TextView) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
        view = finder.findRequiredView(source, R.id.tv_pay_company, "field 'tvPayCompany' and method 'onViewClicked'");
        target.tvPayCompany = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
        target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.etPayMoney = (EditText) finder.findRequiredView(source, R.id.et_pay_money, "field 'etPayMoney'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.etPayRemark = (EditText) finder.findRequiredView(source, R.id.et_pay_remark, "field 'etPayRemark'");
        // The image picker is bound last. The activity later forwards activity results to it and
        // reads its pictures on submit.
        target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
    }

    /**
     * Sets every field that inject assigned back to null, so the activity no longer holds its
     * widgets. The listeners attached in inject are not removed here, and they stay on the views
     * themselves.
     */
    public static void reset(com.zenvevel.projectmanager.activitys.usemoney.UseMoneyAddActivity target) {
        target.tvToolbarRight = null;
        target.tvPayName = null;
        target.arrow4 = null;
        target.tvPayPath = null;
        target.arrow1 = null;
        target.layoutFzr = null;
        target.layoutCompanyPart = null;
        target.tvCompanyPart = null;
        target.viewCompanyPart = null;
        target.arrow5 = null;
        target.rbType1 = null;
        target.rbType2 = null;
        target.rbType3 = null;
        target.radioGroupType = null;
        target.tvPayTime = null;
        target.tvPrincipal = null;
        target.arrow2 = null;
        target.layoutFee = null;
        target.viewFee = null;
        target.rbFee1 = null;
        target.rbFee2 = null;
        target.radioGroupFee = null;
        target.tvReason = null;
        target.etPayReason = null;
        target.tvCompany = null;
        target.tvPayCompany = null;
        target.arrow3 = null;
        target.tvMoney = null;
        target.etPayMoney = null;
        target.recyclerView = null;
        target.etPayRemark = null;
        target.imagePicker = null;
    }
}
