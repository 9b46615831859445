/*
 * Base RecyclerView adapter that keeps its items in one list and offers whole-list and per-item
 * edits, each followed by a change notification. Subclasses create and bind the view holders and
 * can read a stored item-click callback. Helpers toggle visibility and enabled state and read
 * resources from the stored context. getDataSource returns the live list, so edits made through it
 * send no notifications.
 */
package com.zenvevel.projectmanager.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseRecycleAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {


    protected Context context;
    /**
     * Initialised here; setData copies into this list rather than keeping the caller's list.
     */
    protected List<T> data = new ArrayList<>();


    public BaseRecycleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> datas) {
        // Clearing first means a null list empties the adapter.
        this.data.clear();
        if (datas != null) {
            this.data.addAll(datas);
        }

        notifyDataSetChanged();
    }

    public void setData(T[] datas) {
        // A null array is ignored; an empty one clears the items, as the List overload does.
        if (datas != null) {
            setData(Arrays.asList(datas));
        }
    }

    public void addData(List<T> datas) {

        // begin is taken before the append, so it marks the first new position. Null or empty
        // input skips the append but still reaches the full refresh below.
        int begin = data.size();
        if (null != datas && datas.size() > 0) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            this.data.addAll(datas);
            notifyItemRangeInserted(begin, data.size());
        }

        notifyDataSetChanged();
    }

    public void addData(T[] datas) {

        // A null array makes Arrays.asList throw a NullPointerException.
        addData(Arrays.asList(datas));
    }


    /**
     * 移除item(对于重写equals方法才有效，也可以进行深copy)
     *
     * @param object
     */
    public void removeElement(T object) {
        // Matching uses equals; indexOf and remove(Object) both act on the first match, so with
        // duplicates only the first goes.
        if (data.contains(object)) {
            int index = data.indexOf(object);
            data.remove(object);
            notifyItemRemoved(index);
            notifyItemChanged(index);
        }
    }

    /**
     * 根据索引移除item
     *
     * @param index
     */
    public void removeElement(int index) {
        // An index at or past the end is ignored; a negative index passes this check and makes
        // remove throw.
        if (data != null && data.size() > index) {
            data.remove(index);
            notifyItemRemoved(index);
            notifyItemChanged(index);
        }
    }

    /**
     * 根据索引移除item
     *
     * @param index
     */
    public void removeElementData(int index) {
        // Same removal as removeElement(int), but it refreshes the whole list.
        if (data != null && data.size() > index) {
            data.remove(index);
            notifyDataSetChanged();
        }
    }

    public void removeElements(List<T> objects) {
        // Nothing happens when more objects are passed than items are held. Otherwise each listed
        // object removes its first equal item: passing [a, a] against [a, b, a] leaves [b].
        if (data != null && null != objects && objects.size() > 0 && data.size() >= objects.size()) {
            for (T object : objects) {
                if (data.contains(object)) {
                    data.remove(object);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void removeElements(T[] objects) {
        if (null != objects && objects.length > 0)
            removeElements(Arrays.asList(objects));
    }

    public void updateElement(T object, int index) {
        // Replaces the item by removing it and adding at the same index, so other items keep their
        // positions.
        if (index >= 0 && data.size() > index) {
            data.remove(index);
            data.add(index, object);
            notifyDataSetChanged();
        }
    }


    public void addElement(T object) {
        // Null items are ignored; the notification targets the new last position.
        if (null != object) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            data.add(object);
            notifyItemInserted(data.size() - 1);

        }
    }

    public void addElement(int position, T object) {
        if (null != object) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            // position must lie between 0 and the current size, or add throws.
            data.add(position, object);
            notifyItemInserted(position);
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    protected void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    protected void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    protected void setInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    protected void setEnable(View view) {
        view.setEnabled(true);
    }

    protected void setDisable(View view) {
        view.setEnabled(false);
    }


    protected Drawable getDrawable(int resid) {
        return context.getResources().getDrawable(resid);

    }

    protected String getString(int resid) {
        return context.getResources().getString(resid);
    }

    protected int getColor(int resid) {
        return context.getResources().getColor(resid);
    }


    public List<T> getDataSource() {

        return data;
    }

    private RecyclerItemCallback<T, F> recItemClick;

    public void setRecItemClick(
            RecyclerItemCallback<T, F> recItemClick) {
        this.recItemClick = recItemClick;
    }

    public RecyclerItemCallback<T, F> getRecItemClick() {
        return this.recItemClick;
    }


    @Override
    public abstract F onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(F holder, int position);

    /**
     * 获取列表item数量
     */
    @Override
    public int getItemCount() {
        // Equals data.size() whenever data is non-null.
        return (data == null || data.isEmpty()) ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void addItem(int i, T item) {
        // These accept null items and do no bounds check; after the insert, positions from i to
        // the end are marked changed so their bindings refresh.
        data.add(i, item);
        notifyItemInserted(i);
        notifyItemRangeChanged(i, data.size() - i);
    }

    public void addItem(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    /**
     * An out-of-range index throws from List.remove.
     */
    public void removeItem(int i){
        data.remove(i);
        notifyDataSetChanged();
    }
}
