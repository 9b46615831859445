/*
 * Shows one grid cell per entry of a string list that ImagePickerView owns and changes; the
 * adapter only reads it. An entry equal to ImagePickerView.ADD_LABEL is drawn as the add button,
 * and any other entry is loaded as an image through GlideUtils. Clicks on the add button, an image
 * or its delete icon are passed to the CallBack, together with the cell's index in that list.
 */
package com.zenvevel.projectmanager.myView.imagePickView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.uitls.GlideUtils;

import java.util.List;

public class ImagePickerAdapter extends BaseAdapter {
    private Context context;
    private int itemLayoutRes;
    private int addRes;
    /** 是否只展示 */
    private boolean onlyShow;
    /**
     * Same list object as the view's data, so changes made there show up after
     * notifyDataSetChanged; positions count the ADD_LABEL entry too.
     */
    private List<String> data;
    private ImagePickerView.CallBack callBack;

    public ImagePickerAdapter(Context context, int itemLayoutRes, int addRes, boolean onlyShow, List<String> data,
                              ImagePickerView.CallBack callBack) {
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.addRes = addRes;
        this.onlyShow = onlyShow;
        this.data = data;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid rather than an exception.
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
        // Recycled cells keep their Holder in the view tag, so findViewById runs once per inflated
        // cell, not on every bind.
        if(convertView == null){
            holder = instanceHolder();
            convertView = LayoutInflater.from(context).inflate(itemLayoutRes, parent,false);
            initItemView(convertView, holder);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        // Every bind resets visibility and listeners, because a recycled cell may last have shown
        // the other kind of entry.
        bindItemViewData(context, holder, data.get(position), position);
        return convertView;
    }

    private void initItemView(View convertView, Holder holder) {
        holder.img = (ImageView) convertView.findViewById(R.id.img);
        holder.del = (ImageView) convertView.findViewById(R.id.del);
    }

    private void bindItemViewData(Context context, Holder holder, String data, final int position) {
        // The add cell hides its delete icon and shows the addRes drawable instead of a loaded
        // picture.
        if(ImagePickerView.ADD_LABEL.equals(data)) {
            holder.del.setVisibility(View.GONE);
            holder.img.setImageResource(addRes);
            holder.img.setOnClickListener(v -> {
                if(callBack != null) {
                    callBack.onAddClick();
                }
            });
        } else {
            GlideUtils.display(context, data, holder.img);
            // In display-only mode images cannot be removed, so the delete icon stays hidden.
            if(onlyShow) {
                holder.del.setVisibility(View.GONE);
            } else {
                holder.del.setVisibility(View.VISIBLE);
            }
            holder.img.setOnClickListener(v -> {
                if(callBack != null) {
                    callBack.onImgClick(position);
                }
            });
        }
        // Attached to every cell, including the add cell where the icon is GONE; the position
        // includes the sentinel, so with the add icon first, images start at position 1.
        holder.del.setOnClickListener(v -> {
            if(callBack != null) {
                callBack.onDelClick(position);
            }
        });
    }


    private Holder instanceHolder() {
        return new Holder();
    }

    /**
     * Caches the two child views found by R.id.img and R.id.del.
     */
    public static class Holder {
        ImageView img, del;
    }
}
