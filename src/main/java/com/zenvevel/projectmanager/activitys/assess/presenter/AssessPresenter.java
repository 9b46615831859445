/*
 * Loads one assessment for a user, project, area and time, and routes the outcome to an
 * AssessView. getAssessment shows loading, then subscribes to the HTTP call through
 * CommDetailTransformer. It hands a non-empty result to the view, or maps an ApiException code to
 * a no-network view, an error view or a message. The subscription is registered with RxApiManager
 * under a fixed key.
 */
package com.zenvevel.projectmanager.activitys.assess.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.assess.entity.AssessmentEntity;
import com.zenvevel.projectmanager.activitys.assess.view.AssessView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class AssessPresenter extends BasePresenter<AssessView> {
    /**
     * The fourth argument to the service is always the literal 0; only uid, projectId, areaId and
     * time vary with the caller.
     */
    public void getAssessment(String uid, String projectId, String areaId, String time) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService().getAssessment(uid, projectId, areaId, 0, time).compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<AssessmentEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(AssessmentEntity assessment) {
                        // The view may be detached by the time the response arrives, so every
                        // callback returns early when mView is null.
                        if (mView == null) return;
                        mView.hideLoading();
                        // A null result or a null or empty top-level list hides the loading view
                        // without calling setAssessmentData, so the screen is left showing
                        // whatever content it had.
                        if (assessment != null && assessment.getListBeanAll() != null && assessment.getListBeanAll().size() > 0) {
                            mView.setAssessmentData(assessment);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 3 shows the no-network view, code 0 the generic error view, and any
                        // other code, for example 5, shows the exception's message text.
                        switch (ex.getCode()) {
                            case 3:
                                mView.showNoNet();
                                break;
                            case 0:
                                mView.showError();
                                break;
                            default:
                                mView.showMessage(ex.getMessage());
                                break;
                        }
                    }
                });
        // Registered under the fixed key "getAssessment", so every call to this method uses the
        // same key.
        RxApiManager.get().add("getAssessment", subscription);
    }

}
