/*
 * Binds each MessageListEntity.ListBean into an item_free_talk_list row through BaseQuickAdapter,
 * filling time, title, content, avatar and an unread marker. The delete button and the content
 * area report the message's msgId to an optional OnDelListener.
 */
package com.zenvevel.projectmanager.activitys.freetalk.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.home.entity.MessageListEntity;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.uitls.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FreeTalkListAdapter extends BaseQuickAdapter<MessageListEntity.ListBean, BaseViewHolder> {
    private Context context;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private OnDelListener onDelListener;

    public void setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    public FreeTalkListAdapter(Context context, @Nullable List<MessageListEntity.ListBean> data) {
        super(R.layout.item_free_talk_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListEntity.ListBean item) {
        helper.setText(R.id.time_tv, item.getAddTime());
        helper.setText(R.id.name_tv, item.getTitle()).setText(R.id.content_tv, item.getContent());
        CornorsImageView headImg = helper.getView(R.id.head_img);
        GlideUtils.display(context, item.getUserPic(), R.mipmap.about_jishuzhuguan, headImg);
        // onDelListener is read when the click happens, not when the row is bound, so it can be
        // set after binding. While it is null, taps do nothing.
        helper.getView(R.id.btn_del).setOnClickListener(v -> {
            if (onDelListener != null) {
                onDelListener.onDel(v, item.getMsgId());
            }
        });
        // Read value 0 shows the iv_tip marker and any other value hides it. Both branches set
        // visibility because recycled rows keep the previous item's state.
        if (item.getRead() == 0) {
            helper.getView(R.id.iv_tip).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_tip).setVisibility(View.GONE);
        }
        helper.getView(R.id.content).setOnClickListener(v -> {
            if (onDelListener != null) {
                onDelListener.onContentClick(item.getMsgId());
            }
        });
    }

    /**
     * onDel receives the tapped delete view along with the msgId. onContentClick receives only the
     * msgId.
     */
    public interface OnDelListener {
        void onDel(View view, int msgId);

        void onContentClick(int msgId);
    }
}
