/*
 * Turns one detail request into DesignDetailView states. The view switches to loading before the
 * request, and the list response passes through CommListTransformer. A non-empty result is then
 * delivered after hideLoading, a null or empty one shows the empty view, and an ApiException
 * selects a view by its code.
 */
package com.zenvevel.projectmanager.activitys.mixstation.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.mixstation.entity.DesignEntity;
import com.zenvevel.projectmanager.activitys.mixstation.view.DesignDetailView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

import rx.Subscription;

/**
 * Loads design-versus-actual records for one cid and one type over a date range.
 */
public class DesignDetailPresenter extends BasePresenter<DesignDetailView> {

    /**
     * cid and type are sent as decimal strings, for example cid 12 becomes "12"; startDate and
     * endDate are passed on unchanged. A view must be attached, since showLoading is called on
     * mView directly.
     */
    public void getCompareDetailData(String uid, int cid, int type, String startDate, String endDate) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getDetailDesignRealCompare(uid, cid + "", type + "", startDate, endDate)
                .compose(new CommListTransformer<List<DesignEntity>>())
                .subscribe(new CommonSubscriber<List<DesignEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<DesignEntity> response) {
                        // Drops the result when the view detached while the request was in flight.
                        if (mView == null) return;
                        if (response != null && response.size() > 0) {
                            mView.hideLoading();
                            mView.setCompareDetailData(response);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        // Code 0 shows the error view and code 3 the no-network view; any other
                        // code displays the exception's message.
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });

        RxApiManager.get().add("designDetail", subscription);
    }
}
