/*
 * Shows competition rules as a list of toggleable names, each drawn selected or not according to
 * its CompetitionEntity's flag. A tap flips that flag, redraws the list and reports the position,
 * entity and holder to the item-click callback inherited from BaseRecycleAdapter. Each item
 * toggles independently, so several rules can be selected at once.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class FilterAdapter extends BaseRecycleAdapter<CompetitionEntity, FilterAdapter.ViewHolder> {

    public FilterAdapter(Context context) {
        super(context);
    }

    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_filter, parent, false);
        return new FilterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterAdapter.ViewHolder holder, final int position) {
        final CompetitionEntity entity = data.get(position);
        holder.tvName.setText(entity.getRuleName());
        // setSelected is set on every bind because a reused holder may still carry the previous
        // row's state.
        if (entity.isSelected()) {
            holder.tvName.setSelected(true);
        } else {
            holder.tvName.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity.isSelected()) {
                    entity.setSelected(false);
                } else {
                    entity.setSelected(true);
                }
                // Redraws every row before the callback runs, so the callback sees the flag
                // already flipped; 0 is passed as the third argument.
                notifyDataSetChanged();
                getRecItemClick().onItemClick(position, entity, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.inject fills tvName from its @InjectView annotation through the
            // FilterAdapter$ViewHolder$$ViewInjector class.
            ButterKnife.inject(this, itemView);
        }
    }
}
