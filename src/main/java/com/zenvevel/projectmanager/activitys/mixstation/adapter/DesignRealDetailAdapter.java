/*
 * Shows design-versus-actual figures for the parts of one category, one fixed-width column per
 * DesignEntity with two vertical bars, a part name and a saved or overspent tag. bigType, fixed at
 * construction, picks which part codes get names: 1 covers codes 1 to 3, and 2 covers codes 4 to
 * 7. Bars are scaled against the largest design or actual value in the list. They fill step by
 * step on threads kept in each bar's tag, so a rebound bar stops its earlier animation. Row clicks
 * go to the BaseRecycleAdapter listener with TAG_CLICK.
 */
package com.zenvevel.projectmanager.activitys.mixstation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixstation.entity.DesignEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.SuperTextView;
import com.zenvevel.projectmanager.myView.charts.VerticalProgressBar;

import java.util.ArrayList;
import java.util.List;

public class DesignRealDetailAdapter extends BaseRecycleAdapter<DesignEntity, DesignRealDetailAdapter.ViewHolder> {
    public static final int TAG_CLICK = 0;
    private DisplayMetrics dm;
    private WindowManager windowManager;
    /**
     * Selects the naming table in setPartName; any value other than 1 or 2 leaves names unset.
     */
    private int bigType = 1;
    /**
     * Column width in pixels, a quarter of the screen width, so four columns span the screen.
     */
    private int width = 0;
    private RecyclerView.LayoutParams params;

    public DesignRealDetailAdapter(Context context, int bigType) {
        super(context);
        this.bigType = bigType;
        // Reads the default display's metrics once; on a 1080-pixel-wide screen each column is 270
        // pixels wide.
        dm = new DisplayMetrics();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels / 4;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_real_design_detail_layout, parent, false);
        // Every new column gets width pixels and the parent's height; the params field keeps only
        // the last one made.
        params = new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return new DesignRealDetailAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DesignEntity item = data.get(position);
        holder.progressDesign.setColor(R.color.tong_bar_one);
        holder.progressReal.setColor(R.color.main_color);
        // Each bar gets its percentage of the list maximum and its raw value as label; with a
        // maximum of 120, an actual of 90 fills to 75.
        run(holder.progressDesign, getProgress(item.getDesign()), item.getDesign() + "");
        run(holder.progressReal, getProgress(item.getFact()), item.getFact() + "");
        setPartName(holder.name, item.getType());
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
            // Design 80 and actual 100 give -20, shown as a red 费 tag and a status of 20.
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
     * Maps a part code to its name within bigType; a code outside that range, such as 4 under
     * bigType 1, leaves the text as it was.
     */
    private void setPartName(TextView textView, int type) {
        switch (bigType) {
            case 1:
                if (type == 1) {
                    textView.setText("初支");
                } else if (type == 2) {
                    textView.setText("仰拱");
                } else if (type == 3) {
                    textView.setText("二衬");
                }
                break;
            case 2:
                if (type == 4) {
                    textView.setText("桩基");
                } else if (type == 5) {
                    textView.setText("承台");
                } else if (type == 6) {
                    textView.setText("墩柱");
                } else if (type == 7) {
                    textView.setText("盖梁");
                }
                break;
        }

    }

    /**
     * Animates a bar from 0 up to progress, one step per 10 ms sleep, so progress 75 takes 76
     * steps; realValue is the label shown at every step.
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
     * Takes a float, but callers pass the int design and actual; with a maximum of 0, 0 / 0f is
     * NaN and casts to 0.
     */
    private int getProgress(float value) {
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
        // Recomputed from the whole list on every call, twice per bound column, so it follows the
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
