/*
 * Shows one contract from the OA system and its approval progress. Both requests send the user id
 * read from SpUtils under "oauserid" and go through OATransformer before reaching mView. In each
 * onError the inherited CommonSubscriber handling runs first, before the null check on mView.
 * getDetail shows only the first result and maps code 2002 to showUnLoginView, while
 * queryApprovalProgress toasts every error and registers its subscription with RxApiManager.
 */
package com.zenvevel.projectmanager.activitys.contract.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.contract.entity.ContractDetailKj;
import com.zenvevel.projectmanager.activitys.contract.view.ContractDetailKJView;
import com.zenvevel.projectmanager.activitys.purchase.entity.OAPurchaseDetailBody;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;
import com.zenvevel.projectmanager.http.oa.OAList;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.OATransformer;

import rx.Observable;
import rx.Subscription;

public class ContractDetailKJPresenter extends BasePresenter<ContractDetailKJView> {
    public void getDetail(int id) {
        mView.showLoading();
        HttpService httpService = Http.getHttpService();
        // The id is wrapped in an OAPurchaseDetailBody, the same body type that
        // queryApprovalProgress takes.
        Observable mObservable = httpService.getContractDetailKJ(PmApplication.getSpUtils().getString("oauserid"), new OAPurchaseDetailBody(id));
        mObservable.compose(new OATransformer<OAList<ContractDetailKj>>())
                .subscribe(new CommonSubscriber<OAList<ContractDetailKj>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAList<ContractDetailKj> contractDetailKj) {
                        if (mView == null)
                            return;
                        mView.hideLoading();

                        // Only the first element is shown; an empty result list makes get(0) throw
                        // instead of updating the view.
                        mView.updateDetail(contractDetailKj.getResult().get(0));
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        // Code 2002 shows the login view, code 3 the no-network view, and anything
                        // else a toast of the message.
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
    public void queryApprovalProgress(final OAPurchaseDetailBody body) {
        // Unlike getDetail, showLoading is guarded here, so this can be called with no view
        // attached.
        if (mView != null)
            mView.showLoading();
        String userId = PmApplication.getSpUtils().getString("oauserid");
        Subscription subscription = Http.getHttpService().queryApprovalProgress(userId, body)
                .compose(new OATransformer<OAApprovalProcessEntity>())
                .subscribe(new CommonSubscriber<OAApprovalProcessEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAApprovalProcessEntity oaApprovalProcessEntity) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.setProgress(oaApprovalProcessEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (e.getCode() == 3) {
                            // Code 3 gets a fixed network-settings toast instead of showNoNet, so
                            // this view never switches to the no-network state.
                            ToastUtils.showShortToast("请检查网络设置");
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
        // The Subscription is stored in RxApiManager under the key "queryApprovalProgress".
        RxApiManager.get().add("queryApprovalProgress", subscription);
    }

}
