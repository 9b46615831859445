/*
 * Shows one group's users as rows, each with a name and a selection icon. Tapping a row flips that
 * user's selected flag in the given list, tells the listener, and then redraws just that row. The
 * list is changed in place, so whoever holds it sees the new flags.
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
import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
import com.zenvevel.projectmanager.listener.OnItemClickListener1;

import java.util.List;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {
    private Context mContext;
    private List<PersonEntity.UserBean> data;
    private OnItemClickListener1<PersonEntity.UserBean> listener;

    public ChildAdapter(Context context, List<PersonEntity.UserBean> list, OnItemClickListener1<PersonEntity.UserBean> listener1) {
        this.mContext = context;
        this.data = list;
        this.listener = listener1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_person_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvPerson.setText(data.get(position).getName());

        // approval_06 marks a selected user and approval_05 an unselected one. Both are set on
        // every bind because rows are recycled.
        if (data.get(position).isSelected()) {
            holder.ivChild.setImageResource(R.mipmap.approval_06);
        }else{
            holder.ivChild.setImageResource(R.mipmap.approval_05);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener runs, so a listener that counts selected
                // users already sees the new state. The listener may be null.
                data.get(position).setSelected(!data.get(position).isSelected());
                if (listener != null) {
                    listener.onItemClick(position, data.get(position));
                }
                // Only this row is redrawn, to pick up its new icon.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPerson;
        ImageView ivChild;

        public ViewHolder(View view) {
            super(view);
            tvPerson = (TextView) view.findViewById(R.id.tv_person);
            ivChild = (ImageView) view.findViewById(R.id.iv_child);
        }
    }
}
