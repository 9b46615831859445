/*
 * Lists unit projects in a RecyclerView and groups them under type headings. Each row shows the
 * project name. A heading for types 1, 2 and 3 is shown only on the first row and on rows whose
 * type differs from the row above. Row taps go to the item-click listener held by
 * BaseRecycleAdapter.
 */
package com.zenvevel.projectmanager.activitys.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.homepage.entity.UnitProjectListEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class UnitProjectListAdapter extends BaseRecycleAdapter<UnitProjectListEntity, UnitProjectListAdapter.ViewHolder> {
    public UnitProjectListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_unit_project, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data belongs to BaseRecycleAdapter. Grouping only works if that list is already ordered
        // by type.
        final UnitProjectListEntity bean = data.get(position);
        int type = bean.getType();
        holder.tvName.setText(bean.getName());
        // Any type other than 1, 2 or 3 leaves the heading text unchanged from the layout.
        switch (type) {
            case 1:
                holder.tvType.setText("— 隧道 —");
                break;
            case 2:
                holder.tvType.setText("— 桥梁 —");
                break;
            case 3:
                holder.tvType.setText("— 路基 —");
                break;
        }

        // Example with types [1, 1, 2]: row 0 shows its heading, row 1 hides it because it matches
        // row 0, and row 2 shows it because 2 differs from 1.
        if (position == 0) {
            holder.tvType.setVisibility(View.VISIBLE);
        } else {
            if (position > 0 && position <= data.size() - 1) {
                if (bean.getType() != data.get(position - 1).getType()) {
                    holder.tvType.setVisibility(View.VISIBLE);
                } else {
                    holder.tvType.setVisibility(View.GONE);
                }
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so one set after binding still receives
                // taps. It gets the position, the bean, 0 and the holder.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, bean, 0, holder);
                }
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.tv_name)
        TextView tvName;
        public ViewHolder(View v) {
            super(v);
            // Fills tvType and tvName through the injector class.
            ButterKnife.inject(this, v);
        }
    }
}
