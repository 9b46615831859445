package com.zenvevel.projectmanager.myView.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelView数据源
 */
public interface WheelViewAdapter {

    /**
     * 获取Item行的总数
     * @return
     */
    int getItemsCount();

    /**
     * 加载指定位置的子View。注意我们可以复用这些View，提高效率！
     *
     * @param index 该子项的位置。
     * @param convertView 可复用的项目布局View。
     * @param parent 该WheelView对象。
     * @return the wheel item layout view.
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取空的子View。
     * @param convertView
     * @param parent
     * @return
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册数据改变时的监听。
     *
     * @param observer the observer.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册监听。
     *
     * @param observer the observer.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
