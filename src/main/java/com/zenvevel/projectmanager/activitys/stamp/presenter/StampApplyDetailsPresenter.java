/*
 * Drives the stamp-request detail screen: it loads a request's details, fetches the user's saved
 * signature, and submits an approval decision. getApproval first resolves a signature path through
 * dealFile, which either uploads a local signature image or reuses an existing server path, and
 * then flatMaps that path into the approval call. Every callback returns early when mView is null,
 * and each Subscription is registered with RxApiManager under a fixed key. getApproval shows
 * errors through ToastUtils.showShortToast, while getUserSign uses ToastSelfUtils.
 */
package com.zenvevel.projectmanager.activitys.stamp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampDetailsEntity;
import com.zenvevel.projectmanager.activitys.stamp.view.StampApplyDetailsView;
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

public class StampApplyDetailsPresenter extends BasePresenter<StampApplyDetailsView> {
    /**
     * Has the same request and error handling as StampAddPresenter.getStampApprovalInfo, including
     * its registry key, but success goes to setStampApprovalInfoData.
     */
    public void getStampApprovalInfo(String uid, int id) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getStampApprovalInfo(uid, id)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<StampDetailsEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(StampDetailsEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (entity != null) {
                            mView.setStampApprovalInfoData(entity);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() != 3){
                            mView.showMessage(e.getMessage());
                        }else{
                            mView.showMessage("请检查网络设置");
                        }
                    }
                });
        RxApiManager.get().add("getStampApprovalInfo", subscription);
    }

    /**
     * 审批接口
     */
    public void  getApproval(final String uid, final int id, final int atype, final int atype_c, final int state, String picPath, final String remark, String signUrl, String signFilePath) {
        mView.showLoading();
        HttpService httpService = Http.getHttpService();
        // The path emitted by dealFile is passed as the sixth argument of approval, between state
        // and remark. The approval is sent only after any signature upload has finished.
        Subscription subscription = dealFile(signUrl, uid, picPath, signFilePath)
                .flatMap(new Func1<String, Observable<BaseDetailResult<Object>>>() {
                    @Override
                    public Observable<BaseDetailResult<Object>> call(String s) {
                        return httpService.approval(uid, id, atype, atype_c, state, s, remark);
                    }
                })
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setApprovalData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 0 toasts "审批失败", code 3 toasts "网络错误", and any other code toasts
                        // the server message.
                        if (e.getCode() == 0){
                            ToastUtils.showShortToast("审批失败");
                        }else if (e.getCode() == 3){
                            ToastUtils.showShortToast("网络错误");
                        }else{
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getApproval", subscription);
    }

    /**
     * Fetches the user's saved signature; the result reaches setUserSign without a null check.
     */
    public void getUserSign(String uid) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getUserSign(uid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<SignEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(SignEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setUserSign(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 0){
                            ToastSelfUtils.showToastMeassge("连接失败");
                        }else if (e.getCode() == 3){
                            ToastSelfUtils.showToastMeassge("网络异常");
                        }else{
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getUserSign", subscription);
    }

    /**
     * Picks the signature string to send. An empty signUrl, or one not starting with "http", means the
     * file at picPath is uploaded and its first returned path is emitted. Otherwise signFilePath is
     * emitted unchanged and nothing is uploaded.
     */
    private Observable<String> dealFile(String signUrl, String uid, String picPath, final String signFilePath) {
        if (TextUtils.isEmpty(signUrl) || !signUrl.startsWith("http")) {
            return Http.getHttpService().uploadSign(FileUtil.createRequestBody(uid), FileUtil.createFileContentType(picPath))
                    .map(new Func1<BaseDetailResult<SignEntity>, String>() {
                        @Override
                        public String call(BaseDetailResult<SignEntity> entity) {
                            // Only the first entry of the returned sign list is used. An empty
                            // list makes get(0) throw inside map, which ends the chain with an
                            // error, so no approval is sent.
                            return entity.getExt().getSign().get(0).getFilePath();
                        }
                    })
                    .flatMap(new Func1<String, Observable<String>>() {
                        // This wraps the URL in a new Observable that emits it once and completes,
                        // so the value passed downstream is the same as the map output.
                        @Override
                        public Observable<String> call(final String netUrl) {
                            return Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    subscriber.onNext(netUrl);
                                    subscriber.onCompleted();
                                }
                            });
                        }
                    });
        } else {
           // In this branch nothing is uploaded, and signFilePath is emitted as it is, even when
           // it is empty.
           return Observable.create(new Observable.OnSubscribe<String>() {
               @Override
               public void call(Subscriber<? super String> subscriber) {
                   subscriber.onNext(signFilePath);
                   subscriber.onCompleted();
               }
           });
        }
    }
}
