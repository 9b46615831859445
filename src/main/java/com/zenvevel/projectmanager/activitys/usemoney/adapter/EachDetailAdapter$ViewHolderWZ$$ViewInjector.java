/*
 * Fills the eight view fields of an EachDetailAdapter.ViewHolderWZ row from its inflated layout
 * and clears them in reset. The adapter creates this holder for view type 2, and it shows three
 * amounts, which onBindViewHolder fills from the bean's pay amount, paid and not-paid values.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class EachDetailAdapter$ViewHolderWZ$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final EachDetailAdapter.ViewHolderWZ target, Object source) {
        target.tvMan = (TextView) finder.findRequiredView(source, R.id.tv_man, "field 'tvMan'");
        target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvBank = (TextView) finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
        target.tvAmount1 = (TextView) finder.findRequiredView(source, R.id.tv_amount1, "field 'tvAmount1'");
        target.tvAmount2 = (TextView) finder.findRequiredView(source, R.id.tv_amount2, "field 'tvAmount2'");
        target.tvAmount3 = (TextView) finder.findRequiredView(source, R.id.tv_amount3, "field 'tvAmount3'");
        target.tvPayWay = (TextView) finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
        target.layoutRootView = (LinearLayout) finder.findRequiredView(source, R.id.layout_root_view, "field 'layoutRootView'");
    }

    /**
     * After reset, every field is null, so the holder needs inject again before any of its views
     * can be used.
     */
    public static void reset(EachDetailAdapter.ViewHolderWZ target) {
        target.tvMan = null;
        target.tvNum = null;
        target.tvBank = null;
        target.tvAmount1 = null;
        target.tvAmount2 = null;
        target.tvAmount3 = null;
        target.tvPayWay = null;
        target.layoutRootView = null;
    }
}
