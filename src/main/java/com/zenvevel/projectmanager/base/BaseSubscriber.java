/*
 * Base RxJava subscriber that casts each error to ApiException and passes it to a typed onError,
 * so only ApiException errors may reach it.
 */
package com.zenvevel.projectmanager.base;

import com.zenvevel.projectmanager.exception.ApiException;

import rx.Subscriber;

/**
 * 最基本的rxjava subscriber
 **/
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {


        onError(((ApiException) e));
    }

    protected abstract void onError(ApiException e);
}
