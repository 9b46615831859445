/*
 * Drives the screen for creating or editing a leased device. getInfo loads an existing device's
 * detail into the view, and add sends the form either as an edit or as a new device. Both methods
 * call showLoading first, so mView must be set when either is called. Each then runs one request
 * through CommDetailTransformer and reports to AddLeaseDeviceView. Responses that arrive when
 * mView is null are dropped. Error code 0 goes to showError, code 3 to showNoNet, and any other
 * code to a toast of the message.
 */
package com.zenvevel.projectmanager.activitys.device.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceDetail;
import com.zenvevel.projectmanager.activitys.device.view.AddLeaseDeviceView;
import com.zenvevel.projectmanager.base.BaseDetailResult;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import java.util.Map;

import rx.Observable;

public class AddLeaseDevicePresenter extends BasePresenter<AddLeaseDeviceView> {
    public void getInfo(String uid, int deviceId) {
        mView.showLoading();
        Http.getHttpService()
                .getDeviceDetail(uid, deviceId)
                .compose(new CommDetailTransformer<DeviceDetail>())
                .subscribe(new CommonSubscriber<DeviceDetail>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DeviceDetail deviceDetail) {
                        // The result can arrive after mView has become null; every UI call,
                        // hideLoading included, is then skipped.
                        if (mView == null)
                            return;
                        mView.hideLoading();

                        mView.updateDetail(deviceDetail);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(ex.getMessage());
                        }
                    }
                });
    }

    public void add(Map<String, Object> params) {
        mView.showLoading();
        HttpService httpService = Http.getHttpService();
        Observable<BaseDetailResult<Object>> observable;
        // Only the presence of the "id" key decides the request. {"id": 7, ...} calls editDevice
        // even if the value is null, and a map without "id" calls addDevice.
        boolean isEdit = params.containsKey("id");
        if (isEdit){
            observable = httpService.editDevice(params);
        }else {
            observable = httpService.addDevice(params);
        }
        observable.compose(new CommDetailTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null)
                            return;
                        mView.hideLoading();

                        // Both the edit and the add path end here, so this callback does not tell
                        // the view which one ran.
                        mView.addSuccessful();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(ex.getMessage());
                        }
                    }
                });
    }
}
