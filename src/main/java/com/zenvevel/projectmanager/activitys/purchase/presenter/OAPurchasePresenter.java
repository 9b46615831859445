/*
 * Fetches the list of OA applications matching a QueryApplyOA filter for a user and passes it to
 * OAPurchaseView.updateList. No loading indicator is shown. Failures are sorted by error code into
 * an error state, a network prompt or a plain message. The Subscription is kept in RxApiManager
 * under "getTecPurchaseList".
 */
package com.zenvevel.projectmanager.activitys.purchase.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;
import com.zenvevel.projectmanager.activitys.contract.entity.QueryApplyOA;
import com.zenvevel.projectmanager.activitys.purchase.view.OAPurchaseView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.http.oa.OAList;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.OATransformer;

import rx.Subscription;

public class OAPurchasePresenter extends BasePresenter<OAPurchaseView> {

    public void getTechnologyPurchase(String userId, QueryApplyOA queryApplyOA) {
        Subscription subscription = Http.getHttpService()
                .queryApply(queryApplyOA, userId)
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OAList<ApplyOA>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAList<ApplyOA> item) {
                        if (mView == null) return;
                        mView.updateList(item);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView == null) return;
                        // Codes 0 and 1 switch the view to its error state. Code 3 asks the user
                        // to check the network settings. Any other code shows the server's
                        // message, after super.onError has already run.
                        if (e.getCode() == 0 || e.getCode() == 1)
                            mView.showError();
                        else if (e.getCode() == 3)
                            mView.showMessage("请检查网络设置");
                        else
                            mView.showMessage(e.getMessage());
                    }
                });
        RxApiManager.get().add("getTecPurchaseList", subscription);
    }


}
