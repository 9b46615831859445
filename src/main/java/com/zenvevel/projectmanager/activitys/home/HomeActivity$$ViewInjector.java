package com.zenvevel.projectmanager.activitys.home;

import android.view.View;

import com.zenvevel.projectmanager.R;

public class HomeActivity$$ViewInjector {
  public static void inject(butterknife.ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.home.HomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = (com.zenvevel.projectmanager.myView.imageview.CornorsImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.viewPager = (com.zenvevel.projectmanager.myView.MyViewPagerCompat) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.tvHome = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
    target.tvAdmin = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_admin, "field 'tvAdmin'");
    target.tvMsg = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.viewHome = (android.widget.ImageView) finder.findRequiredView(source, R.id.view_home, "field 'viewHome'");
    target.viewAdmin = (android.widget.ImageView) finder.findRequiredView(source, R.id.view_admin, "field 'viewAdmin'");
    target.viewMsg = (android.widget.ImageView) finder.findRequiredView(source, R.id.view_msg, "field 'viewMsg'");
    view = finder.findRequiredView(source, R.id.lin_msg, "field 'linMsg' and method 'onViewClicked'");
    target.linMsg = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_home, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_admin, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  public static void reset(com.zenvevel.projectmanager.activitys.home.HomeActivity target) {
    target.ivHeader = null;
    target.viewPager = null;
    target.tvHome = null;
    target.tvAdmin = null;
    target.tvMsg = null;
    target.viewHome = null;
    target.viewAdmin = null;
    target.viewMsg = null;
    target.linMsg = null;
  }
}
