/*
 * Shows a list of names as a selectable strip. One row is highlighted in the main color with its
 * marker icon visible, and every row except the last draws a divider. Until the first tap,
 * selectPosition decides which row is highlighted. After any tap, isChange stays true and
 * clickPosition decides instead. A tap only reports the row to the shared item-click listener with
 * tag 0. The highlight moves only after setClickPosition runs, because that is the only method
 * here that refreshes the list.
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
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTopNameEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class ReportTopNameAdapter extends BaseRecycleAdapter<ReportTopNameEntity.ListBean, ReportTopNameAdapter.ViewHolder> {
    /**
     * Both positions start at -1, which matches no row, so nothing is highlighted until the caller
     * sets one.
     */
    private int clickPosition = -1;
    private int selectPosition = -1;
    //判断是否可变
    private boolean isChange;

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Does not refresh the list, so the new value shows only on the next bind.
     */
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

    public ReportTopNameAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_top_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With three names, rows 0 and 1 show the divider and row 2 hides it.
        if (position < data.size() - 1) {
            holder.divier.setVisibility(View.VISIBLE);
        } else {
            holder.divier.setVisibility(View.GONE);
        }
        holder.tvName.setText(data.get(position).getName());
        // Both branches set the text color and the icon visibility, so a reused holder never keeps
        // a stale highlight.
        if (!isChange) {
            if (position == getSelectPosition()) {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.main_color));
                holder.ivName.setVisibility(View.VISIBLE);
            } else {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
                holder.ivName.setVisibility(View.GONE);
            }

        } else {
            if (position == getClickPosition()) {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.main_color));
                holder.ivName.setVisibility(View.VISIBLE);
            } else {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
                holder.ivName.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() == null) return;
                getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                // Nothing here sets isChange back to false, so from the first tap on, only
                // clickPosition drives the highlight.
                isChange = true;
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
        @InjectView(R.id.iv_name)
        ImageView ivName;
        @InjectView(R.id.divier)
        View divier;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
