/*
 * Connects the seven widget fields of a ViewHolderJH to views in the row by id, and reset releases
 * them. tvPayCompany is cast to EditText, so the view with id tv_pay_company must be an EditText
 * or a subclass, or the cast throws ClassCastException.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.MoneyEdit;

public class EachMoneyAdapter$ViewHolderJH$$ViewInjector {
    /**
     * A missing id stops binding with an error naming the field, so the zjjh row layout must hold
     * all seven ids.
     */
    public static void inject(ButterKnife.Finder finder, final EachMoneyAdapter.ViewHolderJH target, Object source) {
        target.tvPos = (TextView) finder.findRequiredView(source, R.id.tv_pos, "field 'tvPos'");
        target.ivAdd = (ImageView) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.etPayItem = (EditText) finder.findRequiredView(source, R.id.et_pay_item, "field 'etPayItem'");
        target.tvPayCompany = (EditText) finder.findRequiredView(source, R.id.tv_pay_company, "field 'tvPayCompany'");
        target.tvPayWay = (TextView) finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
        target.etPayMoney = (MoneyEdit) finder.findRequiredView(source, R.id.et_pay_money, "field 'etPayMoney'");
        target.etPayRemark = (EditText) finder.findRequiredView(source, R.id.et_pay_remark, "field 'etPayRemark'");
    }

    public static void reset(EachMoneyAdapter.ViewHolderJH target) {
        target.tvPos = null;
        target.ivAdd = null;
        target.etPayItem = null;
        target.tvPayCompany = null;
        target.tvPayWay = null;
        target.etPayMoney = null;
        target.etPayRemark = null;
    }
}
