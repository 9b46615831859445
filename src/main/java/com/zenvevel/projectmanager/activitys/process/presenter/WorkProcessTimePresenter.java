/*
 * Requests one page of work control entries for a user, cid and type, and drives a
 * WorkProcessTimeView with the result. getWorkControlList shows loading only when asked to, then
 * unwraps the response with CommDetailTransformer and routes it. Entries go to
 * setWorkControlListData, and a missing or empty control list goes to showEmpty. Errors go by code
 * to the error page, the no-network page or a message. The subscription is stored in RxApiManager
 * under "workControl".
 */
package com.zenvevel.projectmanager.activitys.process.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.process.view.WorkProcessTimeView;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkOrderTimeEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class WorkProcessTimePresenter extends BasePresenter<WorkProcessTimeView> {

    /**
     * cid, type and page go out as decimal strings. With isShowLoading false no
     * indicator is shown, but hideLoading still runs on every response.
     */
    public void getWorkControlList(String uid, int cid, int type, int page, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService()
                .getWorkControlList(uid, "" + cid, "" + type, "" + page)
                .compose(new CommDetailTransformer<WorkOrderTimeEntity>())
                .subscribe(new CommonSubscriber<WorkOrderTimeEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(WorkOrderTimeEntity workOrderTimeEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // The whole entity is passed on, not just its list. An entity whose
                        // getControlLists is null or has size 0 counts as empty, the same as a
                        // null entity.
                        if (workOrderTimeEntity != null && workOrderTimeEntity.getControlLists() != null && workOrderTimeEntity.getControlLists().size() > 0) {
                            mView.setWorkControlListData(workOrderTimeEntity);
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
                        // Loading is hidden before the branch here, so every code ends with it
                        // hidden. Codes other than 0 and 3 go to the view's showMessage instead of
                        // a toast.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("workControl", subscription);
    }
}
