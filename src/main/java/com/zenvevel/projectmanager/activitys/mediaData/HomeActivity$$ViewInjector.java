/*
 * Binds the media home screen's two tab buttons, their group, the mode button and the pager by id
 * to the activity's fields. Only the mode button gets a click listener, which calls the
 * no-argument onViewClicked. reset nulls the same fields.
 */
package com.zenvevel.projectmanager.activitys.mediaData;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.MyViewPager;

public class HomeActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.mediaData.HomeActivity target, Object source) {
        View view;
        // Each lookup fails with its description when the id is missing from source.
        target.btnAll = (RadioButton) finder.findRequiredView(source, R.id.btnAll, "field 'btnAll'");
        target.btnMine = (RadioButton) finder.findRequiredView(source, R.id.btnMine, "field 'btnMine'");
        target.radioGroup = (RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.btn_mode, "field 'btnMode' and method 'onViewClicked'");
        target.btnMode = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked();
                    }
                }
        );
        target.viewPager = (MyViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    }

    /**
     * Clears every bound field; the mode button's click listener is not removed.
     */
    public static void reset(com.zenvevel.projectmanager.activitys.mediaData.HomeActivity target) {
        target.btnAll = null;
        target.btnMine = null;
        target.radioGroup = null;
        target.btnMode = null;
        target.viewPager = null;
    }
}
