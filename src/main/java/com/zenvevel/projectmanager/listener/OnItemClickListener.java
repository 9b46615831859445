package com.zenvevel.projectmanager.listener;

/** Hears a tap on a list row, by its position. */
public interface OnItemClickListener {

    void onItemClick(int position);
}
