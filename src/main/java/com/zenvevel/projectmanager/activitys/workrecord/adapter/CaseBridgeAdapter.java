/*
 * Lists work-record entries as rows, each showing a name, one labelled summary line per non-empty
 * part list and an optional remark. onBindViewHolder hides every optional line first, then shows
 * only those with content, building their text with getStr or getPZStr. When flag is "WorkRecord"
 * and the hide switch is off, delete and modify icons appear. Their clicks go through the base
 * adapter's item callback with DELETE_TAG or MODIFY_TAG.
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
import com.zenvevel.projectmanager.activitys.workrecord.entity.PartsEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

import java.util.List;

public class CaseBridgeAdapter extends BaseRecycleAdapter<WorkRecordEntity.QlBean, CaseBridgeAdapter.ViewHolder> {

    /**
     * Tag values passed to the item callback, letting the listener tell a delete click from a
     * modify click.
     */
    public static final int DELETE_TAG = 0;
    public static final int MODIFY_TAG = 1;

    /**
     * Read only at bind time, and the setter triggers no refresh, so a change shows only on rows
     * bound afterwards.
     */
    private boolean isHideIvBridge;
    private String flag;

    /**
     * flag must be non-null, since onBindViewHolder calls equals on it; only "WorkRecord" enables
     * the icons and their listeners.
     */
    public CaseBridgeAdapter(Context context, String flag) {
        super(context);
        this.flag = flag;
    }

    public boolean getHideIvBridge() {
        return isHideIvBridge;
    }

    public void setHideIvBridge(boolean isHideIvBridge) {
        this.isHideIvBridge = isHideIvBridge;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_work_record_bridge, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Icons are hidden first because holders are reused; without this, a recycled row could
        // keep icons from an earlier binding.
        holder.ivDelete.setVisibility(View.GONE);
        holder.ivModify.setVisibility(View.GONE);
        if (flag.equals("WorkRecord")) {
            if (getHideIvBridge()) {
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivModify.setVisibility(View.GONE);
            } else {
                holder.ivDelete.setVisibility(View.VISIBLE);
                holder.ivModify.setVisibility(View.VISIBLE);
            }
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time with its entity, so the callback
                    // gets the index the row had when last bound.
                    getRecItemClick().onItemClick(position, data.get(position), DELETE_TAG, holder);
                }
            });
            holder.ivModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRecItemClick().onItemClick(position, data.get(position), MODIFY_TAG, holder);
                }
            });
        }

        WorkRecordEntity.QlBean bean = data.get(position);
        holder.tvName.setText(bean.getName());
        // Every section line is hidden before the checks below, so a recycled row does not keep
        // sections from a previous entity.
        holder.tvZj.setVisibility(View.GONE);
        holder.tvCt.setVisibility(View.GONE);
        holder.tvXl.setVisibility(View.GONE);
        holder.tvDz.setVisibility(View.GONE);
        holder.tvGl.setVisibility(View.GONE);
        holder.tvXjl.setVisibility(View.GONE);
        holder.tvYzl.setVisibility(View.GONE);
        holder.tvJl.setVisibility(View.GONE);
        holder.tvPz.setVisibility(View.GONE);
        holder.tvRemark.setVisibility(View.GONE);
        // Each part list must be non-null, because size or isEmpty is called on it directly.
        if (bean.getZj().size() > 0) {
            holder.tvZj.setVisibility(View.VISIBLE);
            holder.tvZj.setText("桩基：" + getStr(bean.getZj()));
        }
        if (bean.getCt().size() > 0) {
            holder.tvCt.setVisibility(View.VISIBLE);
            holder.tvCt.setText("承台：" + getStr(bean.getCt()));
        }
        if (bean.getXl().size() > 0) {
            holder.tvXl.setVisibility(View.VISIBLE);
            holder.tvXl.setText("系梁：" + getStr(bean.getXl()));
        }
        if (bean.getDz().size() > 0) {
            holder.tvDz.setVisibility(View.VISIBLE);
            holder.tvDz.setText("墩柱：" + getStr(bean.getDz()));
        }
        if (bean.getGl().size() > 0) {
            holder.tvGl.setVisibility(View.VISIBLE);
            holder.tvGl.setText("盖梁：" + getStr(bean.getGl()));
        }
        if (bean.getXjl().size() > 0) {
            holder.tvXjl.setVisibility(View.VISIBLE);
            holder.tvXjl.setText("现浇梁：" + getStr(bean.getXjl()));
        }
        if (!bean.getYzl().isEmpty()) {
            holder.tvYzl.setVisibility(View.VISIBLE);
            holder.tvYzl.setText("预制梁：" + getStr(bean.getYzl()));
        }
        if (!bean.getJl().isEmpty()) {
            holder.tvJl.setVisibility(View.VISIBLE);
            holder.tvJl.setText("架梁：" + getStr(bean.getJl()));
        }
        if (!bean.getPz().isEmpty()) {
            holder.tvPz.setVisibility(View.VISIBLE);
            holder.tvPz.setText("铺装：" + getPZStr(bean.getPz()));
        }
        if (!TextUtils.isEmpty(bean.getRemark())) {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText((bean.getRemark()));
        }
    }

    /**
     * For each entry with a non-empty bhdata, appends "里程", bhdata, two tabs, num, "米、" and a
     * newline. The last two characters ("、" and the newline) are then replaced by "；". For
     * example, bhdata "K1" and num 20 give "里程K1\t\t20米；". Entries without bhdata are skipped, and
     * if all are skipped the result is empty.
     */
    public String getPZStr(List<WorkRecordEntity.QlBean.PzBean> list) {
        StringBuilder builder = new StringBuilder();
        for (WorkRecordEntity.QlBean.PzBean bean : list) {
            if (!TextUtils.isEmpty(bean.getBhdata())) {
                builder.append("里程");
                builder.append(bean.getBhdata());
                builder.append("\t\t");
                builder.append(bean.getNum());
                builder.append("米、");
                builder.append("\n");
            }
        }
        if (builder.length() > 0) {
            builder.delete(builder.length() - 2, builder.length()).append("；");
        }
        return builder.toString();
    }

    /**
     * Appends each non-empty bhdata followed by "#、", then drops the trailing "、" and adds "完成；".
     * For example, "1" and "2" give "1#、2#完成；". If no part has a bhdata, the result is empty and
     * the row shows only the label.
     */
    public String getStr(List<PartsEntity> list) {
        StringBuilder builder = new StringBuilder();
        for (PartsEntity part : list) {
            if (!TextUtils.isEmpty(part.getBhdata())) {
                builder.append(part.getBhdata());
                builder.append("#");
                builder.append("、");
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1).append("完成").append("；");
        }
        return builder.toString();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_delete)
        ImageView ivDelete;
        @InjectView(R.id.iv_modify)
        ImageView ivModify;
        @InjectView(R.id.tv_zj)
        TextView tvZj;
        @InjectView(R.id.tv_ct)
        TextView tvCt;
        @InjectView(R.id.tv_xl)
        TextView tvXl;
        @InjectView(R.id.tv_dz)
        TextView tvDz;
        @InjectView(R.id.tv_gl)
        TextView tvGl;
        @InjectView(R.id.tv_xjl)
        TextView tvXjl;
        @InjectView(R.id.tv_yzl)
        TextView tvYzl;
        @InjectView(R.id.tv_jl)
        TextView tvJl;
        @InjectView(R.id.tv_pz)
        TextView tvPz;
        @InjectView(R.id.tv_remark)
        TextView tvRemark;

        /**
         * Fills the annotated fields here, so they are ready before onBindViewHolder uses them.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
