/*
 * Loads project value data for a uid, a pid, two type codes and a gtime string, and passes it to
 * ValueView only when its list holds entries. Loading is shown before the request. Errors map code
 * 0 to the error page, code 3 to the no-network page and other codes to the exception message. The
 * subscription is registered with RxApiManager under "bimValue", and callbacks return early when
 * mView is null.
 */
package com.zenvevel.projectmanager.activitys.bim.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.bim.entity.ValueEntity;
import com.zenvevel.projectmanager.activitys.bim.view.ValueView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class ValuePresenter extends BasePresenter<ValueView> {

    public void getBimProjectValue(String uid, String pid, int type1, int type2, String gtime) {
        mView.showLoading();
        // type1 and type2 are sent as text without zero padding, so type2 3 becomes "3".
        Subscription subscription = Http.getHttpService().getBimProjectValue(uid, pid, type1 + "", type2 + "", gtime)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ValueEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ValueEntity valueEntity) {
                        if (mView == null) {
                            return;
                        }
                        // A null entity, a null list or a list of size 0 shows the empty page;
                        // hideLoading runs only on the data path.
                        if (valueEntity != null && valueEntity.getList() != null && valueEntity.getList().size() > 0) {
                            mView.hideLoading();
                            mView.setProjectValue(valueEntity);
                        } else {
                            mView.showEmpty();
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
        // Unlike getProgressData, nothing is cancelled before this request, so repeated calls each
        // add a subscription under "bimValue".
        RxApiManager.get().add("bimValue", subscription);
    }
}
