/*
 * Binds a list of SelectWorkDayEntity.ListBean rows to item_fragment_day views in a RecyclerView.
 * The list itself (data) and the click handler (getRecItemClick) come from BaseRecycleAdapter.
 * Each bind fills in the date, summary and plan, and decides whether the row shows the add button
 * or the result layout. Both clicks report to the same handler, which tells them apart by a string
 * tag.
 */
package com.zenvevel.projectmanager.activitys.workplan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkDayEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;

public class FragmentDayAdapter extends BaseRecycleAdapter<SelectWorkDayEntity.ListBean, FragmentDayAdapter.ViewHolder> {
    /**
     * Stays -1 when the one-argument constructor is used.
     */
    private int oid = -1;

    public FragmentDayAdapter(Context context) {
        super(context);
    }

    public FragmentDayAdapter(Context context, int oid) {
        super(context);
        this.oid = oid;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_date)
        TextView tvDate;
        @InjectView(R.id.tv_summary)
        TextView tvSummary;
        @InjectView(R.id.tv_plan)
        TextView tvPlan;
        @InjectView(R.id.tv_add)
        TextView tvAdd;
        @InjectView(R.id.layout_result)
        LinearLayout layoutResult;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_day, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are recycled, so every bind must set both visibility states again rather than
        // rely on the defaults from inflation.
        final SelectWorkDayEntity.ListBean entity = data.get(position);
        // Only the first row can show the add button: editor 1 with id 0 shows it, while editor 0
        // or a non-zero id shows the result. An editor value other than 0 or 1 at position 0 calls
        // nothing, so the row keeps whatever visibility the recycled holder last had.
        if (position == 0) {
            if (entity.getEditor() == 0) {
                setHideAdd(true, holder);
            } else if (entity.getEditor() == 1) {
                // editable first entry: show the add button only while it has no id
                if (entity.getId() == 0) {
                    setHideAdd(false, holder);
                } else {
                    setHideAdd(true, holder);
                }
            }
        } else {
            setHideAdd(true, holder);
        }
        // The raw date from the entity is formatted by DateTimeUtils.getMatriDate before display.
        holder.tvDate.setText(DateTimeUtils.getMatriDate(entity.getDate()));
        holder.tvSummary.setText(entity.getSummary());
        holder.tvPlan.setText(entity.getPlan());
        // The listener captures the position and entity at bind time and sends the tag "addItem".
        // The whole-row listener below sends "editItem" instead.
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecItemClick().onItemClick(position, entity, "addItem", holder);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecItemClick().onItemClick(position, entity, "editItem", holder);
            }
        });
    }

    /**
     * true hides tvAdd and shows layoutResult; false does the reverse, so exactly one of the two
     * is ever visible.
     */
    private void setHideAdd(boolean b, ViewHolder holder) {
        if (b) {
            holder.tvAdd.setVisibility(View.GONE);
            holder.layoutResult.setVisibility(View.VISIBLE);
        } else {
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.layoutResult.setVisibility(View.GONE);
        }
    }

}
