package com.zenvevel.projectmanager.activitys.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ToDoingFragment$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so each id here must exist in source's layout; the
   * quoted text is the description the Finder uses to name the missing field or method. The casts
   * assume the ids point at TextView, LinearLayout and ImageView widgets respectively.
   */
  public static void inject(ButterKnife.Finder finder, final ToDoingFragment target, Object source) {
    target.tvMsg1 = (TextView) finder.findRequiredView(source, R.id.tv_msg_1, "field 'tvMsg1'");
    target.tvMsg2 = (TextView) finder.findRequiredView(source, R.id.tv_msg_2, "field 'tvMsg2'");
    target.tvMsg3 = (TextView) finder.findRequiredView(source, R.id.tv_msg_3, "field 'tvMsg3'");
    target.tvMsg4 = (TextView) finder.findRequiredView(source, R.id.tv_msg_4, "field 'tvMsg4'");
    target.tvMsg5 = (TextView) finder.findRequiredView(source, R.id.tv_msg_5, "field 'tvMsg5'");
    target.tvMsg6 = (TextView) finder.findRequiredView(source, R.id.tv_msg_6, "field 'tvMsg6'");
    View view;
    // menu6 and menu5 are both stored as fields and given a listener, because the fragment changes
    // their visibility as well as handling their clicks.
    view = finder.findRequiredView(source, R.id.menu6, "field 'menu6' and method 'onViewClicked'");
    target.menu6 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.menu5, "field 'menu5' and method 'onViewClicked'");
    target.menu5 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.ivTip1 = (ImageView) finder.findRequiredView(source, R.id.iv_tip1, "field 'ivTip1'");
    target.ivTip2 = (ImageView) finder.findRequiredView(source, R.id.iv_tip2, "field 'ivTip2'");
    target.ivTip3 = (ImageView) finder.findRequiredView(source, R.id.iv_tip3, "field 'ivTip3'");
    target.ivTip4 = (ImageView) finder.findRequiredView(source, R.id.iv_tip4, "field 'ivTip4'");
    target.ivTip5 = (ImageView) finder.findRequiredView(source, R.id.iv_tip5, "field 'ivTip5'");
    target.ivTip6 = (ImageView) finder.findRequiredView(source, R.id.iv_tip6, "field 'ivTip6'");
    // menu1 to menu4 only get a listener and are never stored on the target, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.menu1, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.menu2, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.menu3, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.menu4, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Sets back to null exactly the fields that inject assigned; the click listeners already
   * attached to the views are left in place.
   */
  public static void reset(ToDoingFragment target) {
    target.tvMsg1 = null;
    target.tvMsg2 = null;
    target.tvMsg3 = null;
    target.tvMsg4 = null;
    target.tvMsg5 = null;
    target.tvMsg6 = null;
    target.menu6 = null;
    target.menu5 = null;
    target.ivTip1 = null;
    target.ivTip2 = null;
    target.ivTip3 = null;
    target.ivTip4 = null;
    target.ivTip5 = null;
    target.ivTip6 = null;
  }
}
