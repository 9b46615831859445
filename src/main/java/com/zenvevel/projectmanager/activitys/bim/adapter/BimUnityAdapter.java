/*
 * Binds progress records into rows that each show a circular wave gauge with plan and actual
 * figures. onBindViewHolder styles the gauge, then starts a WaveHelper whose percent comes from
 * the record and whose label comes from getType. getType also writes the plan and actual texts as
 * a side effect. The category given to the constructor picks the label set and units, and the flag
 * chosen through setFlag picks the wave colours.
 */
package com.zenvevel.projectmanager.activitys.bim.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.entity.BimUnityEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.WaveHelper;
import com.zenvevel.projectmanager.myView.WaveView;

public class BimUnityAdapter extends BaseRecycleAdapter<BimUnityEntity.DataBean.ProgressdataBean, BimUnityAdapter.ViewHolder> {

    private int mType = 0;

    /**
     * Only the values matching flagDay or flagAll set wave colours, and both set the same pair.
     * The default empty flag sets none, so the gauge keeps its earlier colours.
     */
    private String flag = "", flagDay = "day", flagAll = "all";

    /**
     * Replaced on every bind, so it only refers to the helper of the most recently bound row.
     */
    private WaveHelper mWaveHelper;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public BimUnityAdapter(Context context, int type) {
        super(context);
        mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bim_unity_data, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BimUnityEntity.DataBean.ProgressdataBean dataBean = data.get(position);
        holder.waveView.setBorder(0, context.getResources().getColor(R.color.transparent));
        holder.waveView.setOutRing(false);
        holder.waveView.setShapeType(WaveView.ShapeType.CIRCLE);
        if (flag.equals(flagDay)) {
            holder.waveView.setWaveColor(context.getResources().getColor(R.color.color_value_blue_wv1), context.getResources().getColor(R.color.color_value_blue_wv2));
        } else if (flag.equals(flagAll)) {
            holder.waveView.setWaveColor(context.getResources().getColor(R.color.color_value_blue_wv1), context.getResources().getColor(R.color.color_value_blue_wv2));
        }

        mWaveHelper = new WaveHelper(holder.waveView);
        // The percent string is parsed here. A null value throws NullPointerException and a
        // non-numeric one throws NumberFormatException, which stops the bind.
        mWaveHelper.setPercent(Float.parseFloat(dataBean.getPercent()), getType(holder, dataBean));
        mWaveHelper.start();
    }

    /**
     * 根据大类数值判断不同的属性
     */
    private String getType(ViewHolder holder, BimUnityEntity.DataBean.ProgressdataBean dataBean) {
        // Returns the label for the record's sub-type within the category, or an empty string when
        // the category or sub-type is not listed. For category 2 the unit depends on the sub-type:
        // for example, plan 5 with sub-type 2 shows as 5 followed by the 个 unit. For categories 1
        // and 3 every sub-type shares one unit.
        String data = "";
        if (mType == 1) {
            switch (dataBean.getType()) {
                case 1:
                    data = "上导";
                    break;
                case 2:
                    data = "下导";
                    break;
                case 3:
                    data = "仰拱";
                    break;
                case 4:
                    data = "二衬";
                    break;
            }
            holder.tvPlan.setText(dataBean.getPlan() + "米");
            holder.tvFact.setText(dataBean.getFact() + "米");
        } else if (mType == 2) {
            // In category 2 an unlisted sub-type leaves the plan and actual texts as a recycled
            // holder last had them, because only the listed cases write them.
            switch (dataBean.getType()) {
                case 1:
                    data = "桩基";
                    holder.tvPlan.setText(dataBean.getPlan() + "根");
                    holder.tvFact.setText(dataBean.getFact() + "根");
                    break;
                case 2:
                    data = "承台";
                    holder.tvPlan.setText(dataBean.getPlan() + "个");
                    holder.tvFact.setText(dataBean.getFact() + "个");
                    break;
                case 3:
                    data = "墩柱";
                    holder.tvPlan.setText(dataBean.getPlan() + "根");
                    holder.tvFact.setText(dataBean.getFact() + "根");
                    break;
                case 4:
                    data = "盖梁";
                    holder.tvPlan.setText(dataBean.getPlan() + "个");
                    holder.tvFact.setText(dataBean.getFact() + "个");
                    break;
            }
        } else if (mType == 3) {
            switch (dataBean.getType()) {
                case 1:
                    data = "填方";
                    break;
                case 2:
                    data = "挖方";
                    break;
            }
            holder.tvPlan.setText(dataBean.getPlan() + "立方");
            holder.tvFact.setText(dataBean.getFact() + "立方");
        }
        return data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.wave_view)
        WaveView waveView;
        @InjectView(R.id.tv_plan)
        TextView tvPlan;
        @InjectView(R.id.tv_fact)
        TextView tvFact;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
