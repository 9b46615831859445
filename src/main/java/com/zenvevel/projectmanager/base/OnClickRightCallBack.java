/*
 * Button callbacks for confirmDialog; override either empty method as needed.
 */
package com.zenvevel.projectmanager.base;

public abstract class OnClickRightCallBack {

    public void onClickLeft(){

    }

    public void onClickRight(){

    }
}
