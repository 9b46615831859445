/*
 * Loads the OA application list for the query given by the caller, using the oauserid stored in
 * the app's preferences, and passes it through OATransformer to the view. Unlike the detail
 * presenters, it shows no loading state. It also does not keep the returned Subscription, so the
 * request is not registered with RxApiManager.
 */
package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;
import com.zenvevel.projectmanager.activitys.contract.entity.QueryApplyOA;
import com.zenvevel.projectmanager.activitys.usemoney.view.UseMoneyKJView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.oa.OAList;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.OATransformer;

public class UseMoneyKJPresenter extends BasePresenter<UseMoneyKJView> {

    public void getData(QueryApplyOA queryApply) {

        // oauserid is read on each call, so a change to the stored value applies from the next
        // query on.
        Http.getHttpService()
                .queryApply(queryApply, PmApplication.getSpUtils().getString("oauserid"))
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OAList<ApplyOA>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAList<ApplyOA> applies) {
                        if (mView == null) return;
                        mView.updateData(applies);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        // Code 2002 switches to the logged-out view and 3 to the no-network view;
                        // any other code shows the message and the error view together.
                        if (e.getCode() == 2002) {
                            mView.showUnLoginView();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                            mView.showError();
                        }
                    }
                });

    }


}
