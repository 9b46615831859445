/*
 * Unwraps an OAResponse stream into its ext payload according to the state code, and converts
 * every failure, upstream or from the state check, through ExceptionEngine.handleException.
 */
package com.zenvevel.projectmanager.transformer;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.exception.ExceptionEngine;
import com.zenvevel.projectmanager.exception.ServerException;
import com.zenvevel.projectmanager.http.oa.OAResponse;

import rx.Observable;
import rx.functions.Func1;

public class OAErrorTransform<T> implements Observable.Transformer<OAResponse<T>, T> {
    @Override
    public Observable<T> call(Observable<OAResponse<T>> tObservable) {
        return tObservable.map(new Func1<OAResponse<T>, T>() {
            @Override
            public T call(OAResponse<T> response) {
                if (response == null) {
                    throw new ServerException(1004, "解析对象为空");
                }
                int state = response.getState();
                // State 0 passes ext through; state 5 first removes the stored oauserid and then
                // fails with 2002; any other state, e.g. 3, fails with 2001 and the server
                // message.
                switch (state) {
                    case 0:
                        break;
                    case 5:
                        PmApplication.getSpUtils().remove("oauserid");
                        throw new ServerException(2002, response.getMessage());
                    default:
                        throw new ServerException(2001, response.getMessage());
                }
                return response.getExt();
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
            // Errors from upstream and from the switch are printed and converted the same way.
            @Override
            public Observable<? extends T> call(Throwable throwable) {
                throwable.printStackTrace();
                return Observable.error(ExceptionEngine.handleException(throwable));
            }
        });
    }

}
