/*
 * List adapter that shows one placeholder row when it holds no items. getItemCount reports 1 for
 * an empty list and getItemViewType returns VIEW_TYPE_EMPTY for it, so onCreateViewHolder inflates
 * the empty layout into an EmptyHolder and onBindViewHolder leaves it unbound. For a non-empty
 * list both delegate to the subclass's onCreateViewHolder1 and onBindViewHolder1. Edits that cross
 * between empty and non-empty use a full refresh: 0 items and 1 item both show 1 row, so an insert
 * or remove notice would report the wrong row count.
 */
package com.zenvevel.projectmanager.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevel.projectmanager.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseRecycleAdapter1<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {

    /**
     * For a non-empty list getItemViewType always returns VIEW_TYPE_ITEM, so subclasses receive
     * only that type in onCreateViewHolder1.
     */
    public static final int VIEW_TYPE_EMPTY=0;
    public static final int VIEW_TYPE_ITEM=1;
    protected Context context;
    protected List<T> data = new ArrayList<>();


    public BaseRecycleAdapter1(Context context) {
        this.context = context;
    }

    public void setData(List<T> datas) {
        this.data.clear();
        if (datas != null) {
            this.data.addAll(datas);
        }

        notifyDataSetChanged();
    }

    public void setData(T[] datas) {
        if (datas != null) {
            setData(Arrays.asList(datas));
        }
    }

    public void addData(List<T> datas) {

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

        addData(Arrays.asList(datas));
    }


    /**
     * 移除item(对于重写equals方法才有效，也可以进行深copy)
     *
     * @param object
     */
    public void removeElement(T object) {
        if (data.contains(object)) {
            int index = data.indexOf(object);
            data.remove(object);
            // Removing the last item leaves 1 row, the placeholder, so a full refresh replaces the
            // remove notice. Otherwise the rows after index are rebound to update their positions.
            if (data.isEmpty()) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(index);
                notifyItemRangeChanged(index, data.size() - index);
            }
        }
    }

    /**
     * 根据索引移除item
     *
     * @param index
     */
    public void removeElement(int index) {
        // An index at or past the end is ignored; a negative index passes the check and throws in
        // remove.
        if (data != null && data.size() > index) {
            data.remove(index);
            if (data.isEmpty()) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(index);
                notifyItemRangeChanged(index, data.size() - index);
            }
        }
    }

    /**
     * 根据索引移除item
     *
     * @param index
     */
    public void removeElementData(int index) {
        if (data != null && data.size() > index) {
            data.remove(index);
            notifyDataSetChanged();
        }
    }

    public void removeElements(List<T> objects) {
        if (data != null && null != objects && objects.size() > 0 && data.size() >= objects.size()) {
            for (T object : objects) {
                if (data.contains(object)) {
                    data.remove(object);
                }
            }
            // A full refresh also covers the case where every item was removed and the placeholder
            // must appear.
            notifyDataSetChanged();
        }
    }

    public void removeElements(T[] objects) {
        if (null != objects && objects.length > 0)
            removeElements(Arrays.asList(objects));
    }

    public void updateElement(T object, int index) {
        if (index >= 0 && data.size() > index) {
            data.remove(index);
            data.add(index, object);
            notifyDataSetChanged();
        }
    }


    /**
     * 子类需要根据自身需求加载自己需要的布局文件
     *
     * @param parent
     * @param viewType
     */
    public abstract F onCreateViewHolder1(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder1(F holder, int position);


    public void addElement(T object) {
        if (null != object) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            data.add(object);
            // A first item takes over the placeholder's single row, so the row count stays 1; the
            // full refresh rebuilds that row with the item view type.
            if (data.size() == 1) {
                notifyDataSetChanged();
            } else {
                notifyItemInserted(data.size() - 1);
            }

        }
    }

    public void addElement(int position, T object) {
        if (null != object) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            data.add(position, object);
            if (data.size() == 1) {
                // Same reasoning as addElement(T): the first item reuses the placeholder's row.
                notifyDataSetChanged();
            } else {
                notifyItemInserted(position);
            }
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


    @NonNull
    @Override
    public  F onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 arises only while the list is empty; every other type goes to the subclass.
        if(viewType==VIEW_TYPE_EMPTY){
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list_layout,parent,false);
            // The cast is unchecked; onBindViewHolder filters out the EmptyHolder before any
            // subclass code sees it.
            return (F)new EmptyHolder(view);
        }else {
            return onCreateViewHolder1(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull F holder, int position) {
          // The placeholder row has nothing to bind.
          if(holder instanceof EmptyHolder){
          }else {
             onBindViewHolder1(holder, position);

          }

    }
    /**
     * 获取列表item数量，无数据时返回1以显示空布局
     */
    @Override
    public int getItemCount() {


        // An empty list yields one row for the placeholder: 0 items gives 1 row, and 3 items give
        // 3 rows.
        if(data.size()==0){
            return 1;
        }else{
            return data.size();
        }
    }
    /**
     * 复写这个方法以满足  2个viewModel布局的需求
     *
     * @param position
     */
    @Override
    public int getItemViewType(int position) {
        if (data.size() == 0) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    public void addItem(int i, T item) {
        data.add(i, item);
        // As in addElement, the first item reuses the placeholder's row, so a full refresh
        // replaces the insert notices.
        if (data.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(i);
            notifyItemRangeChanged(i, data.size() - i);
        }
    }

    public void addItem(T item) {
        data.add(item);
        if (data.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(data.size() - 1);
        }
    }

    public void removeItem(int i){
        // The full refresh also covers removing the last item, after which the placeholder
        // appears; an out-of-range index throws from List.remove.
        data.remove(i);
        notifyDataSetChanged();
    }

    /**
     * Holder for the inflated empty layout; it adds nothing to ViewHolder.
     */
    class EmptyHolder<F> extends RecyclerView.ViewHolder {
        public EmptyHolder(View view) {
            super(view);

        }
    }
}
