/*
 * Loads one use-money detail record from the OA service and its approval progress for the detail
 * view. Both requests send the OA user id stored in shared preferences under "oauserid" and unwrap
 * the reply with OATransformer. They then push the result to the view or map the error code to a
 * view state or a toast.
 */
package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.purchase.entity.OAPurchaseDetailBody;
import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailKj;
import com.zenvevel.projectmanager.activitys.usemoney.view.UseMoneyDetailKjView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;
import com.zenvevel.projectmanager.http.oa.OAList;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.OATransformer;

import rx.Subscription;

public class UseMoneyDetailKjPresenter extends BasePresenter<UseMoneyDetailKjView> {

    public UseMoneyDetailKjPresenter() {
    }

    /**
     * The id is wrapped in an OAPurchaseDetailBody request body. Unlike queryApprovalProgress,
     * this request is not registered with RxApiManager, and showLoading runs without a null check.
     */
    public void getDetail(int id) {
        mView.showLoading();

        Http.getHttpService()
                .getUseMoneyDetailKJ(PmApplication.getSpUtils().getString("oauserid"), new OAPurchaseDetailBody(id))
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OAList<UseMoneyDetailKj>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAList<UseMoneyDetailKj> entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Only the first element of the result list is shown.
                        UseMoneyDetailKj newEntity = entity.getResult().get(0);
                        mView.updateDetail(newEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // super.onError runs before the view check, so CommonSubscriber's own
                        // error handling happens even when the view is gone.
                        super.onError(e);
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 2002 switches the view to its not-logged-in state and code 3 to its
                        // no-network state; any other code becomes a toast of the server message.
                        if (e.getCode() == 2002) {
                            mView.showUnLoginView();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * The caller builds the request body itself, and loading is shown only when a view is
     * attached.
     */
    public void queryApprovalProgress(OAPurchaseDetailBody oa) {
        if (mView != null) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService()
                .queryApprovalProgress(PmApplication.getSpUtils().getString("oauserid"), oa)
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OAApprovalProcessEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAApprovalProcessEntity entities) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setProgress(entities);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) return;
                        mView.hideLoading();
                        // Here code 3 shows a toast asking the user to check network settings
                        // instead of switching to a no-network view.
                        if (e.getCode() == 3) {
                            ToastUtils.showShortToast("请检查网络设置");
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("queryApprovalProgress", subscription);
    }
}
