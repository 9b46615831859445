/*
 * Binds the views of MonthFragment for the ButterKnife library. `inject` looks up each required
 * view by id in `source`, casts it to the field's widget type and stores it on `target`. The
 * project, spec and date rows and the expand icon also get click listeners that forward to
 * `target.onViewClicked`. `reset` clears every field it set, so a released view tree is no longer
 * held by the fragment.
 */
package com.zenvevel.projectmanager.activitys.competition.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class MonthFragment$$ViewInjector {
  /**
   * Each `findRequiredView` call fails with an error that includes the quoted description if the
   * id is absent from `source`. So the layout must contain all fifteen ids, and each view must be
   * of the class it is cast to.
   */
  public static void inject(ButterKnife.Finder finder, final MonthFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_parame, "field 'layoutParame'");
    target.layoutParame = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.stateLayout = (StateLayout) view;
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = (LinearLayout) view;
    // This description names the click method as well, because this view is both stored on a field
    // and wired to a listener below.
    view = finder.findRequiredView(source, R.id.layout_project, "field 'layoutProject' and method 'onViewClicked'");
    target.layoutProject = (RelativeLayout) view;
    // All four listeners pass the clicked view to the same `onViewClicked`, which tells them apart
    // by `view.getId()`. Ids set here must therefore match the cases handled there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
    target.tvProject = (TextView) view;
    view = finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onViewClicked'");
    target.layoutSpec = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
    target.tvSpec = (TextView) view;
    view = finder.findRequiredView(source, R.id.arrow4, "field 'arrow4'");
    target.arrow4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_state, "field 'layoutState'");
    target.layoutState = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onViewClicked'");
    target.layoutDate = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    target.arrow3 = (ImageView) view;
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
  }
  /**
   * Sets to null exactly the fifteen fields that `inject` assigns, so after this call any use of
   * them on `target` gets null until `inject` runs again.
   */
  public static void reset(MonthFragment target) {
    target.layoutParame = null;
    target.listView = null;
    target.stateLayout = null;
    target.layoutTop = null;
    target.layoutProject = null;
    target.tvProject = null;
    target.arrow1 = null;
    target.layoutSpec = null;
    target.tvSpec = null;
    target.arrow4 = null;
    target.layoutState = null;
    target.layoutDate = null;
    target.tvDate = null;
    target.arrow3 = null;
    target.ivExpand = null;
  }
}
