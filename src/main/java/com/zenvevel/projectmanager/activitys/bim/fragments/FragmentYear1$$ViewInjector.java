/*
 * Binds ten view fields of the fragment to views found by id in source, and sends clicks on the
 * three date controls to the fragment's click handler. reset undoes the binding by nulling the
 * same ten fields, so the fragment stops holding its views. inject must run once the layout
 * exists, and reset once the views are no longer used.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentYear1$$ViewInjector {
  /**
   * Each findRequiredView call looks up one id in source, and the quoted text names the field and
   * method for the library's error when that id is missing. Each result is cast to the field's
   * declared type, so a layout view of another class fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentYear1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_date_left, "field 'imgDateLeft' and method 'onViewClicked'");
    target.imgDateLeft = (ImageView) view;
    // The left arrow, the year label (id day_date, field yearDate) and the right arrow all go to
    // the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.day_date, "field 'yearDate' and method 'onViewClicked'");
    target.yearDate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_date_right, "field 'imgDateRight' and method 'onViewClicked'");
    target.imgDateRight = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.project_name, "field 'projectName'");
    target.projectName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tan_tan_list, "field 'mRecyclerView_tantan'");
    target.mRecyclerView_tantan = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.progress_list, "field 'mRecyclerView_progress'");
    target.mRecyclerView_progress = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_progress_in, "field 'tvProgressIn'");
    target.tvProgressIn = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView_in, "field 'recyclerViewIn'");
    target.recyclerViewIn = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_progress_out, "field 'tvProgressOut'");
    target.tvProgressOut = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView_out, "field 'recyclerViewOut'");
    target.recyclerViewOut = (RecyclerView) view;
  }

  /**
   * Clears exactly the fields that inject set. The listeners stay on the views, but target can no
   * longer reach those views.
   */
  public static void reset(FragmentYear1 target) {
    target.imgDateLeft = null;
    target.yearDate = null;
    target.imgDateRight = null;
    target.projectName = null;
    target.mRecyclerView_tantan = null;
    target.mRecyclerView_progress = null;
    target.tvProgressIn = null;
    target.recyclerViewIn = null;
    target.tvProgressOut = null;
    target.recyclerViewOut = null;
  }
}
