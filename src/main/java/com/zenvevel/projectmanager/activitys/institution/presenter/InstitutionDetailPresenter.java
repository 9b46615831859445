/*
 * Drives the institution detail screen: loading one institution's detail, posting a comment on it,
 * and reporting that it was viewed. Detail loading and comment posting each show loading on an
 * attached view, subscribe to a request from Http.getHttpService(), hide loading in both callbacks
 * and register the subscription with RxApiManager. Their failures show a message, and code 3 is
 * replaced by a fixed network hint. The view report runs silently and is not registered.
 */
package com.zenvevel.projectmanager.activitys.institution.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.institution.entity.InstitutionDetailEntity;
import com.zenvevel.projectmanager.activitys.institution.view.InstitutionDetailView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

import rx.Subscription;

public class InstitutionDetailPresenter extends BasePresenter<InstitutionDetailView> {
    public InstitutionDetailPresenter(){}
    /**
     * Fetches the detail of institutionId for userId. The server answers with a list, and only its
     * first entry reaches the view.
     */
    public void getInstitutionDetail(int userId, int institutionId){
        if (mView != null){
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService()
                .getInstitutionDetail(userId,institutionId)
                .compose(new CommListTransformer2<ExtList<InstitutionDetailEntity>>())
                .subscribe(new CommonSubscriber<ExtList<InstitutionDetailEntity>>(PmApplication.getmContext()) {
                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null){
                            return;
                        }
                        mView.hideLoading();
                        // code 3: network error
                        if (ex.getCode() == 3){
                            mView.showMessage("请检查网络设置");
                        }else{
                            mView.showMessage(ex.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ExtList<InstitutionDetailEntity> institutionDetailEntityExtList) {
                        if (mView == null){
                            return;
                        }
                        mView.hideLoading();
                        // An empty list leaves the view unchanged apart from hiding loading. With
                        // several entries, every one after the first is ignored.
                        if (!institutionDetailEntityExtList.getList().isEmpty()){
                            mView.setData(institutionDetailEntityExtList.getList().get(0));
                        }
                    }
                });
        RxApiManager.get().add("InstitutionDetail", subscription);
    }
    /**
     * Posts content as a comment on institutionId. The reply body is ignored, and publishSuccess
     * is the only success signal the view gets.
     */
    public void publishComment(int userId, int institutionId, String content){
        if (mView != null){
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService()
                .publishComment(userId, institutionId, content)
                .compose(new CommListTransformer2<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null){
                            return;
                        }
                        mView.hideLoading();
                        mView.publishSuccess();
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        if (mView == null){
                            return;
                        }
                        mView.hideLoading();
                        // code 3: network error
                        if (apiException.getCode() == 3){
                            mView.showMessage("请检查网络设置");
                        }else {
                            mView.showMessage(apiException.getMessage());
                        }
                    }
                });
        // Kept under "publishComment", apart from "InstitutionDetail", so the two requests are
        // tracked separately.
        RxApiManager.get().add("publishComment", subscription);
    }

    /**
     * Reports that the user uid viewed the item with the given id. No loading is shown and the
     * subscription is not kept, and the result is dropped, so the view is never told the outcome.
     */
    public void scan(String uid, int id){
        Http.getHttpService()
                .sysytemSee(uid, id)
                .compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {

                    }

                    // Overrides the Throwable form of onError rather than the ApiException form
                    // used elsewhere, and leaves it empty.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }
}
