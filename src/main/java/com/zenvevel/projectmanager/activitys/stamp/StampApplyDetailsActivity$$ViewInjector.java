/*
 * Binds the views of the stamp-application details screen to the activity's fields and routes four
 * clickable views to the activity's single onClick. inject looks up each view by resource id in
 * the given source, casts it to the field's type and stores it. For tv_history, tv_approve_no,
 * tv_approve_ok and tv_reapply it also attaches a listener. reset sets the same 26 fields back to
 * null, so inject and reset must stay in step whenever a field is added or removed.
 */
package com.zenvevel.projectmanager.activitys.stamp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

public class StampApplyDetailsActivity$$ViewInjector {
    /**
     * Every lookup is required, so findRequiredView fails on an absent id, and the description
     * string names the field involved. Each cast assumes the layout's view really has that type; a
     * mismatch throws ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final StampApplyDetailsActivity target, Object source) {
        target.tvProjectName = (TextView) finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
        target.tvPathType = (TextView) finder.findRequiredView(source, R.id.tv_path_type, "field 'tvPathType'");
        target.tvCompanyPart = (TextView) finder.findRequiredView(source, R.id.tv_company_part, "field 'tvCompanyPart'");
        target.layoutCompanyPart = (LinearLayout) finder.findRequiredView(source, R.id.layout_company_part, "field 'layoutCompanyPart'");
        target.tvApplyPerson = (TextView) finder.findRequiredView(source, R.id.tv_apply_person, "field 'tvApplyPerson'");
        target.tvApplyDate = (TextView) finder.findRequiredView(source, R.id.tv_apply_date, "field 'tvApplyDate'");
        target.tvFileName = (TextView) finder.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName'");
        target.tvFileType = (TextView) finder.findRequiredView(source, R.id.tv_file_type, "field 'tvFileType'");
        target.tvFileNum = (TextView) finder.findRequiredView(source, R.id.tv_file_num, "field 'tvFileNum'");
        target.tvStampWhich = (TextView) finder.findRequiredView(source, R.id.tv_stamp_which, "field 'tvStampWhich'");
        target.tvStampCompany = (TextView) finder.findRequiredView(source, R.id.tv_stamp_company, "field 'tvStampCompany'");
        target.tvStampReason = (TextView) finder.findRequiredView(source, R.id.tv_stamp_reason, "field 'tvStampReason'");
        target.tvStampPart = (TextView) finder.findRequiredView(source, R.id.tv_stamp_part, "field 'tvStampPart'");
        target.tvUser = (TextView) finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
        target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvPicTell = (TextView) finder.findRequiredView(source, R.id.tv_pic_tell, "field 'tvPicTell'");
        target.tvNoImg = (TextView) finder.findRequiredView(source, R.id.tv_no_img, "field 'tvNoImg'");
        target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
        target.tvFile = (TextView) finder.findRequiredView(source, R.id.tv_file, "field 'tvFile'");
        target.listViewFile = (RecyclerView) finder.findRequiredView(source, R.id.list_view_file, "field 'listViewFile'");
        // Clickable views go through a shared local, so one lookup both fills the field and
        // receives a listener. The description also names onClick because a failure here leaves
        // the click handling unwired as well.
        View view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
        target.tvHistory = (TextView) view;
        // Forwards the click to the activity's onClick, which switches on the view id. target is
        // final so the anonymous listener can capture it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Reassigning the local is harmless because each earlier listener captured target, not
        // view.
        view = finder.findRequiredView(source, R.id.tv_approve_no, "field 'tvApproveNo' and method 'onClick'");
        target.tvApproveNo = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_approve_ok, "field 'tvApproveOk' and method 'onClick'");
        target.tvApproveOk = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // No listener here: this is the container the activity shows or hides around the approve
        // and reject buttons.
        target.layoutApprove = (LinearLayout) finder.findRequiredView(source, R.id.layout_approve, "field 'layoutApprove'");
        view = finder.findRequiredView(source, R.id.tv_reapply, "field 'tvReapply' and method 'onClick'");
        target.tvReapply = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    }

    /**
     * Nulls each field that inject set, so the activity no longer holds those views. Listeners
     * attached by inject are not removed here.
     */
    public static void reset(StampApplyDetailsActivity target) {
        target.tvProjectName = null;
        target.tvPathType = null;
        target.tvCompanyPart = null;
        target.layoutCompanyPart = null;
        target.tvApplyPerson = null;
        target.tvApplyDate = null;
        target.tvFileName = null;
        target.tvFileType = null;
        target.tvFileNum = null;
        target.tvStampWhich = null;
        target.tvStampCompany = null;
        target.tvStampReason = null;
        target.tvStampPart = null;
        target.tvUser = null;
        target.tvDate = null;
        target.tvPicTell = null;
        target.tvNoImg = null;
        target.imagePicker = null;
        target.tvFile = null;
        target.listViewFile = null;
        target.tvHistory = null;
        target.tvApproveNo = null;
        target.tvApproveOk = null;
        target.layoutApprove = null;
        target.tvReapply = null;
        target.recyclerView = null;
    }
}
