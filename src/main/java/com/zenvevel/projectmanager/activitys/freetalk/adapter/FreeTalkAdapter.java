/*
 * Shows a list of MsgEntity messages in a RecyclerView, with one of two row layouts per message.
 * getItemViewType compares each message's uid with the adapter's uid, and onCreateViewHolder turns
 * that type back into a MyViewHolder or TargetHolder whose fields ButterKnife fills.
 * onBindViewHolder then writes the sender name, add time, remark, avatar and first picture into
 * whichever holder it gets. Tapping the picture hands the listener a Bundle describing that
 * picture, so setListener has to be called before any image is tapped.
 */
package com.zenvevel.projectmanager.activitys.freetalk.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.freetalk.entity.MsgEntity;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.myView.imageview.RoundImageView;
import com.zenvevel.projectmanager.uitls.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FreeTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<MsgEntity> arrayList;
    /**
     * onBindViewHolder appends the first picture path of each message here on every bind, so a
     * message that scrolls back into view adds its path again.
     */
    ArrayList<String> list = new ArrayList<>();
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Id of the viewing user; messages carrying this uid get the MY layout, all others the TARGET
     * layout.
     */
    private int uid;

    public FreeTalkAdapter(int uid, Context context, ArrayList<MsgEntity> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        this.uid = uid;
    }

    /**
     * The ordinals serve as the view type ints (MY is 0, TARGET is 1), so getItemViewType and
     * onCreateViewHolder must both compare ordinals.
     */
    private enum ITEM_TYPE {
        MY, TARGET
    }

    private OnPicClickListener listener;

    /**
     * Used raw here; the adapter always passes a Bundle as the entity.
     */
    public interface OnPicClickListener<T> {
        void onPicClick(int position, T entity);
    }

    public void setListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        MsgEntity item = arrayList.get(position);
        // Example: with uid 7, a message from uid 7 gives type 0 (MY) and one from uid 12 gives
        // type 1 (TARGET).
        if (item.getUid() == uid)
            return ITEM_TYPE.MY.ordinal();
        else
            return ITEM_TYPE.TARGET.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than MY's ordinal falls through to a TargetHolder.
        if (viewType == ITEM_TYPE.MY.ordinal()) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_free_talk_my, parent, false));
        } else {
            return new TargetHolder(LayoutInflater.from(context).inflate(R.layout.item_free_talk_target, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MsgEntity msgEntity = arrayList.get(position);
        // Only the first picture of a message is collected; messages without pictures add nothing.
        if (msgEntity.getPic().size() > 0) {
            list.add(msgEntity.getPic().get(0).getFile());
        }
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.name_tv.setText(msgEntity.getUName());
            myViewHolder.date_tv.setText(msgEntity.getAddTime());
            // getRemark is trimmed before the check, so it must not be null; an empty or
            // whitespace-only remark hides context_tv.
            if (TextUtils.isEmpty(msgEntity.getRemark().trim())) {
                myViewHolder.context_tv.setVisibility(View.GONE);
            } else {
                myViewHolder.context_tv.setVisibility(View.VISIBLE);
                myViewHolder.context_tv.setText(msgEntity.getRemark());
            }
            GlideUtils.display(context, msgEntity.getUserPic(), R.mipmap.about_jishuzhuguan, myViewHolder.head_img);
            // With no pictures the whole ff frame is hidden. Otherwise it is shown again, because
            // holders are recycled and may still be hidden from an earlier row.
            if (msgEntity.getPic().size() == 0) {
                myViewHolder.ff.setVisibility(View.GONE);
            } else {
                // Only the first picture is loaded into image, with bg_noimg while it loads and
                // event_list_fail_pic if loading fails.
                myViewHolder.ff.setVisibility(View.VISIBLE);
                for (int i = 0; i < msgEntity.getPic().size(); i++) {
                    Glide.with(context).load(msgEntity.getPic().get(0).getFile()).placeholder(R.mipmap.bg_noimg).error(R.drawable.event_list_fail_pic).into(myViewHolder.image);
                }
            }
            myViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Bundle holds a one-element images list with the first picture path, and
                    // position 0 as the index within that list. The adapter position captured at
                    // bind time is passed to the listener separately.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(msgEntity.getPic().get(0).getFile());
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images", list);
                    bundle.putInt("position", 0);
                    listener.onPicClick(position, bundle);
                }
            });

        } else if (holder instanceof TargetHolder) {
            // Mirrors the MY branch field for field, but against the TargetHolder's views.
            TargetHolder targetHolder = (TargetHolder) holder;
            targetHolder.name_tv.setText(msgEntity.getUName());
            targetHolder.date_tv.setText(msgEntity.getAddTime());
            if (TextUtils.isEmpty(msgEntity.getRemark().trim())) {
                targetHolder.context_tv.setVisibility(View.GONE);
            } else {
                targetHolder.context_tv.setVisibility(View.VISIBLE);
                targetHolder.context_tv.setText(msgEntity.getRemark());
            }
            GlideUtils.display(context, msgEntity.getUserPic(), R.mipmap.about_jishuzhuguan, targetHolder.head_img);
            if (msgEntity.getPic().size() == 0) {
                targetHolder.ff.setVisibility(View.GONE);
            } else {
                targetHolder.ff.setVisibility(View.VISIBLE);
                for (int i = 0; i < msgEntity.getPic().size(); i++) {
                    Glide.with(context).load(msgEntity.getPic().get(0).getFile()).placeholder(R.mipmap.bg_noimg).error(R.drawable.event_list_fail_pic).into(targetHolder.image);
                }
            }
            targetHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(msgEntity.getPic().get(0).getFile());
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images", list);
                    bundle.putInt("position", 0);
                    listener.onPicClick(position, bundle);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor directly, so changes to that list show up once
        // the adapter is notified.
        return arrayList.size();
    }

    /**
     * Views of one item_free_talk_my row. The fields are not private because ButterKnife assigns
     * them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.time_tv)
        TextView time_tv;
        @InjectView(R.id.head_img)
        CornorsImageView head_img;
        @InjectView(R.id.name_tv)
        TextView name_tv;
        @InjectView(R.id.date_tv)
        TextView date_tv;
        @InjectView(R.id.ff)
        FrameLayout ff;
        @InjectView(R.id.image)
        RoundImageView image;
        @InjectView(R.id.context_tv)
        TextView context_tv;

        MyViewHolder(View itemView) {
            super(itemView);
            // Looks up every annotated id in itemView once per holder, so a missing id fails when
            // the holder is created, not during binding.
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Views of one item_free_talk_target row, with the same ids as MyViewHolder but bound from a
     * different layout.
     */
    class TargetHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_img)
        CornorsImageView head_img;
        @InjectView(R.id.name_tv)
        TextView name_tv;
        @InjectView(R.id.date_tv)
        TextView date_tv;
        @InjectView(R.id.context_tv)
        TextView context_tv;
        @InjectView(R.id.ff)
        FrameLayout ff;
        @InjectView(R.id.image)
        RoundImageView image;
        @InjectView(R.id.time_tv)
        TextView time_tv;

        TargetHolder(View itemView) {
            super(itemView);
            // Looks up every annotated id in itemView once per holder, so a missing id fails when
            // the holder is created.
            ButterKnife.inject(this, itemView);
        }
    }
}
