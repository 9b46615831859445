/*
 * Shows custom road entries, one row each with a number text and an editable amount field, and
 * copies typed amounts back into the list items. onBindViewHolder fills each row and reports taps
 * to the shared item-click listener, with a tag saying which action was chosen. Taps on the
 * add/remove button and on the number text are both reported this way. It also attaches an
 * OnTextChange watcher to the amount field and keeps that watcher in the field's tag. A later bind
 * can then detach the old watcher before it resets the text.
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

public class ReportRoadCustomAdapter extends BaseRecycleAdapter<WorkRecordEntity.LjBean.CustomBean, ReportRoadCustomAdapter.ViewHolder> {

    /*添加tag*/
    public static final int ADD_TAG = 0;

    /*删除tag*/
    public static final int DELETE_TAG = 1;
    /**
     * Tag sent when the number text itself is tapped, as opposed to the add/remove button.
     */
    public static final int POP_TAG = 2;

    public ReportRoadCustomAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_road, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.llCustom.setVisibility(View.VISIBLE);
        final WorkRecordEntity.LjBean.CustomBean entity = data.get(holder.getAdapterPosition());

        // Row 0 shows the add icon and reports ADD_TAG when tapped. Every other row shows the
        // reduce icon and reports DELETE_TAG. For example, a three-row list has one add button
        // above two remove buttons.
        if (position == 0) {
            holder.ivAdd.setBackgroundResource(R.mipmap.icon_readmore);
        } else {
            holder.ivAdd.setBackgroundResource(R.mipmap.btn_reduce_each);
        }
        holder.tvContent.setText(entity.getBhdata());

        //默认编号  如果为空 则不能输入进度条
        if (holder.tvContent.getText().toString().trim().isEmpty()) {
            holder.editCustom.setEnabled(false);
        } else {
            holder.editCustom.setEnabled(true);
        }

        //加
        holder.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecItemClick().onItemClick(position, entity, position == 0 ? ADD_TAG : DELETE_TAG, holder);
            }
        });

        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecItemClick().onItemClick(position, entity, POP_TAG, holder);
            }
        });

        // Without this removal, setText below would fire the old watcher and write into the item
        // it was bound to, and watchers would pile up on the field with each bind.
        if (holder.editCustom.getTag() instanceof TextWatcher)
            holder.editCustom.removeTextChangedListener((TextWatcher) holder.editCustom.getTag());
        // A null or empty amount is shown as an empty field.
        holder.editCustom.setText(TextUtils.isEmpty(data.get(position).getNum()) ?
                "" : data.get(position).getNum());

        // The new watcher keeps this holder and this item, so typing updates only this row's item.
        OnTextChange onTextChange = new OnTextChange(holder, data.get(position));
        holder.editCustom.addTextChangedListener(onTextChange);
        holder.editCustom.setTag(onTextChange);
    }

    @Override
    public int getItemCount() {
        return data.size();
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Copies the amount field's trimmed text into its item on every change. It leaves the before
     * and after callbacks empty.
     */
    public class OnTextChange implements TextWatcher {
        ReportRoadCustomAdapter.ViewHolder holder;
        WorkRecordEntity.LjBean.CustomBean entity;

        OnTextChange(ViewHolder holder, WorkRecordEntity.LjBean.CustomBean entity) {
            this.holder = holder;
            this.entity = entity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field instead of s. Blank or empty input stores an empty string in
            // the item.
            String value = holder.editCustom.getText().toString().trim();
            if (!StringUtils.isEmpty(value)) {
                // A lone "." becomes "0." with the cursor at index 2. That setText fires this
                // method again with "0.", which is then stored. The return stops "." itself from
                // being stored.
                if (value.equals(".")) {
                    holder.editCustom.setText("0.");
                    holder.editCustom.setSelection(2);
                    return;
                }
                // Stores the trimmed text, so " 12.5 " is stored as "12.5".
                entity.setNum(value);
            } else {
                entity.setNum("");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
