/*
 * Binds MediaMineActivity's views and clicks. inject looks up each view by id from source through
 * the ButterKnife Finder, casts it, and stores it in the matching target field. For the mode
 * button, both time labels and the add button, it also attaches a listener that forwards to
 * target.onViewClicked. findRequiredView fails with the given description when an id is absent, so
 * the layout must contain all five ids. reset clears only the four fields and leaves the listeners
 * on their views.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class MediaMineActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final MediaMineActivity target, Object source)
  {
    View modeView;
    // clickView and modeView point to the same view; clickView is reused for each listener below.
    View clickView = modeView = finder.findRequiredView(source, R.id.btn_mode, "field 'btnMode' and method 'onViewClicked'");
    target.btnMode = ((ImageView)modeView);
    clickView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    View startTimeView;

    clickView = startTimeView = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = ((TextView)startTimeView);
    clickView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {

        target.onViewClicked(view);
      }
    });
    View endTimeView;
    clickView = endTimeView = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = ((TextView)endTimeView);
    clickView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    target.listView = ((SRecyclerView)finder.findRequiredView(source, R.id.list_view, "field 'listView'"));
      // btn_add has no field on the activity, so it is looked up only to attach the click
      // listener.
      finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'")
              .setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      target.onViewClicked(view);
                  }
              });
  }

  public static void reset(MediaMineActivity target)
  {
    target.btnMode = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.listView = null;
  }
}
