/*
 * Drives the invoice approval detail screen: loading the details, loading the user's sign,
 * submitting an approval result and handing over the invoice. getApproval first runs dealFile,
 * which either emits the path of an already stored sign or uploads picPath and emits the path the
 * server returns. flatMap then sends the approval with that path and the remark. Each call shows
 * loading before it starts and hides it in both callbacks when mView is still set. Each call also
 * registers its Subscription with RxApiManager under the method name.
 */
package com.zenvevel.projectmanager.activitys.invoice.presenter;

import android.text.TextUtils;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceDetailsEntity;
import com.zenvevel.projectmanager.activitys.invoice.view.InvoiceDetailView;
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

public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailView> {

    //发票审批详情
    public void getInvoiceApprovalInfo(String uid, int aid) {
        // Errors only toast the message, whatever the code.
        mView.showLoading();
        Subscription subscription = Http.getHttpService().getInvoiceApprovalInfo(uid, aid)
                .compose(new CommDetailTransformer<InvoiceDetailsEntity>())
                .subscribe(new CommonSubscriber<InvoiceDetailsEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(InvoiceDetailsEntity entity) {
                        if (null == mView) return;
                        mView.hideLoading();
                        mView.setInvoiceApprovalInfoData(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView) return;
                        mView.hideLoading();
                        ToastSelfUtils.showToastMeassge(e.getMessage());
                    }
                });
        RxApiManager.get().add("getInvoiceApprovalInfo", subscription);
    }

    //项目审批结果提交
    public void getApproval(String uid, int aid, int atype, int atype_c, int state, final String picPath, final String remark, final String signUrl, final String signFilePath) {

        mView.showLoading();
        // httpService is fetched once here and captured by the flatMap function below.
        final HttpService httpService = Http.getHttpService();
        // dealFile must finish first, because the approval request is built only from the path
        // string it emits. That string is passed to approval together with the remark.
        Subscription subscription = dealFile(signUrl, uid, picPath, signFilePath)
                .flatMap(new Func1<String, Observable<BaseDetailResult<Object>>>() {
                    @Override
                    public Observable<BaseDetailResult<Object>> call(String s) {
                        return httpService.approval(uid, aid, atype, atype_c, state, s,remark);
                    }
                })
                .compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object i) {
                        if (null == mView) return;
                        mView.hideLoading();
                        mView.setApprovalData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView) return;
                        mView.hideLoading();
                        // Codes 0 and 3 show fixed toast texts. Any other code shows the
                        // exception's own message.
                        if (e.getCode() == 0)
                            ToastSelfUtils.showToastMeassge("审批失败");
                        else if (e.getCode() == 3)
                            ToastSelfUtils.showToastMeassge("网络错误");
                        else
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                    }
                });
        RxApiManager.get().add("getApproval", subscription);
    }

    //发票交接
    public void getHandoverInvoice(String uid, int aid) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService().getHandoverInvoice(uid, aid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object entity) {

                        if (null == mView) return;
                        mView.hideLoading();
                        mView.setHandoverInvoiceData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView) return;
                        mView.hideLoading();
                        // Every failure shows the same fixed text, and neither the error code nor
                        // the message is used.
                        ToastSelfUtils.showToastMeassge("提交失败");
                    }
                });
        RxApiManager.get().add("getHandoverInvoice", subscription);
    }

    /**
     * Loads the stored sign for uid and passes the SignEntity to the view.
     */
    public void getUserSign(String uid) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService().getUserSign(uid)
                .compose(new CommDetailTransformer<SignEntity>())
                .subscribe(new CommonSubscriber<SignEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(SignEntity entity) {
                        if (null == mView) return;
                        mView.hideLoading();
                        mView.setUserSign(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView) return;
                        mView.hideLoading();
                        // Codes 0 and 3 map to fixed toast texts and any other code to the
                        // exception message. No error state is set on the view.
                        if (e.getCode() == 0) {
                            ToastSelfUtils.showToastMeassge("连接失败");
                        } else if (e.getCode() == 3) {
                            ToastSelfUtils.showToastMeassge("网络异常");
                        } else {
                            ToastSelfUtils.showToastMeassge(e.getMessage());

                        }
                    }
                });
        RxApiManager.get().add("getUserSign", subscription);
    }


    // A sign already on the server is reused; otherwise the local sign file is uploaded first
    private Observable<String> dealFile(final String signUrl, String uid, String picPath, final String signFilePath) {
        // The upload sends picPath as the file part and uid as a separate body part.
        // signFilePath is not used on this branch.
        if (TextUtils.isEmpty(signUrl) || !signUrl.startsWith("http")) {
            // The sign counts as stored only if signUrl is non-empty and starts with http. A null
            // or empty signUrl, for example, takes this upload branch.
            return
                    Http.getHttpService().uploadSign(FileUtil.createRequestBody(uid), FileUtil.createFileContentType(picPath))
                            .map(new Func1<BaseDetailResult<SignEntity>, String>() {
                                @Override
                                public String call(BaseDetailResult<SignEntity> result) {

                                    // Only the first sign's filePath is used. A null ext or an
                                    // empty sign list throws here, which ends the chain with an
                                    // error, so the approval is never sent.
                                    return result.getExt().getSign().get(0).getFilePath();
                                }
                            })
                            .flatMap(new Func1<String, Observable<String>>() {
                                @Override
                                public Observable<String> call(final String s) {
                                    // Re-emits the extracted path as a single value and then
                                    // completes, so downstream receives that one string.
                                    return Observable.create(new Observable.OnSubscribe<String>() {
                                        @Override
                                        public void call(Subscriber<? super String> subscriber) {
                                            subscriber.onNext(s);
                                            subscriber.onCompleted();
                                        }
                                    });
                                }
                            });
        } else {
            // The stored sign is used as is: signFilePath is emitted once without any upload, and
            // signUrl itself is not passed on.
            return
                    Observable.create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            subscriber.onNext(signFilePath);
                            subscriber.onCompleted();
                        }
                    });
        }
    }
}
