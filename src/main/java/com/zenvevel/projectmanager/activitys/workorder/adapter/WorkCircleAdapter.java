/*
 * Binds each WorkCircleEntity.Circle in the base adapter's data list to an item_work_circle row.
 * The row shows the exit and entry moments as separate date and clock strings, plus a colored
 * status badge chosen by work type. onCreateViewHolder inflates the row, and ViewHolder caches its
 * five TextViews, so onBindViewHolder only fills in text and backgrounds.
 */
package com.zenvevel.projectmanager.activitys.workorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkCircleEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class WorkCircleAdapter extends BaseRecycleAdapter<WorkCircleEntity.Circle, WorkCircleAdapter.ViewHolder> {

    public WorkCircleAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_circle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data is the list kept by BaseRecycleAdapter, and position must be within its size.
        final WorkCircleEntity.Circle circle = data.get(position);
        // time_out is in seconds, so it is scaled to milliseconds first: 1500000000 becomes
        // 1500000000000 ms. It is shown in device time as a yyyy-MM-dd date here and as hours,
        // minutes and seconds with Chinese unit marks on the next line.
        holder.exitDate.setText(TimeUtils.millis2String(circle.getTime_out() * 1000L, "yyyy-MM-dd"));
        holder.exitTime.setText(TimeUtils.millis2String(circle.getTime_out() * 1000L, "HH时mm分ss秒"));
        holder.enterDate.setText(TimeUtils.millis2String(circle.getTime_in() * 1000L, "yyyy-MM-dd"));
        holder.enterTime.setText(TimeUtils.millis2String(circle.getTime_in() * 1000L, "HH时mm分ss秒"));
        int workType = (circle.getWorktype());
        // Only worktype 0 to 3 set the badge; any other value leaves the text and background a
        // recycled row already had.
        if (workType == 0) {
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.work_circle_kw));
            holder.status.setText("开挖");
        } else if (workType == 1) {
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.work_circle_cz));
            holder.status.setText("出渣");
        } else if (workType == 2) {
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.work_circle_pj));
            holder.status.setText("立架");
        } else if (workType == 3) {
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.work_circle_lj));
            holder.status.setText("喷浆");
        }
    }

    /**
     * Looks up each TextView once per inflated row, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView exitDate;
        TextView exitTime;
        TextView enterDate;
        TextView enterTime;
        TextView status;

        public ViewHolder(View view) {
            super(view);
            status = (TextView) view.findViewById(R.id.item_circle_status);
            exitDate = (TextView) view.findViewById(R.id.item_exit_date);
            exitTime = (TextView) view.findViewById(R.id.item_exit_time);
            enterDate = (TextView) view.findViewById(R.id.item_enter_date);
            enterTime = (TextView) view.findViewById(R.id.item_enter_time);
        }
    }

}
