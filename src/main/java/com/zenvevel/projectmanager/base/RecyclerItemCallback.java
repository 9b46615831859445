/*
 * Item click callbacks that pass the clicked position and model. Most forms also pass an F value
 * telling where the click came from. Every method is empty, so a subclass overrides only the
 * events it handles.
 */
package com.zenvevel.projectmanager.base;

/****************************************************************
        列表点击回调
 ****************************************************************/

public abstract class RecyclerItemCallback<T, F> {

    public void onItemClickObject(int position, T model, int subPosition, Object object, F fromType) {

    }

    public void OnContentViewClick(int position, T model, F fromType) {

    }

    public void onItemClick(int position, T model, int subPosition, F fromType) {

    }

    public void onItemClick(int position, T model,String code, F fromType) {

    }

    public void onItemLongClick(int position, T model, int subPosition, F fromType) {

    }

    public void OnDeleteItemClick(int position, T model) {

    }
}
