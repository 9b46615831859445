/*
 * Feeds the device list screen. getData fetches the devices that match the given filter params.
 * getCondition fetches the choices for one filter and turns them into plain strings for
 * DeviceListView. Both requests go through CommListTransformer2 and drop their results if mView
 * has become null. getData shows no loading indicator, while getCondition shows one and hides it
 * when the response arrives.
 */
package com.zenvevel.projectmanager.activitys.device.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.device.entity.Condition;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceData;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceEntity;
import com.zenvevel.projectmanager.activitys.device.view.DeviceListView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceListPresenter extends BasePresenter<DeviceListView> {
    /**
     * 获取数据
     * @param params
     */
    public void getData(Map<String,Object> params) {
        // Unlike getCondition, no loading indicator is shown or hidden around this request.
        Http.getHttpService()
                .getDeviceList(params)
                .compose(new CommListTransformer2<DeviceData<DeviceEntity>>())
                .subscribe(new CommonSubscriber<DeviceData<DeviceEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DeviceData<DeviceEntity> data) {
                        if (mView == null)
                            return;
                        mView.updateData(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null)
                            return;
                        // Codes 0 and 1 both show the error view, code 3 calls showNoNet, and
                        // other codes toast the message.
                        if (ex.getCode() == 0||ex.getCode()==1) {
                            mView.showError();
                        }else if (ex.getCode()==3){
                            mView.showNoNet();
                        }else {
                            ToastUtils.showShortToast(ex.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取筛选选项
     * @param type 类型
     */
    public void getCondition(int type,String uid,String pid,int deviceType) {
        // type selects which field of each Condition becomes the option label: 0 the device name,
        // 1 the company name, and any other value the support unit.
        mView.showLoading();
        Http.getHttpService()
                .getDeviceListCondition(uid, pid, deviceType,type)
                .compose(new CommListTransformer2<ExtList<Condition>>())
                .subscribe(new CommonSubscriber<ExtList<Condition>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<Condition> conditionExtList) {
                        if (mView == null)
                            return;
                        mView.hideLoading();

                        // A null result, a null list or an empty list ends with a short toast, and
                        // updateCondition is not called.
                        if (conditionExtList == null
                        ||conditionExtList.getList() == null
                        ||conditionExtList.getList().isEmpty()){
                            ToastUtils.showShortToast("暂无数据");
                            return;
                        }

                        List<String> list = new ArrayList<>();
                        // Builds one label per Condition, in server order. With type 1 and two
                        // conditions, the view receives their two company names.
                        for (Condition condition : conditionExtList.getList()){
                            if (type == 0){
                                list.add(condition.getDeviceName());
                            }else if (type == 1){
                                list.add(condition.getCompanyName());
                            }else {
                                list.add(condition.getSupportUnit());
                            }
                        }

                        // type is passed along with the labels, so results from calls for
                        // different filters can be told apart.
                        mView.updateCondition(type,list);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        // Only code 0 shows the error view here; unlike in getData, code 1 goes to
                        // the toast.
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
