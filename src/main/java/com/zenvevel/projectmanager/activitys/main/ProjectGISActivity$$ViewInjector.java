/*
 * Binds the eleven views of ProjectGISActivity: inject finds each id in source, casts the view to
 * the field's widget type and assigns it, and reset sets every one of those fields back to null.
 * Each findRequiredView call throws if its id is missing and names the field from the description
 * string. A cast fails if the layout holds a different widget type under that id.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.CollapsedTextView;
import com.zenvevel.projectmanager.myView.SuperTextView;

public class ProjectGISActivity$$ViewInjector {
    /**
     * The layout must already be set, since source is searched for ids. No click listeners are
     * wired here; the activity attaches its own in initView.
     */
    public static void inject(ButterKnife.Finder finder, final ProjectGISActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.map_view, "field \'mMapView\'");
        target.mMapView = (MapView) view;
        view = finder.findRequiredView(source, R.id.project_name, "field \'projectName\'");
        target.projectName = (SuperTextView) view;
        view = finder.findRequiredView(source, R.id.project_manager, "field \'projectManager\'");
        target.projectManager = (SuperTextView) view;
        view = finder.findRequiredView(source, R.id.project_desc, "field \'projectDesc\'");
        target.projectDesc = (CollapsedTextView) view;
        view = finder.findRequiredView(source, R.id.iv_anim_gis_kind, "field \'ivAnimGisKind\'");
        target.ivAnimGisKind = (ImageView) view;
        view = finder.findRequiredView(source, R.id.gis_tunnel, "field \'ivGisTunnel\'");
        target.ivGisTunnel = (ImageView) view;
        view = finder.findRequiredView(source, R.id.gis_bridge, "field \'ivGisBridge\'");
        target.ivGisBridge = (ImageView) view;
        view = finder.findRequiredView(source, R.id.gis_road, "field \'ivGisRoad\'");
        target.ivGisRoad = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_back, "field \'ivBack\'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.menu_turn, "field \'menuTurn\'");
        target.menuTurn = (SuperTextView) view;
        view = finder.findRequiredView(source, R.id.layout_gis_anim_kind, "field \'layoutGisAnimKind\'");
        target.layoutGisAnimKind = (LinearLayout) view;
    }

    /**
     * Clears the same eleven fields that inject fills, so the activity stops holding references to
     * those views.
     */
    public static void reset(ProjectGISActivity target) {
        target.mMapView = null;
        target.projectName = null;
        target.projectManager = null;
        target.projectDesc = null;
        target.ivAnimGisKind = null;
        target.ivGisTunnel = null;
        target.ivGisBridge = null;
        target.ivGisRoad = null;
        target.ivBack = null;
        target.menuTurn = null;
        target.layoutGisAnimKind = null;
    }
}
