/*
 * Binds the views of AddVotingAty's layout to that activity's fields and sends clicks on seven of
 * them to its single onViewClicked handler, which tells them apart by view ID. inject looks up
 * every view as required, so it must run once the layout is present in source. reset later drops
 * the field references.
 */
package com.zenvevel.projectmanager.activitys.voting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

public class AddVotingAty$$ViewInjector {
  /**
   * Each lookup searches source through finder. The text passed as the last argument names the
   * binding and appears in the error raised when that ID is missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final AddVotingAty target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvPrjName = (TextView) finder.findRequiredView(source, R.id.tv_prj_name, "field 'tvPrjName'");
    target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvVoter = (TextView) finder.findRequiredView(source, R.id.tv_voter, "field 'tvVoter'");
    target.etSupplement = (EditText) finder.findRequiredView(source, R.id.et_supplement, "field 'etSupplement'");
    target.listView = (RecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.etVoteTheme = (EditText) finder.findRequiredView(source, R.id.et_vote_theme, "field 'etVoteTheme'");
    target.layoutSelectMode = (RadioGroup) finder.findRequiredView(source, R.id.layout_select_mode, "field 'layoutSelectMode'");
    target.selectedList = (RecyclerView) finder.findRequiredView(source, R.id.selected_list, "field 'selectedList'");
    target.layoutVoteOption = (LinearLayout) finder.findRequiredView(source, R.id.layout_vote_option, "field 'layoutVoteOption'");
    // One local variable is reused for every view that needs a listener, whether or not it is also
    // kept in a field.
    View view;
    // upload_file and show_file are both stored on the target and wired to the click handler,
    // because the activity toggles their visibility.
    view = finder.findRequiredView(source, R.id.upload_file, "field 'uploadFile' and method 'onViewClicked'");
    target.uploadFile = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked view itself is passed on, so onViewClicked can switch on its ID.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.show_file, "field 'showFile' and method 'onViewClicked'");
    target.showFile = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvFileName = (TextView) finder.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName'");
    // This is the vote-level image picker; each option row has its own picker, which the activity
    // finds inside the row instead of binding here.
    target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
    // From here on, layout_name, layout_time, btn_voter, btn_initiate and tv_person get a listener
    // only and no field on the target.
    view = finder.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_voter, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_initiate, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_person, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears the fourteen view fields set by inject; the click listeners attached there stay on the
   * views.
   */
  public static void reset(AddVotingAty target) {
    target.tvTitle = null;
    target.tvPrjName = null;
    target.tvEndTime = null;
    target.tvVoter = null;
    target.etSupplement = null;
    target.listView = null;
    target.etVoteTheme = null;
    target.layoutSelectMode = null;
    target.selectedList = null;
    target.layoutVoteOption = null;
    target.uploadFile = null;
    target.showFile = null;
    target.tvFileName = null;
    target.imagePicker = null;
  }
}
