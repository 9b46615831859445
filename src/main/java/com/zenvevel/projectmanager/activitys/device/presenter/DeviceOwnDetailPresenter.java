/*
 * Loads an owned device's detail for DeviceOwnDetailView in one request. It shows the loading
 * indicator and fetches the detail by uid and deviceId. It then hides the indicator and passes the
 * detail to updateDetail, or routes the error.
 */
package com.zenvevel.projectmanager.activitys.device.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceDetail;
import com.zenvevel.projectmanager.activitys.device.view.DeviceOwnDetailView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

public class DeviceOwnDetailPresenter extends BasePresenter<DeviceOwnDetailView>{
    public void getInfo(String uid, int deviceId) {
        // mView must be non-null on entry, since showLoading is not guarded.
        mView.showLoading();
        Http.getHttpService()
                .getDeviceDetail(uid, deviceId)
                .compose(new CommDetailTransformer<DeviceDetail>())
                .subscribe(new CommonSubscriber<DeviceDetail>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DeviceDetail deviceDetail) {
                        // If mView is null by the time the response arrives, nothing is updated,
                        // including the loading indicator.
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
                        // Code 0 calls showError, code 3 calls showNoNet, and any other code shows
                        // the server message as a toast.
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
