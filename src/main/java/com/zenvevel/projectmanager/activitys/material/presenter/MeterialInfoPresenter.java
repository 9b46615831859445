/*
 * Fetches material assessment data for one unit, identified by uid, unitId, type and time, and
 * moves a MeterialInfoView through its loading, content, empty and error states. The subscription
 * is handed to RxApiManager under the key "meterialInfo".
 */
package com.zenvevel.projectmanager.activitys.material.presenter;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.material.entity.MeterialInfo;
import com.zenvevel.projectmanager.activitys.material.view.MeterialInfoView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class MeterialInfoPresenter extends BasePresenter<MeterialInfoView> {
    public void getMeterialInfo(String uid, String unitId, String type, String time) {
        mView.showLoading();
        HttpService httpService = Http.getHttpService();
        // Writes the four request parameters, separated by dashes, to the debug log before the
        // call.
        LogUtils.d(uid+"----------"+unitId+"-------------"+type+"--------"+time);
        Subscription subscribe = httpService.getMeterialInfo(uid, unitId, type, time)
                .compose(new CommDetailTransformer<MeterialInfo>())
                .subscribe(new CommonSubscriber<MeterialInfo>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(MeterialInfo meterialInfo) {
                        if (mView == null)
                            return;
                        // Content counts as present only when the object and its material
                        // assessment list both exist and the list has at least one entry. A
                        // response whose list is empty shows the empty view even if its other
                        // fields are set.
                        if (meterialInfo != null && meterialInfo.getMaterialAssess() != null && meterialInfo.getMaterialAssess().size()>0) {
                            mView.hideLoading();
                            mView.setMeterialInfo(meterialInfo);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        // Codes map as in the device presenter: 0 to the error view and 3 to no
                        // network, while any other code sends its message to showMessage; loading
                        // is not hidden first.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("meterialInfo", subscribe);
    }
}
