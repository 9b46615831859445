package com.zenvevel.projectmanager.listener;

/** Hears a tap on a list row, with its position and data. */
public interface OnItemClickListener1<T> {

    void onItemClick(int position, T data);
}
