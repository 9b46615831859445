/*
 * Fetches one month of mixer production data for a uid and a pid and moves DataView through its
 * states. showLoading comes first. A non-empty list then goes to setCompareData after hideLoading,
 * a null or empty list shows the empty view, and a failure picks a view from its error code.
 */
package com.zenvevel.projectmanager.activitys.mixstation.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.mixstation.entity.MixerProductDataEntity;
import com.zenvevel.projectmanager.activitys.mixstation.view.DataView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import java.util.List;

import rx.Subscription;

public class DataPresenter extends BasePresenter<DataView> {


    /**
     * date is the yyyy-MM month string from ProductFragment. mView must be attached when this
     * runs, since showLoading has no null check.
     */
    public void getDataCompareData(String uid, String pid, String date) {
        mView.showLoading();

        Subscription subscription = Http.getHttpService()
                .getMixerData(uid, pid, date)
                .compose(new CommDetailTransformer<List<MixerProductDataEntity>>())
                .subscribe(new CommonSubscriber<List<MixerProductDataEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<MixerProductDataEntity> response) {
                        // A null mView means the view detached before the response arrived, so the
                        // result is dropped.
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
                        // 0 maps to showError, 3 maps to showNoNet, and anything else goes to
                        // showMessage with the exception text.
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });

        RxApiManager.get().add("dataCompare", subscription);
    }
}
