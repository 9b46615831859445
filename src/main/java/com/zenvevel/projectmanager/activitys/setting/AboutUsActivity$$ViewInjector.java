/*
 * Binds the web view from the layout into the about page's field on inject, and clears that field
 * on reset.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class AboutUsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutUsActivity target, Object source) {
    target.mWebView = (WebView) finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
  }

  public static void reset(AboutUsActivity target) {
    target.mWebView = null;
  }
}
