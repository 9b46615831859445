/*
 * Loads one page of construction-flow records for a user, cid and type into a WorkOrderTimeView.
 * CommDetailTransformer and CommonSubscriber handle the page fetch, and a non-empty list is pushed
 * to the view. Errors are sorted by code into error, no-network or message display, and the
 * subscription is kept in RxApiManager under a fixed key.
 */
package com.zenvevel.projectmanager.activitys.workorder.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkOrderTimeEntity;
import com.zenvevel.projectmanager.activitys.workorder.view.WorkOrderTimeView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class WorkOrderTimePresenter extends BasePresenter<WorkOrderTimeView> {

    //施工流水页面
    public void getWorkControlList(String uid,int cid,int type,int page,boolean isLoadMore) {
        // A load-more skips the loading view, so that view is only shown on a first load or a
        // refresh.
        if (!isLoadMore){
            mView.showLoading();
        }
        // The ints are sent as strings, so cid 1 and page 10 go out as "1" and "10".
        Subscription subscription = Http.getHttpService().getWorkControlList(uid,cid+"",type+"",page+"")
                .compose(new CommDetailTransformer<WorkOrderTimeEntity>())
                .subscribe(new CommonSubscriber<WorkOrderTimeEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(WorkOrderTimeEntity data) {
                        if (mView == null) {
                            return;
                        }
                        // The list is shown only when the entity, its control list and at least
                        // one item all exist; a null entity, a null list or zero items each lead
                        // to showEmpty instead.
                        if (data != null && data.getControlLists() != null && data.getControlLists().size() > 0) {
                            mView.hideLoading();
                            mView.setListItem(data);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        // Codes are matched exactly: 0 gives showError, 3 gives showNoNet, and any
                        // other code, say 5, shows the exception's own message.
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        // The "workControl" key lets a later RxApiManager cancel with that key stop this request.
        RxApiManager.get().add("workControl", subscription);
    }

}
