/*
 * Unwraps a BaseListResult stream into the list held in its ext and converts every failure through
 * ExceptionEngine.handleException. A null result fails with code 1004, and a false state fails
 * with code 1 and the server message.
 */
package com.zenvevel.projectmanager.transformer;

import com.zenvevel.projectmanager.base.BaseListResult;
import com.zenvevel.projectmanager.exception.ExceptionEngine;
import com.zenvevel.projectmanager.exception.ServerException;

import rx.Observable;
import rx.functions.Func1;

public class ErrorListTransformer<T> implements Observable.Transformer<BaseListResult<T>, T> {

    private static final String TAG = "ErrorTransformer";

    @Override
    public Observable<T> call(Observable<BaseListResult<T>> tObservable) {
        return tObservable.map(new Func1<BaseListResult<T>, T>() {
            @Override
            public T call(BaseListResult<T> result) {
                if (result == null) {
                    throw new ServerException(1004, "解析对象为空");
                }
                if (!result.isState()) {
                    throw new ServerException(1, result.getMsg());
                }
                // The emitted item is the list inside ext, not ext itself; a null ext throws
                // inside map and takes the same error path as the checks above.
                return result.getExt().getList();
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
            @Override
            public Observable<? extends T> call(Throwable throwable) {
                throwable.printStackTrace();
                return Observable.error(ExceptionEngine.handleException(throwable));
            }
        });
    }

    private static ErrorListTransformer errorTransformer;

    /**
     * Stateless, so a single raw instance is shared for any T via an unchecked return, created
     * once under double-checked locking.
     */
    public static <T> ErrorListTransformer<T> getInstance() {
        if (errorTransformer == null) {
            synchronized (ErrorListTransformer.class) {
                if (errorTransformer == null) {
                    errorTransformer = new ErrorListTransformer<T>();
                }
            }
        }
        return errorTransformer;
    }

}
