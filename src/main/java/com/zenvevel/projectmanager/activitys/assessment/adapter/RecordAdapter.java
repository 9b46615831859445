/*
 * Shows a list of record entries as a RecyclerView, with two row kinds chosen per item: heading
 * rows and content rows with a timestamp. getItemViewType decides the kind from each item's
 * addtime, and onCreateViewHolder inflates the matching layout. onBindViewHolder then fills
 * whichever holder type it receives. The item list `data` comes from BaseRecycleAdapter, and all
 * three overrides index it by the same position.
 */
package com.zenvevel.projectmanager.activitys.assessment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.assessment.entity.RecordList;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class RecordAdapter extends BaseRecycleAdapter<RecordList.ListBean.RecordBean, RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder; the two
     * values only need to differ from each other.
     */
    private final int TITLE_VIEW = 1;
    private final int CONTENT_VIEW = 2;
    private Context context;

    public RecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than CONTENT_VIEW falls through to the heading layout.
        if (viewType == CONTENT_VIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_rv, parent, false);
            return new ContentViewHolder(view);

        } else { // TITLE_VIEW
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record__rv_title, parent, false);
            return new TitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, not the view type, picks the binding branch; this stays consistent
        // because onCreateViewHolder creates exactly one holder class per type.
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).title.setText(data.get(position).getContent());
            ((ContentViewHolder) holder).time.setText(TimeUtils.millis2String(data.get(position).getAddtime() * 1000, "yyyy-MM-dd HH:mm:ss"));
        } else {
            ((TitleViewHolder) holder).title_title.setText(data.get(position).getContent());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An addtime of exactly -1 marks a heading row, whose content text is shown as the
        // heading; every other value, including 0, gives a content row.
        if (data.get(position).getAddtime() == -1) {
            return TITLE_VIEW;
        } else {
            return CONTENT_VIEW;
        }
    }

    /**
     * Holds the content text and formatted time views of a content row.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;

        public ContentViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.record_title);
            time = view.findViewById(R.id.record_time);
        }

    }

    /**
     * Holds the single text view of a heading row.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title_title;

        public TitleViewHolder(View view) {
            super(view);
            title_title = view.findViewById(R.id.record_title_tv_title);
        }
    }
}
