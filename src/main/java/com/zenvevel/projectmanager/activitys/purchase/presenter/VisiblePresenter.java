/*
 * Backs VisibleView with three requests: the project list for a user, one page of purchase
 * entries, and deleting one entry. Each request goes through Http's service and a Comm
 * transformer, and its result is passed to mView only when mView is not null. Unlike the OA
 * presenters, the onError overrides here do not call super.onError, so error display happens only
 * in the branches shown. getPrjNameList and getMySee keep their Subscriptions in RxApiManager,
 * while del does not store its Subscription.
 */
package com.zenvevel.projectmanager.activitys.purchase.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseEntity;
import com.zenvevel.projectmanager.activitys.purchase.view.VisibleView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

import rx.Subscription;

public class VisiblePresenter extends BasePresenter<VisibleView> {

    /**
     * Shows loading before the request and hides it in both onNext and onError.
     */
    public void getPrjNameList(String uid) {
        if (mView != null) mView.showLoading();
        // The constant 1 is sent with every project-list request.
        Subscription subscription = Http.getHttpService().getProjectLists(uid, 1)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity item) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.setPrjName(item);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 3)
                            mView.showMessage("请检查网络设置");
                        else
                            mView.showMessage(e.getMessage());
                    }
                });
        // Stored under the key "PrjNameList".
        RxApiManager.get().add("PrjNameList", subscription);
    }

    /**
     * Passes the caller's filters and page number straight through, plus a constant 2 as the
     * fourth argument. No loading indicator is used, so paging calls do not block the screen.
     */
    public void getMySee(int uid, int objectId, int state, String startTime, String endTime, int page) {
        Subscription subscription = Http.getHttpService()
                .getPurchaseList(uid, objectId, state, 2, startTime, endTime, page)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<ExtList<PurchaseEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<PurchaseEntity> item) {
                        if (mView == null) return;
                        mView.updateList(item);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        // Codes 0 and 1 show the error state and code 3 shows the no-network
                        // state. Other failures are shown as a short toast through ToastUtils
                        // rather than through the view.
                        if (e.getCode() == 0 || e.getCode() == 1)
                            mView.showError();
                        else if (e.getCode() == 3)
                            mView.showNoNet();
                        else
                            ToastUtils.showShortToast(e.getMessage());
                    }
                });
        RxApiManager.get().add("PurchaseMyVisible", subscription);
    }
    /**
     * position is not sent to the server. It is only handed back to delSuccess so the view knows
     * which row to remove.
     */
    public void del(String uid,int id,int position) {
        mView.showLoading();
        Http.getHttpService()
                .delMaterial(uid,id)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object item) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // The response body is ignored, and any onNext counts as a successful
                        // delete.
                        mView.delSuccess(position);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Same code mapping as getMySee, except that other failures go to
                        // mView.showMessage instead of a toast.
                        if (e.getCode() == 0 || e.getCode() == 1)
                            mView.showError();
                        else if (e.getCode() == 3)
                            mView.showNoNet();
                        else
                            mView.showMessage(e.getMessage());
                    }
                });
    }
}
