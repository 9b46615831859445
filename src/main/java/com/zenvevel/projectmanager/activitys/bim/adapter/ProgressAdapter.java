/*
 * Binds progress records into rows with a name, plan and actual values, their units and a circular
 * progress view. onBindViewHolder writes the numbers and their colour, then initProjectName fills
 * the name and units from the category chosen at construction and the record's sub-type. It uses
 * the same item layout as the comparison adapters but fills it through cached views rather than a
 * helper.
 */
package com.zenvevel.projectmanager.activitys.bim.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressListEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.charts.CircleProgressView;

public class ProgressAdapter extends BaseRecycleAdapter<ProgressListEntity, ProgressAdapter.ViewHolder> {

    /**
     * The category. Values 1 and 3 use the m unit for every sub-type, 2 picks a unit per sub-type,
     * and any other value sets no name or units.
     */
    private int bigType = 1;

    public ProgressAdapter(Context context, int bigType) {
        super(context);
        this.bigType = bigType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bim_progress, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProgressListEntity progressListEntity = data.get(position);
        holder.planProgress.setText(progressListEntity.getPlan() + "");
        holder.realProgress.setText(progressListEntity.getFact() + "");
        // Actual below plan shows in the warning colour, otherwise in the main colour; equal
        // values count as met.
        if (progressListEntity.getFact() < progressListEntity.getPlan()) {
            holder.realProgress.setTextColor(getColor(R.color.red_tip));
        } else {
            holder.realProgress.setTextColor(getColor(R.color.main_color));
        }

        initProjectName(progressListEntity.getType(), holder.name, holder.unit_plan, holder.unit_real);

        holder.progressView.setProgress(progressListEntity.getPercent());

    }

    /**
     * Writes the name and units straight into the given views instead of returning them. For
     * example, bigType 2 with sub-type 3 sets one of the four labels and puts the 根 unit on both
     * unit views. bigType 2 with sub-type 5 writes nothing, so a recycled row keeps the texts of
     * its last bind.
     */
    private void initProjectName(int type, TextView name, TextView unit_plan, TextView unit_real) {
        if (bigType == 1) {
            switch (type) {
                case 1:
                    name.setText("上导");
                    break;
                case 2:
                    name.setText("下导");
                    break;
                case 3:
                    name.setText("仰拱");
                    break;
                case 4:
                    name.setText("二衬");
                    break;
            }
            unit_plan.setText("m");
            unit_real.setText("m");
        } else if (bigType == 2) {
            switch (type) {
                case 1:
                    name.setText("桩基");
                    unit_plan.setText("根");
                    unit_real.setText("根");
                    break;
                case 2:
                    name.setText("承台");
                    unit_plan.setText("个");
                    unit_real.setText("个");
                    break;
                case 3:
                    name.setText("墩柱");
                    unit_plan.setText("根");
                    unit_real.setText("根");
                    break;
                case 4:
                    name.setText("盖梁");
                    unit_plan.setText("个");
                    unit_real.setText("个");
                    break;
            }
        } else if (bigType == 3) {
            switch (type) {
                case 1:
                    name.setText("填方");
                    break;
                case 2:
                    name.setText("挖方");
                    break;
            }
            unit_plan.setText("m");
            unit_real.setText("m");
        }
    }

    /**
     * Looks up the name, value, unit and progress views once per inflated row, so binding only
     * sets their contents.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, planProgress, realProgress, progress, unit_real, unit_plan;
        CircleProgressView progressView;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.item_bim_name);
            planProgress = (TextView) view.findViewById(R.id.item_plan_progress);
            unit_plan = (TextView) view.findViewById(R.id.progress_unit_plan);
            realProgress = (TextView) view.findViewById(R.id.item_real_progress);
            unit_real = (TextView) view.findViewById(R.id.progress_unit_real);
            progressView = (CircleProgressView) view.findViewById(R.id.circle_progress_view);
        }
    }
}
