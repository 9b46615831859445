/*
 * Binds the read-only rows of earlier progress reports, one per entry. Each row shows a title, the
 * date the entry was added, four section lines that each have a length and a start–end range, and
 * an incline length. Every range is prefixed with directionText, which setDirection switches
 * between "YK" and "ZK" for rows bound after the call.
 */
package com.zenvevel.projectmanager.activitys.worklog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportUnitProjectEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class SDReportHistoryAdapter extends BaseRecycleAdapter<ReportUnitProjectEntity.ListBean.ProgressBean, SDReportHistoryAdapter.ViewHolder> {

    /**
     * Defaults to "YK"; passing any value other than 0 or 1 to setDirection leaves it unchanged.
     */
    private String directionText = "YK";

    public SDReportHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public SDReportHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_sdreport_history, parent, false);
        return new SDReportHistoryAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView time;
        TextView tvShang;
        TextView tvShangCode;
        TextView tvXia;
        TextView tvXiaCode;
        TextView tvYang;
        TextView tvYangCode;
        TextView tvEr;
        TextView tvErCode;
        TextView tvXJ;

        public ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.tv_title);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            tvShang = (TextView) itemView.findViewById(R.id.tv_sd_length);
            tvShangCode = (TextView) itemView.findViewById(R.id.tv_sd_zhuanghao);
            tvXia = (TextView) itemView.findViewById(R.id.tv_xd_length);
            tvXiaCode = (TextView) itemView.findViewById(R.id.tv_xd_zhuanghao);
            tvYang = (TextView) itemView.findViewById(R.id.tv_yg_length);
            tvYangCode = (TextView) itemView.findViewById(R.id.tv_yg_zhuanghao);
            tvEr = (TextView) itemView.findViewById(R.id.tv_ec_length);
            tvErCode = (TextView) itemView.findViewById(R.id.tv_ec_zhuanghao);
            tvXJ = (TextView) itemView.findViewById(R.id.tv_xj_length);
        }
    }

    @Override
    public void onBindViewHolder(SDReportHistoryAdapter.ViewHolder holder, final int position) {
        ReportUnitProjectEntity.ListBean.ProgressBean item = data.get(position);
        // A null entry returns before any view is set.
        if(item==null) return;

        holder.title.setText(item.getUploadName());
        // addtime is multiplied by 1000L to turn seconds into milliseconds, and the long literal
        // keeps the product in long arithmetic. For example, 1,600,000,000 seconds becomes
        // 1,600,000,000,000 ms, which would not fit in an int. The result is formatted as
        // year-month-day.
        holder.time.setText(TimeUtils.millis2String(item.getAddtime() * 1000L, "yyyy-MM-dd"));
        holder.tvShang.setText("上导："+item.getLength_sd() + "米");
        // Each range reads prefix, start, dash, prefix, end with no spaces, e.g. "YK100—YK120" for
        // direction 0.
        holder.tvShangCode.setText(directionText + item.getSdlczh_l() + "—" + directionText + item.getSdlczh_r());
        holder.tvXia.setText("下导："+item.getLength_xd() + "米");
        holder.tvXiaCode.setText(directionText + item.getXdlczh_l() + "—" + directionText + item.getXdlczh_r());
        holder.tvYang.setText("仰拱："+item.getLength_yg() + "米");
        holder.tvYangCode.setText(directionText + item.getYglczh_l() + "—" + directionText + item.getYglczh_r());
        holder.tvEr.setText("二衬："+item.getLength_ec() + "米");
        holder.tvErCode.setText(directionText + item.getEclczh_l() + "—" + directionText + item.getEclczh_r());
        holder.tvXJ.setText("斜井："+item.getLength_inclinedShaft()+"米");
    }

    /**
     * 0 maps to "YK" and 1 to "ZK", and other values are ignored. No refresh is triggered, so only
     * rows bound afterwards show the new prefix.
     */
    public void setDirection(int direction) {
        if(direction==0){
            directionText = "YK";
        }else if(direction==1){
            directionText = "ZK";
        }
    }
}
