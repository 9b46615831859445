/*
 * Lists work-control records in a RecyclerView, one row per record. onBindViewHolder turns time_in
 * and time_out, given in seconds, into a date line and a clock time using Calendar in the device
 * time zone. When time_out is 0 it shows waiting texts; otherwise it shows time_use as hours,
 * minutes and seconds. Each row is numbered loopSize minus its position, so setLoopSize should be
 * given the total before binding; with the default of 0 the rows read 0, -1, -2.
 */
package com.zenvevel.projectmanager.activitys.process.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkOrderTimeEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

import java.util.Calendar;
import java.util.Date;

public class WorkProcessTimeAdapter extends BaseRecycleAdapter<WorkOrderTimeEntity.WorkControlList, WorkProcessTimeAdapter.ViewHolder> {

    /**
     * Total loop count; the row at position p shows loopSize - p.
     */
    private int loopSize = 0;   //循环次数

    public WorkProcessTimeAdapter(Context context) {
        super(context);
    }

    public void setLoopSize(int loopSize) {
        this.loopSize = loopSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_work_process_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorkOrderTimeEntity.WorkControlList entity = data.get(position);

        //in
        holder.tvTimeIn.setText(getTimeOfDay(entity.getTime_in()));
        holder.tvDateIn.setText(getDayStr(entity.getTime_in()));

        //out
        if (entity.getTime_out() == 0) {
            holder.tvTimeOut.setText("暂未完工");
            holder.tvDateOut.setText(getDayStr(entity.getTime_out()));
            holder.tvDateOut.setVisibility(View.GONE);
            holder.tvUseTime.setText("请等待");
        } else {
            holder.tvDateOut.setText(getDayStr(entity.getTime_out()));
            holder.tvDateOut.setVisibility(View.VISIBLE);
            holder.tvTimeOut.setText(getTimeOfDay(entity.getTime_out()));
            // time_use is in seconds, so it is scaled to milliseconds for formatDuring.
            holder.tvUseTime.setText(formatDuring(entity.getTime_use() * 1000L));
        }

        //循环
        int num = loopSize - position;
        holder.tvLoop.setText(num + "");
    }

    public static String formatDuring(long mss) {
        // Hours are taken modulo one day, so whole days are dropped, and any zero part is left
        // out. For 3725000 ms this gives 1 hour, 2 minutes and 5 seconds, shown as 1时2'5"; 60000
        // ms gives just 1'; under one second gives an empty string.
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;

        return (hours == 0 ? "" : hours + "时") + (minutes == 0 ? "" : minutes + "\'") + (seconds == 0 ? "" : seconds + "\"");

    }

    /**
     * 获取年.月.日
     *
     * @param timesamp 秒数
     */
    private String getDayStr(long timesamp) {
        // Takes seconds since the epoch and scales them to milliseconds. Calendar's 0-based month
        // gets +1, and no part is zero-padded, so the fifth day of the third month prints as
        // YYYY.3.5.
        Date date = new Date(timesamp * 1000L);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String year = (c.get(Calendar.YEAR)) + ".";
        String day = (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH);
        return year + day;
    }

    private String getTimeOfDay(long timesamp) {
        Date date = new Date(timesamp * 1000L);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Uses the 24-hour clock with no zero padding, so 9:05:03 prints as 9:5:3.
        return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        //循环
        @InjectView(R.id.tv_loop)
        TextView tvLoop;
        //使用
        @InjectView(R.id.tv_use_time)
        TextView tvUseTime;
        @InjectView(R.id.tv_time_in)
        TextView tvTimeIn;
        @InjectView(R.id.tv_date_in)
        TextView tvDateIn;
        @InjectView(R.id.tv_time_out)
        TextView tvTimeOut;
        @InjectView(R.id.tv_date_out)
        TextView tvDateOut;

        public ViewHolder(View view) {
            super(view);
            // Fills the six TextView fields from the inflated row view before the holder is handed
            // to onBindViewHolder.
            ButterKnife.inject(this, view);
        }

    }

}
