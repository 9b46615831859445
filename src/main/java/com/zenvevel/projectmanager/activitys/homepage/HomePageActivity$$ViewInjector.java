/*
 * Binds HomePageActivity's views to its annotated fields and routes their clicks. inject looks up
 * each view by id in source, stores 15 of them into the target's fields and attaches click
 * listeners to 10 views, each of which forwards to target.onViewClicked. reset later nulls the 15
 * fields but leaves the listeners on the views. inject has to run after the layout is set, because
 * every lookup is required.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.ScheduleView;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;

public class HomePageActivity$$ViewInjector {
  /**
   * findRequiredView throws if an id is absent from source, and the quoted description names the
   * field or method in that error. Each cast throws ClassCastException if the layout declares a
   * different view type.
   */
  public static void inject(ButterKnife.Finder finder, final HomePageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = (CornorsImageView) view;
    // Every listener forwards the clicked view itself, so onViewClicked must tell the sources
    // apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onViewClicked'");
    target.layoutMessage = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Views with no click handler are only cast and stored.
    target.mapView = (MapView) finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.iv_jump, "field 'ivJump' and method 'onViewClicked'");
    target.ivJump = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.tvPeopleNum = (TextView) finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'");
    target.tvDeviceNum = (TextView) finder.findRequiredView(source, R.id.tv_device_num, "field 'tvDeviceNum'");
    target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.layout_todo, "field 'layoutTodo' and method 'onViewClicked'");
    target.layoutTodo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_competition, "field 'layoutCompetition' and method 'onViewClicked'");
    target.layoutCompetition = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_assess, "field 'layoutAssess' and method 'onViewClicked'");
    target.layoutAssess = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_institution, "field 'layoutInstitution' and method 'onViewClicked'");
    target.layoutInstitution = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_talk, "field 'layoutTalk' and method 'onViewClicked'");
    target.layoutTalk = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_office, "field 'layoutOffice' and method 'onViewClicked'");
    target.layoutOffice = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.svRest = (ScheduleView) finder.findRequiredView(source, R.id.sv_rest, "field 'svRest'");
    target.svProgress = (ScheduleView) finder.findRequiredView(source, R.id.sv_progress, "field 'svProgress'");
    // tv_tille gets only a click listener and no field, which is why reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_tille, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears the 15 view references so the target no longer holds the views. It does not remove the
   * listeners set in inject.
   */
  public static void reset(HomePageActivity target) {
    target.ivHeader = null;
    target.layoutMessage = null;
    target.mapView = null;
    target.ivJump = null;
    target.tvPeopleNum = null;
    target.tvDeviceNum = null;
    target.tvDate = null;
    target.layoutTodo = null;
    target.layoutCompetition = null;
    target.layoutAssess = null;
    target.layoutInstitution = null;
    target.layoutTalk = null;
    target.layoutOffice = null;
    target.svRest = null;
    target.svProgress = null;
  }
}
