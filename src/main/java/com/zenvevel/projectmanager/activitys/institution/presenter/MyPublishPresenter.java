/*
 * Backs the list of institutions the user published: it loads them page by page within a time
 * range and deletes one entry. The list load shows no loading indicator and reports failures
 * through the error, no-network or message states of the view. Deletion shows loading, hides it in
 * both callbacks and reports success through deleteSuccess. Both subscriptions are registered with
 * RxApiManager, the list under "MyInstitution" and the delete under "AllInstitution".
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

public class MyPublishPresenter extends BasePresenter<InstitutionView> {

    public MyPublishPresenter(){}

    /**
     * Requests one page of the user's own institutions. The two arguments after userId are always
     * empty strings, so only startTime, endTime and page change from call to call.
     */
    public void getMyInstitution(int userId, String startTime, String endTime, int page){
        Subscription subscription = Http.getHttpService()
                .getMyInstitution(userId, "", "", startTime, endTime, page)
                .compose(new CommListTransformer2<ExtList<InstitutionEntity>>())
                .subscribe(new CommonSubscriber<ExtList<InstitutionEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<InstitutionEntity> institutionEntityExtList) {
                        if (mView == null){
                            return;
                        }
                        // The page arrives as an ExtList and is handed to updateList unchanged. No
                        // loading state is touched, because none was shown.
                        mView.updateList(institutionEntityExtList);
                    }
                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null){
                            return;
                        }
                        // code 0: unknown error, code 3: network error
                        if (ex.getCode() == 0) {
                            // Codes 0 and 3 move the view to its error and no-network states;
                            // other codes show the exception's message.
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("MyInstitution", subscription);
    }

    public void deleteInstitution(int userId, int institutionId) {
        if (mView != null) {
            mView.showLoading();
        }
        // Uses the same request, transformer and callbacks as deleteInstitution in
        // AllInstitutionPresenter. Changing one copy does not change the other.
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
                            // other failures show the server's message.
                            mView.showMessage("请检查网络设置");
                        }else{
                            mView.showMessage(apiException.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("AllInstitution", subscription);
    }
}
