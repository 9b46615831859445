/*
 * Binds the views of LiveBroadcastFragment's layout to its fields, wires its click handlers, and
 * later clears those fields again. inject looks up each required view by resource id in source
 * through the ButterKnife Finder, casts it to the field's declared type and assigns it. The ids
 * layout_prj, layout_time and btn_send all forward their clicks to the fragment's single
 * onViewClicked, which switches on the clicked view's id. reset nulls the same field set, so both
 * methods must stay in step with the fragment's @InjectView fields: a field missing from inject
 * stays null, and one missing from reset keeps its view referenced.
 */
package com.zenvevel.projectmanager.activitys.competition.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

/**
 * Assisted injection for {@link LiveBroadcastFragment}.
 */
public class LiveBroadcastFragment$$ViewInjector {

    /**
     * findRequiredView throws instead of returning null when an id is absent from source, and the
     * quoted description names the field in that error. So every id listed here must exist in the
     * inflated layout, and each cast must match the view class used there, or a ClassCastException
     * follows.
     */
    public static void inject(ButterKnife.Finder finder, final LiveBroadcastFragment target, Object source) {
        target.tvProject = (TextView) finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
        target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
        target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
        target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvTemperature = (TextView) finder.findRequiredView(source, R.id.tv_temperature, "field 'tvTemperature'");
        target.tvWeather = (TextView) finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'");
        target.tvWind = (TextView) finder.findRequiredView(source, R.id.tv_wind, "field 'tvWind'");
        target.listTunnel = (RecyclerView) finder.findRequiredView(source, R.id.list_tunnel, "field 'listTunnel'");
        target.listBridge = (RecyclerView) finder.findRequiredView(source, R.id.list_bridge, "field 'listBridge'");
        target.listRoad = (RecyclerView) finder.findRequiredView(source, R.id.list_road, "field 'listRoad'");
        target.tvSd = (TextView) finder.findRequiredView(source, R.id.tv_sd, "field 'tvSd'");
        target.tvDayFootage1 = (TextView) finder.findRequiredView(source, R.id.tv_day_footage1, "field 'tvDayFootage1'");
        target.tvPlanFootage1 = (TextView) finder.findRequiredView(source, R.id.tv_plan_footage1, "field 'tvPlanFootage1'");
        target.tvXd = (TextView) finder.findRequiredView(source, R.id.tv_xd, "field 'tvXd'");
        target.tvDayFootage2 = (TextView) finder.findRequiredView(source, R.id.tv_day_footage2, "field 'tvDayFootage2'");
        target.tvPlanFootage2 = (TextView) finder.findRequiredView(source, R.id.tv_plan_footage2, "field 'tvPlanFootage2'");
        target.tvYg = (TextView) finder.findRequiredView(source, R.id.tv_yg, "field 'tvYg'");
        target.tvDayFootage3 = (TextView) finder.findRequiredView(source, R.id.tv_day_footage3, "field 'tvDayFootage3'");
        target.tvPlanFootage3 = (TextView) finder.findRequiredView(source, R.id.tv_plan_footage3, "field 'tvPlanFootage3'");
        target.tvEc = (TextView) finder.findRequiredView(source, R.id.tv_ec, "field 'tvEc'");
        target.tvDayFootage4 = (TextView) finder.findRequiredView(source, R.id.tv_day_footage4, "field 'tvDayFootage4'");
        target.tvPlanFootage4 = (TextView) finder.findRequiredView(source, R.id.tv_plan_footage4, "field 'tvPlanFootage4'");
        target.listComments = (RecyclerView) finder.findRequiredView(source, R.id.list_comments, "field 'listComments'");
        target.etInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
        target.nestedScrollView = (NestedScrollView) finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
        target.tvCommentsAmount = (TextView) finder.findRequiredView(source, R.id.tv_comments_amount, "field 'tvCommentsAmount'");
        target.tvRecord = (TextView) finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
        target.tvQuality = (TextView) finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'");
        // Each listener captures the final target and passes the clicked view through, so
        // onViewClicked can tell the three sources apart by getId().
        finder.findRequiredView(source, R.id.layout_prj, "method 'onViewClicked'")
                .setOnClickListener(
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(
                                    android.view.View p0
                            ) {
                                target.onViewClicked(p0);
                            }
                        });
        // Same forwarding for layout_time; onViewClicked opens the date picker for this id.
        finder.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'")
                .setOnClickListener(
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(
                                    android.view.View p0
                            ) {
                                target.onViewClicked(p0);
                            }
                        });
        // btn_send also forwards to onViewClicked, which submits the trimmed comment text.
        finder.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'")
                .setOnClickListener(
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(
                                    android.view.View p0
                            ) {
                                target.onViewClicked(p0);
                            }
                        });
    }

    /**
     * Only the fields are nulled; the click listeners set in inject remain on their views. After
     * this, any method call through one of these fields throws NullPointerException.
     */
    public static void reset(LiveBroadcastFragment target) {
        target.tvProject = null;
        target.arrow1 = null;
        target.tvDate = null;
        target.arrow2 = null;
        target.tvAddress = null;
        target.tvTemperature = null;
        target.tvWeather = null;
        target.tvWind = null;
        target.listTunnel = null;
        target.listBridge = null;
        target.listRoad = null;
        target.tvSd = null;
        target.tvDayFootage1 = null;
        target.tvPlanFootage1 = null;
        target.tvXd = null;
        target.tvDayFootage2 = null;
        target.tvPlanFootage2 = null;
        target.tvYg = null;
        target.tvDayFootage3 = null;
        target.tvPlanFootage3 = null;
        target.tvEc = null;
        target.tvDayFootage4 = null;
        target.tvPlanFootage4 = null;
        target.listComments = null;
        target.etInput = null;
        target.nestedScrollView = null;
        target.tvCommentsAmount = null;
        target.tvRecord = null;
        target.tvQuality = null;
    }

}
