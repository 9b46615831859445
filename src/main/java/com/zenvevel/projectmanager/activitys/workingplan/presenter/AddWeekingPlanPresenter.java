/*
 * Uploads a personal weekly target to the OA service for the current OA user and reports the
 * result to an AddWeekingPlanView. The target carries a single title string. The spinner goes up
 * before the request with no null check on the view, so a view must be attached first. When the
 * response arrives, the subscriber hides the spinner. It then signals success or maps the
 * exception code to the unlogin screen, a generic error, the no-network screen or a toast.
 */
package com.zenvevel.projectmanager.activitys.workingplan.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workingplan.entity.AddOAWeekDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.view.AddWeekingPlanView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.OATransformer;

import rx.Subscription;

public class AddWeekingPlanPresenter extends BasePresenter<AddWeekingPlanView> {
    /**
     * The title is the only value placed in the AddOAWeekDetailBody, and the upload service call
     * is the one actually made.
     */
    public void getQueryPersonalWeeklyTargetOA(String title) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getUploadPersonalWeeklyTargetOA(PmApplication.getOaUserid(), new AddOAWeekDetailBody(title))
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object objectOA) {
                        // The response arrives after the request completes, so the view may be
                        // gone by then; returning here also leaves hideLoading uncalled.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // The returned object is ignored; success is signalled with no data.
                        mView.setUploadPersonalWeeklyTargetOAData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base handler runs first, even when no view is attached.
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Any code other than 2002, 0 or 3 ends in a toast with the exception
                        // message.
                        if (e.getCode() == 2002) {
                            mView.showUnLoginView();
                        } else if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
        // The key follows the upload call's name, not this method's name.
        RxApiManager.get().add("getUploadPersonalWeeklyTargetOA", subscription);
    }
}
