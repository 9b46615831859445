/*
 * Displays tunnel construction progress, one row per upload entry, with the entry's upload name
 * followed by eight fixed work sections. onBindViewHolder takes the entry at the row position from
 * data and sets every section line without condition. Each line is built by its own get...Str
 * method from that section's daily length, running total and mileage value. As in the road
 * adapter, the constructor's flag and the hide switch control the delete and modify icons, whose
 * taps reach the base adapter's item-click listener with DELETE_TAG or MODIFY_TAG. A change made
 * through setHideIvTunnel shows only on rows bound after it.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

/**
 * 隧道施工记录
 */
public class CaseTunnelAdapter extends BaseRecycleAdapter<WorkRecordEntity.SdBean.UploadNameProgressBean, CaseTunnelAdapter.ViewHolder> {

    /**
     * The listener receives these values to distinguish a modify tap (1) from a delete tap (0).
     */
    public static final int MODIFY_TAG = 1;
    public static final int DELETE_TAG = 0;
    /**
     * Set once in the constructor; only the exact string "WorkRecord" turns on the edit icons and
     * their click handlers.
     */
    private String flag;
    /**
     * Hides the icons in "WorkRecord" mode without removing their click handlers.
     */
    private boolean isHideIvTunnel;

    public CaseTunnelAdapter(Context context, String flag) {
        super(context);
        this.flag = flag;
    }

    public boolean getHideIvTunnel() {
        return isHideIvTunnel;
    }

