/*
 * Binds the seven widget fields of a ViewHolderFKWZ to views in its row by id, and reset nulls
 * them. Unlike the other row holders it has no position label or add icon: it has payee and bank
 * fields, three amount fields and the pay-way label.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.MoneyEdit;

public class EachMoneyAdapter$ViewHolderFKWZ$$ViewInjector {
    /**
     * Each lookup is required, so a missing id stops binding with an error naming the field. The
     * three amount ids must resolve to MoneyEdit views, or the casts fail.
     */
    public static void inject(ButterKnife.Finder finder, final EachMoneyAdapter.ViewHolderFKWZ target, Object source) {
        target.etPayee = (AutoCompleteTextView) finder.findRequiredView(source, R.id.et_payee, "field 'etPayee'");
        target.etPayNum = (AutoCompleteTextView) finder.findRequiredView(source, R.id.et_pay_num, "field 'etPayNum'");
        target.etPayBank = (EditText) finder.findRequiredView(source, R.id.et_pay_bank, "field 'etPayBank'");
        target.etPayMoney1 = (MoneyEdit) finder.findRequiredView(source, R.id.et_pay_money_1, "field 'etPayMoney1'");
        target.etPayMoney2 = (MoneyEdit) finder.findRequiredView(source, R.id.et_pay_money_2, "field 'etPayMoney2'");
        target.etPayMoney3 = (MoneyEdit) finder.findRequiredView(source, R.id.et_pay_money_3, "field 'etPayMoney3'");
        target.tvPayWay = (TextView) finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    }

    public static void reset(EachMoneyAdapter.ViewHolderFKWZ target) {
        target.etPayee = null;
        target.etPayNum = null;
        target.etPayBank = null;
        target.etPayMoney1 = null;
        target.etPayMoney2 = null;
        target.etPayMoney3 = null;
        target.tvPayWay = null;
    }
}
