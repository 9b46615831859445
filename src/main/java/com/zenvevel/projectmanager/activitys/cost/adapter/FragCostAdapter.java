/*
 * Lists the cost categories of one CostEntity as rows holding a label and an amount, limited to
 * one side: income when entryout is 0, spending when it is 1. Each ListBean whose entryout differs
 * from the adapter's is still bound but hidden, so filtering happens at bind time rather than in
 * the data list. The constructor fixes both the side and the period type, and the type picks the
 * amount getter: 0 for getAmount, 1 for getMonthAmount, 2 for getTotalAmount. Rows are inflated
 * from item_type_cost and get a stripe background chosen by position.
 */
package com.zenvevel.projectmanager.activitys.cost.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.cost.entity.CostEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class FragCostAdapter extends BaseRecycleAdapter<CostEntity.ListBean, FragCostAdapter.ViewHolder> {

    /**
     * Side of the entries this adapter shows; it is compared with each entity's getEntryout().
     */
    private int entryout = 0;
    /**
     * Period selector for the amount shown; values other than 0, 1 and 2 leave the amount text
     * unset.
     */
    private int type = 0;

    public FragCostAdapter(Context context, int entryout, int type) {
        super(context);
        this.entryout = entryout;
        this.type = type;
    }

    @Override
    public FragCostAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_cost, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CostEntity.ListBean entity = data.get(position);
        // Only positions 0 to 4 are styled here, and position 4 takes bg_cost_6.
        if (position == 0) {
            holder.view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_cost_1));
        } else if (position == 1) {
            holder.view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_cost_2));
        } else if (position == 2) {
            holder.view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_cost_3));
        } else if (position == 3) {
            holder.view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_cost_4));
        } else if (position == 4) {
            holder.view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_cost_6));
        }

        // A hidden row still occupies a position, so the background stripes follow the raw index,
        // not the count of visible rows.
        if (entity.getEntryout() == entryout) {
            holder.itemView.setVisibility(View.VISIBLE);
            if (entryout == 0) {
                // On the income side only bigType 1 rows get text, and smallType 1 or 2 chooses
                // between two fixed labels.
                if (entity.getBigType() == 1) {
                    if (entity.getSmallType() == 1) {
                        holder.tvName.setText("产值收入");
                    } else if (entity.getSmallType() == 2) {
                        holder.tvName.setText("其他");
                    }
                    if (type == 0) {
                        holder.tvMoney.setText(entity.getAmount());
                    } else if (type == 1) {
                        holder.tvMoney.setText(entity.getMonthAmount());
                    }
                    // This is a separate if rather than an else-if, which gives the same result
                    // because type can match only one branch.
                    if (type==2){
                        holder.tvMoney.setText(entity.getTotalAmount());
                    }
                }
            } else if (entryout == 1) {
                if (entity.getBigType() == 2) {
                    holder.tvName.setText("人工费");
                } else if (entity.getBigType() == 3) {
                    holder.tvName.setText("机械使用费");
                } else if (entity.getBigType() == 4) {
                    holder.tvName.setText("材料费");
                } else if (entity.getBigType() == 5) {
                    holder.tvName.setText("其他费");
                } else if (entity.getBigType() == 6) {
                    holder.tvName.setText("间接费");
                } else if (entity.getBigType() == 7) {
                    holder.tvName.setText("营业外支出");
                }
                // The range check covers exactly the six bigTypes labelled above. For example,
                // entryout 1, bigType 4 and type 1 set the bigType 4 label and the
                // getMonthAmount() text.
                if (entity.getBigType() >= 2 && entity.getBigType() <= 7) {
                    if (type == 0) {
                        holder.tvMoney.setText(entity.getAmount());
                    } else if (type == 1) {
                        holder.tvMoney.setText(entity.getMonthAmount());
                    }
                    if (type==2){
                        holder.tvMoney.setText(entity.getTotalAmount());
                    }
                }
            }
        }else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.view)
        View view;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_money)
        TextView tvMoney;
        @InjectView(R.id.iv_arrow)
        ImageView ivArrow;
        @InjectView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
