/*
 * Requests the single-object value data for a user id and object id, and reports the result or the
 * error to the attached ValueSinView. The call chain is Http.getHttpService().getSingleValue, then
 * CommDetailTransformer, then a CommonSubscriber. Both callbacks hide the loading indicator before
 * reporting. The subscription is handed to RxApiManager under the key "getSingleValue".
 */
package com.zenvevel.projectmanager.activitys.value.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.value.entity.ValueSinEntity;
import com.zenvevel.projectmanager.activitys.value.view.ValueSinView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class ValueSinPresenter extends BasePresenter<ValueSinView> {

    public void getSingleValue(String uid, String objectId,
                               boolean isShowProgress) {
        // mView is used here without a null check, so a view must be attached before calling with
        // isShowProgress true.
        if (isShowProgress) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService()
                .getSingleValue(uid, objectId)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ValueSinEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ValueSinEntity entity) {
                        // If the view was detached while the request ran, the result is dropped
                        // and no view method is called.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // A null entity only hides the loading indicator and leaves the shown data
                        // unchanged.
                        if (entity != null) {
                            mView.setValueSinData(entity);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Code 0 calls showError and code 3 calls showNoNet. Any other code, for
                        // example 5, passes ex.getMessage() to showMessage.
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
        RxApiManager.get().add("getSingleValue", subscription);
    }
}
