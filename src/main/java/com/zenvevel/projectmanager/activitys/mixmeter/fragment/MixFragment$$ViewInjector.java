/*
 * Binds each MixFragment view field to its layout view by resource id, and wires five click
 * targets to the fragment's onViewClicked. reset then clears every bound field. inject must run
 * after the fragment's view exists, because findRequiredView looks each id up in source. reset is
 * the counterpart to call when that view is torn down, so the fragment keeps no old view
 * references. The field names and ids used here must match the @InjectView and @OnClick
 * declarations in MixFragment.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class MixFragment$$ViewInjector {
  /**
   * Looks up each id in source through the finder, passing a description of the field that
   * findRequiredView uses when the view is missing. The casts assume the layout declares each id
   * with the matching widget type.
   */
  public static void inject(ButterKnife.Finder finder, final MixFragment target, Object source) {
    target.tvProject = (TextView) finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    View view;
    // The four row layouts and ivExpand share one listener target. onViewClicked tells them apart
    // by view id, so each id wired here needs a case in that switch.
    view = finder.findRequiredView(source, R.id.layout_project, "field 'layoutProject' and method 'onViewClicked'");
    target.layoutProject = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.tvPart = (TextView) finder.findRequiredView(source, R.id.tv_part, "field 'tvPart'");
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    view = finder.findRequiredView(source, R.id.layout_part, "field 'layoutPart' and method 'onViewClicked'");
    target.layoutPart = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.tvUnit = (TextView) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    view = finder.findRequiredView(source, R.id.layout_unit, "field 'layoutUnit' and method 'onViewClicked'");
    target.layoutUnit = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.arrow4 = (ImageView) finder.findRequiredView(source, R.id.arrow4, "field 'arrow4'");
    view = finder.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onViewClicked'");
    target.layoutDate = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.tvCompare = (TextView) finder.findRequiredView(source, R.id.tv_compare, "field 'tvCompare'");
    target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
  }

  /**
   * Sets all sixteen bound fields to null, including those that had listeners attached; the
   * listeners stay on the views themselves.
   */
  public static void reset(MixFragment target) {
    target.tvProject = null;
    target.arrow1 = null;
    target.layoutProject = null;
    target.tvPart = null;
    target.arrow2 = null;
    target.layoutPart = null;
    target.tvUnit = null;
    target.arrow3 = null;
    target.layoutUnit = null;
    target.tvDate = null;
    target.arrow4 = null;
    target.layoutDate = null;
    target.layoutTop = null;
    target.ivExpand = null;
    target.tvCompare = null;
    target.recycleView = null;
  }
}
