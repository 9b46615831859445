/*
 * Binds each view field of a VotingDetailAdapter1.ViewHolder from its inflated row. inject looks
 * up every id through the Butter Knife finder and casts the view to the field's declared type.
 * reset nulls the same eight fields so the holder stops referencing the row's views.
 */
package com.zenvevel.projectmanager.activitys.voting.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.ImageShowView;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class VotingDetailAdapter1$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a row layout that lacks any of these ids fails here instead of
   * leaving a field null. The string argument names the field in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final VotingDetailAdapter1.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_vote, "field 'btnVote'");
    target.btnVote = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'");
    target.tvItemContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_show, "field 'imgShow'");
    target.imgShow = (ImageShowView) view;
    view = finder.findRequiredView(source, R.id.percentage_bar, "field 'percentageBar'");
    target.percentageBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_voter, "field 'tvVoter'");
    target.tvVoter = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_high_vote, "field 'tvHighVote'");
    target.tvHighVote = (TextView) view;
    // divideLine is declared as a plain View, so it takes no cast.
    view = finder.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    target.divideLine = view;
  }

  /**
   * Only the fields are cleared; the views themselves are not touched.
   */
  public static void reset(VotingDetailAdapter1.ViewHolder target) {
    target.btnVote = null;
    target.tvItemContent = null;
    target.imgShow = null;
    target.percentageBar = null;
    target.tvNumber = null;
    target.tvVoter = null;
    target.tvHighVote = null;
    target.divideLine = null;
  }
}
