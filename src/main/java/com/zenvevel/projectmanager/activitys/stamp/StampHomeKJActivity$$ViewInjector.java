/*
 * Looks up each view of StampHomeKJActivity by id in the given source through ButterKnife's Finder
 * and stores it in the matching field. Taps on the state label, the date label and the expand icon
 * all go to the activity's single onViewClicked, which branches on the view id. reset clears the
 * same seven fields, so inject and reset must stay in step with the fields the activity declares.
 */
package com.zenvevel.projectmanager.activitys.stamp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class StampHomeKJActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from the layout, and the quoted text names the
   * field and method for that error. The cast after each lookup assumes the layout uses that
   * widget type.
   */
  public static void inject(ButterKnife.Finder finder, final StampHomeKJActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // arrow2 and arrow3 are bound without listeners; the activity passes arrow2 to the state
    // picker.
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
  }

  /**
   * Nulling every field lets the activity drop its view references; no listeners are detached
   * here.
   */
  public static void reset(StampHomeKJActivity target) {
    target.tvState = null;
    target.arrow2 = null;
    target.tvDate = null;
    target.arrow3 = null;
    target.layoutTop = null;
    target.ivExpand = null;
    target.listView = null;
  }
}
