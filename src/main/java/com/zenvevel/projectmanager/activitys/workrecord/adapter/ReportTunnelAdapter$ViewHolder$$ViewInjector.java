/*
 * Copies view references from an inflated item into the fields of ReportTunnelAdapter.ViewHolder,
 * and clears them again. inject looks up the view for each of the 57 fields by resource ID in
 * source and casts it to that field's type. reset sets the same 57 fields back to null.
 * ButterKnife finds this class by its name when the ViewHolder constructor calls
 * ButterKnife.inject, so the fields set here must match the @InjectView fields declared on
 * ViewHolder one for one.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

/**
 * Holds only static methods. The class name ties it to ReportTunnelAdapter.ViewHolder, and that
 * name is how ButterKnife locates it, so renaming either side breaks the link between them.
 */
public class ReportTunnelAdapter$ViewHolder$$ViewInjector
{
    /**
     * Fills target from source, which for this holder is the item view passed to
     * ButterKnife.inject; finder decides how an ID is resolved against source. Every lookup uses
     * findRequiredView, so a layout that lacks any of these IDs makes injection throw instead of
     * leaving a field null. The quoted description names the field in that error.
     */
    public static void inject(ButterKnife.Finder finder, final ReportTunnelAdapter.ViewHolder target, Object source)
    {
        // The heading view for the whole item, which the adapter sets from the record's upload
        // name when a row is bound.
        target.tvNameTop = ((TextView) finder.findRequiredView(source, R.id.tv_name_top, "field 'tvNameTop'"));
        // From here on the views come in eight groups of seven, one group per section suffix (qdm,
        // sd, zd, xd, yg, ec, zpc, jc). Each group is always in the order name, front label, back
        // label, layout, front value, back value, distance.
        target.tvNameQdm = ((TextView) finder.findRequiredView(source, R.id.tv_name_qdm, "field 'tvNameQdm'"));
        target.tvKlineQdmFront = ((TextView) finder.findRequiredView(source, R.id.tv_kline_qdm_front, "field 'tvKlineQdmFront'"));
        target.tvKlineQdmBack = ((TextView) finder.findRequiredView(source, R.id.tv_kline_qdm_back, "field 'tvKlineQdmBack'"));
        // The layout views are cast to LinearLayout. If the element with this ID in the inflated
        // item is not a LinearLayout or a subclass of it, the cast throws ClassCastException.
        target.llQdm = ((LinearLayout) finder.findRequiredView(source, R.id.ll_qdm, "field 'llQdm'"));
        target.tvFrontQdm = ((TextView) finder.findRequiredView(source, R.id.tv_front_qdm, "field 'tvFrontQdm'"));
        target.tvBackQdm = ((TextView) finder.findRequiredView(source, R.id.tv_back_qdm, "field 'tvBackQdm'"));
        // The distance views are the ones the adapter hides, shows and, for some sections,
        // recolours as both stakes of a section are entered.
        target.tvDistanceQdm = ((TextView) finder.findRequiredView(source, R.id.tv_distance_qdm, "field 'tvDistanceQdm'"));
        target.tvNameSd = ((TextView) finder.findRequiredView(source, R.id.tv_name_sd, "field 'tvNameSd'"));
        target.tvKlineSdFront = ((TextView) finder.findRequiredView(source, R.id.tv_kline_sd_front, "field 'tvKlineSdFront'"));
        target.tvKlineSdBack = ((TextView) finder.findRequiredView(source, R.id.tv_kline_sd_back, "field 'tvKlineSdBack'"));
        target.llSd = ((LinearLayout) finder.findRequiredView(source, R.id.ll_sd, "field 'llSd'"));
        target.tvFrontSd = ((TextView) finder.findRequiredView(source, R.id.tv_front_sd, "field 'tvFrontSd'"));
        target.tvBackSd = ((TextView) finder.findRequiredView(source, R.id.tv_back_sd, "field 'tvBackSd'"));
        target.tvDistanceSd = ((TextView) finder.findRequiredView(source, R.id.tv_distance_sd, "field 'tvDistanceSd'"));
        target.tvNameZd = ((TextView) finder.findRequiredView(source, R.id.tv_name_zd, "field 'tvNameZd'"));
        target.tvKlineZdFront = ((TextView) finder.findRequiredView(source, R.id.tv_kline_zd_front, "field 'tvKlineZdFront'"));
        target.tvKlineZdBack = ((TextView) finder.findRequiredView(source, R.id.tv_kline_zd_back, "field 'tvKlineZdBack'"));
        target.llZd = ((LinearLayout) finder.findRequiredView(source, R.id.ll_zd, "field 'llZd'"));
        target.tvFrontZd = ((TextView) finder.findRequiredView(source, R.id.tv_front_zd, "field 'tvFrontZd'"));
        target.tvBackZd = ((TextView) finder.findRequiredView(source, R.id.tv_back_zd, "field 'tvBackZd'"));
        target.tvDistanceZd = ((TextView) finder.findRequiredView(source, R.id.tv_distance_zd, "field 'tvDistanceZd'"));
        target.tvNameXd = ((TextView) finder.findRequiredView(source, R.id.tv_name_xd, "field 'tvNameXd'"));
        target.tvKlineXdFront = ((TextView) finder.findRequiredView(source, R.id.tv_kline_xd_front, "field 'tvKlineXdFront'"));
        target.tvKlineXdBack = ((TextView) finder.findRequiredView(source, R.id.tv_kline_xd_back, "field 'tvKlineXdBack'"));
        target.llXd = ((LinearLayout) finder.findRequiredView(source, R.id.ll_xd, "field 'llXd'"));
        target.tvFrontXd = ((TextView) finder.findRequiredView(source, R.id.tv_front_xd, "field 'tvFrontXd'"));
        target.tvBackXd = ((TextView) finder.findRequiredView(source, R.id.tv_back_xd, "field 'tvBackXd'"));
        target.tvDistanceXd = ((TextView) finder.findRequiredView(source, R.id.tv_distance_xd, "field 'tvDistanceXd'"));
        // The yg group follows the same seven-view pattern as the groups above; only the ID suffix
        // changes.
        target.tvNameYg = ((TextView) finder.findRequiredView(source, R.id.tv_name_yg, "field 'tvNameYg'"));
        target.tvKlineYgFront = ((TextView) finder.findRequiredView(source, R.id.tv_kline_yg_front, "field 'tvKlineYgFront'"));
        target.tvKlineYgBack = ((TextView) finder.findRequiredView(source, R.id.tv_kline_yg_back, "field 'tvKlineYgBack'"));
        target.llYg = ((LinearLayout) finder.findRequiredView(source, R.id.ll_yg, "field 'llYg'"));
        target.tvFrontYg = ((TextView) finder.findRequiredView(source, R.id.tv_front_yg, "field 'tvFrontYg'"));
        target.tvBackYg = ((TextView) finder.findRequiredView(source, R.id.tv_back_yg, "field 'tvBackYg'"));
        target.tvDistanceYg = ((TextView) finder.findRequiredView(source, R.id.tv_distance_yg, "field 'tvDistanceYg'"));
        target.tvNameEc = ((TextView) finder.findRequiredView(source, R.id.tv_name_ec, "field 'tvNameEc'"));
        target.tvKlineEcFront = ((TextView) finder.findRequiredView(source, R.id.tv_kline_ec_front, "field 'tvKlineEcFront'"));
        target.tvKlineEcBack = ((TextView) finder.findRequiredView(source, R.id.tv_kline_ec_back, "field 'tvKlineEcBack'"));
        target.llEc = ((LinearLayout) finder.findRequiredView(source, R.id.ll_ec, "field 'llEc'"));
        target.tvFrontEc = ((TextView) finder.findRequiredView(source, R.id.tv_front_ec, "field 'tvFrontEc'"));
        target.tvBackEc = ((TextView) finder.findRequiredView(source, R.id.tv_back_ec, "field 'tvBackEc'"));
        target.tvDistanceEc = ((TextView) finder.findRequiredView(source, R.id.tv_distance_ec, "field 'tvDistanceEc'"));
        target.tvNameZpc = ((TextView) finder.findRequiredView(source, R.id.tv_name_zpc, "field 'tvNameZpc'"));
        target.tvKlineZpcFront = ((TextView) finder.findRequiredView(source, R.id.tv_kline_zpc_front, "field 'tvKlineZpcFront'"));
        target.tvKlineZpcBack = ((TextView) finder.findRequiredView(source, R.id.tv_kline_zpc_back, "field 'tvKlineZpcBack'"));
        target.llZpc = ((LinearLayout) finder.findRequiredView(source, R.id.ll_zpc, "field 'llZpc'"));
        target.tvFrontZpc = ((TextView) finder.findRequiredView(source, R.id.tv_front_zpc, "field 'tvFrontZpc'"));
        target.tvBackZpc = ((TextView) finder.findRequiredView(source, R.id.tv_back_zpc, "field 'tvBackZpc'"));
        target.tvDistanceZpc = ((TextView) finder.findRequiredView(source, R.id.tv_distance_zpc, "field 'tvDistanceZpc'"));
        target.tvNameJc = ((TextView) finder.findRequiredView(source, R.id.tv_name_jc, "field 'tvNameJc'"));
        target.tvKlineJcFront = ((TextView) finder.findRequiredView(source, R.id.tv_kline_jc_front, "field 'tvKlineJcFront'"));
        target.tvKlineJcBack = ((TextView) finder.findRequiredView(source, R.id.tv_kline_jc_back, "field 'tvKlineJcBack'"));
        target.llJc = ((LinearLayout) finder.findRequiredView(source, R.id.ll_jc, "field 'llJc'"));
        target.tvFrontJc = ((TextView) finder.findRequiredView(source, R.id.tv_front_jc, "field 'tvFrontJc'"));
        target.tvBackJc = ((TextView) finder.findRequiredView(source, R.id.tv_back_jc, "field 'tvBackJc'"));
        // Last of the 57 lookups. A field added to ViewHolder needs a matching line here and a
        // matching line in reset.
        target.tvDistanceJc = ((TextView) finder.findRequiredView(source, R.id.tv_distance_jc, "field 'tvDistanceJc'"));
    }

