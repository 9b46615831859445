/*
 * Binds the invoice-application fragment's view fields to views found in a layout source, and
 * wires click handlers on some of them. `inject` looks up each required view by id, casts it and
 * stores it on the fragment. For the project, state, date, spec and expand views it also attaches
 * a click listener that forwards to `onViewClicked`. `reset` clears the same fifteen fields again.
 */
package com.zenvevel.projectmanager.activitys.invoice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class FragInvoiceApply$$ViewInjector {
  /**
   * `source` is whatever the finder searches. Each description string names the field, and the
   * method where one is bound, so that a missing required id produces a readable error.
   */
  public static void inject(ButterKnife.Finder finder, final FragInvoiceApply target, Object source) {
    // One local is reused for every lookup that needs both a field assignment and a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (TextView) view;
    // The anonymous listener captures the final `target` and passes the clicked view on, so
    // `onViewClicked` can tell the sources apart by id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views with no click binding are cast and stored in a single step.
    target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec' and method 'onViewClicked'");
    target.tvSpec = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.arrow4 = (ImageView) finder.findRequiredView(source, R.id.arrow4, "field 'arrow4'");
    target.layoutSpec = (RelativeLayout) finder.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    // The cast fails with a ClassCastException if the layout puts a different widget type at this
    // id.
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.layoutNum = (LinearLayout) finder.findRequiredView(source, R.id.layout_num, "field 'layoutNum'");
    target.tvInvoiceNum = (TextView) finder.findRequiredView(source, R.id.tv_invoice_num, "field 'tvInvoiceNum'");
    target.tvInvoiceMoney = (TextView) finder.findRequiredView(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'");
  }

  /**
   * Nulls each of the fifteen fields that `inject` assigns; the click listeners set on the views
   * are not removed here.
   */
  public static void reset(FragInvoiceApply target) {
    target.tvProject = null;
    target.tvState = null;
    target.tvDate = null;
    target.layoutTop = null;
    target.tvSpec = null;
    target.arrow4 = null;
    target.layoutSpec = null;
    target.ivExpand = null;
    target.arrow1 = null;
    target.arrow2 = null;
    target.arrow3 = null;
    target.listView = null;
    target.layoutNum = null;
    target.tvInvoiceNum = null;
    target.tvInvoiceMoney = null;
  }
}
