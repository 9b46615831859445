/*
 * Sends a daily journal entry, built from a summary string and a plan string, to the OA service
 * for the current OA user and reports the outcome to an AddDailyView. The spinner is raised before
 * the request without a null check, so a view must be attached when this is called. When the
 * response arrives, a CommonSubscriber hides the spinner. It then either confirms the upload or
 * picks an error screen from the exception code.
 */
package com.zenvevel.projectmanager.activitys.workingplan.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workingplan.entity.AddOADayDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.view.AddDailyView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.OATransformer;

import rx.Subscription;

public class AddDailyPresenter extends BasePresenter<AddDailyView> {
    /**
     * Both strings go unchanged into an AddOADayDetailBody; on success the returned object is
     * never read, and the view is only told that the upload finished.
     */
    public void getUploadJournalOA(String dailySum, String plan) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getUploadJournalOA(PmApplication.getOaUserid(), new AddOADayDetailBody(dailySum, plan))
                .compose(new OATransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object objectOA) {
                        // The callback runs only after the request completes, when the view may
                        // have been cleared, and returning here also skips hideLoading.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.setUploadJournalOAData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base handler runs before the null check, so it still runs when no
                        // view is attached.
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Codes are tested in order; any other code, for example 7, falls through
                        // to a short toast showing the exception message.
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
        // The registration key is the same string as the service call's name.
        RxApiManager.get().add("getUploadJournalOA", subscription);
    }
}
