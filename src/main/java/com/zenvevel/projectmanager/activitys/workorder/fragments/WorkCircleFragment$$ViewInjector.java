/*
 * Binds the fourteen views of WorkCircleFragment by resource id and releases them. inject covers
 * the state layout, the dial area with its background and pointer, the project name, the four
 * stage time labels, the button area and the four stage buttons. reset nulls every one of those
 * fields. Each field is cast to the type the fragment declares, so a layout element of another
 * type fails at the cast.
 */
package com.zenvevel.projectmanager.activitys.workorder.fragments;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

/**
 * Build by ButterKnife
 */
public class WorkCircleFragment$$ViewInjector {

    /**
     * Lookups run in declaration order against source. Some field names differ from their ids:
     * pointer comes from circle_pointer and name_tv from project_name.
     */
    public static void inject(ButterKnife.Finder finder, WorkCircleFragment target, Object source) {
        target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
        target.rlCenterImage = (RelativeLayout) finder.findRequiredView(source, R.id.rl_center_image, "field 'rlCenterImage'");
        target.circleBg = (ImageView) finder.findRequiredView(source, R.id.circle_bg, "field 'circleBg'");
        target.pointer = (ImageView) finder.findRequiredView(source, R.id.circle_pointer, "field 'pointer'");
        target.name_tv = (TextView) finder.findRequiredView(source, R.id.project_name, "field 'name_tv'");
        target.tvKaiWaTime = (TextView) finder.findRequiredView(source, R.id.tv_kaiwa_time, "field 'tvKaiWaTime'");
        target.tvChuZhaTime = (TextView) finder.findRequiredView(source, R.id.tv_chuzha_time, "field 'tvChuZhaTime'");
        target.tvLiJiaTime = (TextView) finder.findRequiredView(source, R.id.tv_lijia_time, "field 'tvLiJiaTime'");
        target.tvPenJiangTime = (TextView) finder.findRequiredView(source, R.id.tv_penjiang_time, "field 'tvPenJiangTime'");
        target.rlCenterBtn = (RelativeLayout) finder.findRequiredView(source, R.id.rl_center_btn, "field 'rlCenterBtn'");
        target.btnKaiWa = (Button) finder.findRequiredView(source, R.id.btn_kaiwa, "field 'btnKaiWa'");
        target.btnChuZha = (Button) finder.findRequiredView(source, R.id.btn_chuzha, "field 'btnChuZha'");
        target.btnLiJia = (Button) finder.findRequiredView(source, R.id.btn_lijia, "field 'btnLiJia'");
        target.btnPenJiang = (Button) finder.findRequiredView(source, R.id.btn_penjiang, "field 'btnPenJiang'");
    }

    /**
     * Clears the same fourteen fields that inject assigns, so the fragment keeps no reference to a
     * destroyed view tree.
     */
    public static void reset(WorkCircleFragment target) {
        target.stateLayout = null;
        target.rlCenterImage = null;
        target.circleBg = null;
        target.pointer = null;
        target.name_tv = null;
        target.tvKaiWaTime = null;
        target.tvChuZhaTime = null;
        target.tvLiJiaTime = null;
        target.tvPenJiangTime = null;
        target.rlCenterBtn = null;
        target.btnKaiWa = null;
        target.btnChuZha = null;
        target.btnLiJia = null;
        target.btnPenJiang = null;
    }
}
