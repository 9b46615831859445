package com.zenvevel.projectmanager.subscriber;

import android.content.Context;
import android.util.Log;

import com.zenvevel.projectmanager.base.BaseSubscriber;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.exception.ExceptionEngine;

/**
 * The subscriber of every request: a failure that has not passed through ExceptionEngine yet is
 * converted here, so that onError(ApiException) always gets a code.
 */
public abstract class CommonSubscriber<T> extends BaseSubscriber<T> {

    private static final String TAG = "CommonSubscriber";
    protected Context context;

    public CommonSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Throwable e) {
        super.onError((Throwable) ExceptionEngine.handleException(e));
    }

    @Override
    protected void onError(ApiException e) {
        Log.e(TAG, "code " + e.getCode() + ": " + e.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
