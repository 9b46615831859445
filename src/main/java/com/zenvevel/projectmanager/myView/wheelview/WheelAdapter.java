/*
 * Supplies an item count, string items by index, and a maximum length.
 */
package com.zenvevel.projectmanager.myView.wheelview;

/**
 * @description: wheelview 适配器接口
 */
public interface WheelAdapter {
    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
