/*
 * Wires the view fields of FragCost to the views of its layout and attaches its click handlers.
 * inject looks up each view by resource id in source through the ButterKnife Finder, casts it to
 * the field's type and stores it on target; for the nine clickable views it also sets a listener
 * that forwards the click to target.onViewClicked. reset sets every field that inject assigned
 * back to null. inject must run before the fragment reads any of these fields, and after reset
 * they stay null until inject runs again.
 */
package com.zenvevel.projectmanager.activitys.cost.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.charts.circlechart.MyPieChart;

/**
 * Holds only static helpers and keeps no state of its own; the target fragment owns every
 * reference that inject creates.
 */
public class FragCost$$ViewInjector {
    public FragCost$$ViewInjector() {
    }

    /**
     * source is whatever the Finder searches, such as a root view. findRequiredView fails with its
     * description string when the id is absent, rather than leaving the field null, and each cast
     * throws ClassCastException if the layout declares a different view class. Fields are assigned
     * in a fixed order, so a failure partway through leaves the earlier fields set and the later
     * ones untouched.
     */
    public static void inject(ButterKnife.Finder finder, final FragCost target, Object source) {
        // The quoted third argument only names the field in the error for a missing view; it plays
        // no part in the lookup itself.
        target.tvDesc = (TextView)finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.chart = (MyPieChart)finder.findRequiredView(source, R.id.chart, "field 'chart'");
        target.tvNoData = (TextView)finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvType = (TextView)finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvTypeMoney = (TextView)finder.findRequiredView(source, R.id.tv_type_money, "field 'tvTypeMoney'");
        target.tvInName1 = (TextView)finder.findRequiredView(source, R.id.tv_in_name_1, "field 'tvInName1'");
        target.tvInMoney1 = (TextView)finder.findRequiredView(source, R.id.tv_in_money_1, "field 'tvInMoney1'");
        // One local View variable is reused for each view that is both stored and clickable, so
        // the listener is attached to the same object that was just stored in the field.
        View view = finder.findRequiredView(source, R.id.iv_in_edit_1, "field 'ivInEdit1' and method 'onViewClicked'");
        target.ivInEdit1 = (ImageView)view;
        // Each listener captures target, which is why that parameter is final; all nine listeners
        // call the same onViewClicked, which tells the views apart by their id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvInName2 = (TextView)finder.findRequiredView(source, R.id.tv_in_name_2, "field 'tvInName2'");
        target.tvInMoney2 = (TextView)finder.findRequiredView(source, R.id.tv_in_money_2, "field 'tvInMoney2'");
        // Same pattern as the first edit icon: the second income edit icon is stored and also
        // routed to onViewClicked.
        view = finder.findRequiredView(source, R.id.iv_in_edit_2, "field 'ivInEdit2' and method 'onViewClicked'");
        target.ivInEdit2 = (ImageView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        // layoutIn wraps the income rows; the fragment toggles its visibility against layoutOut
        // depending on whether income or cost is shown.
        target.layoutIn = (LinearLayout)finder.findRequiredView(source, R.id.layout_in, "field 'layoutIn'");
        target.tvOutName1 = (TextView)finder.findRequiredView(source, R.id.tv_out_name_1, "field 'tvOutName1'");
        target.tvOutMoney1 = (TextView)finder.findRequiredView(source, R.id.tv_out_money_1, "field 'tvOutMoney1'");
        // The arrow images of the seven cost rows are only stored; they get no listener here.
        target.ivOutArrow1 = (ImageView)finder.findRequiredView(source, R.id.iv_out_arrow_1, "field 'ivOutArrow1'");
        target.tvOutName2 = (TextView)finder.findRequiredView(source, R.id.tv_out_name_2, "field 'tvOutName2'");
        target.tvOutMoney2 = (TextView)finder.findRequiredView(source, R.id.tv_out_money_2, "field 'tvOutMoney2'");
        target.ivOutArrow2 = (ImageView)finder.findRequiredView(source, R.id.iv_out_arrow_2, "field 'ivOutArrow2'");
        target.tvOutName3 = (TextView)finder.findRequiredView(source, R.id.tv_out_name_3, "field 'tvOutName3'");
        target.tvOutMoney3 = (TextView)finder.findRequiredView(source, R.id.tv_out_money_3, "field 'tvOutMoney3'");
        target.ivOutArrow3 = (ImageView)finder.findRequiredView(source, R.id.iv_out_arrow_3, "field 'ivOutArrow3'");
        target.tvOutName4 = (TextView)finder.findRequiredView(source, R.id.tv_out_name_4, "field 'tvOutName4'");
        target.tvOutMoney4 = (TextView)finder.findRequiredView(source, R.id.tv_out_money_4, "field 'tvOutMoney4'");
        target.ivOutArrow4 = (ImageView)finder.findRequiredView(source, R.id.iv_out_arrow_4, "field 'ivOutArrow4'");
        target.tvOutName5 = (TextView)finder.findRequiredView(source, R.id.tv_out_name_5, "field 'tvOutName5'");
        target.tvOutMoney5 = (TextView)finder.findRequiredView(source, R.id.tv_out_money_5, "field 'tvOutMoney5'");
        target.ivOutArrow5 = (ImageView)finder.findRequiredView(source, R.id.iv_out_arrow_5, "field 'ivOutArrow5'");
        target.tvOutName6 = (TextView)finder.findRequiredView(source, R.id.tv_out_name_6, "field 'tvOutName6'");
        target.tvOutMoney6 = (TextView)finder.findRequiredView(source, R.id.tv_out_money_6, "field 'tvOutMoney6'");
        target.ivOutArrow6 = (ImageView)finder.findRequiredView(source, R.id.iv_out_arrow_6, "field 'ivOutArrow6'");
        target.tvOutName7 = (TextView)finder.findRequiredView(source, R.id.tv_out_name_7, "field 'tvOutName7'");
        target.tvOutMoney7 = (TextView)finder.findRequiredView(source, R.id.tv_out_money_7, "field 'tvOutMoney7'");
        target.ivOutArrow7 = (ImageView)finder.findRequiredView(source, R.id.iv_out_arrow_7, "field 'ivOutArrow7'");
        // layoutOut is the container of all seven cost rows, while layoutOut1 to layoutOut7 below
        // are the individual rows.
        target.layoutOut = (LinearLayout)finder.findRequiredView(source, R.id.layout_out, "field 'layoutOut'");
        // Each cost row container is clickable as a whole, so a tap anywhere on the row, not only
        // on its arrow, reaches onViewClicked.
        view = finder.findRequiredView(source, R.id.layout_out_1, "field 'layoutOut1' and method 'onViewClicked'");
        target.layoutOut1 = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_out_2, "field 'layoutOut2' and method 'onViewClicked'");
        target.layoutOut2 = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_out_3, "field 'layoutOut3' and method 'onViewClicked'");
        target.layoutOut3 = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_out_4, "field 'layoutOut4' and method 'onViewClicked'");
        target.layoutOut4 = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_out_5, "field 'layoutOut5' and method 'onViewClicked'");
        target.layoutOut5 = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_out_6, "field 'layoutOut6' and method 'onViewClicked'");
        target.layoutOut6 = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_out_7, "field 'layoutOut7' and method 'onViewClicked'");
        target.layoutOut7 = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The seven lists are plain lookups; the fragment attaches their layout managers and
        // adapters later, once data has arrived.
        target.recycleView1 = (RecyclerView)finder.findRequiredView(source, R.id.recycle_view1, "field 'recycleView1'");
        target.recycleView2 = (RecyclerView)finder.findRequiredView(source, R.id.recycle_view2, "field 'recycleView2'");
        target.recycleView3 = (RecyclerView)finder.findRequiredView(source, R.id.recycle_view3, "field 'recycleView3'");
        target.recycleView4 = (RecyclerView)finder.findRequiredView(source, R.id.recycle_view4, "field 'recycleView4'");
        target.recycleView5 = (RecyclerView)finder.findRequiredView(source, R.id.recycle_view5, "field 'recycleView5'");
        target.recycleView6 = (RecyclerView)finder.findRequiredView(source, R.id.recycle_view6, "field 'recycleView6'");
        target.recycleView7 = (RecyclerView)finder.findRequiredView(source, R.id.recycle_view7, "field 'recycleView7'");
        // The difference views and the no-edit icons are looked up without listeners; the fragment
        // sets their visibility and text itself.
        target.tvInDiff1 = (TextView)finder.findRequiredView(source, R.id.tv_in_diff_1, "field 'tvInDiff1'");
        target.layoutInDiff1 = (LinearLayout)finder.findRequiredView(source, R.id.layout_in_diff_1, "field 'layoutInDiff1'");
        target.ivInEditNo1 = (ImageView)finder.findRequiredView(source, R.id.iv_in_edit_no_1, "field 'ivInEditNo1'");
        target.tvInDiff2 = (TextView)finder.findRequiredView(source, R.id.tv_in_diff_2, "field 'tvInDiff2'");
        target.layoutInDiff2 = (LinearLayout)finder.findRequiredView(source, R.id.layout_in_diff_2, "field 'layoutInDiff2'");
        target.ivInEditNo2 = (ImageView)finder.findRequiredView(source, R.id.iv_in_edit_no_2, "field 'ivInEditNo2'");
        target.tvOutDiff1 = (TextView)finder.findRequiredView(source, R.id.tv_out_diff_1, "field 'tvOutDiff1'");
        target.layoutOutDiff1 = (LinearLayout)finder.findRequiredView(source, R.id.layout_out_diff_1, "field 'layoutOutDiff1'");
        target.tvOutDiff2 = (TextView)finder.findRequiredView(source, R.id.tv_out_diff_2, "field 'tvOutDiff2'");
        target.layoutOutDiff2 = (LinearLayout)finder.findRequiredView(source, R.id.layout_out_diff_2, "field 'layoutOutDiff2'");
        target.tvOutDiff3 = (TextView)finder.findRequiredView(source, R.id.tv_out_diff_3, "field 'tvOutDiff3'");
        target.layoutOutDiff3 = (LinearLayout)finder.findRequiredView(source, R.id.layout_out_diff_3, "field 'layoutOutDiff3'");
        target.tvOutDiff4 = (TextView)finder.findRequiredView(source, R.id.tv_out_diff_4, "field 'tvOutDiff4'");
        target.layoutOutDiff4 = (LinearLayout)finder.findRequiredView(source, R.id.layout_out_diff_4, "field 'layoutOutDiff4'");
        target.tvOutDiff5 = (TextView)finder.findRequiredView(source, R.id.tv_out_diff_5, "field 'tvOutDiff5'");
        target.layoutOutDiff5 = (LinearLayout)finder.findRequiredView(source, R.id.layout_out_diff_5, "field 'layoutOutDiff5'");
        target.tvOutDiff6 = (TextView)finder.findRequiredView(source, R.id.tv_out_diff_6, "field 'tvOutDiff6'");
        target.layoutOutDiff6 = (LinearLayout)finder.findRequiredView(source, R.id.layout_out_diff_6, "field 'layoutOutDiff6'");
        target.tvOutDiff7 = (TextView)finder.findRequiredView(source, R.id.tv_out_diff_7, "field 'tvOutDiff7'");
        target.layoutOutDiff7 = (LinearLayout)finder.findRequiredView(source, R.id.layout_out_diff_7, "field 'layoutOutDiff7'");
    }

    /**
     * Drops the fragment's references to the views. It does not remove the click listeners set by
     * inject, and it only writes null, so calling it twice is harmless.
     */
    public static void reset(FragCost target) {
        // Fields are cleared in the same order inject assigned them; any field added to inject
        // needs a matching line here, or its view stays referenced.
        target.tvDesc = null;
        target.chart = null;
        target.tvNoData = null;
        target.tvType = null;
        target.tvTypeMoney = null;
        target.tvInName1 = null;
        target.tvInMoney1 = null;
        target.ivInEdit1 = null;
        target.tvInName2 = null;
        target.tvInMoney2 = null;
        target.ivInEdit2 = null;
        target.layoutIn = null;
        target.tvOutName1 = null;
        target.tvOutMoney1 = null;
        target.ivOutArrow1 = null;
        target.tvOutName2 = null;
        target.tvOutMoney2 = null;
        target.ivOutArrow2 = null;
        target.tvOutName3 = null;
        target.tvOutMoney3 = null;
        target.ivOutArrow3 = null;
        target.tvOutName4 = null;
        target.tvOutMoney4 = null;
        target.ivOutArrow4 = null;
        target.tvOutName5 = null;
        target.tvOutMoney5 = null;
        target.ivOutArrow5 = null;
        target.tvOutName6 = null;
        target.tvOutMoney6 = null;
        target.ivOutArrow6 = null;
        target.tvOutName7 = null;
        target.tvOutMoney7 = null;
        target.ivOutArrow7 = null;
        target.layoutOut = null;
        target.layoutOut1 = null;
        target.layoutOut2 = null;
        target.layoutOut3 = null;
        target.layoutOut4 = null;
        target.layoutOut5 = null;
        target.layoutOut6 = null;
        target.layoutOut7 = null;
        target.recycleView1 = null;
        target.recycleView2 = null;
        target.recycleView3 = null;
        target.recycleView4 = null;
        target.recycleView5 = null;
        target.recycleView6 = null;
        target.recycleView7 = null;
        target.tvInDiff1 = null;
        target.layoutInDiff1 = null;
        target.ivInEditNo1 = null;
        target.tvInDiff2 = null;
        target.layoutInDiff2 = null;
        target.ivInEditNo2 = null;
        target.tvOutDiff1 = null;
        target.layoutOutDiff1 = null;
        target.tvOutDiff2 = null;
        target.layoutOutDiff2 = null;
        target.tvOutDiff3 = null;
        target.layoutOutDiff3 = null;
        target.tvOutDiff4 = null;
        target.layoutOutDiff4 = null;
        target.tvOutDiff5 = null;
        target.layoutOutDiff5 = null;
        target.tvOutDiff6 = null;
        target.layoutOutDiff6 = null;
        target.tvOutDiff7 = null;
        target.layoutOutDiff7 = null;
    }
}
