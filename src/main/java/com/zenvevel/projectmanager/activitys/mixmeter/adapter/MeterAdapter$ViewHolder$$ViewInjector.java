/*
 * Binds the thirteen views of a MeterAdapter.ViewHolder to the views in its row layout and clears
 * them again. inject looks up each view by its resource id through the given finder in source and
 * casts it to the field's type. reset sets the same fields back to null, so the holder stops
 * referring to those views. Both methods cover the same set of fields, so a field added to the
 * holder needs a matching line in each of them.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class MeterAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails here with an
   * error naming the quoted field instead of leaving that field null.
   */
  public static void inject(ButterKnife.Finder finder, final MeterAdapter.ViewHolder target, Object source) {
    target.tvNumber = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvVehicle = (TextView) finder.findRequiredView(source, R.id.tv_vehicle, "field 'tvVehicle'");
    target.tvMaterial = (TextView) finder.findRequiredView(source, R.id.tv_material, "field 'tvMaterial'");
    target.tvSpecification = (TextView) finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
    target.tvWeight_mao = (TextView) finder.findRequiredView(source, R.id.tv_weight_mao, "field 'tvWeight_mao'");
    target.tvWeight_pi = (TextView) finder.findRequiredView(source, R.id.tv_weight_pi, "field 'tvWeight_pi'");
    target.tvWeight_jing = (TextView) finder.findRequiredView(source, R.id.tv_weight_jing, "field 'tvWeight_jing'");
    // layoutHide is the section that MeterAdapter shows or hides when a row is clicked, and arrow
    // is the image it swaps at the same time.
    target.layoutHide = (LinearLayout) finder.findRequiredView(source, R.id.layout_hide, "field 'layoutHide'");
    target.tvTimeMao = (TextView) finder.findRequiredView(source, R.id.tv_time_mao, "field 'tvTimeMao'");
    target.tvTimePi = (TextView) finder.findRequiredView(source, R.id.tv_time_pi, "field 'tvTimePi'");
    target.tvUnitReceive = (TextView) finder.findRequiredView(source, R.id.tv_unit_receive, "field 'tvUnitReceive'");
    target.tvUnitSend = (TextView) finder.findRequiredView(source, R.id.tv_unit_send, "field 'tvUnitSend'");
    target.arrow = (ImageView) finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
  }

  /**
   * Drops every reference that inject set; the views themselves are not changed.
   */
  public static void reset(MeterAdapter.ViewHolder target) {
    target.tvNumber = null;
    target.tvVehicle = null;
    target.tvMaterial = null;
    target.tvSpecification = null;
    target.tvWeight_mao = null;
    target.tvWeight_pi = null;
    target.tvWeight_jing = null;
    target.layoutHide = null;
    target.tvTimeMao = null;
    target.tvTimePi = null;
    target.tvUnitReceive = null;
    target.tvUnitSend = null;
    target.arrow = null;
  }
}
