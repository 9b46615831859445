/*
 * Fills the eight widget fields of a ViewHolderFKQT from its row view and clears them again.
 * inject looks up each field by resource id and casts it to the field's declared type. reset sets
 * the same fields back to null, so the holder must be injected again before it is used.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.MoneyEdit;

public class EachMoneyAdapter$ViewHolderFKQT$$ViewInjector {
    /**
     * findRequiredView fails with an error naming the field when an id is absent from source. The
     * fkqt row layout must therefore contain every one of these ids.
     */
    public static void inject(ButterKnife.Finder finder, final EachMoneyAdapter.ViewHolderFKQT target, Object source) {
        target.tvPos = (TextView) finder.findRequiredView(source, R.id.tv_pos, "field 'tvPos'");
        target.ivAdd = (ImageView) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.etPayee = (AutoCompleteTextView) finder.findRequiredView(source, R.id.et_payee, "field 'etPayee'");
        target.etPayNum = (AutoCompleteTextView) finder.findRequiredView(source, R.id.et_pay_num, "field 'etPayNum'");
        target.etPayBank = (EditText) finder.findRequiredView(source, R.id.et_pay_bank, "field 'etPayBank'");
        target.etPayMoney1 = (MoneyEdit) finder.findRequiredView(source, R.id.et_pay_money_1, "field 'etPayMoney1'");
        target.tvPayWay = (TextView) finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
        target.etPayRemark = (EditText) finder.findRequiredView(source, R.id.et_pay_remark, "field 'etPayRemark'");
    }

    public static void reset(EachMoneyAdapter.ViewHolderFKQT target) {
        target.tvPos = null;
        target.ivAdd = null;
        target.etPayee = null;
        target.etPayNum = null;
        target.etPayBank = null;
        target.etPayMoney1 = null;
        target.tvPayWay = null;
        target.etPayRemark = null;
    }
}
