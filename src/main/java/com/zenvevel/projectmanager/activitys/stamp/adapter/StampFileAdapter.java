/*
 * Lists FileInfoEntity items, showing each file name with any prefix up to the first hyphen
 * removed. Rows come from item_stamp_file, and a click forwards the position and current entity to
 * the listener held by BaseRecycleAdapter.
 */
package com.zenvevel.projectmanager.activitys.stamp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.entity.FileInfoEntity;

public class StampFileAdapter extends BaseRecycleAdapter<FileInfoEntity, StampFileAdapter.ViewHolder> {

    public StampFileAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stamp_file,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvFileName.setText(getName((data.get(position).getFileName())));
        // The entity is read again from data at click time instead of being captured at bind time.
        // If no listener is registered the click is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() == null) return;
                getRecItemClick().onItemClick(position, data.get(position), 0, holder);
            }
        });
    }

    /**
     * Keeps the text after the first '-' and trims it. For example, "12-report.pdf" gives
     * "report.pdf", and "a - b - c" gives "b - c". A name without a hyphen is returned as is, and
     * a null name throws NullPointerException.
     */
    private String getName(String name){
        if(name.contains("-")){
            return name.substring(name.indexOf("-")+1).trim();
        }
        return name;
    }

    public static class ViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_file_name)
        TextView tvFileName;

        /**
         * Binding here after super means tvFileName is set before onBindViewHolder uses it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
