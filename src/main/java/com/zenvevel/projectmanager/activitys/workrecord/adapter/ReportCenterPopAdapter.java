/*
 * Shows a list of plain strings, one name per row with a divider between rows, and passes a row
 * tap to the BaseRecycleAdapter click listener along with that row's string. clickPosition and
 * selectPosition are kept for the caller, and only setClickPosition redraws the list.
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
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class ReportCenterPopAdapter extends BaseRecycleAdapter<String, ReportCenterPopAdapter.ViewHolder> {

    private boolean isChange;
    private int clickPosition = -1; //确定点击过的位置
    private int selectPosition = -1; //确定最终选中的位置

    public ReportCenterPopAdapter(Context context) {
        super(context);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_bridge_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every row but the last shows a divider, so a single-row list shows none.
        if (position < data.size() - 1) {
            holder.divier.setVisibility(View.VISIBLE);
        } else {
            holder.divier.setVisibility(View.GONE);
        }

        holder.tvName.setText(data.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap is ignored instead of failing.
                if (getRecItemClick() == null) {
                    return;
                }
                // The string is read from data when the row is tapped, not when it is bound.
                getRecItemClick().onItemClick(position, data.get(position), 0, holder);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.divier)
        View divier;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
