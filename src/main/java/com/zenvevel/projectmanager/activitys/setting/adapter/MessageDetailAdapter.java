/*
 * Feeds a BaseAdapter list of message details. Each row shows a work-stage title chosen by
 * worktype, a category label chosen by the type given to the constructor, the trimmed message and
 * its formatted time. setLists replaces the backing list and notifies the view. Rows are recycled
 * through a ViewHolder stored as the view's tag.
 */
package com.zenvevel.projectmanager.activitys.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgSub;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailAdapter extends BaseAdapter {

    public static final  int CLICK_TAG = 0;

    private Context context;
    private List<MsgSub> lists;
    /**
     * The two type values that choose a label. Any other type, including the default CLICK_TAG of
     * 0, leaves the label text unchanged.
     */
    private static final int SAFE_WARNING = 3;
    private static final int ORDER_TIME_OUT = 5;
    private int type=CLICK_TAG;

    public MessageDetailAdapter(Context context,int type) {
        this.context = context;
        this.type = type;
        lists = new ArrayList<>();
    }
    /**
     * Keeps the caller's list itself, so later changes to it appear on the next refresh. It must
     * not be null, because getCount calls size on it.
     */
    public void setLists(List<MsgSub> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_messag_detail_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A worktype outside 0–2 sets no title, and a type outside 3 and 5 sets no label, so a
        // recycled row keeps the text of the row it last showed.
        if (lists.get(position).getWorktype() == 0) {
            holder.msgTitle.setText("开挖");
        } else if (lists.get(position).getWorktype() == 1) {
            holder.msgTitle.setText("出渣");
        } else if (lists.get(position).getWorktype() == 2) {
            holder.msgTitle.setText("支护");
        }

        if (type == SAFE_WARNING) {
            holder.msgType.setText("安全提醒");
        } else if (type == ORDER_TIME_OUT) {
            holder.msgType.setText("工序超时");
        }

        holder.msgContent.setText(lists.get(position).getMessage().trim());
        // addtime is in seconds. Multiplying by the long 1000L converts it to milliseconds in long
        // arithmetic, so large values do not overflow int.
        holder.msgTime.setText(TimeUtils.millis2String(lists.get(position).getAddtime() * 1000L, "yyyy-MM-dd  HH:mm:ss"));
        return convertView;
    }


    public static class ViewHolder {
        View item;
        TextView msgType;
        TextView msgTitle;
        TextView msgContent;
        TextView msgTime;

        public ViewHolder(View item) {
            this.item = item;
            msgType = item.findViewById(R.id.tv_message_type);
            msgTitle = item.findViewById(R.id.item_msg_title);
            msgContent = item.findViewById(R.id.item_msg_content);
            msgTime = item.findViewById(R.id.item_msg_time);
        }
    }


}
