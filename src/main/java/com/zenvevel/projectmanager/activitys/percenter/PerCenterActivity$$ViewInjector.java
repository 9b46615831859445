/*
 * Binds the views of PerCenterActivity's layout to its fields, sends clicks on ten of them to its
 * single onViewClicked method, and later clears those fields. inject looks up each id through the
 * ButterKnife Finder in the given source. It casts the view to the field's type and stores it on
 * the target. Where the id is clickable, it also attaches a listener that forwards the clicked
 * view. reset nulls the fifteen bound fields, so after it they read as null until inject runs
 * again.
 */
package com.zenvevel.projectmanager.activitys.percenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;

public class PerCenterActivity$$ViewInjector {
    /**
     * Each lookup passes a description naming the field or method the id serves. ButterKnife uses
     * that description in the error it raises when the source has no view with the id. A layout
     * missing any of these ids therefore fails here, during injection, rather than later.
     */
    public static void inject(ButterKnife.Finder finder, final PerCenterActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_linear, "field 'layoutLinear'");
        // The cast follows the field's declared type. If the layout holds a view of another class
        // under this id, the cast throws ClassCastException.
        target.layoutLinear = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
        target.tvAuthor = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvScore = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
        target.tvMsg = (TextView) view;
        // layout_msg is both stored in a field and made clickable, so its description names both
        // the field and the method.
        view = finder.findRequiredView(source, R.id.layout_msg, "field 'layoutMsg' and method 'onViewClicked'");
        target.layoutMsg = (RelativeLayout) view;
        // The anonymous listener captures the final target, so each click reaches the same
        // activity instance that was injected.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // Every listener calls the same method, and onViewClicked tells the sources
                    // apart by the clicked view's id.
                    target.onViewClicked(clicked);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
        target.tvUpdate = (TextView) view;
        view = finder.findRequiredView(source, R.id.layout_update, "field 'layoutUpdate' and method 'onViewClicked'");
        target.layoutUpdate = (RelativeLayout) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
        target.tvCache = (TextView) view;
        view = finder.findRequiredView(source, R.id.layout_cache, "field 'layoutCache' and method 'onViewClicked'");
        target.layoutCache = (RelativeLayout) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = (TextView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_advice, "field 'tvAdvice' and method 'onViewClicked'");
        target.tvAdvice = (TextView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
        target.tvAbout = (TextView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        view = finder.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onViewClicked'");
        target.btnQuit = (Button) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        // ivHeader is bound as the custom CornorsImageView, so the layout must declare that class
        // for this id or the cast fails.
        target.ivHeader = (CornorsImageView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        // tv_file and tv_protocol have no field on the activity. Only a listener is attached, so
        // reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_file, "method 'onViewClicked'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
    }

    /**
     * Only the references held by the activity are nulled. The listeners set in inject stay on the
     * views.
     */
    public static void reset(PerCenterActivity target) {
        target.layoutLinear = null;
        target.tvName = null;
        target.tvAuthor = null;
        target.tvScore = null;
        target.tvMsg = null;
        target.layoutMsg = null;
        target.tvUpdate = null;
        target.layoutUpdate = null;
        target.tvCache = null;
        target.layoutCache = null;
        target.tvShare = null;
        target.tvAdvice = null;
        target.tvAbout = null;
        target.btnQuit = null;
        target.ivHeader = null;
    }
}