    /**
     * Reverses inject by nulling every field that inject set, so the holder no longer references
     * the views. After this call, reading any of these fields on target yields null until inject
     * runs again.
     */
    public static void reset(ReportTunnelAdapter.ViewHolder target)
    {
        // The nulls follow the same order as inject, which keeps the two lists easy to compare
        // when fields change.
        target.tvNameTop = null;
        target.tvNameQdm = null;
        target.tvKlineQdmFront = null;
        target.tvKlineQdmBack = null;
        target.llQdm = null;
        target.tvFrontQdm = null;
        target.tvBackQdm = null;
        target.tvDistanceQdm = null;
        target.tvNameSd = null;
        target.tvKlineSdFront = null;
        target.tvKlineSdBack = null;
        target.llSd = null;
        target.tvFrontSd = null;
        target.tvBackSd = null;
        target.tvDistanceSd = null;
        target.tvNameZd = null;
        target.tvKlineZdFront = null;
        target.tvKlineZdBack = null;
        target.llZd = null;
        target.tvFrontZd = null;
        target.tvBackZd = null;
        target.tvDistanceZd = null;
        target.tvNameXd = null;
        target.tvKlineXdFront = null;
        target.tvKlineXdBack = null;
        target.llXd = null;
        target.tvFrontXd = null;
        target.tvBackXd = null;
        target.tvDistanceXd = null;
        target.tvNameYg = null;
        target.tvKlineYgFront = null;
        target.tvKlineYgBack = null;
        target.llYg = null;
        target.tvFrontYg = null;
        target.tvBackYg = null;
        target.tvDistanceYg = null;
        target.tvNameEc = null;
        target.tvKlineEcFront = null;
        target.tvKlineEcBack = null;
        target.llEc = null;
        target.tvFrontEc = null;
        target.tvBackEc = null;
        target.tvDistanceEc = null;
        target.tvNameZpc = null;
        target.tvKlineZpcFront = null;
        target.tvKlineZpcBack = null;
        target.llZpc = null;
        target.tvFrontZpc = null;
        target.tvBackZpc = null;
        target.tvDistanceZpc = null;
        target.tvNameJc = null;
        target.tvKlineJcFront = null;
        target.tvKlineJcBack = null;
        target.llJc = null;
        target.tvFrontJc = null;
        target.tvBackJc = null;
        // Closes the list of 57 fields; the count and order match inject exactly.
        target.tvDistanceJc = null;
    }
}
