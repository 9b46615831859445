/*
 * Shows a mixed monthly competition list in one RecyclerView, where each CompetitionItem's getType
 * picks a header row or one of three expandable result rows. Types 1, 2 and 3 map to HeaderEntity,
 * ContentEntity and DegreeEntity.ListBean, and type 4 to PenHunEntity.ListBean. Each item's class
 * must match its type, or the casts in bind throw. The expandable rows share one pattern: bind
 * restores the panel and arrow from the item's layoutShow flag, and a tap flips both, stores the
 * new flag on the item and animates the panel with HiddenAnimUtils.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionItem;
import com.zenvevel.projectmanager.activitys.competition.entity.ContentEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.HeaderEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.PenHunEntity;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes as returned by CompetitionItem.getType: 1 header, 2 content, 3 degree, 4
     * PenHun rows.
     */
    private static final int TYPE1 = 1;
    private static final int TYPE2 = 2;
    private static final int TYPE3 = 3;
    private static final int TYPE4 = 4;
    private List<CompetitionItem> data;
    private Context mContext;

    public MonthAdapter(Context mContext, List<CompetitionItem> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1, 2 or 3 gets a PenHunHolder. An unknown type such as 7 still
        // inflates item_penhun_month, but bind then matches no case and leaves the row unfilled.
        if (viewType == TYPE1) {
            return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_competition_header, parent, false));
        } else if (viewType == TYPE2) {
            return new ContentHolder(LayoutInflater.from(mContext).inflate(R.layout.item_month, parent, false));
        } else if (viewType == TYPE3) {
            return new DegreeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_degree, parent, false));
        } else {
            return new PenHunHolder(LayoutInflater.from(mContext).inflate(R.layout.item_penhun_month, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are never recycled, so a panel's expanded state and any running animation stay
        // with the row they were made for.
        holder.setIsRecyclable(false);
        // Switches on the holder's type, which getItemViewType took from this same item, so each
        // cast below agrees with the holder made in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case TYPE1:
                HeaderHolder holder1 = (HeaderHolder) holder;
                HeaderEntity entity = (HeaderEntity) data.get(position);
                // Header rows show only the rule name.
                holder1.tvType.setText(entity.getRuleName());
                break;
            case TYPE2:
                final ContentHolder cHolder = (ContentHolder) holder;
                ContentEntity entity1 = (ContentEntity) data.get(position);
                // Visibility and arrow are both set from the item's flag, so they match whatever
                // the last tap stored.
                if (entity1.isLayoutShow()) {
                    cHolder.layoutHide.setVisibility(View.VISIBLE);
                    cHolder.arrowRight.setImageResource(R.mipmap.approval_08);
                } else {
                    cHolder.layoutHide.setVisibility(View.GONE);
                    cHolder.arrowRight.setImageResource(R.mipmap.approval_02);
                }
                // Concatenation turns the position value into text, e.g. 3 becomes "3", instead of
                // calling the setText overload that takes a resource ID.
                cHolder.tvNumber.setText(entity1.getPosition() + "");
                cHolder.tvName.setText(entity1.getObjectName());

                // When getFinished equals the negate string resource, the row is labelled
                // finished_percent; otherwise it is labelled finished_goal. getFinished must not
                // return null, because equals is called on its result.
                if (entity1.getFinished().equals(mContext.getString(R.string.negate))) {
                    cHolder.tvAims.setText(R.string.finished_percent);
                } else {
                    cHolder.tvAims.setText(R.string.finished_goal);
                }
                // The percent is shown as given with a % sign appended, e.g. 85 shows "85%"; no
                // rounding or scaling is done here.
                cHolder.tvPercentage.setText(entity1.getPercent() + "%");
                cHolder.tvPlannedValue.setText(entity1.getPlanValue());
                cHolder.tvCompletedValue.setText(entity1.getPeriodAmount());
                cHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Visibility is read before HiddenAnimUtils toggles it. A visible panel
                        // gets the approval_02 arrow and a false flag; a hidden one gets
                        // approval_08 and true. The stored flag therefore names the state the
                        // animation ends in.
                        if (cHolder.layoutHide.getVisibility() == View.VISIBLE) {
                            cHolder.arrowRight.setImageResource(R.mipmap.approval_02);
                            ((ContentEntity) data.get(position)).setLayoutShow(false);
                        } else {
                            cHolder.arrowRight.setImageResource(R.mipmap.approval_08);
                            ((ContentEntity) data.get(position)).setLayoutShow(true);
                        }
                        HiddenAnimUtils.newInstance(mContext, cHolder.layoutHide).toggle();
                    }
                });
                break;
            case TYPE3:
                final DegreeHolder dHolder = (DegreeHolder) holder;
                DegreeEntity.ListBean bean3 = (DegreeEntity.ListBean) data.get(position);
                if (bean3.isLayoutShow()) {
                    dHolder.layoutHide.setVisibility(View.VISIBLE);
                    dHolder.arrow.setImageResource(R.mipmap.approval_08);
                } else {
                    dHolder.layoutHide.setVisibility(View.GONE);
                    dHolder.arrow.setImageResource(R.mipmap.approval_02);
                }
                dHolder.tvNumber.setText(bean3.getPos() + "");
                dHolder.tvName.setText(bean3.getObjectName());
                dHolder.tvNameBranch.setText(bean3.getUnitName());

                // Degree rows always use the finished_goal label, unlike content rows, whose label
                // depends on getFinished.
                dHolder.tvAims.setText(R.string.finished_goal);
                dHolder.tvPercentage.setText(bean3.getPercent() + "%");
                dHolder.tvPlanValue.setText(bean3.getPlan());
                dHolder.tvDoneValue.setText(bean3.getProgress());

                dHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dHolder.layoutHide.getVisibility() == View.VISIBLE) {
                            dHolder.arrow.setImageResource(R.mipmap.approval_02);
                            ((DegreeEntity.ListBean) data.get(position)).setLayoutShow(false);
                        } else {
                            dHolder.arrow.setImageResource(R.mipmap.approval_08);
                            ((DegreeEntity.ListBean) data.get(position)).setLayoutShow(true);
                        }
                        HiddenAnimUtils.newInstance(mContext, dHolder.layoutHide).toggle();
                    }
                });
                break;
            case TYPE4:
                final PenHunHolder pHolder = (PenHunHolder) holder;
                PenHunEntity.ListBean bean4 = (PenHunEntity.ListBean) data.get(position);
                if (bean4.isLayoutShow()) {
                    pHolder.layoutHide.setVisibility(View.VISIBLE);
                    pHolder.arrow.setImageResource(R.mipmap.approval_08);
                } else {
                    pHolder.layoutHide.setVisibility(View.GONE);
                    pHolder.arrow.setImageResource(R.mipmap.approval_02);
                }
                pHolder.tvNumber.setText(bean4.getPos() + "");
                pHolder.tvName.setText(bean4.getObjectName());
                // PenHun rows always use the super_percent label and show three values: plan in
                // tvDesign, progress in tvFact and diff in tvDiff.
                pHolder.tvAims.setText(R.string.super_percent);
                pHolder.tvPercentage.setText(bean4.getPercent() + "%");
                pHolder.tvDesign.setText(bean4.getPlan());
                pHolder.tvFact.setText(bean4.getProgress());
                pHolder.tvDiff.setText(bean4.getDiff());
                pHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same toggle as the content rows; position is the one captured when this
                        // row was bound.
                        if (pHolder.layoutHide.getVisibility() == View.VISIBLE) {
                            pHolder.arrow.setImageResource(R.mipmap.approval_02);
                            ((PenHunEntity.ListBean) data.get(position)).setLayoutShow(false);
                        } else {
                            pHolder.arrow.setImageResource(R.mipmap.approval_08);
                            ((PenHunEntity.ListBean) data.get(position)).setLayoutShow(true);
                        }
                        HiddenAnimUtils.newInstance(mContext, pHolder.layoutHide).toggle();
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and bind are never reached.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item chooses its own row kind, and the value must be one of the TYPE codes above
        // for the row to be filled.
        return data.get(position).getType();
    }

    /**
     * Holds only the title text of a section header.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tvType;

        HeaderHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Child views of an item_month row; layoutHide is the panel that expands on tap, and
     * arrowRight shows whether it is open.
     */
    class ContentHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        TextView tvName;
        TextView tvAims;
        TextView tvPercentage;
        TextView tvPlannedValue;
        TextView tvCompletedValue;
        ImageView arrowRight;
        LinearLayout layoutHide;

        ContentHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvAims = (TextView) itemView.findViewById(R.id.tv_aims);
            tvPercentage = (TextView) itemView.findViewById(R.id.tv_percentage);
            tvPlannedValue = (TextView) itemView.findViewById(R.id.tv_planned_value);
            tvCompletedValue = (TextView) itemView.findViewById(R.id.tv_completed_value);
            arrowRight = (ImageView) itemView.findViewById(R.id.arrow_right);
            layoutHide = (LinearLayout) itemView.findViewById(R.id.layout_hide);
        }
    }

    /**
     * Same lookups as DayAdapter's holder, on the item_degree layout.
     */
    class DegreeHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        TextView tvName;
        TextView tvNameBranch;
        TextView tvAims;
        TextView tvPercentage;
        ImageView arrow;
        LinearLayout layoutHide;
        TextView tvPlanValue;
        TextView tvDoneValue;

        public DegreeHolder(View view) {
            super(view);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNameBranch = (TextView) view.findViewById(R.id.tv_name_branch);
            tvAims = (TextView) view.findViewById(R.id.tv_aims);
            tvPercentage = (TextView) view.findViewById(R.id.tv_percentage);
            arrow = (ImageView) view.findViewById(R.id.arrow);
            layoutHide = (LinearLayout) view.findViewById(R.id.layout_hide);
            tvPlanValue = (TextView) view.findViewById(R.id.tv_plan_value);
            tvDoneValue = (TextView) view.findViewById(R.id.tv_done_value);
        }
    }

    /**
     * Child views of an item_penhun_month row, including the expandable panel and the plan,
     * progress and diff texts.
     */
    class PenHunHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        TextView tvName;
        TextView tvAims;
        TextView tvPercentage;
        ImageView arrow;
        LinearLayout layoutHide;
        TextView tvDesign;
        ImageView ivDesign;
        TextView tvFact;
        ImageView ivFact;
        TextView tvDiff;
        ImageView ivDiff;

        public PenHunHolder(View view) {
            super(view);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvAims = (TextView) view.findViewById(R.id.tv_aims);
            tvPercentage = (TextView) view.findViewById(R.id.tv_percentage);
            arrow = (ImageView) view.findViewById(R.id.arrow);
            layoutHide = (LinearLayout) view.findViewById(R.id.layout_hide);
            tvDesign = (TextView) view.findViewById(R.id.tv_design);
            ivDesign = (ImageView) view.findViewById(R.id.iv_design);
            tvFact = (TextView) view.findViewById(R.id.tv_fact);
            ivFact = (ImageView) view.findViewById(R.id.iv_fact);
            tvDiff = (TextView) view.findViewById(R.id.tv_diff);
            ivDiff = (ImageView) view.findViewById(R.id.iv_diff);
        }
    }
}
