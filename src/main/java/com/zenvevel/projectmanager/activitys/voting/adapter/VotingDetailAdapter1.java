/*
 * Lists the options of a vote in a RecyclerView, one row per VotingDetailEntity.ItemBean in the
 * base adapter's data list. onCreateViewHolder inflates item_voting_detail, and the ViewHolder's
 * Butter Knife injection fills its fields. onBindViewHolder then fills the percentage bar, counts,
 * voter text, images, vote button and highest-vote badge. showVote is fixed at construction and
 * decides whether the vote button shows; state can change at any time but only reaches a row when
 * it is next bound. Button clicks pass the row position to the listener.
 */
package com.zenvevel.projectmanager.activitys.voting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingDetailEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.listener.OnItemChildClickListener;
import com.zenvevel.projectmanager.myView.ImageShowView;

import java.util.ArrayList;
import java.util.List;

public class VotingDetailAdapter1 extends BaseRecycleAdapter<VotingDetailEntity.ItemBean, VotingDetailAdapter1.ViewHolder> {
    private OnItemChildClickListener listener;
    private boolean showVote;
    /**
     * Only the value 1 lets the highest-vote badge appear in onBindViewHolder; any other value
     * hides it on every row.
     */
    private int state;  //投票状态

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The listener is called on every vote click without a null check, so it must be non-null.
     */
    public VotingDetailAdapter1(Context context, boolean showVote, OnItemChildClickListener listener) {
        super(context);
        this.showVote = showVote;
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.btn_vote)
        TextView btnVote;
        @InjectView(R.id.tv_item_content)
        TextView tvItemContent;
        @InjectView(R.id.img_show)
        ImageShowView imgShow;
        @InjectView(R.id.percentage_bar)
        ProgressBar percentageBar;
        @InjectView(R.id.tv_number)
        TextView tvNumber;
        @InjectView(R.id.tv_voter)
        TextView tvVoter;
        @InjectView(R.id.tv_high_vote)
        TextView tvHighVote;
        @InjectView(R.id.divide_line)
        View divideLine;

        ViewHolder(View view) {
            super(view);
            // This resolves to VotingDetailAdapter1$ViewHolder$$ViewInjector.inject, which fills
            // every annotated field from this row view.
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // parent while RecyclerView itself attaches it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voting_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VotingDetailEntity.ItemBean data_entity = data.get(position);

        // Hides the divider under the last row only. The else branch is needed because holders are
        // recycled, and a holder that once showed the last row would otherwise keep its divider
        // hidden.
        if (position == data.size() - 1) holder.divideLine.setVisibility(View.GONE);
        else holder.divideLine.setVisibility(View.VISIBLE);

        if (showVote) holder.btnVote.setVisibility(View.VISIBLE);
        else holder.btnVote.setVisibility(View.GONE);

        // getPercent holds a fraction as text. For example, "0.456" becomes 45.6, which the cast
        // truncates to 45, so the row reads the item name followed by "  45%". A non-numeric
        // string makes parseFloat throw NumberFormatException.
        int percentage = (int) (Float.parseFloat(data_entity.getPercent()) * 100);
        holder.percentageBar.setProgress(percentage);
        holder.tvItemContent.setText(data_entity.getItemName() + "  " + percentage + "%");
        holder.tvNumber.setText(data_entity.getVoterNum() + "票");
        holder.tvVoter.setText(data_entity.getVoter());

        // Clearing first stops images from the recycled row's previous item from staying behind.
        // An empty pic list then hides the view.
        holder.imgShow.clearData();
        if (data_entity.getPic().isEmpty()) holder.imgShow.setVisibility(View.GONE);
        else {
            // addItems takes plain strings, so only the file of each picture is collected.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < data_entity.getPic().size(); i++) {
                list.add(data_entity.getPic().get(i).getFile());
            }
            holder.imgShow.setVisibility(View.VISIBLE);
            holder.imgShow.addItems(list);
        }
        // A voting value of 1 marks the option as already voted and shows the voted label and
        // background; any other value shows the vote label.
        if (data_entity.getVoting() == 1) {
            holder.btnVote.setText(R.string.voted);
            holder.btnVote.setBackgroundResource(R.drawable.shape_color7_r4);
        } else {
            holder.btnVote.setText(R.string.vote);
            holder.btnVote.setBackgroundResource(R.drawable.shape_color1_r4);
        }

        //是否是最高票
        if (getState() == 1) {
            // When the state is 1, a maxItem of 1 shows the badge and 0 hides it. Any other
            // maxItem value leaves the badge as the recycled holder last had it.
            if (data_entity.getMaxItem() == 0) holder.tvHighVote.setVisibility(View.INVISIBLE);
            else if (data_entity.getMaxItem() == 1) holder.tvHighVote.setVisibility(View.VISIBLE);
        } else holder.tvHighVote.setVisibility(View.INVISIBLE);

        // The lambda captures the position this row was bound with, and that index into data is
        // what the listener receives.
        holder.btnVote.setOnClickListener(view -> listener.onItemClick(position));
    }
}
