/*
 * RecyclerView adapter for the message overview list. Each MsgMain's type (1, 2, 3 or 5) chooses
 * an icon, a heading, whether the title or the message text is shown, and the tag reported when
 * the row is clicked. A status of 1 hides the unread dot, and an addtime of zero shows no date.
 * Clicks go to the listener from BaseRecycleAdapter's getRecItemClick, together with the position,
 * the item and the holder.
 */
package com.zenvevel.projectmanager.activitys.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgMain;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class MessageMainAdapter extends BaseRecycleAdapter<MsgMain, MessageMainAdapter.ViewHolder> {


    /**
     * Click tags for the item listener: type 1 maps to NORMAL_TAG, 2 to WARM_TAG, 3 to SAFE_TAG
     * and 5 to ORDER_TAG.
     */
    public static final int NORMAL_TAG = 0;
    public static final int WARM_TAG = 1;
    public static final int SAFE_TAG = 2;
    public static final int ORDER_TAG = 3;


    public MessageMainAdapter(Context context) {
        super(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        View item;
        ImageView msgType;
        TextView msgTitle;
        TextView msgContent;
        TextView msgTime;
        ImageView redDot;

        public ViewHolder(View itemView) {
            super(itemView);
            this.item = itemView;
            msgType = item.findViewById(R.id.item_msg_type);
            msgTitle = item.findViewById(R.id.item_msg_title);
            msgContent = item.findViewById(R.id.item_msg_content);
            msgTime = item.findViewById(R.id.item_msg_time);
            redDot = item.findViewById(R.id.item_red);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messag_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MsgMain item = data.get(position);
        // Type 2 shows getMessage, and the other types show getTitle. A type outside 1, 2, 3 and 5
        // sets nothing, so a reused holder keeps the previous row's icon and text.
        if (item.getType() == 1) {
            Glide.with(context).load(R.mipmap.msg_info).into(holder.msgType);
            holder.msgTitle.setText("通知");
            holder.msgContent.setText(item.getTitle());
        } else if (item.getType() == 2) {
            Glide.with(context).load(R.mipmap.msg_warn).into(holder.msgType);
            holder.msgTitle.setText("提醒");
            holder.msgContent.setText(item.getMessage());
        } else if (item.getType() == 3) {
            Glide.with(context).load(R.mipmap.msg_safe).into(holder.msgType);
            holder.msgTitle.setText("安全提醒");
            holder.msgContent.setText(item.getTitle());
        } else if (item.getType() == 5) {
            Glide.with(context).load(R.mipmap.msg_weizhang).into(holder.msgType);
            holder.msgTitle.setText("违章作业");
            holder.msgContent.setText(item.getTitle());
        }

        // Visibility is set in both branches because holders are reused across rows.
        if (item.getStatus() == 1) {
            holder.redDot.setVisibility(View.GONE);
        } else {
            holder.redDot.setVisibility(View.VISIBLE);
        }

        // addtime is in seconds. Zero clears the text so that a reused holder shows no old date.
        if (item.getAddtime() != 0) {
            holder.msgTime.setText(TimeUtils.millis2String(item.getAddtime() * 1000L, "yyyy-MM-dd"));
        } else {
            holder.msgTime.setText("");
        }

        // The listener captures position and item at bind time. getRecItemClick is read on each
        // click, so a listener set after binding is still called. Types with no tag fire no
        // callback.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    if (item.getType() == 1) {//通知
                        getRecItemClick().onItemClick(position, item, NORMAL_TAG, holder);
                    } else if (item.getType() == 2) {//提醒

                        getRecItemClick().onItemClick(position, item, WARM_TAG, holder);
                    } else if (item.getType() == 3) {//安全提醒
                        getRecItemClick().onItemClick(position, item, SAFE_TAG, holder);
                    } else if (item.getType() == 5) {//违章作业
                        getRecItemClick().onItemClick(position, item, ORDER_TAG, holder);
                    }
                }
            }
        });
    }
}
