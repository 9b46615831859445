/*
 * Loads one page of messages of a given type, deletes a message and marks one as read, reporting
 * each result to a MessageListView. Each method optionally shows a loading view, sends its request
 * through the shared HTTP service and registers the subscription with RxApiManager under its own
 * tag. Delete and read share showDelLoading and hideDelLoading, which are separate from the list's
 * loading view. Both ignore the reply body and only signal success to the view.
 */
package com.zenvevel.projectmanager.activitys.home.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.home.entity.MessageListEntity;
import com.zenvevel.projectmanager.activitys.home.view.MessageListView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

/**
 * 消息列表
 */

public class MessageListPresenter extends BasePresenter<MessageListView> {

    /**
     * pageNo and pageSize go straight into the request; this presenter keeps no paging state of
     * its own.
     */
    public void getMessageList(String userId, int typeId, int pageNo, int pageSize, boolean isLoading) {
        if (isLoading) {
            mView.showLoading();
        }

        Subscription subscriptionOnNext = Http.getHttpService()
                .getMessageList(userId, typeId, pageNo, pageSize)
                .compose(new CommDetailTransformer<MessageListEntity>())
                .subscribe(new CommonSubscriber<MessageListEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(MessageListEntity messageListEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // A null or empty page shows the empty view rather than passing an empty
                        // list on.
                        if (messageListEntity != null && messageListEntity.getList() != null && messageListEntity.getList().size() > 0) {
                            mView.setMessageListData(messageListEntity);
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
                        // Code 0 shows the error view, 3 shows the no-network view, and any other
                        // code shows a toast of the message.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });

        RxApiManager.get().add("getMessageList", subscriptionOnNext);

    }


    public void getDelMessage(String userId, int msgId, boolean isLoading) {
        if (isLoading) {
            // Uses showDelLoading rather than showLoading, and ends with hideDelLoading on both
            // success and error.
            mView.showDelLoading();
        }

        Subscription subscriptionOnNext = Http.getHttpService()
                .getDelMessage(userId, msgId)
                .compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object object) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideDelLoading();
                        // Success carries no data; the view is only told that the deletion went
                        // through.
                        mView.setDelMessageData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideDelLoading();
                        // Failures map the same way as in the list request: 0 gives the error
                        // view, 3 the no-network view, anything else a toast.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });

        RxApiManager.get().add("getDelMessage", subscriptionOnNext);

    }


    //消息已经读取
    public void getReadMessage(String userId, int msgId, boolean isLoading) {
        // Marking a message as read reuses the delete loading indicator.
        if (isLoading) {
            mView.showDelLoading();
        }

        Subscription subscriptionOnNext = Http.getHttpService()
                .getReadMessage(userId, msgId)
                .compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object object) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideDelLoading();
                        // As with delete, the reply body is ignored and only success is signalled.
                        mView.setReadMessageData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideDelLoading();
                        // Unlike the other requests, any failure here gives one fixed toast
                        // whatever the error code, and no state view changes.
                        ToastUtils.showShortToast("消息读取失败");

                    }
                });

        // Registered under its own tag, distinct from getMessageList and getDelMessage.
        RxApiManager.get().add("getReadMessage", subscriptionOnNext);

    }


}
