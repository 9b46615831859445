/*
 * Binds the views of WorkProcessFragment's layout to its @InjectView fields and clears them again.
 * inject looks up each of fourteen ids in source and casts the view to the field's widget type.
 * reset sets the same fourteen fields to null. Both lists must be kept in step with the fields
 * declared in WorkProcessFragment.
 */
package com.zenvevel.projectmanager.activitys.process.frag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class WorkProcessFragment$$ViewInjector
{
    /**
     * Each lookup goes through findRequiredView, whose last argument names the field in the error
     * raised when the id is missing from source. The cast that follows fails if the layout holds a
     * different widget type under that id.
     */
    public static void inject(ButterKnife.Finder finder, final WorkProcessFragment target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.state_layout, "field \'stateLayout\'");
        target.stateLayout = ((StateLayout) view);
        view = finder.findRequiredView(source, R.id.rl_center_image, "field \'rlCenterImage\'");
        target.rlCenterImage = ((RelativeLayout) view);
        view = finder.findRequiredView(source, R.id.circle_bg, "field \'circleBg\'");
        target.circleBg = ((ImageView) view);
        view = finder.findRequiredView(source, R.id.circle_pointer, "field \'pointer\'");
        target.pointer = ((ImageView) view);
        view = finder.findRequiredView(source, R.id.project_name, "field \'name_tv\'");
        target.name_tv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.tv_kaiwa_time, "field \'tvKaiWaTime\'");
        target.tvKaiWaTime = ((TextView) view);
        view = finder.findRequiredView(source, R.id.tv_chuzha_time, "field \'tvChuZhaTime\'");
        target.tvChuZhaTime = ((TextView) view);
        view = finder.findRequiredView(source, R.id.tv_lijia_time, "field \'tvLiJiaTime\'");
        target.tvLiJiaTime = ((TextView) view);
        view = finder.findRequiredView(source, R.id.tv_penjiang_time, "field \'tvPenJiangTime\'");
        target.tvPenJiangTime = ((TextView) view);
        view = finder.findRequiredView(source, R.id.rl_center_btn, "field \'rlCenterBtn\'");
        target.rlCenterBtn = ((RelativeLayout) view);
        view = finder.findRequiredView(source, R.id.btn_kaiwa, "field \'btnKaiWa\'");
        target.btnKaiWa = ((Button) view);
        view = finder.findRequiredView(source, R.id.btn_chuzha, "field \'btnChuZha\'");
        target.btnChuZha = ((Button) view);
        view = finder.findRequiredView(source, R.id.btn_lijia, "field \'btnLiJia\'");
        target.btnLiJia = ((Button) view);
        view = finder.findRequiredView(source, R.id.btn_penjiang, "field \'btnPenJiang\'");
        target.btnPenJiang = ((Button) view);
    }

    /**
     * Drops every reference that inject set, so the fragment holds no views after its view
     * hierarchy is released. Any use of these fields after reset sees null.
     */
    public static void reset(WorkProcessFragment target)
    {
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
