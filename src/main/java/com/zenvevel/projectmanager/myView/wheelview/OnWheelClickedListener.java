/*
 * Callback interface receiving a wheel and one item's index on click.
 */
package com.zenvevel.projectmanager.myView.wheelview;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
