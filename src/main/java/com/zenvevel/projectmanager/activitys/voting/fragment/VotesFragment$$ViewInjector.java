/*
 * Binds the views of VotesFragment by resource id and wires its two clickable areas to the
 * fragment's single click handler. inject runs when the layout is attached, and reset clears the
 * same bound fields so the fragment holds no views after teardown.
 */
package com.zenvevel.projectmanager.activitys.voting.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class VotesFragment$$ViewInjector
{
    /**
     * Each findRequiredView call carries a label naming the member it feeds, which ButterKnife
     * puts in the error it raises when that id is missing from the layout.
     */
    public static void inject(ButterKnife.Finder finder, final VotesFragment target, Object source)
    {
        target.tvName = ((TextView)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"));
        target.tvTime = ((TextView)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"));
        target.listView = ((SRecyclerView)finder.findRequiredView(source, R.id.list_view, "field 'listView'"));
        // Both listeners call the same method, which tells the project selector and the calendar
        // button apart by view id.
        finder.findRequiredView(source, R.id.layout_select_project, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        finder.findRequiredView(source, R.id.btn_calendar, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
    }
    
    /**
     * Clears only the three view fields; the click listeners stay on the views themselves.
     */
    public static void reset(VotesFragment target)
    {
        target.tvName = null;
        target.tvTime = null;
        target.listView = null;
    }
}
