/*
 * Backs the institution list screen: it pages through all institutions filtered by keyword and
 * time range, and it deletes one entry. Both methods subscribe to a request from
 * Http.getHttpService(), return early in their callbacks when no view is attached, and register
 * the subscription with RxApiManager under the same key "AllInstitution". Only deletion shows and
 * hides a loading indicator. The list load reports failures through the error, no-network or
 * message states of the view.
 */
package com.zenvevel.projectmanager.activitys.institution.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.institution.entity.InstitutionEntity;
import com.zenvevel.projectmanager.activitys.institution.view.InstitutionView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

import rx.Subscription;

public class AllInstitutionPresenter extends BasePresenter<InstitutionView> {

    public AllInstitutionPresenter() {
    }

    /**
     * Loads without showing a loading indicator, so neither callback hides one. The second
     * argument is always an empty string, while keyword, time range and page come from the caller.
     */
    public void getAllInstitution(int userId, String keyword, String startTime, String endTime, int page) {
        // The reply is an ExtList of InstitutionEntity for the requested page, and it is passed to
        // updateList unchanged.
        Subscription subscription = Http.getHttpService()
                .getAllInstitution(userId, "", keyword, startTime, endTime, page)
                .compose(new CommListTransformer2<ExtList<InstitutionEntity>>())
                .subscribe(new CommonSubscriber<ExtList<InstitutionEntity>>(PmApplication.getmContext()) {

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        // code 0: unknown error, code 3: network error
                        if (ex.getCode() == 0) {
                            // Codes 0 and 3 switch the view to its error and no-network states;
                            // any other code shows the exception's message.
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ExtList<InstitutionEntity> institutionEntityExtList) {
                        if (mView == null) {
                            return;
                        }
                        mView.updateList(institutionEntityExtList);
                    }
                });
        RxApiManager.get().add("AllInstitution", subscription);
    }

    /**
     * Deletes institutionId on behalf of userId and reports success only through deleteSuccess.
     * This presenter does not reload the list afterwards.
     */
    public void deleteInstitution(int userId, int institutionId) {
        if (mView != null) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService()
                .deleteInstitution(userId, institutionId)
                .compose(new CommListTransformer2<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.deleteSuccess();
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // code 3: network error
                        if (apiException.getCode() == 3){
                            // Network failures show the fixed hint to check network settings;
                            // other failures show the exception's message.
                            mView.showMessage("请检查网络设置");
                        }else{
                            mView.showMessage(apiException.getMessage());
                        }
                    }
                });
        // Registered under the same key the list load uses.
        RxApiManager.get().add("AllInstitution", subscription);
    }
}
