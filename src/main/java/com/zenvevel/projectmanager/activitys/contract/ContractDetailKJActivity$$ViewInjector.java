/*
 * Binds thirteen views of the contract detail layout (ten text fields, an ImageShowView and two
 * RecyclerViews) onto ContractDetailKJActivity's fields, and can clear them again. inject looks
 * each one up by resource id through the ButterKnife finder and casts it to the field's type.
 * reset sets the same thirteen fields back to null. No click handlers are attached here.
 */
package com.zenvevel.projectmanager.activitys.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.ImageShowView;

public class ContractDetailKJActivity$$ViewInjector
{

    /**
     * Every lookup is required, so a layout missing any of these ids makes inject fail, and the
     * failure message carries the quoted field name.
     */
    public static void inject(ButterKnife.Finder finder, ContractDetailKJActivity target, Object source)
    {
        target.tvBh = (TextView)finder.findRequiredView(source, R.id.tv_bh, "field 'tvBh'");
        target.tvSqlx = (TextView)finder.findRequiredView(source, R.id.tv_sqlx, "field 'tvSqlx'");
        target.tvSqsy = (TextView)finder.findRequiredView(source, R.id.tv_sqsy, "field 'tvSqsy'");
        target.tvHtbs = (TextView)finder.findRequiredView(source, R.id.tv_htbs, "field 'tvHtbs'");
        target.tvSqsj = (TextView)finder.findRequiredView(source, R.id.tv_sqsj, "field 'tvSqsj'");
        target.tvWfdwmc = (TextView)finder.findRequiredView(source, R.id.tv_wfdwmc, "field 'tvWfdwmc'");
        target.tvWffzr = (TextView)finder.findRequiredView(source, R.id.tv_wffzr, "field 'tvWffzr'");
        target.tvDfdwmc = (TextView)finder.findRequiredView(source, R.id.tv_dfdwmc, "field 'tvDfdwmc'");
        target.tvDffzr = (TextView)finder.findRequiredView(source, R.id.tv_dffzr, "field 'tvDffzr'");
        target.tvHtsm = (TextView)finder.findRequiredView(source, R.id.tv_htsm, "field 'tvHtsm'");
        target.imgShowView = (ImageShowView)finder.findRequiredView(source, R.id.imgShowView, "field 'imgShowView'");
        target.fileListView = (RecyclerView)finder.findRequiredView(source, R.id.fileListView, "field 'fileListView'");
        // The activity uses fileListView for attachments and recyclerView for approval progress.
        target.recyclerView = (RecyclerView)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    }

    /**
     * After this call, any access to the bound views through the target finds null.
     */
    public static void reset(ContractDetailKJActivity target)
    {
        target.tvBh = null;
        target.tvSqlx = null;
        target.tvSqsy = null;
        target.tvHtbs = null;
        target.tvSqsj = null;
        target.tvWfdwmc = null;
        target.tvWffzr = null;
        target.tvDfdwmc = null;
        target.tvDffzr = null;
        target.tvHtsm = null;
        target.imgShowView = null;
        target.fileListView = null;
        target.recyclerView = null;
    }

}
