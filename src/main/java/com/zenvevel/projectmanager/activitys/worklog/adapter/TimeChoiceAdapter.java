/*
 * Binds day-choice rows, each showing a week label and a date text from a TimeChoiceEntity. The
 * text colour follows the entity's isSelected flag. A tap on the row goes to the click listener
 * with tag 0, so the selection is changed outside the adapter and appears on the next bind.
 */
package com.zenvevel.projectmanager.activitys.worklog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.TimeChoiceEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class TimeChoiceAdapter extends BaseRecycleAdapter<TimeChoiceEntity, TimeChoiceAdapter.ViewHolder> {

    private int currentPostion;

    public TimeChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_log_time_choice, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout layout;
        public TextView weekTv;
        public TextView dataTv;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.layout_time_choice);
            weekTv = (TextView)itemView.findViewById(R.id.tv_week_time_choice);
            dataTv = (TextView)itemView.findViewById(R.id.tv_data_time_choice);
        }
    }

    private void changeSelected(int position){
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.weekTv.setText(data.get(position).getWeek());
        holder.dataTv.setText(data.get(position).getData());

        // Both branches set both colours, so a recycled row that was selected returns to the
        // normal colour: white when selected, work_log_timechoice_normal otherwise.
        if(data.get(position).isSelected()){
            holder.weekTv.setTextColor(getColor(R.color.white));
            holder.dataTv.setTextColor(getColor(R.color.white));
        }else{
            holder.weekTv.setTextColor(getColor(R.color.work_log_timechoice_normal));
            holder.dataTv.setTextColor(getColor(R.color.work_log_timechoice_normal));
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time but data is read again when the click happens,
                // so the listener receives whatever entry is stored at that index at that moment.
                getRecItemClick().onItemClick(position,data.get(position),0,holder);
            }
        });
    }
}
