/*
 * Binds NoNetWorkActivity's reconnect button: inject looks it up by id in source, stores it in
 * reconnBtn and sends its clicks to reConnMethod, and reset clears the field again.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class NoNetWorkActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NoNetWorkActivity target, Object source) {
        View view;
        // findRequiredView throws when reconn_btn is absent, putting this description in the
        // message, so the layout must contain that id.
        view = finder.findRequiredView(source, R.id.reconn_btn, "field \'reconnBtn\' and method \'reConnMethod\'");
        target.reconnBtn = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.reConnMethod();
            }
        });
    }

    public static void reset(NoNetWorkActivity target) {
        target.reconnBtn = null;
    }
}
