package com.zenvevel.projectmanager.abox;

/**
 * The wheel listener of myView.datepicker under the name this package uses.
 */
public interface LoopListener extends com.zenvevel.projectmanager.myView.datepicker.LoopListener {
}
