/*
 * Displays road construction records, one row per record, with a name, the fill and excavation
 * quantity lists, custom quantities and a remark. onBindViewHolder reads the record at the row
 * position from data and shows only the sections that have content. It turns each quantity list
 * into text with getStr or getCustomStr. The constructor's flag and the hide switch decide whether
 * a row offers delete and modify icons, whose taps reach the base adapter's item-click listener
 * with DELETE_TAG or MODIFY_TAG. A change made through setHideIvRoad takes effect only when rows
 * are next bound.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.CharUtil;

import java.util.List;

/**
 * 道路施工记录
 */
public class CaseRoadAdapter extends BaseRecycleAdapter<WorkRecordEntity.LjBean, CaseRoadAdapter.ViewHolder> {


    /**
     * The listener receives these values so that one callback can tell a modify tap (1) from a
     * delete tap (0).
     */
    public static final int MODIFY_TAG = 1;
    public static final int DELETE_TAG = 0;
    /**
     * Set once at construction; only the exact value "WorkRecord" enables the edit icons and their
     * click handlers.
     */
    private String flag;
    /**
     * When true, rows in "WorkRecord" mode keep both icons hidden, although click handlers are
     * still attached to them.
     */
    private boolean isHideIvRoad;

    public CaseRoadAdapter(Context context, String flag) {
        super(context);
        this.flag = flag;
    }

    public boolean getHideIvRoad() {
        return isHideIvRoad;
    }

    public void setHideIvRoad(boolean hideIvRoad) {
        isHideIvRoad = hideIvRoad;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_work_record_road, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Both icons start hidden on every bind, so any flag other than "WorkRecord" leaves them
        // gone.
        holder.ivDelete.setVisibility(View.GONE);
        holder.ivModify.setVisibility(View.GONE);
        if (flag.equals("WorkRecord")) {
            if (getHideIvRoad()){
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivModify.setVisibility(View.GONE);
            }else {
                holder.ivDelete.setVisibility(View.VISIBLE);
                holder.ivModify.setVisibility(View.VISIBLE);
            }

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the position captured at bind time, the record at that
                    // position in data, the tag and the holder.
                    getRecItemClick().onItemClick(position, data.get(position), DELETE_TAG, holder);
                }
            });

            holder.ivModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getRecItemClick().onItemClick(position, data.get(position), MODIFY_TAG, holder);
                }
            });
        }
        WorkRecordEntity.LjBean entity = data.get(position);
        holder.tvName.setText(entity.getName());

        // Every optional line is reset to GONE before the checks below, because a recycled holder
        // may still show lines from the record it displayed before.
        holder.tvTf.setVisibility(View.GONE);
        holder.tvWf.setVisibility(View.GONE);
        holder.tvCustom.setVisibility(View.GONE);
        holder.tvRemark.setVisibility(View.GONE);
        // A section appears only when its list has at least one entry; an empty list leaves the
        // line hidden and is never passed to getStr.
        if (entity.getTf().size() > 0) {
            holder.tvTf.setVisibility(View.VISIBLE);
            holder.tvTf.setText("填方：" + getStr(entity.getTf()));
        }
        if (entity.getWf().size()>0){
            holder.tvWf.setVisibility(View.VISIBLE);
            holder.tvWf.setText("挖方："+getStr(entity.getWf()));
        }
        if (entity.getCustom().size()>0){
            holder.tvCustom.setVisibility(View.VISIBLE);
            holder.tvCustom.setText("自定义：" + getCustomStr(entity.getCustom()));
        }
        // TextUtils.isEmpty treats both null and "" as no remark and keeps the line hidden.
        if (!TextUtils.isEmpty(entity.getRemark())){
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(entity.getRemark());
        }

    }

    public  String getStr(List<WorkRecordEntity.LjBean.TWBean> list) {
        StringBuffer buffer = new StringBuffer();
        for (WorkRecordEntity.LjBean.TWBean twBean : list) {
            buffer.append(twBean.getBhdata());
            buffer.append("　");
            buffer.append(CharUtil.subZeroAndDot(twBean.getNum())+"立方、");
            buffer.append("\n");
        }
        // Deleting the last two characters drops the final entry's "、" and "\n" before the closing
        // "；" is added; an empty list skips this and returns "".
        if (buffer.length() > 0){
            buffer.delete(buffer.length()-2,buffer.length()).append("；");
        }

        return buffer.toString();
    }
    /**
     * Uses the same format as getStr, applied to custom entries, which supply the same bhdata and
     * num values.
     */
    public  String getCustomStr(List<WorkRecordEntity.LjBean.CustomBean> list) {
        StringBuffer buffer = new StringBuffer();
        for (WorkRecordEntity.LjBean.CustomBean customBean : list) {
            buffer.append(customBean.getBhdata());
            buffer.append("　");
            buffer.append(CharUtil.subZeroAndDot(customBean.getNum())+"立方、");
            buffer.append("\n");
        }
        if (buffer.length() > 0){
            buffer.delete(buffer.length()-2,buffer.length()).append("；");
        }

        return buffer.toString();
    }

    /**
     * Holds the row views that ButterKnife.inject fills from the item_work_record_road layout when
     * the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_delete)
        ImageView ivDelete;
        @InjectView(R.id.iv_modify)
        ImageView ivModify;
        @InjectView(R.id.tv_tf)
        TextView tvTf;
        @InjectView(R.id.tv_wf)
        TextView tvWf;
        @InjectView(R.id.tv_custom)
        TextView tvCustom;
        @InjectView(R.id.tv_remark)
        TextView tvRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
