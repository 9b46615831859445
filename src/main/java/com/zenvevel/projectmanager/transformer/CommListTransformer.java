/*
 * Runs a list request's upstream on the IO scheduler and delivers on the main thread, where
 * ErrorListTransformer then unwraps each BaseListResult into the list inside its ext.
 */
package com.zenvevel.projectmanager.transformer;

import com.zenvevel.projectmanager.base.BaseListResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommListTransformer<T> implements Observable.Transformer<BaseListResult<T>, T> {

    @Override
    public Observable<T> call(Observable<BaseListResult<T>> tObservable) {
        return tObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ErrorListTransformer.<T>getInstance());
    }
}
