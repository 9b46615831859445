/*
 * Shows one row per year, each with a year header and a grid of that year's months driven by
 * MonthAdapter. Taps in a grid are reported through OnDateClickListner as the year row index and
 * the month index within it. The dialog maps these back into its data list.
 */
package com.zenvevel.projectmanager.myView.rangeMonthView;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;

import java.util.List;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearHolder> {
    private List<YearEntity> data;

    private OnDateClickListner onDateClickListner;

    public YearAdapter(List<YearEntity> data) {
        this.data = data;
    }

    public void setOnDateClickListner(OnDateClickListner onDateClickListner) {
        this.onDateClickListner = onDateClickListner;
    }

    @Override
    public YearHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YearHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_range_year, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(YearHolder holder, @SuppressLint("RecyclerView") int position) {
        // Header is the year followed by 年.
        holder.tvYear.setText(data.get(position).getYear() + "年");
        // Every bind builds a new grid adapter over the same month list, so flag changes made by
        // the dialog show up after notifyDataSetChanged.
        holder.monthView.setAdapter(new MonthAdapter(data.get(position).getMonths()));

        // The listener is checked at bind time, so it must be set before the list is attached;
        // otherwise rows already bound get no click handler.
        if (onDateClickListner != null) {
            holder.monthView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Reports the row position captured at bind time together with the tapped grid
                    // index, which for a full year is 0 to 11.
                    onDateClickListner.onDateClick(position, i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    static class YearHolder extends RecyclerView.ViewHolder {
        TextView tvYear;
        GridView monthView;

        YearHolder(View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.tv_year);
            monthView = itemView.findViewById(R.id.month_grid_view);
        }
    }

    public interface OnDateClickListner {
        void onDateClick(int position, int childPosition);
    }
}
