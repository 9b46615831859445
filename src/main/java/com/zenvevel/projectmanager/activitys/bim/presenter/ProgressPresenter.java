/*
 * Fetches progress data for a cid and time range, and the sub-project list for a user and pid,
 * then feeds ProgressView either the data or an empty, error or no-network state. getProgressData
 * calls cancel on the "bimProgress" key before it registers its new subscription under that same
 * key. The project list goes through CommListTransformer, the progress data through
 * CommDetailTransformer. Callbacks do nothing once mView is null.
 */
package com.zenvevel.projectmanager.activitys.bim.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressAllEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressList2Entity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressListEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.SubProjectEntity;
import com.zenvevel.projectmanager.activitys.bim.view.ProgressView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

import rx.Subscription;

/**
 * Drives ProgressView: progress data for one cid, and the sub-project list for a user.
 */
public class ProgressPresenter extends BasePresenter<ProgressView> {

    public void getProgressData(String uid, int cid, int type, String startTime, String endTime) {
        // This runs before the new request and pairs with the add under the same key at the end,
        // so each call first cancels what the previous call registered.
        RxApiManager.get().cancel("bimProgress");
        // Numbers go out as text: cid 3 and type 1 become "3" and "1".
        Subscription subscription = Http.getHttpService().getBimProgressData(uid, cid + "", type + "", startTime, endTime)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProgressAllEntity<ProgressListEntity, ProgressList2Entity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProgressAllEntity<ProgressListEntity, ProgressList2Entity> data) {
                        if (mView == null) {
                            return;
                        }
                        // hideLoading is called only with non-null data; a null result goes
                        // straight to showEmpty.
                        if (data != null) {
                            mView.hideLoading();
                            mView.setProgressData(data);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        // Only code 0 gets the error page here; code 3 and every other code show
                        // the exception message, unlike in getBimProjectData.
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("bimProgress", subscription);
    }

    /**
     * Shows loading, then requests sub-projects for userId and pid; the result is handed to the
     * view only when the list has at least one entry.
     */
    public void getBimProjectData(String userId, String pid, int type) {
        mView.showLoading();
        // type is sent as text, and the result goes through CommListTransformer rather than the
        // detail transformer used for the progress data.
        Subscription subscription = Http.getHttpService().getBimProjectData(userId, pid, type + "")
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<SubProjectEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<SubProjectEntity> data) {
                        if (mView == null) {
                            return;
                        } else {
                            // Null and zero-size lists both show the empty page, so an empty list
                            // from the server never reaches setProjectData.
                            if (data != null && data.size() > 0) {
                                mView.hideLoading();
                                mView.setProjectData(data);
                            } else {
                                mView.showEmpty();
                            }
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
        // Registered under "bimProject", a key separate from the progress request, so the cancel
        // of "bimProgress" in getProgressData does not name this one.
        RxApiManager.get().add("bimProject", subscription);
    }
}
