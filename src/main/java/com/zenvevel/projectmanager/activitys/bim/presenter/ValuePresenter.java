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

/**
 * Loads one month of BIM value data for ValueView.
 */
public class ValuePresenter extends BasePresenter<ValueView> {

    public void getBimProjectValue(String Cpt_ID, String userId, int year, int month, String bpvName) {
        mView.showLoading();
        // year and month are sent as text without zero padding, so month 7 becomes "7".
        Subscription subscription = Http.getHttpService().getBimProjectValue(Cpt_ID, userId, year + "", month + "", bpvName)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ValueEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ValueEntity messageEntities) {
                        if (mView == null) {
                            return;
                        }
                        // A null entity, a null list or an empty list all show the empty page
                        // instead of the data.
                        if (messageEntities != null && messageEntities.getList() != null && messageEntities.getList().size() > 0) {
                            mView.hideLoading();
                            mView.setProjectValue(messageEntities);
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
        // Held under "bimValue" so it can be cancelled by that key.
        RxApiManager.get().add("bimValue", subscription);
    }
}
