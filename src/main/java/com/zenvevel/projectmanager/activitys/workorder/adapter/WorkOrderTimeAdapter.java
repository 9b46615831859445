/*
 * Renders paged work control records as rows with entry and exit times, a per-loop duration and a
 * loop number counted down from a total the caller sets. onBindViewHolder converts each record's
 * second-based timestamps through getTimeOfDay and getDayStr. A record with no exit time is shown
 * as still running. setLoopSize must be called before binding, because the row number is derived
 * from it and the row position.
 */
package com.zenvevel.projectmanager.activitys.workorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkOrderTimeEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

import java.util.Calendar;
import java.util.Date;

public class WorkOrderTimeAdapter extends BaseRecycleAdapter<WorkOrderTimeEntity.WorkControlList, WorkOrderTimeAdapter.ViewHolder> {

    /**
     * Sent as the third argument of onItemClick on every row tap.
     */
    public static final int ITEM_TAG = 0; //item点击标识

    /**
     * Total loop count from which rows are numbered downward; it stays 0 until setLoopSize is
     * called.
     */
    private int loopSize = 0;

    public WorkOrderTimeAdapter(Context context) {
        super(context);
    }

    public void setLoopSize(int loopSize) {
        this.loopSize = loopSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workcontrol_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WorkOrderTimeEntity.WorkControlList item = data.get(position);
        holder.enterTime_tv.setText(getTimeOfDay(item.getTime_in()));
        holder.inDate.setText(getDayStr(item.getTime_in()));
        // An exit time of 0 marks an unfinished loop: the exit cell shows a red notice, the exit
        // date is hidden and the duration cell shows a wait message.
        if (item.getTime_out() == 0L) {
            holder.exitTime_tv.setText("暂未完工");
            holder.exitTime_tv.setTextColor(context.getResources().getColor(R.color.red_tip));
            holder.outDate.setText(getDayStr(item.getTime_out()));
            holder.outDate.setVisibility(View.GONE);
            holder.userTime_tv.setText("请等待");
        } else {
            // The color is set back here because a recycled row may still carry the red from an
            // unfinished record.
            holder.exitTime_tv.setTextColor(context.getResources().getColor(R.color.black95));
            holder.outDate.setText(getDayStr(item.getTime_out()));
            holder.outDate.setVisibility(View.VISIBLE);
            holder.exitTime_tv.setText(getTimeOfDay(item.getTime_out())); //出洞时间
            // time_use is in seconds: 3725 becomes 3725000 ms, which formatDuring renders as
            // 1时2分5秒, colored blue.
            holder.userTime_tv.setText(Html.fromHtml("<font color=\"#009DDD\">" + formatDuring(item.getTime_use() * 1000L) + "</font> ")); //循环用时
        }
        // Rows are numbered newest first: with loopSize 20, position 0 reads 第20循环 and position 19
        // reads 第1循环.
        int loopTimes = loopSize - position;
        holder.loopTimes_tv.setText("第" + loopTimes + "循环"); //循环次序

        //item点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, ITEM_TAG, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView enterTime_tv; //入洞时间
        TextView exitTime_tv; //出洞时间
        TextView loopTimes_tv; //第几循环
        TextView userTime_tv; //该循环用时
        TextView inDate;
        TextView outDate;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            enterTime_tv = (TextView) itemView.findViewById(R.id.item_enter_time);
            exitTime_tv = (TextView) itemView.findViewById(R.id.item_exit_time);
            loopTimes_tv = (TextView) itemView.findViewById(R.id.item_loop_times);
            userTime_tv = (TextView) itemView.findViewById(R.id.item_use_time);
            inDate = (TextView) itemView.findViewById(R.id.item_in_date);
            outDate = (TextView) itemView.findViewById(R.id.item_out_date);
        }
    }

    /**
     * Keeps the hours within one day plus minutes and seconds; whole days are dropped and zero
     * parts are omitted. 90061000 ms (one day, 1 h, 1 min, 1 s) gives 1时1分1秒, and anything under
     * one second gives an empty string.
     */
    public static String formatDuring(long mss) {
        long hours = mss % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        long minutes = mss % (1000 * 60 * 60) / (1000 * 60);
        long seconds = mss % (1000 * 60) / 1000;
        return (hours == 0 ? "" : hours + "时") + (minutes == 0 ? "" : minutes + "分") + (seconds == 0 ? "" : seconds + "秒");
    }

    /**
     * Takes seconds, scales them to milliseconds and joins weekday and month-day in device time,
     * e.g. 周一/3月5日. Calendar months are 0-based, hence the +1.
     */
    private String getDayStr(long timeOfDay) {
        long time = timeOfDay * 1000L;
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String weekStr = getDayWeek(time);
        String dayStr = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        return weekStr + "/" + dayStr;
    }

    /**
     * Takes milliseconds, unlike the other helpers. Calendar numbers Sunday as 1 through Saturday
     * as 7.
     */
    public static String getDayWeek(long time) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(time));
        int week = cd.get(Calendar.DAY_OF_WEEK);
        String weekStr = "";
        switch (week) {
            case 1:
                weekStr = "周日";
                break;
            case 2:
                weekStr = "周一";
                break;
            case 3:
                weekStr = "周二";
                break;
            case 4:
                weekStr = "周三";
                break;
            case 5:
                weekStr = "周四";
                break;
            case 6:
                weekStr = "周五";
                break;
            case 7:
                weekStr = "周六";
                break;
            default:
                break;
        }
        return weekStr;
    }

    /**
     * Takes seconds. Fields are not zero-padded, so 08:05:03 prints as 8:5:3.
     */
    private String getTimeOfDay(long timeOfDay) {
        Date date = new Date(timeOfDay * 1000L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
    }

}
