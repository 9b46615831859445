/*
 * Binds the views of AddInstitutionAty's layout to its fields and wires click handling. inject
 * looks up each id through the ButterKnife Finder from source, casts it to the field's type and
 * assigns it. Five views get listeners that all forward the clicked View to target.onViewClicked,
 * which then switches on the view id. reset sets the ten bound fields back to null and leaves the
 * listeners in place.
 */
package com.zenvevel.projectmanager.activitys.institution;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class AddInstitutionAty$$ViewInjector {
    public AddInstitutionAty$$ViewInjector() {
    }

    /**
     * findRequiredView throws, naming the quoted field or method, when an id is absent from
     * source, so every id here must exist in the layout. A view of the wrong type fails at the
     * cast.
     */
    public static void inject(ButterKnife.Finder finder, final AddInstitutionAty target, Object source) {
        target.tvTitle = (TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.etInstitutionName = (EditText)finder.findRequiredView(source, R.id.et_institution_name, "field 'etInstitutionName'");
        // The local view is reused for each view that is both stored and clickable, so the
        // listener attaches to the same object that was assigned to the field.
        View view = finder.findRequiredView(source, R.id.tv_resource, "field 'tvResource' and method 'onViewClicked'");
        target.tvResource = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInstitutionType = (EditText)finder.findRequiredView(source, R.id.et_institution_type, "field 'etInstitutionType'");
        target.etSummary = (EditText)finder.findRequiredView(source, R.id.et_summary, "field 'etSummary'");
        target.selectedList = (RecyclerView)finder.findRequiredView(source, R.id.selected_list, "field 'selectedList'");
        target.arrow1 = (ImageView)finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
        target.tvFileName = (TextView)finder.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName'");
        view = finder.findRequiredView(source, R.id.show_file, "field 'showFile' and method 'onViewClicked'");
        target.showFile = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.upload_file, "field 'uploadFile' and method 'onViewClicked'");
        target.uploadFile = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_submit and tv_person are looked up only to attach a listener, and no field keeps
        // them.
        finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        finder.findRequiredView(source, R.id.tv_person, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    public static void reset(AddInstitutionAty target) {
        target.tvTitle = null;
        target.etInstitutionName = null;
        target.tvResource = null;
        target.etInstitutionType = null;
        target.etSummary = null;
        target.selectedList = null;
        target.arrow1 = null;
        target.tvFileName = null;
        target.showFile = null;
        target.uploadFile = null;
    }
}
