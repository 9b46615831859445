/*
 * Loads one work-circle record for a user and cid and shows it on a WorkProcessView.
 * getWorkLoopList shows loading and unwraps the response with CommDetailTransformer. It then
 * either passes the entity to the view or puts the view in the error state. The subscription is
 * registered with RxApiManager under "workCircle", and both callbacks return early when no view is
 * attached.
 */
package com.zenvevel.projectmanager.activitys.process.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.process.view.WorkProcessView;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkCircleEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class WorkProcessPresenter extends BasePresenter<WorkProcessView> {

    /**
     * cid is sent as its decimal string. Requires an attached view before the call.
     */
    public void getWorkLoopList(String uid, int cid) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getWorkLoopList(uid, "" + cid)
                .compose(new CommDetailTransformer<WorkCircleEntity>())
                .subscribe(new CommonSubscriber<WorkCircleEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(WorkCircleEntity workCircleEntity) {
                        if (mView == null) {
                            return;
                        }
                        // Loading is hidden for every delivered response. A null entity leaves the
                        // view with no data and no empty state.
                        mView.hideLoading();
                        if (workCircleEntity != null) {
                            mView.setWorkProcessData(workCircleEntity);
                        }
                    }
                    @Override
                    protected void onError(ApiException e) {
                        // The base subscriber's handler runs first, even when no view is attached.
                        // After that, every error code leads to the same error page.
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.showError();
                    }
                });
        RxApiManager.get().add("workCircle", subscription);
    }
}
