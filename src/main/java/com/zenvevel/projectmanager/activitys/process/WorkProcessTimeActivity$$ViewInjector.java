/*
 * Binds the six view fields of WorkProcessTimeActivity by looking up each resource id in the given
 * view through a ButterKnife.Finder and casting the result to the field's widget type. The reset
 * method nulls the same six fields. The activity reads these fields in initView and its listeners,
 * so inject must have run before that code uses them.
 */
package com.zenvevel.projectmanager.activitys.process;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

/**
 * Injector for com.zenvevel.projectmanager.activitys.process.WorkProcessTimeActivity
 */
public class WorkProcessTimeActivity$$ViewInjector {
  /**
   * findRequiredView fails with a message naming the field given in the last argument when the id
   * is absent from the view, so a layout missing any one of these ids stops injection instead of
   * leaving that field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.process.WorkProcessTimeActivity arg, Object view) {
    arg.btnKaiwa = (android.widget.RadioButton) finder.findRequiredView(view, R.id.btn_kaiwa, "field 'btnKaiwa'");
    arg.btnChuzha = (android.widget.RadioButton) finder.findRequiredView(view, R.id.btn_chuzha, "field 'btnChuzha'");
    arg.btnLijia = (android.widget.RadioButton) finder.findRequiredView(view, R.id.btn_lijia, "field 'btnLijia'");
    arg.btnPenjiang = (android.widget.RadioButton) finder.findRequiredView(view, R.id.btn_penjiang, "field 'btnPenjiang'");
    arg.radioGroup = (android.widget.RadioGroup) finder.findRequiredView(view, R.id.radio_group, "field 'radioGroup'");
    arg.viewPager = (android.support.v4.view.ViewPager) finder.findRequiredView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Clears every field that inject set, so the activity stops holding these views; the fields stay
   * null until inject runs again.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.process.WorkProcessTimeActivity arg) {
    arg.btnKaiwa = null;
    arg.btnChuzha = null;
    arg.btnLijia = null;
    arg.btnPenjiang = null;
    arg.radioGroup = null;
    arg.viewPager = null;
  }
}
