/*
 * Binds each view field of UseMoneyDetailActivity from a layout source through ButterKnife's
 * Finder, and hooks four of those views to the activity's onViewClicked. inject has to run before
 * the activity reads any of these fields, because they stay null until it does. reset is its
 * counterpart: it nulls every field that inject assigned so the activity no longer holds the
 * views. The view ids come from R.id, and each field is cast to the widget type the activity
 * declares for it.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

public class UseMoneyDetailActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the given description when an id is absent from
   * source, so a layout missing any of these ids stops injection at that point.
   */
  public static void inject(ButterKnife.Finder finder, final UseMoneyDetailActivity target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvPath = (TextView) finder.findRequiredView(source, R.id.tv_path, "field 'tvPath'");
    target.tvCompanyPart = (TextView) finder.findRequiredView(source, R.id.tv_company_part, "field 'tvCompanyPart'");
    target.layoutCompanyPart = (LinearLayout) finder.findRequiredView(source, R.id.layout_company_part, "field 'layoutCompanyPart'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.layoutFee = (LinearLayout) finder.findRequiredView(source, R.id.layout_fee, "field 'layoutFee'");
    target.layoutFzr = (LinearLayout) finder.findRequiredView(source, R.id.layout_fzr, "field 'layoutFzr'");
    target.tvFee = (TextView) finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvPayReason = (TextView) finder.findRequiredView(source, R.id.tv_pay_reason, "field 'tvPayReason'");
    target.tvReson = (TextView) finder.findRequiredView(source, R.id.tv_reson, "field 'tvReson'");
    target.tvPayCompany = (TextView) finder.findRequiredView(source, R.id.tv_pay_company, "field 'tvPayCompany'");
    target.tvCompany = (TextView) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvPayMoney = (TextView) finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.recycleViewEach = (RecyclerView) finder.findRequiredView(source, R.id.recycle_view_each, "field 'recycleViewEach'");
    target.tvRemark = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvPicTell = (TextView) finder.findRequiredView(source, R.id.tv_pic_tell, "field 'tvPicTell'");
    target.tvFzr = (TextView) finder.findRequiredView(source, R.id.tv_fzr, "field 'tvFzr'");
    target.tvNoImg = (TextView) finder.findRequiredView(source, R.id.tv_no_img, "field 'tvNoImg'");
    target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    // Reused for the four views that need both a field and a click listener, so each of them is
    // looked up only once.
    View view;
    view = finder.findRequiredView(source, R.id.tv_approve_no, "field 'tvApproveNo' and method 'onViewClicked'");
    target.tvApproveNo = (TextView) view;
    // The listener passes the tapped view through unchanged, and onViewClicked switches on its id;
    // all four clickable views share that one handler.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Same pattern as the reject button: the approve button is stored and forwarded to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_approve_ok, "field 'tvApproveOk' and method 'onViewClicked'");
    target.tvApproveOk = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.layoutApprove = (LinearLayout) finder.findRequiredView(source, R.id.layout_approve, "field 'layoutApprove'");
    // The reapply button is wired the same way, so its handling lives entirely in onViewClicked's
    // tv_reapply case.
    view = finder.findRequiredView(source, R.id.tv_reapply, "field 'tvReapply' and method 'onViewClicked'");
    target.tvReapply = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.rb1 = (RadioButton) finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb2 = (RadioButton) finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.radioGroup = (RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    // The submit button inside the hand-over panel also routes to onViewClicked, which reads rb1
    // and rb2, so those radio buttons are bound just before it.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.layoutHandOver = (LinearLayout) finder.findRequiredView(source, R.id.layout_hand_over, "field 'layoutHandOver'");
    // The field fileList is bound to R.id.fileListView, an id that does not follow the field's
    // name the way the others do.
    target.fileList = (RecyclerView) finder.findRequiredView(source, R.id.fileListView, "field 'fileList'");
  }

  /**
   * Nulls the same fields inject set, in the same order. The click listeners that inject attached
   * are not removed here and stay on the views.
   */
  public static void reset(UseMoneyDetailActivity target) {
    target.tvName = null;
    target.tvPath = null;
    target.tvCompanyPart = null;
    target.layoutCompanyPart = null;
    target.tvType = null;
    target.tvTime = null;
    target.layoutFee = null;
    target.layoutFzr = null;
    target.tvFee = null;
    target.tvPayReason = null;
    target.tvReson = null;
    target.tvPayCompany = null;
    target.tvCompany = null;
    target.tvPayMoney = null;
    target.tvMoney = null;
    target.recycleViewEach = null;
    target.tvRemark = null;
    target.tvPicTell = null;
    target.tvFzr = null;
    target.tvNoImg = null;
    target.imagePicker = null;
    target.recyclerView = null;
    target.tvApproveNo = null;
    target.tvApproveOk = null;
    target.layoutApprove = null;
    target.tvReapply = null;
    target.rb1 = null;
    target.rb2 = null;
    target.radioGroup = null;
    target.tvSubmit = null;
    target.layoutHandOver = null;
    target.fileList = null;
  }
}
