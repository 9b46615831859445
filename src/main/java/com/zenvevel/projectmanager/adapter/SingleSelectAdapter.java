/*
 * Binds a list of mixed item types to single-line rows in an AdapterView, with one text label per
 * row. The list passed in is stored as is, so the count and the items follow any later changes to
 * it. getView reuses a recycled row and its ViewHolder from the tag, and inflates a new row only
 * when none is given. It then picks the label by the item's runtime type.
 */
package com.zenvevel.projectmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportUnitProjectEntity;

import java.util.List;

public class SingleSelectAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> datas;

    public SingleSelectAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items move in the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflating with a null parent drops the layout parameters of the layout's root.
            view = LayoutInflater.from(context).inflate(R.layout.item_single_select_layout, null);
            holder.name = (TextView) view.findViewById(R.id.select_tv);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();
        // 根据数据的实际类型取显示的名称
        if (datas.get(position) instanceof UnitProjectEntity) {
            holder.name.setText(((UnitProjectEntity) datas.get(position)).getName());
        }
        if (datas.get(position) instanceof String) {
            holder.name.setText((String) datas.get(position));
        }
        if (datas.get(position) instanceof ReportUnitProjectEntity.ListBean) {
            holder.name.setText(((ReportUnitProjectEntity.ListBean) datas.get(position)).getName());
        }
        // Items of any other type set no text, so a reused row keeps its previous label.
        return view;
    }

    class ViewHolder {
        TextView name;
    }
}
