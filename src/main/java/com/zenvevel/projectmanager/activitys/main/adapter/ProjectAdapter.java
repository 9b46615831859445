/*
 * Binds a list of ProjectEntity.SubList items to project rows in a RecyclerView.
 * onCreateViewHolder inflates a row and attaches its click handler once, and onBindViewHolder
 * fills the text fields and loads the row picture with Glide. The row position travels from bind
 * to click through the row view's tag: it is set on each bind and read when the row is tapped. The
 * click is then passed to whatever listener was registered through setMyOnItemClickListener. Rows
 * are read from the data list held by BaseRecycleAdapter.
 */
package com.zenvevel.projectmanager.activitys.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.imageview.RoundImageView;

/**
 * @Description 项目列表adapter
 */

public class ProjectAdapter extends BaseRecycleAdapter<ProjectEntity.SubList, ProjectAdapter.ViewHolder> {
    public final static int TAG_LOG = 0;

    /**
     * Kept so onBindViewHolder can start Glide image requests with the context given to the
     * constructor.
     */
    private Context context;
    /**
     * Stays null until a listener is registered; clicks are dropped while it is null.
     */
    private MyOnItemClickListener listener = null;

    /**
     * Receives the tapped row view and the adapter position that row was last bound to.
     */
    public interface MyOnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row does no further
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView name;
        TextView contact;
        TextView address;
        TextView value;
        RoundImageView logo;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.name = itemView.findViewById(R.id.item_project_name);
            this.contact = itemView.findViewById(R.id.item_project_contact);
            this.address = itemView.findViewById(R.id.item_project_addr);
            this.value = itemView.findViewById(R.id.item_project_value);
            this.logo = itemView.findViewById(R.id.item_project_img);
        }

    }

    public ProjectAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_layout, parent, false);
        // One handler is attached per created row and reused across rebinds. It does not capture a
        // position; it reads the current one from the tag.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, (Integer) view.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProjectEntity.SubList datas = data.get(position);
        // Must be reset on every bind because a recycled row moves between positions. Without it,
        // a tap would report the position the view was first bound to.
        holder.itemView.setTag(position);
        holder.name.setText(datas.getName());
        holder.contact.setText("项目经理：" + datas.getManager_name());
        holder.address.setText(datas.getAddress());
        // For example, a totalvalue of 120 is shown as "总产值：120万".
        holder.value.setText("总产值：" + datas.getTotalvalue() + "万");
        String imgUrl = datas.getMainpicture();
        // Glide shows project_default until the image arrives and then cross-fades it in. Loading
        // into the holder's own logo view replaces any earlier request made for that view when the
        // row is recycled.
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.mipmap.project_default)
                .crossFade()
                .into(holder.logo);
    }

    /**
     * Replaces any earlier listener. Passing null turns off click forwarding.
     */
    public void setMyOnItemClickListener(MyOnItemClickListener listener) {
        this.listener = listener;
    }
}
