/*
 * Shows one rounded image per sub-project, loaded with Glide and center-cropped. Taps on the image
 * are reported to an optional listener as an adapter position.
 */
package com.zenvevel.projectmanager.activitys.bim.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.bim.entity.SubProjectEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.imageview.RoundImageView;

public class CardAdapter extends BaseRecycleAdapter<SubProjectEntity, CardAdapter.ViewHolder> {

    /**
     * Null until setListener is called, and taps are ignored while it is null.
     */
    private onItemClickListener listener;

    public CardAdapter(Context context) {
        super(context);
    }

    @Override
    public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tantan_layout, parent, false);
        return new CardAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CardAdapter.ViewHolder holder, final int cPosition) {
        SubProjectEntity subProjectEntity = data.get(cPosition);

        Glide.with(context).load(subProjectEntity.getBimfile())
                .centerCrop()
                .into(holder.imageView);
        // The listener is given the position captured when this holder was last bound. That
        // position stays correct only while items are not moved, inserted or removed without a
        // rebind.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(cPosition);
            }
        });
    }

    /**
     * Caches the image view so binding does not search the item layout each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundImageView) itemView.findViewById(R.id.item_tantan_iv);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int pos);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
