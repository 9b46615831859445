/*
 * Runs an OA request on the IO scheduler, delivers on the Android main thread, then applies a
 * fresh OAErrorTransform that yields ext or a converted error.
 */
package com.zenvevel.projectmanager.transformer;

import com.zenvevel.projectmanager.http.oa.OAResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OATransformer<T> implements Observable.Transformer<OAResponse<T>, T> {

    @Override
    public Observable<T> call(Observable<OAResponse<T>> tObservable) {
        return tObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new OAErrorTransform<T>());
    }
}
