/*
 * Connects ProcessActivty's annotated view fields to views found in a source through ButterKnife's
 * Finder. inject looks up each of the seven ids as a required view and casts it to its field type.
 * Each lookup carries the field name for error reporting. reset sets every one of those fields
 * back to null.
 */
package com.zenvevel.projectmanager.activitys.process;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.MarqueeView;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class ProcessActivty$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ProcessActivty target, Object source) {
        // findRequiredView fails instead of returning null when the id is missing, and the text
        // names the field in that failure.
        target.layoutLinear = (RelativeLayout) finder.findRequiredView(source, R.id.layout_linear, "field 'layoutLinear'");
        target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
        target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.circle_viewpager, "field 'mViewPager'");
        target.mMarqueeView = (MarqueeView) finder.findRequiredView(source, R.id.marquee_view, "field 'mMarqueeView'");
        target.iconOrderMsg = (ImageView) finder.findRequiredView(source, R.id.icon_order_msg, "field 'iconOrderMsg'");
        target.layoutOrderMsg = (LinearLayout) finder.findRequiredView(source, R.id.layout_order_msg, "field 'layoutOrderMsg'");
        // viewShader is declared as a plain View, so it needs no cast.
        target.viewShader = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
    }

    /**
     * Drops the activity's references to the bound views.
     */
    public static void reset(ProcessActivty target) {
        target.layoutLinear = null;
        target.stateLayout = null;
        target.mViewPager = null;
        target.mMarqueeView = null;
        target.iconOrderMsg = null;
        target.layoutOrderMsg = null;
        target.viewShader = null;
    }
}
