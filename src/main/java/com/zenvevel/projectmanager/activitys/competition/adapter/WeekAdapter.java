/*
 * Shows a competition list in a RecyclerView with mixed rows, where each CompetitionItem's
 * getType() chooses one of four layouts: a header with the rule name, a planned and completed row,
 * a degree row, and a row with design, fact and difference values. getItemViewType passes the type
 * to onCreateViewHolder, which inflates the matching holder. onBindViewHolder then casts the item
 * at that position to the entity class for that type and fills the views. Tapping a content,
 * degree or penhun row opens or closes a hidden panel, and the open state is kept on the entity so
 * a rebind restores it. Taps on the design and fact icons go to the RecyclerItemCallback set
 * through setRecItemClick.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionItem;
import com.zenvevel.projectmanager.activitys.competition.entity.ContentEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.HeaderEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.PenHunEntity;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes that an item's getType() must return. onCreateViewHolder sends any value
     * other than 1, 2 or 3 to the penhun layout, but onBindViewHolder fills only these four.
     */
    private static final int TYPE1 = 1;
    private static final int TYPE2 = 2;
    private static final int TYPE3 = 3;
    private static final int TYPE4 = 4;

    private Context mContext;
    /**
     * The list passed to the constructor is kept by reference. The adapter reads it on every bind
     * and writes the expand flags into its items.
     */
    private List<CompetitionItem> data;
    /**
     * Receives design and fact icon taps. While it is unset, tapping either icon calls onItemClick
     * on null and throws NullPointerException, so set it before the list can be used.
     */
    private RecyclerItemCallback recItemClick;

    public RecyclerItemCallback getRecItemClick() {
        return recItemClick;
    }

    public void setRecItemClick(RecyclerItemCallback recItemClick) {
        this.recItemClick = recItemClick;
    }

    /**
     * The context is used both to inflate rows and to run the panel animation.
     */
    public WeekAdapter(Context mContext, List<CompetitionItem> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Picks the layout by view type. Inflating with attachToRoot false applies the parent's
        // layout params and leaves attaching to RecyclerView.
        if (viewType == TYPE1) {
            return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_competition_header, parent, false));
        } else if (viewType == TYPE2) {
            return new ContentHolder(LayoutInflater.from(mContext).inflate(R.layout.item_week, parent, false));
        } else if (viewType == TYPE3) {
            return new DegreeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_degree, parent, false));
        }else {
            return new PenHunHolder(LayoutInflater.from(mContext).inflate(R.layout.item_penhun_week, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Marking the holder non-recyclable keeps RecyclerView from reusing it for another
        // position. The click listeners below capture this position, and the panel's animated
        // state stays with this row.
        holder.setIsRecyclable(false);
        switch (holder.getItemViewType()) {
            case TYPE1:
                HeaderHolder hHolder = (HeaderHolder) holder;
                // Each cast assumes the item's class matches its type code; a mismatch throws
                // ClassCastException.
                HeaderEntity headerEntity = (HeaderEntity) data.get(position);
                hHolder.tvType.setText(headerEntity.getRuleName());
                break;

            case TYPE2:
                final ContentHolder cHolder = (ContentHolder) holder;
                final ContentEntity entity = (ContentEntity) data.get(position);
                // Sets the panel and arrow from the entity's stored flag, because the view itself
                // may be new and knows nothing of the row's earlier state.
                if (entity.isLayoutShow()) {
                    cHolder.layoutHide.setVisibility(View.VISIBLE);
                    cHolder.arrowRight.setImageResource(R.mipmap.approval_08);
                } else {
                    cHolder.layoutHide.setVisibility(View.GONE);
                    cHolder.arrowRight.setImageResource(R.mipmap.approval_02);
                }
                // Prefixing an empty string turns the number into text. Passing an int to setText
                // would be read as a string resource id, so position 3 shows "3" only this way.
                cHolder.tvNumber.setText("" + entity.getPosition());
                cHolder.tvName.setText(entity.getObjectName());
                cHolder.tvPlannedValue.setText(entity.getPlanValue());
                cHolder.tvGrandTotalPlanned.setText(entity.getPreviousValue());
                cHolder.tvCompletedValue.setText(entity.getPeriodAmount());
                cHolder.tvGrandTotalCompleted.setText(entity.getTotalAmount());
                // The percent value is shown as given with a sign appended, so 85 shows "85%".
                cHolder.tvPercentage.setText(entity.getPercent() + "%");
                cHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is the opposite of the panel's current visibility, read
                        // before the animation runs. The flag is written to the entity so the next
                        // bind shows the same state.
                        if (cHolder.layoutHide.getVisibility() == View.VISIBLE) {
                            cHolder.arrowRight.setImageResource(R.mipmap.approval_02);
                            ((ContentEntity) data.get(position)).setLayoutShow(false);
                        } else {
                            cHolder.arrowRight.setImageResource(R.mipmap.approval_08);
                            ((ContentEntity) data.get(position)).setLayoutShow(true);
                        }
                        // The helper animates the panel to its other visibility after the arrow
                        // and flag have already been switched.
                        HiddenAnimUtils.newInstance(mContext, cHolder.layoutHide).toggle();
                    }
                });
                break;

            case TYPE3:
                final DegreeHolder dHolder= (DegreeHolder) holder;
                final DegreeEntity.ListBean dEntity = (DegreeEntity.ListBean) data.get(position);
                if (dEntity.isLayoutShow()) {
                    dHolder.layoutHide.setVisibility(View.VISIBLE);
                    dHolder.arrow.setImageResource(R.mipmap.approval_08);
                } else {
                    dHolder.layoutHide.setVisibility(View.GONE);
                    dHolder.arrow.setImageResource(R.mipmap.approval_02);
                }
                dHolder.tvNumber.setText(dEntity.getPos()+"");
                dHolder.tvName.setText(dEntity.getObjectName());
                dHolder.tvNameBranch.setText(dEntity.getUnitName());
                // Degree rows show a fixed label from a string resource; penhun rows use a
                // different resource for the same view.
                dHolder.tvAims.setText(R.string.finished_goal);
                dHolder.tvPercentage.setText(dEntity.getPercent()+"%");
                dHolder.tvPlanValue.setText(dEntity.getPlan());
                dHolder.tvDoneValue.setText(dEntity.getProgress());
                // Uses the same expand and collapse steps as content rows, applied to the degree
                // holder's arrow and panel.
                dHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                final PenHunHolder pHolder= (PenHunHolder) holder;
                // Penhun rows bind like degree rows, and add a difference value and two tappable
                // icons.
                final PenHunEntity.ListBean pEntity = (PenHunEntity.ListBean) data.get(position);
                if (pEntity.isLayoutShow()) {
                    pHolder.layoutHide.setVisibility(View.VISIBLE);
                    pHolder.arrow.setImageResource(R.mipmap.approval_08);
                } else {
                    pHolder.layoutHide.setVisibility(View.GONE);
                    pHolder.arrow.setImageResource(R.mipmap.approval_02);
                }
                pHolder.tvNumber.setText(pEntity.getPos()+"");
                pHolder.tvName.setText(pEntity.getObjectName());
                pHolder.tvNameBranch.setText(pEntity.getUnitName());
                pHolder.tvAims.setText(R.string.super_percent);
                pHolder.tvPercentage.setText(pEntity.getPercent()+"%");
                pHolder.tvDesign.setText(pEntity.getPlan());
                pHolder.tvFact.setText(pEntity.getProgress());
                pHolder.tvDiff.setText(pEntity.getDiff());
                pHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

                // Each icon passes this position, its item, the tag DESIGN or FACT and the holder
                // to the callback, so one listener can tell the two icons apart.
                pHolder.ivDesign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRecItemClick().onItemClick(position, data.get(position), DESIGN, holder);
                    }
                });

                pHolder.ivFact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRecItemClick().onItemClick(position, data.get(position), FACT, holder);
                    }
                });
                break;
        }

    }

    /**
     * Tag strings passed as the third callback argument, for the listener to compare against.
     */
    public static final String DESIGN = "design";
    public static final String FACT = "fact";

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no view types or binds.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself and must be one of the TYPE codes above.
        return data.get(position).getType();
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView tvType;

        HeaderHolder(View view) {
            super(view);
            tvType = (TextView) view.findViewById(R.id.tv_type);
        }
    }

    /**
     * In this holder layoutHide is a RelativeLayout, while the degree and penhun holders use a
     * LinearLayout; the cast must match each layout file.
     */
    class ContentHolder extends RecyclerView.ViewHolder {

        private TextView tvNumber, tvName, tvPlannedValue, tvGrandTotalPlanned, tvCompletedValue, tvGrandTotalCompleted, tvPercentage;
        private RelativeLayout layoutHide;
        private ImageView arrowRight;

        ContentHolder(View view) {
            super(view);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPlannedValue = (TextView) view.findViewById(R.id.tv_planned_value);
            tvGrandTotalPlanned = (TextView) view.findViewById(R.id.tv_grand_total_planned);
            tvCompletedValue = (TextView) view.findViewById(R.id.tv_completed_value);
            tvGrandTotalCompleted = (TextView) view.findViewById(R.id.tv_grand_total_completed);
            tvPercentage = (TextView) view.findViewById(R.id.tv_percentage);
            arrowRight = (ImageView) view.findViewById(R.id.arrow_right);
            layoutHide = (RelativeLayout) view.findViewById(R.id.layout_hide);
        }
    }

    class DegreeHolder extends RecyclerView.ViewHolder {
        private TextView tvNumber, tvName, tvNameBranch, tvAims, tvPercentage, tvPlanValue,tvDoneValue;
        private ImageView arrow;
        private LinearLayout layoutHide;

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
     * Looks up every view once when the holder is created, and fixes the visibility of the three
     * icons at that point.
     */
    public class PenHunHolder extends RecyclerView.ViewHolder {
        private TextView tvNumber, tvName, tvNameBranch, tvAims, tvPercentage, tvDesign,tvFact,tvDiff;
        private ImageView arrow,ivDesign,ivFact,ivDiff;
        private LinearLayout layoutHide;

        public PenHunHolder(View view) {
            super(view);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNameBranch = (TextView) view.findViewById(R.id.tv_name_branch);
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

            // The diff icon is always hidden. INVISIBLE keeps its space in the layout, unlike
            // GONE, and it gets no click listener in bind.
            ivDiff.setVisibility(View.INVISIBLE);

            // Each icon's visibility comes from StringSelfUtils.getIncompletionAuth with these
            // arguments, checked once per holder rather than on each bind. An invisible icon
            // receives no touches, so its callback never fires even though bind sets a listener.
            if (StringSelfUtils.getIncompletionAuth(0,4))
                ivDesign.setVisibility(View.VISIBLE);
            else
                ivDesign.setVisibility(View.INVISIBLE);

            // The fact icon uses a wider argument set than the design icon, so the two can differ
            // in visibility on the same row.
            if (StringSelfUtils.getIncompletionAuth(0,4,6,14))
                ivFact.setVisibility(View.VISIBLE);
            else
                ivFact.setVisibility(View.INVISIBLE);
        }
    }

}
