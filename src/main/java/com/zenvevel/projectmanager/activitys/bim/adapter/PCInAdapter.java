/*
 * Binds the innermost rows of the progress comparison: each data record shows a name, plan and
 * actual figures, and a circular progress view. PCOutAdapter creates one of these for each upload,
 * passing the shared category as type2.
 */
package com.zenvevel.projectmanager.activitys.bim.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressCompareEntity;
import com.zenvevel.projectmanager.myView.charts.CircleProgressView;
import com.zenvevel.projectmanager.uitls.CharUtil;

import java.util.List;

public class PCInAdapter extends BaseQuickAdapter<ProgressCompareEntity.List2Bean.DataBean, BaseViewHolder> {


    private int type2;

    public PCInAdapter(@Nullable List<ProgressCompareEntity.List2Bean.DataBean> data, int type2) {
        super(R.layout.item_bim_progress, data);
        this.type2 = type2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressCompareEntity.List2Bean.DataBean item) {
        helper.setText(R.id.item_bim_name, getFName(helper, item));
        helper.setText(R.id.item_plan_progress, CharUtil.subZeroAndDot(item.getPlan()));
        helper.setText(R.id.item_real_progress, CharUtil.subZeroAndDot(item.getFact()));

        // Actual below plan is shown in the warning colour. Equal or higher counts as on track, so
        // fact 3 against plan 3 is not red.
        if (item.getFact() < item.getPlan()) {
            helper.setTextColor(R.id.item_real_progress, mContext.getResources().getColor(R.color.red_tip));
        } else {
            helper.setTextColor(R.id.item_real_progress, mContext.getResources().getColor(R.color.main_color));
        }

        ((CircleProgressView) helper.getView(R.id.circle_progress_view)).setProgress(item.getPercent());

    }


    /**
     * Only category 1 is mapped: it sets one of four labels and puts the 米 unit on both unit
     * views. Any other category returns an empty name and leaves the unit views as the layout or
     * an earlier bind set them.
     */
    private String getFName(BaseViewHolder helper, ProgressCompareEntity.List2Bean.DataBean item) {
        String data = "";
        if (type2 == 1) {
            switch (item.getType()) {
                case 1:
                    data = "上导";
                    break;
                case 2:
                    data = "下导";
                    break;
                case 3:
                    data = "仰拱";
                    break;
                case 4:
                    data = "二衬";
                    break;
            }
            helper.setText(R.id.progress_unit_plan, "米");
            helper.setText(R.id.progress_unit_real, "米");
        }
        return data;
    }
}
