/*
 * Lists PartsEntity items in a RecyclerView, one row per item, each showing its getBhdata text
 * beside an icon. Row 0's icon acts as an add button and every later row's icon as a remove
 * button. Taps on the icon or the text go to the BaseRecycleAdapter item click listener with a
 * tag, and the caller performs the action and changes data.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.entity.PartsEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class ReportBridgeAdapter extends BaseRecycleAdapter<PartsEntity, ReportBridgeAdapter.ViewHolder> {

    /**
     * Click tags: ADD_TAG comes from row 0's icon, DELETE_TAG from any later row's icon, and
     * POP_TAG from a tap on the text.
     */
    public static final int ADD_TAG = 0;
    public static final int DELETE_TAG = 1;
    public static final int POP_TAG = 2;
    private String content;

    public ReportBridgeAdapter(Context context) {
        super(context);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_bridge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PartsEntity entity = data.get(position);

        // Both branches set the image, so a recycled holder never keeps the icon of the row it
        // showed before.
        if (position == 0) {
            holder.ivAdd.setImageResource(R.mipmap.icon_readmore);
        } else {
            holder.ivAdd.setImageResource(R.mipmap.btn_reduce_each);
        }

        holder.tvContent.setText(entity.getBhdata());

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position and entity are the ones captured at this bind, and getRecItemClick must
                // return a listener by the time the icon is tapped.
                getRecItemClick().onItemClick(position, entity, position==0 ? ADD_TAG:DELETE_TAG, holder);
            }
        });

        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecItemClick().onItemClick(position, entity, POP_TAG, holder);
            }
        });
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
