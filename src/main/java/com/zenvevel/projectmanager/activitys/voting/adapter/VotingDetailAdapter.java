/*
 * Shows each option of a vote with its share as a progress bar and percentage, its vote count, its
 * voters and a vote button. Taps on btn_vote are registered as child clicks, so they reach
 * BaseQuickAdapter's child-click listener.
 */
package com.zenvevel.projectmanager.activitys.voting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingDetailEntity;

import java.util.List;

public class VotingDetailAdapter extends BaseQuickAdapter<VotingDetailEntity.ItemBean, BaseViewHolder> {

    private boolean showVote;
    private boolean isVoting;
    private int mode;
    private List<VotingDetailEntity.ItemBean> data;

    public VotingDetailAdapter(@Nullable List<VotingDetailEntity.ItemBean> data, boolean showVote, int mode) {
        super(R.layout.item_voting_detail, data);
        this.showVote = showVote;
        this.mode = mode;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VotingDetailEntity.ItemBean item) {
        // The divider is hidden on the row whose layout position equals the last data index, so
        // nothing is drawn below the final option.
        if (helper.getLayoutPosition() == data.size() - 1) {
            helper.setGone(R.id.divide_line, false);
        }else{
            helper.setGone(R.id.divide_line, true);
        }
        // The percent string is read as a fraction and truncated to a whole percent: "0.375"
        // becomes 37. Text that is not a number makes parseFloat throw NumberFormatException.
        float percent = Float.parseFloat(item.getPercent());
        int percent1 = (int) (percent * 100);
        helper.setProgress(R.id.percentage_bar, percent1);
        helper.setText(R.id.tv_item_content, item.getItemName() + "  " + percent1 + "%");
        helper.setText(R.id.tv_number, item.getVoterNum() + "票");
        helper.setText(R.id.tv_voter, item.getVoter());

        helper.setGone(R.id.btn_vote, showVote);
        helper.addOnClickListener(R.id.btn_vote);
        // A voting value of 1 shows the voted label with shape_color7_r4; any other value shows
        // the vote label with shape_color1_r4.
        if (item.getVoting() == 1) {
            helper.setText(R.id.btn_vote, R.string.voted);
            helper.setBackgroundRes(R.id.btn_vote, R.drawable.shape_color7_r4);
        }else{
            helper.setText(R.id.btn_vote, R.string.vote);
            helper.setBackgroundRes(R.id.btn_vote, R.drawable.shape_color1_r4);
        }
    }

    public void setIsVoting(boolean isVoting) {
        this.isVoting = isVoting;
    }
}
