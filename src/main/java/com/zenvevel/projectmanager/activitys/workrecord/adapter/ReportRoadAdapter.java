/*
 * Lists WorkRecordEntity.LjBean.TWBean items, each row showing a content text, an add or remove
 * button and an editable count that is written straight back into the item. Taps on the button or
 * the row go to the BaseRecycleAdapter click listener with a tag. Typing in the count field
 * updates the bound item through an OnTextChange watcher. Each row keeps its current watcher in
 * the edit field's tag, and binding swaps it out before setting text, so each watcher writes only
 * to the item it was bound with.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.blankj.utilcode.utils.StringUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class ReportRoadAdapter extends BaseRecycleAdapter<WorkRecordEntity.LjBean.TWBean, ReportRoadAdapter.ViewHolder> {

    /**
     * ADD_TAG comes from row 0's button, DELETE_TAG from later rows' buttons, and POP_TAG from a
     * tap on the row item.
     */
    public static final int ADD_TAG = 0;
    public static final int DELETE_TAG = 1;
    public static final int POP_TAG = 2;

    public ReportRoadAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_road, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.llCount.setVisibility(View.VISIBLE);

        final WorkRecordEntity.LjBean.TWBean entity = data.get(holder.getAdapterPosition());

        if (position == 0) {
            holder.ivAdd.setBackgroundResource(R.mipmap.icon_readmore);
        } else {
            holder.ivAdd.setBackgroundResource(R.mipmap.btn_reduce_each);
        }

        holder.tvContent.setText(entity.getBhdata());

        // The count can only be edited once the row's content text is non-blank.
        if (holder.tvContent.getText().toString().trim().isEmpty()) {
            holder.editCount.setEnabled(false);
        } else {
            holder.editCount.setEnabled(true);
        }
        holder.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecItemClick().onItemClick(position, entity, position == 0 ? ADD_TAG : DELETE_TAG, holder);
            }
        });

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecItemClick().onItemClick(position, entity, POP_TAG, holder);
            }
        });

        // The old watcher must come off before setText. Otherwise filling in this row's count
        // would fire it and write into the previously bound item, and watchers would pile up on
        // the field.
        if (holder.editCount.getTag() instanceof TextWatcher) {
            holder.editCount.removeTextChangedListener((TextWatcher) holder.editCount.getTag());
        }
        // Text is set before the new watcher is added, so loading the stored count does not call
        // setNum.
        holder.editCount.setText(!TextUtils.isEmpty(data.get(position).getNum()) ? data.get(position).getNum() : "");
        OnTextChange textChange = new OnTextChange(holder, data.get(position));
        holder.editCount.addTextChangedListener(textChange);
        holder.editCount.setTag(textChange);
    }

    public class OnTextChange implements TextWatcher {
        ViewHolder holder;
        WorkRecordEntity.LjBean.TWBean entity;

        OnTextChange(ViewHolder holder, WorkRecordEntity.LjBean.TWBean entity) {
            this.holder = holder;
            this.entity = entity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String value = holder.editCount.getText().toString().trim();
            if (!StringUtils.isEmpty(value)) {
                // A lone "." becomes "0."; setText calls onTextChanged again with "0.", which
                // stores it, and then the cursor is placed after the dot.
                if (value.equals(".")) {
                    holder.editCount.setText("0.");
                    holder.editCount.setSelection(2);
                } else {
                    entity.setNum(value);
                }
            } else {
                // Clearing the field, or typing only spaces, stores "0.0", so the next bind shows
                // "0.0" rather than an empty field.
                entity.setNum("0.0");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder and its watcher are only reused at the
        // same position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_content)
        public TextView tvContent;
        @InjectView(R.id.iv_add)
        ImageView ivAdd;
        @InjectView(R.id.ll_add)
        LinearLayout llAdd;
        @InjectView(R.id.ll_item)
        LinearLayout llItem;
        @InjectView(R.id.ll_count)
        LinearLayout llCount;
        @InjectView(R.id.edit_count)
        EditText editCount;
        @InjectView(R.id.edit_custom)
        EditText editCustom;
        @InjectView(R.id.ll_custom)
        LinearLayout llCustom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
