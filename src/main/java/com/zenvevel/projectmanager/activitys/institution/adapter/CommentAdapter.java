/*
 * Renders a list of comment beans as item_institution_comment rows, each showing the author name,
 * the time, the text and a picture loaded through GlideUtils. Views are looked up once per
 * ViewHolder and reused on every bind. The divider under a row is hidden only for the final row.
 */
package com.zenvevel.projectmanager.activitys.institution.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.institution.entity.InstitutionDetailEntity;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.uitls.GlideUtils;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    /**
     * Held by reference exactly as passed in, and may be null, which getItemCount treats as an
     * empty list.
     */
    private List<InstitutionDetailEntity.CommBean> data;
    private Context mContext;

    public CommentAdapter(Context context, List<InstitutionDetailEntity.CommBean> list) {
        this.mContext = context;
        this.data = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_institution_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches are needed because holders are recycled. With three comments, positions 0
        // and 1 show the line and position 2 hides it. A holder that last showed position 2 must
        // get its line back when it is reused for position 0.
        if (position == data.size() - 1) {
            holder.divideLine.setVisibility(View.GONE);
        } else {
            holder.divideLine.setVisibility(View.VISIBLE);
        }
        InstitutionDetailEntity.CommBean commBean = data.get(position);
        holder.tvName.setText(commBean.getTruename());
        holder.tvTime.setText(commBean.getAddTime());
        holder.tvComment.setText(commBean.getContext());
        GlideUtils.display(mContext,commBean.getPic(), R.mipmap.head_qycg,holder.ivHead);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName,tvTime,tvComment;
        CornorsImageView ivHead;
        View divideLine;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment_content);
            ivHead = (CornorsImageView) itemView.findViewById(R.id.iv_header);
            divideLine = itemView.findViewById(R.id.divide_line);
        }
    }
}
