/*
 * Binds the settings layout's views onto SettingActivity's fields: several TextView rows and
 * labels, a SwitchCompat, the RelativeLayout update row and the logout Button. inject must run
 * before code reads these fields, and reset nulls each reference.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.support.v7.widget.SwitchCompat;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class SettingActivity$$ViewInjector {
  /**
   * Every view is required, so a missing id stops binding with an error that names the field in
   * the quoted string. Layout ids and field names must therefore change together.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.setting.SettingActivity target, Object source) {
    target.opinitonBack = (TextView) finder.findRequiredView(source, R.id.opinion_back, "field 'opinitonBack'");
    target.aboutUs = (TextView) finder.findRequiredView(source, R.id.about_us, "field 'aboutUs'");
    target.switchBtn = (SwitchCompat) finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn'");
    target.clearCache = (TextView) finder.findRequiredView(source, R.id.clear_cache, "field 'clearCache'");
    target.cacheSizeTV = (TextView) finder.findRequiredView(source, R.id.cache_size, "field 'cacheSizeTV'");
    target.appShare = (TextView) finder.findRequiredView(source, R.id.app_share, "field 'appShare'");
    target.checkVersion = (RelativeLayout) finder.findRequiredView(source, R.id.check_update, "field 'checkVersion'");
    target.exitBtn = (Button) finder.findRequiredView(source, R.id.exit_acount, "field 'exitBtn'");
    target.currentVersion = (TextView) finder.findRequiredView(source, R.id.current_version, "field 'currentVersion'");
  }

  /**
   * Clears all nine references so the activity keeps no view alive through these fields.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.setting.SettingActivity target) {
    target.opinitonBack = null;
    target.aboutUs = null;
    target.switchBtn = null;
    target.clearCache = null;
    target.cacheSizeTV = null;
    target.appShare = null;
    target.checkVersion = null;
    target.exitBtn = null;
    target.currentVersion = null;
  }
}
