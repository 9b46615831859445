/*
 * Binds LjPartsFragment's five view fields by resource id and clears them again. inject must run
 * against the inflated layout before the fragment touches those fields, and reset drops the
 * references once the view is gone.
 */
package com.zenvevel.projectmanager.activitys.worklog.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

// Generated code from Butter Knife. Do not modify!
public class LjPartsFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with an error naming the field when the id is
   * absent from source, so the layout must contain all five ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.worklog.fragment.LjPartsFragment target, Object source) {
    target.tvPartsTitle = (TextView) finder.findRequiredView(source, R.id.tv_parts_title, "field 'tvPartsTitle'");
    target.ivAddParts = (ImageView) finder.findRequiredView(source, R.id.iv_add_parts, "field 'ivAddParts'");
    target.tvPartsLJTitleName = (TextView) finder.findRequiredView(source, R.id.tv_title_tip_name, "field 'tvPartsLJTitleName'");
    target.tvPartsLJTitleComplete = (TextView) finder.findRequiredView(source, R.id.tv_titel_tip_complete, "field 'tvPartsLJTitleComplete'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.parts_rv, "field 'recyclerView'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.worklog.fragment.LjPartsFragment target) {
    target.tvPartsTitle = null;
    target.ivAddParts = null;
    target.tvPartsLJTitleName = null;
    target.tvPartsLJTitleComplete = null;
    target.recyclerView = null;
  }
}
