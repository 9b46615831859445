/*
 * Requests design-versus-actual comparison data for a uid and a pid over a date range and reports
 * it to DesignView. Loading is shown first, and the list response passes through
 * CommListTransformer. A non-empty list is handed to setCompareData after hideLoading, while a
 * null or empty one shows the empty view.
 */
package com.zenvevel.projectmanager.activitys.mixstation.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.mixstation.entity.DesignEntity;
import com.zenvevel.projectmanager.activitys.mixstation.view.DesignView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

import rx.Subscription;

public class DesignPresenter extends BasePresenter<DesignView> {


    /**
     * Call only with a view attached: showLoading uses mView without a null check, unlike the
     * callbacks below. startDate and endDate are passed to the service as given.
     */
    public void getCompareData(String uid, String pid, String startDate, String endDate) {
        mView.showLoading();

        Subscription subscription = Http.getHttpService()
                .getDesignRealCompare(uid, pid, startDate, endDate)
                .compose(new CommListTransformer<List<DesignEntity>>())
                .subscribe(new CommonSubscriber<List<DesignEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<DesignEntity> response) {
                        // The result is discarded if the view detached before the response
                        // arrived.
                        if (mView == null) return;
                        if (response != null && response.size() > 0) {
                            mView.hideLoading();
                            mView.setCompareData(response);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        // Error code 0 selects the error view, code 3 selects the no-network view,
                        // and other codes show the exception message.
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });

        RxApiManager.get().add("designReal", subscription);
    }
}
