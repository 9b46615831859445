package com.zenvevel.projectmanager.activitys.workrecord.callback;

/**
 * 点击每一项的输入框回调
 */

public interface ItemDoClickCallBack<T, F> {
    /**
     * The meaning of position and tag is set by each implementer, and T and F are chosen per use.
     */
    void doItemClick(int position, T model, int tag, F holder);
}
