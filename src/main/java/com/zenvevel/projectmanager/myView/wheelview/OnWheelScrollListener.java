/*
 * Callback pair signalling when a wheel starts and finishes scrolling.
 */
package com.zenvevel.projectmanager.myView.wheelview;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
