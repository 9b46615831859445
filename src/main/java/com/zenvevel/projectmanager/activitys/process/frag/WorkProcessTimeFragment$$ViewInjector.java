/*
 * Binds recyclerView and swipeRefreshLayout of WorkProcessTimeFragment to their layout ids through
 * findRequiredView and a cast, and reset nulls both fields so the fragment drops its view
 * references. The fields handled here must match those declared in the fragment.
 */
package com.zenvevel.projectmanager.activitys.process.frag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class WorkProcessTimeFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final WorkProcessTimeFragment target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.order_recycler_view, "field \'recyclerView\'");
        target.recyclerView = ((RecyclerView) view);
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field \'swipeRefreshLayout\'");
        target.swipeRefreshLayout = ((SwipeRefreshLayout) view);
    }

    public static void reset(WorkProcessTimeFragment target)
    {
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
