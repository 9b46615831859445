/*
 * Draws a plan bar and an actual bar for each MixEntity.ListBean, scaled against the largest value
 * in the whole list, along with a part name and a labelled difference. onBindViewHolder parses the
 * design and fact strings as BigDecimal and turns each into a percentage of getMaxValue. It passes
 * that percentage and the raw text to the two gradient bars. It then names the row from its type
 * code, using the tunnel or bridge mode fixed in the constructor. The sign of the
 * design-versus-fact difference picks one of three labels and colours. Every bind rescans data for
 * the maximum, so bars stay comparable across rows, but each bind costs time in proportion to the
 * list size.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MixEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.SuperTextView;
import com.zenvevel.projectmanager.myView.charts.VerticalProgressBarGradient;
import com.zenvevel.projectmanager.myView.charts.VerticalProgressBarGradient2;
import com.zenvevel.projectmanager.uitls.CharUtil;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MixCompareAdapter extends BaseRecycleAdapter<MixEntity.ListBean, MixCompareAdapter.ViewHolder> {

    /**
     * Mode read by setName: 1 selects the names for types 1 to 3, and any other value selects the
     * names for types 4 to 7.
     */
    private int typeSdQl = 1;

    /**
     * @param typeSdQl 1隧道，其他桥梁
     */
    public MixCompareAdapter(Context context, int typeSdQl) {
        super(context);
        this.typeSdQl = typeSdQl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mix_compare_plan_fact, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MixEntity.ListBean data = this.data.get(position);

        holder.vpgPlan.setColor(R.color.color_mix_bar_chart_1, R.color.color_mix_bar_chart_2);
        holder.vpgFact.setColor(R.color.color_mix_bar_chart_3, R.color.color_mix_bar_chart_4);

        // Each bar gets its height as a whole percentage of the list maximum and its label as the
        // unparsed string; for example, design "80" with a list maximum of 200 gives (int)(0.4 *
        // 100) = 40.
        getVP(holder.vpgPlan, getProgress(getStrCoverFloat(data.getDesign())), data.getDesign());
        getVP(holder.vpgFact, getProgress(getStrCoverFloat(data.getFact())), data.getFact());

        setName(holder.tvName, data.getType());

        // The sign of the value StringSelfUtils returns for design and fact picks the branch:
        // positive gives the first label and colour, negative the second, and zero the third.
        float diff = StringSelfUtils.getSubtractDecimal(data.getDesign(), data.getFact());
        if (diff > 0) {
            holder.tvWord.setSolid(context.getResources().getColor(R.color.color_mix_bar_chart_explain_sheng));
            holder.tvWord.setText("省");
            holder.tvDiff.setTextColor(context.getResources().getColor(R.color.color_mix_bar_chart_explain_sheng));
        } else if (diff < 0) {
            holder.tvWord.setSolid(context.getResources().getColor(R.color.color_mix_bar_chart_explain_chao));
            holder.tvWord.setText("超");
            holder.tvDiff.setTextColor(context.getResources().getColor(R.color.color_mix_bar_chart_explain_chao));
        } else {
            holder.tvWord.setSolid(context.getResources().getColor(R.color.color_mix_bar_chart_explain_ping));
            holder.tvWord.setText("平");
            holder.tvDiff.setTextColor(context.getResources().getColor(R.color.color_mix_bar_chart_explain_ping));
        }
        // The amount shown comes from the entity's disparity string, not from diff above; its
        // absolute value goes to CharUtil, so only the label and colour carry the sign.
        holder.tvDiff.setText(CharUtil.subZeroAndDot(Math.abs(new BigDecimal(data.getDisparity()).floatValue())));
    }

    /**
     * There are two overloads because the plan and fact bars are different classes; both pass the
     * percentage and text straight to setProgress.
     */
    private void getVP(VerticalProgressBarGradient vp1, int p1, String str1) {
        vp1.setProgress(p1, str1);
    }

    private void getVP(VerticalProgressBarGradient2 vp1, int p1, String str1) {
        vp1.setProgress(p1, str1);
    }

    /**
     * Scales value to 0–100 of the list maximum and truncates toward zero; for example, 37.5 of a
     * maximum of 150 gives 25, and a value equal to the maximum gives 100.
     */
    private int getProgress(float value) {
        return (int) (value / getMaxValue() * 100);
    }

    private float getMaxValue() {
        // Returns 0 for an empty list. Otherwise it takes, for each row, the larger of design and
        // fact by re-parsing the chosen string, and keeps the largest of these.
        int size = data.size();

        if (size == 0) {
            return 0f;
        } else {
            List<Float> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // The comparison parses both strings, and the winning string is then parsed a
                // third time to get the float that is stored.
                list.add(getStrCoverFloat(getStrCoverFloat(data.get(i).getDesign()) > getStrCoverFloat(data.get(i).getFact()) ? data.get(i).getDesign() : data.get(i).getFact()));
            }

            // Starting at 0 means the result is never negative, so rows whose larger value is
            // below zero do not lower it.
            float max = 0;
            for (float value : list) {
                // A value equal to Float.MAX_VALUE is skipped, so it can never become the maximum.
                if (value == Float.MAX_VALUE) {
                    continue;
                }
                if (max <= value) {
                    max = value;
                }
            }
            return max;
        }
    }

    /**
     * When type is not one of the codes for the selected mode, the text is left as it was.
     */
    private void setName(TextView tvName1, int type) {
        //隧道
        if (typeSdQl == 1) {
            if (type == 1) {
                tvName1.setText("初支");
            } else if (type == 2) {
                tvName1.setText("仰拱");
            } else if (type == 3) {
                tvName1.setText("二衬");
            }
        } else {
            //桥梁
            if (type == 4) {
                tvName1.setText("桩基");
            } else if (type == 5) {
                tvName1.setText("承台");
            } else if (type == 6) {
                tvName1.setText("墩柱");
            } else if (type == 7) {
                tvName1.setText("盖梁");
            }
        }
    }


    /**
     * Parses through BigDecimal, so the string must be a plain decimal number; null or text such
     * as "abc" throws instead of giving 0.
     */
    private float getStrCoverFloat(String str) {
        return new BigDecimal(str).floatValue();
    }

    /**
     * Holder bound by ButterKnife in its constructor; its fields are set as long as the layout has
     * all five ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.vpg_plan)
        VerticalProgressBarGradient vpgPlan;
        @InjectView(R.id.vpg_fact)
        VerticalProgressBarGradient2 vpgFact;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_word)
        SuperTextView tvWord;
        @InjectView(R.id.tv_diff)
        TextView tvDiff;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
