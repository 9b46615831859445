/*
 * Binds FragmentProDay's views. inject looks up the date label and the list by id in source and
 * stores them in the fragment's fields. It wires the date label and the left and right arrow
 * images to the single onViewClicked handler, which tells them apart by view id. reset clears only
 * the two fields.
 */
package com.zenvevel.projectmanager.activitys.bim.frag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class FragmentProDay$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FragmentProDay target, Object source) {
        View view;
        // ButterKnife's findRequiredView fails with the quoted description if the id is absent
        // from the inflated layout, so every id here must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.day_date, "field 'dayDate' and method 'onViewClicked'");
        target.dayDate = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.img_date_left, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.img_date_right, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
    }

    /**
     * Only the fields are nulled; the click listeners set in inject stay on the views.
     */
    public static void reset(FragmentProDay target) {
        target.dayDate = null;
        target.listView = null;
    }
}
