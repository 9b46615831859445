/*
 * Binds the detail screen's fourteen views into UseMoneyDetailKJActivity's fields. inject looks
 * each one up by id in source and casts it to the field's type, and reset clears the same fields
 * to null.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class UseMoneyDetailKJActivity$$ViewInjector {
  /**
   * No click handlers are wired here. Every lookup is required, and the description string names
   * the field for the error raised when an id is missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.usemoney.UseMoneyDetailKJActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bh, "field 'tvBh'");
    target.tvBh = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_cgsqbh, "field 'tvCgsqbh'");
    target.tvCgsqbh = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_htsqbh, "field 'tvHtsqbh'");
    target.tvHtsqbh = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_jksy, "field 'tvJksy'");
    target.tvJksy = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fkze, "field 'tvFkze'");
    target.tvFkze = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fkfs, "field 'tvFkfs'");
    target.tvFkfs = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_xzfrq, "field 'tvXzfrq'");
    target.tvXzfrq = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_zfdx, "field 'tvZfdx'");
    target.tvZfdx = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yhzh, "field 'tvYhzh'");
    target.tvYhzh = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_khh, "field 'tvKhh'");
    target.tvKhh = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz'");
    target.tvBz = (android.widget.TextView) view;
    // The image area is the app's ImageShowView and the two lists are RecyclerViews; a layout that
    // uses other view classes for these ids fails at the cast.
    view = finder.findRequiredView(source, R.id.imgShowView, "field 'imgShowView'");
    target.imgShowView = (com.zenvevel.projectmanager.myView.ImageShowView) view;
    view = finder.findRequiredView(source, R.id.fileListView, "field 'fileListView'");
    target.fileListView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) view;
  }

  /**
   * After this, any use of these fields by the activity sees null, so call it only once the views
   * are no longer needed.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.usemoney.UseMoneyDetailKJActivity target) {
    target.tvBh = null;
    target.tvCgsqbh = null;
    target.tvHtsqbh = null;
    target.tvJksy = null;
    target.tvFkze = null;
    target.tvFkfs = null;
    target.tvXzfrq = null;
    target.tvZfdx = null;
    target.tvYhzh = null;
    target.tvKhh = null;
    target.tvBz = null;
    target.imgShowView = null;
    target.fileListView = null;
    target.recyclerView = null;
  }
}
