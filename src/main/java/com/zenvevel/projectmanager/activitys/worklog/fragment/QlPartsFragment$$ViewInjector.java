/*
 * Binds the title TextView, the add-button ImageView and the row RecyclerView of a QlPartsFragment
 * to its fields through ButterKnife, and nulls them again on reset.
 */
package com.zenvevel.projectmanager.activitys.worklog.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class QlPartsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.worklog.fragment.QlPartsFragment target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent from the source view.
    view = finder.findRequiredView(source, R.id.tv_parts_title, "field 'tvPartsTitle'");
    target.tvPartsTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_add_parts, "field 'ivAddParts'");
    target.ivAddParts = (ImageView) view;
    view = finder.findRequiredView(source, R.id.parts_rv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  /**
   * After reset, QlPartsFragment.getReportData returns null, which QiaoLiangFragment.getQiaoLiang
   * treats as a section without a view.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.worklog.fragment.QlPartsFragment target) {
    target.tvPartsTitle = null;
    target.ivAddParts = null;
    target.recyclerView = null;
  }
}
