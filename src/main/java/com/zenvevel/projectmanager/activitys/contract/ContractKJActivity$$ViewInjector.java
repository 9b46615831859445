/*
 * Binds the views of ContractKJActivity's layout to its fields and sends clicks on five of them to
 * one handler. inject looks up each id in source through the finder, casts the view to the field's
 * type, stores it on target and, where needed, attaches a listener that passes the clicked view to
 * target.onViewClicked, which tells the views apart by id. reset clears the same seven fields.
 */
package com.zenvevel.projectmanager.activitys.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class ContractKJActivity$$ViewInjector {
    /**
     * Each description string names the field and method the view serves and is used in the error
     * raised when the id is missing from source. Each cast follows the field's declared type, so a
     * layout view of another class fails here with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.contract.ContractKJActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        target.tvState = (TextView) view;
        // The listener hands over the clicked view itself so onViewClicked can switch on its id.
        // target is final so the anonymous listeners can capture it.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.arrow2, "field 'arrow2' and method 'onViewClicked'");
        target.arrow2 = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.arrow3, "field 'arrow3' and method 'onViewClicked'");
        target.arrow3 = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // layoutTop and listView are only stored, with no click listener, since onViewClicked does
        // not handle them.
        view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
        target.layoutTop = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
        target.ivExpand = (ImageView) view;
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
     * Nulls each field that inject set, so the activity stops holding views of its old layout. The
     * click listeners stay attached to those views.
     */
    public static void reset(com.zenvevel.projectmanager.activitys.contract.ContractKJActivity target) {
        target.tvState = null;
        target.arrow2 = null;
        target.tvDate = null;
        target.arrow3 = null;
        target.layoutTop = null;
        target.ivExpand = null;
        target.listView = null;
    }
}
