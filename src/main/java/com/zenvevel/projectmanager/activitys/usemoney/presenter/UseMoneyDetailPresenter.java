/*
 * Drives the use-money detail screen through four server calls: loading the approval detail,
 * approving, paying, and fetching the user's sign. Each entry point shows the loading state and
 * runs its request through CommDetailTransformer. It then hides loading and either hands the
 * result to the view or shows a toast, and registers its Subscription with RxApiManager under the
 * method's name. Approval alone chains two requests: dealFile first yields a sign path, and only
 * then is approval sent with it. Entry points use mView without a check, while callbacks check it,
 * since the view can detach before a response arrives.
 */
package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import android.text.TextUtils;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailEntity;
import com.zenvevel.projectmanager.activitys.usemoney.view.UseMoneyDetailView;
import com.zenvevel.projectmanager.base.BaseDetailResult;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.SignEntity;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

/**
 * Every error callback here follows the same pattern: code 0 and code 3 get fixed toasts, and any
 * other code shows the exception's own message.
 */
public class UseMoneyDetailPresenter extends BasePresenter<UseMoneyDetailView> {

    /**
     * Requires an attached view, because mView is used here before any null check. aid goes to
     * the service unchanged.
     */
    public void getPayApprovalInfo(String uid, int aid) {
        mView.showLoading();
        Subscription rxSubscription = Http.getHttpService()
                .getPayApprovalInfo(uid, aid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<UseMoneyDetailEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(UseMoneyDetailEntity useMoneyDetailEntity) {
                        // The view may have detached while the request was in flight; returning
                        // here also skips hideLoading, since there is no view left to update.
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setPayApprovalInfoData(useMoneyDetailEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 0) {
                            ToastSelfUtils.showToastMeassge("连接失败");
                        } else if (e.getCode() == 3) {
                            ToastSelfUtils.showToastMeassge("网络异常");
                        } else {
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                        }
                    }
                });
        // Registered under the fixed key getPayApprovalInfo; calling the method again registers
        // the new subscription under the same key.
        RxApiManager.get().add("getPayApprovalInfo", rxSubscription);
    }

    /**
     * The approval is sent only after dealFile emits a sign path. That path becomes the sign
     * argument of approval.
     */
    public void getApproval(String uid, final int aid, int atype, int atype_c, int state, String localPath, String content, String sign,String absolutePath) {
        // Loading is shown before dealFile runs, so the indicator covers both the sign upload and
        // the approval request.
        mView.showLoading();
        final HttpService httpService = Http.getHttpService();

        // Arguments go by position. sign is tested first, and localPath names the file uploaded
        // otherwise. absolutePath is emitted when sign starts with "http".
        Subscription rxSubscription = dealFile(sign, uid, localPath, absolutePath)
                .flatMap(new Func1<String, Observable<BaseDetailResult<Object>>>() {
                    @Override
                    public Observable<BaseDetailResult<Object>> call(String s) {
                        // s is the path emitted by dealFile: absolutePath for a remote sign, or
                        // the server path of the uploaded file. It is sent as the sign argument in
                        // place of the original sign value.
                        return httpService.approval(uid, aid, atype, atype_c, state, s, content);
                    }
                })
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        // The approval response body is ignored; only its arrival is reported.
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setApprovalData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 0 here shows an approval-failed toast and code 3 a network-error
                        // one. The texts differ from the other methods, but the codes are tested
                        // the same way.
                        if (e.getCode() == 0) {
                            ToastSelfUtils.showToastMeassge("审批失败");
                        } else if (e.getCode() == 3) {
                            ToastSelfUtils.showToastMeassge("网络错误");
                        } else {
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getApproval", rxSubscription);
    }

    /**
     * aid is sent unchanged. On success no payload is read; the view is only notified.
     */
    public void getPayUseMoney(String uid, int aid) {
        mView.showLoading();
        Subscription rxSubscription = Http.getHttpService()
                .payUseMoney(uid, aid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setPayUseMoneyData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 0) {
                            ToastSelfUtils.showToastMeassge("连接失败");
                        } else if (e.getCode() == 3) {
                            ToastSelfUtils.showToastMeassge("网络异常");
                        } else {
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getPayUseMoney", rxSubscription);
    }

    /**
     * Same flow as getPayApprovalInfo: the SignEntity from getUserSign is passed to setUserSign
     * unchanged, and the subscription is kept under the key getUserSign.
     */
    public void getUserSign(String userId) {
        mView.showLoading();
        Subscription rxSubscription = Http.getHttpService()
                .getUserSign(userId)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<SignEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(SignEntity useMoneyDetailEntity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setUserSign(useMoneyDetailEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 0) {
                            ToastSelfUtils.showToastMeassge("连接失败");
                        } else if (e.getCode() == 3) {
                            ToastSelfUtils.showToastMeassge("网络异常");
                        } else {
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getUserSign", rxSubscription);
    }

    // An existing remote sign is passed through; otherwise the sign is uploaded and its server path emitted.
    private Observable<String> dealFile(String sign, String userId, String localPath, String absolutePath) {
        // TextUtils.isEmpty treats null like an empty string, so a null or empty sign goes to the
        // upload branch. A sign starting with http, including https, skips the upload, and what is
        // emitted is absolutePath, not sign itself.
        if (!TextUtils.isEmpty(sign) && sign.startsWith("http")) {
            // Observable.create emits nothing until subscribed; then it emits absolutePath once
            // and completes, so the approval runs once.
            return Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    subscriber.onNext(absolutePath);
                    subscriber.onCompleted();
                }
            });
        }
        // userId is sent as a request body part and the file at localPath as the file part. The
        // emitted path comes from the server's reply, not from localPath.
        return Http.getHttpService()
                .uploadSign(FileUtil.createRequestBody(userId), FileUtil.createFileContentType(localPath))
                .map(new Func1<BaseDetailResult<SignEntity>, String>() {
                    @Override
                    public String call(BaseDetailResult<SignEntity> result) {
                        // Takes the first entry of the reply's sign list. If the list is empty or
                        // ext is missing, the exception is thrown inside map, and RxJava delivers
                        // it downstream as an error instead of throwing it to the caller, so
                        // approval is not sent.
                        return result.getExt().getSign().get(0).getFilePath();
                    }
                }).flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(final String s) {
                        // Re-emits the same path once and completes, so the approval step receives
                        // exactly the string produced by map.
                        return Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                subscriber.onNext(s);
                                subscriber.onCompleted();
                            }
                        });
                    }
                });
    }

}
