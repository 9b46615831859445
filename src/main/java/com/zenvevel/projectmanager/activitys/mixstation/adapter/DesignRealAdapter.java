/*
 * Lists design-versus-actual figures, one row per DesignEntity, each with two vertical bars, a
 * category name and a saved or overspent tag. Both bars are scaled against the largest design or
 * actual value in the whole list, so every row shares one scale. Each bar fills step by step on
 * its own thread, whose handle is kept in the bar's tag. Row clicks go to the listener from
 * BaseRecycleAdapter with TAG_CLICK, the row position, the item and the holder.
 */
package com.zenvevel.projectmanager.activitys.mixstation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixstation.entity.DesignEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.SuperTextView;
import com.zenvevel.projectmanager.myView.charts.VerticalProgressBar;

import java.util.ArrayList;
import java.util.List;

public class DesignRealAdapter extends BaseRecycleAdapter<DesignEntity, DesignRealAdapter.ViewHolder> {
    /**
     * Sole tag this adapter passes to onItemClick.
     */
    public static final int TAG_CLICK = 0;

    public DesignRealAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_real_design_layout, parent, false);
        return new DesignRealAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DesignEntity item = data.get(position);
        holder.progressDesign.setColor(R.color.tong_bar_one);
        holder.progressReal.setColor(R.color.main_color);
        // Each bar gets its percentage of the list maximum and its raw value as label; with a
        // maximum of 200, a design of 80 fills to 40 and an actual of 100 fills to 50.
        run(holder.progressDesign, getProgress(item.getDesign()), item.getDesign() + "");
        run(holder.progressReal, getProgress(item.getFact()), item.getFact() + "");
        // Types other than 1, 2 and 3 leave the name text unchanged.
        if (item.getType() == 1) {
            holder.name.setText("隧道");
        } else if (item.getType() == 2) {
            holder.name.setText("桥梁");
        } else if (item.getType() == 3) {
            holder.name.setText("其他");
        }
        // Positive means actual stayed below design (saved, green), negative means over design
        // (red); zero shows the neutral tag and clears the status text.
        int value = item.getDesign() - item.getFact();
          // 表示节约
        if (value > 0) {
            holder.superTextView.setSolid(context.getResources().getColor(R.color.main_green));
            holder.superTextView.setText("省");
            holder.status.setTextColor(context.getResources().getColor(R.color.main_green));
            holder.status.setText(Math.abs(value) + "");
        } else if (value < 0) {
            holder.superTextView.setSolid(context.getResources().getColor(R.color.price_red));
            holder.superTextView.setText("费");
            holder.status.setTextColor(context.getResources().getColor(R.color.price_red));
            holder.status.setText(Math.abs(value) + "");
        } else {
            holder.superTextView.setSolid(context.getResources().getColor(R.color.tag_yellow));
            holder.superTextView.setText("平");
            holder.status.setText("");
        }
        // position and item are captured at bind time and passed unchanged to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_CLICK, holder);
                }
            }
        });
    }


    /**
     * Animates a bar from 0 up to progress, one step per 10 ms sleep, so progress 50 takes 51
     * steps, about half a second; realValue is the label shown at every step.
     */
    private void run(final VerticalProgressBar progressBar, final int progress, final String realValue) {
        // A rebound bar first stops the animation of the item it showed before.
        if (progressBar.getTag() instanceof Thread) ((Thread) progressBar.getTag()).interrupt();
        Thread thread = new Thread() {
            public void run() {
                // An interrupt during the sleep throws, which ends the loop with the bar at
                // whatever step it had reached.
                try {
                    for (int f = 0; f <= progress; f++) {
                        Thread.sleep(10);
                        progressBar.setProgress(f, realValue);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        };
        // Kept in the tag so the next bind of this bar can interrupt it.
        progressBar.setTag(thread);
        thread.start();
    }

    /**
     * Float division against getMaxValue; when every value is 0, 0 / 0f is NaN and casts to 0, so
     * the bars stay empty.
     */
    private int getProgress(int value) {
        return (int) ((value / getMaxValue()) * 100);
    }

    /**
     * 求出设计值和实际值的最大值
     */
    private float getMaxValue() {
        if (data.size() == 0) {
            return 0f;
        }
        // Starting at 0 keeps the maximum non-negative, so a list of only negative values still
        // yields 0.
        float maxDefult = 0f;
        List<Float> values = new ArrayList<Float>();
        // Recomputed from the whole list on every call, twice per bound row, so it follows the
        // current data.
        for (int i = 0; i < data.size(); i++) {
            float value = data.get(i).getDesign() > data.get(i).getFact() ? data.get(i).getDesign() : data.get(i).getFact();
            values.add(value);
        }
        for (float value : values) {
            if (value == Float.MAX_VALUE) {
                continue;
            }
            if (maxDefult <= value) {
                maxDefult = value;
            }
        }
        return maxDefult;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView status;
        VerticalProgressBar progressDesign;
        VerticalProgressBar progressReal;
        SuperTextView superTextView;
        /**
         * Holds the same root view passed to super; onBindViewHolder attaches the click listener
         * to it.
         */
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            name = (TextView) itemView.findViewById(R.id.item_name);
            status = (TextView) itemView.findViewById(R.id.item_status);
            progressDesign = (VerticalProgressBar) itemView.findViewById(R.id.item_design);
            progressReal = (VerticalProgressBar) itemView.findViewById(R.id.item_real);
            superTextView = (SuperTextView) itemView.findViewById(R.id.item_tag);
        }
    }
}
