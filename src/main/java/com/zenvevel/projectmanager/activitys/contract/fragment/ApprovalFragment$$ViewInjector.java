/*
 * Binds an ApprovalFragment's layout views to its fields and routes four of them to one click
 * handler. inject looks each id up in source through the ButterKnife Finder, casts the view to the
 * field's type and stores it on target. For tv_project, tv_state, tv_date and iv_expand it also
 * installs a listener that passes the clicked view to onViewClicked, which tells them apart by id.
 * reset nulls the same nine fields so the fragment no longer holds views from that layout.
 */
package com.zenvevel.projectmanager.activitys.contract.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class ApprovalFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ApprovalFragment target, Object source)
  {
    // The quoted string names the field and method for the error findRequiredView raises when
    // source lacks the id; view is reused so the listener goes on the view just stored.
    View view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click binding are cast and stored directly, with no listener.
    target.layoutTop = ((LinearLayout)finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'"));
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.arrow1 = ((ImageView)finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'"));
    target.arrow2 = ((ImageView)finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'"));
    target.arrow3 = ((ImageView)finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'"));
    target.listView = ((SRecyclerView)finder.findRequiredView(source, R.id.list_view, "field 'listView'"));
  }
  
  public static void reset(ApprovalFragment fragment)
  {
    fragment.tvProject = null;
    fragment.tvState = null;
    fragment.tvDate = null;
    fragment.layoutTop = null;
    fragment.ivExpand = null;
    fragment.arrow1 = null;
    fragment.arrow2 = null;
    fragment.arrow3 = null;
    fragment.listView = null;
  }
}
