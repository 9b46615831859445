/*
 * Issues a request that carries a week plan for a user, type and id, and reports the outcome to
 * the attached AddWeekPlanView. The call comes from Http.getHttpService().getWorkWeek and is
 * composed with CommDetailTransformer. A CommonSubscriber built on the application context handles
 * the result, and the Subscription is registered with RxApiManager under "getWorkWeek".
 */
package com.zenvevel.projectmanager.activitys.workplan.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workplan.view.AddWeekPlanView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class AddWeekPlanPresenter extends BasePresenter<AddWeekPlanView> {

    public void add(String organizer,String they,String resultDescript,int status) {

    }

    /**
     * Sends the week plan for the given user, type and id. If showLoading is false no indicator
     * is shown, but hideLoading still runs on both result paths.
     */
    public void getWorkWeek( String uid,String plan,int type,int id, boolean showLoading) {
        // mView is used here without a null check, so a view must be attached whenever showLoading
        // is true.
        if (showLoading) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService().getWorkWeek( uid,plan,type,id)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object getWorkWeekEntity) {
                        // The reply can arrive after the view is detached; returning early keeps
                        // the callback off a null view.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.setWorkWeekData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Code 0 shows the generic error state and code 3 the no-network state;
                        // any other code, say 5, shows e.getMessage().
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getWorkWeek", subscription);

    }
}
