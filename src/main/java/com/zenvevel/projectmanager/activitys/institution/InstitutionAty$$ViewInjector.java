/*
 * Binds the institution list screen's views to the activity's fields and sends clicks on the
 * operate and cancel buttons to the activity's single onViewClicked handler, which tells them
 * apart by view id. Each lookup goes through the Finder's required-view check, so a layout missing
 * one of these ids fails with the quoted field or method description. reset clears the same six
 * fields once the views are released.
 */
package com.zenvevel.projectmanager.activitys.institution;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.flyco.tablayout.SlidingTabLayout;

public class InstitutionAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.institution.InstitutionAty target, Object source) {
    target.tabLayout = (SlidingTabLayout) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    View view;
    // One lookup serves both purposes: the operate button is stored in its field and also given
    // the click listener.
    view = finder.findRequiredView(source, R.id.btn_operate, "field 'btnOperate' and method 'onViewClicked'");
    target.btnOperate = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.etKeyword = (EditText) finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword'");
    target.layoutSearch = (LinearLayout) finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutTab = (LinearLayout) finder.findRequiredView(source, R.id.layout_tab, "field 'layoutTab'");
    // The cancel button has no field; it is looked up only to attach the shared click handler,
    // which is why reset has no entry for it.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.zenvevel.projectmanager.activitys.institution.InstitutionAty target) {
    target.tabLayout = null;
    target.btnOperate = null;
    target.viewPager = null;
    target.etKeyword = null;
    target.layoutSearch = null;
    target.layoutTab = null;
  }
}
