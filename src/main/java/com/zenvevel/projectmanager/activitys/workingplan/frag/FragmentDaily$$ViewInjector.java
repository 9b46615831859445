/*
 * Connects FragmentDaily's annotated fields to the views in its layout. inject looks up each id in
 * source, casts the view to the field's type and stores it. For tv_project, tv_name and iv_date it
 * also adds a click listener that passes the view to target.onViewClicked, which switches on the
 * view id. reset sets all six fields back to null so the fragment no longer holds the views.
 * inject needs a source whose views have already been created.
 */
package com.zenvevel.projectmanager.activitys.workingplan.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class FragmentDaily$$ViewInjector {
  /**
   * target is final because the anonymous click listeners capture it. Each description string
   * passed to findRequiredView names the field, and the method where there is one, for the failure
   * message when an id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workingplan.frag.FragmentDaily target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // arrow1 and arrow2 are only bound here, with no listener; the picker dialogs receive them as
    // arguments.
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    view = finder.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onViewClicked'");
    target.ivDate = (ImageView) view;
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
   * Clears exactly the six fields that inject assigns; no listeners are removed here.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.workingplan.frag.FragmentDaily target) {
    target.tvProject = null;
    target.arrow1 = null;
    target.tvName = null;
    target.arrow2 = null;
    target.ivDate = null;
    target.listView = null;
  }
}
