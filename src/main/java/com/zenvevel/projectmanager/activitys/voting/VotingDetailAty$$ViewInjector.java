/*
 * Binds the voting detail screen's title, text fields, item list, file row, file-name text and
 * image picker from the layout onto the activity's fields, and sends taps on the file row to the
 * activity's click handler. reset undoes all of these bindings.
 */
package com.zenvevel.projectmanager.activitys.voting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

public class VotingDetailAty$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VotingDetailAty target, Object source) {
        View view;
        target.baseTitle = (TextView) finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
        target.tvSponsor = (TextView) finder.findRequiredView(source, R.id.tv_sponsor, "field 'tvSponsor'");
        target.tvProjectName = (TextView) finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
        target.tvTheme = (TextView) finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
        target.tvMode = (TextView) finder.findRequiredView(source, R.id.tv_mode, "field 'tvMode'");
        target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvRemark = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.listView = (RecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        // The file row is both stored as a field and given the listener, which is why its
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.layout_file, "field 'layoutFile' and method 'onViewClicked'");
        target.layoutFile = (LinearLayout) view;
        // The listener forwards the tapped view so onViewClicked can switch on its id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFileName = (TextView) finder.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName'");
        target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
    }

    /**
     * Nulls every field that inject set, so the activity no longer holds references to its views.
     */
    public static void reset(VotingDetailAty target) {
        target.baseTitle = null;
        target.tvSponsor = null;
        target.tvProjectName = null;
        target.tvTheme = null;
        target.tvMode = null;
        target.tvEndTime = null;
        target.tvRemark = null;
        target.listView = null;
        target.layoutFile = null;
        target.tvFileName = null;
        target.imagePicker = null;
    }
}
