/*
 * Binds the views of ContractActivity's layout to its fields, and sends clicks on the three tab
 * containers and the end icon to the activity's single onViewClicked handler. inject looks up each
 * view by resource id through the ButterKnife finder, casts it to the field's type and assigns it.
 * reset sets the same eleven fields back to null. The activity's fields stay null until inject has
 * run, so inject must run before any of them are read.
 */
package com.zenvevel.projectmanager.activitys.contract;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ContractActivity$$ViewInjector
{

    /**
     * findRequiredView fails if the source has no view with the given id; the quoted description
     * names the field, and the method if one is bound, for that failure message.
     */
    public static void inject(ButterKnife.Finder finder, final ContractActivity target, Object source)
    {
        target.tvLeft = (TextView)finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.ivLeft = (ImageView)finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        // One local variable is reused for each clickable view; target is final so that the
        // anonymous listeners can call back into it.
        View view = finder.findRequiredView(source, R.id.lin_left, "field 'linLeft' and method 'onViewClicked'");
        target.linLeft = (LinearLayout)view;
        view.setOnClickListener(new android.view.View.OnClickListener()
        {

            public void onClick(View v)
            {
                // All four listeners forward to the same handler, which tells them apart by the
                // clicked view's id.
                target.onViewClicked(v);
            }

        });
        target.tvMiddle = (TextView)finder.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle'");
        target.ivMiddle = (ImageView)finder.findRequiredView(source, R.id.iv_middle, "field 'ivMiddle'");
        view = finder.findRequiredView(source, R.id.lin_middle, "field 'linMiddle' and method 'onViewClicked'");
        target.linMiddle = (LinearLayout)view;
        view.setOnClickListener(new android.view.View.OnClickListener()
        {

            public void onClick(View v)
            {
                target.onViewClicked(v);
            }

        });
        target.tvRight = (TextView)finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.ivRight = (ImageView)finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onViewClicked'");
        target.linRight = (LinearLayout)view;
        view.setOnClickListener(new android.view.View.OnClickListener()
        {

            public void onClick(View v)
            {
                target.onViewClicked(v);
            }

        });
        view = finder.findRequiredView(source, R.id.iv_end, "field 'ivEnd' and method 'onViewClicked'");
        target.ivEnd = (ImageView)view;
        view.setOnClickListener(new android.view.View.OnClickListener()
        {

            public void onClick(View v)
            {
                target.onViewClicked(v);
            }

        });
        target.viewPager = (ViewPager)finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    }

    /**
     * Drops every view reference that inject set; the click listeners stay attached to the views
     * themselves.
     */
    public static void reset(ContractActivity target)
    {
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
    }

}
