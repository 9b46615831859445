/*
 * Drives the message-list screen. Each public method issues one call on Http.getHttpService(),
 * unwraps the reply with CommDetailTransformer and reports to the attached TalkListView through a
 * CommonSubscriber. Those callbacks return early when mView is null, so a reply that arrives after
 * the view is gone changes nothing. The calls fetch a page of messages, delete one, clear all and
 * mark one as read. Each subscription is handed to RxApiManager under a string key.
 */
package com.zenvevel.projectmanager.activitys.freetalk.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.freetalk.view.TalkListView;
import com.zenvevel.projectmanager.activitys.home.entity.MessageListEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class TalkListPresenter extends BasePresenter<TalkListView>{

    /**
     * Loads one page for user, passing the page number along with the fixed arguments 11 and 20.
     * No loading indicator is shown before this call, so onNext does not hide one.
     */
    public void getMsg(String user, int page){
        Subscription subscription = Http.getHttpService().getMessageList(user, 11, page, 20)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<MessageListEntity >(PmApplication.getmContext()) {
                    @Override
                    public void onNext(MessageListEntity entity) {
                        if (mView == null) return;
                        mView.setMessageListData(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Error codes lead to three outcomes: 0 calls showError, 3 calls
                        // showNoNet, and any other code shows the exception's own message.
                        // hideLoading has already run in every case.
                        if (e.getCode() == 0) mView.showError();
                        else if (e.getCode() == 3) mView.showNoNet();
                        else mView.showMessage(e.getMessage());
                    }
                });
        RxApiManager.get().add("getMessageList", subscription);
    }

    /**
     * Deletes message id. On success it shows a fixed message and calls Refresh so the view
     * reloads its list. Failures are routed by code the same way as in getMsg.
     */
    public void delMsg(String user, int id){
        if (mView != null) mView.showLoading();
        Subscription subscription = Http.getHttpService().getDelMessage(user, id)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.showMessage("删除成功");
                        mView.Refresh();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 0) mView.showError();
                        else if (e.getCode() == 3) mView.showNoNet();
                        else mView.showMessage(e.getMessage());
                    }
                });
        RxApiManager.get().add("getDelMessage", subscription);
    }

    /**
     * Removes all messages for user, using the same fixed argument 11 as getMsg. Success is
     * reported through clearSuccess rather than through a refresh.
     */
    public void clearMsg(String user){
        if (mView != null) mView.showLoading();
        Subscription subscription = Http.getHttpService().clearMessage(user, 11)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.clearSuccess();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 0) mView.showError();
                        else if (e.getCode() == 3) mView.showNoNet();
                        else mView.showMessage(e.getMessage());
                    }
                });
        RxApiManager.get().add("getDelMessage", subscription);
    }

    /**
     * Marks message id as read. The is flag only decides whether loading is shown first; both
     * callbacks call hideLoading either way.
     */
    public void getReadMessage(String user, int id, boolean is){
        if (is) mView.showLoading();
        Subscription subscription = Http.getHttpService().getReadMessage(user, id)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setReadMessageData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Failure ignores the error code and shows a fixed short toast through
                        // ToastUtils instead of going through the view.
                        ToastUtils.showShortToast("消息读取失败");
                    }
                });
        RxApiManager.get().add("getReadMessage", subscription);
    }

}
