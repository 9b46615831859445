/*
 * Fetches a user's message summary and hands it to a MessageView, or switches the view to its
 * empty, error or no-net state. The loading indicator is optional per call. Both callbacks return
 * early when mView is null.
 */
package com.zenvevel.projectmanager.activitys.homepage.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.home.entity.MessageSummaryEntity;
import com.zenvevel.projectmanager.activitys.homepage.view.MessageView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import rx.Subscription;

public class MessagePresenter extends BasePresenter<MessageView> {
    public void getMessageSummary(String uid,
                                  boolean isShowLoading) {
        // mView is dereferenced here without a null check, so the view must be attached whenever
        // isShowLoading is true. With false no indicator is shown, yet hideLoading still runs in
        // both callbacks.
        if (isShowLoading)
        mView.showLoading();
        Subscription subscribe = Http.getHttpService().getMessageSummary(uid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<MessageSummaryEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(MessageSummaryEntity messageSummaryEntity) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        // A summary counts as data only if it and its list are non-null and the
                        // list has at least one entry. A null entity and an empty list both lead
                        // to showEmpty.
                        if (messageSummaryEntity != null&&messageSummaryEntity.getList()!=null&&messageSummaryEntity.getList().size()>0) {
                            mView.setMessageSummaryData(messageSummaryEntity);
                        }
                        else{
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        // Only code 0 shows the error state here. Code 1 falls through to the
                        // toast branch, unlike in MediaMinePresenter.
                        if (ex.getCode() == 0) {
                            mView.showError();

                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastSelfUtils.showToastMeassge(ex.getMessage());
                        }

                    }


                });
        // The key is fixed, so every call hands its Subscription to RxApiManager under the same
        // name, after subscribe has returned.
        RxApiManager.get().add("getMessageSummary", subscribe);
    }
}
