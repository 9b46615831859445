/*
 * Attaches FragmentDay1's widget fields to the views with the matching ids inside a given source.
 * It also routes clicks on the two date arrows and the date text to the fragment's one click
 * handler. inject runs when the fragment's view is bound, and reset clears the same ten fields
 * when that view goes away.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentDay1$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from the source, and the quoted text names the
   * field and method in that error. All ten fields are set here, so the fragment can read them
   * without null checks while its view exists.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.bim.fragments.FragmentDay1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_date_left, "field 'imgDateLeft' and method 'onViewClicked'");
      target.imgDateLeft = (ImageView) view;
      // The left arrow, the date text and the right arrow all call the same onViewClicked, which
      // tells them apart by the clicked view's id.
      view.setOnClickListener(
     new View.OnClickListener() {
       @Override
       public void onClick(
         View v) {
         target.onViewClicked(v);
       }
     });
    view = finder.findRequiredView(source, R.id.day_date, "field 'dayDate' and method 'onViewClicked'");
      target.dayDate = (TextView) view;
      view.setOnClickListener(
     new View.OnClickListener() {
       @Override
       public void onClick(
         View v) {
         target.onViewClicked(v);
       }
     });
    view = finder.findRequiredView(source, R.id.img_date_right, "field 'imgDateRight' and method 'onViewClicked'");
      target.imgDateRight = (ImageView) view;
      view.setOnClickListener(
     new View.OnClickListener() {
       @Override
       public void onClick(
         View v) {
         target.onViewClicked(v);
       }
     });
    // The remaining views are only stored, with no listener attached.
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
   * Nulls every field that inject set, so the fragment keeps no views after its own view is
   * destroyed. FragmentDay1.onDestroyView calls this through ButterKnife.reset, and
   * getDetailData's null check on projectName relies on it.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.bim.fragments.FragmentDay1 target) {
      target.imgDateLeft = null;
      target.dayDate = null;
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
