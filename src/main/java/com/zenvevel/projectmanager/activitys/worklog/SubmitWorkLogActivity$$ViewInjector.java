/*
 * Copies each view in the activity's layout into the matching field of a SubmitWorkLogActivity,
 * and clears those fields again. inject looks up every view by resource id through the Finder
 * against the given source and casts it to the field's widget type. reset sets the same seventeen
 * fields back to null. inject needs the layout already inflated, and reset drops the activity's
 * references to those views.
 */
package com.zenvevel.projectmanager.activitys.worklog;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class SubmitWorkLogActivity$$ViewInjector {
    /**
     * Each lookup is a required one, and the quoted string names the field that a missing id
     * belongs to. The cast assumes the view with that id has the declared widget type, so a
     * mismatched layout fails here with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.worklog.SubmitWorkLogActivity target, Object source) {
        target.logTime = (TextView) finder.findRequiredView(source, R.id.tv_data_work_log_content, "field 'logTime'");
        target.ivWeather = (ImageView) finder.findRequiredView(source, R.id.iv_weather_work_log, "field 'ivWeather'");
        target.weather = (TextView) finder.findRequiredView(source, R.id.tv_weather_work_log, "field 'weather'");
        target.tvLocation = (TextView) finder.findRequiredView(source, R.id.tv_location_work_log, "field 'tvLocation'");
        target.wind = (TextView) finder.findRequiredView(source, R.id.tv_wind_work_log, "field 'wind'");
        target.temperature = (TextView) finder.findRequiredView(source, R.id.tv_tem_work_log, "field 'temperature'");
        target.updataWeather = (ImageView) finder.findRequiredView(source, R.id.iv_updata_work_log, "field 'updataWeather'");
        target.radioGroup = (RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        // Id and field names differ in places: radio_button_left feeds rbSafeNo and image_list
        // feeds mRecyclerView. Match by id when editing the layout.
        target.rbSafeNo = (RadioButton) finder.findRequiredView(source, R.id.radio_button_left, "field 'rbSafeNo'");
        target.rbSafeYes = (RadioButton) finder.findRequiredView(source, R.id.radio_button_right, "field 'rbSafeYes'");
        target.produceLog = (EditText) finder.findRequiredView(source, R.id.produce_log, "field 'produceLog'");
        target.echnologyLog = (EditText) finder.findRequiredView(source, R.id.technology_log, "field 'echnologyLog'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.image_list, "field 'mRecyclerView'");
        target.mStateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'");
        target.submitBtn = (Button) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
        target.btnReport = (TextView) finder.findRequiredView(source, R.id.btn_continue_report, "field 'btnReport'");
        target.reportRecordRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.rv_report_record, "field 'reportRecordRecyclerView'");
    }

    /**
     * Nulls the fields in the same order inject filled them. After this call, any use of these
     * views through the activity's fields throws a NullPointerException.
     */
    public static void reset(com.zenvevel.projectmanager.activitys.worklog.SubmitWorkLogActivity target) {
        target.logTime = null;
        target.ivWeather = null;
        target.weather = null;
        target.tvLocation = null;
        target.wind = null;
        target.temperature = null;
        target.updataWeather = null;
        target.radioGroup = null;
        target.rbSafeNo = null;
        target.rbSafeYes = null;
        target.produceLog = null;
        target.echnologyLog = null;
        target.mRecyclerView = null;
        target.mStateLayout = null;
        target.submitBtn = null;
        target.btnReport = null;
        target.reportRecordRecyclerView = null;
    }
}
