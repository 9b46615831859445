/*
 * Loads a leased device's detail for DeviceLeaseDetailView. getInfo shows the loading indicator
 * and fetches the detail by uid and deviceId through CommDetailTransformer. It then hides the
 * indicator and either hands the result to updateDetail or routes the error.
 */
package com.zenvevel.projectmanager.activitys.device.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceDetail;
import com.zenvevel.projectmanager.activitys.device.view.DeviceLeaseDetailView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

public class DeviceLeaseDetailPresenter extends BasePresenter<DeviceLeaseDetailView> {

    /**
     * 获取设备基本信息
     * @param uid
     * @param deviceId
     */
    public void getInfo(String uid, int deviceId) {
        // Called without a null check, so mView must be set when getInfo is invoked.
        mView.showLoading();
        Http.getHttpService()
                .getDeviceDetail(uid, deviceId)
                .compose(new CommDetailTransformer<DeviceDetail>())
                .subscribe(new CommonSubscriber<DeviceDetail>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DeviceDetail deviceDetail) {
                        // If mView is null when the response arrives, every UI call is skipped,
                        // hideLoading included.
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
                        // Code 0 calls showError, code 3 calls showNoNet, and other codes toast
                        // the message.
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
