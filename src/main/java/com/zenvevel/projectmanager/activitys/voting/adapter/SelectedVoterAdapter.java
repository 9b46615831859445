/*
 * Lists the chosen voters by name, each with a delete button. The adapter changes no data itself.
 * A delete tap passes the row's bound position to the OnItemChildClickListener and leaves any
 * removal to that listener.
 */
package com.zenvevel.projectmanager.activitys.voting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.voting.entity.SelectedEntity;
import com.zenvevel.projectmanager.listener.OnItemChildClickListener;

import java.util.List;

public class SelectedVoterAdapter extends RecyclerView.Adapter<SelectedVoterAdapter.ViewHolder> {

    private List<SelectedEntity> mData;
    private Context mContext;
    private OnItemChildClickListener listener;

    public SelectedVoterAdapter(Context context, List<SelectedEntity> data, OnItemChildClickListener listener) {
        this.mData = data;
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_selected_voter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvVoter.setText(mData.get(position).getName());

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must be given
                // one. The position is the value captured at bind time and matches the list only
                // after the list has been refreshed following a change.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvVoter;
        ImageView btnDelete;

        public ViewHolder(View view) {
            super(view);
            tvVoter = (TextView) view.findViewById(R.id.tv_voter);
            btnDelete = (ImageView) view.findViewById(R.id.btn_delete);
        }
    }
}
