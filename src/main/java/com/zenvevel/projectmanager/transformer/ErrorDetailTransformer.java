/*
 * Unwraps a BaseDetailResult stream into its ext payload and converts every failure through
 * ExceptionEngine.handleException. A null result fails with code 1004, and a false state fails
 * with code 1 and the server message.
 */
package com.zenvevel.projectmanager.transformer;

import com.zenvevel.projectmanager.base.BaseDetailResult;
import com.zenvevel.projectmanager.exception.ExceptionEngine;
import com.zenvevel.projectmanager.exception.ServerException;

import rx.Observable;
import rx.functions.Func1;

public class ErrorDetailTransformer<T> implements Observable.Transformer<BaseDetailResult<T>, T> {

    private static final String TAG = "ErrorTransformer";

    @Override
    public Observable<T> call(Observable<BaseDetailResult<T>> tObservable) {
        return tObservable.map(new Func1<BaseDetailResult<T>, T>() {
            @Override
            public T call(BaseDetailResult<T> result) {
                if (result == null) {
                    throw new ServerException(1004, "解析对象为空");
                }
                if (!result.isState()) {
                    throw new ServerException(1, result.getMsg());
                }
                return result.getExt();
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
            // Catches errors thrown by the checks above and any from upstream, such as network
            // failures, and re-emits them after conversion, so subscribers see one error path.
            @Override
            public Observable<? extends T> call(Throwable throwable) {
                throwable.printStackTrace();
                return Observable.error(ExceptionEngine.handleException(throwable));
            }
        });
    }

    private static ErrorDetailTransformer errorTransformer;

    /**
     * Holds no state, so one raw instance serves every T through an unchecked return;
     * double-checked locking creates it once.
     */
    public static <T> ErrorDetailTransformer<T> getInstance() {
        if (errorTransformer == null) {
            synchronized (ErrorDetailTransformer.class) {
                if (errorTransformer == null) {
                    errorTransformer = new ErrorDetailTransformer<T>();
                }
            }
        }
        return errorTransformer;
    }

}
