/*
 * Presents contract details and approval actions. Each public method shows the view's loading
 * state and runs its request through CommDetailTransformer. A CommonSubscriber then hands the
 * unwrapped result, or an ApiException, back to the view. Approval is a two-step chain: dealFile
 * first yields a signature file path, by reusing the given one or uploading picPath, and only then
 * is the approval request sent with that path. Every callback returns early if the view has been
 * detached, but the opening showLoading call assumes a view is attached.
 */
package com.zenvevel.projectmanager.activitys.contract.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.contract.entity.DetailEntity;
import com.zenvevel.projectmanager.activitys.contract.view.DetailView;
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

public class DetailPresenter extends BasePresenter<DetailView> {

    /**
     * Loads the detail for uid and aid. The loading indicator shown here is hidden in both
     * onNext and onError, so every callback that reaches the view clears it.
     */
    public void getDetail(String uid, int aid) {
        mView.showLoading();
        Http.getHttpService().getContractDetail(uid, aid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<DetailEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DetailEntity detailEntity) {
                        // If the view was detached while the request was in flight, the result is
                        // dropped without touching any view.
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.updateInfo(detailEntity);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 0 switches to the error view and code 3 to the no-network view. Any
                        // other code, such as 2, only shows its message as a toast, with no view
                        // state change.
                        if(ex.getCode() == 0){
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(ex.getMessage());
                        }
                    }
                });
    }

    /**
     * Submits an approval. dealFile resolves the signature path first, and only that path is sent
     * in the approval request, not picPath.
     */
    public void approval(String uid, int id, int atype, int atype_c, int state, String picPath, String opinion,final String signUrl,final String signFilePath){
        mView.showLoading();

        final HttpService httpService = Http.getHttpService();

        // The approval request runs only after dealFile emits a path. If the upload fails, the
        // error bypasses the flatMap and reaches onError below, so no approval is sent.
        dealFile(signUrl,uid,picPath,signFilePath)
                .flatMap(new Func1<String, Observable<BaseDetailResult<Object>>>() {
                    @Override
                    public Observable<BaseDetailResult<Object>> call(String s) {
                        // s is either signFilePath as passed in or the file path the upload
                        // returned.
                        return httpService.approval(uid,id,atype,atype_c,state,s,opinion);
                    }
                })
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.approvalSuc();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // On failure, approvalSuc is never called and the user sees only a toast:
                        // an approval-failed text for code 0, a network-error text for code 3, or
                        // the server message otherwise.
                        if(ex.getCode() == 0){
                            ToastUtils.showShortToast("审批失败");
                        } else if (ex.getCode() == 3) {
                            ToastUtils.showShortToast("网络错误");
                        } else {
                            ToastUtils.showShortToast(ex.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取电子签名
     */
    public void getUserSign(String uid) {
        mView.showLoading();
        // The subscription is kept so it can be registered below, unlike getDetail and approval,
        // which store none.
        Subscription subscription = Http.getHttpService()
                .getUserSign(uid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<SignEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(SignEntity signEntity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setUserSign(signEntity);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // The code mapping is the same as above, but messages go through
                        // ToastSelfUtils: a connection-failed text for 0, a network-exception text
                        // for 3.
                        if (ex.getCode() == 0) {
                            ToastSelfUtils.showToastMeassge("连接失败");
                        } else if (ex.getCode() == 3) {
                            ToastSelfUtils.showToastMeassge("网络异常");
                        } else {
                            ToastSelfUtils.showToastMeassge(ex.getMessage());
                        }
                    }
                });
        // Registered under the fixed key "getUserSign", so every call uses the same key.
        RxApiManager.get().add("getUserSign",subscription);
    }

    /**
     * Emits the signature path for an approval. If signUrl is non-empty and starts with "http"
     * (this also matches "https"), signFilePath is emitted unchanged and nothing is uploaded. For
     * null, empty or any other value, the file described by picPath is uploaded for uid.
     */
    private Observable<String> dealFile(String signUrl, final String uid, String picPath, final String signFilePath) {
        // A signUrl of a local path, an empty string, or null falls through to the upload branch.
        // Only a value beginning with "http" reuses signFilePath.
        if (!TextUtils.isEmpty(signUrl) && signUrl.startsWith("http")) {
            // Emits exactly one item and then completes, so the flatMap in approval runs once.
            return Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    subscriber.onNext(signFilePath);
                    subscriber.onCompleted();
                }
            });
        } else {
            // uid goes as a request body and picPath as the file part; signUrl and signFilePath
            // are not sent here.
            return Http.getHttpService().uploadSign(FileUtil.createRequestBody(uid), FileUtil.createFileContentType(picPath))
                    .map(new Func1<BaseDetailResult<SignEntity>, String>() {
                        @Override
                        public String call(BaseDetailResult<SignEntity> signEntityBaseDetailResult) {
                            // Takes the file path of the first entry in the returned sign list. A
                            // null ext or an empty list throws here, and RxJava turns that into an
                            // error on the chain, so no approval call follows.
                            return signEntityBaseDetailResult.getExt().getSign().get(0).getFilePath();
                        }
                    }).flatMap(new Func1<String, Observable<String>>() {
                        @Override
                        public Observable<String> call(final String path) {
                            // Re-emits the same path as a single item, so this branch, like the
                            // first one, yields exactly one path.
                            return Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    subscriber.onNext(path);
                                    subscriber.onCompleted();
                                }
                            });
                        }
                    });
        }
    }

}
