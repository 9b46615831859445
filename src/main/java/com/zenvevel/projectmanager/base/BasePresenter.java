/*
 * Base presenter that holds a view reference between attach and dettach and offers an OA login
 * that presenters share. loginOA reads the stored phone number and calls the login service on an
 * IO thread, observing on the main thread. It maps each response to its payload or a
 * ServerException and converts every error through ExceptionEngine before a CommonSubscriber
 * delivers it. Results update the OA permission flag and user id in shared preferences and notify
 * the view when it is a BaseView or BaseOaView.
 */
package com.zenvevel.projectmanager.base;

import android.text.TextUtils;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.exception.ExceptionEngine;
import com.zenvevel.projectmanager.exception.ServerException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.oa.BaseOaView;
import com.zenvevel.projectmanager.http.oa.LoginOA;
import com.zenvevel.projectmanager.http.oa.OALoginEntity;
import com.zenvevel.projectmanager.http.oa.OAResponse;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BasePresenter<V> {

    /**
     * Null before attach and after dettach; the view may be of any type, so callers test it with
     * instanceof before use.
     */
    public V mView;


    public void attach(V mView) {
        this.mView = mView;
    }

    public void dettach() {
        this.mView = null;
    }

    public void loginOA(){
        String phonenum = PmApplication.getSpUtils().getString("userTel");
        // Without a stored phone number, no request is made and no loading indicator is shown.
        if(TextUtils.isEmpty(phonenum)){
            return;
        }

        // Only a BaseView gets the loading indicator; a null view fails the instanceof test and is
        // skipped.
        if(mView instanceof BaseView) {
            ((BaseView) mView).showLoading();
        }
        Http.getHttpService()
                .loginOA(new LoginOA(phonenum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new Observable.Transformer<OAResponse<OALoginEntity>, OALoginEntity>() {
                    @Override
                    public Observable<OALoginEntity> call(Observable<OAResponse<OALoginEntity>> responseObservable) {
                        return responseObservable

                                .map(new Func1<OAResponse<OALoginEntity>, OALoginEntity>() {
                                         @Override
                                         public OALoginEntity call(OAResponse<OALoginEntity> response) {
                                             // A null response fails with code 1004. A non-zero
                                             // state first stores the OA permission flag as false,
                                             // then fails with code 1, so the flag is set even
                                             // though onError below does not touch it.
                                             if (response == null) {
                                                 throw new ServerException(1004, "\u89e3\u6790\u5bf9\u8c61\u4e3a\u7a7a");
                                             } else if (response.getState() != 0) {//请求失败的情况
                                                 //oa 请求没有权限
                                                 PmApplication.getSpUtils().putBoolean("oa_permission", false);
                                                 throw new ServerException(1, "没有权限");
                                             }
                                             //oa 请求有权限
                                             return response.getExt();
                                         }
                                     }
                                )
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends OALoginEntity>>() {
                                                       //onErrorResumeNext拦截异常
                                                       @Override
                                                       public Observable<? extends OALoginEntity> call(Throwable throwable) {
                                                           throwable.printStackTrace();

                                                           // Each failure, both the ServerExceptions above and
                                                           // transport errors, passes through ExceptionEngine,
                                                           // so the subscriber sees the converted exception.
                                                           return Observable.error(ExceptionEngine.handleException(throwable));
                                                       }


                                                   }
                                );
                    }
                })
                .subscribe(
                        new CommonSubscriber<OALoginEntity>(PmApplication.getmContext()) {

                            @Override
                            public void onNext(OALoginEntity result) {
                                //进行返回结果的逻辑处理
                                if (mView == null) {
                                    // Returning here also skips storing the OA user id when the
                                    // view was detached before the response arrived.
                                    return;
                                }

                                if(mView instanceof BaseView) {
                                    ((BaseView) mView).hideLoading();
                                }

                                // A null payload leaves the stored flag and id unchanged.
                                // Otherwise permission is set to true, and the OA user id is kept
                                // both in preferences and in PmApplication before the view is
                                // told.
                                if (result != null) {
                                    //oa请求接口成功
                                    PmApplication.getSpUtils().putBoolean("oa_permission", true);//oa登录有权限

                                    PmApplication.getSpUtils().putString("oauserid", result.getUserid());
                                    PmApplication.setOaUserid(result.getUserid());
                                    if(mView instanceof BaseOaView) {
                                        ((BaseOaView) mView).loginSuccessful();
                                    }

                                }
                            }

                            @Override
                            protected void onError(ApiException e) {
                                //进行网络请求错误的逻辑处理
                                if (mView == null) {
                                    // On failure the view only has its loading indicator hidden.
                                    return;
                                }

                                if(mView instanceof BaseView) {
                                    ((BaseView) mView).hideLoading();
                                }

                            }
                        }

                )
        ;
    }
}
