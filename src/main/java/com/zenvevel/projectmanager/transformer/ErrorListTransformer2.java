/*
 * Unwraps a ResponseEntity stream into its ext payload and converts every failure through
 * ExceptionEngine.handleException. A null entity fails with code 1004, and a false state fails
 * with code 1 carrying the server message.
 */
package com.zenvevel.projectmanager.transformer;

import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.exception.ExceptionEngine;
import com.zenvevel.projectmanager.exception.ServerException;

import rx.Observable;
import rx.functions.Func1;

public class ErrorListTransformer2<T> implements Observable.Transformer<ResponseEntity<T>, T> {

    private static final String TAG = "ErrorTransformer";

    @Override
    public Observable<T> call(Observable<ResponseEntity<T>> tObservable) {
        return tObservable.map(new Func1<ResponseEntity<T>, T>() {
            @Override
            public T call(ResponseEntity<T> result) {
                if (result == null) {
                    throw new ServerException(1004, "解析对象为空");
                }
                if (!result.isState()) {
                    throw new ServerException(1, result.getMsg());
                }
                return result.getExt();
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
            // Upstream errors and the ServerExceptions thrown in map are printed, then converted
            // alike before reaching the subscriber.
            @Override
            public Observable<? extends T> call(Throwable throwable) {
                throwable.printStackTrace();
                return Observable.error(ExceptionEngine.handleException(throwable));
            }
        });
    }

    private static ErrorListTransformer2 errorTransformer;

    /**
     * No fields change per use, so one raw instance is returned for every T with an unchecked
     * cast; double-checked locking builds it once.
     */
    public static <T> ErrorListTransformer2<T> getInstance() {
        if (errorTransformer == null) {
            synchronized (ErrorListTransformer2.class) {
                if (errorTransformer == null) {
                    errorTransformer = new ErrorListTransformer2<T>();
                }
            }
        }
        return errorTransformer;
    }

}
