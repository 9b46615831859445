/*
 * Shows a list of items in a focusable popup through a RecyclerView, labelling each row with the
 * item's toString. The row whose text equals the selectedItem string given at construction is
 * highlighted with the main colour and a visible tip view. Tapping a row records its position.
 * Only when a listener is set does the tap also refresh the rows and report that position through
 * onItemClickListener.
 */
package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.utils.StringUtils;
import com.zenvevel.projectmanager.R;

import java.util.List;

public class SpinnerPopWindow<T> extends PopupWindow {
    private LayoutInflater inflater;
    private List<T> list;

    private Context context;
    private onItemClickListener listener;

    /**
     * Position of the last tapped row, -1 until a row is tapped.
     */
    private int currentPosition = -1;
    private RecyclerView recyclerView;
    private MyAdapter adapter;

    /**
     * Text compared with each item's toString to choose the highlighted row; taps do not change
     * it, so the highlight stays on this item.
     */
    private String selectedItem = null;


    public SpinnerPopWindow(Context context, List<T> list, String selectedItem) {
        super(context);
        this.list = list;
        this.selectedItem = selectedItem;
        listener = null;
        inflater = LayoutInflater.from(context);
        this.context = context;
        init();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row, reapplying the highlight from selectedItem.
     */
    public void refreshView() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter reads list and selectedItem directly at bind time, so changes to either appear
     * after refreshView.
     */
    private void init() {
        View view = inflater.inflate(R.layout.layout_spinner_popwindow, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_layout_spinner_window);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout layout;
        View viewTip;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);

            layout = (FrameLayout) itemView.findViewById(R.id.layout_spinner_item);
            viewTip = itemView.findViewById(R.id.view_tip);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_layout_spinner_pop, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Row text and the highlight test both use toString, so two items with the same text
            // are both highlighted.
            holder.tvName.setText(list.get(position).toString());

            if (StringUtils.equals(list.get(position).toString(), selectedItem)) {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.main_color));
                holder.viewTip.setVisibility(View.VISIBLE);
            } else {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.black90));
                holder.viewTip.setVisibility(View.GONE);
            }

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured when this row was bound.
                    currentPosition = position;

                    // Without a listener, the tap only records the position.
                    if (listener != null) {
                        refreshView();
                        listener.onItemClik(currentPosition);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the list passed to the constructor directly.
            return list.size();
        }
    }


    public interface onItemClickListener {
        public void onItemClik(int position);
    }

}
