/*
 * Binds the six views of an EachDetailAdapter.ViewHolderJH row by id through the given finder, and
 * reset clears them. The holder's constructor runs inject, so the fields are set before
 * onBindViewHolder writes to them.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class EachDetailAdapter$ViewHolderJH$$ViewInjector {
    /**
     * Each lookup is required: an id missing from item_each_use_money_zjjh_detail stops creation
     * of the row with an error naming the field.
     */
    public static void inject(ButterKnife.Finder finder, final EachDetailAdapter.ViewHolderJH target, Object source) {
        target.tvCause = (TextView) finder.findRequiredView(source, R.id.tv_cause, "field 'tvCause'");
        target.tvFor = (TextView) finder.findRequiredView(source, R.id.tv_for, "field 'tvFor'");
        target.tvPayWay = (TextView) finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
        target.tvAmount = (TextView) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvRemark = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.layoutRootView = (LinearLayout) finder.findRequiredView(source, R.id.layout_root_view, "field 'layoutRootView'");
    }

    public static void reset(EachDetailAdapter.ViewHolderJH target) {
        target.tvCause = null;
        target.tvFor = null;
        target.tvPayWay = null;
        target.tvAmount = null;
        target.tvRemark = null;
        target.layoutRootView = null;
    }
}
