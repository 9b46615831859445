/*
 * Loads one purchase request's detail record and its approval progress, and hands them to the
 * OAPurchaseDetailView held in mView. getPurchaseDetail fetches both with a single merged stream
 * and routes each result by its runtime type. getTechnologyPurchaseDetail and
 * queryApprovalProgress each fetch one of the two through OATransformer and store their
 * Subscription in RxApiManager under a fixed key. Every callback checks mView for null first, so a
 * response that arrives while no view is attached changes nothing.
 */
package com.zenvevel.projectmanager.activitys.purchase.presenter;

import android.util.Log;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.purchase.entity.OAPurchaseDetailBody;
import com.zenvevel.projectmanager.activitys.purchase.entity.OAPurchaseDetailEntity;
import com.zenvevel.projectmanager.activitys.purchase.view.OAPurchaseDetailView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;
import com.zenvevel.projectmanager.http.oa.OAList;
import com.zenvevel.projectmanager.http.oa.OAResponse;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.OATransformer;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OAPurchaseDetailPresenter extends BasePresenter<OAPurchaseDetailView> {


    /**
     * Merge passes on each response as it arrives, so setData and setProgress can run in either
     * order. The detail branch keeps only the first element of the result list. An empty list
     * makes get(0) throw, and map turns that into an error on the merged stream.
     */
    public void getPurchaseDetail(String userId, OAPurchaseDetailBody body) {
        HttpService httpService = Http.getHttpService();
        Observable.merge(httpService.getTecPurchaseDetail(userId, body)
                        .map(r -> r.getExt().getResult().get(0)),
                httpService.queryApprovalProgress(userId, body)
                        .map(OAResponse::getExt))
                .doOnSubscribe(() -> {
                    if (mView != null)
                        mView.showLoading();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .finallyDo(() -> {
                    if (mView != null)
                        mView.hideLoading();
                })
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(Object object) {
                        Log.i("zz", "result");
                        if (mView == null) return;
                        // Merging two differently typed streams leaves only Object here. Each
                        // value is dispatched by its runtime type, and any other type is ignored.
                        if (object instanceof OAPurchaseDetailEntity) {
                            OAPurchaseDetailEntity item = (OAPurchaseDetailEntity) object;
                            mView.setData(item);
                        } else if (object instanceof OAApprovalProcessEntity) {
                            OAApprovalProcessEntity item = (OAApprovalProcessEntity) object;
                            mView.setProgress(item);
                        }
                    }
                });


    }

    /**
     * 获取物资申请详情
     */
    public void getTechnologyPurchaseDetail(String userId, OAPurchaseDetailBody body) {
        // Shows loading before the request. Both onNext and onError hide it, so every outcome
        // clears the indicator.
        if (mView != null) mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getTecPurchaseDetail(userId, body)
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OAList<OAPurchaseDetailEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAList<OAPurchaseDetailEntity> item) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Passes the whole OAList, which selects the list overload of setData.
                        // getPurchaseDetail instead passes only the first entity.
                        mView.setData(item);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) return;
                        mView.hideLoading();
                        // Error code 3 shows a fixed prompt to check the network settings. Any
                        // other code shows the exception's own message.
                        if (e.getCode() == 3)
                            mView.showMessage("请检查网络设置");
                        else
                            mView.showMessage(e.getMessage());
                    }
                });
        // Registered under the key "getTecPurchaseDetail", so RxApiManager can refer to this
        // request by that name.
        RxApiManager.get().add("getTecPurchaseDetail", subscription);
    }

    /**
     * 审批进度
     */
    public void queryApprovalProgress(String userId, OAPurchaseDetailBody body) {
        // Same pattern as getTechnologyPurchaseDetail, but the result goes to setProgress.
        if (mView != null) mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .queryApprovalProgress(userId, body)
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OAApprovalProcessEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAApprovalProcessEntity item) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setProgress(item);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 3)
                            mView.showMessage("请检查网络设置");
                        else
                            mView.showMessage(e.getMessage());
                    }
                });
        // Stored under the key "queryApprovalProgress".
        RxApiManager.get().add("queryApprovalProgress", subscription);
    }


}
