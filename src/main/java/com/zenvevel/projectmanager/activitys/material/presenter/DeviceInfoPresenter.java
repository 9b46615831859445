/*
 * Fetches the device records of one unit for the given uid, type and time and moves a
 * DeviceInfoView through its loading, content, empty and error states. The subscription is handed
 * to RxApiManager under the key "deviceInfo".
 */
package com.zenvevel.projectmanager.activitys.material.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.material.entity.DeviceInfo;
import com.zenvevel.projectmanager.activitys.material.view.DeviceInfoView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import java.util.List;

import rx.Subscription;

public class DeviceInfoPresenter extends BasePresenter<DeviceInfoView> {
    public void getDeviceInfo(String uid, String unitId, String type, String time) {
        mView.showLoading();
        Subscription subscribe = Http.getHttpService().getDeviceInfo(uid, unitId, type, time)
                .compose(new CommDetailTransformer<List<DeviceInfo>>())
                .subscribe(new CommonSubscriber<List<DeviceInfo>>(PmApplication.getmContext()) {

                    @Override
                    public void onNext(List<DeviceInfo> deviceInfos) {
                        // A response that arrives when no view is attached is ignored.
                        if (mView == null)
                            return;
                        // A null or zero-length list shows the empty state instead of content, and
                        // setDeviceInfo is never called with it.
                        if (deviceInfos != null && deviceInfos.size() > 0) {
                            mView.hideLoading();
                            mView.setDeviceInfo(deviceInfos);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        // Code 0 shows the error view and code 3 the no-network view, while any
                        // other code passes the exception message to showMessage; loading is not
                        // hidden first.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("deviceInfo", subscribe);
    }
}
