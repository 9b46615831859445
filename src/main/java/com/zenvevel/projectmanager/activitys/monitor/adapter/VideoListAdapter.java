/*
 * Binds video list entries to row views in a RecyclerView. Each row shows the entry's title and a
 * cover image loaded through Glide. A tap on the row's play button is passed to the item-click
 * listener held by BaseRecycleAdapter, tagged with PALY_TAG. The entries come from the inherited
 * data list.
 */
package com.zenvevel.projectmanager.activitys.monitor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.monitor.entity.VideoListEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.SuperTextView;
import com.zenvevel.projectmanager.myView.imageview.RoundImageView;

public class VideoListAdapter extends BaseRecycleAdapter<VideoListEntity.SubList,VideoListAdapter.ViewHolder> {

    /**
     * Action code passed to onItemClick when the play button is tapped, so the listener can tell
     * this tap from other actions.
     */
    public static final int PALY_TAG=0;
    public static final int RE_PALY=1;

    public VideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public VideoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final VideoListEntity.SubList item=data.get(position);
        holder.videoTitle.setText(item.getCname());
        String videoPicUrl=item.getMainpic();
        // The request uses the application context, and the black20 colour fills the image until
        // the picture arrives.
        Glide.with(PmApplication.getmContext())
                .load(videoPicUrl)
                .placeholder(R.color.black20)
                .crossFade()
                .into(holder.videoImg);
        // The listener is set again on every bind and keeps the position and item from that bind.
        // If no listener is registered the tap does nothing.
        holder.playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getRecItemClick()!=null){
                    getRecItemClick().onItemClick(position,item,PALY_TAG,holder);
                }
            }
        });
    }

    /**
     * Looks up the image, title and play button once per inflated row so that binds can reuse
     * them.
     */
    public static class  ViewHolder extends RecyclerView.ViewHolder{

        RoundImageView videoImg;
        SuperTextView videoTitle;
        ImageView playBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            videoImg= (RoundImageView) itemView.findViewById(R.id.item_video_img);
            videoTitle= (SuperTextView) itemView.findViewById(R.id.item_video_title);
            playBtn= (ImageView) itemView.findViewById(R.id.play_btn);
        }
    }

}
