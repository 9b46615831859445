/*
 * Shows progress report rows in one of three layouts (tunnel, bridge or road), chosen per row by
 * the type of the item at that position. getItemViewType passes the item's getType() to
 * onCreateViewHolder, which inflates the matching layout and holder. onBindViewHolder switches on
 * the same type and casts the item to the matching bean class, so an item's type and its class
 * must agree. The string helpers at the end turn a bean's lists into the multi-line text that the
 * bridge and road rows show. The data list and context the adapter reads come from its base
 * adapter.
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
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionItem;
import com.zenvevel.projectmanager.activitys.workrecord.entity.PartsEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.CharUtil;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

import java.util.List;

/**
 * 进度汇报列表adapter
 * 包括隧道、桥梁、道路工程条目
 */

public class ProgressReportAdapter extends BaseRecycleAdapter<CompetitionItem, RecyclerView.ViewHolder> {
    /**
     * Values that CompetitionItem.getType() must return: 1 for a tunnel item, 2 for a bridge item
     * and 3 for a road item.
     */
    private static final int TYPE1 = 1;
    private static final int TYPE2 = 2;
    private static final int TYPE3 = 3;

    /**
     * Only forwards the context to the base adapter, which makes it available for inflating and
     * for looking up strings.
     */
    public ProgressReportAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 1 or 2 gets the road layout. onBindViewHolder only fills rows of
        // types 1 to 3, so a row of any other type is inflated but left unfilled.
        if (viewType == TYPE1) {
            return new TunnelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_progress_tunnel, parent, false));
        } else if (viewType == TYPE2) {
            return new BridgeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_progress_bridge, parent, false));
        } else {
            return new RoadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_progress_road, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type was set from getItemViewType for this position, so each cast
        // below matches the holder created for that type.
        switch (holder.getItemViewType()) {
            case TYPE1:
                TunnelViewHolder tunnelViewHolder = (TunnelViewHolder) holder;
                // A type-1 item must be an UploadNameProgressBean, or this cast throws a
                // ClassCastException.
                WorkRecordEntity.SdBean.UploadNameProgressBean bean = (WorkRecordEntity.SdBean.UploadNameProgressBean) data.get(position);
                tunnelViewHolder.tvItemTitle.setText(bean.getUploadName());
                // Every row is a label string followed by a value. For each of the four groups
                // (SD, XD, YG, EC), the mileage value passes through StringSelfUtils.getEndData.
                // The day and cumulative footage values pass through CharUtil.subZeroAndDot, and 米
                // is appended to each. Tunnel rows never hide a view.
                tunnelViewHolder.tvSd.setText(getString(R.string.sd) + StringSelfUtils.getEndData(bean.getSdlczh()));
                tunnelViewHolder.tvDayFootage1.setText(getString(R.string.day_footage_1) + CharUtil.subZeroAndDot(bean.getLength_sd()) + "米");
                tunnelViewHolder.tvCumulativeFootage1.setText(getString(R.string.cumulative_footage) + CharUtil.subZeroAndDot(bean.getTotal_sd()) + "米");
                tunnelViewHolder.tvXd.setText(getString(R.string.xd) + StringSelfUtils.getEndData(bean.getXdlczh()));
                tunnelViewHolder.tvDayFootage2.setText(getString(R.string.day_footage_1) + CharUtil.subZeroAndDot(bean.getLength_xd()) + "米");
                tunnelViewHolder.tvCumulativeFootage2.setText(getString(R.string.cumulative_footage) + CharUtil.subZeroAndDot(bean.getTotal_xd()) + "米");
                tunnelViewHolder.tvYg.setText(getString(R.string.yg) + StringSelfUtils.getEndData(bean.getYglczh()));
                tunnelViewHolder.tvDayFootage3.setText(getString(R.string.day_footage_1) + CharUtil.subZeroAndDot(bean.getLength_yg()) + "米");
                tunnelViewHolder.tvCumulativeFootage3.setText(getString(R.string.cumulative_footage) + CharUtil.subZeroAndDot(bean.getTotal_yg()) + "米");
                tunnelViewHolder.tvEc.setText(getString(R.string.ec) + StringSelfUtils.getEndData(bean.getEclczh()));
                tunnelViewHolder.tvDayFootage4.setText(getString(R.string.day_footage_1) + CharUtil.subZeroAndDot(bean.getLength_ec()) + "米");
                tunnelViewHolder.tvCumulativeFootage4.setText(getString(R.string.cumulative_footage) + CharUtil.subZeroAndDot(bean.getTotal_ec()) + "米");
                break;
            case TYPE2:
                BridgeViewHolder bridgeViewHolder = (BridgeViewHolder) holder;
                // A type-2 item must be a QlBean.
                WorkRecordEntity.QlBean qlBean = (WorkRecordEntity.QlBean) data.get(position);
                bridgeViewHolder.tvName.setText(qlBean.getName());
                // Every section sets the visibility of both its label view and its value view in
                // both branches. Holders are reused across positions, so an earlier row's
                // visibility would otherwise remain. Only getXl() is checked for null: the other
                // lists are dereferenced directly and must be non-null.
                if (qlBean.getZj().size() > 0) {
                    bridgeViewHolder.zj.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvZj.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvZj.setText(getStr(qlBean.getZj()));
                } else {
                    bridgeViewHolder.zj.setVisibility(View.GONE);
                    bridgeViewHolder.tvZj.setVisibility(View.GONE);
                }
                if (qlBean.getCt().size() > 0) {
                    bridgeViewHolder.ct.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvCt.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvCt.setText(getStr(qlBean.getCt()));
                } else {
                    bridgeViewHolder.ct.setVisibility(View.GONE);
                    bridgeViewHolder.tvCt.setVisibility(View.GONE);
                }
                if (qlBean.getXl() != null && qlBean.getXl().size() > 0) {
                    bridgeViewHolder.xl.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvXl.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvXl.setText(getStr(qlBean.getXl()));
                } else {
                    bridgeViewHolder.xl.setVisibility(View.GONE);
                    bridgeViewHolder.tvXl.setVisibility(View.GONE);
                }
                if (qlBean.getDz().size() > 0) {
                    bridgeViewHolder.dz.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvDz.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvDz.setText(getStr(qlBean.getDz()));
                } else {
                    bridgeViewHolder.dz.setVisibility(View.GONE);
                    bridgeViewHolder.tvDz.setVisibility(View.GONE);
                }
                if (qlBean.getGl().size() > 0) {
                    bridgeViewHolder.gl.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvGl.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvGl.setText(getStr(qlBean.getGl()));
                } else {
                    bridgeViewHolder.gl.setVisibility(View.GONE);
                    bridgeViewHolder.tvGl.setVisibility(View.GONE);
                }
                if (qlBean.getXjl().size() > 0) {
                    bridgeViewHolder.xjl.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvXjl.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvXjl.setText(getStr(qlBean.getXjl()));
                } else {
                    bridgeViewHolder.xjl.setVisibility(View.GONE);
                    bridgeViewHolder.tvXjl.setVisibility(View.GONE);
                }
                if (!qlBean.getYzl().isEmpty()) {
                    bridgeViewHolder.yzl.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvYzl.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvYzl.setText(getStr(qlBean.getYzl()));
                } else {
                    bridgeViewHolder.yzl.setVisibility(View.GONE);
                    bridgeViewHolder.tvYzl.setVisibility(View.GONE);
                }
                if (!qlBean.getJl().isEmpty()) {
                    bridgeViewHolder.jl.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvJl.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvJl.setText(getStr(qlBean.getJl()));
                } else {
                    bridgeViewHolder.jl.setVisibility(View.GONE);
                    bridgeViewHolder.tvJl.setVisibility(View.GONE);
                }
                if (!qlBean.getPz().isEmpty()) {
                    bridgeViewHolder.pz.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvPz.setVisibility(View.VISIBLE);
                    // Unlike the other sections, pz entries carry a length, so they are formatted
                    // by getPZStr rather than getStr.
                    bridgeViewHolder.tvPz.setText(getPZStr(qlBean.getPz()));
                } else {
                    bridgeViewHolder.pz.setVisibility(View.GONE);
                    bridgeViewHolder.tvPz.setVisibility(View.GONE);
                }
                // TextUtils.isEmpty treats null and the empty string alike, so either value hides
                // the remark label and its text.
                if (!TextUtils.isEmpty(qlBean.getRemark())) {
                    bridgeViewHolder.remark.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvRemark.setVisibility(View.VISIBLE);
                    bridgeViewHolder.tvRemark.setText(qlBean.getRemark());
                } else {
                    bridgeViewHolder.remark.setVisibility(View.GONE);
                    bridgeViewHolder.tvRemark.setVisibility(View.GONE);
                }
                break;
            case TYPE3:
                RoadViewHolder roadViewHolder = (RoadViewHolder) holder;
                // A type-3 item must be an LjBean. Road rows have no separate label views: the tf
                // and wf labels are passed as prefixes and become part of the text itself.
                WorkRecordEntity.LjBean ljBean = (WorkRecordEntity.LjBean) data.get(position);
                roadViewHolder.tvName.setText(ljBean.getName());
                if (ljBean.getTf().size() > 0) {
                    roadViewHolder.tvTf.setVisibility(View.VISIBLE);
                    roadViewHolder.tvTf.setText(getStr(ljBean.getTf(), context.getString(R.string.tf)));
                } else {
                    roadViewHolder.tvTf.setVisibility(View.GONE);
                }
                if (ljBean.getWf().size() > 0) {
                    roadViewHolder.tvWf.setVisibility(View.VISIBLE);
                    roadViewHolder.tvWf.setText(getStr(ljBean.getWf(), context.getString(R.string.wf)));
                } else {
                    roadViewHolder.tvWf.setVisibility(View.GONE);
                }
                // Custom entries do not share the TWBean layout of tf and wf, so they are
                // formatted by getCustomStr, which takes no prefix.
                if (ljBean.getCustom().size() > 0) {
                    roadViewHolder.tvCustomize.setVisibility(View.VISIBLE);
                    roadViewHolder.tvCustomize.setText(getCustomStr(ljBean.getCustom()));
                } else {
                    roadViewHolder.tvCustomize.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(ljBean.getRemark())) {
                    roadViewHolder.tvRemark.setVisibility(View.VISIBLE);
                    roadViewHolder.tvRemark.setText(ljBean.getRemark());
                } else {
                    roadViewHolder.tvRemark.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data is set.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView only asks for positions below getItemCount, so data is non-null whenever
        // this runs.
        return data.get(position).getType();
    }

    /**
     * Holds the title and the four three-view groups of the tunnel layout. The trailing comments
     * name the group and value each field carries.
     */
    class TunnelViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_item_title)
        TextView tvItemTitle;//条目标题
        @InjectView(R.id.tv_sd)
        TextView tvSd;//SD
        @InjectView(R.id.tv_day_footage1)
        TextView tvDayFootage1;//SD日进尺
        @InjectView(R.id.tv_cumulative_footage1)
        TextView tvCumulativeFootage1;//SD累计进尺
        @InjectView(R.id.tv_xd)
        TextView tvXd;//XD
        @InjectView(R.id.tv_day_footage2)
        TextView tvDayFootage2;//XD日进尺
        @InjectView(R.id.tv_cumulative_footage2)
        TextView tvCumulativeFootage2;//XD累计进尺
        @InjectView(R.id.tv_yg)
        TextView tvYg;//YG
        @InjectView(R.id.tv_day_footage3)
        TextView tvDayFootage3;//YG日进尺
        @InjectView(R.id.tv_cumulative_footage3)
        TextView tvCumulativeFootage3;//YG累计进尺
        @InjectView(R.id.tv_ec)
        TextView tvEc;//EC
        @InjectView(R.id.tv_day_footage4)
        TextView tvDayFootage4;//EC日进尺
        @InjectView(R.id.tv_cumulative_footage4)
        TextView tvCumulativeFootage4;//EC累计进尺

        TunnelViewHolder(View view) {
            super(view);
            // Fills every @InjectView field from the inflated row. This must happen before the
            // holder is bound, because onBindViewHolder writes to these fields directly.
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Each bridge section has a label field (zj, ct, ...) and a value field (tvZj, tvCt, ...),
     * which onBindViewHolder shows or hides as a pair.
     */
    class BridgeViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_item_name)
        TextView tvName;
        @InjectView(R.id.zj)
        TextView zj;
        @InjectView(R.id.tv_zj)
        TextView tvZj;
        @InjectView(R.id.ct)
        TextView ct;
        @InjectView(R.id.tv_ct)
        TextView tvCt;
        @InjectView(R.id.xl)
        TextView xl;
        @InjectView(R.id.tv_xl)
        TextView tvXl;
        @InjectView(R.id.dz)
        TextView dz;
        @InjectView(R.id.tv_dz)
        TextView tvDz;
        @InjectView(R.id.gl)
        TextView gl;
        @InjectView(R.id.tv_gl)
        TextView tvGl;
        @InjectView(R.id.xjl)
        TextView xjl;
        @InjectView(R.id.tv_xjl)
        TextView tvXjl;
        @InjectView(R.id.yzl)
        TextView yzl;
        @InjectView(R.id.tv_yzl)
        TextView tvYzl;
        @InjectView(R.id.jl)
        TextView jl;
        @InjectView(R.id.tv_jl)
        TextView tvJl;
        @InjectView(R.id.pz)
        TextView pz;
        @InjectView(R.id.tv_pz)
        TextView tvPz;
        @InjectView(R.id.remark)
        TextView remark;
        @InjectView(R.id.tv_remark)
        TextView tvRemark;

        BridgeViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holds the road row's name, tf, wf, custom and remark text views. Here each section has only
     * a value view, unlike the label and value pairs of the bridge row.
     */
    class RoadViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_item_name)
        TextView tvName;
        @InjectView(R.id.tv_tf)
        TextView tvTf;
        @InjectView(R.id.tv_wf)
        TextView tvWf;
        @InjectView(R.id.tv_customize)
        TextView tvCustomize;//自定义
        @InjectView(R.id.tv_remark)
        TextView tvRemark;//备注

        RoadViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * pz列表的字符串拼接
     */
    private String getPZStr(List<WorkRecordEntity.QlBean.PzBean> list) {
        // Only entries with a non-empty bhdata add text. Each one adds 里程, its bhdata, two tabs,
        // its num, then 米、 and a newline. For example, with entries (K1, 5) and (K2, 3) the result
        // is 里程K1, two tabs, 5米、, a newline, 里程K2, two tabs, then 3米；. If every bhdata is empty
        // the result is an empty string, even though the caller has already made the pz views
        // visible.
        StringBuilder str = new StringBuilder();
        for (WorkRecordEntity.QlBean.PzBean bean : list) {
            if (!TextUtils.isEmpty(bean.getBhdata())) {
                str.append("里程").append(bean.getBhdata()).append("\t\t").append(bean.getNum()).append("米、").append("\n");
            }
        }
        if (str.length() > 0) {
            // Removes the final 、 and the newline after it, so that ； ends the last entry.
            str.delete(str.length() - 2, str.length()).append("；");
        }
        return str.toString();
    }

    /**
     * 字符串拼接
     */
    private String getStr(List<PartsEntity> list) {
        // Skips entries whose bhdata is empty, and ends each remaining entry with #、. Deleting the
        // final character removes only the last 、, and 完成； is appended in its place. For example,
        // bhdata A1 and A2 give A1#、A2#完成；. If no entry qualifies the result is the empty string.
        StringBuilder str = new StringBuilder();
        for (PartsEntity bean : list) {
            if (!TextUtils.isEmpty(bean.getBhdata())) {
                str.append(bean.getBhdata()).append("#").append("、");
            }
        }
        if (str.length() > 0) {
            str.deleteCharAt(str.length() - 1).append("完成").append("；");
        }
        return str.toString();
    }

    /**
     * 道路工程的字符串拼接
     */
    private String getStr(List<WorkRecordEntity.LjBean.TWBean> list, String prefix) {
        StringBuilder str = new StringBuilder();
        for (WorkRecordEntity.LjBean.TWBean bean : list) {
            // Unlike getStr(List<PartsEntity>), entries are not filtered on bhdata. With prefix
            // S, bhdata A and a num formatted as 3, the result is SA, a newline, then the
            // completion_quantity text followed by 3立方；.
            str.append(prefix).append(bean.getBhdata()).append("\n")
                    .append(context.getString(R.string.completion_quantity)).append(CharUtil.subZeroAndDot(bean.getNum())).append("立方、").append("\n");
        }
        // Each entry ends with 立方、 followed by a newline, so removing two characters leaves 立方
        // just before the appended ；.
        if (str.length() > 0) {
            str.delete(str.length() - 2, str.length()).append("；");
        }
        return str.toString();
    }

    /**
     * 道路工程的字符串拼接
     */
    private String getCustomStr(List<WorkRecordEntity.LjBean.CustomBean> list) {
        // Every entry is appended, with no check on bhdata. Each one adds its bhdata, a full-width
        // space, its num formatted by CharUtil.subZeroAndDot, then 立方、 and a newline. For example,
        // with bhdata B and a num formatted as 2, a single entry gives B, a full-width space, then
        // 2立方；.
        StringBuilder customize = new StringBuilder();
        for (WorkRecordEntity.LjBean.CustomBean bean : list) {
            customize.append(bean.getBhdata()).append("　").append(CharUtil.subZeroAndDot(bean.getNum())).append("立方、").append("\n");
        }
        if (customize.length() > 0) {
            // Strips the last entry's 、 and newline, so the text ends with 立方；.
            customize.delete(customize.length() - 2, customize.length()).append("；");
        }
        return customize.toString();
    }
}
