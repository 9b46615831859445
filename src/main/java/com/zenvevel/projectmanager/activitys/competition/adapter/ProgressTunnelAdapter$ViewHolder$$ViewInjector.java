/*
 * Connects the thirteen TextView fields of ProgressTunnelAdapter.ViewHolder to views in a tunnel
 * row, and releases them again. The ids form a title plus four groups. Each group is a section
 * view (sd, xd, yg, ec) followed by a numbered day-footage view and a numbered cumulative-footage
 * view. inject fills the fields in that order, and reset nulls every one.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ProgressTunnelAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup goes through the finder with the source view. The fields are package-private,
     * which is why this class sits in the adapter's package: it needs that access to assign them.
     */
    public static void inject(ButterKnife.Finder finder, final ProgressTunnelAdapter.ViewHolder target, Object source) {
        View view;


        // The third argument names the field, which the finder uses in its report if the id is
        // missing.
        view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
        target.tvItemTitle = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_sd, "field 'tvSd'");
        target.tvSd = (TextView) view;


        // Suffix 1 belongs to the sd group, just as suffixes 2, 3 and 4 belong to xd, yg and ec.
        view = finder.findRequiredView(source, R.id.tv_day_footage1, "field 'tvDayFootage1'");
        target.tvDayFootage1 = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_cumulative_footage1, "field 'tvCumulativeFootage1'");
        target.tvCumulativeFootage1 = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_xd, "field 'tvXd'");
        target.tvXd = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_day_footage2, "field 'tvDayFootage2'");
        target.tvDayFootage2 = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_cumulative_footage2, "field 'tvCumulativeFootage2'");
        target.tvCumulativeFootage2 = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_yg, "field 'tvYg'");
        target.tvYg = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_day_footage3, "field 'tvDayFootage3'");
        target.tvDayFootage3 = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_cumulative_footage3, "field 'tvCumulativeFootage3'");
        target.tvCumulativeFootage3 = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_ec, "field 'tvEc'");
        target.tvEc = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_day_footage4, "field 'tvDayFootage4'");
        target.tvDayFootage4 = (TextView) view;


        view = finder.findRequiredView(source, R.id.tv_cumulative_footage4, "field 'tvCumulativeFootage4'");
        target.tvCumulativeFootage4 = (TextView) view;

    }

    /**
     * Clears every reference that inject set, so the holder no longer holds its row views; inject
     * must run again before the fields are used.
     */
    public static void reset(ProgressTunnelAdapter.ViewHolder target) {
        target.tvItemTitle = null;
        target.tvSd = null;
        target.tvDayFootage1 = null;
        target.tvCumulativeFootage1 = null;
        target.tvXd = null;
        target.tvDayFootage2 = null;
        target.tvCumulativeFootage2 = null;
        target.tvYg = null;
        target.tvDayFootage3 = null;
        target.tvCumulativeFootage3 = null;
        target.tvEc = null;
        target.tvDayFootage4 = null;
        target.tvCumulativeFootage4 = null;
    }
}
