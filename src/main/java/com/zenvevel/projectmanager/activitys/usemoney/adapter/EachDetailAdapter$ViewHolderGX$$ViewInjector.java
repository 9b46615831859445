/*
 * Wires and unwires the views of an EachDetailAdapter.ViewHolderGX row. inject looks up each
 * field's view by id in the inflated row and casts it, and reset drops every reference again.
 * inject must run before the adapter writes text into the holder, because all eight fields start
 * out null.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class EachDetailAdapter$ViewHolderGX$$ViewInjector {
    /**
     * findRequiredView fails with the quoted field name when an id is absent from the row, so
     * item_each_use_money_zjgx_detail must define all eight ids.
     */
    public static void inject(ButterKnife.Finder finder, final EachDetailAdapter.ViewHolderGX target, Object source) {
        target.tvPayMoney = (TextView) finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
        target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvPayType = (TextView) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
        target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvUser = (TextView) finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
        target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvBank = (TextView) finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
        target.layoutRootView = (LinearLayout) finder.findRequiredView(source, R.id.layout_root_view, "field 'layoutRootView'");
    }

    public static void reset(EachDetailAdapter.ViewHolderGX target) {
        target.tvPayMoney = null;
        target.tvMoney = null;
        target.tvPayType = null;
        target.tvType = null;
        target.tvUser = null;
        target.tvNum = null;
        target.tvBank = null;
        target.layoutRootView = null;
    }
}
