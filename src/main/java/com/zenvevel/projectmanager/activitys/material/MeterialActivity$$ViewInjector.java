/*
 * Binds MeterialActivity's three view fields by resource id and sends clicks on the right toolbar
 * text to onViewClicked; reset clears the same fields. inject has to run before the activity
 * touches those fields, which stay null until then.
 */
package com.zenvevel.projectmanager.activitys.material;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.MyViewPager;
import com.zenvevel.projectmanager.myView.tabswitcher.SwitchMultiButton;

public class MeterialActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MeterialActivity target, Object source) {
        // findRequiredView fails when the id is missing, and the text names the field for that
        // error.
        target.switchButton = (SwitchMultiButton) finder.findRequiredView(source, R.id.switch_buttom_btn, "field 'switchButton'");
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mViewPager = (MyViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    }

    public static void reset(MeterialActivity target) {
        target.switchButton = null;
        target.tvRight = null;
        target.mViewPager = null;
    }
}
