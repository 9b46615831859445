/*
 * Backs the screen for creating or editing an owned device. getInfo loads an existing device's
 * detail, getProjects fetches the project name list, and add sends the form as an edit or as a new
 * device; all three report to AddOwnDeviceView. Each method calls showLoading without a check, so
 * mView must be set at call time. The indicator is hidden in whichever of onNext or onError runs,
 * and results that arrive when mView is null are dropped.
 */
package com.zenvevel.projectmanager.activitys.device.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceDetail;
import com.zenvevel.projectmanager.activitys.device.view.AddOwnDeviceView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseDetailResult;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class AddOwnDevicePresenter extends BasePresenter<AddOwnDeviceView> {

    /**
     * 获取设备基本信息
     * @param uid
     * @param deviceId
     */
    public void getInfo(String uid, int deviceId) {
        mView.showLoading();
        Http.getHttpService()
                .getDeviceDetail(uid, deviceId)
                .compose(new CommDetailTransformer<DeviceDetail>())
                .subscribe(new CommonSubscriber<DeviceDetail>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DeviceDetail deviceDetail) {
                        // The callback runs after the request completes, when mView may already be
                        // null. In that case nothing is done, not even hideLoading.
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
                        // Code 0 goes to showError, code 3 to showNoNet, and anything else to a
                        // toast of the server message.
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

    /**
     * 获取项目列表
     */
    public void getProjects() {
        // Shows its own loading indicator. If getInfo is also in flight, each completion calls
        // hideLoading separately.
        mView.showLoading();
        Http.getHttpService()
                .getProjectNameList()
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<ProjectNameEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<ProjectNameEntity> projectNameEntities) {
                        if (mView == null)
                            return;
                        mView.hideLoading();

                        mView.updateProjects(projectNameEntities);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        // Here code 1 is treated like code 0 and shows the error view. In getInfo
                        // and add, code 1 falls through to the toast.
                        if (ex.getCode() == 0 || ex.getCode() == 1) {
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
        // Only the presence of the "id" key decides the request. {"id": 3, ...} calls editDevice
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

                        // Reached for both the edit and the add outcome.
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
