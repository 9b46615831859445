/*
 * Fetches the OA list of contract applications matching a QueryApplyOA, using the user id stored
 * under "oauserid", and passes the OAList to updateData; no loading state is shown or hidden.
 */
package com.zenvevel.projectmanager.activitys.contract.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;
import com.zenvevel.projectmanager.activitys.contract.entity.QueryApplyOA;
import com.zenvevel.projectmanager.activitys.contract.view.ContractKJView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.http.oa.OAList;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.OATransformer;

import rx.Observable;

public class ContractKJPresenter extends BasePresenter<ContractKJView> {
    public void getData(QueryApplyOA queryApplyOA) {
        HttpService httpService = Http.getHttpService();
        String userId = PmApplication.getSpUtils().getString("oauserid");
        // queryApply takes the query body before the user id.
        Observable mObservable = httpService.queryApply(queryApplyOA, userId);
        mObservable.compose(new OATransformer<OAList<ApplyOA>>())
                .subscribe(new CommonSubscriber<OAList<ApplyOA>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAList<ApplyOA> oaList) {
                        if (mView == null)
                            return;
                        mView.updateData(oaList);
                    }

                    // Unlike ContractDetailKJPresenter, super.onError is not called here. Code
                    // 2002 shows the login view, code 3 the no-network view, and any other code
                    // toasts the message and then shows the error view.
                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;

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
