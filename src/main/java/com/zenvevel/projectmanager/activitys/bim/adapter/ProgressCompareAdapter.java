/*
 * Binds comparison records into rows with a name, plan and actual figures, units and a circular
 * progress view. BimFileAdapter creates one for each card, passing its shared list and category.
 * convert writes the figures and their colour, and getFName supplies the name while also writing
 * the unit texts for the category.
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

public class ProgressCompareAdapter extends BaseQuickAdapter<ProgressCompareEntity.ListBean, BaseViewHolder> {

    /**
     * The category. Value 1 uses 米 for all sub-types, 2 picks 根 or 个 per sub-type, and 3 uses 立方
     * for all; anything else gives an empty name.
     */
    private int type;

    public ProgressCompareAdapter(@Nullable List<ProgressCompareEntity.ListBean> data, int type) {
        super(R.layout.item_bim_progress, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressCompareEntity.ListBean item) {
        helper.setText(R.id.item_bim_name, getFName(helper, item));
        helper.setText(R.id.item_plan_progress, CharUtil.subZeroAndDot(item.getPlan()));
        helper.setText(R.id.item_real_progress, CharUtil.subZeroAndDot(item.getFact()));

        // Actual below plan is drawn in the warning colour, otherwise in the main colour. For
        // example, fact 2 against plan 5 is red, while fact 5 against plan 5 is not.
        if (item.getFact() < item.getPlan()) {
            helper.setTextColor(R.id.item_real_progress, mContext.getResources().getColor(R.color.red_tip));
        } else {
            helper.setTextColor(R.id.item_real_progress, mContext.getResources().getColor(R.color.main_color));
        }

        ((CircleProgressView) helper.getView(R.id.circle_progress_view)).setProgress(item.getPercent());
    }

    /**
     * Returns the label rather than setting it, so convert places it in the name view, while the
     * unit views are set directly on the helper. For category 2 an unlisted sub-type returns an
     * empty name and leaves both unit views as an earlier bind set them.
     */
    private String getFName(BaseViewHolder helper, ProgressCompareEntity.ListBean item) {
        String data = "";
        if (type == 1) {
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
        } else if (type == 2) {
            switch (item.getType()) {
                case 1:
                    data = "桩基";
                    helper.setText(R.id.progress_unit_plan, "根");
                    helper.setText(R.id.progress_unit_real, "根");
                    break;
                case 2:
                    data = "承台";
                    helper.setText(R.id.progress_unit_plan, "个");
                    helper.setText(R.id.progress_unit_real, "个");
                    break;
                case 3:
                    data = "墩柱";
                    helper.setText(R.id.progress_unit_plan, "根");
                    helper.setText(R.id.progress_unit_real, "根");
                    break;
                case 4:
                    data = "盖梁";
                    helper.setText(R.id.progress_unit_plan, "个");
                    helper.setText(R.id.progress_unit_real, "个");
                    break;
            }
        } else if (type == 3) {
            switch (item.getType()) {
                case 1:
                    data = "填方";
                    break;
                case 2:
                    data = "挖方";
                    break;
            }
            helper.setText(R.id.progress_unit_plan, "立方");
            helper.setText(R.id.progress_unit_real, "立方");
        }
        return data;
    }

}
