/*
 * Issues a request that saves a day's summary and plan for a user and id, then tells the attached
 * AddWorkPlanView how it went. The call from Http.getHttpService().getWorkDay passes through
 * CommDetailTransformer into a CommonSubscriber on the application context. Success and failure
 * both hide the loading indicator before anything else is shown.
 */
package com.zenvevel.projectmanager.activitys.workplan.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workplan.view.AddWorkPlanView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class AddWorkPlanPresenter extends BasePresenter<AddWorkPlanView> {

    /**
     * Day-level counterpart of getWorkWeek. uid, summary, plan and id are passed in this order to
     * the service.
     */
    public void getWorkDay(String uid, String summary, String plan, int id, boolean showLoading) {
        // The view is dereferenced without a check, so it must be attached before calling with
        // showLoading true.
        if (showLoading) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService().getWorkDay(uid, summary, plan, id)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object getWorkDayEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // The response object is not passed on; the view only learns that the call
                        // succeeded.
                        mView.setWorkDayData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // The error code picks the display: 0 gives showError, 3 gives showNoNet,
                        // and every other value shows the exception's message text.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        // The Subscription is stored under the fixed key "getWorkDay".
        RxApiManager.get().add("getWorkDay", subscription);
    }
}
