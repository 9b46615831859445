/*
 * Shows GetCustomEntity.ListBean items as names with dividers between rows, each item carrying its
 * own click flag. Items whose getClick is true are black and clickable; the rest use main_color
 * and cannot be clicked. A tap on an allowed row hands the item to the BaseRecycleAdapter click
 * listener.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.entity.GetCustomEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class ReportCenterPopCustomAdapter extends BaseRecycleAdapter<GetCustomEntity.ListBean, ReportCenterPopCustomAdapter.ViewHolder> {


    public ReportCenterPopCustomAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_bridge_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every row but the last gets a divider.
        if (position < data.size() - 1) {
            holder.divier.setVisibility(View.VISIBLE);
        } else {
            holder.divier.setVisibility(View.GONE);
        }

        holder.tvName.setText(data.get(position).getBhdata());

        if (data.get(position).getClick()) {
            holder.itemView.setClickable(true);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.itemView.setClickable(false);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.main_color));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is set.
                if (getRecItemClick() == null) {
                    return;
                }
                getRecItemClick().onItemClick(position, data.get(position), 0, holder);
            }
        });
        // setOnClickListener above forces the view clickable, so the flag from getClick must be
        // applied again after it, or disabled rows would take taps.
        holder.itemView.setClickable(data.get(position).getClick());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        public TextView tvName;
        @InjectView(R.id.divier)
        View divier;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
