/*
 * Binds TalkActivity1's input field, image button and message list to views found in source, and
 * routes clicks on the image button and on the send button to the target's one onViewClicked,
 * which tells them apart by view id. inject has to run before the activity reads any of these
 * fields. reset only nulls the three fields, so the click listeners stay on the views.
 */
package com.zenvevel.projectmanager.activitys.freetalk;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class TalkActivity1$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.freetalk.TalkActivity1 target, Object source) {
        target.etInput = (android.widget.EditText) finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_iv, "field 'btnIv' and method 'onViewClicked'");
        target.btnIv = (android.widget.ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.listView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        // The send button gets a click listener but no field, which is why reset has nothing of
        // its own to clear for it.
        view = finder.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    public static void reset(com.zenvevel.projectmanager.activitys.freetalk.TalkActivity1 target) {
        target.etInput = null;
        target.btnIv = null;
        target.listView = null;
    }
}
