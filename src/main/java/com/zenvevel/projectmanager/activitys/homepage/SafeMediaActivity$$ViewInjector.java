/*
 * Binds SafeMediaActivity's view fields to views found in the given source and routes clicks on
 * the mode button to the activity. inject must run after the layout exists, and reset undoes it.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class SafeMediaActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails at once; the quoted text
   * names the field for that error message.
   */
  public static void inject(ButterKnife.Finder finder, final SafeMediaActivity target, Object source) {
    target.btn1 = (RadioButton) finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn2 = (RadioButton) finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.radioGroup = (RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    View view;
    // The same view is kept both as the btnMode field and as the click target, so taps call
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_mode, "field 'btnMode' and method 'onViewClicked'");
    target.btnMode = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    target.viewShader = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
  }

  /**
   * Nulls every injected field so the activity no longer holds its views.
   */
  public static void reset(SafeMediaActivity target) {
    target.btn1 = null;
    target.btn2 = null;
    target.radioGroup = null;
    target.viewPager = null;
    target.btnMode = null;
    target.viewShader = null;
  }
}