    public void setHideIvTunnel(boolean hideIvTunnel) {
        isHideIvTunnel = hideIvTunnel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_work_record_tunnel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Both icons start hidden on every bind, so that any other flag leaves them gone.
        holder.ivDelete.setVisibility(View.GONE);
        holder.ivModify.setVisibility(View.GONE);
        if (flag.equals("WorkRecord")) {
            if (getHideIvTunnel()){
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivModify.setVisibility(View.GONE);
            }else {
                holder.ivDelete.setVisibility(View.VISIBLE);
                holder.ivModify.setVisibility(View.VISIBLE);
            }

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the bind-time position, the entry at that position in
                    // data, the tag and the holder.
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
        WorkRecordEntity.SdBean.UploadNameProgressBean progressBean = data.get(position);
        holder.tvInOut.setText(progressBean.getUploadName());
        // Unlike the road rows, all eight lines are always visible, and a section with no progress
        // still shows its label and whatever values the getters return.
        holder.tvQdm.setText("全断面：" + getQdmStr(progressBean));
        holder.tvSd.setText("上导：" + getSdStr(progressBean));
        holder.tvZd.setText("中导：" + getZdStr(progressBean));
        holder.tvXd.setText("下导：" + getXdStr(progressBean));
        holder.tvYg.setText("仰拱：" + getYgStr(progressBean));
        holder.tvEc.setText("二衬：" + getEcStr(progressBean));
        holder.tvZpc.setText("整平层：" + getZpcStr(progressBean));
        holder.tvJc.setText("基层：" + getJcStr(progressBean));
    }

    /**
     * Builds one line for the full-face section. The daily advance and cumulative length each pass
     * through CharUtil.subZeroAndDot, and the mileage value passes through
     * StringSelfUtils.getEndData. If these format as l, t and m, the result is "日进尺l米，累计t米,里程m；".
     */
    public String getQdmStr(WorkRecordEntity.SdBean.UploadNameProgressBean bean){
        StringBuffer buffer = new StringBuffer();
        buffer.append("日进尺" + CharUtil.subZeroAndDot(bean.getLength_qdm()) + "米，累计" + CharUtil.subZeroAndDot(bean.getTotal_qdm()) + "米,里程" +
                StringSelfUtils.getEndData(bean.getQdmlczh()) + "；");
        // The buffer is never empty at this point, so the check below always deletes this newline
        // again and the returned text is a single line.
        buffer.append("\n");
        if (buffer.length() > 0){
            buffer.deleteCharAt(buffer.length()-1);
        }
        return buffer.toString();
    }
    /**
     * Uses the same format as getQdmStr, built from the length_sd, total_sd and sdlczh values.
     */
    public String getSdStr(WorkRecordEntity.SdBean.UploadNameProgressBean bean) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("日进尺" + CharUtil.subZeroAndDot(bean.getLength_sd()) + "米，累计" + CharUtil.subZeroAndDot(bean.getTotal_sd()) + "米,里程" +
                StringSelfUtils.getEndData(bean.getSdlczh()) + "；");
        buffer.append("\n");

        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Uses the same format as getQdmStr, built from the length_zd, total_zd and zdlczh values.
     */
    public String getZdStr(WorkRecordEntity.SdBean.UploadNameProgressBean bean) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("日进尺" + CharUtil.subZeroAndDot(bean.getLength_zd()) + "米，累计" + CharUtil.subZeroAndDot(bean.getTotal_zd()) + "米,里程" +
                StringSelfUtils.getEndData(bean.getZdlczh()) + "；");
        buffer.append("\n");
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Uses the same format as getQdmStr, built from the length_xd, total_xd and xdlczh values.
     */
    public String getXdStr(WorkRecordEntity.SdBean.UploadNameProgressBean bean) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("日进尺" + CharUtil.subZeroAndDot(bean.getLength_xd()) + "米，累计" + CharUtil.subZeroAndDot(bean.getTotal_xd()) + "米,里程" +
                StringSelfUtils.getEndData(bean.getXdlczh()) + "；");
        buffer.append("\n");
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Uses the same format as getQdmStr, built from the length_yg, total_yg and yglczh values.
     */
    public  String getYgStr(WorkRecordEntity.SdBean.UploadNameProgressBean bean) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("日进尺" + CharUtil.subZeroAndDot(bean.getLength_yg()) + "米，累计" + CharUtil.subZeroAndDot(bean.getTotal_yg()) + "米,里程" +
                StringSelfUtils.getEndData(bean.getYglczh()) + "；");
        buffer.append("\n");
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Uses the same format as getQdmStr, built from the length_ec, total_ec and eclczh values.
     */
    public  String getEcStr(WorkRecordEntity.SdBean.UploadNameProgressBean bean) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("日进尺" + CharUtil.subZeroAndDot(bean.getLength_ec()) + "米，累计" + CharUtil.subZeroAndDot(bean.getTotal_ec()) + "米," + "里程"
                + StringSelfUtils.getEndData(bean.getEclczh()) + "；");
        buffer.append("\n");
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Uses the same format as getQdmStr, built from the length_zpc, total_zpc and zpclczh values.
     */
    public  String getZpcStr(WorkRecordEntity.SdBean.UploadNameProgressBean bean) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("日进尺" + CharUtil.subZeroAndDot(bean.getLength_zpc()) + "米，累计" + CharUtil.subZeroAndDot(bean.getTotal_zpc()) + "米," + "里程" +
                StringSelfUtils.getEndData(bean.getZpclczh()) + "；");
        buffer.append("\n");
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Uses the same format as getQdmStr, built from the length_jc, total_jc and jclczh values.
     */
    public  String getJcStr(WorkRecordEntity.SdBean.UploadNameProgressBean bean) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("日进尺" + CharUtil.subZeroAndDot(bean.getLength_jc()) + "米，累计" + CharUtil.subZeroAndDot(bean.getTotal_jc()) + "米," + "里程" +
                StringSelfUtils.getEndData(bean.getJclczh()) + "；");
        buffer.append("\n");
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Holds the eleven views of the item_work_record_tunnel layout, which ButterKnife injects when
     * the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_in_out)
        TextView tvInOut;
        @InjectView(R.id.iv_delete)
        ImageView ivDelete;
        @InjectView(R.id.iv_modify)
        ImageView ivModify;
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
