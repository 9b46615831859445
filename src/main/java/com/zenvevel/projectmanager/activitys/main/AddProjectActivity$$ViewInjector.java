/*
 * Binds the add-project screen's views into AddProjectActivity's package-visible fields and wires
 * two click handlers to activity methods; reset drops the view references again. Each lookup goes
 * through the Butter Knife Finder by resource id, with a description naming the field (and method)
 * to identify it if a required view is missing.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class AddProjectActivity$$ViewInjector {
    /**
     * The address view and the add button each go through the shared local view, so the same
     * instance is cast into the field and given its click listener.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.main.AddProjectActivity target, Object source) {
        target.projectNameEt = (EditText) finder.findRequiredView(source, R.id.project_name_et, "field 'projectNameEt'");
        View view;
        view = finder.findRequiredView(source, R.id.project_addr_et, "field 'projectAddrEt' and method 'startLocation'");
        target.projectAddrEt = (TextView) view;
        // Tapping the address view never edits text here; it forwards to startLocation on the
        // activity.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.startLocation();
                    }
                });
        target.projectManagerEt = (EditText) finder.findRequiredView(source, R.id.project_manager_et, "field 'projectManagerEt'");
        target.projectTelEt = (EditText) finder.findRequiredView(source, R.id.project_tel_et, "field 'projectTelEt'");
        target.projectDescEt = (EditText) finder.findRequiredView(source, R.id.project_desc_et, "field 'projectDescEt'");
        view = finder.findRequiredView(source, R.id.project_add_btn, "field 'projectAddBtn' and method 'addProjectMethod'");
        target.projectAddBtn = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View v
                    ) {
                        target.addProjectMethod();
                    }
                });
    }

    /**
     * Clears only the six view fields; the click listeners attached in inject stay on the views
     * themselves.
     */
    public static void reset(com.zenvevel.projectmanager.activitys.main.AddProjectActivity target) {
        target.projectNameEt = null;
        target.projectAddrEt = null;
        target.projectManagerEt = null;
        target.projectTelEt = null;
        target.projectDescEt = null;
        target.projectAddBtn = null;
    }
}
