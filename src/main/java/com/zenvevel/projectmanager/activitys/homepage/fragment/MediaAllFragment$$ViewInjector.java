/*
 * Binds the views of a MediaAllFragment's layout to its fields and routes clicks on the start
 * date, end date and add button to the fragment's onViewClicked. inject looks each id up as a
 * required view in source, so a layout that lacks one fails when binding. reset clears only the
 * view fields and leaves the listeners attached to the views themselves.
 */
package com.zenvevel.projectmanager.activitys.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class MediaAllFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MediaAllFragment target, Object source) {
    View view;
    // The view found here is kept both in the field and for the listener setup, so one lookup
    // serves both.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.timeLayout = (LinearLayout) finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout'");
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    // The add button is looked up only to attach its listener; the fragment keeps no field for it.
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(MediaAllFragment target) {
    target.tvStartTime = null;
    target.arrow1 = null;
    target.tvEndTime = null;
    target.arrow2 = null;
    target.timeLayout = null;
    target.listView = null;
  }
}
