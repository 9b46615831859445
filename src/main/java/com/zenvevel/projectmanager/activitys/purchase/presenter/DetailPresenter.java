/*
 * Runs the purchase detail screen: it loads one request's details, fetches the user's stored
 * signature, confirms a purchase, and submits an approval together with a signature. approval
 * chains two steps. First, dealFile yields a signature file path, either reused from an existing
 * server URL or returned by an upload. Only then is the approval sent with that path, so if the
 * upload fails, no approval request is made. approval and determinePurchase both report success
 * through the same approvalSuc callback. Error reporting differs by method: some use the view's
 * showMessage, others show toasts directly.
 */
package com.zenvevel.projectmanager.activitys.purchase.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseDetailEntity;
import com.zenvevel.projectmanager.activitys.purchase.view.DetailView;
import com.zenvevel.projectmanager.base.BaseDetailResult;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.SignEntity;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class DetailPresenter extends BasePresenter<DetailView>{

    /**
     * Loads the detail of request aid for uid and passes the PurchaseDetailEntity to setData. Code
     * 3 gets the network-settings prompt and other codes their own message.
     */
    public void getPurchaseDetail(int uid,int aid){
        if (mView != null)
            mView.showLoading();
        Subscription rxSubscription= Http.getHttpService().getPurchaseDetail(uid,aid)
                .compose(new CommListTransformer2<PurchaseDetailEntity>())
                .subscribe(new CommonSubscriber<PurchaseDetailEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(PurchaseDetailEntity mDatas) {
                        if (mView == null) {
                            return;
                        }
                       mView.hideLoading();
                       mView.setData(mDatas);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (ex.getCode()==3){//网络
                            mView.showMessage("请检查网络设置");
                        }else{
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("PurchaseDetail", rxSubscription);
    }

    /**
     * Submits an approval decision, made of state and opinion, for request aid. The signature path
     * comes from dealFile, so picPath is only read when signUrl is not an http URL.
     */
    public void approval(String uid , int aid , int state , final String picPath , String opinion, final String signUrl, final String signFilePath){
        mView.showLoading();
        // The service is fetched once and captured by the flatMap function below, which runs only
        // after dealFile emits.
        final HttpService httpService = Http.getHttpService();
        // signUrl goes in as dealFile's first parameter and signFilePath as its last.
        Observable<String> obs = dealFile(signUrl,uid,picPath,signFilePath);

        // flatMap waits for the single path from dealFile and sends the approval with that path as
        // the sixth argument; the two 0 arguments are passed as they are.
        obs.flatMap(new Func1<String, Observable<BaseDetailResult<Object>>>() {
            @Override
            public Observable<BaseDetailResult<Object>> call(String s) {
                return httpService.approval(uid,aid,0,0,state,s,opinion);
            }
        }).compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.approvalSuc();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Failures here, including a failed signature upload, toast directly: code
                        // 0 reports that the approval failed, code 3 a network error, and any
                        // other code the exception message.
                        if (ex.getCode()==0){
                            ToastUtils.showShortToast("审批失败");
                        }else if(ex.getCode()==3){
                            ToastUtils.showShortToast("网络错误");
                        }else{
                            ToastUtils.showShortToast(ex.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends state for request aid through determinePurchase. Success calls the same approvalSuc as
     * approval, so the view cannot tell which of the two finished.
     */
    public void determinePurchase(int uid,int aid,int state){
        if (mView != null)
            mView.showLoading();
        Subscription rxSubscription= Http.getHttpService().determinePurchase(uid,aid,state)
                .compose(new CommListTransformer2<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object mDatas) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.approvalSuc();

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (ex.getCode()==3){//网络
                            mView.showMessage("请检查网络设置");
                        }else{
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("DeterminePurchase", rxSubscription);
    }

    /**
     * Fetches the stored signature for uid and passes the SignEntity to setUserSign. Errors toast
     * through ToastSelfUtils: code 0 as a connection failure, code 3 as a network problem, and
     * anything else with its message.
     */
    public void getUserSign(String uid){
        mView.showLoading();

        Subscription rxSubscription= Http.getHttpService().getUserSign(uid)
                .compose(new CommDetailTransformer<SignEntity>())
                .subscribe(new CommonSubscriber<SignEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(SignEntity entity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.setUserSign(entity);

                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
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
    /**
     * Emits one signature file path for an approval. If signUrl is non-empty and starts with "http",
     * the image is already on the server, so the last argument is emitted as is and nothing is
     * uploaded. For an empty, null or other signUrl, uid and picPath are sent through uploadSign and the
     * returned path is used.
     */
    private Observable<String> dealFile(final String signUrl,String uid ,String picPath,final String signFilePath){
        // TextUtils.isEmpty is checked first, so a null signUrl falls through to the upload branch
        // instead of throwing on startsWith.
        if (!TextUtils.isEmpty(signUrl)&&signUrl.startsWith("http")){
            //有签字时内存中的路径就是服务器的绝对路径
            return Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    subscriber.onNext(signFilePath);
                    subscriber.onCompleted();
                }
            });
        }else{
            // The upload sends uid and the file at picPath as request bodies built by FileUtil.
            return Http.getHttpService().uploadSign(FileUtil.createRequestBody(uid), FileUtil.createFileContentType(picPath))
                    .map(new Func1<BaseDetailResult<SignEntity>, String>() {
                        @Override
                        public String call(BaseDetailResult<SignEntity> signEntityBaseDetailResult) {
                            // Takes the file path of the first SignBean in the reply's ext. A null
                            // ext or an empty sign list throws here, RxJava delivers that as an
                            // error, and the approval is not sent.
                            SignEntity signEntity  = signEntityBaseDetailResult.getExt();
                            List<SignEntity.SignBean> mdatas = signEntity.getSign();
                            return mdatas.get(0).getFilePath();
                        }
                    }).flatMap(new Func1<String, Observable<String>>() {
                        @Override
                        public Observable<String> call(final String s) {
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


}
