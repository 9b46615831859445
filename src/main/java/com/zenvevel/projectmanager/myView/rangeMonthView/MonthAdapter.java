/*
 * Renders the twelve months of one year as grid cells, styling each cell from the selection flags
 * on its MonthEntity. Each cell is a month label flanked by two strips, holderLeft and
 * holderRight. Filling the strips with the range colour joins neighbouring cells into one
 * continuous band. The flags are set by the dialog before each refresh, so this adapter only reads
 * them.
 */
package com.zenvevel.projectmanager.myView.rangeMonthView;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;

import java.util.List;

public class MonthAdapter extends BaseAdapter {
    private List<MonthEntity> data;

    public MonthAdapter(List<MonthEntity> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Reuses recycled cells through the Holder tag, so each of the three views is looked up
        // once per inflated cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_range_month, parent, false);
            holder = new Holder();
            holder.tvMonth = convertView.findViewById(R.id.tv_month);
            holder.holderLeft = convertView.findViewById(R.id.holder_left);
            holder.holderRight = convertView.findViewById(R.id.holder_right);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Shows the bare month number; the year appears in the enclosing row's header.
        holder.tvMonth.setText(String.valueOf(data.get(position).getMonth()));
        //设置背景
        if (data.get(position).isStart()) {
            holder.tvMonth.setTextColor(Color.WHITE);
            holder.tvMonth.setBackgroundResource(R.drawable.start_sel_month);
            holder.holderLeft.setBackground(null);
            holder.holderRight.setBackgroundResource(R.color.color_e6f3fe);
        } else if (data.get(position).isEnd()) {
            holder.tvMonth.setTextColor(Color.WHITE);
            holder.tvMonth.setBackgroundResource(R.drawable.end_sel_month);
            holder.holderLeft.setBackgroundResource(R.color.color_e6f3fe);
            holder.holderRight.setBackground(null);
        } else if (data.get(position).isSingle()) {
            holder.tvMonth.setTextColor(Color.WHITE);
            holder.tvMonth.setBackgroundResource(R.drawable.blue_circle);
            holder.holderLeft.setBackground(null);
            holder.holderRight.setBackground(null);
        } else if (data.get(position).isSel()) {
            holder.tvMonth.setTextColor(Color.BLACK);
            holder.tvMonth.setBackgroundResource(R.color.color_e6f3fe);
            holder.holderLeft.setBackgroundResource(R.color.color_e6f3fe);
            holder.holderRight.setBackgroundResource(R.color.color_e6f3fe);
        } else {
            holder.tvMonth.setTextColor(Color.BLACK);
            holder.tvMonth.setBackground(null);
            holder.holderLeft.setBackground(null);
            holder.holderRight.setBackground(null);
        }
        return convertView;
    }

    /**
     * Caches the cell's month label and its two connector strips.
     */
    static class Holder {
        TextView tvMonth;
        View holderLeft;
        View holderRight;
    }
}
