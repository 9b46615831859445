package com.zenvevel.projectmanager.listener;

/** Hears a tap on a control inside a list row, by the row's position. */
public interface OnItemChildClickListener {

    void onItemClick(int position);
}
