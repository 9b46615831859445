/*
 * Loads one stamp record and its approval progress from the OA service for a
 * StampHomeDetailKJView. Both requests send the stored "oauserid" string as the user id and
 * convert the response with OATransformer. They report to the view in mView after checking that it
 * is not null. Their onError handlers run CommonSubscriber's own handling first, so that part runs
 * even when the view is gone. Both requests share one loading indicator, so if they overlap,
 * whichever finishes first hides it.
 */
package com.zenvevel.projectmanager.activitys.stamp.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.purchase.entity.OAPurchaseDetailBody;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampHomeDetailKJEntity;
import com.zenvevel.projectmanager.activitys.stamp.view.StampHomeDetailKJView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;
import com.zenvevel.projectmanager.http.oa.OAList;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.OATransformer;

import rx.Subscription;

public class StampHomeDetailKJPresenter extends BasePresenter<StampHomeDetailKJView> {
    //getStampHomeDetailKJ-请求
    public void getStampHomeDetailKJ(int id) {
        // The record id is wrapped in an OAPurchaseDetailBody to form the request body.
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getStampHomeDetailKJ(PmApplication.getSpUtils().getString("oauserid"), new OAPurchaseDetailBody(id))
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OAList<StampHomeDetailKJEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAList<StampHomeDetailKJEntity> stampHomeDetailKJEntity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Only the first element of the result list is shown; a null or empty list
                        // hides the indicator and shows nothing.
                        if (stampHomeDetailKJEntity.getResult() != null && stampHomeDetailKJEntity.getResult().size() > 0) {
                            mView.setStampHomeDetailKJData(stampHomeDetailKJEntity.getResult().get(0));
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 2002 switches the view to its not-logged-in state and code 3 to its
                        // no-network state; other codes only toast the message.
                        if (e.getCode() == 2002) {
                            mView.showUnLoginView();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getStampHomeDetailKJ", subscription);
    }

    //获取审批进度
    public void getQueryApprovalProgress(OAPurchaseDetailBody entity) {
        // The caller builds the request body, and the view is checked for null before the
        // indicator is shown.
        if (mView != null) {
            mView.showLoading();
        }
        Subscription mMessageSubscription = Http.getHttpService()
                .queryApprovalProgress(PmApplication.getSpUtils().getString("oauserid"), entity)
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OAApprovalProcessEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAApprovalProcessEntity oaApprovalProcessEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // The entity is passed to the view without any null or content check.
                        mView.setQueryApprovalProgressData(oaApprovalProcessEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Errors here change nothing in the view beyond hiding the indicator: code
                        // 3 toasts a network-settings prompt, and any other code toasts the
                        // message.
                        if (e.getCode() == 3) {
                            ToastUtils.showShortToast("请检查网络设置");
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
        // The subscription is registered in RxApiManager under "getQueryApprovalProgress".
        RxApiManager.get().add("getQueryApprovalProgress", mMessageSubscription);
    }
}
