/*
 * Binds FragmentWeek's widget fields to the views found by id in source, and sends clicks on the
 * project label, the name label and the date icon to FragmentWeek.onClick. inject must run before
 * the fragment reads any of these fields, and reset undoes it by nulling all seven fields.
 */
package com.zenvevel.projectmanager.activitys.workplan.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentWeek$$ViewInjector {
  /**
   * Each view is looked up with findRequiredView, and the text passed with it names the field, and
   * the click method where there is one, for the error reported if that id is missing. Clickable
   * views keep the found View in a local so the listener can be attached after the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workplan.fragment.FragmentWeek target, Object source) {
    View view;
    // The anonymous listener captures the final target, so every click goes to the same fragment
    // instance that was injected.
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    view = finder.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onClick'");
    target.ivDate = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls exactly the fields inject set, so the fragment holds no view references after its views
   * are released; listeners set on the views are left as they are.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.workplan.fragment.FragmentWeek target) {
    target.tvProject = null;
    target.arrow1 = null;
    target.tvName = null;
    target.arrow2 = null;
    target.ivDate = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
