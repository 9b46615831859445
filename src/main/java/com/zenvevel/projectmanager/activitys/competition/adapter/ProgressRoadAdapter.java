/*
 * Shows one row per road entry in a RecyclerView list: the name, up to three optional multi-line
 * blocks built from the entry's tf, wf and custom lists, and an optional remark.
 * onCreateViewHolder inflates item_progress_road, and ViewHolder binds its views. onBindViewHolder
 * fills those views from the inherited data list, using the inherited context. getStr and
 * getCustomStr each turn one list into a single string for one block.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.List;

/**
 * @Class: ProgressRoadAdapter
 * @Package com.zenvevel.projectmanager.activitys.competition.adapter
 * @Description:道路榜
 */
public class ProgressRoadAdapter extends BaseRecycleAdapter<WorkRecordEntity.LjBean,ProgressRoadAdapter.ViewHolder> {
    public ProgressRoadAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_progress_road, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // this.data is the adapter's list; the local variable named data shadows it for the rest
        // of the method.
        WorkRecordEntity.LjBean data = this.data.get(position);
        holder.tvName.setText(data.getName());
        // Each block is toggled both ways because holders are reused: without the GONE branch, a
        // row with an empty list would still show the previous row's text.
        if (data.getTf().size()>0){
            holder.tvTf.setVisibility(View.VISIBLE);
            holder.tvTf.setText(getStr(data.getTf(),context.getString(R.string.tf)));
        }else {
            holder.tvTf.setVisibility(View.GONE);
        }
        if (data.getWf().size()>0){
            holder.tvWf.setVisibility(View.VISIBLE);
            holder.tvWf.setText(getStr(data.getWf(),context.getString(R.string.wf)));
        }else {
            holder.tvWf.setVisibility(View.GONE);
        }
        if (data.getCustom().size()>0){
            holder.tvCustomize.setVisibility(View.VISIBLE);
            holder.tvCustomize.setText(getCustomStr(data.getCustom()));
        }else {
            holder.tvCustomize.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the remark.
        if (!TextUtils.isEmpty(data.getRemark())){
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(data.getRemark());
        }else {
            holder.tvRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Each entry adds prefix + bhdata, a newline, the completion label, the formatted num and
     * "立方、\n". With two entries the result is "T B1\nL N1立方、\nT B2\nL N2立方；".
     */
    private String getStr(List<WorkRecordEntity.LjBean.TWBean> twBeanList, String prefix){
        StringBuilder stringBuilder = new StringBuilder();
        for (WorkRecordEntity.LjBean.TWBean bean:twBeanList){
            stringBuilder.append(prefix)
                    .append(bean.getBhdata()).append("\n")
                    .append(context.getString(R.string.completion_quantity))
                    .append(CharUtil.subZeroAndDot(bean.getNum())).append("立方、")
                    .append("\n");
        }
        // The guard matters for an empty list, because delete(-2, 0) would throw. With entries
        // present, the last two characters are the final "、" and "\n", so the block ends in "；"
        // with no trailing newline.
        if (stringBuilder.length()>0){
            stringBuilder.delete(stringBuilder.length()-2,stringBuilder.length()).append("；");
        }
        return stringBuilder.toString();
    }
    /**
     * Like getStr but with no prefix or label: bhdata, a full-width space, then the number,
     * with the same trailing "、\n" replaced by "；".
     */
    private String getCustomStr(List<WorkRecordEntity.LjBean.CustomBean> customBeanList){
        StringBuilder stringBuilder = new StringBuilder();
        for (WorkRecordEntity.LjBean.CustomBean bean:customBeanList){
            stringBuilder.append(bean.getBhdata()).append("　")
                    .append(CharUtil.subZeroAndDot(bean.getNum())).append("立方、")
                    .append("\n");
        }
        if (stringBuilder.length()>0){
            stringBuilder.delete(stringBuilder.length()-2,stringBuilder.length()).append("；");
        }
        return stringBuilder.toString();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_item_name)
        TextView tvName;
        @InjectView(R.id.tv_tf)
        TextView tvTf;
        @InjectView(R.id.tv_wf)
        TextView tvWf;
        @InjectView(R.id.tv_customize)
        TextView tvCustomize;
        @InjectView(R.id.tv_remark)
        TextView tvRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the ViewInjector's inject for this holder, so the annotated fields are set
            // before any onBindViewHolder call reads them.
            ButterKnife.inject(this, itemView);
        }


    }
}
