/*
 * Requests the value summary for one user id and reports it to the attached ValueSumView. It uses
 * the same flow as the single-value request: an optional loading indicator, then
 * Http.getHttpService().getSummaryValue through CommDetailTransformer into a CommonSubscriber. The
 * subscription is handed to RxApiManager under the key "getSummaryValue".
 */
package com.zenvevel.projectmanager.activitys.value.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.value.entity.ValueSumEntity;
import com.zenvevel.projectmanager.activitys.value.view.ValueSumView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class ValueSumPresenter extends BasePresenter<ValueSumView> {

    public void getSummaryValue(String uid, boolean isShowProgress) {
        // No null check guards mView here, so the view must already be attached when
        // isShowProgress is true.
        if (isShowProgress) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService()
                .getSummaryValue(uid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ValueSumEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ValueSumEntity entity) {
                        // A view detached before the response arrives causes the result to be
                        // ignored.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // When the entity is null, the indicator is hidden but setValueSumData is
                        // never called.
                        if (entity != null) {
                            mView.setValueSumData(entity);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // The error code picks the view method: 0 goes to showError, 3 to
                        // showNoNet, and every other code to showMessage with the exception's
                        // text.
                        switch (ex.getCode()) {
                            case 0:
                                mView.showError();
                                break;
                            case 3:
                                mView.showNoNet();
                                break;
                            default:
                                mView.showMessage(ex.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getSummaryValue", subscription);
    }
}
