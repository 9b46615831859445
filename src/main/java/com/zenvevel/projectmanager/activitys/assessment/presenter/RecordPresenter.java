/*
 * Fetches a RecordList for uid, type and pid and hands it to a RecordView. The request runs
 * through the HTTP service and CommDetailTransformer into a CommonSubscriber. That subscriber
 * either reports empty, delivers the list, or maps the error code to a view state. The
 * subscription is kept in RxApiManager.
 */
package com.zenvevel.projectmanager.activitys.assessment.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.assessment.entity.RecordList;
import com.zenvevel.projectmanager.activitys.assessment.view.RecordView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class RecordPresenter extends BasePresenter<RecordView> {
    public void getRecordList(String uid, String type, String pid) {
        // mView must be attached here, since showLoading runs before the null checks in the
        // callbacks.
        mView.showLoading();

        Subscription subscription = Http.getHttpService()
                .getRecordList(uid, type, pid)
                .compose(new CommDetailTransformer<RecordList>())
                .subscribe(new CommonSubscriber<RecordList>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(RecordList recordList) {

                        if (mView == null) return;
                        // A null response, a null list or a zero-size list takes the empty path,
                        // which does not call hideLoading.
                        if (recordList == null || recordList.getList() == null || recordList.getList().size() <= 0) {
                            mView.showEmpty();
                        } else {
                            mView.hideLoading();
                            // The list is passed to the view exactly as received, with no entries
                            // added or removed here.
                            mView.setRecordList(recordList);
                        }
                    }


                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;

                        // Code 0 and code 3 each pick a dedicated view state; all other codes show
                        // the exception message.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });

        // Registered under the key "recordInfoList".
        RxApiManager.get().add("recordInfoList", subscription);
    }
}
