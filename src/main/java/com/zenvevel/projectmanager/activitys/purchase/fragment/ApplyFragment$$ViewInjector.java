/*
 * Binds the ApplyFragment view fields to its layout and wires its clickable views. inject looks up
 * each view by id in source, casts it to the field's type and assigns it; four views also get a
 * click listener that forwards to onViewClicked. reset sets every field that inject assigned back
 * to null.
 */
package com.zenvevel.projectmanager.activitys.purchase.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class ApplyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ApplyFragment target, Object source) {
    // One variable is reused for the views that need a listener, since each lookup must be both
    // cast into its field and given a click handler.
    View view;
    // findRequiredView fails with an error quoting this description when the id is absent from the
    // layout; a view of another type fails at the cast instead.
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (TextView) view;
    // All four listeners forward the clicked view itself, so onViewClicked must tell them apart by
    // view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // layoutTop, the arrows and listView are only looked up and cast; they get no click handling
    // here.
    target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
  }

  /**
   * Sets all nine fields to null, so once this runs the fragment no longer holds these views and
   * any later use of them throws a NullPointerException.
   */
  public static void reset(ApplyFragment target) {
    target.tvProject = null;
    target.tvState = null;
    target.tvDate = null;
    target.layoutTop = null;
    target.ivExpand = null;
    target.arrow1 = null;
    target.arrow2 = null;
    target.arrow3 = null;
    target.listView = null;
  }
}
