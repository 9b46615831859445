/*
 * Requests the work-loop list for a user and cid and shows it on a WorkCircleView.
 * CommDetailTransformer shapes the call, and a CommonSubscriber turns its outcome into list, empty
 * or error states on the view. The subscription is stored in RxApiManager under a fixed key.
 */
package com.zenvevel.projectmanager.activitys.workorder.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkCircleEntity;
import com.zenvevel.projectmanager.activitys.workorder.view.WorkCircleView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class WorkCirclePresenter extends BasePresenter<WorkCircleView> {

    //获取工序循环列表
    public void getWorkLoopList(String uid, int cid) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService().getWorkLoopList(uid, cid + "")
                .compose(new CommDetailTransformer<WorkCircleEntity>())
                .subscribe(new CommonSubscriber<WorkCircleEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(WorkCircleEntity data) {
                        // mView may be null by the time the response arrives, so the callbacks
                        // return early in that case.
                        if (mView == null) {
                            return;
                        }
                        // Any non-null entity is shown without checking its contents; only a null
                        // one gives the empty view.
                        if (data != null) {
                            mView.hideLoading();
                            mView.setListItem(data);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Base error handling runs first, even when mView is null.
                        super.onError(ex);
                        if (mView == null) {
                            return;
                        }
                        mView.showError();
                    }
                });
        // The "workCircle" key lets a later RxApiManager cancel with that key stop this request.
        RxApiManager.get().add("workCircle", subscription);
    }

}
