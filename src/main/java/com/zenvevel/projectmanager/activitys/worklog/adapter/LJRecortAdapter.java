/*
 * Shows each WorkLogEntity.LuJi record as a read-only row. onCreateViewHolder inflates
 * item_log_road_layout into a RoadHolder. onBindViewHolder fills the name and two value blocks
 * from the record's getTf() and getWf() lists, and wrapRoadData turns each list into text. A block
 * whose list is null or empty is set to GONE, otherwise to VISIBLE. Every bind sets both blocks'
 * visibility, so a recycled holder never keeps an earlier row's visibility.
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
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsFloatEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

import java.util.List;

public class LJRecortAdapter extends BaseRecycleAdapter<WorkLogEntity.LuJi, LJRecortAdapter.RoadHolder> {
    public LJRecortAdapter(Context context) {
        super(context);
    }

    @Override
    public RoadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_log_road_layout
                , parent, false);

        return new RoadHolder(view);
    }

    @Override
    public void onBindViewHolder(RoadHolder holder, int position) {
        // data is the list held by BaseRecycleAdapter, and position must be a valid index into it.
        WorkLogEntity.LuJi subgrade = data.get(position);
        holder.name.setText(subgrade.getName());
        holder.waFang.setText(wrapRoadData(subgrade.getWf()));
        // The tianFang text is written only in the visible branch, so a hidden block may still
        // hold text from an earlier row, but that text is not shown.
        if(subgrade.getTf() != null && subgrade.getTf().size() > 0){
            holder.tianFang.setText(wrapRoadData(subgrade.getTf()));
            holder.tfLayout.setVisibility(View.VISIBLE);
        }else{
            holder.tfLayout.setVisibility(View.GONE);
        }

        if(subgrade.getWf() != null && subgrade.getWf().size() > 0){
            holder.waFang.setText(wrapRoadData(subgrade.getWf()));
            holder.wfLayout.setVisibility(View.VISIBLE);
        }else{
            holder.wfLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the entries as bhdata, a full-width space, num and the 立方 suffix, one entry per line.
     * Two entries give two lines joined by a single newline. A null or empty list returns "".
     */
    private String wrapRoadData(List<PartsFloatEntity> information){
        String data = "";
        if(information != null && information.size() > 0){
            StringBuilder builder = new StringBuilder();
            for(int i = 0; i < information.size(); i++){
                PartsFloatEntity floatEntity =information.get(i);
                // The last-index check keeps a newline off the final entry, so the TextView gets
                // no blank line at its bottom.
                if(i == information.size() - 1){
                    builder.append(floatEntity.getBhdata()+"　"+floatEntity.getNum()+"立方");
                }else{
                    builder.append(floatEntity.getBhdata()+"　"+floatEntity.getNum()+"立方\n");
                }
            }
            data = builder.toString();
        }
        return data;
    }

    /** viewHolder */
    public class RoadHolder extends RecyclerView.ViewHolder {
        TextView iconLuJi;
        TextView name;
        TextView tianFang;
        TextView waFang;
        LinearLayout wfLayout;
        LinearLayout tfLayout;
        /**
         * The views are looked up once per inflated row, and every later bind of this holder
         * reuses these references.
         */
        public RoadHolder(View itemView) {
            super(itemView);
            iconLuJi = (TextView) itemView.findViewById(R.id.icon_luji);
            name = (TextView) itemView.findViewById(R.id.road_name);
            tianFang = (TextView) itemView.findViewById(R.id.item_tianfang_value);
            waFang = (TextView) itemView.findViewById(R.id.item_wafang_value);
            tfLayout = (LinearLayout) itemView.findViewById(R.id.item_tf_layout);
            wfLayout = (LinearLayout) itemView.findViewById(R.id.item_wf_layout);
        }
    }
}
