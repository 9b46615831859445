/*
 * Looks up the seven views of an EachDetailAdapter.ViewHolderQT row by id and stores them in its
 * fields, and reset sets them back to null. The adapter falls back to this holder for any view
 * type other than 0, 1 or 2, so it is the default row.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class EachDetailAdapter$ViewHolderQT$$ViewInjector {
    /**
     * The casts assume that every id names a TextView except layout_root_view, which must be a
     * LinearLayout; a view of a different widget type throws ClassCastException here.
     */
    public static void inject(ButterKnife.Finder finder, final EachDetailAdapter.ViewHolderQT target, Object source) {
        target.tvMan = (TextView) finder.findRequiredView(source, R.id.tv_man, "field 'tvMan'");
        target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvBank = (TextView) finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
        target.tvPayWay = (TextView) finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
        target.tvAmount1 = (TextView) finder.findRequiredView(source, R.id.tv_amount1, "field 'tvAmount1'");
        target.tvRemark = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.layoutRootView = (LinearLayout) finder.findRequiredView(source, R.id.layout_root_view, "field 'layoutRootView'");
    }

    public static void reset(EachDetailAdapter.ViewHolderQT target) {
        target.tvMan = null;
        target.tvNum = null;
        target.tvBank = null;
        target.tvPayWay = null;
        target.tvAmount1 = null;
        target.tvRemark = null;
        target.layoutRootView = null;
    }
}
