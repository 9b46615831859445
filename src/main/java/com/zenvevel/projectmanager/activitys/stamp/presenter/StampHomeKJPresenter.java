/*
 * Queries the OA applications that match a QueryApplyOA filter and passes the whole OAList to a
 * StampHomeKJView. The request sends the stored "oauserid" string along with the filter and is
 * converted by OATransformer. Its subscription is handed to RxApiManager under "queryApply".
 */
package com.zenvevel.projectmanager.activitys.stamp.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;
import com.zenvevel.projectmanager.activitys.contract.entity.QueryApplyOA;
import com.zenvevel.projectmanager.activitys.stamp.view.StampHomeKJView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.http.oa.OAList;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.OATransformer;

import rx.Subscription;

public class StampHomeKJPresenter extends BasePresenter<StampHomeKJView> {

    /**
     * No loading indicator is shown; the result goes to updateData unchanged, including an empty
     * list.
     */
    public void getData(QueryApplyOA queryApplyOA) {
        Subscription subscription = Http.getHttpService().
                queryApply(queryApplyOA,
                        PmApplication.getSpUtils().getString("oauserid"))
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<OAList<ApplyOA>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(OAList<ApplyOA> data) {
                        if (mView == null) {
                            return;
                        }
                        mView.updateData(data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Code 2002 shows the not-logged-in view and code 3 the no-network view;
                        // any other error both toasts the message and switches the view to its
                        // error state.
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
        RxApiManager.get().add("queryApply", subscription);
    }

}
