/*
 * Binds the add-media screen's views by resource id to the activity's fields and routes their
 * clicks. inject looks up each required view and casts it to the field's type. For the project,
 * time, video thumbnail, video delete and submit views, it also installs a listener that forwards
 * the clicked view to onViewClicked, which tells them apart by id. reset clears the same fields
 * afterwards.
 */
package com.zenvevel.projectmanager.activitys.mediaData;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;

public class AddMediaActivity$$ViewInjector {
    /**
     * Each findRequiredView call takes a description used in the error raised when the id is
     * absent from source, so a layout missing one of these ids fails here rather than later on a
     * null field.
     */
    public static void inject(final ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.mediaData.AddMediaActivity target, Object source) {
        View view;
        // The view is kept in a local so it can be both cast into the field and given a click
        // listener.
        view = finder.findRequiredView(source, R.id.tv_prj, "field 'tvPrj' and method 'onViewClicked'");
        target.tvPrj = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        // Plain fields such as this one are bound without any listener.
        target.tvZt = (EditText) finder.findRequiredView(source, R.id.tv_zt, "field 'tvZt'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.rb1 = (RadioButton) finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
        target.rb2 = (RadioButton) finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
        target.tvBz = (EditText) finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz'");
        view = finder.findRequiredView(source, R.id.video_img, "field 'videoImg' and method 'onViewClicked'");
        target.videoImg = (CornorsImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.video_del, "field 'videoDel' and method 'onViewClicked'");
        target.videoDel = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
        target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
        target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
        // The submit button only gets a listener; no field holds it, which is why reset has no
        // line for it.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
    }

    /**
     * Nulls every stored view field so the activity holds no view references after unbinding;
     * listeners already set on the views are left in place.
     */
    public static void reset(com.zenvevel.projectmanager.activitys.mediaData.AddMediaActivity target) {
        target.tvPrj = null;
        target.tvZt = null;
        target.tvTime = null;
        target.rb1 = null;
        target.rb2 = null;
        target.tvBz = null;
        target.videoImg = null;
        target.videoDel = null;
        target.arrow1 = null;
        target.arrow2 = null;
        target.imagePicker = null;
    }
}
