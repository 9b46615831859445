/*
 * Looks up each annotated view of FragmentStampApply in source, casts it and stores it in the
 * matching package-private field. Four of them (project, state, date and the expand icon) also get
 * a click listener that forwards to target.onViewClicked. inject must run once the fragment's
 * layout exists and before any of these fields is read, and reset clears the same ten fields so
 * the fragment stops holding its views.
 */
package com.zenvevel.projectmanager.activitys.stamp.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentStampApply$$ViewInjector {
  /**
   * findRequiredView fails when the id is missing from source; the quoted text names the field and
   * method for that error.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentStampApply target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (TextView) view;
    // The anonymous listener holds the final target, so every click on these four views reaches
    // the same onViewClicked, which switches on the view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
       public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
       public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
       public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Views without a click handler are cast straight into their field, so a layout element of
    // another type fails with a ClassCastException here.
    target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
       public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
  }

  /**
   * Nulls exactly the fields inject set; after this, any code on the fragment that touches them
   * gets null.
   */
  public static void reset(FragmentStampApply target) {
    target.tvProject = null;
    target.tvState = null;
    target.tvDate = null;
    target.layoutTop = null;
    target.ivExpand = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.arrow1 = null;
    target.arrow2 = null;
    target.arrow3 = null;
  }
}
