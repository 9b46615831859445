/*
 * Binds the views of EachProjectActivity's layout to its fields and routes their clicks to one
 * handler. inject looks up each view by resource id through the ButterKnife Finder on the given
 * source. It casts the view to the field's type and stores it on the target. For clickable ids it
 * attaches a listener that hands the clicked view to target.onViewClicked, which tells the views
 * apart by id. reset clears only the four stored fields, so inject must run after the layout is
 * set, and reset is the matching teardown.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.zenvevel.projectmanager.R;

public class EachProjectActivity$$ViewInjector {
    /**
     * Every lookup is required, so the string argument describes the binding in the error the
     * Finder raises when the id is absent from the source. The target is final so the anonymous
     * listeners can capture it.
     */
    public static void inject(ButterKnife.Finder finder, final EachProjectActivity target, Object source) {
        View view;

        // The toolbar's right icon is both kept as a field and made clickable, so a tap reaches
        // onViewClicked with this view's id.
        view = finder.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivToolbarRight' and method 'onViewClicked'");
        target.ivToolbarRight = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These three are bound as fields only and get no click listener.
        target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
        target.viewShader = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
        target.mapView = (MapView) finder.findRequiredView(source, R.id.map_view, "field 'mapView'");

        // The title and each layout row below are looked up only to attach a listener; no
        // reference is kept, and each listener passes its own view so the shared handler can
        // switch on its id.
        view = finder.findRequiredView(source, R.id.title, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.layout_meter_mix, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.layout_detail, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.layout_value, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.layout_examine, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.layout_device, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.layout_process, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.layout_work, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.layout_security, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the four stored field references are nulled; the click-only views have no field to
     * clear.
     */
    public static void reset(EachProjectActivity target) {
        target.ivToolbarRight = null;
        target.arrow1 = null;
        target.viewShader = null;
        target.mapView = null;
    }
}
