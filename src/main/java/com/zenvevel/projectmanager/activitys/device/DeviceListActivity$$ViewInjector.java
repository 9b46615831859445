/*
 * Binds the device list screen's views to the fields of a DeviceListActivity and wires its click
 * handling. inject looks up each id in source through the ButterKnife finder, casts the view to
 * the field's type and stores it on target. Seven views get a listener that passes the clicked
 * view to target.onViewClicked, which tells them apart by id: the four filter texts, the expand
 * icon, the date button and the add button. reset nulls the nineteen stored fields. The add button
 * has no field, so reset has nothing to clear for it.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class DeviceListActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can capture it. Each listener calls back
     * into the activity instance that was bound.
     */
    public static void inject(ButterKnife.Finder finder, final DeviceListActivity target, Object source) {
        View view;
        // The description string goes into the exception findRequiredView throws when the id is
        // absent from source, naming the field and method that needed it.
        view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName' and method 'onViewClicked'");
        target.tvDeviceName = (TextView) view;
        // The listener passes the view itself, not a fixed id, so one onViewClicked method serves
        // all seven clickable views through its switch on getId.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // Arrow icons are stored without listeners; they are handed to the picker dialogs as
        // indicators alongside their text views.
        target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
        view = finder.findRequiredView(source, R.id.tv_device_type, "field 'tvDeviceType' and method 'onViewClicked'");
        target.tvDeviceType = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
        view = finder.findRequiredView(source, R.id.tv_device_company, "field 'tvDeviceCompany' and method 'onViewClicked'");
        target.tvDeviceCompany = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
        view = finder.findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier' and method 'onViewClicked'");
        target.tvSupplier = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.arrow4 = (ImageView) finder.findRequiredView(source, R.id.arrow4, "field 'arrow4'");
        target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
        target.layoutTopCondition2 = (LinearLayout) finder.findRequiredView(source, R.id.layout_top_condition2, "field 'layoutTopCondition2'");
        target.layoutWb1 = (LinearLayout) finder.findRequiredView(source, R.id.layout_wb1, "field 'layoutWb1'");
        view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
        target.ivExpand = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
        // btn_date is stored as an ImageView, so the layout must declare it as one or this cast
        // fails at bind time.
        target.btnDate = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The cast requires the layout's list_view to be an SRecyclerView, because the activity
        // drives paging and refresh through that type's own methods.
        target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.tvWbNum = (TextView) finder.findRequiredView(source, R.id.tv_wb_num, "field 'tvWbNum'");
        target.tvWbMoney = (TextView) finder.findRequiredView(source, R.id.tv_wb_money, "field 'tvWbMoney'");
        target.tvDeviceNum = (TextView) finder.findRequiredView(source, R.id.tv_device_num, "field 'tvDeviceNum'");
        target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        // btn_add is bound for its click only; no field on target holds it.
        finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'").setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears exactly the fields inject assigned, so the activity keeps no references to views once
     * unbound.
     */
    public static void reset(DeviceListActivity target) {
        target.tvDeviceName = null;
        target.arrow1 = null;
        target.tvDeviceType = null;
        target.arrow2 = null;
        target.tvDeviceCompany = null;
        target.arrow3 = null;
        target.tvSupplier = null;
        target.arrow4 = null;
        target.layoutTop = null;
        target.layoutTopCondition2 = null;
        target.layoutWb1 = null;
        target.ivExpand = null;
        target.tvTime = null;
        target.btnDate = null;
        target.listView = null;
        target.tvWbNum = null;
        target.tvWbMoney = null;
        target.tvDeviceNum = null;
        target.tvMoney = null;
    }
}
