/*
 * Shows one row per entry, with the chapter name and two amounts, and lets a row that has
 * sub-entries expand into a nested list. onBindViewHolder fills the row. When the entry's sub-list
 * is non-empty, it gives the inner RecyclerView a ValueSinHideAdapter and makes the row clickable.
 * Every bind then resets the row to collapsed. A click calls hiddenOrShow, which swaps the arrow
 * icon and hands the hidden layout to HiddenAnimUtils.
 */
package com.zenvevel.projectmanager.activitys.value.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.value.entity.ValueSinEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

import java.util.ArrayList;
import java.util.List;

public class ValueSinAdapter extends BaseRecycleAdapter<ValueSinEntity.ListBeanTotal, ValueSinAdapter.ViewHolder> {

    private boolean isShowLayout;

    public ValueSinAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_value_single, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ValueSinEntity.ListBeanTotal entity = data.get(position);
        holder.tvName.setText(entity.getChapterName());
        holder.tvAll.setText(StringSelfUtils.converYuanToTenThousand(entity.getTotalAmount()));
        holder.tvAdd.setText(StringSelfUtils.converYuanToTenThousand(entity.getPeriodAmount()));
        // A null or empty sub-list leaves the row unclickable and hides the arrow, keeping its
        // space (INVISIBLE, not GONE). Otherwise a new inner adapter is built on every bind.
        if ((entity.getList()) != null && (entity.getList().size() != 0)) {
            LogUtils.e("为有");
            holder.itemView.setClickable(true);
            holder.ivNext.setVisibility(View.VISIBLE);
            ValueSinHideAdapter adapter1 = new ValueSinHideAdapter(context);
            holder.recycleView.setLayoutManager(new LinearLayoutManager(context));
            holder.recycleView.setNestedScrollingEnabled(false);
            // Copies the sub-entries into a new list, so three ListBeans become a three-element
            // ArrayList owned by the inner adapter rather than the entity's own list.
            List<ValueSinEntity.ListBeanTotal.ListBean> datas = new ArrayList<>();
            for (int i = 0; i < entity.getList().size(); i++) {
                datas.add(entity.getList().get(i));
            }
            adapter1.setData(datas);
            holder.recycleView.setAdapter(adapter1);
        } else {
            LogUtils.e("为没有");
            holder.itemView.setClickable(false);
            holder.ivNext.setVisibility(View.INVISIBLE);
        }

        // A recycled holder may still be expanded, so every bind starts collapsed.
        holder.layoutHide.setVisibility(View.GONE);
        // approval_02 is the same icon hiddenOrShow sets when collapsing, so icon and layout agree
        // after the reset.
        holder.ivNext.setImageResource(R.mipmap.approval_02);
        // Only rows made clickable above get the toggle listener.
        if (holder.itemView.isClickable()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hiddenOrShow(holder.ivNext, holder.layoutHide);
                }
            });
        }
    }

    /**
     * The icon is picked from the visibility before the toggle. A visible layout is about to
     * collapse and gets approval_02; any other state gets approval_08. The check must run before
     * toggle() or the icons would be reversed.
     */
    private void hiddenOrShow(ImageView ivImg, View layout) {
        if (layout.getVisibility() == View.VISIBLE) {
            ivImg.setImageResource(R.mipmap.approval_02);
        } else {
            ivImg.setImageResource(R.mipmap.approval_08);
        }

        HiddenAnimUtils.newInstance(context, layout).toggle();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder is only reused for the row at the
        // same position.
        return position;
    }

    /**
     * The constructor fills the annotated fields through ButterKnife.inject; they are null until
     * it returns.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_all)
        TextView tvAll;
        @InjectView(R.id.tv_add)
        TextView tvAdd;
        @InjectView(R.id.iv_next)
        ImageView ivNext;
        @InjectView(R.id.layout_hide)
        LinearLayout layoutHide;
        @InjectView(R.id.recyclerView)
        RecyclerView recycleView;
        @InjectView(R.id.rootView)
        LinearLayout rootView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
