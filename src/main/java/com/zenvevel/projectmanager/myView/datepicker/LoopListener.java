package com.zenvevel.projectmanager.myView.datepicker;

/**
 * Told the index a LoopView settles on after the user scrolled it.
 */
public interface LoopListener {
    void onItemSelect(int item);
}
