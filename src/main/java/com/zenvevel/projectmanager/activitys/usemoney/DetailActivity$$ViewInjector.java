/*
 * Binds the views of a `DetailActivity` layout to the activity's fields and routes clicks to it,
 * using ButterKnife's `Finder`. `inject` looks up each view in `source` by resource id, casts it
 * and stores it on `target`. It attaches click listeners that forward to `target.onViewClicked`,
 * so one method handles every button. `reset` nulls the same fields. Nothing may touch the fields
 * before `inject` has run or after `reset`.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

public class DetailActivity$$ViewInjector {
    /**
     * Every lookup goes through `findRequiredView`. The text argument names the field or method
     * that needs the view, so a view missing from the layout is reported against that member.
     * Lookups run in order, so a missing view stops the binding at that point.
     */
    public static void inject(ButterKnife.Finder finder, DetailActivity target, Object source) {
        target.tvPrj = (TextView) finder.findRequiredView(source, R.id.tv_prj, "field 'tvPrj'");
        target.tvPerson = (TextView) finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
        target.tvSqsj = (TextView) finder.findRequiredView(source, R.id.tv_sqsj, "field 'tvSqsj'");
        target.tvFksy = (TextView) finder.findRequiredView(source, R.id.tv_fksy, "field 'tvFksy'");
        target.tvFkze = (TextView) finder.findRequiredView(source, R.id.tv_fkze, "field 'tvFkze'");
        target.tvFkfs = (TextView) finder.findRequiredView(source, R.id.tv_fkfs, "field 'tvFkfs'");
        target.tvXzfsj = (TextView) finder.findRequiredView(source, R.id.tv_xzfsj, "field 'tvXzfsj'");
        target.tvZfdx = (TextView) finder.findRequiredView(source, R.id.tv_zfdx, "field 'tvZfdx'");
        target.tvSfgf = (TextView) finder.findRequiredView(source, R.id.tv_sfgf, "field 'tvSfgf'");
        target.tvBz = (TextView) finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz'");
        target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
        target.recordList = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recordList'");
        target.payLayout = (LinearLayout) finder.findRequiredView(source, R.id.payLayout, "field 'payLayout'");
        target.layoutApprove = (LinearLayout) finder.findRequiredView(source, R.id.layout_approve, "field 'layoutApprove'");
        // This view is both stored and clicked. The lookup keeps it as a plain `View` to attach
        // the listener, then casts it for the field. Its description names both uses.
        View tvReapply = finder.findRequiredView(source, R.id.tv_reapply, "field 'tvReapply' and method 'onViewClicked'");
        target.tvReapply = (TextView) tvReapply;
        // The anonymous listener captures `target`. The click reaches the activity that was bound
        // here, not whichever instance is current later.
        tvReapply.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        target.rb1 = (RadioButton) finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
        target.rb2 = (RadioButton) finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
        View tvSubmit = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = (TextView) tvSubmit;
        tvSubmit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        target.tvSkzh = (TextView) finder.findRequiredView(source, R.id.tv_skzh, "field 'tvSkzh'");
        target.tvKhh = (TextView) finder.findRequiredView(source, R.id.tv_khh, "field 'tvKhh'");
        target.tvSy = (TextView) finder.findRequiredView(source, R.id.tv_sy, "field 'tvSy'");
        target.tvZe = (TextView) finder.findRequiredView(source, R.id.tv_ze, "field 'tvZe'");
        target.tvFs = (TextView) finder.findRequiredView(source, R.id.tv_fs, "field 'tvFs'");
        // These two ids get no field, only a click listener. `reset` has nothing to clear for
        // them, and the activity reaches them only through `view.getId()` in `onViewClicked`.
        finder.findRequiredView(source, R.id.tv_approve_no, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        finder.findRequiredView(source, R.id.tv_approve_ok, "method 'onViewClicked'")
                .setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears exactly the fields `inject` assigns, which drops this object's references to the
     * views. Listeners already attached to the views are left in place.
     */
    public static void reset(DetailActivity target) {
        target.tvPrj = null;
        target.tvPerson = null;
        target.tvSqsj = null;
        target.tvFksy = null;
        target.tvFkze = null;
        target.tvFkfs = null;
        target.tvXzfsj = null;
        target.tvZfdx = null;
        target.tvSfgf = null;
        target.tvBz = null;
        target.imagePicker = null;
        target.recordList = null;
        target.payLayout = null;
        target.layoutApprove = null;
        target.tvReapply = null;
        target.rb1 = null;
        target.rb2 = null;
        target.tvSubmit = null;
        target.tvSkzh = null;
        target.tvKhh = null;
        target.tvSy = null;
        target.tvZe = null;
        target.tvFs = null;
    }
}
