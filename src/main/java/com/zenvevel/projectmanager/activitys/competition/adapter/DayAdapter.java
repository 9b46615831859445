/*
 * Shows degree results in a RecyclerView. Each row has a summary (rank, name, unit, percentage)
 * and a panel with planned and done values that expands or collapses on tap. The open or closed
 * state is stored on each item through setLayoutShow, so binding restores it and the click handler
 * updates it before animating. Every row uses item_degree, and although the list is typed as
 * CompetitionItem, each element must be a DegreeEntity.ListBean.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionItem;
import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.util.List;

public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CompetitionItem> data;

    public DayAdapter(Context mContext, List<CompetitionItem> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is only one row kind here.
        return new DegreeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_degree, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Turning off recycling keeps each holder tied to the row it was bound for, so a panel's
        // visibility or animation is not carried over to another row's data.
        holder.setIsRecyclable(false);

        final DayAdapter.DegreeHolder dHolder = (DayAdapter.DegreeHolder) holder;
        // The cast requires every element to be a DegreeEntity.ListBean; any other CompetitionItem
        // throws ClassCastException here.
        DegreeEntity.ListBean bean = (DegreeEntity.ListBean) data.get(position);
        if (bean.isLayoutShow()) {
            dHolder.layoutHide.setVisibility(View.VISIBLE);
            dHolder.arrow.setImageResource(R.mipmap.approval_08);
        } else {
            dHolder.layoutHide.setVisibility(View.GONE);
            dHolder.arrow.setImageResource(R.mipmap.approval_02);
        }
        // Concatenating with an empty string turns the value into text, so 4 is shown as "4"
        // rather than being passed to the setText overload that takes a resource ID.
        dHolder.tvNumber.setText(bean.getPos() + "");
        dHolder.tvName.setText(bean.getObjectName());
        dHolder.tvNameBranch.setText(bean.getUnitName());

        // Degree rows always use the finished_goal label.
        dHolder.tvAims.setText(R.string.finished_goal);
        dHolder.tvPercentage.setText(bean.getPercent() + "%");
        dHolder.tvPlanValue.setText(bean.getPlan());
        dHolder.tvDoneValue.setText(bean.getProgress());

        dHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility is read before HiddenAnimUtils toggles it. A visible panel gets the
                // approval_02 arrow and a false flag; a hidden one gets approval_08 and true. The
                // stored flag therefore names the state the animation ends in, and position is the
                // value captured when the row was bound.
                if (dHolder.layoutHide.getVisibility() == View.VISIBLE) {
                    dHolder.arrow.setImageResource(R.mipmap.approval_02);
                    ((DegreeEntity.ListBean) data.get(position)).setLayoutShow(false);
                } else {
                    dHolder.arrow.setImageResource(R.mipmap.approval_08);
                    ((DegreeEntity.ListBean) data.get(position)).setLayoutShow(true);
                }
                HiddenAnimUtils.newInstance(mContext, dHolder.layoutHide).toggle();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    class DegreeHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        TextView tvName;
        TextView tvNameBranch;
        TextView tvAims;
        TextView tvPercentage;
        ImageView arrow;
        LinearLayout layoutHide;
        TextView tvPlanValue;
        TextView tvDoneValue;

        public DegreeHolder(View view) {
            super(view);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNameBranch = (TextView) view.findViewById(R.id.tv_name_branch);
            tvAims = (TextView) view.findViewById(R.id.tv_aims);
            tvPercentage = (TextView) view.findViewById(R.id.tv_percentage);
            arrow = (ImageView) view.findViewById(R.id.arrow);
            layoutHide = (LinearLayout) view.findViewById(R.id.layout_hide);
            tvPlanValue = (TextView) view.findViewById(R.id.tv_plan_value);
            tvDoneValue = (TextView) view.findViewById(R.id.tv_done_value);
        }
    }
}
