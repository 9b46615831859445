/*
 * Lists the sub-entries of one expandable row of ValueSinAdapter, which creates one instance per
 * bind and passes it a copied list through setData. Each row shows the subject name plus the total
 * and period amounts, both run through StringSelfUtils.converYuanToTenThousand. Rows have no click
 * handling and no expand state of their own.
 */
package com.zenvevel.projectmanager.activitys.value.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.value.entity.ValueSinEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

public class ValueSinHideAdapter extends BaseRecycleAdapter<ValueSinEntity.ListBeanTotal.ListBean, ValueSinHideAdapter.ViewHolder> {

    private boolean isHidden;

    public ValueSinHideAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_value_single_hide, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data is held by the base adapter, and position is used directly as an index into it.
        ValueSinEntity.ListBeanTotal.ListBean entity = data.get(position);
        holder.tvName.setText(entity.getSubjectName());
        holder.tvAll.setText(StringSelfUtils.converYuanToTenThousand(entity.getTotalAmount()));
        holder.tvAdd.setText(StringSelfUtils.converYuanToTenThousand(entity.getPeriodAmount()));
    }

    /**
     * The constructor injects the three views, so item_value_single_hide must contain tv_name,
     * tv_all and tv_add.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_all)
        TextView tvAll;
        @InjectView(R.id.tv_add)
        TextView tvAdd;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
