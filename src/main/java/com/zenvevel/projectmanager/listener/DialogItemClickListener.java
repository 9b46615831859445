package com.zenvevel.projectmanager.listener;

/** Hears which entry of a list dialog was picked. */
public interface DialogItemClickListener<T> {

    void onItemClick(T item);
}
