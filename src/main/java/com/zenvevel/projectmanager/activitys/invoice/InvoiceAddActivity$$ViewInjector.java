/*
 * Binds the invoice form's views to fields of an InvoiceAddActivity and wires its click handlers,
 * using ButterKnife's Finder to look up each view by id in source. inject casts each found view to
 * its field's type. Four views get listeners: the toolbar right text and the date, name and type
 * rows. All four forward to the single target.onViewClicked, which tells them apart by view id.
 * reset undoes the field bindings by setting every bound field to null. The three row views were
 * never stored in fields, so it has nothing to clear for them.
 */
package com.zenvevel.projectmanager.activitys.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.MoneyEdit;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

public class InvoiceAddActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InvoiceAddActivity target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field or method when the id is
        // absent from source. A layout missing any of these ids therefore stops injection rather
        // than leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        target.tvToolbarRight = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        target.onViewClicked(view);
                    }
                });
        target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.etName = (EditText) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.radioGroup = (RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.rb1 = (RadioButton) finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
        target.rb2 = (RadioButton) finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
        target.rb3 = (RadioButton) finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
        target.etNum = (EditText) finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
        target.etMoney = (MoneyEdit) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.tvScore = (TextView) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.etProvider = (EditText) finder.findRequiredView(source, R.id.et_provider, "field 'etProvider'");
        target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
        // The date, name and type rows are looked up only to attach listeners. Each one reuses the
        // local view variable and routes to onViewClicked, just like the toolbar item.
        view = finder.findRequiredView(source, R.id.layout_date, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_type, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        target.onViewClicked(view);
                    }
                });
    }

    /**
     * Once this runs, all fourteen bound fields are null, so any later code that dereferences one
     * of them throws NullPointerException; the click listeners set in inject are not touched here.
     */
    public static void reset(InvoiceAddActivity target) {
        target.tvToolbarRight = null;
        target.tvDate = null;
        target.etName = null;
        target.tvName = null;
        target.tvType = null;
        target.radioGroup = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.etNum = null;
        target.etMoney = null;
        target.tvScore = null;
        target.etProvider = null;
        target.imagePicker = null;
    }
}
