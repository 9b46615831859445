/*
 * Binds weekly-plan entries to rows of the item_fragment_week_oa layout. Each row shows a week
 * label, a Monday-to-Sunday range and the plan text. The row's background is picked from four
 * drawables by the row's layout position, so the backgrounds repeat in a cycle of four rows down
 * the list.
 */
package com.zenvevel.projectmanager.activitys.workingplan.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAWeekEntity;

import java.util.List;

public class FragmentWeeklyAdapter extends BaseQuickAdapter<OAWeekEntity,BaseViewHolder> {

    public FragmentWeeklyAdapter(@Nullable List<OAWeekEntity> data) {
        super(R.layout.item_fragment_week_oa, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OAWeekEntity item) {
        // The layout position, not the data index, chooses the background, so the four-row cycle
        // follows what is on screen.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_week, setWeek(item));
        // Monday and Sunday are joined with 至 inside parentheses, for example "(a至b)".
        helper.setText(R.id.tv_time, "("+item.getMonday()+"至"+item.getSunday()+")");
        helper.setText(R.id.tv_plan, item.getPlan());
        LinearLayout mLayoutRootView = helper.getView(R.id.layout_root_view);
        mLayoutRootView.setBackgroundResource(setBackgroundRes(position));
    }

    /**
     * A cur_week value of exactly 1 gives the fixed label 本周. Any other value builds 第N周 from
     * getWeek(), so week 12 is shown as 第12周.
     */
    private String setWeek(OAWeekEntity item) {
        String week = "";
        int weekPosition = item.getCur_week();
        if (weekPosition == 1){
            week = "本周";
        }else{
            week = "第" + item.getWeek() + "周";
        }
        return week;
    }

    /**
     * Picks one of four drawables by position modulo 4. For example, position 5 gives 5 % 4 = 1
     * and uses shader_gray_r20_pos1, and position 8 gives 0 and uses pos0.
     */
    private int setBackgroundRes(int position) {
        int resID = 0;
        int imageId = position % 4;
        if (imageId == 0){
            resID = R.drawable.shader_gray_r20_pos0;
        }else if (imageId == 1){
            resID = R.drawable.shader_gray_r20_pos1;
        }else if (imageId == 2){
            resID = R.drawable.shader_gray_r20_pos2;
        }else if (imageId == 3){
            resID = R.drawable.shader_gray_r20_pos3;
        }
        return resID;
    }
}
