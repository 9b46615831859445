/*
 * Shows one row per tunnel progress entry in a RecyclerView list. onCreateViewHolder inflates
 * item_progress_tunnel, and ViewHolder binds thirteen views. onBindViewHolder writes the upload
 * name and then, for each of four sections, a mileage text plus a day footage and a cumulative
 * footage in 米. Unlike the road adapter, this one writes every view on every bind, so no
 * visibility reset is needed when holders are reused.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.CharUtil;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

/**
 * @Class: ProgressTunnelAdapter
 * @Package com.zenvevel.projectmanager.activitys.competition.adapter
 * @Description:隧道内榜单适配
 */
public class ProgressTunnelAdapter extends BaseRecycleAdapter<WorkRecordEntity.SdBean.UploadNameProgressBean,ProgressTunnelAdapter.ViewHolder> {

    public ProgressTunnelAdapter(Context context) {
        super(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_progress_tunnel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The local variable data shadows the inherited list field, which the explicit this.
        // reaches.
        WorkRecordEntity.SdBean.UploadNameProgressBean data = this.data.get(position);
        holder.tvItemTitle.setText(data.getUploadName());
        // The section text is a label string followed by StringSelfUtils.getEndData of the
        // section's mileage value. getString here is the adapter's inherited helper, since the
        // adapter itself is not a Context.
        holder.tvSd.setText(getString(R.string.sd)+ StringSelfUtils.getEndData(data.getSdlczh()));
        // Footage values pass through CharUtil.subZeroAndDot and get the unit 米 appended, so the
        // view shows label, number and unit as one string.
        holder.tvDayFootage1.setText(getString(R.string.day_footage)+CharUtil.subZeroAndDot(data.getLength_sd())+"米");
        holder.tvCumulativeFootage1.setText(getString(R.string.cumulative_footage)+CharUtil.subZeroAndDot(data.getTotal_sd())+"米");

        // The xd, yg and ec sections repeat the same three-line pattern with their own getters,
        // writing into the views numbered 2, 3 and 4.
        holder.tvXd.setText(getString(R.string.sd)+StringSelfUtils.getEndData(data.getXdlczh()));
        holder.tvDayFootage2.setText(getString(R.string.day_footage)+CharUtil.subZeroAndDot(data.getLength_xd())+"米");
        holder.tvCumulativeFootage2.setText(getString(R.string.cumulative_footage)+CharUtil.subZeroAndDot(data.getTotal_xd())+"米");

        holder.tvYg.setText(getString(R.string.sd)+StringSelfUtils.getEndData(data.getYglczh()));
        holder.tvDayFootage3.setText(getString(R.string.day_footage)+CharUtil.subZeroAndDot(data.getLength_yg())+"米");
        holder.tvCumulativeFootage3.setText(getString(R.string.cumulative_footage)+CharUtil.subZeroAndDot(data.getTotal_yg())+"米");

        holder.tvEc.setText(getString(R.string.ec)+StringSelfUtils.getEndData(data.getEclczh()));
        holder.tvDayFootage4.setText(getString(R.string.day_footage)+CharUtil.subZeroAndDot(data.getLength_ec())+"米");
        holder.tvCumulativeFootage4.setText(getString(R.string.cumulative_footage)+CharUtil.subZeroAndDot(data.getTotal_ec())+"米");

    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_item_title)
        TextView tvItemTitle;
        @InjectView(R.id.tv_sd)
        TextView tvSd;
        @InjectView(R.id.tv_day_footage1)
        TextView tvDayFootage1;
        @InjectView(R.id.tv_cumulative_footage1)
        TextView tvCumulativeFootage1;
        @InjectView(R.id.tv_xd)
        TextView tvXd;
        @InjectView(R.id.tv_day_footage2)
        TextView tvDayFootage2;
        @InjectView(R.id.tv_cumulative_footage2)
        TextView tvCumulativeFootage2;
        @InjectView(R.id.tv_yg)
        TextView tvYg;
        @InjectView(R.id.tv_day_footage3)
        TextView tvDayFootage3;
        @InjectView(R.id.tv_cumulative_footage3)
        TextView tvCumulativeFootage3;
        @InjectView(R.id.tv_ec)
        TextView tvEc;
        @InjectView(R.id.tv_day_footage4)
        TextView tvDayFootage4;
        @InjectView(R.id.tv_cumulative_footage4)
        TextView tvCumulativeFootage4;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through ProgressTunnelAdapter$ViewHolder$$ViewInjector;
            // the fields stay null if this call is skipped.
            ButterKnife.inject(this, itemView);
        }


    }

}
