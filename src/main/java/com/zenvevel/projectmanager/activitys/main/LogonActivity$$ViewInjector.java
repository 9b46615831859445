/*
 * Looks up each of the login screen's widgets in the source by resource id, casts it, and stores
 * it in the matching field of a LogonActivity. It also clears those fields again. inject must run
 * before the activity touches any of these fields, and reset undoes it by setting every field it
 * filled back to null.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SuperTextView;

public class LogonActivity$$ViewInjector {
  /**
   * Each lookup uses ButterKnife's findRequiredView. The third argument names the target field, so
   * a missing view is reported against that field. The cast that follows assumes the layout
   * declares the id with a compatible widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.main.LogonActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.get_code_btn, "field 'codeBtn'");
    target.codeBtn = (SuperTextView) view;
    view = finder.findRequiredView(source, R.id.phone_num_et, "field 'phoneNumET'");
    target.phoneNumET = (TextInputEditText) view;
    view = finder.findRequiredView(source, R.id.msg_code_et, "field 'msgCodeET'");
    target.msgCodeET = (TextInputEditText) view;
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.iv_del_phone, "field 'ivDelPhone'");
    target.ivDelPhone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_del_code, "field 'ivDelCode'");
    target.ivDelCode = (ImageView) view;
    view = finder.findRequiredView(source, R.id.code_line, "field 'codeLine'");
    // codeLine is stored as a plain View with no cast, because the activity only changes its
    // background and layout params.
    target.codeLine = view;
  }

  /**
   * Nulls the same seven fields that inject sets, so the target no longer keeps references to the
   * views.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.main.LogonActivity target) {
    target.codeBtn = null;
    target.phoneNumET = null;
    target.msgCodeET = null;
    target.loginBtn = null;
    target.ivDelPhone = null;
    target.ivDelCode = null;
    target.codeLine = null;
  }
}
