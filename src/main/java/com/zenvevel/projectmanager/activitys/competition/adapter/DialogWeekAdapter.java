/*
 * Lists weeks in a dialog, each row showing the week label, a start-to-end time range and a status
 * icon, with at most one week marked selected. The constructor finds the first item that is
 * already selected. After that, a tap on an unselected row moves the mark and redraws only the two
 * rows that changed. Every tap, even on the row already selected, is reported to the
 * OnItemClickListener.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.cost.entity.WeekInfoEntity;
import com.zenvevel.projectmanager.listener.OnItemClickListener;

import java.util.List;

public class DialogWeekAdapter extends RecyclerView.Adapter<DialogWeekAdapter.ViewHolder> {

    private Context mContext;
    private List<WeekInfoEntity.ListBean> data;
    private OnItemClickListener listener;
    /**
     * Index of the selected row, or -1 when none is selected; it is kept in step with the
     * isSelected flags on the items.
     */
    private int selectedPosition = -1;

    public DialogWeekAdapter(Context mContext, List<WeekInfoEntity.ListBean> data, OnItemClickListener listener) {
        this.mContext = mContext;
        this.data = data;
        this.listener = listener;
        // Stops at the first selected item, so if several are marked only that one is tracked. The
        // constructor calls data.size() and so needs a non-null list.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                selectedPosition = i;
                break;
            }
        }
    }

    @Override
    public DialogWeekAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogWeekAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_week, parent, false));
    }

    @Override
    public void onBindViewHolder(DialogWeekAdapter.ViewHolder holder, final int position) {
        holder.tvNumber.setText(data.get(position).getWeek());
        holder.tvTime.setText(data.get(position).getStartTime() + " - " + data.get(position).getEndTime());
        // The icon follows the item's own flag, which the click handler keeps in step with
        // selectedPosition.
        if (data.get(position).isSelected()) {
            holder.ivStatus.setImageResource(R.mipmap.approval_06);
        } else {
            holder.ivStatus.setImageResource(R.mipmap.approval_05);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before the selection flags change, and is also called
                // when the row tapped is already selected.
                listener.onItemClick(position);
                // With week 2 selected, tapping week 5 sets 5 true and 2 false, redraws rows 2 and
                // 5, and stores 5. Tapping 5 again changes nothing.
                if (selectedPosition != position) {
                    data.get(position).setSelected(true);
                    if (selectedPosition != -1) {
                        data.get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);
                    }
                    notifyItemChanged(position);
                    selectedPosition = position;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        TextView tvTime;
        ImageView ivStatus;

        public ViewHolder(View view) {
            super(view);
            tvNumber = (TextView) view.findViewById(R.id.tv_item_number);
            tvTime = (TextView) view.findViewById(R.id.tv_item_time);
            ivStatus = (ImageView) view.findViewById(R.id.iv_status);
        }
    }
}
