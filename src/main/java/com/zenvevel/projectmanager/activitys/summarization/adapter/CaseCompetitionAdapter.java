/*
 * Fills RecyclerView rows with one progress summary for each WorkRecordEntity.RateBean in the
 * inherited data list. onCreateViewHolder inflates item_work_record_competition, and the
 * ViewHolder constructor injects its eight TextViews. onBindViewHolder then takes the bean at the
 * bound position and sets each TextView to a fixed label followed by the sentence from the
 * matching getXxxStr method. The eight builders share one pattern and differ only in which finish,
 * plan and percent getters they read.
 */
package com.zenvevel.projectmanager.activitys.summarization.adapter;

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

public class CaseCompetitionAdapter extends BaseRecycleAdapter<WorkRecordEntity.RateBean, CaseCompetitionAdapter.ViewHolder> {


    private String flag;

    public CaseCompetitionAdapter(Context mContext, String flag) {
        // The base adapter keeps the context, and onCreateViewHolder later uses it as the
        // inherited context field.
        super(mContext);
        this.flag = flag;
    }

    @Override
    public CaseCompetitionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_record_competition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CaseCompetitionAdapter.ViewHolder holder, int position) {
        // position indexes the inherited data list directly, so the list must hold at least
        // position + 1 beans when RecyclerView binds.
        WorkRecordEntity.RateBean rateBean = data.get(position);
        // Each label is joined straight to its sentence with no separator, so the text reads as
        // the label followed by the sentence.
        holder.tvQdm.setText("全断面" + getQdmStr(rateBean));
        holder.tvSd.setText("上导" + getSdStr(rateBean));
        holder.tvZd.setText("中导" + getZdStr(rateBean));
        holder.tvXd.setText("下导" + getXdStr(rateBean));
        holder.tvYg.setText("仰拱" + getYgStr(rateBean));
        holder.tvEc.setText("二衬" + getEcStr(rateBean));
        holder.tvZpc.setText("整平层" + getZpcStr(rateBean));
        holder.tvJc.setText("基层" + getJcStr(rateBean));

    }

    /**
     * Builds one sentence from the qdm getters. The finish and plan values pass through
     * CharUtil.subZeroAndDot, and the percent is appended exactly as returned. The newline
     * appended next becomes the last character, so deleteCharAt removes it again and the result is
     * just the sentence, ending in '；'. For example, a percent getter returning 80 makes the
     * sentence end with '完成80%；'. A null rateBean throws NullPointerException at the first getter.
     */
    public String getQdmStr(WorkRecordEntity.RateBean rateBean) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("日进尺"+ CharUtil.subZeroAndDot(rateBean.getFinish_qdm())+"米，计划日进尺"+CharUtil.subZeroAndDot(rateBean.getPlan_qdm())+"米。完成"+rateBean.getPercent_qdm()+"%；");
        stringBuffer.append("\n");
        // The append above leaves the length at least one, so this branch runs every time.
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }
    /**
     * Built the same way as getQdmStr, reading the sd getters.
     */
    public String getSdStr(WorkRecordEntity.RateBean rateBean) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("日进尺"+ CharUtil.subZeroAndDot(rateBean.getFinish_sd())+"米，计划日进尺"+CharUtil.subZeroAndDot(rateBean.getPlan_sd())+"米。完成"+rateBean.getPercent_sd()+"%；");
        stringBuffer.append("\n");
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }
    /**
     * Built the same way as getQdmStr, reading the zd getters.
     */
    public String getZdStr(WorkRecordEntity.RateBean rateBean) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("日进尺"+ CharUtil.subZeroAndDot(rateBean.getFinish_zd())+"米，计划日进尺"+CharUtil.subZeroAndDot(rateBean.getPlan_zd())+"米。完成"+rateBean.getPercent_zd()+"%；");
        stringBuffer.append("\n");
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }
    /**
     * Built the same way as getQdmStr, reading the xd getters.
     */
    public String getXdStr(WorkRecordEntity.RateBean rateBean) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("日进尺"+ CharUtil.subZeroAndDot(rateBean.getFinish_xd())+"米，计划日进尺"+CharUtil.subZeroAndDot(rateBean.getPlan_xd())+"米。完成"+rateBean.getPercent_xd()+"%；");
        stringBuffer.append("\n");
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }


    /**
     * Built the same way as getQdmStr, reading the yg getters.
     */
    public String getYgStr(WorkRecordEntity.RateBean rateBean) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("日进尺"+ CharUtil.subZeroAndDot(rateBean.getFinish_yg())+"米，计划日进尺"+CharUtil.subZeroAndDot(rateBean.getPlan_yg())+"米。完成"+rateBean.getPercent_yg()+"%；");
        stringBuffer.append("\n");
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }
    /**
     * Built the same way as getQdmStr, reading the ec getters.
     */
    public String getEcStr(WorkRecordEntity.RateBean rateBean) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("日进尺"+ CharUtil.subZeroAndDot(rateBean.getFinish_ec())+"米，计划日进尺"+CharUtil.subZeroAndDot(rateBean.getPlan_ec())+"米。完成"+rateBean.getPercent_ec()+"%；");
        stringBuffer.append("\n");
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }
    /**
     * Built the same way as getQdmStr, reading the zpc getters.
     */
    public String getZpcStr(WorkRecordEntity.RateBean rateBean) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("日进尺"+ CharUtil.subZeroAndDot(rateBean.getFinish_zpc())+"米，计划日进尺"+CharUtil.subZeroAndDot(rateBean.getPlan_zpc())+"米。完成"+rateBean.getPercent_zpc()+"%；");
        stringBuffer.append("\n");
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }
    /**
     * Built the same way as getQdmStr, reading the jc getters.
     */
    public String getJcStr(WorkRecordEntity.RateBean rateBean) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("日进尺"+ CharUtil.subZeroAndDot(rateBean.getFinish_jc())+"米，计划日进尺"+CharUtil.subZeroAndDot(rateBean.getPlan_jc())+"米。完成"+rateBean.getPercent_jc()+"%；");
        stringBuffer.append("\n");
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }



    /**
     * This inner class is not static, so each holder keeps a reference to its adapter. ButterKnife
     * fills the annotated fields through CaseCompetitionAdapter$ViewHolder$$ViewInjector.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_qdm)
        TextView tvQdm;
        @InjectView(R.id.tv_sd)
        TextView tvSd;
        @InjectView(R.id.tv_zd)
        TextView tvZd;
        @InjectView(R.id.tv_xd)
        TextView tvXd;
        @InjectView(R.id.tv_yg)
        TextView tvYg;
        @InjectView(R.id.tv_ec)
        TextView tvEc;
        @InjectView(R.id.tv_zpc)
        TextView tvZpc;
        @InjectView(R.id.tv_jc)
        TextView tvJc;

        public ViewHolder(View view) {
            super(view);
            // Injection has to follow super(view), and it fails if the inflated layout lacks any
            // of the eight ids.
            ButterKnife.inject(this, view);
        }
    }
}
