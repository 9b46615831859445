/*
 * Runs the upstream on the IO scheduler and delivers on the Android main thread, then
 * ErrorListTransformer2 turns each ResponseEntity into its ext value or an error, also on the main
 * thread.
 */
package com.zenvevel.projectmanager.transformer;

import com.zenvevel.projectmanager.entity.ResponseEntity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommListTransformer2<T> implements Observable.Transformer<ResponseEntity<T>, T> {

    @Override
    public Observable<T> call(Observable<ResponseEntity<T>> tObservable) {
        return tObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ErrorListTransformer2.<T>getInstance());
    }
}
