/*
 * Shows one card per CostEntity with three rows of amounts (income, spending and profit), each
 * split into a weekly, a monthly-fixed and a total-fixed figure. onCreateViewHolder inflates
 * item_cost1, and the ViewHolder binds its widgets through ButterKnife. onBindViewHolder reads the
 * entity at the position from the base adapter's data list and writes the nine amounts. Taps on
 * the income or spending container are forwarded to the base adapter's item-click callback with a
 * code that tells them apart.
 */
package com.zenvevel.projectmanager.activitys.cost.adapter;

import android.content.Context;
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

public class CostAdapter extends BaseRecycleAdapter<CostEntity, CostAdapter.ViewHolder>{

    public CostAdapter(Context context) {
        super(context);
    }

    @Override
    public CostAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cost1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The name labels and arrow icons are not touched here, so they show what the layout
        // defines; only the amount texts change per entity.
        final CostEntity entity = data.get(position);

        holder.tvInWeek.setText(entity.getInAmount());
        holder.tvInMonth.setText(entity.getInFixedAmount());
        holder.tvInTotal.setText(entity.getInTotalFixedAmount());

        holder.tvOutWeek.setText(entity.getOutAmount());
        holder.tvOutMonth.setText(entity.getOutFixedAmount());
        holder.tvOutTotal.setText(entity.getOutTotalFixedAmount());

        holder.tvProfitWeek.setText(entity.getProfitAmount());
        holder.tvProfitMonth.setText(entity.getProfitMonthFixedAmount());
        holder.tvProfitTotal.setText(entity.getProfitTotalFixedAmount());

        // A fresh listener replaces the previous one each time a recycled holder is bound, so the
        // callback receives this entity and position; code 0 marks the income row.
        holder.layoutIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, entity, 0, holder);
            }
        });
        // Code 1 marks the spending row; the profit row gets no listener.
        holder.layoutOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, entity, 1, holder);
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_in_name)
        TextView tvInName;
        @InjectView(R.id.iv_arrow_in)
        ImageView ivArrowIn;
        @InjectView(R.id.tv_in_week)
        TextView tvInWeek;
        @InjectView(R.id.tv_in_month)
        TextView tvInMonth;
        @InjectView(R.id.tv_in_total)
        TextView tvInTotal;
        @InjectView(R.id.tv_out_name)
        TextView tvOutName;
        @InjectView(R.id.iv_arrow_out)
        ImageView ivArrowOut;
        @InjectView(R.id.tv_out_week)
        TextView tvOutWeek;
        @InjectView(R.id.tv_out_month)
        TextView tvOutMonth;
        @InjectView(R.id.tv_out_total)
        TextView tvOutTotal;
        @InjectView(R.id.tv_profit_name)
        TextView tvProfitName;
        @InjectView(R.id.iv_arrow_profit)
        ImageView ivArrowProfit;
        @InjectView(R.id.tv_profit_week)
        TextView tvProfitWeek;
        @InjectView(R.id.tv_profit_month)
        TextView tvProfitMonth;
        @InjectView(R.id.tv_profit_total)
        TextView tvProfitTotal;
        @InjectView(R.id.layout_in)
        LinearLayout layoutIn;
        @InjectView(R.id.layout_out)
        LinearLayout layoutOut;

        /**
         * Injection runs in the constructor so every widget field is set before the first bind.
         */
        public ViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
