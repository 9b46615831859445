/*
 * Finds each required view of a FragmentDay layout through the ButterKnife finder and stores it in
 * the matching package-visible field of the fragment. Clicks on the project label, the name label
 * and the date icon all go to the fragment's single onClick. reset clears the same eight fields.
 */
package com.zenvevel.projectmanager.activitys.workplan.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentDay$$ViewInjector {
  /**
   * The description string passed with each lookup names the field and method bound to that id,
   * for the finder to report if the view is missing. One local view is reused for the three
   * clickable views so the cast and the listener share a single lookup.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentDay target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked view is forwarded unchanged, so FragmentDay.onClick must tell the three
          // sources apart by view id.
          target.onClick(p0);
        }
      });
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    view = finder.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onClick'");
    target.ivDate = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * After this runs, every one of these fields reads null until inject is called again, so the
   * fragment must not touch them in between.
   */
  public static void reset(FragmentDay target) {
    target.tvProject = null;
    target.arrow1 = null;
    target.tvName = null;
    target.arrow2 = null;
    target.ivDate = null;
    target.tvDate = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
