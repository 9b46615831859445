/*
 * Binds TalkListActivity's clear text and its list view, and sends clicks on the clear text to the
 * target's onViewClicked. reset nulls both fields but leaves the click listener on the view.
 */
package com.zenvevel.projectmanager.activitys.freetalk;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class TalkListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.freetalk.TalkListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.clear_tv, "field 'clearTv' and method 'onViewClicked'");
        target.clearTv = (android.widget.TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        // The clicked view is dropped, because the target's handler takes no
                        // arguments.
                        target.onViewClicked();
                    }
                });
        target.talkRecyclerView = (com.zenvevel.projectmanager.myView.SRecyclerView) finder.findRequiredView(source, R.id.talk_recyclerView, "field 'talkRecyclerView'");
    }

    public static void reset(com.zenvevel.projectmanager.activitys.freetalk.TalkListActivity target) {
        target.clearTv = null;
        target.talkRecyclerView = null;
    }
}
