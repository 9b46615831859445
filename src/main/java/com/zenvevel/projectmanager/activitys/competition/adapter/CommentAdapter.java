/*
 * Binds the inherited list of comment entries into rows of the item_competition_comment layout,
 * showing each commenter's name, time, comment text and picture. A holder's child views are found
 * once when it is created. Every bind then sets the text, the picture and the divider for the
 * row's position, so a reused holder shows nothing from its previous row.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.competition.entity.CommentEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.uitls.GlideUtils;

public class CommentAdapter extends BaseRecycleAdapter<CommentEntity, CommentAdapter.ViewHolder> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public CommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_competition_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentAdapter.ViewHolder holder, int position) {
        // The divider is hidden only under the last row. With 3 comments, positions 0 and 1 show
        // it and position 2 hides it. The else branch is needed because a reused holder may still
        // be GONE from an earlier bind as the last row.
        if (position == data.size() - 1) {
            holder.divideLine.setVisibility(View.GONE);
        } else {
            holder.divideLine.setVisibility(View.VISIBLE);
        }
        CommentEntity entity = data.get(position);
        holder.tvName.setText(entity.getuName());
        holder.tvTime.setText(entity.getAddTime());
        holder.tvComment.setText(entity.getComment());
        // Hands the user picture URL, the about_jishuzhuguan mipmap and the header view to
        // GlideUtils.display, which fills the view.
        GlideUtils.display(context, entity.getUserPic(), R.mipmap.about_jishuzhuguan, holder.ivHead);
    }

    /**
     * Caches the row's child views so binding does not search the view tree on each call.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvComment;
        CornorsImageView ivHead;
        View divideLine;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_user_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvComment = (TextView) view.findViewById(R.id.tv_comment_content);
            ivHead = (CornorsImageView) view.findViewById(R.id.iv_header);
            divideLine = view.findViewById(R.id.divide_line);
        }
    }
}
