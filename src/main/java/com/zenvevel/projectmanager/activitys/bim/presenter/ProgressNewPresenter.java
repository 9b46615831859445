/*
 * Loads the BIM file list for a project and the progress comparison for a cid, and either passes
 * each result to ProgressNewView or switches the view to an empty, error or no-network state. Both
 * requests go through CommDetailTransformer and are registered with RxApiManager by key. The
 * comparison request also keeps its subscription in compareSubscription, so a new call
 * unsubscribes only this presenter's previous comparison before starting another. Callbacks return
 * without effect when mView is null.
 */
package com.zenvevel.projectmanager.activitys.bim.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.bim.entity.BimFileEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressCompareEntity;
import com.zenvevel.projectmanager.activitys.bim.view.ProgressNewView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class ProgressNewPresenter extends BasePresenter<ProgressNewView> {

    /**
     * Latest comparison subscription of this presenter; it is null until getProgressCompare first
     * runs and is replaced on each call.
     */
    private Subscription compareSubscription;
    
    /**
     * Shows loading before the request; onNext hides it and then chooses between the empty page
     * and the data.
     */
    public void getBimFile(String uid, String pid, int type) {
        mView.showLoading();
        // type is sent as text, so 2 goes out as "2".
        Subscription subscription = Http.getHttpService().getBimFile(uid, pid, type + "")
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<BimFileEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(BimFileEntity bimFileEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // The empty page covers a null entity, a null list and a list of size 0;
                        // only an entity with at least one list item reaches setBimFileData.
                        if (bimFileEntity == null || bimFileEntity.getList() == null || bimFileEntity.getList().size() <= 0) {
                            mView.showEmpty();
                        } else {
                            mView.setBimFileData(bimFileEntity);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        // code 0 shows the error page, code 3 the no-network page
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getBimFile", subscription);
    }

    public void getProgressCompare(String uid, int cid, int type, String startTime, String endTime) {
        // Only this presenter's earlier comparison is cancelled: every page of the progress screen
        // has its own presenter, and they all request at once under the same key.
        if (compareSubscription != null) {
            compareSubscription.unsubscribe();
        }
        // cid and type are sent as text, e.g. cid 12 and type 1 become "12" and "1". The
        // time bounds pass through unchanged.
        Subscription subscription = Http.getHttpService().getProgressCompare(uid, cid + "", type + "", startTime, endTime)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProgressCompareEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProgressCompareEntity progressCompareEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Any non-null entity is passed on without its contents being checked;
                        // only a null result shows the empty page.
                        if (progressCompareEntity != null) {
                            mView.setProgressCompareData(progressCompareEntity);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        // Unlike getBimFile, there is no no-network branch, so code 3 falls
                        // through to showMessage with the exception text.
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        // Stored so that the next call can unsubscribe this one; the RxApiManager entry under the
        // shared key is kept separately from this field.
        compareSubscription = subscription;
        RxApiManager.get().add("getProgressCompare", subscription);
    }
}
