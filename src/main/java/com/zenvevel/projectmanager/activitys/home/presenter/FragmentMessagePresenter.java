/*
 * Fetches the message summary for a user and drives a FragmentMessageView with the outcome. The
 * subscription is registered with RxApiManager under getMessageSummary, the same tag
 * FragmentMessage cancels in onDestroy.
 */
package com.zenvevel.projectmanager.activitys.home.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.home.entity.MessageSummaryEntity;
import com.zenvevel.projectmanager.activitys.home.view.FragmentMessageView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

/**
 * 首页消息
 */

public class FragmentMessagePresenter extends BasePresenter<FragmentMessageView> {

    public void getMessageSummary(String userId, boolean isLoading) {
        // Callers pass true for first loads and retries, and false for swipe refresh and
        // load-more, which keep the content visible.
        if (isLoading) {
            mView.showLoading();
        }

        Subscription subscriptionOnNext = Http.getHttpService()
                .getMessageSummary(userId)
                .compose(new CommDetailTransformer<MessageSummaryEntity>())
                .subscribe(new CommonSubscriber<MessageSummaryEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(MessageSummaryEntity messageSummaryEntity) {
                        // Skips all view work when the view is already detached.
                        if (mView == null) {
                            return;
                        }
                        // Called before choosing the outcome so the loading view and swipe spinner
                        // end on every reply, including empty ones.
                        mView.hideLoading();
                        // Only a non-empty list reaches setMessageSummaryData; null or empty
                        // results show the empty view.
                        if (messageSummaryEntity != null && messageSummaryEntity.getList() != null && messageSummaryEntity.getList().size() > 0) {
                            mView.setMessageSummaryData(messageSummaryEntity);
                        } else {
                            mView.showEmpty();
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Code 0 maps to the error view, 3 to the no-network view, and anything
                        // else to a toast of the message.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });

        RxApiManager.get().add("getMessageSummary", subscriptionOnNext);

    }

}
