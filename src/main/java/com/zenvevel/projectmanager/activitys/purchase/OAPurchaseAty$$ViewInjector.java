/*
 * Binds the views of the purchase list screen to the fields of an OAPurchaseAty and clears them
 * again. inject looks up nine views by id in the given source, casts each one to its field's type
 * and stores it on the target. Three of these views also get click listeners that pass the clicked
 * view to target.onViewClicked. reset clears the same nine fields, so the activity may use its
 * views only after inject has run.
 */
package com.zenvevel.projectmanager.activitys.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class OAPurchaseAty$$ViewInjector {
    /**
     * Each findRequiredView call fails with the quoted description if the id is missing from the
     * source, so any layout used with this screen must contain all nine ids.
     */
    public static void inject(ButterKnife.Finder finder, final OAPurchaseAty target, Object source) {
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        View view;
        // The shared view variable lets one lookup both fill the field and receive the listener.
        // The listener forwards v, which is what lets onViewClicked switch on the clicked view's
        // id.
        target.tvState = (TextView) (view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'"));
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }

        });
        target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
        target.tvDate = (TextView) (view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'"));
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }

        });
        target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
        target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
        target.ivExpand = (ImageView) (view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'"));
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }

        });
        target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.layoutProject = (RelativeLayout) finder.findRequiredView(source, R.id.layout_project, "field 'layoutProject'");
    }

    /**
     * Sets every field filled by inject back to null. The click listeners stay attached to the
     * views themselves.
     */
    public static void reset(OAPurchaseAty target) {
        target.title = null;
        target.tvState = null;
        target.arrow2 = null;
        target.tvDate = null;
        target.arrow3 = null;
        target.layoutTop = null;
        target.ivExpand = null;
        target.listView = null;
        target.layoutProject = null;
    }
}
