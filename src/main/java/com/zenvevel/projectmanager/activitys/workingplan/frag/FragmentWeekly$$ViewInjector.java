/*
 * Binds FragmentWeekly's view fields to the views found by id in the given source, and sends
 * clicks on the project label, the name label and the date icon to the fragment's onViewClicked.
 * inject fills every field the fragment reads, so it must run after the layout holding these ids
 * is in place. reset sets each bound field back to null so the fragment keeps no view references
 * once its views are gone.
 */
package com.zenvevel.projectmanager.activitys.workingplan.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class FragmentWeekly$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentWeekly target, Object source) {
    View view;
    // findRequiredView requires the id to be present, and the description string names the field
    // and method for its error when it is not.
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (TextView) view;
    // All three clickable views share one handler, so onViewClicked has to tell them apart by view
    // id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow1 = (ImageView) view;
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
    view = finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow2 = (ImageView) view;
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
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (SRecyclerView) view;
  }

  /**
   * Clears exactly the six fields that inject assigns; the click listeners stay on the views
   * themselves.
   */
  public static void reset(FragmentWeekly target) {
    target.tvProject = null;
    target.arrow1 = null;
    target.tvName = null;
    target.arrow2 = null;
    target.ivDate = null;
    target.listView = null;
  }
}
