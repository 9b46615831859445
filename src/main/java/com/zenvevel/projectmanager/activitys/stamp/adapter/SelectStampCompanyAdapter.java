/*
 * Lists invoice units as selectable company rows. Each row shows the unit name and marks its image
 * selected when the item's select flag is set. A click on a row is passed to the item-click
 * callback held by BaseRecycleAdapter. This adapter never changes the flags itself; it only
 * reflects them each time a row is bound.
 */
package com.zenvevel.projectmanager.activitys.stamp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectStampCompanyAdapter extends BaseRecycleAdapter<InvoiceUnitEntity.ListBean, SelectStampCompanyAdapter.ViewHolder> {
    private List<InvoiceUnitEntity.ListBean> listSelect = new ArrayList<>();

    public SelectStampCompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the adapter's context and attachToRoot set to false, which
        // leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_stamp_company,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(data.get(position).getInvoiceUnit());
        // Each bind sets a fresh listener that captures this bind's position. The callback
        // receives that position, the item at it, 0 and the holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback registered, the click is ignored.
                if (getRecItemClick() == null)
                    return;

                getRecItemClick().onItemClick(position, data.get(position), 0, holder);
            }
        });

        // Both branches are needed because holders are recycled: a holder last bound to a selected
        // item would otherwise stay selected.
        if (data.get(position).isSelect()) {
            holder.ivName.setSelected(true);
        } else {
            holder.ivName.setSelected(false);
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_name)
        ImageView ivName;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
