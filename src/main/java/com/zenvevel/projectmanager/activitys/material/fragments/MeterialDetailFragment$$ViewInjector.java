/*
 * Binds the material fragment's month label, list and state layout from a source view by id, and
 * routes label clicks to the fragment's onViewClicked. reset nulls all three references. The
 * fragment may use these fields only between inject and reset.
 */
package com.zenvevel.projectmanager.activitys.material.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class MeterialDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MeterialDetailFragment target, Object source) {
    View view;
    // Required lookup: the label must be in the layout; the string names the field and method
    // bound to it.
    view = finder.findRequiredView(source, R.id.meterial_detail_tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked();
        }
      });
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.meterial_detail_rv, "field 'mRecyclerView'");
    // The state layout uses the id state_layout, without the meterial_detail prefix of the other
    // two views.
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
  }

  public static void reset(MeterialDetailFragment target) {
    target.tvTime = null;
    target.mRecyclerView = null;
    target.stateLayout = null;
  }
}
