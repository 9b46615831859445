/*
 * Binds the thirteen views of the stamp detail screen by resource id into the fields of
 * StampHomeDetailKJActivity. reset clears the same thirteen fields. No click handlers are wired
 * here; item clicks are set up by the activity itself.
 */
package com.zenvevel.projectmanager.activitys.stamp;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.ImageShowView;

public class StampHomeDetailKJActivity$$ViewInjector {
	/**
	 * target is not final, because no listener captures it.
	 */
	public static void inject(ButterKnife.Finder finder, com.zenvevel.projectmanager.activitys.stamp.StampHomeDetailKJActivity target, Object source) {
		target.tvBh = (TextView) finder.findRequiredView(source, R.id.tv_bh, "field 'tvBh'");
		target.tvYzsy = (TextView) finder.findRequiredView(source, R.id.tv_yzsy, "field 'tvYzsy'");
		target.tvYzbm = (TextView) finder.findRequiredView(source, R.id.tv_yzbm, "field 'tvYzbm'");
		target.tvSyr = (TextView) finder.findRequiredView(source, R.id.tv_syr, "field 'tvSyr'");
		target.tvSyrq = (TextView) finder.findRequiredView(source, R.id.tv_syrq, "field 'tvSyrq'");
		target.tvGzwjmc = (TextView) finder.findRequiredView(source, R.id.tv_gzwjmc, "field 'tvGzwjmc'");
		target.tvWjfs = (TextView) finder.findRequiredView(source, R.id.tv_wjfs, "field 'tvWjfs'");
		target.tvWjlx = (TextView) finder.findRequiredView(source, R.id.tv_wjlx, "field 'tvWjlx'");
		target.tvJghzyz = (TextView) finder.findRequiredView(source, R.id.tv_jghzyz, "field 'tvJghzyz'");
		target.tvRemark = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
		// ImageShowView is cast like any other view; the id must point at a view of that type in
		// the layout.
		target.imgShowView = (ImageShowView) finder.findRequiredView(source, R.id.imgShowView, "field 'imgShowView'");
		target.recyclerViewFile = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view_file, "field 'recyclerViewFile'");
		target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
	}

	/**
	 * Runs when the bindings are released. After it, every field below is null until inject runs
	 * again.
	 */
	public static void reset(com.zenvevel.projectmanager.activitys.stamp.StampHomeDetailKJActivity target) {
		target.tvBh = null;
		target.tvYzsy = null;
		target.tvYzbm = null;
		target.tvSyr = null;
		target.tvSyrq = null;
		target.tvGzwjmc = null;
		target.tvWjfs = null;
		target.tvWjlx = null;
		target.tvJghzyz = null;
		target.tvRemark = null;
		target.imgShowView = null;
		target.recyclerViewFile = null;
		target.recyclerView = null;
	}
}
