/*
 * Callback interface receiving a wheel plus its old and new values.
 */
package com.zenvevel.projectmanager.myView.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
