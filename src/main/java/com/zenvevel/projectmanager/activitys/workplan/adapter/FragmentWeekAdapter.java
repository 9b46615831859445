/*
 * Binds SelectWorkWeekEntity.ListBean rows to item_fragment_week views in a RecyclerView, using
 * data and getRecItemClick from BaseRecycleAdapter. Each row shows its weeks text and plan. Its
 * background is one of four gray drawables chosen by position, so the look repeats every four
 * rows. Tapping a row sends its position, entity and holder to the shared item-click handler.
 */
package com.zenvevel.projectmanager.activitys.workplan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkWeekEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class FragmentWeekAdapter extends BaseRecycleAdapter<SelectWorkWeekEntity.ListBean, FragmentWeekAdapter.ViewHolder> {
    public FragmentWeekAdapter(Context context) {
        super(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_week)
        TextView tvWeek;
        @InjectView(R.id.tv_plan)
        TextView tvPlan;
        @InjectView(R.id.layout_root_view)
        LinearLayout layoutRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_week, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every bind sets the background again, because a recycled holder may carry the drawable
        // from another position.
        final SelectWorkWeekEntity.ListBean entity = data.get(position);
        holder.layoutRootView.setBackgroundResource(setBackgroundRes(position));
        holder.tvWeek.setText(entity.getWeeks());
        holder.tvPlan.setText(entity.getPlan());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the day adapter's string tags, this passes 0 as the third argument, since
                // rows here have only one click action.
                getRecItemClick().onItemClick(position, entity, 0, holder);
            }
        });
    }

    /**
     * Cycles through four drawables by position modulo 4. For example, position 6 gives 6 % 4 = 2,
     * so shader_gray_r20_pos2 is used. For any non-negative position the remainder is 0 to 3, so
     * the default of 0 is never returned.
     */
    private int setBackgroundRes(int position) {
        int pos = position % 4;
        int res = 0;
        if (pos == 0) {
            res = R.drawable.shader_gray_r20_pos0;
        } else if (pos == 1) {
            res = R.drawable.shader_gray_r20_pos1;

        } else if (pos == 2) {
            res = R.drawable.shader_gray_r20_pos2;

        } else if (pos == 3) {
            res = R.drawable.shader_gray_r20_pos3;
        }
        return res;
    }

}
