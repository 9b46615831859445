/*
 * Binds the activity's seven view fields from a layout source, wires click handling, and can clear
 * those fields again. inject looks up each required view by id through the finder and casts it to
 * the field's type. For the state text, the date text and the expand icon, it also attaches a
 * listener that forwards the clicked view to target.onViewClicked, which tells them apart by id.
 * reset nulls the same seven fields.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class UseMoneyKJActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UseMoneyKJActivity target, Object source) {
    View view;
    // The description string names both the field and the handler method, so a missing view is
    // reported by the names it was needed for.
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Views with no click handler are cast and assigned directly, without going through the shared
    // view variable.
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
  }

  /**
   * Only the field references are cleared; the listeners set in inject stay attached to their
   * views.
   */
  public static void reset(UseMoneyKJActivity target) {
    target.tvState = null;
    target.arrow2 = null;
    target.tvDate = null;
    target.arrow3 = null;
    target.layoutTop = null;
    target.ivExpand = null;
    target.listView = null;
  }
}
