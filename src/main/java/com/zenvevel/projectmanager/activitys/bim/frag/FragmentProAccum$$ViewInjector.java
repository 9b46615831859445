/*
 * Binds the three views of FragmentProAccum: inject looks up each id in source through the finder
 * and casts the view into the matching field, and reset clears those fields, so the fragment may
 * touch them only between the two calls.
 */
package com.zenvevel.projectmanager.activitys.bim.frag;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class FragmentProAccum$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentProAccum target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.layoutTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (SRecyclerView) view;
  }

  public static void reset(FragmentProAccum target) {
    target.layoutTime = null;
    target.viewLine = null;
    target.listView = null;
  }
}
