/*
 * Binds the eight TextView fields of CaseCompetitionAdapter.ViewHolder to their views by id, and
 * clears them again. The holder's constructor reaches inject through ButterKnife.inject, and reset
 * sets every field back to null.
 */
package com.zenvevel.projectmanager.activitys.summarization.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class CaseCompetitionAdapter$ViewHolder$$ViewInjector
{
  /**
   * Each lookup goes through findRequiredView, which fails when source lacks the id. The quoted
   * field name is the text that failure reports.
   */
  public static void inject(ButterKnife.Finder finder, final CaseCompetitionAdapter.ViewHolder holder, Object source)
  {
    holder.tvQdm = ((TextView)finder.findRequiredView(source, R.id.tv_qdm, "field 'tvQdm'"));
    holder.tvSd = ((TextView)finder.findRequiredView(source, R.id.tv_sd, "field 'tvSd'"));
    holder.tvZd = ((TextView)finder.findRequiredView(source, R.id.tv_zd, "field 'tvZd'"));
    holder.tvXd = ((TextView)finder.findRequiredView(source, R.id.tv_xd, "field 'tvXd'"));
    holder.tvYg = ((TextView)finder.findRequiredView(source, R.id.tv_yg, "field 'tvYg'"));
    holder.tvEc = ((TextView)finder.findRequiredView(source, R.id.tv_ec, "field 'tvEc'"));
    holder.tvZpc = ((TextView)finder.findRequiredView(source, R.id.tv_zpc, "field 'tvZpc'"));
    holder.tvJc = ((TextView)finder.findRequiredView(source, R.id.tv_jc, "field 'tvJc'"));
  }
  
  /**
   * Drops all eight view references so that the holder no longer points at its row's views.
   */
  public static void reset(CaseCompetitionAdapter.ViewHolder holder)
  {
    holder.tvQdm = null;
    holder.tvSd = null;
    holder.tvZd = null;
    holder.tvXd = null;
    holder.tvYg = null;
    holder.tvEc = null;
    holder.tvZpc = null;
    holder.tvJc = null;
  }
}
