/*
 * Runs a detail request's upstream on the IO scheduler, delivers on the Android main thread, then
 * ErrorDetailTransformer unwraps each BaseDetailResult into its ext value, so that unwrapping runs
 * on the main thread.
 */
package com.zenvevel.projectmanager.transformer;

import com.zenvevel.projectmanager.base.BaseDetailResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommDetailTransformer<T> implements Observable.Transformer<BaseDetailResult<T>, T> {

    @Override
    public Observable<T> call(Observable<BaseDetailResult<T>> tObservable) {
        return tObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ErrorDetailTransformer.<T>getInstance());
    }
}
