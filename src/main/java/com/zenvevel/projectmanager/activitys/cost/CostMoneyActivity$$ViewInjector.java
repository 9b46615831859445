/*
 * Binds the views of CostMoneyActivity's layout to its fields by resource id and routes clicks on
 * the three tab containers to onViewClicked; reset clears those references again.
 */
package com.zenvevel.projectmanager.activitys.cost;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class CostMoneyActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails with an error naming the field if its id is absent from
     * source, so the layout must contain all thirteen ids bound here.
     */
    public static void inject(ButterKnife.Finder finder, final CostMoneyActivity target, Object source) {
        // Reused for each container that needs both a field and a click listener.
        View view;
        target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.tvLeft = (TextView) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.ivLeft = (ImageView) finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.lin_left, "field 'linLeft' and method 'onViewClicked'");
        target.linLeft = (LinearLayout) view;
        // The same handler serves all three containers; onViewClicked tells them apart by the
        // clicked view's id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMiddle = (TextView) finder.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle'");
        target.ivMiddle = (ImageView) finder.findRequiredView(source, R.id.iv_middle, "field 'ivMiddle'");
        view = finder.findRequiredView(source, R.id.lin_middle, "field 'linMiddle' and method 'onViewClicked'");
        target.linMiddle = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRight = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.ivRight = (ImageView) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onViewClicked'");
        target.linRight = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivEnd = (ImageView) finder.findRequiredView(source, R.id.iv_end, "field 'ivEnd'");
        target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewShader = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
    }

    /**
     * Drops every bound reference so the activity no longer holds its views after teardown; the
     * click listeners set on the views are not removed here.
     */
    public static void reset(CostMoneyActivity target) {
        target.ivBack = null;
        target.tvLeft = null;
        target.ivLeft = null;
        target.linLeft = null;
        target.tvMiddle = null;
        target.ivMiddle = null;
        target.linMiddle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.linRight = null;
        target.ivEnd = null;
        target.viewPager = null;
        target.viewShader = null;
    }
}
