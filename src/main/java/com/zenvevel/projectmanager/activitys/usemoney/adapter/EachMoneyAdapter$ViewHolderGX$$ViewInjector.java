/*
 * Assigns the seven widget fields of a ViewHolderGX from the row view by resource id, and reset
 * clears them to null. Its amount field is cast to a plain EditText, whereas the other holders
 * cast their amount fields to MoneyEdit.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class EachMoneyAdapter$ViewHolderGX$$ViewInjector {
    /**
     * Every lookup is required: if the zjgx row layout lacks one of these ids, binding stops with
     * an error naming that field.
     */
    public static void inject(ButterKnife.Finder finder, final EachMoneyAdapter.ViewHolderGX target, Object source) {
        target.tvPos = (TextView) finder.findRequiredView(source, R.id.tv_pos, "field 'tvPos'");
        target.ivAdd = (ImageView) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.etPayMoney = (EditText) finder.findRequiredView(source, R.id.et_pay_money, "field 'etPayMoney'");
        target.tvPayWay = (TextView) finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
        target.etPayee = (AutoCompleteTextView) finder.findRequiredView(source, R.id.et_payee, "field 'etPayee'");
        target.etPayNum = (AutoCompleteTextView) finder.findRequiredView(source, R.id.et_pay_num, "field 'etPayNum'");
        target.etPayBank = (EditText) finder.findRequiredView(source, R.id.et_pay_bank, "field 'etPayBank'");
    }

    /**
     * Afterwards the holder keeps no references to the row's views.
     */
    public static void reset(EachMoneyAdapter.ViewHolderGX target) {
        target.tvPos = null;
        target.ivAdd = null;
        target.etPayMoney = null;
        target.tvPayWay = null;
        target.etPayee = null;
        target.etPayNum = null;
        target.etPayBank = null;
    }
}
