/*
 * Binds the seven login-screen views into LoginActivity's package-visible fields through the
 * Butter Knife Finder, each by resource id and with a description naming the field for a
 * missing-view error; reset nulls the same seven fields.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.support.design.widget.TextInputEditText;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SuperTextView;

public class LoginActivity$$ViewInjector {
    /**
     * No click listeners are attached here; LoginActivity registers its own in setInputListener,
     * so these fields must already be set before that method touches them.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.main.LoginActivity target, Object source) {
        target.codeBtn = (SuperTextView) finder.findRequiredView(source, R.id.get_code_btn, "field 'codeBtn'");
        target.phoneNumET = (TextInputEditText) finder.findRequiredView(source, R.id.phone_num_et, "field 'phoneNumET'");
        target.msgCodeET = (TextInputEditText) finder.findRequiredView(source, R.id.msg_code_et, "field 'msgCodeET'");
        target.loginBtn = (Button) finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
        target.ivDelPhone = (ImageView) finder.findRequiredView(source, R.id.iv_del_phone, "field 'ivDelPhone'");
        target.ivDelCode = (ImageView) finder.findRequiredView(source, R.id.iv_del_code, "field 'ivDelCode'");
        target.tvProtocol = (TextView) finder.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol'");
    }

    public static void reset(com.zenvevel.projectmanager.activitys.main.LoginActivity target) {
        target.codeBtn = null;
        target.phoneNumET = null;
        target.msgCodeET = null;
        target.loginBtn = null;
        target.ivDelPhone = null;
        target.ivDelCode = null;
        target.tvProtocol = null;
    }
}
