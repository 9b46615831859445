/*
 * Lists the detail lines of a cost category, one per ListBean, with a name taken from
 * StringSelfUtils.getCostName and an amount coloured by smallType. The constructor fixes the
 * period type, which picks the amount getter and whether a difference row appears. It also fixes a
 * work area id that decides whether edit icons show; -1 hides them. Taps on the edit icon go to
 * the base adapter's item-click callback with code 0.
 */
package com.zenvevel.projectmanager.activitys.cost.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.cost.entity.CostEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

public class FragCostDetailAdapter extends BaseRecycleAdapter<CostEntity.ListBean, FragCostDetailAdapter.ViewHolder> {

    /**
     * 0 shows getAmount(); 1 shows getMonthFixedAmount() plus the difference row; 2 shows
     * getTotalFixedAmount() with editing hidden.
     */
    private int type = 0;
    private int workAreaId = -1;

    public FragCostDetailAdapter(Context context, int type, int workAreaId) {
        super(context);
        this.type = type;
        this.workAreaId = workAreaId;
    }

    @Override
    public FragCostDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_cost, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CostEntity.ListBean entity = data.get(position);


        // ivEditDiff is made INVISIBLE rather than GONE when editing is on, so it keeps its space
        // in the row without showing.
        if (workAreaId==-1){
            holder.ivEdit.setVisibility(View.GONE);
            holder.ivEditDiff.setVisibility(View.GONE);
        }else {
            holder.ivEditDiff.setVisibility(View.INVISIBLE);
            holder.ivEdit.setVisibility(View.VISIBLE);
        }

        // The stripe view and arrow that FragCostAdapter uses on the same layout are hidden on
        // every bind.
        holder.view.setVisibility(View.GONE);
        holder.ivArrow.setVisibility(View.GONE);

        holder.tvName.setText(StringSelfUtils.getCostName(entity.getSmallType()));
        holder.tvMoney.setTextColor(getMoneyColor(entity.getSmallType()));
        if (type == 0) {
            holder.tvMoney.setText(entity.getAmount());
        } else if (type == 1) {

            // layoutOutDiff is made visible only here; for types 0 and 2 it keeps the visibility
            // the layout gives it.
            holder.layoutOutDiff.setVisibility(View.VISIBLE);

            holder.tvMoney.setText(entity.getMonthFixedAmount());

            holder.tvOutDiff.setText(entity.getFixAmount());
        } else if (type == 2) {
            holder.tvMoney.setText(entity.getTotalFixedAmount());

            // Type 2 hides the edit icon after the work-area check above, so even with workAreaId
            // 5 a type-2 row shows no edit icon.
            holder.ivEdit.setVisibility(View.GONE);
        }

        // The listener is attached even when ivEdit is gone, but a GONE view receives no taps.
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, entity, 0, holder);
            }
        });

    }

    /**
     * Groups smallType values 3 to 19 into seven colour resources; for example, 6 falls in 5–7 and
     * gets color_cost_2. Any other value returns 0, which as an ARGB colour int is fully
     * transparent.
     */
    private int getMoneyColor(int smallType){
        switch (smallType) {
            case 3:
            case 4:
                return ContextCompat.getColor(context, R.color.color_cost_1);
            case 5:
            case 6:
            case 7:
                return ContextCompat.getColor(context, R.color.color_cost_2);
            case 8:
            case 9:
                return ContextCompat.getColor(context, R.color.color_cost_3);
            case 10:
            case 11:
            case 12:
            case 13:
                return ContextCompat.getColor(context, R.color.color_cost_4);
            case 14:
                return ContextCompat.getColor(context, R.color.color_cost_5);

            case 15:
            case 16:
            case 17:
                return ContextCompat.getColor(context, R.color.color_cost_6);
            case 18:
            case 19:
                return ContextCompat.getColor(context, R.color.color_cost_7);
            default:
                return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.view)
        View view;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_money)
        TextView tvMoney;
        @InjectView(R.id.iv_arrow)
        ImageView ivArrow;
        @InjectView(R.id.iv_edit)
        ImageView ivEdit;
        @InjectView(R.id.layout_out_diff)
        LinearLayout layoutOutDiff;
        @InjectView(R.id.tv_out_diff)
        TextView tvOutDiff;
        @InjectView(R.id.iv_edit_diff)
        ImageView ivEditDiff;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
