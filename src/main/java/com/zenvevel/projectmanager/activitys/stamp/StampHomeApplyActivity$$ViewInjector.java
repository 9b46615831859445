/*
 * Binds each view that StampHomeApplyActivity uses and wires its tab clicks, without reflection at
 * run time. inject looks up every required view in the source by resource id, casts it to the
 * field's type and stores it on the target. It sends clicks on the three tab containers and on the
 * end icon to the single onViewClicked method. reset is the counterpart: it drops every reference
 * that inject stored. inject must run after the layout exists, since each lookup needs its id to
 * be present.
 */
package com.zenvevel.projectmanager.activitys.stamp;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class StampHomeApplyActivity$$ViewInjector {
	/**
	 * target is final because the anonymous click listeners below capture it and call back into
	 * it.
	 */
	public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.stamp.StampHomeApplyActivity target, Object source) {
		target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
		target.tvLeft = (TextView) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
		target.ivLeft = (ImageView) finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
		// The view is kept as a plain View so the listener can be attached to it; the cast copy
		// goes into the field. The description string names both the field and the handler, so a
		// failed lookup points at both.
		View linLeft = finder.findRequiredView(source, R.id.lin_left, "field 'linLeft' and method 'onViewClicked'");
		target.linLeft = (LinearLayout) linLeft;
		// The listener passes on the clicked view itself, and onViewClicked tells the four sources
		// apart by its id.
		linLeft.setOnClickListener(
				new View.OnClickListener() {
					public void onClick(
							android.view.View p0)
					{
						target.onViewClicked(p0);
					}
				});
		target.tvMiddle = (TextView) finder.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle'");
		target.ivMiddle = (ImageView) finder.findRequiredView(source, R.id.iv_middle, "field 'ivMiddle'");
		View linMiddle = finder.findRequiredView(source, R.id.lin_middle, "field 'linMiddle' and method 'onViewClicked'");
		target.linMiddle = (LinearLayout) linMiddle;
		linMiddle.setOnClickListener(
				new View.OnClickListener() {
					public void onClick(
							android.view.View p0)
					{
						target.onViewClicked(p0);
					}
				});
		target.tvRight = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
		target.ivRight = (ImageView) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
		View linRight = finder.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onViewClicked'");
		target.linRight = (LinearLayout) linRight;
		linRight.setOnClickListener(
				new View.OnClickListener() {
					public void onClick(
							android.view.View p0)
					{
						target.onViewClicked(p0);
					}
				});
		// ivEnd is both a bound field and a click source, like the three tab containers.
		View ivEnd = finder.findRequiredView(source, R.id.iv_end, "field 'ivEnd' and method 'onViewClicked'");
		target.ivEnd = (ImageView) ivEnd;
		ivEnd.setOnClickListener(
				new View.OnClickListener() {
					public void onClick(
							android.view.View p0)
					{
						target.onViewClicked(p0);
					}
				});
		target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
	}

	/**
	 * Nulls the same twelve fields that inject assigns; the click listeners stay attached to the
	 * views themselves.
	 */
	public static void reset(com.zenvevel.projectmanager.activitys.stamp.StampHomeApplyActivity target) {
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
	}
}
