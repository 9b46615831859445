package com.zenvevel.projectmanager.listener;

/** Hears which entry of a popup menu was picked, by its view id. */
public interface OnPopupItemClickListener {

    void onPopupItemClick(int id);
}
